/*
 * Binds the description page layout to typed fields. inflate builds the view tree, and bind checks
 * that both required children exist and wraps them. Callers then read the fields, or use getRoot
 * to place the page. Each instance is made through bind, so no field is ever null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.cyridor.voxetv.R;

/**
 * Holds the description page of the detail pager: the clickable movie_description_layout and
 * the movie_description text inside it, under a FrameLayout root.
 */
public final class DescriptionItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView movieDescription;

  @NonNull
  public final LinearLayout movieDescriptionLayout;

  private DescriptionItemBinding(@NonNull FrameLayout rootView, @NonNull TextView movieDescription,
      @NonNull LinearLayout movieDescriptionLayout) {
    this.rootView = rootView;
    this.movieDescription = movieDescription;
    this.movieDescriptionLayout = movieDescriptionLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DescriptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DescriptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater read the root's layout params from it,
    // and the attaching is done separately. A null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.description_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DescriptionItemBinding bind(@NonNull View rootView) {
    // id follows each lookup, so the exception names the first missing view.
    int id;
    missingId: {
      id = R.id.movie_description;
      TextView movieDescription = ViewBindings.findChildViewById(rootView, id);
      if (movieDescription == null) {
        break missingId;
      }

      id = R.id.movie_description_layout;
      LinearLayout movieDescriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (movieDescriptionLayout == null) {
        break missingId;
      }

      // A root other than a FrameLayout throws ClassCastException here.
      return new DescriptionItemBinding((FrameLayout) rootView, movieDescription,
          movieDescriptionLayout);
    }
    // Reached only when a lookup broke out. For example, when only the inner text exists, the
    // message is Missing required view with ID: tv.cyridor.voxetv:id/movie_description_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
