/*
 * Binds the activity_playback_settings layout and exposes only its RelativeLayout root, with no
 * child views. inflate creates the tree and passes it to bind, which rejects null and casts the
 * root.
 */
package tv.cyridor.voxetv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tv.cyridor.voxetv.R;

public final class ActivityPlaybackSettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ActivityPlaybackSettingsBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlaybackSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlaybackSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_playback_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlaybackSettingsBinding bind(@NonNull View rootView) {
    // A cast of null would succeed, so this check is what keeps null out of the @NonNull rootView
    // field.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root must be a RelativeLayout; any other type throws ClassCastException.
    return new ActivityPlaybackSettingsBinding((RelativeLayout) rootView);
  }
}
