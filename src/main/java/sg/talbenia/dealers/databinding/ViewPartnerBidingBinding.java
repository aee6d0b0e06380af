/*
 * Wraps the view tree of the view_partner_biding layout in a holder with final references to its
 * RelativeLayout root and fourteen descendants: five CustomFont texts, two ImageViews, two
 * RelativeLayouts, two plain Views and three views of the imported partner view classes. An
 * inflate overload creates the tree and passes its root to bind, which may also be given a tree
 * inflated some other way. bind finds every view in the listed order and builds the holder only
 * when all are present; otherwise it throws a NullPointerException naming the first absent ID.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.components.view.font.CustomFont;
import sg.talbenia.dealers.R;
import sg.talbenia.dealers.ui.partner.view.PartnerBiddingStatusView_;
import sg.talbenia.dealers.ui.partner.view.PartnerBidingMakeOffer_;
import sg.talbenia.dealers.ui.partner.view.PartnerBidingSelectOption_;

/**
 * Only bind can create an instance, since the constructor is private, and the final fields never
 * change afterwards.
 */
public final class ViewPartnerBidingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFont bidType;

  @NonNull
  public final ImageView btnPartnerClose;

  @NonNull
  public final ImageView btnPartnerClose2;

  @NonNull
  public final CustomFont btnSubmit;

  @NonNull
  public final RelativeLayout layoutBiding;

  @NonNull
  public final RelativeLayout layoutLastBid;

  /**
   * Kept as the concrete custom view types so callers reach their own methods without casting; the
   * layout must create these classes or subclasses of them.
   */
  @NonNull
  public final PartnerBidingMakeOffer_ layoutMakeOffer;

  @NonNull
  public final PartnerBidingSelectOption_ layoutSelectOption;

  @NonNull
  public final PartnerBiddingStatusView_ partnerBidingStatus;

  @NonNull
  public final CustomFont txtLatestBid;

  @NonNull
  public final CustomFont txtMustKnow;

  @NonNull
  public final CustomFont txtYourLatestBid;

  /**
   * Typed as plain View, so any widget carrying this ID satisfies the lookup; only its presence is
   * checked.
   */
  @NonNull
  public final View viewFull;

  @NonNull
  public final View viewLine;

  private ViewPartnerBidingBinding(@NonNull RelativeLayout rootView, @NonNull CustomFont bidType,
      @NonNull ImageView btnPartnerClose, @NonNull ImageView btnPartnerClose2,
      @NonNull CustomFont btnSubmit, @NonNull RelativeLayout layoutBiding,
      @NonNull RelativeLayout layoutLastBid, @NonNull PartnerBidingMakeOffer_ layoutMakeOffer,
      @NonNull PartnerBidingSelectOption_ layoutSelectOption,
      @NonNull PartnerBiddingStatusView_ partnerBidingStatus, @NonNull CustomFont txtLatestBid,
      @NonNull CustomFont txtMustKnow, @NonNull CustomFont txtYourLatestBid, @NonNull View viewFull,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.bidType = bidType;
    this.btnPartnerClose = btnPartnerClose;
    this.btnPartnerClose2 = btnPartnerClose2;
    this.btnSubmit = btnSubmit;
    this.layoutBiding = layoutBiding;
    this.layoutLastBid = layoutLastBid;
    this.layoutMakeOffer = layoutMakeOffer;
    this.layoutSelectOption = layoutSelectOption;
    this.partnerBidingStatus = partnerBidingStatus;
    this.txtLatestBid = txtLatestBid;
    this.txtMustKnow = txtMustKnow;
    this.txtYourLatestBid = txtYourLatestBid;
    this.viewFull = viewFull;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPartnerBidingBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no parent layout params and stays detached until the caller
    // adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPartnerBidingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach: with attachToRoot true LayoutInflater would return the parent
    // rather than this layout's root, which bind needs. Passing the parent still lets it provide
    // layout params.
    View root = inflater.inflate(R.layout.view_partner_biding, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here, so the two
      // must be paired.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPartnerBidingBinding bind(@NonNull View rootView) {
    // Assigned just before each search, so when a break happens it holds the ID of the view that
    // was not found.
    int id;
    missingId: {
      // Order matters for reporting: if several views are absent, the one earliest in this
      // sequence is the one named.
      id = R.id.bid_type;
      CustomFont bidType = ViewBindings.findChildViewById(rootView, id);
      if (bidType == null) {
        break missingId;
      }

      id = R.id.btn_partner_close;
      ImageView btnPartnerClose = ViewBindings.findChildViewById(rootView, id);
      if (btnPartnerClose == null) {
        break missingId;
      }

      id = R.id.btn_partner_close2;
      ImageView btnPartnerClose2 = ViewBindings.findChildViewById(rootView, id);
      if (btnPartnerClose2 == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      CustomFont btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.layout_biding;
      RelativeLayout layoutBiding = ViewBindings.findChildViewById(rootView, id);
      if (layoutBiding == null) {
        break missingId;
      }

      id = R.id.layout_last_bid;
      RelativeLayout layoutLastBid = ViewBindings.findChildViewById(rootView, id);
      if (layoutLastBid == null) {
        break missingId;
      }

      id = R.id.layout_make_offer;
      // findChildViewById is generic, so the found view is cast to the declared type at this
      // assignment; a view of another class under this ID throws ClassCastException rather than
      // the missing-view error.
      PartnerBidingMakeOffer_ layoutMakeOffer = ViewBindings.findChildViewById(rootView, id);
      if (layoutMakeOffer == null) {
        break missingId;
      }

      id = R.id.layout_select_option;
      PartnerBidingSelectOption_ layoutSelectOption = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectOption == null) {
        break missingId;
      }

      id = R.id.partner_biding_status;
      PartnerBiddingStatusView_ partnerBidingStatus = ViewBindings.findChildViewById(rootView, id);
      if (partnerBidingStatus == null) {
        break missingId;
      }

      id = R.id.txt_latest_bid;
      CustomFont txtLatestBid = ViewBindings.findChildViewById(rootView, id);
      if (txtLatestBid == null) {
        break missingId;
      }

      id = R.id.txt_must_know;
      CustomFont txtMustKnow = ViewBindings.findChildViewById(rootView, id);
      if (txtMustKnow == null) {
        break missingId;
      }

      id = R.id.txt_your_latest_bid;
      CustomFont txtYourLatestBid = ViewBindings.findChildViewById(rootView, id);
      if (txtYourLatestBid == null) {
        break missingId;
      }

      id = R.id.view_full;
      View viewFull = ViewBindings.findChildViewById(rootView, id);
      if (viewFull == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Requires the inflated root to be a RelativeLayout, else this cast throws
      // ClassCastException.
      return new ViewPartnerBidingBinding((RelativeLayout) rootView, bidType, btnPartnerClose,
          btnPartnerClose2, btnSubmit, layoutBiding, layoutLastBid, layoutMakeOffer,
          layoutSelectOption, partnerBidingStatus, txtLatestBid, txtMustKnow, txtYourLatestBid,
          viewFull, viewLine);
    }
    // Converts the numeric ID to its package:type/entry resource name, e.g. ending in id/view_line
    // if that is the only view absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
