/*
 * Binds the episodes_item layout to a season name label and a horizontal Leanback grid under a
 * LinearLayout root. inflate creates the views and bind finds both by id, episode_list first, so a
 * layout missing both reports episode_list.
 */
package tv.cyridor.voxetv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.HorizontalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.cyridor.voxetv.R;

public final class EpisodesItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the grid view itself is bound; nothing here sets its adapter or items, so that is left to
   * the caller.
   */
  @NonNull
  public final HorizontalGridView episodeList;

  @NonNull
  public final TextView seasonName;

  private EpisodesItemBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalGridView episodeList, @NonNull TextView seasonName) {
    this.rootView = rootView;
    this.episodeList = episodeList;
    this.seasonName = seasonName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpisodesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpisodesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching happens on the next line, and
    // only when asked.
    View root = inflater.inflate(R.layout.episodes_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpisodesItemBinding bind(@NonNull View rootView) {
    // Keeps the id of each lookup so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.episode_list;
      HorizontalGridView episodeList = ViewBindings.findChildViewById(rootView, id);
      if (episodeList == null) {
        break missingId;
      }

      id = R.id.season_name;
      TextView seasonName = ViewBindings.findChildViewById(rootView, id);
      if (seasonName == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout, otherwise
      // ClassCastException.
      return new EpisodesItemBinding((LinearLayout) rootView, episodeList, seasonName);
    }
    // getResourceName turns the failing int id back into its "package:id/name" form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
