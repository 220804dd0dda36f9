/*
 * Gives the actors row typed access to its list and title. inflate builds detail_actors_item, then
 * bind finds both children by id and returns the holder, or throws NullPointerException naming the
 * first id not found. getRoot returns the LinearLayout that a parent adds to show the row.
 */
package tv.cyridor.voxetv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.HorizontalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.cyridor.voxetv.R;

/**
 * Holds the actors row of the detail screen: a HorizontalGridView of actors and its title, under
 * a LinearLayout root.
 */
public final class DetailActorsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalGridView actorList;

  @NonNull
  public final TextView actorListTitle;

  private DetailActorsItemBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalGridView actorList, @NonNull TextView actorListTitle) {
    this.rootView = rootView;
    this.actorList = actorList;
    this.actorListTitle = actorListTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailActorsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent drops the root's layout_ attributes, since no container supplies layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailActorsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here the inflater does not attach, so addView below does it. With a null parent
    // and true it throws NullPointerException.
    View root = inflater.inflate(R.layout.detail_actors_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailActorsItemBinding bind(@NonNull View rootView) {
    // Keeps the id of each lookup so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.actor_list;
      // findChildViewById searches the root's descendants, so the list may sit at any depth below
      // it.
      HorizontalGridView actorList = ViewBindings.findChildViewById(rootView, id);
      if (actorList == null) {
        break missingId;
      }

      id = R.id.actor_list_title;
      TextView actorListTitle = ViewBindings.findChildViewById(rootView, id);
      if (actorListTitle == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root of detail_actors_item is a LinearLayout.
      return new DetailActorsItemBinding((LinearLayout) rootView, actorList, actorListTitle);
    }
    // Names the absent view, for example tv.cyridor.voxetv:id/actor_list_title when only the list
    // was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
