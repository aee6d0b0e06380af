/*
 * Collects the thirteen views of the content_detail_title layout into final public fields beneath
 * a LinearLayout root. They cover auction duration, bidding extended, the watch icon, fav count
 * and favourite layout, highest bid title and highest price layout, key information, labels,
 * outbid text, price, tag_you and title. Both inflate overloads end in bind, which resolves the
 * children one by one in a fixed order. It builds the instance only if all thirteen exist. If any
 * of these ids is absent from the inflated tree, every bind call throws, so the layout and this
 * class must stay in step.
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
import sg.talbenia.dealers.custom.font.CustomFont;
import sg.talbenia.dealers.ui.auction.LabelsFlexView_;

public final class ContentDetailTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFont auctionDuration;

  @NonNull
  public final CustomFont biddingExtended;

  @NonNull
  public final CheckableImageView btnWatchIconView;

  @NonNull
  public final CustomFont favCount;

  @NonNull
  public final RelativeLayout favouriteLayout;

  @NonNull
  public final CustomFont highestBidTitle;

  @NonNull
  public final LinearLayout highestPriceLayout;

  @NonNull
  public final CustomFont keyInformation;

  @NonNull
  public final LabelsFlexView_ labelsView;

  @NonNull
  public final CustomFont outbidTv;

  @NonNull
  public final CustomFont price;

  @NonNull
  public final CustomFont tagYou;

  @NonNull
  public final CustomFont title;

  private ContentDetailTitleBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFont auctionDuration, @NonNull CustomFont biddingExtended,
      @NonNull CheckableImageView btnWatchIconView, @NonNull CustomFont favCount,
      @NonNull RelativeLayout favouriteLayout, @NonNull CustomFont highestBidTitle,
      @NonNull LinearLayout highestPriceLayout, @NonNull CustomFont keyInformation,
      @NonNull LabelsFlexView_ labelsView, @NonNull CustomFont outbidTv, @NonNull CustomFont price,
      @NonNull CustomFont tagYou, @NonNull CustomFont title) {
    this.rootView = rootView;
    this.auctionDuration = auctionDuration;
    this.biddingExtended = biddingExtended;
    this.btnWatchIconView = btnWatchIconView;
    this.favCount = favCount;
    this.favouriteLayout = favouriteLayout;
    this.highestBidTitle = highestBidTitle;
    this.highestPriceLayout = highestPriceLayout;
    this.keyInformation = keyInformation;
    this.labelsView = labelsView;
    this.outbidTv = outbidTv;
    this.price = price;
    this.tagYou = tagYou;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentDetailTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, parent only supplies layout params because attachToRoot is false. The root is
    // added to it below only when attachToParent is true, and that path needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.content_detail_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentDetailTitleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. A null result breaks out of this block, skipping
    // every later lookup and the constructor.
    missingId: {
      id = R.id.auction_duration;
      CustomFont auctionDuration = ViewBindings.findChildViewById(rootView, id);
      if (auctionDuration == null) {
        break missingId;
      }

      id = R.id.bidding_extended;
      CustomFont biddingExtended = ViewBindings.findChildViewById(rootView, id);
      if (biddingExtended == null) {
        break missingId;
      }

      id = R.id.btn_watch_icon_view;
      // The found view is taken as CheckableImageView; a view with this id of another class would
      // throw ClassCastException at this assignment.
      CheckableImageView btnWatchIconView = ViewBindings.findChildViewById(rootView, id);
      if (btnWatchIconView == null) {
        break missingId;
      }

      id = R.id.fav_count;
      CustomFont favCount = ViewBindings.findChildViewById(rootView, id);
      if (favCount == null) {
        break missingId;
      }

      id = R.id.favourite_layout;
      RelativeLayout favouriteLayout = ViewBindings.findChildViewById(rootView, id);
      if (favouriteLayout == null) {
        break missingId;
      }

      id = R.id.highest_bid_title;
      CustomFont highestBidTitle = ViewBindings.findChildViewById(rootView, id);
      if (highestBidTitle == null) {
        break missingId;
      }

      id = R.id.highest_price_layout;
      LinearLayout highestPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (highestPriceLayout == null) {
        break missingId;
      }

      id = R.id.key_information;
      CustomFont keyInformation = ViewBindings.findChildViewById(rootView, id);
      if (keyInformation == null) {
        break missingId;
      }

      id = R.id.labels_view;
      // The same applies to LabelsFlexView_: the generic lookup returns whatever view has
      // labels_view, and the assignment checks its type.
      LabelsFlexView_ labelsView = ViewBindings.findChildViewById(rootView, id);
      if (labelsView == null) {
        break missingId;
      }

      id = R.id.outbid_tv;
      CustomFont outbidTv = ViewBindings.findChildViewById(rootView, id);
      if (outbidTv == null) {
        break missingId;
      }

      id = R.id.price;
      CustomFont price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.tag_you;
      CustomFont tagYou = ViewBindings.findChildViewById(rootView, id);
      if (tagYou == null) {
        break missingId;
      }

      // title is looked up last, so it is reported only when the twelve earlier ids were all
      // found.
      id = R.id.title;
      CustomFont title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's top view is a LinearLayout.
      return new ContentDetailTitleBinding((LinearLayout) rootView, auctionDuration,
          biddingExtended, btnWatchIconView, favCount, favouriteLayout, highestBidTitle,
          highestPriceLayout, keyInformation, labelsView, outbidTv, price, tagYou, title);
    }
    // The message names the first missing id, e.g. "sg.talbenia.dealers:id/tag_you".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
