/*
 * Wraps the R.layout.view_sg_v2_bidding_edit view tree and exposes sixteen child views as final
 * fields: two EditText inputs, two TextViewWithImages, seven CustomFont texts, three LinearLayout
 * and two RelativeLayout containers. inflate builds the tree and passes its root to bind. bind
 * resolves each child by id in field order and stops at the first one that is absent. The
 * constructor is private and is called only once every lookup has returned a view, so any binding
 * that exists has all sixteen fields set. The root returned by getRoot is a LinearLayout.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.TextViewWithImages;
import sg.talbenia.dealers.custom.font.CustomFont;

public final class ViewSgV2BiddingEditBinding implements ViewBinding {
  /**
   * The inflated root, kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFont btnMaxBid;

  @NonNull
  public final CustomFont btnSnapIt;

  @NonNull
  public final CustomFont depreciationSnapIt;

  @NonNull
  public final RelativeLayout layoutSnapIt;

  @NonNull
  public final EditText maxBid;

  @NonNull
  public final TextViewWithImages maxBidError;

  @NonNull
  public final LinearLayout maxBidParent;

  @NonNull
  public final CustomFont priceSnapIt;

  @NonNull
  public final CustomFont removeMaxBid;

  @NonNull
  public final CustomFont removeSnapIt;

  @NonNull
  public final RelativeLayout rlExplain;

  @NonNull
  public final EditText snapIt;

  /**
   * Like maxBidError, this is typed as the custom TextViewWithImages, so bind needs that class or
   * a subclass under R.id.snap_it_error.
   */
  @NonNull
  public final TextViewWithImages snapItError;

  @NonNull
  public final LinearLayout snapItLayout;

  @NonNull
  public final LinearLayout snapItParent;

  @NonNull
  public final CustomFont snapped;

  /**
   * Private so that bind is the only way in; it stores the references without checking them and
   * relies on bind to have rejected nulls.
   */
  private ViewSgV2BiddingEditBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFont btnMaxBid, @NonNull CustomFont btnSnapIt,
      @NonNull CustomFont depreciationSnapIt, @NonNull RelativeLayout layoutSnapIt,
      @NonNull EditText maxBid, @NonNull TextViewWithImages maxBidError,
      @NonNull LinearLayout maxBidParent, @NonNull CustomFont priceSnapIt,
      @NonNull CustomFont removeMaxBid, @NonNull CustomFont removeSnapIt,
      @NonNull RelativeLayout rlExplain, @NonNull EditText snapIt,
      @NonNull TextViewWithImages snapItError, @NonNull LinearLayout snapItLayout,
      @NonNull LinearLayout snapItParent, @NonNull CustomFont snapped) {
    this.rootView = rootView;
    this.btnMaxBid = btnMaxBid;
    this.btnSnapIt = btnSnapIt;
    this.depreciationSnapIt = depreciationSnapIt;
    this.layoutSnapIt = layoutSnapIt;
    this.maxBid = maxBid;
    this.maxBidError = maxBidError;
    this.maxBidParent = maxBidParent;
    this.priceSnapIt = priceSnapIt;
    this.removeMaxBid = removeMaxBid;
    this.removeSnapIt = removeSnapIt;
    this.rlExplain = rlExplain;
    this.snapIt = snapIt;
    this.snapItError = snapItError;
    this.snapItLayout = snapItLayout;
    this.snapItParent = snapItParent;
    this.snapped = snapped;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSgV2BiddingEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root element's layout_ attributes are dropped because there is no
    // parent to generate layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSgV2BiddingEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params that match parent, while the
    // attach itself is left to the explicit addView below. If attachToParent is true and parent is
    // null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_sg_v2_bidding_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSgV2BiddingEditBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported below.
    int id;
    // Each step assigns id before its lookup, so when the block is left, id still names the view
    // that was not found. For example, if btn_max_bid is present but btn_snap_it is absent, the
    // message reports btn_snap_it and no later view is looked up.
    missingId: {
      id = R.id.btn_max_bid;
      CustomFont btnMaxBid = ViewBindings.findChildViewById(rootView, id);
      if (btnMaxBid == null) {
        break missingId;
      }

      id = R.id.btn_snap_it;
      CustomFont btnSnapIt = ViewBindings.findChildViewById(rootView, id);
      if (btnSnapIt == null) {
        break missingId;
      }

      id = R.id.depreciation_snap_it;
      CustomFont depreciationSnapIt = ViewBindings.findChildViewById(rootView, id);
      if (depreciationSnapIt == null) {
        break missingId;
      }

      id = R.id.layout_snap_it;
      RelativeLayout layoutSnapIt = ViewBindings.findChildViewById(rootView, id);
      if (layoutSnapIt == null) {
        break missingId;
      }

      id = R.id.max_bid;
      // findChildViewById is generic, so this assignment casts to EditText; a view of another
      // class under this id throws ClassCastException here instead of breaking out.
      EditText maxBid = ViewBindings.findChildViewById(rootView, id);
      if (maxBid == null) {
        break missingId;
      }

      id = R.id.max_bid_error;
      TextViewWithImages maxBidError = ViewBindings.findChildViewById(rootView, id);
      if (maxBidError == null) {
        break missingId;
      }

      id = R.id.max_bid_parent;
      LinearLayout maxBidParent = ViewBindings.findChildViewById(rootView, id);
      if (maxBidParent == null) {
        break missingId;
      }

      id = R.id.price_snap_it;
      CustomFont priceSnapIt = ViewBindings.findChildViewById(rootView, id);
      if (priceSnapIt == null) {
        break missingId;
      }

      id = R.id.remove_max_bid;
      CustomFont removeMaxBid = ViewBindings.findChildViewById(rootView, id);
      if (removeMaxBid == null) {
        break missingId;
      }

      id = R.id.remove_snap_it;
      CustomFont removeSnapIt = ViewBindings.findChildViewById(rootView, id);
      if (removeSnapIt == null) {
        break missingId;
      }

      id = R.id.rl_explain;
      RelativeLayout rlExplain = ViewBindings.findChildViewById(rootView, id);
      if (rlExplain == null) {
        break missingId;
      }

      id = R.id.snap_it;
      EditText snapIt = ViewBindings.findChildViewById(rootView, id);
      if (snapIt == null) {
        break missingId;
      }

      id = R.id.snap_it_error;
      TextViewWithImages snapItError = ViewBindings.findChildViewById(rootView, id);
      if (snapItError == null) {
        break missingId;
      }

      id = R.id.snap_it_layout;
      LinearLayout snapItLayout = ViewBindings.findChildViewById(rootView, id);
      if (snapItLayout == null) {
        break missingId;
      }

      id = R.id.snap_it_parent;
      LinearLayout snapItParent = ViewBindings.findChildViewById(rootView, id);
      if (snapItParent == null) {
        break missingId;
      }

      id = R.id.snapped;
      CustomFont snapped = ViewBindings.findChildViewById(rootView, id);
      if (snapped == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout; any other root class
      // throws ClassCastException after all lookups have passed.
      return new ViewSgV2BiddingEditBinding((LinearLayout) rootView, btnMaxBid, btnSnapIt,
          depreciationSnapIt, layoutSnapIt, maxBid, maxBidError, maxBidParent, priceSnapIt,
          removeMaxBid, removeSnapIt, rlExplain, snapIt, snapItError, snapItLayout, snapItParent,
          snapped);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable. The NullPointerException propagates to whoever called inflate or bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
