/*
 * Gives typed access to a second bottom floating layout. Its RelativeLayout root holds seven
 * required views: the bid button, two bidding LinearLayouts, the call button, a countdown
 * LinearLayout with its TextViewWithImages timer, and a status CustomFont. The flow is inflate,
 * then bind, then the private constructor, and a binding is created only if all seven lookups
 * succeed. Fields are final, so the binding always refers to the views of the tree it was first
 * bound to.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class DetailSingaporeBottomFloatingLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFont sgBidAuctionBtn;

  @NonNull
  public final LinearLayout sgBiddingBottomLayout;

  @NonNull
  public final LinearLayout sgBiddingBottomRightLayout;

  @NonNull
  public final ResizableCallButtonVertical_ sgBiddingCallBtn;

  @NonNull
  public final LinearLayout sgCountdownLayout;

  @NonNull
  public final TextViewWithImages sgCountdownTimer;

  @NonNull
  public final CustomFont sgStatus;

  /**
   * Private, so a binding never exists with an unset field; bind passes in the views it found.
   */
  private DetailSingaporeBottomFloatingLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFont sgBidAuctionBtn, @NonNull LinearLayout sgBiddingBottomLayout,
      @NonNull LinearLayout sgBiddingBottomRightLayout,
      @NonNull ResizableCallButtonVertical_ sgBiddingCallBtn,
      @NonNull LinearLayout sgCountdownLayout, @NonNull TextViewWithImages sgCountdownTimer,
      @NonNull CustomFont sgStatus) {
    this.rootView = rootView;
    this.sgBidAuctionBtn = sgBidAuctionBtn;
    this.sgBiddingBottomLayout = sgBiddingBottomLayout;
    this.sgBiddingBottomRightLayout = sgBiddingBottomRightLayout;
    this.sgBiddingCallBtn = sgBiddingCallBtn;
    this.sgCountdownLayout = sgCountdownLayout;
    this.sgCountdownTimer = sgCountdownTimer;
    this.sgStatus = sgStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailSingaporeBottomFloatingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent, which leaves the root detached and without parent
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailSingaporeBottomFloatingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.detail_singapore_bottom_floating_layout, parent, false);
    // Attaching happens here rather than inside inflate, so root stays the layout's own root for
    // bind; this path needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailSingaporeBottomFloatingLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Lookups follow the field order, and id is set before each one so the break carries the
    // failing id. With the first six present and sg_status absent, the message names sg_status.
    missingId: {
      id = R.id.sg_bid_auction_btn;
      CustomFont sgBidAuctionBtn = ViewBindings.findChildViewById(rootView, id);
      if (sgBidAuctionBtn == null) {
        break missingId;
      }

      id = R.id.sg_bidding_bottom_layout;
      LinearLayout sgBiddingBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (sgBiddingBottomLayout == null) {
        break missingId;
      }

      id = R.id.sg_bidding_bottom_right_layout;
      LinearLayout sgBiddingBottomRightLayout = ViewBindings.findChildViewById(rootView, id);
      if (sgBiddingBottomRightLayout == null) {
        break missingId;
      }

      id = R.id.sg_bidding_call_btn;
      ResizableCallButtonVertical_ sgBiddingCallBtn = ViewBindings.findChildViewById(rootView, id);
      if (sgBiddingCallBtn == null) {
        break missingId;
      }

      id = R.id.sg_countdown_layout;
      LinearLayout sgCountdownLayout = ViewBindings.findChildViewById(rootView, id);
      if (sgCountdownLayout == null) {
        break missingId;
      }

      id = R.id.sg_countdown_timer;
      // The generic lookup casts at this assignment, so a view with this id but of another class
      // throws ClassCastException rather than breaking out.
      TextViewWithImages sgCountdownTimer = ViewBindings.findChildViewById(rootView, id);
      if (sgCountdownTimer == null) {
        break missingId;
      }

      id = R.id.sg_status;
      CustomFont sgStatus = ViewBindings.findChildViewById(rootView, id);
      if (sgStatus == null) {
        break missingId;
      }

      // The root cast comes last, after all seven children are found; a root that is not a
      // RelativeLayout fails here.
      return new DetailSingaporeBottomFloatingLayoutBinding((RelativeLayout) rootView,
          sgBidAuctionBtn, sgBiddingBottomLayout, sgBiddingBottomRightLayout, sgBiddingCallBtn,
          sgCountdownLayout, sgCountdownTimer, sgStatus);
    }
    // getResourceName gives the full resource name of the id left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
