/*
 * Binds the item_ended_bids layout to typed references for its seventeen child views under a
 * RelativeLayout root. Callers either inflate, which builds the view tree and hands it to bind, or
 * call bind on a tree they already hold. bind looks up each id in a fixed order. It either builds
 * the holder with every reference or throws on the first id it cannot find, so a built binding
 * never holds a null view. All references are final, so a binding stays tied to the one tree it
 * was built from.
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

import sg.talbenia.components.view.font.CustomFont;
import sg.talbenia.dealers.R;

public final class ItemEndedBidsBinding implements ViewBinding {
  /**
   * The inflated root, exposed through getRoot. bind gets it by casting, so the layout's top
   * element must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFont applyNow;

  @NonNull
  public final CustomFont auctionRank;

  @NonNull
  public final CustomFont closedAuctionType;

  @NonNull
  public final CustomFont company;

  @NonNull
  public final CustomFont date;

  @NonNull
  public final CustomFont financing;

  @NonNull
  public final CustomFont financingPrice;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivFinancingApply;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final RelativeLayout layoutFinancing;

  @NonNull
  public final LinearLayout layoutLogo;

  @NonNull
  public final LinearLayout layoutToDetail;

  @NonNull
  public final CustomFont price;

  @NonNull
  public final CustomFont result;

  @NonNull
  public final CustomFont title;

  @NonNull
  public final CustomFont viewDetails;

  /**
   * Private, so instances come only from bind, which passes each reference only after checking
   * that it is non-null.
   */
  private ItemEndedBidsBinding(@NonNull RelativeLayout rootView, @NonNull CustomFont applyNow,
      @NonNull CustomFont auctionRank, @NonNull CustomFont closedAuctionType,
      @NonNull CustomFont company, @NonNull CustomFont date, @NonNull CustomFont financing,
      @NonNull CustomFont financingPrice, @NonNull ImageView ivArrow,
      @NonNull ImageView ivFinancingApply, @NonNull ImageView ivLogo,
      @NonNull RelativeLayout layoutFinancing, @NonNull LinearLayout layoutLogo,
      @NonNull LinearLayout layoutToDetail, @NonNull CustomFont price, @NonNull CustomFont result,
      @NonNull CustomFont title, @NonNull CustomFont viewDetails) {
    this.rootView = rootView;
    this.applyNow = applyNow;
    this.auctionRank = auctionRank;
    this.closedAuctionType = closedAuctionType;
    this.company = company;
    this.date = date;
    this.financing = financing;
    this.financingPrice = financingPrice;
    this.ivArrow = ivArrow;
    this.ivFinancingApply = ivFinancingApply;
    this.ivLogo = ivLogo;
    this.layoutFinancing = layoutFinancing;
    this.layoutLogo = layoutLogo;
    this.layoutToDetail = layoutToDetail;
    this.price = price;
    this.result = result;
    this.title = title;
    this.viewDetails = viewDetails;
  }

  /**
   * Returns the same RelativeLayout that bind received, narrowed from ViewBinding's View return
   * type so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no parent to build layout params from, so the root's
   * layout_width and layout_height attributes take no effect until the view is added somewhere.
   */
  @NonNull
  public static ItemEndedBidsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so the inflater returns the layout's own root rather
   * than the parent, while a non-null parent still supplies layout params. When attachToParent is
   * true the view is added by hand, which requires parent to be non-null because addView is called
   * on it.
   */
  @NonNull
  public static ItemEndedBidsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ended_bids, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a view is missing the exception comes after the row has
    // already joined parent.
    return bind(root);
  }

  /**
   * Each id is written to id before its lookup, and that order is what lets the code after the
   * block report the lookup that failed.
   */
  @NonNull
  public static ItemEndedBidsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.apply_now;
      // findChildViewById is generic, so a view of another class under this id throws
      // ClassCastException, not the missing-view error. This CustomFont is the
      // sg.talbenia.components.view.font class, not the one in sg.talbenia.dealers.custom.font.
      CustomFont applyNow = ViewBindings.findChildViewById(rootView, id);
      if (applyNow == null) {
        break missingId;
      }

      id = R.id.auction_rank;
      CustomFont auctionRank = ViewBindings.findChildViewById(rootView, id);
      if (auctionRank == null) {
        break missingId;
      }

      id = R.id.closed_auction_type;
      CustomFont closedAuctionType = ViewBindings.findChildViewById(rootView, id);
      if (closedAuctionType == null) {
        break missingId;
      }

      id = R.id.company;
      CustomFont company = ViewBindings.findChildViewById(rootView, id);
      if (company == null) {
        break missingId;
      }

      id = R.id.date;
      CustomFont date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.financing;
      CustomFont financing = ViewBindings.findChildViewById(rootView, id);
      if (financing == null) {
        break missingId;
      }

      id = R.id.financing_price;
      CustomFont financingPrice = ViewBindings.findChildViewById(rootView, id);
      if (financingPrice == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_financing_apply;
      ImageView ivFinancingApply = ViewBindings.findChildViewById(rootView, id);
      if (ivFinancingApply == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.layout_financing;
      RelativeLayout layoutFinancing = ViewBindings.findChildViewById(rootView, id);
      if (layoutFinancing == null) {
        break missingId;
      }

      id = R.id.layout_logo;
      LinearLayout layoutLogo = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogo == null) {
        break missingId;
      }

      id = R.id.layout_to_detail;
      LinearLayout layoutToDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutToDetail == null) {
        break missingId;
      }

      id = R.id.price;
      CustomFont price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.result;
      CustomFont result = ViewBindings.findChildViewById(rootView, id);
      if (result == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFont title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_details;
      CustomFont viewDetails = ViewBindings.findChildViewById(rootView, id);
      if (viewDetails == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed. The cast still throws ClassCastException
      // if the root is not a RelativeLayout.
      return new ItemEndedBidsBinding((RelativeLayout) rootView, applyNow, auctionRank,
          closedAuctionType, company, date, financing, financingPrice, ivArrow, ivFinancingApply,
          ivLogo, layoutFinancing, layoutLogo, layoutToDetail, price, result, title, viewDetails);
    }
    // Converts the numeric id to its resource name in the form package:type/entry. For example, a
    // layout without view_details gives a message ending in id/view_details.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException rather than a resource error, so callers that want to catch
    // a missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
