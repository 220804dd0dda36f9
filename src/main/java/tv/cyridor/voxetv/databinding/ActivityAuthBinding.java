/*
 * Gives typed access to the activity_auth layout: a LinearLayout root and a FragmentContainerView
 * found by id. inflate builds the view tree and always passes it through bind. bind looks the
 * container up and returns a binding, or throws NullPointerException naming the id when it is
 * absent.
 */
package tv.cyridor.voxetv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.cyridor.voxetv.R;

public final class ActivityAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView authContainer;

  private ActivityAuthBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView authContainer) {
    this.rootView = rootView;
    this.authContainer = authContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards lets parent supply layout params while
    // bind still gets the layout's own root; passing true would return the parent instead.
    View root = inflater.inflate(R.layout.activity_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a failure can name the missing view.
    int id;
    missingId: {
      id = R.id.auth_container;
      // findChildViewById searches below rootView, not rootView itself, so the container must be a
      // descendant of the root.
      FragmentContainerView authContainer = ViewBindings.findChildViewById(rootView, id);
      if (authContainer == null) {
        // The labeled break leaves the block with id still set, skipping the return and reaching
        // the throw.
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new ActivityAuthBinding((LinearLayout) rootView, authContainer);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the view
    // instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
