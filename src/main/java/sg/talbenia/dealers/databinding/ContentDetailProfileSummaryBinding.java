/*
 * Binds the content_detail_profile_summary layout: a LinearLayout root holding ten children,
 * namely three ImageViews, four CustomFont text views, an edit-profile RelativeLayout, a
 * review-section LinearLayout and an ExactRatingBar. Either inflate overload creates the tree and
 * calls bind; bind can also wrap a tree that already exists. bind resolves the ten ids one after
 * another and passes them to the private constructor, or throws a NullPointerException naming the
 * first id not found. All fields are final, so the views fixed at bind time stay for the object's
 * lifetime.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.control.ExactRatingBar;
import sg.talbenia.dealers.custom.font.CustomFont;

public final class ContentDetailProfileSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final RelativeLayout btnEditProfile;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final ImageView profileAvatar;

  @NonNull
  public final CustomFont profileName;

  @NonNull
  public final CustomFont profilePhone;

  @NonNull
  public final CustomFont profilePoints;

  @NonNull
  public final CustomFont profileRole;

  @NonNull
  public final LinearLayout reviewSectionView;

  /**
   * The view under user_rating_detail must be an ExactRatingBar or a subclass; findChildViewById
   * is generic, so a view of another type throws ClassCastException when assigned in bind instead
   * of being reported as missing.
   */
  @NonNull
  public final ExactRatingBar userRatingDetail;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after all ten
   * lookups return non-null.
   */
  private ContentDetailProfileSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrow, @NonNull RelativeLayout btnEditProfile, @NonNull ImageView edit,
      @NonNull ImageView profileAvatar, @NonNull CustomFont profileName,
      @NonNull CustomFont profilePhone, @NonNull CustomFont profilePoints,
      @NonNull CustomFont profileRole, @NonNull LinearLayout reviewSectionView,
      @NonNull ExactRatingBar userRatingDetail) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.btnEditProfile = btnEditProfile;
    this.edit = edit;
    this.profileAvatar = profileAvatar;
    this.profileName = profileName;
    this.profilePhone = profilePhone;
    this.profilePoints = profilePoints;
    this.profileRole = profileRole;
    this.reviewSectionView = reviewSectionView;
    this.userRatingDetail = userRatingDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentDetailProfileSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDetailProfileSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays off so the inflated root, not parent, goes to bind; parent still shapes the
    // layout params.
    View root = inflater.inflate(R.layout.content_detail_profile_summary, parent, false);
    if (attachToParent) {
      // Only when attachToParent is true, and parent must then be non-null or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentDetailProfileSummaryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in declaration order and stop at the first miss. For example, if edit and
    // profile_points are both absent, id holds R.id.edit when the block exits, and the message
    // names edit alone.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.btn_edit_profile;
      RelativeLayout btnEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnEditProfile == null) {
        break missingId;
      }

      id = R.id.edit;
      ImageView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.profile_avatar;
      ImageView profileAvatar = ViewBindings.findChildViewById(rootView, id);
      if (profileAvatar == null) {
        break missingId;
      }

      id = R.id.profile_name;
      CustomFont profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.profile_phone;
      CustomFont profilePhone = ViewBindings.findChildViewById(rootView, id);
      if (profilePhone == null) {
        break missingId;
      }

      id = R.id.profile_points;
      CustomFont profilePoints = ViewBindings.findChildViewById(rootView, id);
      if (profilePoints == null) {
        break missingId;
      }

      id = R.id.profile_role;
      CustomFont profileRole = ViewBindings.findChildViewById(rootView, id);
      if (profileRole == null) {
        break missingId;
      }

      id = R.id.review_section_view;
      LinearLayout reviewSectionView = ViewBindings.findChildViewById(rootView, id);
      if (reviewSectionView == null) {
        break missingId;
      }

      id = R.id.user_rating_detail;
      ExactRatingBar userRatingDetail = ViewBindings.findChildViewById(rootView, id);
      if (userRatingDetail == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a different root type throws ClassCastException here even
      // after every child was found.
      return new ContentDetailProfileSummaryBinding((LinearLayout) rootView, arrow, btnEditProfile,
          edit, profileAvatar, profileName, profilePhone, profilePoints, profileRole,
          reviewSectionView, userRatingDetail);
    }
    // The resource name comes as package:id/entry, so a missing profile_phone yields a message
    // ending in id/profile_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
