/*
 * Holds typed references to the views of the detail_thailand_bottom_floating_layout layout: a
 * RelativeLayout root plus twenty-one views found under it by id. Callers either inflate the
 * layout through one of the two inflate methods, both of which end in bind, or call bind on a view
 * tree they already have. bind looks up each id in a fixed order and passes all results to the
 * private constructor. An instance therefore exists only when every required view was found;
 * otherwise bind throws and returns no binding.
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
import sg.talbenia.dealers.custom.ResizableCallButtonVertical_;
import sg.talbenia.dealers.custom.TextViewWithImages;
import sg.talbenia.dealers.custom.font.CustomFont;

/**
 * Every field is final and assigned once in the constructor, so a binding always points at the
 * same view objects for its whole life.
 */
public final class DetailThailandBottomFloatingLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the same RelativeLayout that bind
   * received.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout iconLayout;

  @NonNull
  public final CustomFont noPurchasePrompt;

  @NonNull
  public final CustomFont priorityPurchaseNum;

  @NonNull
  public final CustomFont thBidAuctionBtn;

  @NonNull
  public final LinearLayout thBiddingBottomLayout;

  @NonNull
  public final LinearLayout thBiddingBottomRightLayout;

  @NonNull
  public final ResizableCallButtonVertical_ thBiddingCallBtn;

  @NonNull
  public final LinearLayout thCountdownLayout;

  @NonNull
  public final TextViewWithImages thCountdownTimer;

  /**
   * Typed as plain View, so bind accepts any view class under this id without a cast; the same
   * holds for thDividerRight.
   */
  @NonNull
  public final View thDividerLeft;

  @NonNull
  public final View thDividerRight;

  @NonNull
  public final ResizableCallButtonVertical_ thPriorityCallBtn;

  @NonNull
  public final ImageView thPriorityIcon;

  @NonNull
  public final RelativeLayout thPriorityPurchaseBtn;

  @NonNull
  public final LinearLayout thPriorityPurchaseLayout;

  @NonNull
  public final CustomFont thPriorityPurchaseName;

  @NonNull
  public final CustomFont thPriorityPurchasePrice;

  @NonNull
  public final CustomFont thStatus;

  @NonNull
  public final CustomFont thTagYou;

  @NonNull
  public final CustomFont thUserHighestBid;

  @NonNull
  public final LinearLayout thUserHighestBidLayout;

  private DetailThailandBottomFloatingLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout iconLayout, @NonNull CustomFont noPurchasePrompt,
      @NonNull CustomFont priorityPurchaseNum, @NonNull CustomFont thBidAuctionBtn,
      @NonNull LinearLayout thBiddingBottomLayout,
      @NonNull LinearLayout thBiddingBottomRightLayout,
      @NonNull ResizableCallButtonVertical_ thBiddingCallBtn,
      @NonNull LinearLayout thCountdownLayout, @NonNull TextViewWithImages thCountdownTimer,
      @NonNull View thDividerLeft, @NonNull View thDividerRight,
      @NonNull ResizableCallButtonVertical_ thPriorityCallBtn, @NonNull ImageView thPriorityIcon,
      @NonNull RelativeLayout thPriorityPurchaseBtn, 
      @NonNull LinearLayout thPriorityPurchaseLayout,
      @NonNull CustomFont thPriorityPurchaseName, @NonNull CustomFont thPriorityPurchasePrice,
      @NonNull CustomFont thStatus, @NonNull CustomFont thTagYou, @NonNull CustomFont thUserHighestBid,
      @NonNull LinearLayout thUserHighestBidLayout) {
    this.rootView = rootView;
    this.iconLayout = iconLayout;
    this.noPurchasePrompt = noPurchasePrompt;
    this.priorityPurchaseNum = priorityPurchaseNum;
    this.thBidAuctionBtn = thBidAuctionBtn;
    this.thBiddingBottomLayout = thBiddingBottomLayout;
    this.thBiddingBottomRightLayout = thBiddingBottomRightLayout;
    this.thBiddingCallBtn = thBiddingCallBtn;
    this.thCountdownLayout = thCountdownLayout;
    this.thCountdownTimer = thCountdownTimer;
    this.thDividerLeft = thDividerLeft;
    this.thDividerRight = thDividerRight;
    this.thPriorityCallBtn = thPriorityCallBtn;
    this.thPriorityIcon = thPriorityIcon;
    this.thPriorityPurchaseBtn = thPriorityPurchaseBtn;
    this.thPriorityPurchaseLayout = thPriorityPurchaseLayout;
    this.thPriorityPurchaseName = thPriorityPurchaseName;
    this.thPriorityPurchasePrice = thPriorityPurchasePrice;
    this.thStatus = thStatus;
    this.thTagYou = thTagYou;
    this.thUserHighestBid = thUserHighestBid;
    this.thUserHighestBidLayout = thUserHighestBidLayout;
  }

  /**
   * Narrows the ViewBinding return type from View to RelativeLayout, so callers can use
   * RelativeLayout methods on the root without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so LayoutInflater builds no LayoutParams for the root, and the caller
   * must attach the returned root itself.
   */
  @NonNull
  public static DetailThailandBottomFloatingLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailThailandBottomFloatingLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutInflater can build LayoutParams suited to that parent type,
    // but attachToRoot stays false so the returned view is the layout root rather than the parent,
    // which is the view bind needs.
    View root = inflater.inflate(R.layout.detail_thailand_bottom_floating_layout, parent, false);
    // Attaching is done here by hand after inflation; attachToParent set to true needs a non-null
    // parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every required view under rootView and builds the binding; it can also be used on a
   * tree inflated elsewhere, as long as the tree has all twenty-one ids.
   */
  @NonNull
  public static DetailThailandBottomFloatingLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any break leaves this labeled block before the constructor is reached, with id still holding
    // the lookup that failed. For example, if th_status is absent, the first seventeen lookups
    // succeed, the eighteenth sets id to R.id.th_status and breaks, and the error names that id.
    missingId: {
      // The order of these lookups decides which id is reported: when several views are missing,
      // only the first in this sequence appears in the message.
      id = R.id.icon_layout;
      // Each cast throws ClassCastException rather than breaking if a view exists under the id but
      // is of another class.
      LinearLayout iconLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.no_purchase_prompt;
      CustomFont noPurchasePrompt = (CustomFont) ViewBindings.findChildViewById(rootView, id);
      if (noPurchasePrompt == null) {
        break missingId;
      }

      id = R.id.priority_purchase_num;
      CustomFont priorityPurchaseNum = (CustomFont) ViewBindings.findChildViewById(rootView, id);
      if (priorityPurchaseNum == null) {
        break missingId;
      }

      id = R.id.th_bid_auction_btn;
      CustomFont thBidAuctionBtn = (CustomFont) ViewBindings.findChildViewById(rootView, id);
      if (thBidAuctionBtn == null) {
        break missingId;
      }

      id = R.id.th_bidding_bottom_layout;
      LinearLayout thBiddingBottomLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (thBiddingBottomLayout == null) {
        break missingId;
      }

      id = R.id.th_bidding_bottom_right_layout;
      LinearLayout thBiddingBottomRightLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (thBiddingBottomRightLayout == null) {
        break missingId;
      }

      id = R.id.th_bidding_call_btn;
      ResizableCallButtonVertical_ thBiddingCallBtn = (ResizableCallButtonVertical_) ViewBindings.findChildViewById(rootView, id);
      if (thBiddingCallBtn == null) {
        break missingId;
      }

      id = R.id.th_countdown_layout;
      LinearLayout thCountdownLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (thCountdownLayout == null) {
        break missingId;
      }

      id = R.id.th_countdown_timer;
      TextViewWithImages thCountdownTimer = (TextViewWithImages) ViewBindings.findChildViewById(rootView, id);
      if (thCountdownTimer == null) {
        break missingId;
      }

      id = R.id.th_divider_left;
      View thDividerLeft = ViewBindings.findChildViewById(rootView, id);
      if (thDividerLeft == null) {
        break missingId;
      }

      id = R.id.th_divider_right;
      View thDividerRight = ViewBindings.findChildViewById(rootView, id);
      if (thDividerRight == null) {
        break missingId;
      }

      id = R.id.th_priority_call_btn;
      ResizableCallButtonVertical_ thPriorityCallBtn = (ResizableCallButtonVertical_) ViewBindings.findChildViewById(rootView, id);
      if (thPriorityCallBtn == null) {
        break missingId;
      }

      id = R.id.th_priority_icon;
      ImageView thPriorityIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (thPriorityIcon == null) {
        break missingId;
      }

      id = R.id.th_priority_purchase_btn;
      RelativeLayout thPriorityPurchaseBtn = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (thPriorityPurchaseBtn == null) {
        break missingId;
      }

      id = R.id.th_priority_purchase_layout;
      LinearLayout thPriorityPurchaseLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (thPriorityPurchaseLayout == null) {
        break missingId;
      }

      id = R.id.th_priority_purchase_name;
      CustomFont thPriorityPurchaseName = (CustomFont) ViewBindings.findChildViewById(rootView, id);
      if (thPriorityPurchaseName == null) {
        break missingId;
      }

      id = R.id.th_priority_purchase_price;
      CustomFont thPriorityPurchasePrice = (CustomFont) ViewBindings.findChildViewById(rootView, id);
      if (thPriorityPurchasePrice == null) {
        break missingId;
      }

      id = R.id.th_status;
      CustomFont thStatus = (CustomFont) ViewBindings.findChildViewById(rootView, id);
      if (thStatus == null) {
        break missingId;
      }

      id = R.id.th_tag_you;
      CustomFont thTagYou = (CustomFont) ViewBindings.findChildViewById(rootView, id);
      if (thTagYou == null) {
        break missingId;
      }

      id = R.id.th_user_highest_bid;
      CustomFont thUserHighestBid = (CustomFont) ViewBindings.findChildViewById(rootView, id);
      if (thUserHighestBid == null) {
        break missingId;
      }

      id = R.id.th_user_highest_bid_layout;
      LinearLayout thUserHighestBidLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (thUserHighestBidLayout == null) {
        break missingId;
      }

      // The root cast is checked only after all children are found, so a layout whose root is not
      // a RelativeLayout fails here with ClassCastException.
      return new DetailThailandBottomFloatingLayoutBinding((RelativeLayout) rootView, iconLayout,
          noPurchasePrompt, priorityPurchaseNum, thBidAuctionBtn, thBiddingBottomLayout,
          thBiddingBottomRightLayout, thBiddingCallBtn, thCountdownLayout, thCountdownTimer,
          thDividerLeft, thDividerRight, thPriorityCallBtn, thPriorityIcon, thPriorityPurchaseBtn,
          thPriorityPurchaseLayout, thPriorityPurchaseName, thPriorityPurchasePrice, thStatus,
          thTagYou, thUserHighestBid, thUserHighestBidLayout);
    }
    // Reached only through a break; getResourceName turns the numeric id into its readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so code that wants to handle an incomplete layout has to
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
