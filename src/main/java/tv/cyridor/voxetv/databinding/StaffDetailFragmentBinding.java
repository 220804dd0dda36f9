/*
 * Binds the staff page. inflate builds staff_detail_fragment and passes the root to bind, which
 * finds the description, name, image and position views by id and returns a holder, or throws
 * NullPointerException naming the first one absent. Callers fill the texts and image through the
 * fields and place getRoot in a container.
 */
package tv.cyridor.voxetv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.cyridor.voxetv.R;

/**
 * Holds the staff screen's image, full name, position and biography. The card around the image
 * is not bound.
 */
public final class StaffDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the biography text; staff_desc is the first id bind checks.
   */
  @NonNull
  public final TextView staffDesc;

  @NonNull
  public final TextView staffFullname;

  @NonNull
  public final ImageView staffImage;

  @NonNull
  public final TextView staffPosition;

  private StaffDetailFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView staffDesc,
      @NonNull TextView staffFullname, @NonNull ImageView staffImage,
      @NonNull TextView staffPosition) {
    this.rootView = rootView;
    this.staffDesc = staffDesc;
    this.staffFullname = staffFullname;
    this.staffImage = staffImage;
    this.staffPosition = staffPosition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StaffDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are dropped until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaffDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater read layout params from it without attaching. addView below
    // does the attaching, and fails with NullPointerException for a null parent.
    View root = inflater.inflate(R.layout.staff_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaffDetailFragmentBinding bind(@NonNull View rootView) {
    // Keeps the id of each lookup so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.staff_desc;
      // findChildViewById looks only below the root, so an id set on the root itself is not found.
      TextView staffDesc = ViewBindings.findChildViewById(rootView, id);
      if (staffDesc == null) {
        break missingId;
      }

      id = R.id.staff_fullname;
      TextView staffFullname = ViewBindings.findChildViewById(rootView, id);
      if (staffFullname == null) {
        break missingId;
      }

      id = R.id.staff_image;
      ImageView staffImage = ViewBindings.findChildViewById(rootView, id);
      if (staffImage == null) {
        break missingId;
      }

      id = R.id.staff_position;
      TextView staffPosition = ViewBindings.findChildViewById(rootView, id);
      if (staffPosition == null) {
        break missingId;
      }

      // Reached only when all four were found. The cast throws ClassCastException unless the root
      // is a LinearLayout.
      return new StaffDetailFragmentBinding((LinearLayout) rootView, staffDesc, staffFullname,
          staffImage, staffPosition);
    }
    // For example, a layout missing only staff_position produces Missing required view with ID:
    // tv.cyridor.voxetv:id/staff_position.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
