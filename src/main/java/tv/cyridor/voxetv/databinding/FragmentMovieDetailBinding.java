/*
 * Binds the fragment_movie_detail layout, a background ImageView and a Leanback VerticalGridView
 * under a FrameLayout root. inflate builds the tree, and bind finds the image first and then the
 * grid. It returns the binding only if both exist, otherwise it throws with the first missing id's
 * resource name.
 */
package tv.cyridor.voxetv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.cyridor.voxetv.R;

public final class FragmentMovieDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView detailBackgroundImage;

  /**
   * Only the grid view is bound; nothing here sets its adapter or rows, so that is left to the
   * caller.
   */
  @NonNull
  public final VerticalGridView verticalGridView;

  private FragmentMovieDetailBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView detailBackgroundImage, @NonNull VerticalGridView verticalGridView) {
    this.rootView = rootView;
    this.detailBackgroundImage = detailBackgroundImage;
    this.verticalGridView = verticalGridView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMovieDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMovieDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches by itself; with attachToParent true the parent must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.fragment_movie_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMovieDetailBinding bind(@NonNull View rootView) {
    // Keeps the id of each lookup so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.detail_background_image;
      ImageView detailBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (detailBackgroundImage == null) {
        break missingId;
      }

      id = R.id.vertical_grid_view;
      VerticalGridView verticalGridView = ViewBindings.findChildViewById(rootView, id);
      if (verticalGridView == null) {
        break missingId;
      }

      // Casting to FrameLayout ties the binding to the XML's root type; a different root element
      // makes this cast throw ClassCastException.
      return new FragmentMovieDetailBinding((FrameLayout) rootView, detailBackgroundImage,
          verticalGridView);
    }
    // If only vertical_grid_view is absent, the image lookup passes and the message names
    // vertical_grid_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
