/*
 * Binds the one-time code screen. inflate builds verification_fragment, and bind finds the code
 * field, its input layout, the retry text and the verify button, returning a holder or throwing
 * NullPointerException for the first id absent. Callers read and set these views through the
 * fields and place getRoot in their container.
 */
package tv.cyridor.voxetv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import tv.cyridor.voxetv.R;

/**
 * Views of R.layout.verification_fragment: the code EditText inside the otpView
 * TextInputLayout, the countdown and resend text retryCode, and the verify button.
 */
public final class VerificationFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edOtpView;

  @NonNull
  public final TextInputLayout otpView;

  @NonNull
  public final TextView retryCode;

  @NonNull
  public final Button verifyButton;

  private VerificationFragmentBinding(@NonNull LinearLayout rootView, @NonNull EditText edOtpView,
      @NonNull TextInputLayout otpView, @NonNull TextView retryCode, @NonNull Button verifyButton) {
    this.rootView = rootView;
    this.edOtpView = edOtpView;
    this.otpView = otpView;
    this.retryCode = retryCode;
    this.verifyButton = verifyButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerificationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerificationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies only layout params here, and the add is done below. A null parent with
    // attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.verification_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerificationFragmentBinding bind(@NonNull View rootView) {
    // Lookups run in this fixed order and stop at the first miss, so only the first missing view
    // is reported.
    int id;
    missingId: {
      // ed_otp_view comes first, so when both the field and its input layout are absent, the error
      // names ed_otp_view.
      id = R.id.ed_otp_view;
      EditText edOtpView = ViewBindings.findChildViewById(rootView, id);
      if (edOtpView == null) {
        break missingId;
      }

      id = R.id.otpView;
      TextInputLayout otpView = ViewBindings.findChildViewById(rootView, id);
      if (otpView == null) {
        break missingId;
      }

      id = R.id.retryCode;
      TextView retryCode = ViewBindings.findChildViewById(rootView, id);
      if (retryCode == null) {
        break missingId;
      }

      // verify_button is checked last, so a layout lacking only this button fails here.
      id = R.id.verify_button;
      Button verifyButton = ViewBindings.findChildViewById(rootView, id);
      if (verifyButton == null) {
        break missingId;
      }

      // This order must match the constructor parameters one for one. A root of another type
      // throws ClassCastException.
      return new VerificationFragmentBinding((LinearLayout) rootView, edOtpView, otpView, retryCode,
          verifyButton);
    }
    // For example, when the retry text is absent but the two code views exist, the message is
    // Missing required view with ID: tv.cyridor.voxetv:id/retryCode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
