/*
 * Holds typed references to the fourteen required children of the dialog_auction_offline_bidding
 * layout under a RelativeLayout root. These are three CustomFont views, an ImageView,
 * RelativeLayout and LinearLayout containers, a NestedScrollView, and views of the app's
 * OfflineBiddingStatusView_, OfflineBiddingDetailInformationView_ and OfflineBiddingEditView_
 * classes. The inflate overloads create the tree and hand it to bind, which checks each ID in
 * alphabetical order of field name and calls the private constructor only once every view is
 * found. It mirrors the bidding binding in this document without bidding_top, snap_it_explain and
 * timer, and it uses the offline view classes in place of the others.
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
import sg.talbenia.dealers.ui.offline.detail.dialog.OfflineBiddingDetailInformationView_;
import sg.talbenia.dealers.ui.offline.detail.dialog.OfflineBiddingEditView_;
import sg.talbenia.dealers.ui.offline.detail.dialog.OfflineBiddingStatusView_;

public final class DialogAuctionOfflineBiddingBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind guarantees it is a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound to the same auction_end_partial ID the bidding binding uses, but here the view must be
   * an OfflineBiddingStatusView_.
   */
  @NonNull
  public final OfflineBiddingStatusView_ auctionEndPartial;

  @NonNull
  public final CustomFont biddingBtnOne;

  @NonNull
  public final CustomFont biddingBtnThree;

  @NonNull
  public final CustomFont biddingBtnTwo;

  @NonNull
  public final OfflineBiddingDetailInformationView_ biddingDetailInformation;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final OfflineBiddingEditView_ edit;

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
  public final NestedScrollView thScrollView;

  private DialogAuctionOfflineBiddingBinding(@NonNull RelativeLayout rootView,
      @NonNull OfflineBiddingStatusView_ auctionEndPartial, @NonNull CustomFont biddingBtnOne,
      @NonNull CustomFont biddingBtnThree, @NonNull CustomFont biddingBtnTwo,
      @NonNull OfflineBiddingDetailInformationView_ biddingDetailInformation,
      @NonNull ImageView btnClose, @NonNull OfflineBiddingEditView_ edit, @NonNull RelativeLayout ll,
      @NonNull LinearLayout prefixLayout, @NonNull RelativeLayout rl,
      @NonNull RelativeLayout rlPrefixOne, @NonNull RelativeLayout rlPrefixThree,
      @NonNull RelativeLayout rlPrefixTwo, @NonNull NestedScrollView thScrollView) {
    this.rootView = rootView;
    this.auctionEndPartial = auctionEndPartial;
    this.biddingBtnOne = biddingBtnOne;
    this.biddingBtnThree = biddingBtnThree;
    this.biddingBtnTwo = biddingBtnTwo;
    this.biddingDetailInformation = biddingDetailInformation;
    this.btnClose = btnClose;
    this.edit = edit;
    this.ll = ll;
    this.prefixLayout = prefixLayout;
    this.rl = rl;
    this.rlPrefixOne = rlPrefixOne;
    this.rlPrefixThree = rlPrefixThree;
    this.rlPrefixTwo = rlPrefixTwo;
    this.thScrollView = thScrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAuctionOfflineBiddingBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no parent layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAuctionOfflineBiddingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned View as the layout's root for bind. The
    // manual addView that follows requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_auction_offline_bidding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAuctionOfflineBiddingBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view so that its ID can be reported.
    int id;
    // Because id is updated before each search, the code after the block can still read which ID
    // was missing.
    missingId: {
      id = R.id.auction_end_partial;
      OfflineBiddingStatusView_ auctionEndPartial = ViewBindings.findChildViewById(rootView, id);
      if (auctionEndPartial == null) {
        break missingId;
      }

      id = R.id.bidding_btn_one;
      CustomFont biddingBtnOne = ViewBindings.findChildViewById(rootView, id);
      if (biddingBtnOne == null) {
        break missingId;
      }

      // bidding_btn_three is looked up before bidding_btn_two, so when both are missing only
      // bidding_btn_three appears in the exception.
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
      OfflineBiddingDetailInformationView_ biddingDetailInformation = ViewBindings.findChildViewById(rootView, id);
      if (biddingDetailInformation == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.edit;
      // The view under the edit ID must be an OfflineBiddingEditView_; another class fails the
      // implicit cast from the generic lookup.
      OfflineBiddingEditView_ edit = ViewBindings.findChildViewById(rootView, id);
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

      // Final lookup; getting here means the thirteen earlier views all exist.
      id = R.id.th_scrollView;
      NestedScrollView thScrollView = ViewBindings.findChildViewById(rootView, id);
      if (thScrollView == null) {
        break missingId;
      }

      // Runs only when nothing was missing, so every field is non-null; a root that is not a
      // RelativeLayout throws ClassCastException here.
      return new DialogAuctionOfflineBiddingBinding((RelativeLayout) rootView, auctionEndPartial,
          biddingBtnOne, biddingBtnThree, biddingBtnTwo, biddingDetailInformation, btnClose, edit,
          ll, prefixLayout, rl, rlPrefixOne, rlPrefixThree, rlPrefixTwo, thScrollView);
    }
    // Only a break reaches this; the numeric ID becomes a package:type/entry name, so a missing
    // th_scrollView produces a message ending in :id/th_scrollView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
