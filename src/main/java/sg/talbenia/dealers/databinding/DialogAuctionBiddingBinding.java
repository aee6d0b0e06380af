/*
 * Holds typed references to the seventeen required children of the dialog_auction_bidding layout,
 * whose root is a RelativeLayout. These are three CustomFont views, an ImageView, RelativeLayout
 * and LinearLayout containers, a NestedScrollView, and views of the app's BiddingStatusView_,
 * BiddingDetailInformationView_, BiddingEditView_, SnapItExplainView_ and BiddingCountDownView_
 * classes. The inflate overloads build the tree and hand it to bind, which resolves each ID in
 * turn and constructs the binding only when none is missing. Compared with the offline bidding
 * binding in this document, it also requires bidding_top, snap_it_explain and timer, and it uses
 * the non-offline view classes.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.font.CustomFont;
import sg.talbenia.dealers.ui.auction.detailv2.th.dialog.BiddingCountDownView_;
import sg.talbenia.dealers.ui.auction.detailv2.th.dialog.BiddingDetailInformationView_;
import sg.talbenia.dealers.ui.auction.detailv2.th.dialog.BiddingEditView_;
import sg.talbenia.dealers.ui.auction.detailv2.th.dialog.BiddingStatusView_;
import sg.talbenia.dealers.ui.auction.detailv2.th.view.SnapItExplainView_;

public final class DialogAuctionBiddingBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the top view handed to bind, not a looked-up child.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BiddingStatusView_ auctionEndPartial;

  /**
   * biddingBtnOne, biddingBtnThree and biddingBtnTwo are declared in alphabetical order, which is
   * also the order in which bind checks them.
   */
  @NonNull
  public final CustomFont biddingBtnOne;

  @NonNull
  public final CustomFont biddingBtnThree;

  @NonNull
  public final CustomFont biddingBtnTwo;

  @NonNull
  public final BiddingDetailInformationView_ biddingDetailInformation;

  @NonNull
  public final RelativeLayout biddingTop;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final BiddingEditView_ edit;

  @NonNull
  public final RelativeLayout ll;

  @NonNull
  public final LinearLayout prefixLayout;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RelativeLayout rlPrefixOne;

  @NonNull
  public final RelativeLayout rlPrefixThree;

  @NonNull
  public final RelativeLayout rlPrefixTwo;

  @NonNull
  public final SnapItExplainView_ snapItExplain;

  @NonNull
  public final NestedScrollView thScrollView;

  @NonNull
  public final BiddingCountDownView_ timer;

  private DialogAuctionBiddingBinding(@NonNull RelativeLayout rootView,
      @NonNull BiddingStatusView_ auctionEndPartial, @NonNull CustomFont biddingBtnOne,
      @NonNull CustomFont biddingBtnThree, @NonNull CustomFont biddingBtnTwo,
      @NonNull BiddingDetailInformationView_ biddingDetailInformation,
      @NonNull RelativeLayout biddingTop, @NonNull ImageView btnClose, @NonNull BiddingEditView_ edit,
      @NonNull RelativeLayout ll, @NonNull LinearLayout prefixLayout, @NonNull RelativeLayout rl,
      @NonNull RelativeLayout rlPrefixOne, @NonNull RelativeLayout rlPrefixThree,
      @NonNull RelativeLayout rlPrefixTwo, @NonNull SnapItExplainView_ snapItExplain,
      @NonNull NestedScrollView thScrollView, @NonNull BiddingCountDownView_ timer) {
    this.rootView = rootView;
    this.auctionEndPartial = auctionEndPartial;
    this.biddingBtnOne = biddingBtnOne;
    this.biddingBtnThree = biddingBtnThree;
    this.biddingBtnTwo = biddingBtnTwo;
    this.biddingDetailInformation = biddingDetailInformation;
    this.biddingTop = biddingTop;
    this.btnClose = btnClose;
    this.edit = edit;
    this.ll = ll;
    this.prefixLayout = prefixLayout;
    this.rl = rl;
    this.rlPrefixOne = rlPrefixOne;
    this.rlPrefixThree = rlPrefixThree;
    this.rlPrefixTwo = rlPrefixTwo;
    this.snapItExplain = snapItExplain;
    this.thScrollView = thScrollView;
    this.timer = timer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAuctionBiddingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root receives no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAuctionBiddingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself, so the returned View is the layout's root, which bind
    // needs. Attaching is done by hand afterwards and throws NullPointerException when
    // attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.dialog_auction_bidding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAuctionBiddingBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view so that its ID can be reported.
    int id;
    // Lookups run in alphabetical order of field name, and id is set before each one, so it still
    // holds the failing ID after a break.
    missingId: {
      id = R.id.auction_end_partial;
      // findChildViewById is generic, so the cast to BiddingStatusView_ happens at this assignment
      // and fails with ClassCastException if the view under auction_end_partial is of another
      // class.
      BiddingStatusView_ auctionEndPartial = ViewBindings.findChildViewById(rootView, id);
      if (auctionEndPartial == null) {
        break missingId;
      }

      id = R.id.bidding_btn_one;
      CustomFont biddingBtnOne = ViewBindings.findChildViewById(rootView, id);
      if (biddingBtnOne == null) {
        break missingId;
      }

      // Checked before bidding_btn_two because of the alphabetical order, so if both are missing
      // the exception names bidding_btn_three.
      id = R.id.bidding_btn_three;
      CustomFont biddingBtnThree = ViewBindings.findChildViewById(rootView, id);
      if (biddingBtnThree == null) {
        break missingId;
      }

      id = R.id.bidding_btn_two;
      CustomFont biddingBtnTwo = ViewBindings.findChildViewById(rootView, id);
      if (biddingBtnTwo == null) {
        break missingId;
      }

      id = R.id.bidding_detail_information;
      BiddingDetailInformationView_ biddingDetailInformation = ViewBindings.findChildViewById(rootView, id);
      if (biddingDetailInformation == null) {
        break missingId;
      }

      id = R.id.bidding_top;
      RelativeLayout biddingTop = ViewBindings.findChildViewById(rootView, id);
      if (biddingTop == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.edit;
      BiddingEditView_ edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.ll;
      RelativeLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.prefix_layout;
      LinearLayout prefixLayout = ViewBindings.findChildViewById(rootView, id);
      if (prefixLayout == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.rl_prefix_one;
      RelativeLayout rlPrefixOne = ViewBindings.findChildViewById(rootView, id);
      if (rlPrefixOne == null) {
        break missingId;
      }

      id = R.id.rl_prefix_three;
      RelativeLayout rlPrefixThree = ViewBindings.findChildViewById(rootView, id);
      if (rlPrefixThree == null) {
        break missingId;
      }

      id = R.id.rl_prefix_two;
      RelativeLayout rlPrefixTwo = ViewBindings.findChildViewById(rootView, id);
      if (rlPrefixTwo == null) {
        break missingId;
      }

      id = R.id.snap_it_explain;
      SnapItExplainView_ snapItExplain = ViewBindings.findChildViewById(rootView, id);
      if (snapItExplain == null) {
        break missingId;
      }

      id = R.id.th_scrollView;
      NestedScrollView thScrollView = ViewBindings.findChildViewById(rootView, id);
      if (thScrollView == null) {
        break missingId;
      }

      // Last lookup; reaching it means the other sixteen views were all found.
      id = R.id.timer;
      BiddingCountDownView_ timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      // Runs only after every lookup succeeded, so no field of the new binding is null; the root
      // must be a RelativeLayout or the cast fails.
      return new DialogAuctionBiddingBinding((RelativeLayout) rootView, auctionEndPartial,
          biddingBtnOne, biddingBtnThree, biddingBtnTwo, biddingDetailInformation, biddingTop,
          btnClose, edit, ll, prefixLayout, rl, rlPrefixOne, rlPrefixThree, rlPrefixTwo,
          snapItExplain, thScrollView, timer);
    }
    // Reached only through a break; getResourceName converts the numeric ID to its
    // package:type/entry name, so when only the timer view is absent the message ends in
    // :id/timer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
