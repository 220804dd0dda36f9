/*
 * Binds the episode_item layout to three typed fields: an episode image, its title text and a
 * plain View used as the border. inflate builds the tree and passes it to bind, which looks up the
 * three ids in turn and returns a binding only when all are present; otherwise it throws naming
 * the first missing id.
 */
package tv.cyridor.voxetv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.cyridor.voxetv.R;

public final class EpisodeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so callers can change its visibility or background but need a cast for
   * anything narrower.
   */
  @NonNull
  public final View episodeBorder;

  @NonNull
  public final ImageView episodeImage;

  @NonNull
  public final TextView episodeTitle;

  private EpisodeItemBinding(@NonNull LinearLayout rootView, @NonNull View episodeBorder,
      @NonNull ImageView episodeImage, @NonNull TextView episodeTitle) {
    this.rootView = rootView;
    this.episodeBorder = episodeBorder;
    this.episodeImage = episodeImage;
    this.episodeTitle = episodeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpisodeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpisodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Calling with attachToParent true and a null parent fails at addView with
    // NullPointerException.
    View root = inflater.inflate(R.layout.episode_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpisodeItemBinding bind(@NonNull View rootView) {
    // Keeps the id of each lookup so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.episode_border;
      View episodeBorder = ViewBindings.findChildViewById(rootView, id);
      if (episodeBorder == null) {
        break missingId;
      }

      id = R.id.episode_image;
      ImageView episodeImage = ViewBindings.findChildViewById(rootView, id);
      if (episodeImage == null) {
        break missingId;
      }

      id = R.id.episode_title;
      TextView episodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (episodeTitle == null) {
        break missingId;
      }

      return new EpisodeItemBinding((LinearLayout) rootView, episodeBorder, episodeImage,
          episodeTitle);
    }
    // For example, with episode_border present but episode_image absent, this resolves to a name
    // ending in ":id/episode_image", and episode_title is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
