/*
 * Binds the movie_history_item layout: a FrameLayout root with a duration TextView, a history
 * image, a ShimmerFrameLayout, a play icon and a progress view. inflate creates the layout, and
 * bind resolves the five children in declaration order, throwing a NullPointerException that names
 * the first one missing. Callers then get direct field access to each child with no further
 * lookups.
 */
package tv.cyridor.voxetv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import tv.cyridor.voxetv.R;

public final class MovieHistoryItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final ImageView movieHistoryImage;

  @NonNull
  public final ShimmerFrameLayout movieHistoryShimmer;

  @NonNull
  public final ImageView playIcon;

  /**
   * This field is typed as plain View, so a widget of any class with this id satisfies bind.
   */
  @NonNull
  public final View progressView;

  private MovieHistoryItemBinding(@NonNull FrameLayout rootView, @NonNull TextView durationText,
      @NonNull ImageView movieHistoryImage, @NonNull ShimmerFrameLayout movieHistoryShimmer,
      @NonNull ImageView playIcon, @NonNull View progressView) {
    this.rootView = rootView;
    this.durationText = durationText;
    this.movieHistoryImage = movieHistoryImage;
    this.movieHistoryShimmer = movieHistoryShimmer;
    this.playIcon = playIcon;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MovieHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MovieHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below, so the inflater returns the FrameLayout root
    // that bind casts.
    View root = inflater.inflate(R.layout.movie_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MovieHistoryItemBinding bind(@NonNull View rootView) {
    int id;
    // If movie_history_shimmer is absent, id already equals R.id.movie_history_shimmer at the
    // break, and play_icon and progress_view are not looked up.
    missingId: {
      id = R.id.duration_text;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.movie_history_image;
      ImageView movieHistoryImage = ViewBindings.findChildViewById(rootView, id);
      if (movieHistoryImage == null) {
        break missingId;
      }

      id = R.id.movie_history_shimmer;
      // A view with this id that is not a ShimmerFrameLayout from the shimmer library throws
      // ClassCastException on assignment, not the missing-view error.
      ShimmerFrameLayout movieHistoryShimmer = ViewBindings.findChildViewById(rootView, id);
      if (movieHistoryShimmer == null) {
        break missingId;
      }

      id = R.id.play_icon;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.progress_view;
      View progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      return new MovieHistoryItemBinding((FrameLayout) rootView, durationText, movieHistoryImage,
          movieHistoryShimmer, playIcon, progressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
