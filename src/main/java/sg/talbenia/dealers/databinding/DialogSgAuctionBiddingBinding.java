/*
 * Binds the dialog_sg_auction_bidding layout, whose RelativeLayout root holds fifteen required
 * children. These include three CustomFont bidding buttons, a close ImageView, several
 * RelativeLayout and LinearLayout containers, a NestedScrollView and four app views of the types
 * SGBiddingStatusView_, SGBiddingDetailInformationView_, SGBiddingEditView_ and
 * SGBiddingCountDownView_. Both inflate overloads create the tree and hand it to bind. Bind
 * resolves each child in a fixed order and constructs the holder only when none is absent. Callers
 * reach the views through the public final fields and the root through getRoot.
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
import sg.talbenia.dealers.ui.auction.detailv2.sg.dialog.SGBiddingCountDownView_;
import sg.talbenia.dealers.ui.auction.detailv2.sg.dialog.SGBiddingDetailInformationView_;
import sg.talbenia.dealers.ui.auction.detailv2.sg.dialog.SGBiddingEditView_;
import sg.talbenia.dealers.ui.auction.detailv2.sg.dialog.SGBiddingStatusView_;

@SuppressWarnings("UnusedDeclaration")
public final class DialogSgAuctionBiddingBinding implements ViewBinding {
  /**
   * The view with ID auction_end_partial must be an SGBiddingStatusView_ or subclass. bind assigns
   * the lookup result to this type, so another class there throws ClassCastException.
   */
  @NonNull
  public final SGBiddingStatusView_ auctionEndPartial;

  @NonNull
  public final CustomFont biddingBtnOne;

  @NonNull
  public final CustomFont biddingBtnThree;

  @NonNull
  public final CustomFont biddingBtnTwo;

  @NonNull
  public final SGBiddingDetailInformationView_ biddingDetailInformation;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final SGBiddingEditView_ edit;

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

  /**
   * Like the other three app-specific views, this one is found by ID only. bind does not start or
   * configure it.
   */
  @NonNull
  public final SGBiddingCountDownView_ timer;

  /**
   * Private and returned by getRoot, whose RelativeLayout return type narrows the ViewBinding
   * contract.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Takes the root plus fifteen children. It is private, so it runs only from bind after every
   * argument has been found non-null.
   */
  private DialogSgAuctionBiddingBinding(@NonNull RelativeLayout rootView,
      @NonNull SGBiddingStatusView_ auctionEndPartial, @NonNull CustomFont biddingBtnOne,
      @NonNull CustomFont biddingBtnThree, @NonNull CustomFont biddingBtnTwo,
      @NonNull SGBiddingDetailInformationView_ biddingDetailInformation,
      @NonNull ImageView btnClose, @NonNull SGBiddingEditView_ edit, @NonNull RelativeLayout ll,
      @NonNull LinearLayout prefixLayout, @NonNull RelativeLayout rl,
      @NonNull RelativeLayout rlPrefixOne, @NonNull RelativeLayout rlPrefixThree,
      @NonNull RelativeLayout rlPrefixTwo, @NonNull NestedScrollView thScrollView,
      @NonNull SGBiddingCountDownView_ timer) {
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
    this.timer = timer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSgAuctionBiddingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller must place getRoot into a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSgAuctionBiddingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout params. The addView below does the
    // attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_sg_auction_bidding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSgAuctionBiddingBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each step sets id first, so a break leaves id naming the missing view and
    // skips all later lookups.
    missingId: {
      id = R.id.auction_end_partial;
      SGBiddingStatusView_ auctionEndPartial = ViewBindings.findChildViewById(rootView, id);
      if (auctionEndPartial == null) {
        break missingId;
      }

      id = R.id.bidding_btn_one;
      CustomFont biddingBtnOne = ViewBindings.findChildViewById(rootView, id);
      if (biddingBtnOne == null) {
        break missingId;
      }

      // Lookups follow alphabetical order of the field names, so bidding_btn_three is checked
      // before bidding_btn_two. If both are absent, the message names three, not two.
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
      // Split over two lines only for length. This works like the other lookups and requires an
      // SGBiddingDetailInformationView_.
      SGBiddingDetailInformationView_ biddingDetailInformation =
          ViewBindings.findChildViewById(rootView, id);
      if (biddingDetailInformation == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.edit;
      // Requires the view with ID edit to be an SGBiddingEditView_.
      SGBiddingEditView_ edit = ViewBindings.findChildViewById(rootView, id);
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

      // The ID is spelled th_scrollView in mixed case, so a layout rename must keep this exact
      // spelling.
      id = R.id.th_scrollView;
      NestedScrollView thScrollView = ViewBindings.findChildViewById(rootView, id);
      if (thScrollView == null) {
        break missingId;
      }

      id = R.id.timer;
      // Last lookup: if timer is absent, fourteen views were found before it, and id equals
      // R.id.timer when the block is left.
      SGBiddingCountDownView_ timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      // The arguments follow the constructor's order, which differs from field declaration only in
      // the leading root. The cast needs the layout's root to be a RelativeLayout.
      return new DialogSgAuctionBiddingBinding((RelativeLayout) rootView, auctionEndPartial,
          biddingBtnOne, biddingBtnThree, biddingBtnTwo, biddingDetailInformation, btnClose, edit,
          ll, prefixLayout, rl, rlPrefixOne, rlPrefixThree, rlPrefixTwo, thScrollView, timer);
    }
    // getResourceName turns the int ID into its package:type/entry name. That name is appended to
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
