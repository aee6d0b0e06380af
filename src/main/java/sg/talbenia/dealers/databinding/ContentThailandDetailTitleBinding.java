/*
 * Gives typed access to the fourteen named child views of the content_thailand_detail_title layout
 * under a LinearLayout root, including the custom types TextViewWithImages, CheckableImageView and
 * THLabelsFlexView_. inflate produces the root view and hands it to bind. bind checks the ids one
 * by one in the order of the fields and returns a binding that holds every view. If an id is
 * missing, it throws a NullPointerException naming the first id it could not find.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.CheckableImageView;
import sg.talbenia.dealers.custom.TextViewWithImages;
import sg.talbenia.dealers.custom.font.CustomFont;
import sg.talbenia.dealers.ui.auction.detailv2.th.view.THLabelsFlexView_;

public final class ContentThailandDetailTitleBinding implements ViewBinding {
  /**
   * This is the root returned by getRoot, the same view that bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout highestBidAndStarLayout;

  @NonNull
  public final CustomFont outbidTv;

  @NonNull
  public final TextViewWithImages thAuctionDuration;

  @NonNull
  public final CustomFont thBiddingExtended;

  @NonNull
  public final CheckableImageView thBtnWatchIcon;

  @NonNull
  public final CustomFont thFavCount;

  @NonNull
  public final RelativeLayout thFavouriteLayout;

  @NonNull
  public final CustomFont thHighestBidTitle;

  @NonNull
  public final LinearLayout thHighestPriceLayout;

  @NonNull
  public final CustomFont thKeyInformation;

  /**
   * Declared as THLabelsFlexView_, so the view at th_labels_view must be that class or a subclass.
   */
  @NonNull
  public final THLabelsFlexView_ thLabelsView;

  @NonNull
  public final CustomFont thPrice;

  @NonNull
  public final CustomFont thTagYou;

  @NonNull
  public final CustomFont thTitle;

  /**
   * The constructor is private, so instances come only from bind, after every view has been
   * checked non-null.
   */
  private ContentThailandDetailTitleBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout highestBidAndStarLayout, @NonNull CustomFont outbidTv,
      @NonNull TextViewWithImages thAuctionDuration, @NonNull CustomFont thBiddingExtended,
      @NonNull CheckableImageView thBtnWatchIcon, @NonNull CustomFont thFavCount,
      @NonNull RelativeLayout thFavouriteLayout, @NonNull CustomFont thHighestBidTitle,
      @NonNull LinearLayout thHighestPriceLayout, @NonNull CustomFont thKeyInformation,
      @NonNull THLabelsFlexView_ thLabelsView, @NonNull CustomFont thPrice,
      @NonNull CustomFont thTagYou, @NonNull CustomFont thTitle) {
    this.rootView = rootView;
    this.highestBidAndStarLayout = highestBidAndStarLayout;
    this.outbidTv = outbidTv;
    this.thAuctionDuration = thAuctionDuration;
    this.thBiddingExtended = thBiddingExtended;
    this.thBtnWatchIcon = thBtnWatchIcon;
    this.thFavCount = thFavCount;
    this.thFavouriteLayout = thFavouriteLayout;
    this.thHighestBidTitle = thHighestBidTitle;
    this.thHighestPriceLayout = thHighestPriceLayout;
    this.thKeyInformation = thKeyInformation;
    this.thLabelsView = thLabelsView;
    this.thPrice = thPrice;
    this.thTagYou = thTagYou;
    this.thTitle = thTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentThailandDetailTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached: no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentThailandDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_thailand_detail_title, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true. The parent must then be non-null, since addView is
      // called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentThailandDetailTitleBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search so that, after any break, it names the missing view; views
    // already found by earlier lookups are discarded.
    missingId: {
      id = R.id.highest_bid_and_star_layout;
      // Searches below rootView for this id, so each of these views must sit inside the inflated
      // layout's own tree.
      RelativeLayout highestBidAndStarLayout = ViewBindings.findChildViewById(rootView, id);
      if (highestBidAndStarLayout == null) {
        break missingId;
      }

      id = R.id.outbid_tv;
      CustomFont outbidTv = ViewBindings.findChildViewById(rootView, id);
      if (outbidTv == null) {
        break missingId;
      }

      id = R.id.th_auction_duration;
      TextViewWithImages thAuctionDuration = ViewBindings.findChildViewById(rootView, id);
      if (thAuctionDuration == null) {
        break missingId;
      }

      id = R.id.th_bidding_extended;
      CustomFont thBiddingExtended = ViewBindings.findChildViewById(rootView, id);
      if (thBiddingExtended == null) {
        break missingId;
      }

      id = R.id.th_btn_watch_icon;
      // findChildViewById is generic, so a view of another class at th_btn_watch_icon fails here
      // with ClassCastException instead of returning null.
      CheckableImageView thBtnWatchIcon = ViewBindings.findChildViewById(rootView, id);
      if (thBtnWatchIcon == null) {
        break missingId;
      }

      id = R.id.th_fav_count;
      CustomFont thFavCount = ViewBindings.findChildViewById(rootView, id);
      if (thFavCount == null) {
        break missingId;
      }

      id = R.id.th_favourite_layout;
      RelativeLayout thFavouriteLayout = ViewBindings.findChildViewById(rootView, id);
      if (thFavouriteLayout == null) {
        break missingId;
      }

      id = R.id.th_highest_bid_title;
      CustomFont thHighestBidTitle = ViewBindings.findChildViewById(rootView, id);
      if (thHighestBidTitle == null) {
        break missingId;
      }

      id = R.id.th_highest_price_layout;
      LinearLayout thHighestPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (thHighestPriceLayout == null) {
        break missingId;
      }

      id = R.id.th_key_information;
      CustomFont thKeyInformation = ViewBindings.findChildViewById(rootView, id);
      if (thKeyInformation == null) {
        break missingId;
      }

      id = R.id.th_labels_view;
      THLabelsFlexView_ thLabelsView = ViewBindings.findChildViewById(rootView, id);
      if (thLabelsView == null) {
        break missingId;
      }

      id = R.id.th_price;
      CustomFont thPrice = ViewBindings.findChildViewById(rootView, id);
      if (thPrice == null) {
        break missingId;
      }

      id = R.id.th_tag_you;
      CustomFont thTagYou = ViewBindings.findChildViewById(rootView, id);
      if (thTagYou == null) {
        break missingId;
      }

      id = R.id.th_title;
      CustomFont thTitle = ViewBindings.findChildViewById(rootView, id);
      if (thTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned views. The constructor arguments follow
      // the field order.
      return new ContentThailandDetailTitleBinding((LinearLayout) rootView,
          highestBidAndStarLayout, outbidTv, thAuctionDuration, thBiddingExtended, thBtnWatchIcon,
          thFavCount, thFavouriteLayout, thHighestBidTitle, thHighestPriceLayout, thKeyInformation,
          thLabelsView, thPrice, thTagYou, thTitle);
    }
    // If th_title were the only absent view, all thirteen earlier checks would pass, the break
    // would come from the last check, and the message would carry th_title's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
