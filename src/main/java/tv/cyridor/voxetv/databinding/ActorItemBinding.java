/*
 * Binds the actor_item layout: a LinearLayout root with a border View, an ImageView and a
 * TextView, each found by id. bind checks them in the order actor_border, actor_image,
 * actor_title. It throws at the first one missing, naming that view's resource, and builds the
 * binding only when all three are found. inflate builds the tree and always goes through bind.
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

public final class ActorItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View actorBorder;

  @NonNull
  public final ImageView actorImage;

  @NonNull
  public final TextView actorTitle;

  private ActorItemBinding(@NonNull LinearLayout rootView, @NonNull View actorBorder,
      @NonNull ImageView actorImage, @NonNull TextView actorTitle) {
    this.rootView = rootView;
    this.actorBorder = actorBorder;
    this.actorImage = actorImage;
    this.actorTitle = actorTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActorItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent layout params and no attachment; the caller must add the root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done after inflating with false, so bind receives the item's own LinearLayout
    // root rather than the parent.
    View root = inflater.inflate(R.layout.actor_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActorItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a failure can name the missing view.
    int id;
    missingId: {
      // If both actor_border and actor_title are absent, only actor_border is reported, because
      // the first failed lookup ends the block.
      id = R.id.actor_border;
      View actorBorder = ViewBindings.findChildViewById(rootView, id);
      if (actorBorder == null) {
        break missingId;
      }

      id = R.id.actor_image;
      // The lookup result is cast to the declared type, so a view with this id that is not an
      // ImageView throws ClassCastException rather than the missing-view error.
      ImageView actorImage = ViewBindings.findChildViewById(rootView, id);
      if (actorImage == null) {
        break missingId;
      }

      id = R.id.actor_title;
      TextView actorTitle = ViewBindings.findChildViewById(rootView, id);
      if (actorTitle == null) {
        break missingId;
      }

      // The root is cast here, so an item layout whose root is not a LinearLayout fails only after
      // all three lookups pass.
      return new ActorItemBinding((LinearLayout) rootView, actorBorder, actorImage, actorTitle);
    }
    // id still holds the failed lookup, so the message names the exact view, resolved to its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
