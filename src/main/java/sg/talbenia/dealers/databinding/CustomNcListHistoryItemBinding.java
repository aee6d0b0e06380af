/*
 * Binds the custom_nc_list_history_item layout to typed fields for its image and five text views.
 * inflate builds the tree from the layout and passes its root to bind. bind finds each child by ID
 * in a fixed order and builds the holder only when all are present; otherwise it throws an
 * exception naming the first absent ID.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.font.CustomFont;

public final class CustomNcListHistoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * All five text fields share the dealers CustomFont class; a view of another class under one of
   * these IDs makes bind fail with a ClassCastException.
   */
  @NonNull
  public final CustomFont orderDateTime;

  @NonNull
  public final CustomFont orderDeposit;

  @NonNull
  public final CustomFont orderItemDescription;

  @NonNull
  public final CustomFont orderNumber;

  @NonNull
  public final CustomFont orderPaymentStatus;

  private CustomNcListHistoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull CustomFont orderDateTime,
      @NonNull CustomFont orderDeposit, @NonNull CustomFont orderItemDescription,
      @NonNull CustomFont orderNumber, @NonNull CustomFont orderPaymentStatus) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.orderDateTime = orderDateTime;
    this.orderDeposit = orderDeposit;
    this.orderItemDescription = orderItemDescription;
    this.orderNumber = orderNumber;
    this.orderPaymentStatus = orderPaymentStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomNcListHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomNcListHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the inflater returns the new root itself for bind. The root is
    // added to the parent by hand below, and the parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.custom_nc_list_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomNcListHistoryItemBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress: if order_deposit is absent, the break leaves id at
    // R.id.order_deposit and the description, number and payment status lookups are skipped.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.order_date_time;
      CustomFont orderDateTime = ViewBindings.findChildViewById(rootView, id);
      if (orderDateTime == null) {
        break missingId;
      }

      id = R.id.order_deposit;
      CustomFont orderDeposit = ViewBindings.findChildViewById(rootView, id);
      if (orderDeposit == null) {
        break missingId;
      }

      id = R.id.order_item_description;
      CustomFont orderItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (orderItemDescription == null) {
        break missingId;
      }

      id = R.id.order_number;
      CustomFont orderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.order_payment_status;
      CustomFont orderPaymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (orderPaymentStatus == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose root is not a ConstraintLayout
      // throws ClassCastException here.
      return new CustomNcListHistoryItemBinding((ConstraintLayout) rootView, imageView,
          orderDateTime, orderDeposit, orderItemDescription, orderNumber, orderPaymentStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
