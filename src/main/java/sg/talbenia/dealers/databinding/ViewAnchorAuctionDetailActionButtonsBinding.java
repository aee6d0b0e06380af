/*
 * Binds the view_anchor_auction_detail_action_buttons layout, a RelativeLayout root with
 * twenty-five required descendants, to typed public fields. These include the bid and purchase
 * buttons, three ResizableCallButton views, a countdown TextViewWithImages and the highest-bid and
 * priority-purchase rows. Each inflate method inflates the layout and then calls bind. bind looks
 * up every id in a fixed order and builds the instance only when all of them are found; otherwise
 * it stops at the first missing one and throws. Once built, the binding holds no state beyond
 * these final references, so the same views are returned for as long as the instance is kept.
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
import sg.talbenia.dealers.custom.ResizableCallButton;
import sg.talbenia.dealers.custom.ResizableCallButtonVertical_;
import sg.talbenia.dealers.custom.TextViewWithImages;
import sg.talbenia.dealers.custom.font.CustomFont;

public final class ViewAnchorAuctionDetailActionButtonsBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object that was passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout arrangeCallLayout;

  @NonNull
  public final LinearLayout arrangeMeetupLayout;

  @NonNull
  public final CustomFont bidAuctionBtn;

  @NonNull
  public final CustomFont btnArrangeMeetup;

  @NonNull
  public final ResizableCallButton callBtn;

  /**
   * Although the name ends in Layout, the view at call_btn_layout must be a ResizableCallButton,
   * or bind throws ClassCastException when it assigns the lookup result.
   */
  @NonNull
  public final ResizableCallButton callBtnLayout;

  @NonNull
  public final ResizableCallButton callSellerBtn;

  @NonNull
  public final LinearLayout countdownLayout;

  @NonNull
  public final TextViewWithImages countdownTimer;

  /**
   * The three divider fields are typed as plain View, so any view class at those ids passes bind.
   */
  @NonNull
  public final View dividerLayout;

  @NonNull
  public final View dividerLeft;

  @NonNull
  public final View dividerRight;

  @NonNull
  public final LinearLayout floatingActionsBottomLayout;

  @NonNull
  public final LinearLayout floatingActionsRightLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout priorityPurchaseLayout;

  @NonNull
  public final CustomFont priorityPurchaseName;

  @NonNull
  public final CustomFont priorityPurchaseNum;

  @NonNull
  public final CustomFont priorityPurchasePrice;

  @NonNull
  public final CustomFont purchaseNowBtn;

  @NonNull
  public final CustomFont status;

  @NonNull
  public final CustomFont tagYou;

  /**
   * Typed ResizableCallButtonVertical_, unlike the three call buttons above, so the view at
   * telepon_btn must be of that class.
   */
  @NonNull
  public final ResizableCallButtonVertical_ teleponBtn;

  @NonNull
  public final CustomFont userHighestBid;

  @NonNull
  public final LinearLayout userHighestBidLayout;

  /**
   * Private, so bind is the only way to get an instance. Because bind checks every argument for
   * null first, all twenty-five fields are non-null.
   */
  private ViewAnchorAuctionDetailActionButtonsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout arrangeCallLayout, @NonNull LinearLayout arrangeMeetupLayout,
      @NonNull CustomFont bidAuctionBtn, @NonNull CustomFont btnArrangeMeetup,
      @NonNull ResizableCallButton callBtn, @NonNull ResizableCallButton callBtnLayout,
      @NonNull ResizableCallButton callSellerBtn, @NonNull LinearLayout countdownLayout,
      @NonNull TextViewWithImages countdownTimer, @NonNull View dividerLayout,
      @NonNull View dividerLeft, @NonNull View dividerRight,
      @NonNull LinearLayout floatingActionsBottomLayout,
      @NonNull LinearLayout floatingActionsRightLayout, @NonNull ImageView image,
      @NonNull LinearLayout priorityPurchaseLayout, @NonNull CustomFont priorityPurchaseName,
      @NonNull CustomFont priorityPurchaseNum, @NonNull CustomFont priorityPurchasePrice,
      @NonNull CustomFont purchaseNowBtn, @NonNull CustomFont status, @NonNull CustomFont tagYou,
      @NonNull ResizableCallButtonVertical_ teleponBtn, @NonNull CustomFont userHighestBid,
      @NonNull LinearLayout userHighestBidLayout) {
    this.rootView = rootView;
    this.arrangeCallLayout = arrangeCallLayout;
    this.arrangeMeetupLayout = arrangeMeetupLayout;
    this.bidAuctionBtn = bidAuctionBtn;
    this.btnArrangeMeetup = btnArrangeMeetup;
    this.callBtn = callBtn;
    this.callBtnLayout = callBtnLayout;
    this.callSellerBtn = callSellerBtn;
    this.countdownLayout = countdownLayout;
    this.countdownTimer = countdownTimer;
    this.dividerLayout = dividerLayout;
    this.dividerLeft = dividerLeft;
    this.dividerRight = dividerRight;
    this.floatingActionsBottomLayout = floatingActionsBottomLayout;
    this.floatingActionsRightLayout = floatingActionsRightLayout;
    this.image = image;
    this.priorityPurchaseLayout = priorityPurchaseLayout;
    this.priorityPurchaseName = priorityPurchaseName;
    this.priorityPurchaseNum = priorityPurchaseNum;
    this.priorityPurchasePrice = priorityPurchasePrice;
    this.purchaseNowBtn = purchaseNowBtn;
    this.status = status;
    this.tagYou = tagYou;
    this.teleponBtn = teleponBtn;
    this.userHighestBid = userHighestBid;
    this.userHighestBidLayout = userHighestBidLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAnchorAuctionDetailActionButtonsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and false, so the root is neither
    // attached nor given layout params by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAnchorAuctionDetailActionButtonsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root the parent's layout params while
    // inflate still returns the root itself. Attaching is then done by hand below, which requires
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_anchor_auction_detail_action_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so when a required view is missing, the root has already been
    // added to parent before the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ViewAnchorAuctionDetailActionButtonsBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the message code after it can read the id of the failed
    // lookup.
    int id;
    // Each step assigns id before the lookup, so a break leaves id pointing at the view that was
    // not found.
    missingId: {
      id = R.id.arrange_call_layout;
      // findChildViewById searches the descendants of rootView, not rootView itself. A view of a
      // different class at an id makes the typed assignment throw ClassCastException instead of
      // taking the null branch.
      LinearLayout arrangeCallLayout = ViewBindings.findChildViewById(rootView, id);
      if (arrangeCallLayout == null) {
        break missingId;
      }

      id = R.id.arrange_meetup_layout;
      LinearLayout arrangeMeetupLayout = ViewBindings.findChildViewById(rootView, id);
      if (arrangeMeetupLayout == null) {
        break missingId;
      }

      id = R.id.bid_auction_btn;
      CustomFont bidAuctionBtn = ViewBindings.findChildViewById(rootView, id);
      if (bidAuctionBtn == null) {
        break missingId;
      }

      id = R.id.btn_arrange_meetup;
      CustomFont btnArrangeMeetup = ViewBindings.findChildViewById(rootView, id);
      if (btnArrangeMeetup == null) {
        break missingId;
      }

      // The three ResizableCallButton lookups, call_btn, call_btn_layout and call_seller_btn, are
      // separate ids, and all three must be present.
      id = R.id.call_btn;
      ResizableCallButton callBtn = ViewBindings.findChildViewById(rootView, id);
      if (callBtn == null) {
        break missingId;
      }

      id = R.id.call_btn_layout;
      ResizableCallButton callBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (callBtnLayout == null) {
        break missingId;
      }

      id = R.id.call_seller_btn;
      ResizableCallButton callSellerBtn = ViewBindings.findChildViewById(rootView, id);
      if (callSellerBtn == null) {
        break missingId;
      }

      id = R.id.countdown_layout;
      LinearLayout countdownLayout = ViewBindings.findChildViewById(rootView, id);
      if (countdownLayout == null) {
        break missingId;
      }

      id = R.id.countdown_timer;
      TextViewWithImages countdownTimer = ViewBindings.findChildViewById(rootView, id);
      if (countdownTimer == null) {
        break missingId;
      }

      // For the dividers only existence is checked, since any View subclass satisfies the declared
      // type.
      id = R.id.divider_layout;
      View dividerLayout = ViewBindings.findChildViewById(rootView, id);
      if (dividerLayout == null) {
        break missingId;
      }

      id = R.id.divider_left;
      View dividerLeft = ViewBindings.findChildViewById(rootView, id);
      if (dividerLeft == null) {
        break missingId;
      }

      id = R.id.divider_right;
      View dividerRight = ViewBindings.findChildViewById(rootView, id);
      if (dividerRight == null) {
        break missingId;
      }

      id = R.id.floating_actions_bottom_layout;
      LinearLayout floatingActionsBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionsBottomLayout == null) {
        break missingId;
      }

      id = R.id.floating_actions_right_layout;
      LinearLayout floatingActionsRightLayout = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionsRightLayout == null) {
        break missingId;
      }

      // Like every lookup here, this is a required check: a null result skips all later lookups
      // and goes straight to the exception.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.priority_purchase_layout;
      LinearLayout priorityPurchaseLayout = ViewBindings.findChildViewById(rootView, id);
      if (priorityPurchaseLayout == null) {
        break missingId;
      }

      id = R.id.priority_purchase_name;
      CustomFont priorityPurchaseName = ViewBindings.findChildViewById(rootView, id);
      if (priorityPurchaseName == null) {
        break missingId;
      }

      id = R.id.priority_purchase_num;
      CustomFont priorityPurchaseNum = ViewBindings.findChildViewById(rootView, id);
      if (priorityPurchaseNum == null) {
        break missingId;
      }

      id = R.id.priority_purchase_price;
      CustomFont priorityPurchasePrice = ViewBindings.findChildViewById(rootView, id);
      if (priorityPurchasePrice == null) {
        break missingId;
      }

      id = R.id.purchase_now_btn;
      CustomFont purchaseNowBtn = ViewBindings.findChildViewById(rootView, id);
      if (purchaseNowBtn == null) {
        break missingId;
      }

      id = R.id.status;
      CustomFont status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tag_you;
      CustomFont tagYou = ViewBindings.findChildViewById(rootView, id);
      if (tagYou == null) {
        break missingId;
      }

      // The only lookup typed ResizableCallButtonVertical_. A ResizableCallButton at this id would
      // not satisfy it.
      id = R.id.telepon_btn;
      ResizableCallButtonVertical_ teleponBtn = ViewBindings.findChildViewById(rootView, id);
      if (teleponBtn == null) {
        break missingId;
      }

      id = R.id.user_highest_bid;
      CustomFont userHighestBid = ViewBindings.findChildViewById(rootView, id);
      if (userHighestBid == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the next statement means all twenty-five views were
      // found.
      id = R.id.user_highest_bid_layout;
      LinearLayout userHighestBidLayout = ViewBindings.findChildViewById(rootView, id);
      if (userHighestBidLayout == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a RelativeLayout. Binding any other root
      // view fails here with ClassCastException.
      return new ViewAnchorAuctionDetailActionButtonsBinding((RelativeLayout) rootView,
          arrangeCallLayout, arrangeMeetupLayout, bidAuctionBtn, btnArrangeMeetup, callBtn,
          callBtnLayout, callSellerBtn, countdownLayout, countdownTimer, dividerLayout, dividerLeft,
          dividerRight, floatingActionsBottomLayout, floatingActionsRightLayout, image,
          priorityPurchaseLayout, priorityPurchaseName, priorityPurchaseNum, priorityPurchasePrice,
          purchaseNowBtn, status, tagYou, teleponBtn, userHighestBid, userHighestBidLayout);
    }
    // For example, if every lookup up to status succeeds but tag_you is null, id is R.id.tag_you
    // and the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
