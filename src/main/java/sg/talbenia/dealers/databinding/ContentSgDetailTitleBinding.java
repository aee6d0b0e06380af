/*
 * Binds the content_sg_detail_title layout, a LinearLayout root, to fourteen required child views:
 * eight CustomFont texts, two RelativeLayout and one LinearLayout containers, a
 * TextViewWithImages, a CheckableImageView and a SGLabelsFlexView_. The inflate overloads create
 * the hierarchy and call bind, which resolves the children one id at a time and returns a binding
 * only after all fourteen are found. Any absent id stops the sequence and throws a
 * NullPointerException with that id's resource name, so a built instance never has a null field.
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
import sg.talbenia.dealers.ui.auction.detailv2.sg.view.SGLabelsFlexView_;

public final class ContentSgDetailTitleBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the cast root passed to bind, not a looked-up child, so its own id
   * plays no part in binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout highestBidAndStarLayout;

  @NonNull
  public final CustomFont outbidTv;

  @NonNull
  public final TextViewWithImages sgAuctionDuration;

  @NonNull
  public final CustomFont sgBiddingExtended;

  @NonNull
  public final CheckableImageView sgBtnWatchIcon;

  @NonNull
  public final CustomFont sgFavCount;

  @NonNull
  public final RelativeLayout sgFavouriteLayout;

  @NonNull
  public final CustomFont sgHighestBidTitle;

  @NonNull
  public final LinearLayout sgHighestPriceLayout;

  @NonNull
  public final CustomFont sgKeyInformation;

  @NonNull
  public final SGLabelsFlexView_ sgLabelsView;

  @NonNull
  public final CustomFont sgPrice;

  @NonNull
  public final CustomFont sgTagYou;

  @NonNull
  public final CustomFont sgTitle;

  private ContentSgDetailTitleBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout highestBidAndStarLayout, @NonNull CustomFont outbidTv,
      @NonNull TextViewWithImages sgAuctionDuration, @NonNull CustomFont sgBiddingExtended,
      @NonNull CheckableImageView sgBtnWatchIcon, @NonNull CustomFont sgFavCount,
      @NonNull RelativeLayout sgFavouriteLayout, @NonNull CustomFont sgHighestBidTitle,
      @NonNull LinearLayout sgHighestPriceLayout, @NonNull CustomFont sgKeyInformation,
      @NonNull SGLabelsFlexView_ sgLabelsView, @NonNull CustomFont sgPrice,
      @NonNull CustomFont sgTagYou, @NonNull CustomFont sgTitle) {
    this.rootView = rootView;
    this.highestBidAndStarLayout = highestBidAndStarLayout;
    this.outbidTv = outbidTv;
    this.sgAuctionDuration = sgAuctionDuration;
    this.sgBiddingExtended = sgBiddingExtended;
    this.sgBtnWatchIcon = sgBtnWatchIcon;
    this.sgFavCount = sgFavCount;
    this.sgFavouriteLayout = sgFavouriteLayout;
    this.sgHighestBidTitle = sgHighestBidTitle;
    this.sgHighestPriceLayout = sgHighestPriceLayout;
    this.sgKeyInformation = sgKeyInformation;
    this.sgLabelsView = sgLabelsView;
    this.sgPrice = sgPrice;
    this.sgTagYou = sgTagYou;
    this.sgTitle = sgTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSgDetailTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the caller places getRoot() into a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSgDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent but never attaches; addView below does the attach when asked, and a
    // requested attach needs a non-null parent.
    View root = inflater.inflate(R.layout.content_sg_detail_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSgDetailTitleBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so when a break leaves the labeled block it still
    // names the view that was missing.
    int id;
    missingId: {
      // Ids are checked in this order through sg_title. For example, with sg_price absent the
      // first eleven lookups succeed, id is left as R.id.sg_price, and sg_tag_you and sg_title are
      // never searched.
      id = R.id.highest_bid_and_star_layout;
      RelativeLayout highestBidAndStarLayout = ViewBindings.findChildViewById(rootView, id);
      if (highestBidAndStarLayout == null) {
        break missingId;
      }

      id = R.id.outbid_tv;
      CustomFont outbidTv = ViewBindings.findChildViewById(rootView, id);
      if (outbidTv == null) {
        break missingId;
      }

      id = R.id.sg_auction_duration;
      // The variable's type drives the generic lookup, so a view under this id that is not a
      // TextViewWithImages throws ClassCastException here instead of returning null.
      TextViewWithImages sgAuctionDuration = ViewBindings.findChildViewById(rootView, id);
      if (sgAuctionDuration == null) {
        break missingId;
      }

      id = R.id.sg_bidding_extended;
      CustomFont sgBiddingExtended = ViewBindings.findChildViewById(rootView, id);
      if (sgBiddingExtended == null) {
        break missingId;
      }

      id = R.id.sg_btn_watch_icon;
      CheckableImageView sgBtnWatchIcon = ViewBindings.findChildViewById(rootView, id);
      if (sgBtnWatchIcon == null) {
        break missingId;
      }

      id = R.id.sg_fav_count;
      CustomFont sgFavCount = ViewBindings.findChildViewById(rootView, id);
      if (sgFavCount == null) {
        break missingId;
      }

      id = R.id.sg_favourite_layout;
      RelativeLayout sgFavouriteLayout = ViewBindings.findChildViewById(rootView, id);
      if (sgFavouriteLayout == null) {
        break missingId;
      }

      id = R.id.sg_highest_bid_title;
      CustomFont sgHighestBidTitle = ViewBindings.findChildViewById(rootView, id);
      if (sgHighestBidTitle == null) {
        break missingId;
      }

      id = R.id.sg_highest_price_layout;
      LinearLayout sgHighestPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (sgHighestPriceLayout == null) {
        break missingId;
      }

      id = R.id.sg_key_information;
      CustomFont sgKeyInformation = ViewBindings.findChildViewById(rootView, id);
      if (sgKeyInformation == null) {
        break missingId;
      }

      id = R.id.sg_labels_view;
      // As with every typed lookup here, a view under this id whose class is not SGLabelsFlexView_
      // shows up as ClassCastException, not as the missing-id error.
      SGLabelsFlexView_ sgLabelsView = ViewBindings.findChildViewById(rootView, id);
      if (sgLabelsView == null) {
        break missingId;
      }

      id = R.id.sg_price;
      CustomFont sgPrice = ViewBindings.findChildViewById(rootView, id);
      if (sgPrice == null) {
        break missingId;
      }

      id = R.id.sg_tag_you;
      CustomFont sgTagYou = ViewBindings.findChildViewById(rootView, id);
      if (sgTagYou == null) {
        break missingId;
      }

      id = R.id.sg_title;
      CustomFont sgTitle = ViewBindings.findChildViewById(rootView, id);
      if (sgTitle == null) {
        break missingId;
      }

      // The root is cast after all lookups, so a non-LinearLayout root is caught only once every
      // child id has been found.
      return new ContentSgDetailTitleBinding((LinearLayout) rootView, highestBidAndStarLayout,
          outbidTv, sgAuctionDuration, sgBiddingExtended, sgBtnWatchIcon, sgFavCount,
          sgFavouriteLayout, sgHighestBidTitle, sgHighestPriceLayout, sgKeyInformation,
          sgLabelsView, sgPrice, sgTagYou, sgTitle);
    }
    // getResourceName maps the stored int id back to a name of the form package:type/entry, which
    // is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
