/*
 * Wraps the view_favourite_list_item_bid_v2 layout, a RelativeLayout root containing three
 * CustomFont bidding buttons, an EditText, a TextViewWithImages and several LinearLayout and
 * RelativeLayout containers, in an object with a final public field for each. Inflation goes
 * through bind, which looks up fifteen children by id in alphabetical order of their names. bind
 * stops at the first absent child and otherwise passes all of them to the private constructor. A
 * binding is fixed once built, so callers read the same view objects for the life of that
 * instance.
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

/**
 * Holds the root and fifteen child references, none of which can be null once construction
 * succeeds.
 */
public final class ViewFavouriteListItemBidV2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFont biddingBtnOne;

  @NonNull
  public final CustomFont biddingBtnThree;

  @NonNull
  public final CustomFont biddingBtnTwo;

  @NonNull
  public final LinearLayout favouriteBiddingStatusLayout;

  @NonNull
  public final CustomFont favouriteBiddingStatusTitle;

  @NonNull
  public final CustomFont favouriteBtnMaxBid;

  @NonNull
  public final LinearLayout favouriteLayoutBid;

  @NonNull
  public final EditText favouriteMaxBid;

  @NonNull
  public final TextViewWithImages favouriteMaxBidError;

  @NonNull
  public final LinearLayout favouriteMaxBidParent;

  @NonNull
  public final LinearLayout favouritePrefixLayout;

  @NonNull
  public final CustomFont favouriteRemoveMaxBid;

  /**
   * rlPrefixOne, rlPrefixThree and rlPrefixTwo share one type and are interchangeable by type
   * alone, so only the id used in bind ties each field to its view.
   */
  @NonNull
  public final RelativeLayout rlPrefixOne;

  @NonNull
  public final RelativeLayout rlPrefixThree;

  @NonNull
  public final RelativeLayout rlPrefixTwo;

  /**
   * Parameters follow the lookup order in bind; swapping two arguments of the same type, such as
   * two of the bidding buttons, would still compile but would cross the fields.
   */
  private ViewFavouriteListItemBidV2Binding(@NonNull RelativeLayout rootView,
      @NonNull CustomFont biddingBtnOne, @NonNull CustomFont biddingBtnThree,
      @NonNull CustomFont biddingBtnTwo, @NonNull LinearLayout favouriteBiddingStatusLayout,
      @NonNull CustomFont favouriteBiddingStatusTitle, @NonNull CustomFont favouriteBtnMaxBid,
      @NonNull LinearLayout favouriteLayoutBid, @NonNull EditText favouriteMaxBid,
      @NonNull TextViewWithImages favouriteMaxBidError,
      @NonNull LinearLayout favouriteMaxBidParent, @NonNull LinearLayout favouritePrefixLayout,
      @NonNull CustomFont favouriteRemoveMaxBid, @NonNull RelativeLayout rlPrefixOne,
      @NonNull RelativeLayout rlPrefixThree, @NonNull RelativeLayout rlPrefixTwo) {
    this.rootView = rootView;
    this.biddingBtnOne = biddingBtnOne;
    this.biddingBtnThree = biddingBtnThree;
    this.biddingBtnTwo = biddingBtnTwo;
    this.favouriteBiddingStatusLayout = favouriteBiddingStatusLayout;
    this.favouriteBiddingStatusTitle = favouriteBiddingStatusTitle;
    this.favouriteBtnMaxBid = favouriteBtnMaxBid;
    this.favouriteLayoutBid = favouriteLayoutBid;
    this.favouriteMaxBid = favouriteMaxBid;
    this.favouriteMaxBidError = favouriteMaxBidError;
    this.favouriteMaxBidParent = favouriteMaxBidParent;
    this.favouritePrefixLayout = favouritePrefixLayout;
    this.favouriteRemoveMaxBid = favouriteRemoveMaxBid;
    this.rlPrefixOne = rlPrefixOne;
    this.rlPrefixThree = rlPrefixThree;
    this.rlPrefixTwo = rlPrefixTwo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFavouriteListItemBidV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFavouriteListItemBidV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept out of the inflater call so that the returned view is the layout root
    // that bind expects, with attachment done separately; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_favourite_list_item_bid_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFavouriteListItemBidV2Binding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // Each lookup stores its id in id first, so a break leaves it naming the failing child;
    // because bidding_btn_three is checked before bidding_btn_two, a layout missing both reports
    // bidding_btn_three.
    missingId: {
      id = R.id.bidding_btn_one;
      // Lookups reach views at any depth below the root's direct children, so these views need not
      // sit directly under the root.
      CustomFont biddingBtnOne = ViewBindings.findChildViewById(rootView, id);
      if (biddingBtnOne == null) {
        break missingId;
      }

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

      id = R.id.favourite_bidding_status_layout;
      LinearLayout favouriteBiddingStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (favouriteBiddingStatusLayout == null) {
        break missingId;
      }

      id = R.id.favourite_bidding_status_title;
      CustomFont favouriteBiddingStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (favouriteBiddingStatusTitle == null) {
        break missingId;
      }

      id = R.id.favourite_btn_max_bid;
      CustomFont favouriteBtnMaxBid = ViewBindings.findChildViewById(rootView, id);
      if (favouriteBtnMaxBid == null) {
        break missingId;
      }

      id = R.id.favourite_layout_bid;
      LinearLayout favouriteLayoutBid = ViewBindings.findChildViewById(rootView, id);
      if (favouriteLayoutBid == null) {
        break missingId;
      }

      id = R.id.favourite_max_bid;
      // The generic lookup result is cast to EditText on assignment, so a different widget type at
      // favourite_max_bid throws ClassCastException here instead of reaching the missing-view
      // report.
      EditText favouriteMaxBid = ViewBindings.findChildViewById(rootView, id);
      if (favouriteMaxBid == null) {
        break missingId;
      }

      id = R.id.favourite_max_bid_error;
      TextViewWithImages favouriteMaxBidError = ViewBindings.findChildViewById(rootView, id);
      if (favouriteMaxBidError == null) {
        break missingId;
      }

      id = R.id.favourite_max_bid_parent;
      LinearLayout favouriteMaxBidParent = ViewBindings.findChildViewById(rootView, id);
      if (favouriteMaxBidParent == null) {
        break missingId;
      }

      id = R.id.favourite_prefix_layout;
      LinearLayout favouritePrefixLayout = ViewBindings.findChildViewById(rootView, id);
      if (favouritePrefixLayout == null) {
        break missingId;
      }

      id = R.id.favourite_remove_max_bid;
      CustomFont favouriteRemoveMaxBid = ViewBindings.findChildViewById(rootView, id);
      if (favouriteRemoveMaxBid == null) {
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

      // The root cast requires a RelativeLayout; it runs only after all fifteen children were
      // found, so a missing child is reported before a wrong root type.
      return new ViewFavouriteListItemBidV2Binding((RelativeLayout) rootView, biddingBtnOne,
          biddingBtnThree, biddingBtnTwo, favouriteBiddingStatusLayout, favouriteBiddingStatusTitle,
          favouriteBtnMaxBid, favouriteLayoutBid, favouriteMaxBid, favouriteMaxBidError,
          favouriteMaxBidParent, favouritePrefixLayout, favouriteRemoveMaxBid, rlPrefixOne,
          rlPrefixThree, rlPrefixTwo);
    }
    // Reached only through a break, with id holding the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
