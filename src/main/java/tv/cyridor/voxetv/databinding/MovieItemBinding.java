/*
 * Binds the movie_item layout, a FrameLayout root with a movie ImageView and a ShimmerFrameLayout.
 * inflate builds the layout, and bind finds movie_image and then movie_shimmer, failing on the
 * first one that is absent.
 */
package tv.cyridor.voxetv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import tv.cyridor.voxetv.R;

public final class MovieItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView movieImage;

  @NonNull
  public final ShimmerFrameLayout movieShimmer;

  private MovieItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView movieImage,
      @NonNull ShimmerFrameLayout movieShimmer) {
    this.rootView = rootView;
    this.movieImage = movieImage;
    this.movieShimmer = movieShimmer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MovieItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MovieItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root; passing true would make the
    // inflater return parent instead.
    View root = inflater.inflate(R.layout.movie_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MovieItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path. With movie_image
    // found but movie_shimmer missing, id is R.id.movie_shimmer when the block is left, so the
    // message names movie_shimmer.
    missingId: {
      id = R.id.movie_image;
      ImageView movieImage = ViewBindings.findChildViewById(rootView, id);
      if (movieImage == null) {
        break missingId;
      }

      id = R.id.movie_shimmer;
      ShimmerFrameLayout movieShimmer = ViewBindings.findChildViewById(rootView, id);
      if (movieShimmer == null) {
        break missingId;
      }

      return new MovieItemBinding((FrameLayout) rootView, movieImage, movieShimmer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
