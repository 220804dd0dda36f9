/*
 * Binds the fragment_browsing_history layout to six views: a vertical Leanback grid, two
 * ShimmerFrameLayout placeholders, a title, an age-group and genre line, and a LinearLayout. bind
 * checks the six ids in declaration order and builds the binding only when every one resolves; the
 * first miss is reported by resource name. The field set, types and lookup order match
 * FragmentSavedBinding, and both use the same R.id constants.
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

public final class FragmentBrowsingHistoryBinding implements ViewBinding {
  /**
   * bind casts the root to FrameLayout; the child lookups themselves do not depend on that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView movieAgeGroupGenre;

  /**
   * Two shimmer fields are kept, so callers can start or stop the list placeholder and the text
   * placeholder independently.
   */
  @NonNull
  public final ShimmerFrameLayout movieListShimmer;

  @NonNull
  public final TextView movieTitle;

  /**
   * Held only as a LinearLayout; bind does not check which views sit inside it.
   */
  @NonNull
  public final LinearLayout movieTitleDesLayout;

  @NonNull
  public final VerticalGridView rowContent;

  @NonNull
  public final ShimmerFrameLayout textsShimmer;

  private FragmentBrowsingHistoryBinding(@NonNull FrameLayout rootView,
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
  public static FragmentBrowsingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrowsingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, and the parent only supplies layout parameters. A
    // true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_browsing_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrowsingHistoryBinding bind(@NonNull View rootView) {
    // Keeps the id of each lookup so the error can name the first missing view.
    int id;
    // Breaking out of this block jumps straight to the throw and skips construction.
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

      // All six lookups succeeded by this point; the root must also be a FrameLayout for this
      // cast.
      return new FragmentBrowsingHistoryBinding((FrameLayout) rootView, movieAgeGroupGenre,
          movieListShimmer, movieTitle, movieTitleDesLayout, rowContent, textsShimmer);
    }
    // id holds the failed lookup, e.g. "tv.cyridor.voxetv:id/row_content" if that grid is the first
    // one absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a binding never carries a null view in any of its @NonNull fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
