/*
 * Wraps one inflated item_lead_auction view tree and keeps typed references to its root and
 * twenty-six child views, so callers can read and set them without repeated ID lookups. Both
 * inflate overloads inflate the layout and pass the root to bind. bind looks up every child, fails
 * fast if any is absent, and only then calls the private constructor. An instance therefore exists
 * only when every field has been found, which is why each one is marked non-null.
 */
package sg.talbenia.seller.databinding;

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

import com.google.android.material.card.MaterialCardView;

import sg.talbenia.components.view.font.CustomFont;
import sg.talbenia.seller.R;

public final class ItemLeadAuctionBinding implements ViewBinding {
  /**
   * The inflated top-level view. It is private because getRoot exposes it through the ViewBinding
   * contract with the more specific RelativeLayout return type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is set once in the constructor and never reassigned, so a binding always
   * points at the views of the tree it was built from. A different root needs a new bind call.
   */
  @NonNull
  public final CustomFont auctionHeldTv;

  @NonNull
  public final CustomFont biddersTv;

  @NonNull
  public final CustomFont bidsTv;

  @NonNull
  public final MaterialCardView btnAccept;

  @NonNull
  public final CustomFont btnAcceptTv;

  @NonNull
  public final MaterialCardView btnReject;

  @NonNull
  public final CustomFont btnRejectTv;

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

  @NonNull
  public final ImageView dot1;

  @NonNull
  public final ImageView dot2;

  @NonNull
  public final CustomFont extendTimeFlag;

  @NonNull
  public final CustomFont followerTv;

  @NonNull
  public final ImageView icBids;

  @NonNull
  public final ImageView icFollow;

  @NonNull
  public final ImageView icUsers;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout layoutBtn;

  @NonNull
  public final MaterialCardView layoutToDetail;

  @NonNull
  public final CustomFont priceTitle;

  @NonNull
  public final CustomFont priceValue;

  @NonNull
  public final CustomFont timeTitle;

  @NonNull
  public final CustomFont timeValue;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * none of these arguments is null. The parameters follow the same order as the lookups in bind.
   */
  private ItemLeadAuctionBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFont auctionHeldTv, @NonNull CustomFont biddersTv,
      @NonNull CustomFont bidsTv, @NonNull MaterialCardView btnAccept,
      @NonNull CustomFont btnAcceptTv, @NonNull MaterialCardView btnReject,
      @NonNull CustomFont btnRejectTv, @NonNull CustomFont carPlate, @NonNull CustomFont carTitle,
      @NonNull CustomFont changeCarPlate, @NonNull CustomFont checkState,
      @NonNull CustomFont contentNote, @NonNull ImageView dot1, @NonNull ImageView dot2,
      @NonNull CustomFont extendTimeFlag, @NonNull CustomFont followerTv,
      @NonNull ImageView icBids, @NonNull ImageView icFollow, @NonNull ImageView icUsers,
      @NonNull ImageView ivArrow, @NonNull LinearLayout layoutBtn,
      @NonNull MaterialCardView layoutToDetail, @NonNull CustomFont priceTitle,
      @NonNull CustomFont priceValue, @NonNull CustomFont timeTitle, @NonNull CustomFont timeValue) {
    this.rootView = rootView;
    this.auctionHeldTv = auctionHeldTv;
    this.biddersTv = biddersTv;
    this.bidsTv = bidsTv;
    this.btnAccept = btnAccept;
    this.btnAcceptTv = btnAcceptTv;
    this.btnReject = btnReject;
    this.btnRejectTv = btnRejectTv;
    this.carPlate = carPlate;
    this.carTitle = carTitle;
    this.changeCarPlate = changeCarPlate;
    this.checkState = checkState;
    this.contentNote = contentNote;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.extendTimeFlag = extendTimeFlag;
    this.followerTv = followerTv;
    this.icBids = icBids;
    this.icFollow = icFollow;
    this.icUsers = icUsers;
    this.ivArrow = ivArrow;
    this.layoutBtn = layoutBtn;
    this.layoutToDetail = layoutToDetail;
    this.priceTitle = priceTitle;
    this.priceValue = priceValue;
    this.timeTitle = timeTitle;
    this.timeValue = timeValue;
  }

  /**
   * Returns the exact view that bind received, narrowed to RelativeLayout. This is the view to
   * attach or display.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not turned into LayoutParams for
   * any container. Use the three-argument form when a parent is known.
   */
  @NonNull
  public static ItemLeadAuctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView
   * directly.
   */
  @NonNull
  public static ItemLeadAuctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachRoot is false even when attaching, so inflate returns the item root rather than
    // parent. Passing parent still lets LayoutParams be generated from the root's layout
    // attributes.
    View root = inflater.inflate(R.layout.item_lead_auction, parent, false);
    if (attachToParent) {
      // Attaching is done by hand here so that bind below always receives the item's own root.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also bind a view inflated elsewhere. The view must be a RelativeLayout that contains every
   * ID looked up below, or this throws.
   */
  @NonNull
  public static ItemLeadAuctionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its ID.
    int id;
    // The block ends in a return, so control never falls off its end. Code after the block runs
    // only when a break fires, and id then holds the ID that was not found.
    missingId: {
      // Lookups run in the same order as the constructor parameters. When several views are
      // missing, only the first in this order is reported: if car_title and time_value are both
      // absent, the message names car_title.
      id = R.id.auction_held_tv;
      CustomFont auctionHeldTv = ViewBindings.findChildViewById(rootView, id);
      if (auctionHeldTv == null) {
        break missingId;
      }

      id = R.id.bidders_tv;
      CustomFont biddersTv = ViewBindings.findChildViewById(rootView, id);
      if (biddersTv == null) {
        break missingId;
      }

      id = R.id.bids_tv;
      CustomFont bidsTv = ViewBindings.findChildViewById(rootView, id);
      if (bidsTv == null) {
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

      id = R.id.dot1;
      ImageView dot1 = ViewBindings.findChildViewById(rootView, id);
      if (dot1 == null) {
        break missingId;
      }

      id = R.id.dot2;
      ImageView dot2 = ViewBindings.findChildViewById(rootView, id);
      if (dot2 == null) {
        break missingId;
      }

      id = R.id.extend_time_flag;
      CustomFont extendTimeFlag = ViewBindings.findChildViewById(rootView, id);
      if (extendTimeFlag == null) {
        break missingId;
      }

      id = R.id.follower_tv;
      CustomFont followerTv = ViewBindings.findChildViewById(rootView, id);
      if (followerTv == null) {
        break missingId;
      }

      id = R.id.ic_bids;
      ImageView icBids = ViewBindings.findChildViewById(rootView, id);
      if (icBids == null) {
        break missingId;
      }

      id = R.id.ic_follow;
      ImageView icFollow = ViewBindings.findChildViewById(rootView, id);
      if (icFollow == null) {
        break missingId;
      }

      id = R.id.ic_users;
      ImageView icUsers = ViewBindings.findChildViewById(rootView, id);
      if (icUsers == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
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

      id = R.id.price_title;
      CustomFont priceTitle = ViewBindings.findChildViewById(rootView, id);
      if (priceTitle == null) {
        break missingId;
      }

      id = R.id.price_value;
      CustomFont priceValue = ViewBindings.findChildViewById(rootView, id);
      if (priceValue == null) {
        break missingId;
      }

      id = R.id.time_title;
      CustomFont timeTitle = ViewBindings.findChildViewById(rootView, id);
      if (timeTitle == null) {
        break missingId;
      }

      id = R.id.time_value;
      CustomFont timeValue = ViewBindings.findChildViewById(rootView, id);
      if (timeValue == null) {
        break missingId;
      }

      // The cast is checked only at runtime. A root of any other type throws ClassCastException
      // here, after all the child lookups have passed.
      return new ItemLeadAuctionBinding((RelativeLayout) rootView, auctionHeldTv, biddersTv,
          bidsTv, btnAccept, btnAcceptTv, btnReject, btnRejectTv, carPlate, carTitle,
          changeCarPlate, checkState, contentNote, dot1, dot2, extendTimeFlag, followerTv, icBids,
          icFollow, icUsers, ivArrow, layoutBtn, layoutToDetail, priceTitle, priceValue, timeTitle,
          timeValue);
    }
    // Turns the numeric ID back into its resource name, in package:type/entry form. For example, a
    // failure at btn_reject gives a message ending in id/btn_reject, which is easier to trace than
    // the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws rather than returning null, which keeps the @NonNull return type honest.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
