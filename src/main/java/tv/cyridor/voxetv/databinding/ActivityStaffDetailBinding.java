/*
 * Binds the activity_staff_detail layout, whose root ConstraintLayout is also exposed as
 * staffDetailFragment. bind does no lookup by id, so a missing child cannot make it fail. It only
 * rejects a null root and casts it. inflate builds the tree and passes it to bind.
 */
package tv.cyridor.voxetv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import tv.cyridor.voxetv.R;

public final class ActivityStaffDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout staffDetailFragment;

  private ActivityStaffDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout staffDetailFragment) {
    this.rootView = rootView;
    this.staffDetailFragment = staffDetailFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStaffDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left unattached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStaffDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_staff_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStaffDetailBinding bind(@NonNull View rootView) {
    // A cast of null succeeds in Java, so this check keeps a null root out of the two @NonNull
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // staffDetailFragment and getRoot return one object; a root that is not a ConstraintLayout
    // throws ClassCastException.
    ConstraintLayout staffDetailFragment = (ConstraintLayout) rootView;

    return new ActivityStaffDetailBinding((ConstraintLayout) rootView, staffDetailFragment);
  }
}
