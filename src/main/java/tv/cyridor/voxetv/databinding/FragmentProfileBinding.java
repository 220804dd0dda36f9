/*
 * Binds the fragment_profile layout: a ConstraintLayout root, a nested ConstraintLayout, four
 * buttons for history, language, logout and personal data, and a TextView. bind resolves the six
 * ids in the order the fields are declared and returns the binding only when all are found; the
 * first absent id is named in the thrown exception. No click handlers or text are set here, so
 * callers wire each button through its public field.
 */
package tv.cyridor.voxetv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.cyridor.voxetv.R;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested layout distinct from the root; bind finds it by id like any other child.
   */
  @NonNull
  public final ConstraintLayout buttonLayout;

  @NonNull
  public final Button historyBtn;

  @NonNull
  public final Button languageBtn;

  @NonNull
  public final Button logoutBtn;

  @NonNull
  public final Button personalDataBtn;

  @NonNull
  public final TextView txtView;

  private FragmentProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout buttonLayout, @NonNull Button historyBtn,
      @NonNull Button languageBtn, @NonNull Button logoutBtn, @NonNull Button personalDataBtn,
      @NonNull TextView txtView) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.historyBtn = historyBtn;
    this.languageBtn = languageBtn;
    this.logoutBtn = logoutBtn;
    this.personalDataBtn = personalDataBtn;
    this.txtView = txtView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching afterwards keeps the returned root as the inflated view itself.
    // With attachToRoot true, the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Keeps the id of each lookup so the error can name the first missing view.
    int id;
    // Any null lookup breaks to the throw after this block, so the later ids are not even
    // searched.
    missingId: {
      id = R.id.button_layout;
      ConstraintLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.history_btn;
      Button historyBtn = ViewBindings.findChildViewById(rootView, id);
      if (historyBtn == null) {
        break missingId;
      }

      id = R.id.language_btn;
      Button languageBtn = ViewBindings.findChildViewById(rootView, id);
      if (languageBtn == null) {
        break missingId;
      }

      id = R.id.logout_btn;
      Button logoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (logoutBtn == null) {
        break missingId;
      }

      id = R.id.personal_data_btn;
      Button personalDataBtn = ViewBindings.findChildViewById(rootView, id);
      if (personalDataBtn == null) {
        break missingId;
      }

      id = R.id.txtView;
      TextView txtView = ViewBindings.findChildViewById(rootView, id);
      if (txtView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentProfileBinding((ConstraintLayout) rootView, buttonLayout, historyBtn,
          languageBtn, logoutBtn, personalDataBtn, txtView);
    }
    // id holds the failed lookup, e.g. "tv.cyridor.voxetv:id/logout_btn" if it is the first absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
