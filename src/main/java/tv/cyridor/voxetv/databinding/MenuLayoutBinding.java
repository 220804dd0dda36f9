/*
 * Binds the menu_layout layout: a ConstraintLayout root holding five ImageViews prefixed civ, four
 * LinearLayouts prefixed cll, exitBtn, logo, menuLayout and five label TextViews, seventeen
 * children in all. inflate creates the layout and hands its root to bind. bind looks the children
 * up one by one in a fixed order and returns a binding only when all seventeen exist. The private
 * constructor just stores what bind found, so every public field is non-null on any instance a
 * caller receives.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.cyridor.voxetv.R;

public final class MenuLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView civExit;

  @NonNull
  public final ImageView civHome;

  @NonNull
  public final ImageView civProfile;

  @NonNull
  public final ImageView civSaved;

  @NonNull
  public final ImageView civSearch;

  @NonNull
  public final LinearLayout cllHomeView;

  @NonNull
  public final LinearLayout cllProfileView;

  @NonNull
  public final LinearLayout cllSavedView;

  @NonNull
  public final LinearLayout cllSearchView;

  @NonNull
  public final LinearLayout exitBtn;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final LinearLayout menuLayout;

  @NonNull
  public final TextView txtExitLabel;

  @NonNull
  public final TextView txtHomeMenuLabel;

  @NonNull
  public final TextView txtProfileMenuLabel;

  @NonNull
  public final TextView txtSavedMenuLabel;

  @NonNull
  public final TextView txtSearchMenuLabel;

  /**
   * The argument order matches the field order and the order of lookups in bind. Several arguments
   * share a type, so swapping two of the same type would still compile and would silently bind the
   * wrong views.
   */
  private MenuLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView civExit,
      @NonNull ImageView civHome, @NonNull ImageView civProfile, @NonNull ImageView civSaved,
      @NonNull ImageView civSearch, @NonNull LinearLayout cllHomeView,
      @NonNull LinearLayout cllProfileView, @NonNull LinearLayout cllSavedView,
      @NonNull LinearLayout cllSearchView, @NonNull LinearLayout exitBtn, @NonNull ImageView logo,
      @NonNull LinearLayout menuLayout, @NonNull TextView txtExitLabel,
      @NonNull TextView txtHomeMenuLabel, @NonNull TextView txtProfileMenuLabel,
      @NonNull TextView txtSavedMenuLabel, @NonNull TextView txtSearchMenuLabel) {
    this.rootView = rootView;
    this.civExit = civExit;
    this.civHome = civHome;
    this.civProfile = civProfile;
    this.civSaved = civSaved;
    this.civSearch = civSearch;
    this.cllHomeView = cllHomeView;
    this.cllProfileView = cllProfileView;
    this.cllSavedView = cllSavedView;
    this.cllSearchView = cllSearchView;
    this.exitBtn = exitBtn;
    this.logo = logo;
    this.menuLayout = menuLayout;
    this.txtExitLabel = txtExitLabel;
    this.txtHomeMenuLabel = txtHomeMenuLabel;
    this.txtProfileMenuLabel = txtProfileMenuLabel;
    this.txtSavedMenuLabel = txtSavedMenuLabel;
    this.txtSearchMenuLabel = txtSearchMenuLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so it carries no container layout params until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params. Attaching happens afterward so that the returned
    // view stays the ConstraintLayout root that bind casts.
    View root = inflater.inflate(R.layout.menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the identifier of the lookup in progress, and the first null breaks out with
    // id unchanged, so the exception names that view. For example, if civHome and civSaved are
    // both absent, the message names civHome, because civSaved is never looked up.
    missingId: {
      id = R.id.civExit;
      // The lookup result is cast to the declared type on assignment, so a view with this id but
      // of another class throws ClassCastException instead of the missing-view error.
      ImageView civExit = ViewBindings.findChildViewById(rootView, id);
      if (civExit == null) {
        break missingId;
      }

      id = R.id.civHome;
      ImageView civHome = ViewBindings.findChildViewById(rootView, id);
      if (civHome == null) {
        break missingId;
      }

      id = R.id.civProfile;
      ImageView civProfile = ViewBindings.findChildViewById(rootView, id);
      if (civProfile == null) {
        break missingId;
      }

      id = R.id.civSaved;
      ImageView civSaved = ViewBindings.findChildViewById(rootView, id);
      if (civSaved == null) {
        break missingId;
      }

      id = R.id.civSearch;
      ImageView civSearch = ViewBindings.findChildViewById(rootView, id);
      if (civSearch == null) {
        break missingId;
      }

      id = R.id.cllHomeView;
      LinearLayout cllHomeView = ViewBindings.findChildViewById(rootView, id);
      if (cllHomeView == null) {
        break missingId;
      }

      id = R.id.cllProfileView;
      LinearLayout cllProfileView = ViewBindings.findChildViewById(rootView, id);
      if (cllProfileView == null) {
        break missingId;
      }

      id = R.id.cllSavedView;
      LinearLayout cllSavedView = ViewBindings.findChildViewById(rootView, id);
      if (cllSavedView == null) {
        break missingId;
      }

      id = R.id.cllSearchView;
      LinearLayout cllSearchView = ViewBindings.findChildViewById(rootView, id);
      if (cllSearchView == null) {
        break missingId;
      }

      id = R.id.exitBtn;
      LinearLayout exitBtn = ViewBindings.findChildViewById(rootView, id);
      if (exitBtn == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.menuLayout;
      LinearLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.txtExitLabel;
      TextView txtExitLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtExitLabel == null) {
        break missingId;
      }

      id = R.id.txtHomeMenuLabel;
      TextView txtHomeMenuLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtHomeMenuLabel == null) {
        break missingId;
      }

      id = R.id.txtProfileMenuLabel;
      TextView txtProfileMenuLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtProfileMenuLabel == null) {
        break missingId;
      }

      id = R.id.txtSavedMenuLabel;
      TextView txtSavedMenuLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtSavedMenuLabel == null) {
        break missingId;
      }

      id = R.id.txtSearchMenuLabel;
      TextView txtSearchMenuLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtSearchMenuLabel == null) {
        break missingId;
      }

      // This is reached only after all seventeen lookups succeeded, and the cast needs the root to
      // be a ConstraintLayout.
      return new MenuLayoutBinding((ConstraintLayout) rootView, civExit, civHome, civProfile,
          civSaved, civSearch, cllHomeView, cllProfileView, cllSavedView, cllSearchView, exitBtn,
          logo, menuLayout, txtExitLabel, txtHomeMenuLabel, txtProfileMenuLabel, txtSavedMenuLabel,
          txtSearchMenuLabel);
    }
    // getResourceName turns the integer id into its full resource name, of the form
    // package:type/name, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
