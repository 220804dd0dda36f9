package tv.cyridor.voxetv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import tv.cyridor.voxetv.R;

/**
 * Views of R.layout.sign_in_fragment: the phone EditText inside the tilPhoneNumber
 * TextInputLayout, and the sign-in button. All are required under a LinearLayout root.
 */
public final class SignInFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edPhoneNumber;

  @NonNull
  public final Button signInButton;

  @NonNull
  public final TextInputLayout tilPhoneNumber;

  private SignInFragmentBinding(@NonNull LinearLayout rootView, @NonNull EditText edPhoneNumber,
      @NonNull Button signInButton, @NonNull TextInputLayout tilPhoneNumber) {
    this.rootView = rootView;
    this.edPhoneNumber = edPhoneNumber;
    this.signInButton = signInButton;
    this.tilPhoneNumber = tilPhoneNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignInFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignInFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sign_in_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignInFragmentBinding bind(@NonNull View rootView) {
    // Keeps the id of each lookup so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.ed_phone_number;
      EditText edPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (edPhoneNumber == null) {
        break missingId;
      }

      id = R.id.sign_in_button;
      Button signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.tilPhoneNumber;
      TextInputLayout tilPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tilPhoneNumber == null) {
        break missingId;
      }

      // Reached only when all three were found. The cast throws ClassCastException unless the root
      // is a LinearLayout.
      return new SignInFragmentBinding((LinearLayout) rootView, edPhoneNumber, signInButton,
          tilPhoneNumber);
    }
    // id holds the failed lookup, e.g. "tv.cyridor.voxetv:id/ed_phone_number" if it is the first
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
