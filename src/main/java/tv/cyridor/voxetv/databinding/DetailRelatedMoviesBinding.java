/*
 * Wraps the related movies row. inflate builds detail_related_movies and hands the root to bind,
 * which looks up related_movie_list and returns a holder, or throws NullPointerException with that
 * id's resource name. Callers place getRoot and fill the list through the field.
 */
package tv.cyridor.voxetv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.HorizontalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.cyridor.voxetv.R;

/**
 * Binds R.layout.detail_related_movies, whose root must be a LinearLayout holding
 * related_movie_list. The row title is not bound.
 */
public final class DetailRelatedMoviesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalGridView relatedMovieList;

  private DetailRelatedMoviesBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalGridView relatedMovieList) {
    this.rootView = rootView;
    this.relatedMovieList = relatedMovieList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailRelatedMoviesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are ignored until a container
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailRelatedMoviesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.detail_related_movies, parent, false);
    if (attachToParent) {
      // The view is added here, not by the inflater. A null parent with attachToParent true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailRelatedMoviesBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up id, so the exception below names it.
    int id;
    missingId: {
      id = R.id.related_movie_list;
      // The search covers only views below the root, so the root itself cannot be the list.
      HorizontalGridView relatedMovieList = ViewBindings.findChildViewById(rootView, id);
      if (relatedMovieList == null) {
        break missingId;
      }

      // A root of any other type throws ClassCastException here.
      return new DetailRelatedMoviesBinding((LinearLayout) rootView, relatedMovieList);
    }
    // With a single lookup the message is always Missing required view with ID:
    // tv.cyridor.voxetv:id/related_movie_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
