/*
 * Wraps the seller verification layout: a submit CustomFont, two photo upload views of different
 * types and a NestedScrollView, all on a CoordinatorLayout root. Both inflate overloads inflate
 * R.layout.activity_seller_verify and return bind's result. bind checks the four children in order
 * and raises a NullPointerException naming the first absent id, so a returned binding has every
 * field set.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.font.CustomFont;
import sg.talbenia.dealers.ui.upload.image.UserPhotoMYView_;
import sg.talbenia.dealers.ui.upload.image.UserPhotoView_;

public final class ActivitySellerVerifyBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CustomFont btnSubmit;

  /**
   * Typed as UserPhotoMYView_ while documentPhotoView is UserPhotoView_; the generic lookup result
   * is assigned to this type, so a view of another class under this id throws ClassCastException.
   */
  @NonNull
  public final UserPhotoMYView_ documentPhotoIdView;

  @NonNull
  public final UserPhotoView_ documentPhotoView;

  @NonNull
  public final NestedScrollView topViewControl;

  private ActivitySellerVerifyBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CustomFont btnSubmit, @NonNull UserPhotoMYView_ documentPhotoIdView,
      @NonNull UserPhotoView_ documentPhotoView, @NonNull NestedScrollView topViewControl) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.documentPhotoIdView = documentPhotoIdView;
    this.documentPhotoView = documentPhotoView;
    this.topViewControl = topViewControl;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySellerVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySellerVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own; with attachToParent true the root is added afterwards
    // and parent must be non-null.
    View root = inflater.inflate(R.layout.activity_seller_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySellerVerifyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // For example, a layout lacking btn_submit stops here and reports btn_submit without
      // checking the three later ids.
      id = R.id.btn_submit;
      CustomFont btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.document_photo_id_view;
      UserPhotoMYView_ documentPhotoIdView = ViewBindings.findChildViewById(rootView, id);
      if (documentPhotoIdView == null) {
        break missingId;
      }

      id = R.id.document_photo_view;
      UserPhotoView_ documentPhotoView = ViewBindings.findChildViewById(rootView, id);
      if (documentPhotoView == null) {
        break missingId;
      }

      id = R.id.top_view_control;
      NestedScrollView topViewControl = ViewBindings.findChildViewById(rootView, id);
      if (topViewControl == null) {
        break missingId;
      }

      // Expects the root to be a CoordinatorLayout; otherwise a ClassCastException is thrown.
      return new ActivitySellerVerifyBinding((CoordinatorLayout) rootView, btnSubmit,
          documentPhotoIdView, documentPhotoView, topViewControl);
    }
    // Reached only through a break; the message carries the full resource name of id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
