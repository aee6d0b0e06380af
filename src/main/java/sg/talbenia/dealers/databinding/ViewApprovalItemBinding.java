/*
 * Holds typed references to the view_approval_item layout: a LinearLayout root and eight required
 * descendants, one ImageView and seven CustomFont views such as car_title, status and
 * approval_detail. The inflate methods inflate the layout and hand the root to bind, which can
 * also be called on an existing view. bind resolves each id in field order and either returns a
 * fully populated instance or throws, naming the first id it could not find.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.font.CustomFont;

public final class ViewApprovalItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFont approvalDetail;

  @NonNull
  public final CustomFont carId;

  @NonNull
  public final CustomFont carTitle;

  @NonNull
  public final ImageView img;

  @NonNull
  public final CustomFont locationPool;

  @NonNull
  public final CustomFont nameDateTime;

  @NonNull
  public final CustomFont purchasePool;

  @NonNull
  public final CustomFont status;

  /**
   * Private, and reached only from bind after all eight lookups are non-null, so no field is ever
   * null.
   */
  private ViewApprovalItemBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFont approvalDetail, @NonNull CustomFont carId, @NonNull CustomFont carTitle,
      @NonNull ImageView img, @NonNull CustomFont locationPool, @NonNull CustomFont nameDateTime,
      @NonNull CustomFont purchasePool, @NonNull CustomFont status) {
    this.rootView = rootView;
    this.approvalDetail = approvalDetail;
    this.carId = carId;
    this.carTitle = carTitle;
    this.img = img;
    this.locationPool = locationPool;
    this.nameDateTime = nameDateTime;
    this.purchasePool = purchasePool;
    this.status = status;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewApprovalItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewApprovalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. attachToRoot
    // stays false, so root is the layout's own LinearLayout. If attachToParent is true, parent
    // must not be null because addView is called on it.
    View root = inflater.inflate(R.layout.view_approval_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewApprovalItemBinding bind(@NonNull View rootView) {
    // Lives outside the labeled block so its last value survives a break and identifies the
    // missing view.
    int id;
    missingId: {
      id = R.id.approval_detail;
      // findChildViewById looks only below rootView, not at rootView itself. If the view at an id
      // has the wrong class, the assignment throws ClassCastException rather than returning null.
      CustomFont approvalDetail = ViewBindings.findChildViewById(rootView, id);
      if (approvalDetail == null) {
        break missingId;
      }

      id = R.id.car_id;
      CustomFont carId = ViewBindings.findChildViewById(rootView, id);
      if (carId == null) {
        break missingId;
      }

      id = R.id.car_title;
      CustomFont carTitle = ViewBindings.findChildViewById(rootView, id);
      if (carTitle == null) {
        break missingId;
      }

      // img is the only lookup typed ImageView; the other seven expect CustomFont.
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.location_pool;
      CustomFont locationPool = ViewBindings.findChildViewById(rootView, id);
      if (locationPool == null) {
        break missingId;
      }

      id = R.id.name_date_time;
      CustomFont nameDateTime = ViewBindings.findChildViewById(rootView, id);
      if (nameDateTime == null) {
        break missingId;
      }

      id = R.id.purchase_pool;
      CustomFont purchasePool = ViewBindings.findChildViewById(rootView, id);
      if (purchasePool == null) {
        break missingId;
      }

      id = R.id.status;
      CustomFont status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // Casting requires the root element to be a LinearLayout. Binding a view of another class
      // throws ClassCastException here.
      return new ViewApprovalItemBinding((LinearLayout) rootView, approvalDetail, carId, carTitle,
          img, locationPool, nameDateTime, purchasePool, status);
    }
    // Runs only after a break. For example, if approval_detail, car_id and car_title resolve but
    // img is missing, id is R.id.img and getResourceName turns it into the full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
