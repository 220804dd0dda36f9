/*
 * Wraps the guided_background layout and exposes only its LinearLayout root through getRoot. There
 * are no child fields, so bind performs no id lookups; inflate builds the tree, attaches it if
 * asked, and bind casts the root.
 */
package tv.cyridor.voxetv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tv.cyridor.voxetv.R;

public final class GuidedBackgroundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private GuidedBackgroundBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuidedBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuidedBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.guided_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuidedBackgroundBinding bind(@NonNull View rootView) {
    // Checked by hand because the cast below accepts null; without this, a null root would be
    // stored and returned by getRoot.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new GuidedBackgroundBinding((LinearLayout) rootView);
  }
}
