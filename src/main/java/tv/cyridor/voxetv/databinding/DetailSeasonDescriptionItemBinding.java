package tv.cyridor.voxetv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import tv.cyridor.voxetv.R;

/**
 * Holds the tab strip and the pager of detail_season_description_item. The pager must be an
 * androidx ViewPager, since the tabs are set up with it.
 */
public final class DetailSeasonDescriptionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout detailTabLayout;

  @NonNull
  public final ViewPager detailViewPager;

  private DetailSeasonDescriptionItemBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout detailTabLayout, @NonNull ViewPager detailViewPager) {
    this.rootView = rootView;
    this.detailTabLayout = detailTabLayout;
    this.detailViewPager = detailViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailSeasonDescriptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached, with layout params from the parent. Attaching needs a
   * non-null parent.
   */
  @NonNull
  public static DetailSeasonDescriptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.detail_season_description_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailSeasonDescriptionItemBinding bind(@NonNull View rootView) {
    // Keeps the id of each lookup so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.detail_tab_layout;
      TabLayout detailTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailTabLayout == null) {
        break missingId;
      }

      id = R.id.detail_view_pager;
      ViewPager detailViewPager = ViewBindings.findChildViewById(rootView, id);
      if (detailViewPager == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The cast throws ClassCastException unless the
      // root is a LinearLayout.
      return new DetailSeasonDescriptionItemBinding((LinearLayout) rootView, detailTabLayout,
          detailViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
