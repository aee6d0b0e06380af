/*
 * Binds the offline bidding edit layout: a LinearLayout root with an EditText for the maximum bid
 * and a TextViewWithImages for its error. It also holds a max_bid_parent LinearLayout and two
 * CustomFont views, btn_max_bid and remove_max_bid. inflate builds the tree and calls bind, which
 * looks up the five ids in the order of the fields and throws NullPointerException naming the
 * first one missing. No listeners or text are set here.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.TextViewWithImages;
import sg.talbenia.dealers.custom.font.CustomFont;

public final class ViewOfflineBiddingEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFont btnMaxBid;

  @NonNull
  public final EditText maxBid;

  @NonNull
  public final TextViewWithImages maxBidError;

  @NonNull
  public final LinearLayout maxBidParent;

  @NonNull
  public final CustomFont removeMaxBid;

  private ViewOfflineBiddingEditBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFont btnMaxBid, @NonNull EditText maxBid,
      @NonNull TextViewWithImages maxBidError, @NonNull LinearLayout maxBidParent,
      @NonNull CustomFont removeMaxBid) {
    this.rootView = rootView;
    this.btnMaxBid = btnMaxBid;
    this.maxBid = maxBid;
    this.maxBidError = maxBidError;
    this.maxBidParent = maxBidParent;
    this.removeMaxBid = removeMaxBid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOfflineBiddingEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOfflineBiddingEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only, and attaching is done below; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.view_offline_bidding_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOfflineBiddingEditBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_max_bid;
      CustomFont btnMaxBid = ViewBindings.findChildViewById(rootView, id);
      if (btnMaxBid == null) {
        break missingId;
      }

      id = R.id.max_bid;
      // If the view with this id is not an EditText, the assignment throws ClassCastException
      // rather than the missing-view NullPointerException. The same holds for every typed lookup
      // in this method.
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

      // If the root is not a LinearLayout, this cast throws ClassCastException.
      return new ViewOfflineBiddingEditBinding((LinearLayout) rootView, btnMaxBid, maxBid,
          maxBidError, maxBidParent, removeMaxBid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
