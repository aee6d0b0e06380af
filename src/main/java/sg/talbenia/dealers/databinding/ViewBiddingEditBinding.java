/*
 * Holds typed references to the views of the view_bidding_edit layout, whose root is a
 * LinearLayout. inflate builds the layout and hands the root to bind. bind looks up each child
 * view by id in a fixed order and passes the results to the private constructor. Instances come
 * only from bind, so every public field is non-null once a binding exists. If any id is absent,
 * bind throws instead of returning a partly filled binding.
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

public final class ViewBiddingEditBinding implements ViewBinding {
  /**
   * The outermost view of the layout, exposed only through getRoot; the public fields below are
   * views found among its descendants.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFont btnMaxBid;

  @NonNull
  public final CustomFont btnSnapIt;

  @NonNull
  public final EditText maxBid;

  @NonNull
  public final TextViewWithImages maxBidError;

  @NonNull
  public final LinearLayout maxBidParent;

  @NonNull
  public final CustomFont removeMaxBid;

  @NonNull
  public final CustomFont removeSnapIt;

  @NonNull
  public final RelativeLayout rlExplain;

  @NonNull
  public final EditText snapIt;

  @NonNull
  public final TextViewWithImages snapItError;

  @NonNull
  public final LinearLayout snapItLayout;

  @NonNull
  public final LinearLayout snapItParent;

  @NonNull
  public final CustomFont snapped;

  /**
   * Private so that instances come only from bind, which has already checked every view for null;
   * the constructor itself stores the references without checking.
   */
  private ViewBiddingEditBinding(@NonNull LinearLayout rootView, @NonNull CustomFont btnMaxBid,
      @NonNull CustomFont btnSnapIt, @NonNull EditText maxBid,
      @NonNull TextViewWithImages maxBidError, @NonNull LinearLayout maxBidParent,
      @NonNull CustomFont removeMaxBid, @NonNull CustomFont removeSnapIt,
      @NonNull RelativeLayout rlExplain, @NonNull EditText snapIt,
      @NonNull TextViewWithImages snapItError, @NonNull LinearLayout snapItLayout,
      @NonNull LinearLayout snapItParent, @NonNull CustomFont snapped) {
    this.rootView = rootView;
    this.btnMaxBid = btnMaxBid;
    this.btnSnapIt = btnSnapIt;
    this.maxBid = maxBid;
    this.maxBidError = maxBidError;
    this.maxBidParent = maxBidParent;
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
  public static ViewBiddingEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the caller
    // must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBiddingEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching is false lets the inflater build layout params for the root
    // from the parent without adding it; attaching happens separately below.
    View root = inflater.inflate(R.layout.view_bidding_edit, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws even though the root may already sit
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static ViewBiddingEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    // Any failed lookup breaks out of this labelled block and skips the return, so the code after
    // the block runs only when a view was not found.
    missingId: {
      // Lookups run in field order and stop at the first null. For example, if btn_max_bid is
      // found but btn_snap_it is not, id still holds R.id.btn_snap_it when the block exits, and
      // that is the view the message names.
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

      id = R.id.max_bid;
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

      // The root is cast to LinearLayout here, so a root of another type fails with a
      // ClassCastException even after every child was found.
      return new ViewBiddingEditBinding((LinearLayout) rootView, btnMaxBid, btnSnapIt, maxBid,
          maxBidError, maxBidParent, removeMaxBid, removeSnapIt, rlExplain, snapIt, snapItError,
          snapItLayout, snapItParent, snapped);
    }
    // getResourceName turns the numeric id that failed back into its resource name, which makes
    // the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
