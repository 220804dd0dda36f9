/*
 * Gives typed access to the detail_title_item layout's title, subtitle, favorite image button,
 * trailer button and a play control made of a LinearLayout with its own icon and label. Both
 * inflate overloads build the view tree and pass it to bind. bind looks up the seven views by id
 * in field order, then either returns one object holding them all or throws naming the first id it
 * could not find.
 */
package tv.cyridor.voxetv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.cyridor.voxetv.R;

public final class DetailTitleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton favoriteButton;

  @NonNull
  public final TextView movieDetailSubtitle;

  @NonNull
  public final TextView movieDetailTitle;

  /**
   * The play control is a LinearLayout, not a Button; its icon and label are bound separately as
   * playButtonIcon and playButtonText.
   */
  @NonNull
  public final LinearLayout playButton;

  @NonNull
  public final ImageView playButtonIcon;

  @NonNull
  public final TextView playButtonText;

  @NonNull
  public final Button playTrailerButton;

  /**
   * Private, so instances come only from bind, after every lookup has returned non-null.
   */
  private DetailTitleItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton favoriteButton, @NonNull TextView movieDetailSubtitle,
      @NonNull TextView movieDetailTitle, @NonNull LinearLayout playButton,
      @NonNull ImageView playButtonIcon, @NonNull TextView playButtonText,
      @NonNull Button playTrailerButton) {
    this.rootView = rootView;
    this.favoriteButton = favoriteButton;
    this.movieDetailSubtitle = movieDetailSubtitle;
    this.movieDetailTitle = movieDetailTitle;
    this.playButton = playButton;
    this.playButtonIcon = playButtonIcon;
    this.playButtonText = playButtonText;
    this.playTrailerButton = playTrailerButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and the parent only supplies layout parameters. With
    // attachToParent true the parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.detail_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailTitleItemBinding bind(@NonNull View rootView) {
    // Keeps the id of each lookup so the error can name the first missing view.
    int id;
    // A failed lookup breaks out of this labeled block past the return and lands on the throw
    // below; reaching the return means all seven views were found.
    missingId: {
      id = R.id.favorite_button;
      ImageButton favoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (favoriteButton == null) {
        break missingId;
      }

      id = R.id.movie_detail_subtitle;
      TextView movieDetailSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (movieDetailSubtitle == null) {
        break missingId;
      }

      id = R.id.movie_detail_title;
      TextView movieDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (movieDetailTitle == null) {
        break missingId;
      }

      id = R.id.play_button;
      LinearLayout playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.play_button_icon;
      ImageView playButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (playButtonIcon == null) {
        break missingId;
      }

      id = R.id.play_button_text;
      TextView playButtonText = ViewBindings.findChildViewById(rootView, id);
      if (playButtonText == null) {
        break missingId;
      }

      id = R.id.play_trailer_button;
      Button playTrailerButton = ViewBindings.findChildViewById(rootView, id);
      if (playTrailerButton == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, or it throws ClassCastException.
      return new DetailTitleItemBinding((LinearLayout) rootView, favoriteButton,
          movieDetailSubtitle, movieDetailTitle, playButton, playButtonIcon, playButtonText,
          playTrailerButton);
    }
    // id still holds the lookup that failed. For example, if favorite_button is absent, the
    // message ends in "tv.cyridor.voxetv:id/favorite_button", even if later views are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
