/*
 * Binds the all_channels_activity layout, whose root FrameLayout is also exposed as container.
 * bind has no lookup by id, so it cannot fail on a missing view. It only rejects a null root and
 * casts it. inflate creates the tree and passes it to bind.
 */
package tv.cyridor.voxetv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tv.cyridor.voxetv.R;

public final class AllChannelsActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  private AllChannelsActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllChannelsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllChannelsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.all_channels_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllChannelsActivityBinding bind(@NonNull View rootView) {
    // Java lets a cast of null succeed, so this check stops a null root from landing in the
    // @NonNull fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // container is the root itself, the same object getRoot returns; a non-FrameLayout root throws
    // ClassCastException.
    FrameLayout container = (FrameLayout) rootView;

    return new AllChannelsActivityBinding((FrameLayout) rootView, container);
  }
}
