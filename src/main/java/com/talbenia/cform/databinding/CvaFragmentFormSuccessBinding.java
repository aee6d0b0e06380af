/*
 * Binds the cva_fragment_form_success layout, a RelativeLayout root with five required children
 * found by ID: a bottom LinearLayout, two MaterialCardView buttons and two images. inflate
 * produces the tree and bind checks the children in turn. bind constructs the binding only when
 * every child is present; otherwise it throws a NullPointerException that names the first absent
 * ID.
 */
package com.talbenia.cform.databinding;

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

import com.talbenia.cform.R;
import com.google.android.material.card.MaterialCardView;

public final class CvaFragmentFormSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final MaterialCardView btnHome;

  @NonNull
  public final MaterialCardView btnRequestDetails;

  @NonNull
  public final ImageView successLogo;

  /**
   * Uses ID top_navigation, the same name as in cva_fragment_form. Each binding searches only
   * beneath its own root, so the shared ID does not clash.
   */
  @NonNull
  public final ImageView topNavigation;

  private CvaFragmentFormSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull MaterialCardView btnHome,
      @NonNull MaterialCardView btnRequestDetails, @NonNull ImageView successLogo,
      @NonNull ImageView topNavigation) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnHome = btnHome;
    this.btnRequestDetails = btnRequestDetails;
    this.successLogo = successLogo;
    this.topNavigation = topNavigation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CvaFragmentFormSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CvaFragmentFormSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters here. Because inflation never attaches,
    // inflate returns this layout's root and bind receives it.
    View root = inflater.inflate(R.layout.cva_fragment_form_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CvaFragmentFormSuccessBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      // Checking in the order bottom_layout, btn_home, btn_request_details, success_logo,
      // top_navigation decides which ID a failure reports when several are absent.
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btn_home;
      MaterialCardView btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btn_request_details;
      MaterialCardView btnRequestDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestDetails == null) {
        break missingId;
      }

      id = R.id.success_logo;
      ImageView successLogo = ViewBindings.findChildViewById(rootView, id);
      if (successLogo == null) {
        break missingId;
      }

      id = R.id.top_navigation;
      ImageView topNavigation = ViewBindings.findChildViewById(rootView, id);
      if (topNavigation == null) {
        break missingId;
      }

      // Reached only after all five lookups return non-null views; the root must be a
      // RelativeLayout or the cast throws.
      return new CvaFragmentFormSuccessBinding((RelativeLayout) rootView, bottomLayout, btnHome,
          btnRequestDetails, successLogo, topNavigation);
    }
    // For example, if success_logo is the first absent view, id holds R.id.success_logo and the
    // message ends with id/success_logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
