/*
 * Holds typed references to a bottom floating layout: a RelativeLayout root with two
 * LinearLayouts, a CustomFont and a ResizableCallButtonVertical_ below it. inflate builds the tree
 * and hands it to bind. bind finds the four children in field order and calls the private
 * constructor only when all are present, so a built instance never has a missing view.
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
import sg.talbenia.dealers.custom.font.CustomFont;

public final class DetailOfflineBottomFloatingLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFont thBidAuctionBtn;

  @NonNull
  public final LinearLayout thBiddingBottomLayout;

  @NonNull
  public final LinearLayout thBiddingBottomRightLayout;

  @NonNull
  public final ResizableCallButtonVertical_ thBiddingCallBtn;

  /**
   * Stores the root and the four children as given; it is private, so bind is the only place that
   * checks them.
   */
  private DetailOfflineBottomFloatingLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFont thBidAuctionBtn, @NonNull LinearLayout thBiddingBottomLayout,
      @NonNull LinearLayout thBiddingBottomRightLayout,
      @NonNull ResizableCallButtonVertical_ thBiddingCallBtn) {
    this.rootView = rootView;
    this.thBidAuctionBtn = thBidAuctionBtn;
    this.thBiddingBottomLayout = thBiddingBottomLayout;
    this.thBiddingBottomRightLayout = thBiddingBottomRightLayout;
    this.thBiddingCallBtn = thBiddingCallBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailOfflineBottomFloatingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes produce no LayoutParams, so whoever adds
    // getRoot to a hierarchy supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailOfflineBottomFloatingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout root rather than the parent; the parent is
    // used only for LayoutParams, and a true attachToParent needs it non-null.
    View root = inflater.inflate(R.layout.detail_offline_bottom_floating_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If th_bid_auction_btn is present but th_bidding_bottom_layout is not, the search stops at the
   * second lookup and the message names that id; the later views are not looked up.
   */
  @NonNull
  public static DetailOfflineBottomFloatingLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.th_bid_auction_btn;
      CustomFont thBidAuctionBtn = ViewBindings.findChildViewById(rootView, id);
      if (thBidAuctionBtn == null) {
        break missingId;
      }

      id = R.id.th_bidding_bottom_layout;
      LinearLayout thBiddingBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (thBiddingBottomLayout == null) {
        break missingId;
      }

      id = R.id.th_bidding_bottom_right_layout;
      LinearLayout thBiddingBottomRightLayout = ViewBindings.findChildViewById(rootView, id);
      if (thBiddingBottomRightLayout == null) {
        break missingId;
      }

      id = R.id.th_bidding_call_btn;
      // A view with this id that is not a ResizableCallButtonVertical_ throws ClassCastException
      // here instead of being reported as missing.
      ResizableCallButtonVertical_ thBiddingCallBtn = ViewBindings.findChildViewById(rootView, id);
      if (thBiddingCallBtn == null) {
        break missingId;
      }

      return new DetailOfflineBottomFloatingLayoutBinding((RelativeLayout) rootView, thBidAuctionBtn,
          thBiddingBottomLayout, thBiddingBottomRightLayout, thBiddingCallBtn);
    }
    // id holds whichever lookup broke out, and getResourceName gives its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
