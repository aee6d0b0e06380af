/*
 * Holds direct references to the views of the item_sell_car_list layout, so callers can reach each
 * child without searching the view tree again. A caller either calls inflate, which inflates the
 * layout and passes its root to bind, or calls bind on a root it already has. bind looks up each
 * required child by id and then either builds the binding or throws, so no partly filled instance
 * is ever created. After that the instance only exposes the root and the public final child
 * fields, and it keeps no other state.
 */
package sg.talbenia.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import sg.talbenia.components.view.font.CustomFont;
import sg.talbenia.components.view.voucher.VoucherView;
import sg.talbenia.seller.R;

/**
 * Implements ViewBinding so that generic code can reach the root through getRoot. Every field is
 * final and is set once in the constructor, so an instance never changes what it points to.
 */
public final class ItemSellCarListBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is kept private and exposed through getRoot, which narrows its
   * type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the ConstraintLayout Barrier, so the view with this id must be that class. Its lookup
   * is the first in bind, so it is the first check that can fail.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * btnAccept, btnHandover, btnPaymentDetails and btnReject each have a matching CustomFont field
   * named with a Tv suffix. Each of these is bound from its own id, so the card and its text are
   * separate views that a caller updates one by one.
   */
  @NonNull
  public final MaterialCardView btnAccept;

  @NonNull
  public final CustomFont btnAcceptTv;

  @NonNull
  public final MaterialCardView btnHandover;

  @NonNull
  public final CustomFont btnHandoverTv;

  @NonNull
  public final MaterialCardView btnPaymentDetails;

  @NonNull
  public final CustomFont btnPaymentDetailsTv;

  @NonNull
  public final MaterialCardView btnReject;

  @NonNull
  public final CustomFont btnRejectTv;

  /**
   * Unlike the four cards above, this card has no field with a Tv suffix. txtViewPayment is bound
   * separately from its own id.
   */
  @NonNull
  public final MaterialCardView btnViewPayment;

  @NonNull
  public final CustomFont carMileage;

  @NonNull
  public final CustomFont carPlate;

  @NonNull
  public final CustomFont carTitle;

  @NonNull
  public final CustomFont changeCarPlate;

  @NonNull
  public final CustomFont checkState;

  @NonNull
  public final CustomFont contentNote;

  /**
   * Typed as plain View, so any view class with this id passes the lookup. The same holds for
   * handoverDivider and secondDivider.
   */
  @NonNull
  public final View dividerTop;

  @NonNull
  public final CustomFont estimatedPrice;

  @NonNull
  public final CustomFont estimatedPriceKey;

  @NonNull
  public final LinearLayout handoverBtnLayout;

  @NonNull
  public final CustomFont handoverDate;

  @NonNull
  public final CustomFont handoverDateKey;

  @NonNull
  public final View handoverDivider;

  /**
   * Typed as TextView rather than CustomFont, so the view with this id only has to be assignable
   * to TextView.
   */
  @NonNull
  public final TextView handoverLayoutSpace;

  @NonNull
  public final CustomFont handoverLocation;

  @NonNull
  public final CustomFont handoverLocationKey;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ConstraintLayout labelLayout;

  @NonNull
  public final LinearLayout layoutBtn;

  @NonNull
  public final MaterialCardView layoutToDetail;

  @NonNull
  public final CustomFont offerPrice;

  @NonNull
  public final CustomFont offerPriceKey;

  @NonNull
  public final CustomFont requestedDate;

  @NonNull
  public final CustomFont requestedDateKey;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final CustomFont targetPrice;

  @NonNull
  public final CustomFont targetPriceKey;

  @NonNull
  public final CustomFont txtViewPayment;

  /**
   * Its id is R.id.voucherView, written without the underscore style of the other ids in this
   * class. A rename in the layout has to keep that exact id or bind throws.
   */
  @NonNull
  public final VoucherView voucherView;

  /**
   * Private, so bind is the only path that creates an instance, and bind passes only views it has
   * already checked for null. Most parameters share a type, so a swapped argument would still
   * compile; the argument order in bind must match this parameter list one to one.
   */
  private ItemSellCarListBinding(@NonNull RelativeLayout rootView, @NonNull Barrier barrier,
      @NonNull MaterialCardView btnAccept, @NonNull CustomFont btnAcceptTv,
      @NonNull MaterialCardView btnHandover, @NonNull CustomFont btnHandoverTv,
      @NonNull MaterialCardView btnPaymentDetails, @NonNull CustomFont btnPaymentDetailsTv,
      @NonNull MaterialCardView btnReject, @NonNull CustomFont btnRejectTv,
      @NonNull MaterialCardView btnViewPayment, @NonNull CustomFont carMileage,
      @NonNull CustomFont carPlate, @NonNull CustomFont carTitle,
      @NonNull CustomFont changeCarPlate, @NonNull CustomFont checkState,
      @NonNull CustomFont contentNote, @NonNull View dividerTop,
      @NonNull CustomFont estimatedPrice, @NonNull CustomFont estimatedPriceKey,
      @NonNull LinearLayout handoverBtnLayout, @NonNull CustomFont handoverDate,
      @NonNull CustomFont handoverDateKey, @NonNull View handoverDivider,
      @NonNull TextView handoverLayoutSpace, @NonNull CustomFont handoverLocation,
      @NonNull CustomFont handoverLocationKey, @NonNull ImageView ivArrow,
      @NonNull ConstraintLayout labelLayout, @NonNull LinearLayout layoutBtn,
      @NonNull MaterialCardView layoutToDetail, @NonNull CustomFont offerPrice,
      @NonNull CustomFont offerPriceKey, @NonNull CustomFont requestedDate,
      @NonNull CustomFont requestedDateKey, @NonNull View secondDivider,
      @NonNull LinearLayout tagLayout, @NonNull CustomFont targetPrice,
      @NonNull CustomFont targetPriceKey, @NonNull CustomFont txtViewPayment,
      @NonNull VoucherView voucherView) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnAccept = btnAccept;
    this.btnAcceptTv = btnAcceptTv;
    this.btnHandover = btnHandover;
    this.btnHandoverTv = btnHandoverTv;
    this.btnPaymentDetails = btnPaymentDetails;
    this.btnPaymentDetailsTv = btnPaymentDetailsTv;
    this.btnReject = btnReject;
    this.btnRejectTv = btnRejectTv;
    this.btnViewPayment = btnViewPayment;
    this.carMileage = carMileage;
    this.carPlate = carPlate;
    this.carTitle = carTitle;
    this.changeCarPlate = changeCarPlate;
    this.checkState = checkState;
    this.contentNote = contentNote;
    this.dividerTop = dividerTop;
    this.estimatedPrice = estimatedPrice;
    this.estimatedPriceKey = estimatedPriceKey;
    this.handoverBtnLayout = handoverBtnLayout;
    this.handoverDate = handoverDate;
    this.handoverDateKey = handoverDateKey;
    this.handoverDivider = handoverDivider;
    this.handoverLayoutSpace = handoverLayoutSpace;
    this.handoverLocation = handoverLocation;
    this.handoverLocationKey = handoverLocationKey;
    this.ivArrow = ivArrow;
    this.labelLayout = labelLayout;
    this.layoutBtn = layoutBtn;
    this.layoutToDetail = layoutToDetail;
    this.offerPrice = offerPrice;
    this.offerPriceKey = offerPriceKey;
    this.requestedDate = requestedDate;
    this.requestedDateKey = requestedDateKey;
    this.secondDivider = secondDivider;
    this.tagLayout = tagLayout;
    this.targetPrice = targetPrice;
    this.targetPriceKey = targetPriceKey;
    this.txtViewPayment = txtViewPayment;
    this.voucherView = voucherView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSellCarListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSellCarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sell_car_list, parent, false);
    // Attaches by hand after inflation. If attachToParent is true and parent is null, addView is
    // called on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSellCarListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Every successful path returns from inside this labeled block. Reaching the code after it
    // means a lookup broke out, and id still holds the id that failed.
    missingId: {
      id = R.id.barrier;
      // findChildViewById searches the views below rootView. Assigning its generic result to the
      // Barrier local adds a cast, so a view with this id but another class throws
      // ClassCastException instead of breaking out.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btn_accept;
      MaterialCardView btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btn_accept_tv;
      CustomFont btnAcceptTv = ViewBindings.findChildViewById(rootView, id);
      if (btnAcceptTv == null) {
        break missingId;
      }

      id = R.id.btn_handover;
      MaterialCardView btnHandover = ViewBindings.findChildViewById(rootView, id);
      if (btnHandover == null) {
        break missingId;
      }

      id = R.id.btn_handover_tv;
      CustomFont btnHandoverTv = ViewBindings.findChildViewById(rootView, id);
      if (btnHandoverTv == null) {
        break missingId;
      }

      id = R.id.btn_payment_details;
      MaterialCardView btnPaymentDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnPaymentDetails == null) {
        break missingId;
      }

      id = R.id.btn_payment_details_tv;
      CustomFont btnPaymentDetailsTv = ViewBindings.findChildViewById(rootView, id);
      if (btnPaymentDetailsTv == null) {
        break missingId;
      }

      id = R.id.btn_reject;
      MaterialCardView btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.btn_reject_tv;
      CustomFont btnRejectTv = ViewBindings.findChildViewById(rootView, id);
      if (btnRejectTv == null) {
        break missingId;
      }

      id = R.id.btn_view_payment;
      MaterialCardView btnViewPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnViewPayment == null) {
        break missingId;
      }

      id = R.id.car_mileage;
      CustomFont carMileage = ViewBindings.findChildViewById(rootView, id);
      if (carMileage == null) {
        break missingId;
      }

      id = R.id.car_plate;
      CustomFont carPlate = ViewBindings.findChildViewById(rootView, id);
      if (carPlate == null) {
        break missingId;
      }

      id = R.id.car_title;
      CustomFont carTitle = ViewBindings.findChildViewById(rootView, id);
      if (carTitle == null) {
        break missingId;
      }

      id = R.id.change_car_plate;
      CustomFont changeCarPlate = ViewBindings.findChildViewById(rootView, id);
      if (changeCarPlate == null) {
        break missingId;
      }

      id = R.id.check_state;
      CustomFont checkState = ViewBindings.findChildViewById(rootView, id);
      if (checkState == null) {
        break missingId;
      }

      id = R.id.content_note;
      CustomFont contentNote = ViewBindings.findChildViewById(rootView, id);
      if (contentNote == null) {
        break missingId;
      }

      id = R.id.divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.estimated_price;
      CustomFont estimatedPrice = ViewBindings.findChildViewById(rootView, id);
      if (estimatedPrice == null) {
        break missingId;
      }

      id = R.id.estimated_price_key;
      CustomFont estimatedPriceKey = ViewBindings.findChildViewById(rootView, id);
      if (estimatedPriceKey == null) {
        break missingId;
      }

      id = R.id.handover_btn_layout;
      LinearLayout handoverBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (handoverBtnLayout == null) {
        break missingId;
      }

      id = R.id.handover_date;
      CustomFont handoverDate = ViewBindings.findChildViewById(rootView, id);
      if (handoverDate == null) {
        break missingId;
      }

      id = R.id.handover_date_key;
      CustomFont handoverDateKey = ViewBindings.findChildViewById(rootView, id);
      if (handoverDateKey == null) {
        break missingId;
      }

      id = R.id.handover_divider;
      View handoverDivider = ViewBindings.findChildViewById(rootView, id);
      if (handoverDivider == null) {
        break missingId;
      }

      id = R.id.handover_layout_space;
      TextView handoverLayoutSpace = ViewBindings.findChildViewById(rootView, id);
      if (handoverLayoutSpace == null) {
        break missingId;
      }

      id = R.id.handover_location;
      CustomFont handoverLocation = ViewBindings.findChildViewById(rootView, id);
      if (handoverLocation == null) {
        break missingId;
      }

      id = R.id.handover_location_key;
      CustomFont handoverLocationKey = ViewBindings.findChildViewById(rootView, id);
      if (handoverLocationKey == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.label_layout;
      ConstraintLayout labelLayout = ViewBindings.findChildViewById(rootView, id);
      if (labelLayout == null) {
        break missingId;
      }

      id = R.id.layout_btn;
      LinearLayout layoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtn == null) {
        break missingId;
      }

      id = R.id.layout_to_detail;
      MaterialCardView layoutToDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutToDetail == null) {
        break missingId;
      }

      id = R.id.offer_price;
      CustomFont offerPrice = ViewBindings.findChildViewById(rootView, id);
      if (offerPrice == null) {
        break missingId;
      }

      id = R.id.offer_price_key;
      CustomFont offerPriceKey = ViewBindings.findChildViewById(rootView, id);
      if (offerPriceKey == null) {
        break missingId;
      }

      id = R.id.requested_date;
      CustomFont requestedDate = ViewBindings.findChildViewById(rootView, id);
      if (requestedDate == null) {
        break missingId;
      }

      id = R.id.requested_date_key;
      CustomFont requestedDateKey = ViewBindings.findChildViewById(rootView, id);
      if (requestedDateKey == null) {
        break missingId;
      }

      id = R.id.second_divider;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      id = R.id.tag_layout;
      LinearLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.target_price;
      CustomFont targetPrice = ViewBindings.findChildViewById(rootView, id);
      if (targetPrice == null) {
        break missingId;
      }

      id = R.id.target_price_key;
      CustomFont targetPriceKey = ViewBindings.findChildViewById(rootView, id);
      if (targetPriceKey == null) {
        break missingId;
      }

      id = R.id.txt_view_payment;
      CustomFont txtViewPayment = ViewBindings.findChildViewById(rootView, id);
      if (txtViewPayment == null) {
        break missingId;
      }

      id = R.id.voucherView;
      VoucherView voucherView = ViewBindings.findChildViewById(rootView, id);
      if (voucherView == null) {
        break missingId;
      }

      // The root cast runs only after every lookup has succeeded. A root that has all the ids but
      // is not a RelativeLayout therefore fails with ClassCastException, not with the missing-view
      // error.
      return new ItemSellCarListBinding((RelativeLayout) rootView, barrier, btnAccept, btnAcceptTv,
          btnHandover, btnHandoverTv, btnPaymentDetails, btnPaymentDetailsTv, btnReject,
          btnRejectTv, btnViewPayment, carMileage, carPlate, carTitle, changeCarPlate, checkState,
          contentNote, dividerTop, estimatedPrice, estimatedPriceKey, handoverBtnLayout,
          handoverDate, handoverDateKey, handoverDivider, handoverLayoutSpace, handoverLocation,
          handoverLocationKey, ivArrow, labelLayout, layoutBtn, layoutToDetail, offerPrice,
          offerPriceKey, requestedDate, requestedDateKey, secondDivider, tagLayout, targetPrice,
          targetPriceKey, txtViewPayment, voucherView);
    }
    // getResourceName returns the full package:type/entry form. For example, if check_state is the
    // first view missing, the message ends in <package>:id/check_state.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means that callers of inflate and bind never receive a
    // binding with an absent child.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
