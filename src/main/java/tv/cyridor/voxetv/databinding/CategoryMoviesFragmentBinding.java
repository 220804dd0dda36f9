/*
 * Wraps the category_movies_fragment layout: inflate builds the view tree and hands it to bind,
 * which finds the four required children by id in a fixed order and either returns a binding
 * holding them with the root, or throws naming the first id it could not find.
 */
package tv.cyridor.voxetv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import tv.cyridor.voxetv.R;

/**
 * Binds the category screen: the selected movie's title and details line, the rows grid and its
 * shimmer placeholder. All four are required under a FrameLayout root.
 */
public final class CategoryMoviesFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView movieAgeGroupGenre;

  @NonNull
  public final ShimmerFrameLayout movieListShimmer;

  @NonNull
  public final TextView movieTitle;

  @NonNull
  public final VerticalGridView rowContent;

  /**
   * Private, so bind is the only way in and every field is non-null once built.
   */
  private CategoryMoviesFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull TextView movieAgeGroupGenre, @NonNull ShimmerFrameLayout movieListShimmer,
      @NonNull TextView movieTitle, @NonNull VerticalGridView rowContent) {
    this.rootView = rootView;
    this.movieAgeGroupGenre = movieAgeGroupGenre;
    this.movieListShimmer = movieListShimmer;
    this.movieTitle = movieTitle;
    this.rowContent = rowContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryMoviesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater ignores the root's layout_ attributes, and the view is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryMoviesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches by hand; a null parent with attachToParent true throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.category_movies_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryMoviesFragmentBinding bind(@NonNull View rootView) {
    // Keeps the id of each lookup so the error can name the first missing view.
    int id;
    missingId: {
      // The order of the lookups decides the error: if movie_age_group_genre and row_content are
      // both absent, only movie_age_group_genre is named.
      id = R.id.movie_age_group_genre;
      TextView movieAgeGroupGenre = ViewBindings.findChildViewById(rootView, id);
      if (movieAgeGroupGenre == null) {
        break missingId;
      }

      id = R.id.movie_list_shimmer;
      ShimmerFrameLayout movieListShimmer = ViewBindings.findChildViewById(rootView, id);
      if (movieListShimmer == null) {
        break missingId;
      }

      id = R.id.movie_title;
      TextView movieTitle = ViewBindings.findChildViewById(rootView, id);
      if (movieTitle == null) {
        break missingId;
      }

      id = R.id.row_content;
      VerticalGridView rowContent = ViewBindings.findChildViewById(rootView, id);
      if (rowContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a FrameLayout.
      return new CategoryMoviesFragmentBinding((FrameLayout) rootView, movieAgeGroupGenre,
          movieListShimmer, movieTitle, rowContent);
    }
    // For example, a missing row_content gives "Missing required view with ID:
    // tv.cyridor.voxetv:id/row_content".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
