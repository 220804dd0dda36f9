/*
 * Binds the activity_main layout. It exposes the root ConstraintLayout twice, as getRoot and as
 * mainFragment, plus three children found by id: a BrowseFrameLayout, a LeftMenuView and a plain
 * View. bind checks the children in a fixed order and stops at the first missing one, throwing
 * with its resource name. A binding is built only when all three exist. inflate always routes
 * through bind.
 */
package tv.cyridor.voxetv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.cyridor.voxetv.R;
import tv.cyridor.voxetv.widget.LeftMenuView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mainFragment;

  @NonNull
  public final BrowseFrameLayout mainLayout;

  @NonNull
  public final LeftMenuView rlLeftMenu;

  @NonNull
  public final View transView;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mainFragment, @NonNull BrowseFrameLayout mainLayout,
      @NonNull LeftMenuView rlLeftMenu, @NonNull View transView) {
    this.rootView = rootView;
    this.mainFragment = mainFragment;
    this.mainLayout = mainLayout;
    this.rlLeftMenu = rlLeftMenu;
    this.transView = transView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating with false, so bind always receives the layout
    // root and not the parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a failure can name the missing view.
    ConstraintLayout mainFragment = (ConstraintLayout) rootView;

    int id;
    missingId: {
      // Order is mainLayout, rlLeftMenu, transView; if rlLeftMenu is absent, id stays at
      // R.id.rlLeftMenu and the error names it, whether or not transView exists.
      id = R.id.mainLayout;
      BrowseFrameLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        // Breaking out keeps id at the failed lookup and skips the remaining lookups and the
        // return.
        break missingId;
      }

      id = R.id.rlLeftMenu;
      // The generic lookup returns the declared type, so a view with this id that is not a
      // LeftMenuView fails with ClassCastException rather than the missing-view error.
      LeftMenuView rlLeftMenu = ViewBindings.findChildViewById(rootView, id);
      if (rlLeftMenu == null) {
        break missingId;
      }

      id = R.id.transView;
      View transView = ViewBindings.findChildViewById(rootView, id);
      if (transView == null) {
        break missingId;
      }

      // rootView and mainFragment are the same ConstraintLayout object.
      return new ActivityMainBinding((ConstraintLayout) rootView, mainFragment, mainLayout,
          rlLeftMenu, transView);
    }
    // Reached only through a break, with id naming the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
