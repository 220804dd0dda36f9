/*
 * Binds the profile page's user image, name and phone views to fields. inflate builds
 * profile_detail_fragment, and bind runs four id lookups in a fixed order, then either builds the
 * holder or throws NullPointerException naming the first missing id. Callers set the texts and
 * image through the fields after inflating and place getRoot in their container.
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
 * Holds the personal data views of profile_detail_fragment: the user image, the full name, and
 * the phone number with its title. All four are required under a LinearLayout root.
 */
public final class ProfileDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fullName;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final TextView phoneNumberTitle;

  @NonNull
  public final ImageView userImage;

  private ProfileDetailFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView fullName,
      @NonNull TextView phoneNumber, @NonNull TextView phoneNumberTitle,
      @NonNull ImageView userImage) {
    this.rootView = rootView;
    this.fullName = fullName;
    this.phoneNumber = phoneNumber;
    this.phoneNumberTitle = phoneNumberTitle;
    this.userImage = userImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for its layout params, and the add happens below.
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.profile_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileDetailFragmentBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress. The first missing view in this order is the one reported.
    int id;
    missingId: {
      // full_name is checked first, so when several views are absent this is the one named.
      id = R.id.full_name;
      TextView fullName = ViewBindings.findChildViewById(rootView, id);
      if (fullName == null) {
        break missingId;
      }

      id = R.id.phone_number;
      TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.phone_number_title;
      TextView phoneNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberTitle == null) {
        break missingId;
      }

      // user_image is checked last, so a layout with every text view but no image fails here with
      // id user_image.
      id = R.id.user_image;
      ImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ProfileDetailFragmentBinding((LinearLayout) rootView, fullName, phoneNumber,
          phoneNumberTitle, userImage);
    }
    // getResourceName gives package:type/entry, for example
    // tv.cyridor.voxetv:id/phone_number_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
