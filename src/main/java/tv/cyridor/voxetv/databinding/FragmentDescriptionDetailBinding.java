/*
 * Binds the fragment_description_detail layout, whose root NestedScrollView is itself exposed as
 * descriptionDetail and holds one TextView for the description. bind takes the scroll view from
 * the root by cast and looks up only the text by id, throwing with its resource name if it is
 * absent.
 */
package tv.cyridor.voxetv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.cyridor.voxetv.R;

public final class FragmentDescriptionDetailBinding implements ViewBinding {
  /**
   * rootView and descriptionDetail refer to the same object, so scrolling through either field
   * acts on one view.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final NestedScrollView descriptionDetail;

  @NonNull
  public final TextView descriptionDetailText;

  private FragmentDescriptionDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView descriptionDetail, @NonNull TextView descriptionDetailText) {
    this.rootView = rootView;
    this.descriptionDetail = descriptionDetail;
    this.descriptionDetailText = descriptionDetailText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDescriptionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDescriptionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_description_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDescriptionDetailBinding bind(@NonNull View rootView) {
    // The root view itself is the description scroll view.
    NestedScrollView descriptionDetail = (NestedScrollView) rootView;

    // The id lookups search beneath the root, so only the text child goes through the check. A
    // root that is not a NestedScrollView fails earlier, with ClassCastException at the cast
    // above.
    int id;
    missingId: {
      id = R.id.description_detail_text;
      TextView descriptionDetailText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionDetailText == null) {
        break missingId;
      }

      return new FragmentDescriptionDetailBinding((NestedScrollView) rootView, descriptionDetail,
          descriptionDetailText);
    }
    // With description_detail_text missing, the message ends in ":id/description_detail_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
