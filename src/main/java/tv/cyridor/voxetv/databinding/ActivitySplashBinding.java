/*
 * Binds the activity_splash layout: a root FrameLayout and a LottieAnimationView found by the id
 * lav_actionBar. getRoot returns rootLayout, while the public field rootView holds the same
 * FrameLayout, so callers reach the root either way. bind looks up the animation view and throws
 * with its resource name if it is absent. Otherwise it builds the binding.
 */
package tv.cyridor.voxetv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import tv.cyridor.voxetv.R;

public final class ActivitySplashBinding implements ViewBinding {
  /**
   * Backs getRoot; it points to the same object as the public rootView field.
   */
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final LottieAnimationView lavActionBar;

  @NonNull
  public final FrameLayout rootView;

  private ActivitySplashBinding(@NonNull FrameLayout rootLayout,
      @NonNull LottieAnimationView lavActionBar, @NonNull FrameLayout rootView) {
    this.rootLayout = rootLayout;
    this.lavActionBar = lavActionBar;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false and attached afterwards, so bind receives the layout root rather than
    // the parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a failure can name the missing view.
    int id;
    missingId: {
      // This is the only lookup, so a failure here always names lav_actionBar.
      id = R.id.lav_actionBar;
      // The view must sit below the root; the root itself is not searched.
      LottieAnimationView lavActionBar = ViewBindings.findChildViewById(rootView, id);
      if (lavActionBar == null) {
        break missingId;
      }

      // The second cast of the same root feeds the public rootView field, so both fields end up as
      // one FrameLayout.
      FrameLayout rootViewLayout = (FrameLayout) rootView;

      return new ActivitySplashBinding((FrameLayout) rootView, lavActionBar, rootViewLayout);
    }
    // Reached only after the break above, so id here is always R.id.lav_actionBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
