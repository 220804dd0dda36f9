/*
 * Binds the home_header_presenter layout, a ConstraintLayout root with one title TextView, so
 * callers can reach homeHeaderTitle without their own lookup. inflate creates the layout and
 * delegates to bind, which throws a NullPointerException naming home_header_title when that child
 * is missing.
 */
package tv.cyridor.voxetv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.cyridor.voxetv.R;

public final class HomeHeaderPresenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView homeHeaderTitle;

  private HomeHeaderPresenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView homeHeaderTitle) {
    this.rootView = rootView;
    this.homeHeaderTitle = homeHeaderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeHeaderPresenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeHeaderPresenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, so the inflater always returns this layout's root rather
    // than parent.
    View root = inflater.inflate(R.layout.home_header_presenter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeHeaderPresenterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.home_header_title;
      TextView homeHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeHeaderTitle == null) {
        break missingId;
      }

      // This is reached only after the title was found, and the cast needs the root to be a
      // ConstraintLayout.
      return new HomeHeaderPresenterBinding((ConstraintLayout) rootView, homeHeaderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
