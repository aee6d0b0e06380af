/*
 * Binds the top user profile layout: a ConstraintLayout root with two divider views, a points
 * icon, a verification image and four CustomFont texts. inflate creates the tree and passes it to
 * bind. bind checks the eight looked-up children in a fixed order and throws with the resource
 * name of the first missing one. The private constructor runs only when all are present, and
 * callers then read the views from the public final fields.
 */
package sg.talbenia.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.components.R;
import sg.talbenia.components.view.font.CustomFont;

public final class ComponentTopUserProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  /**
   * Not looked up: bind fills this with the root itself, so this field and getRoot() return the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final View pointsDivider;

  @NonNull
  public final ImageView pointsIcon;

  @NonNull
  public final CustomFont profileRoleMembership;

  @NonNull
  public final CustomFont userName;

  @NonNull
  public final CustomFont userPoint;

  @NonNull
  public final CustomFont userType;

  @NonNull
  public final ImageView verifyImg;

  private ComponentTopUserProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull ConstraintLayout linearLayout, @NonNull View pointsDivider,
      @NonNull ImageView pointsIcon, @NonNull CustomFont profileRoleMembership,
      @NonNull CustomFont userName, @NonNull CustomFont userPoint, @NonNull CustomFont userType,
      @NonNull ImageView verifyImg) {
    this.rootView = rootView;
    this.divider = divider;
    this.linearLayout = linearLayout;
    this.pointsDivider = pointsDivider;
    this.pointsIcon = pointsIcon;
    this.profileRoleMembership = profileRoleMembership;
    this.userName = userName;
    this.userPoint = userPoint;
    this.userType = userType;
    this.verifyImg = verifyImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentTopUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentTopUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false, so the inflater returns the inflated root rather than the
    // parent. Attaching is then done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.component_top_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentTopUserProfileBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // divider is checked first, so a tree missing both divider and user_name reports divider.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because the child lookup only walks below
      // rootView and never matches rootView itself. This cast runs after divider is found. A root
      // that is not a ConstraintLayout throws ClassCastException here, before the remaining
      // checks.
      ConstraintLayout linearLayout = (ConstraintLayout) rootView;

      id = R.id.points_divider;
      View pointsDivider = ViewBindings.findChildViewById(rootView, id);
      if (pointsDivider == null) {
        break missingId;
      }

      id = R.id.points_icon;
      ImageView pointsIcon = ViewBindings.findChildViewById(rootView, id);
      if (pointsIcon == null) {
        break missingId;
      }

      id = R.id.profile_role_membership;
      CustomFont profileRoleMembership = ViewBindings.findChildViewById(rootView, id);
      if (profileRoleMembership == null) {
        break missingId;
      }

      id = R.id.user_name;
      CustomFont userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_point;
      CustomFont userPoint = ViewBindings.findChildViewById(rootView, id);
      if (userPoint == null) {
        break missingId;
      }

      id = R.id.user_type;
      CustomFont userType = ViewBindings.findChildViewById(rootView, id);
      if (userType == null) {
        break missingId;
      }

      id = R.id.verify_img;
      ImageView verifyImg = ViewBindings.findChildViewById(rootView, id);
      if (verifyImg == null) {
        break missingId;
      }

      // By this point every lookup has returned non-null, so every @NonNull field receives a real
      // view.
      return new ComponentTopUserProfileBinding((ConstraintLayout) rootView, divider, linearLayout,
          pointsDivider, pointsIcon, profileRoleMembership, userName, userPoint, userType,
          verifyImg);
    }
    // id still holds the value assigned just before the failing lookup. Its package:type/entry
    // name, for example ending in id/verify_img, is what the message shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
