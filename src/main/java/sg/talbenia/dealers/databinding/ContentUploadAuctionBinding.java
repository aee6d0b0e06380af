/*
 * Gives typed access to the content_upload_auction layout: seven TextFields and five SpinnerFields
 * under a LinearLayout root. Callers either inflate the layout, which passes its root to bind, or
 * call bind on a view that is already inflated. bind checks all twelve ids in field order and
 * returns the binding when every view is present. The first absent id is named in a
 * NullPointerException thrown before any binding exists.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.SpinnerFields;
import sg.talbenia.dealers.custom.TextFields;

public final class ContentUploadAuctionBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextFields editDateTimeStart;

  @NonNull
  public final TextFields editEstDeliveryDate;

  @NonNull
  public final TextFields editPurchasePrice;

  @NonNull
  public final TextFields editRemarks;

  @NonNull
  public final TextFields editReservedPrice;

  @NonNull
  public final TextFields editStartPrice;

  @NonNull
  public final TextFields editTitle;

  @NonNull
  public final SpinnerFields spinnerAgentCar;

  @NonNull
  public final SpinnerFields spinnerAllowPurchaseNow;

  @NonNull
  public final SpinnerFields spinnerAuctionDuration;

  @NonNull
  public final SpinnerFields spinnerAuctionType;

  @NonNull
  public final SpinnerFields spinnerCondition;

  /**
   * Only bind calls this, so each argument has already been checked non-null.
   */
  private ContentUploadAuctionBinding(@NonNull LinearLayout rootView,
      @NonNull TextFields editDateTimeStart, @NonNull TextFields editEstDeliveryDate,
      @NonNull TextFields editPurchasePrice, @NonNull TextFields editRemarks,
      @NonNull TextFields editReservedPrice, @NonNull TextFields editStartPrice,
      @NonNull TextFields editTitle, @NonNull SpinnerFields spinnerAgentCar,
      @NonNull SpinnerFields spinnerAllowPurchaseNow,
      @NonNull SpinnerFields spinnerAuctionDuration, @NonNull SpinnerFields spinnerAuctionType,
      @NonNull SpinnerFields spinnerCondition) {
    this.rootView = rootView;
    this.editDateTimeStart = editDateTimeStart;
    this.editEstDeliveryDate = editEstDeliveryDate;
    this.editPurchasePrice = editPurchasePrice;
    this.editRemarks = editRemarks;
    this.editReservedPrice = editReservedPrice;
    this.editStartPrice = editStartPrice;
    this.editTitle = editTitle;
    this.spinnerAgentCar = spinnerAgentCar;
    this.spinnerAllowPurchaseNow = spinnerAllowPurchaseNow;
    this.spinnerAuctionDuration = spinnerAuctionDuration;
    this.spinnerAuctionType = spinnerAuctionType;
    this.spinnerCondition = spinnerCondition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentUploadAuctionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching, so the root gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentUploadAuctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from returning parent. The new root is attached by hand below
    // only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.content_upload_auction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentUploadAuctionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below. Each writes id first, so after a break id tells which view
    // was absent.
    missingId: {
      id = R.id.edit_date_time_start;
      TextFields editDateTimeStart = ViewBindings.findChildViewById(rootView, id);
      if (editDateTimeStart == null) {
        break missingId;
      }

      id = R.id.edit_est_delivery_date;
      TextFields editEstDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (editEstDeliveryDate == null) {
        break missingId;
      }

      id = R.id.edit_purchase_price;
      TextFields editPurchasePrice = ViewBindings.findChildViewById(rootView, id);
      if (editPurchasePrice == null) {
        break missingId;
      }

      id = R.id.edit_remarks;
      TextFields editRemarks = ViewBindings.findChildViewById(rootView, id);
      if (editRemarks == null) {
        break missingId;
      }

      // Should edit_reserved_price be missing, the five views found before it are discarded and
      // the error names edit_reserved_price.
      id = R.id.edit_reserved_price;
      TextFields editReservedPrice = ViewBindings.findChildViewById(rootView, id);
      if (editReservedPrice == null) {
        break missingId;
      }

      id = R.id.edit_start_price;
      TextFields editStartPrice = ViewBindings.findChildViewById(rootView, id);
      if (editStartPrice == null) {
        break missingId;
      }

      id = R.id.edit_title;
      TextFields editTitle = ViewBindings.findChildViewById(rootView, id);
      if (editTitle == null) {
        break missingId;
      }

      id = R.id.spinner_agent_car;
      SpinnerFields spinnerAgentCar = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAgentCar == null) {
        break missingId;
      }

      // As with every lookup here, a view of another class at this id throws ClassCastException at
      // the assignment instead of breaking out.
      id = R.id.spinner_allow_purchase_now;
      SpinnerFields spinnerAllowPurchaseNow = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAllowPurchaseNow == null) {
        break missingId;
      }

      id = R.id.spinner_auction_duration;
      SpinnerFields spinnerAuctionDuration = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAuctionDuration == null) {
        break missingId;
      }

      id = R.id.spinner_auction_type;
      SpinnerFields spinnerAuctionType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAuctionType == null) {
        break missingId;
      }

      // This is the last check; passing it means all twelve views were found.
      id = R.id.spinner_condition;
      SpinnerFields spinnerCondition = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCondition == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root. Any other root type throws ClassCastException here
      // even though all twelve views were found.
      return new ContentUploadAuctionBinding((LinearLayout) rootView, editDateTimeStart,
          editEstDeliveryDate, editPurchasePrice, editRemarks, editReservedPrice, editStartPrice,
          editTitle, spinnerAgentCar, spinnerAllowPurchaseNow, spinnerAuctionDuration,
          spinnerAuctionType, spinnerCondition);
    }
    // getResourceName turns the numeric id into a full resource name, so the message names the
    // view rather than showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
