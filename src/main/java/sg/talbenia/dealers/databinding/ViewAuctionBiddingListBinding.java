/*
 * Binds the view_auction_bidding_list layout to typed, final references, so callers reach its
 * thirteen identified children without their own lookups. Both inflate overloads end in bind, and
 * bind can also take a tree inflated elsewhere. bind resolves each child in a fixed order and
 * builds the object only when all of them are present. The first absent child ends the process
 * with a NullPointerException naming its resource. References are assigned once in the
 * constructor, so an instance stays tied to the tree it was bound from.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.font.CustomFont;

public final class ViewAuctionBiddingListBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the incoming view to RelativeLayout, so a layout
   * whose root has another type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout biddingContent;

  @NonNull
  public final RecyclerView biddingList;

  @NonNull
  public final CustomFont biddingNum;

  @NonNull
  public final CustomFont biddingPersonNum;

  @NonNull
  public final CustomFont depreciation;

  @NonNull
  public final CustomFont name;

  @NonNull
  public final CustomFont price;

  @NonNull
  public final RelativeLayout rlOwn;

  @NonNull
  public final View startPriceView;

  @NonNull
  public final CustomFont thStartPrice;

  @NonNull
  public final CustomFont thStartPriceTag;

  @NonNull
  public final RelativeLayout thUserHighestBidLayout;

  @NonNull
  public final View view;

  private ViewAuctionBiddingListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout biddingContent, @NonNull RecyclerView biddingList,
      @NonNull CustomFont biddingNum, @NonNull CustomFont biddingPersonNum,
      @NonNull CustomFont depreciation, @NonNull CustomFont name, @NonNull CustomFont price,
      @NonNull RelativeLayout rlOwn, @NonNull View startPriceView, @NonNull CustomFont thStartPrice,
      @NonNull CustomFont thStartPriceTag, @NonNull RelativeLayout thUserHighestBidLayout,
      @NonNull View view) {
    this.rootView = rootView;
    this.biddingContent = biddingContent;
    this.biddingList = biddingList;
    this.biddingNum = biddingNum;
    this.biddingPersonNum = biddingPersonNum;
    this.depreciation = depreciation;
    this.name = name;
    this.price = price;
    this.rlOwn = rlOwn;
    this.startPriceView = startPriceView;
    this.thStartPrice = thStartPrice;
    this.thStartPriceTag = thStartPriceTag;
    this.thUserHighestBidLayout = thUserHighestBidLayout;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAuctionBiddingListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to derive LayoutParams from, so the root's
    // layout_ attributes take effect only once some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAuctionBiddingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams. Attachment is
    // always false here so that inflate returns the layout's own root rather than the parent,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.view_auction_bidding_list, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAuctionBiddingListBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the resource id
    // of the lookup that failed.
    int id;
    // Each step writes its id before searching and breaks on null; the return inside the block is
    // the only success path. Example: if bidding_content is found but bidding_list is not, the
    // break leaves id = R.id.bidding_list and the message names that entry. Only the first missing
    // view in this order is reported.
    missingId: {
      id = R.id.bidding_content;
      // findChildViewById searches below the root, not the root itself, and returns null when no
      // view has the id. A view of another class under that id fails on assignment with
      // ClassCastException.
      LinearLayout biddingContent = ViewBindings.findChildViewById(rootView, id);
      if (biddingContent == null) {
        break missingId;
      }

      id = R.id.bidding_list;
      RecyclerView biddingList = ViewBindings.findChildViewById(rootView, id);
      if (biddingList == null) {
        break missingId;
      }

      id = R.id.bidding_num;
      CustomFont biddingNum = ViewBindings.findChildViewById(rootView, id);
      if (biddingNum == null) {
        break missingId;
      }

      id = R.id.bidding_person_num;
      CustomFont biddingPersonNum = ViewBindings.findChildViewById(rootView, id);
      if (biddingPersonNum == null) {
        break missingId;
      }

      id = R.id.depreciation;
      CustomFont depreciation = ViewBindings.findChildViewById(rootView, id);
      if (depreciation == null) {
        break missingId;
      }

      id = R.id.name;
      CustomFont name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.price;
      CustomFont price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.rl_own;
      RelativeLayout rlOwn = ViewBindings.findChildViewById(rootView, id);
      if (rlOwn == null) {
        break missingId;
      }

      id = R.id.start_price_view;
      View startPriceView = ViewBindings.findChildViewById(rootView, id);
      if (startPriceView == null) {
        break missingId;
      }

      id = R.id.th_start_price;
      CustomFont thStartPrice = ViewBindings.findChildViewById(rootView, id);
      if (thStartPrice == null) {
        break missingId;
      }

      id = R.id.th_start_price_tag;
      CustomFont thStartPriceTag = ViewBindings.findChildViewById(rootView, id);
      if (thStartPriceTag == null) {
        break missingId;
      }

      id = R.id.th_user_highest_bid_layout;
      RelativeLayout thUserHighestBidLayout = ViewBindings.findChildViewById(rootView, id);
      if (thUserHighestBidLayout == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ViewAuctionBiddingListBinding((RelativeLayout) rootView, biddingContent,
          biddingList, biddingNum, biddingPersonNum, depreciation, name, price, rlOwn,
          startPriceView, thStartPrice, thStartPriceTag, thUserHighestBidLayout, view);
    }
    // getResourceName turns the int id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
