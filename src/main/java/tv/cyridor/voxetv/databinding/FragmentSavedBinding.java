/*
 * Binds the fragment_saved layout with the same six views, types and lookup order as the browsing
 * history binding: a row grid, list and text shimmer placeholders, a title, an age-group and genre
 * line, and a LinearLayout. bind finds each by id under the FrameLayout root and returns a binding
 * only when all six exist, otherwise throwing with the first missing resource name. The two
 * classes share no type beyond ViewBinding, so code written against one binding's fields does not
 * accept the other.
 */
package tv.cyridor.voxetv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import tv.cyridor.voxetv.R;

public final class FragmentSavedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView movieAgeGroupGenre;

  @NonNull
  public final ShimmerFrameLayout movieListShimmer;

  @NonNull
  public final TextView movieTitle;

  @NonNull
  public final LinearLayout movieTitleDesLayout;

  /**
   * Declared as VerticalGridView, so the XML element must be that class or a subclass, or the
   * assignment from findChildViewById fails with ClassCastException.
   */
  @NonNull
  public final VerticalGridView rowContent;

  @NonNull
  public final ShimmerFrameLayout textsShimmer;

  private FragmentSavedBinding(@NonNull FrameLayout rootView,
      @NonNull TextView movieAgeGroupGenre, @NonNull ShimmerFrameLayout movieListShimmer,
      @NonNull TextView movieTitle, @NonNull LinearLayout movieTitleDesLayout,
      @NonNull VerticalGridView rowContent, @NonNull ShimmerFrameLayout textsShimmer) {
    this.rootView = rootView;
    this.movieAgeGroupGenre = movieAgeGroupGenre;
    this.movieListShimmer = movieListShimmer;
    this.movieTitle = movieTitle;
    this.movieTitleDesLayout = movieTitleDesLayout;
    this.rowContent = rowContent;
    this.textsShimmer = textsShimmer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSavedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSavedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned root is the inflated FrameLayout even when attached, because the inflater
    // itself never attaches here.
    View root = inflater.inflate(R.layout.fragment_saved, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSavedBinding bind(@NonNull View rootView) {
    // Keeps the id of each lookup so the error can name the first missing view.
    int id;
    // Each null result breaks out of this block to the throw, so a binding is built only after all
    // six checks pass.
    missingId: {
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

      id = R.id.movie_title_des_layout;
      LinearLayout movieTitleDesLayout = ViewBindings.findChildViewById(rootView, id);
      if (movieTitleDesLayout == null) {
        break missingId;
      }

      id = R.id.row_content;
      VerticalGridView rowContent = ViewBindings.findChildViewById(rootView, id);
      if (rowContent == null) {
        break missingId;
      }

      id = R.id.texts_shimmer;
      ShimmerFrameLayout textsShimmer = ViewBindings.findChildViewById(rootView, id);
      if (textsShimmer == null) {
        break missingId;
      }

      return new FragmentSavedBinding((FrameLayout) rootView, movieAgeGroupGenre, movieListShimmer,
          movieTitle, movieTitleDesLayout, rowContent, textsShimmer);
    }
    // For example, if movie_title and row_content are both absent, movie_title is reported, since
    // it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
