/*
 * Holds the views of the content_profile_summary layout: a LinearLayout root with fourteen
 * required children. They cover a CircleImageView avatar and its border, name, phone, role and
 * points texts, positive and negative counts with their icons, edit controls, an arrow and a
 * review section container. inflate creates the tree and hands it to bind, which resolves each
 * child by id. Only when all fourteen are present does bind build the binding through the private
 * constructor, so callers can read the public fields without further lookups or null checks.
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
import sg.talbenia.dealers.control.CircleImageView;
import sg.talbenia.dealers.custom.font.CustomFont;

public final class ContentProfileSummaryBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field refers to a view inside rootView's tree and is fixed once bind has built
   * the instance.
   */
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final RelativeLayout btnEditProfile;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final RelativeLayout imageBorder;

  @NonNull
  public final CustomFont negativeCount;

  @NonNull
  public final ImageView negativeIcon;

  @NonNull
  public final CustomFont positiveCount;

  @NonNull
  public final ImageView positiveIcon;

  /**
   * Typed as the app's CircleImageView, so the view with id profile_avatar must be that class or a
   * subclass. Otherwise the assignment in bind fails with ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public final CircleImageView profileAvatar;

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
   * Private so instances come only from bind, after every argument has been found.
   */
  private ContentProfileSummaryBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow,
      @NonNull RelativeLayout btnEditProfile, @NonNull ImageView edit,
      @NonNull RelativeLayout imageBorder, @NonNull CustomFont negativeCount,
      @NonNull ImageView negativeIcon, @NonNull CustomFont positiveCount,
      @NonNull ImageView positiveIcon, @NonNull CircleImageView profileAvatar,
      @NonNull CustomFont profileName, @NonNull CustomFont profilePhone,
      @NonNull CustomFont profilePoints, @NonNull CustomFont profileRole,
      @NonNull LinearLayout reviewSectionView) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.btnEditProfile = btnEditProfile;
    this.edit = edit;
    this.imageBorder = imageBorder;
    this.negativeCount = negativeCount;
    this.negativeIcon = negativeIcon;
    this.positiveCount = positiveCount;
    this.positiveIcon = positiveIcon;
    this.profileAvatar = profileAvatar;
    this.profileName = profileName;
    this.profilePhone = profilePhone;
    this.profilePoints = profilePoints;
    this.profileRole = profileRole;
    this.reviewSectionView = reviewSectionView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentProfileSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentProfileSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Passing parent while attaching with false lets the root take layout params suited to parent.
    // The optional attach is then done separately, so the returned binding's root is always the
    // layout root and never the parent.
    View root = inflater.inflate(R.layout.content_profile_summary, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentProfileSummaryBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id currently being searched, so a break leaves the failing id behind for
    // the error path below. For example, if arrow, btn_edit_profile and edit are found but
    // image_border is missing, the exception names image_border and the remaining ten ids are not
    // checked.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.btn_edit_profile;
      // The lookup's result type comes from the declared local type, so a view with this id that
      // is not a RelativeLayout fails with ClassCastException here.
      RelativeLayout btnEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnEditProfile == null) {
        break missingId;
      }

      id = R.id.edit;
      ImageView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.image_border;
      RelativeLayout imageBorder = ViewBindings.findChildViewById(rootView, id);
      if (imageBorder == null) {
        break missingId;
      }

      id = R.id.negative_count;
      CustomFont negativeCount = ViewBindings.findChildViewById(rootView, id);
      if (negativeCount == null) {
        break missingId;
      }

      id = R.id.negative_icon;
      ImageView negativeIcon = ViewBindings.findChildViewById(rootView, id);
      if (negativeIcon == null) {
        break missingId;
      }

      id = R.id.positive_count;
      CustomFont positiveCount = ViewBindings.findChildViewById(rootView, id);
      if (positiveCount == null) {
        break missingId;
      }

      id = R.id.positive_icon;
      ImageView positiveIcon = ViewBindings.findChildViewById(rootView, id);
      if (positiveIcon == null) {
        break missingId;
      }

      id = R.id.profile_avatar;
      CircleImageView profileAvatar = ViewBindings.findChildViewById(rootView, id);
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
      // review_section_view must be a LinearLayout. It is kept as a container field, with no view
      // inside it resolved by this binding.
      LinearLayout reviewSectionView = ViewBindings.findChildViewById(rootView, id);
      if (reviewSectionView == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The cast requires the root itself to be
      // a LinearLayout.
      return new ContentProfileSummaryBinding((LinearLayout) rootView, arrow, btnEditProfile, edit,
          imageBorder, negativeCount, negativeIcon, positiveCount, positiveIcon, profileAvatar,
          profileName, profilePhone, profilePoints, profileRole, reviewSectionView);
    }
    // Converts the remembered numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
