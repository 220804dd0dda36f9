/*
 * Binds the movie_list_item layout: a LinearLayout root holding a leanback HorizontalGridView and
 * a title TextView. bind looks up the grid and the title by id. movieListLinear is simply the root
 * itself, so it and getRoot() return the same object.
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

public final class MovieListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalGridView horizontalMovieList;

  /**
   * This is not a child: bind assigns the root view here, so layout changes made through it apply
   * to the whole item.
   */
  @NonNull
  public final LinearLayout movieListLinear;

  @NonNull
  public final TextView movieListTitle;

  private MovieListItemBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalGridView horizontalMovieList, @NonNull LinearLayout movieListLinear,
      @NonNull TextView movieListTitle) {
    this.rootView = rootView;
    this.horizontalMovieList = horizontalMovieList;
    this.movieListLinear = movieListLinear;
    this.movieListTitle = movieListTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MovieListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MovieListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.movie_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MovieListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.horizontal_movie_list;
      HorizontalGridView horizontalMovieList = ViewBindings.findChildViewById(rootView, id);
      if (horizontalMovieList == null) {
        break missingId;
      }

      // This step has no lookup and no null check, and the cast throws ClassCastException unless
      // the root is a LinearLayout. Since it never breaks, id still holds
      // R.id.horizontal_movie_list until the title lookup replaces it.
      LinearLayout movieListLinear = (LinearLayout) rootView;

      id = R.id.movie_list_title;
      TextView movieListTitle = ViewBindings.findChildViewById(rootView, id);
      if (movieListTitle == null) {
        break missingId;
      }

      return new MovieListItemBinding((LinearLayout) rootView, horizontalMovieList,
          movieListLinear, movieListTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
