/*
 * Holds typed references to the views of the auction list item layout that have ids, so callers
 * reach them through fields instead of repeated id lookups. Either inflate overload creates the
 * layout and passes its root to bind. Bind looks up each required child by id in a fixed order,
 * stops at the first missing one and throws with that id's resource name, and otherwise builds one
 * instance. The root itself must be a LinearLayout, which getRoot returns and which is also stored
 * as upperView. All fields are final and set once in the private constructor, so a binding keeps
 * referring to the view tree it was built from.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.CheckableImageView;
import sg.talbenia.dealers.custom.font.CustomFont;

/**
 * Implements ViewBinding so code written against that interface can get the root through getRoot.
 * Each instance is tied to exactly one item view tree and adds no behaviour beyond lookup and
 * storage.
 */
public final class ViewHolderAuctionListItemBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot. Bind passes the same object as upperView, so both fields
   * refer to one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFont auctionIdText;

  @NonNull
  public final CustomFont auctionTimeStatus;

  @NonNull
  public final CustomFont auctionsStatusText;

  @NonNull
  public final CustomFont bidCountText;

  @NonNull
  public final CustomFont bidderCountText;

  /**
   * The only field typed as CheckableImageView. The btn_watch_icon view in the layout must be that
   * class or a subclass, or the assignment in bind fails.
   */
  @NonNull
  public final CheckableImageView btnWatchIcon;

  @NonNull
  public final AppCompatImageView carPhoto;

  @NonNull
  public final CustomFont certifiedFlag;

  @NonNull
  public final CustomFont consignmentFlag;

  @NonNull
  public final RelativeLayout dateDisplayContainer;

  @NonNull
  public final CustomFont favCount;

  @NonNull
  public final RelativeLayout favouriteLayout;

  @NonNull
  public final AppCompatImageView highRiskIcon;

  @NonNull
  public final CustomFont indonesiaCarInfoTxt;

  @NonNull
  public final CustomFont locationInfoText;

  @NonNull
  public final FrameLayout moreButton;

  /**
   * This field uses the CustomFont class from sg.talbenia.components.view.font, not the one imported
   * at the top. The view in the layout must be that exact class, or the generic lookup in bind()
   * fails with ClassCastException.
   */
  @NonNull
  public final sg.talbenia.components.view.font.CustomFont partnerSellerLabel;

  @NonNull
  public final LinearLayout priceContainer;

  @NonNull
  public final CustomFont priceLabelText;

  @NonNull
  public final CustomFont priceValueText;

  @NonNull
  public final CustomFont sgV2OutTop;

  @NonNull
  public final CustomFont sgV2TopBidder;

  @NonNull
  public final LinearLayout startPriceContainer;

  @NonNull
  public final CustomFont startingPriceLabel;

  @NonNull
  public final CustomFont startingPriceValueText;

  @NonNull
  public final CustomFont subTitleText;

  @NonNull
  public final AppCompatImageView superHighRiskIcon;

  @NonNull
  public final LinearLayout tapMessageContainer;

  @NonNull
  public final CustomFont tapMessageText;

  @NonNull
  public final LinearLayout targetPriceContainer;

  @NonNull
  public final CustomFont targetPriceLabel;

  @NonNull
  public final CustomFont targetPriceValueText;

  @NonNull
  public final CustomFont tenderFlag;

  @NonNull
  public final LinearLayout thLayout;

  @NonNull
  public final AppCompatImageView timeInfoIcon;

  @NonNull
  public final CustomFont timeInfoText;

  @NonNull
  public final CustomFont titleText;

  @NonNull
  public final CustomFont topBidder;

  /**
   * Not found by id: bind casts the root view to LinearLayout and passes it here, so upperView is
   * the same instance that getRoot returns.
   */
  @NonNull
  public final LinearLayout upperView;

  private ViewHolderAuctionListItemBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFont auctionIdText, @NonNull CustomFont auctionTimeStatus,
      @NonNull CustomFont auctionsStatusText, @NonNull CustomFont bidCountText,
      @NonNull CustomFont bidderCountText, @NonNull CheckableImageView btnWatchIcon,
      @NonNull AppCompatImageView carPhoto, @NonNull CustomFont certifiedFlag,
      @NonNull CustomFont consignmentFlag, @NonNull RelativeLayout dateDisplayContainer,
      @NonNull CustomFont favCount, @NonNull RelativeLayout favouriteLayout,
      @NonNull AppCompatImageView highRiskIcon, @NonNull CustomFont indonesiaCarInfoTxt,
      @NonNull CustomFont locationInfoText, @NonNull FrameLayout moreButton,
      @NonNull sg.talbenia.components.view.font.CustomFont partnerSellerLabel,
      @NonNull LinearLayout priceContainer,
      @NonNull CustomFont priceLabelText, @NonNull CustomFont priceValueText,
      @NonNull CustomFont sgV2OutTop, @NonNull CustomFont sgV2TopBidder,
      @NonNull LinearLayout startPriceContainer, @NonNull CustomFont startingPriceLabel,
      @NonNull CustomFont startingPriceValueText, @NonNull CustomFont subTitleText,
      @NonNull AppCompatImageView superHighRiskIcon, @NonNull LinearLayout tapMessageContainer,
      @NonNull CustomFont tapMessageText, @NonNull LinearLayout targetPriceContainer,
      @NonNull CustomFont targetPriceLabel, @NonNull CustomFont targetPriceValueText,
      @NonNull CustomFont tenderFlag, @NonNull LinearLayout thLayout,
      @NonNull AppCompatImageView timeInfoIcon, @NonNull CustomFont timeInfoText,
      @NonNull CustomFont titleText, @NonNull CustomFont topBidder, @NonNull LinearLayout upperView) {
    // Bind calls this only after every lookup has succeeded, so no field is left null. The
    // argument order must match the call at the end of bind exactly. Many parameters share the
    // type CustomFont, so swapping two of them would still compile but would silently bind the
    // wrong view to a field.
    this.rootView = rootView;
    this.auctionIdText = auctionIdText;
    this.auctionTimeStatus = auctionTimeStatus;
    this.auctionsStatusText = auctionsStatusText;
    this.bidCountText = bidCountText;
    this.bidderCountText = bidderCountText;
    this.btnWatchIcon = btnWatchIcon;
    this.carPhoto = carPhoto;
    this.certifiedFlag = certifiedFlag;
    this.consignmentFlag = consignmentFlag;
    this.dateDisplayContainer = dateDisplayContainer;
    this.favCount = favCount;
    this.favouriteLayout = favouriteLayout;
    this.highRiskIcon = highRiskIcon;
    this.indonesiaCarInfoTxt = indonesiaCarInfoTxt;
    this.locationInfoText = locationInfoText;
    this.moreButton = moreButton;
    this.partnerSellerLabel = partnerSellerLabel;
    this.priceContainer = priceContainer;
    this.priceLabelText = priceLabelText;
    this.priceValueText = priceValueText;
    this.sgV2OutTop = sgV2OutTop;
    this.sgV2TopBidder = sgV2TopBidder;
    this.startPriceContainer = startPriceContainer;
    this.startingPriceLabel = startingPriceLabel;
    this.startingPriceValueText = startingPriceValueText;
    this.subTitleText = subTitleText;
    this.superHighRiskIcon = superHighRiskIcon;
    this.tapMessageContainer = tapMessageContainer;
    this.tapMessageText = tapMessageText;
    this.targetPriceContainer = targetPriceContainer;
    this.targetPriceLabel = targetPriceLabel;
    this.targetPriceValueText = targetPriceValueText;
    this.tenderFlag = tenderFlag;
    this.thLayout = thLayout;
    this.timeInfoIcon = timeInfoIcon;
    this.timeInfoText = timeInfoText;
    this.titleText = titleText;
    this.topBidder = topBidder;
    this.upperView = upperView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout given at construction, which is the same instance as upperView.
    return rootView;
  }

  @NonNull
  public static ViewHolderAuctionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's own layout parameters from the
    // layout file get no container to resolve against. Use the three-argument form when a parent
    // is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderAuctionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params for the root from the
    // parent's type, while attaching is left to the explicit addView below. With attach set to
    // true, inflate would return the parent instead of the item root, and bind would search the
    // wrong view.
    View root = inflater.inflate(R.layout.view_holder_auction_list_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, the parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    // Bind runs after any attaching. A missing id therefore still throws, even though the root has
    // already been added to the parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds the required ids, not only one inflated here. Each lookup
   * searches the descendants of rootView, and the result type is inferred from the local variable.
   * A view of a different class fails with ClassCastException at that assignment instead of being
   * reported as missing.
   */
  @NonNull
  public static ViewHolderAuctionListItemBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported by name.
    int id;
    // Labeled block: each failed lookup breaks out of it to the throw below, and full success
    // returns from inside. The code after the block therefore runs only on failure.
    missingId: {
      // Lookups run in this fixed order, and only the first absent view is reported. For example,
      // if both car_photo and title_text were missing, the message would name car_photo, because
      // it is checked earlier.
      id = R.id.auction_id_text;
      CustomFont auctionIdText = ViewBindings.findChildViewById(rootView, id);
      if (auctionIdText == null) {
        break missingId;
      }

      id = R.id.auction_time_status;
      CustomFont auctionTimeStatus = ViewBindings.findChildViewById(rootView, id);
      if (auctionTimeStatus == null) {
        break missingId;
      }

      id = R.id.auctions_status_text;
      CustomFont auctionsStatusText = ViewBindings.findChildViewById(rootView, id);
      if (auctionsStatusText == null) {
        break missingId;
      }

      id = R.id.bid_count_text;
      CustomFont bidCountText = ViewBindings.findChildViewById(rootView, id);
      if (bidCountText == null) {
        break missingId;
      }

      id = R.id.bidder_count_text;
      CustomFont bidderCountText = ViewBindings.findChildViewById(rootView, id);
      if (bidderCountText == null) {
        break missingId;
      }

      id = R.id.btn_watch_icon;
      CheckableImageView btnWatchIcon = ViewBindings.findChildViewById(rootView, id);
      if (btnWatchIcon == null) {
        break missingId;
      }

      id = R.id.car_photo;
      AppCompatImageView carPhoto = ViewBindings.findChildViewById(rootView, id);
      if (carPhoto == null) {
        break missingId;
      }

      id = R.id.certified_flag;
      CustomFont certifiedFlag = ViewBindings.findChildViewById(rootView, id);
      if (certifiedFlag == null) {
        break missingId;
      }

      id = R.id.consignment_flag;
      CustomFont consignmentFlag = ViewBindings.findChildViewById(rootView, id);
      if (consignmentFlag == null) {
        break missingId;
      }

      id = R.id.date_display_container;
      RelativeLayout dateDisplayContainer = ViewBindings.findChildViewById(rootView, id);
      if (dateDisplayContainer == null) {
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

      id = R.id.high_risk_icon;
      AppCompatImageView highRiskIcon = ViewBindings.findChildViewById(rootView, id);
      if (highRiskIcon == null) {
        break missingId;
      }

      id = R.id.indonesia_car_info_txt;
      CustomFont indonesiaCarInfoTxt = ViewBindings.findChildViewById(rootView, id);
      if (indonesiaCarInfoTxt == null) {
        break missingId;
      }

      id = R.id.location_info_text;
      CustomFont locationInfoText = ViewBindings.findChildViewById(rootView, id);
      if (locationInfoText == null) {
        break missingId;
      }

      id = R.id.more_button;
      FrameLayout moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      // Same null check and position in the order as the other lookups; only the inferred target
      // type differs from the neighbouring CustomFont views.
      id = R.id.partner_seller_label;
      sg.talbenia.components.view.font.CustomFont partnerSellerLabel = ViewBindings.findChildViewById(rootView, id);
      if (partnerSellerLabel == null) {
        break missingId;
      }

      id = R.id.price_container;
      LinearLayout priceContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceContainer == null) {
        break missingId;
      }

      id = R.id.price_label_text;
      CustomFont priceLabelText = ViewBindings.findChildViewById(rootView, id);
      if (priceLabelText == null) {
        break missingId;
      }

      id = R.id.price_value_text;
      CustomFont priceValueText = ViewBindings.findChildViewById(rootView, id);
      if (priceValueText == null) {
        break missingId;
      }

      id = R.id.sg_v2_out_top;
      CustomFont sgV2OutTop = ViewBindings.findChildViewById(rootView, id);
      if (sgV2OutTop == null) {
        break missingId;
      }

      id = R.id.sg_v2_top_bidder;
      CustomFont sgV2TopBidder = ViewBindings.findChildViewById(rootView, id);
      if (sgV2TopBidder == null) {
        break missingId;
      }

      id = R.id.start_price_container;
      LinearLayout startPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (startPriceContainer == null) {
        break missingId;
      }

      id = R.id.starting_price_label;
      CustomFont startingPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (startingPriceLabel == null) {
        break missingId;
      }

      id = R.id.starting_price_value_text;
      CustomFont startingPriceValueText = ViewBindings.findChildViewById(rootView, id);
      if (startingPriceValueText == null) {
        break missingId;
      }

      id = R.id.sub_title_text;
      CustomFont subTitleText = ViewBindings.findChildViewById(rootView, id);
      if (subTitleText == null) {
        break missingId;
      }

      id = R.id.super_high_risk_icon;
      AppCompatImageView superHighRiskIcon = ViewBindings.findChildViewById(rootView, id);
      if (superHighRiskIcon == null) {
        break missingId;
      }

      id = R.id.tap_message_container;
      LinearLayout tapMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (tapMessageContainer == null) {
        break missingId;
      }

      id = R.id.tap_message_text;
      CustomFont tapMessageText = ViewBindings.findChildViewById(rootView, id);
      if (tapMessageText == null) {
        break missingId;
      }

      id = R.id.target_price_container;
      LinearLayout targetPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (targetPriceContainer == null) {
        break missingId;
      }

      id = R.id.target_price_label;
      CustomFont targetPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (targetPriceLabel == null) {
        break missingId;
      }

      id = R.id.target_price_value_text;
      CustomFont targetPriceValueText = ViewBindings.findChildViewById(rootView, id);
      if (targetPriceValueText == null) {
        break missingId;
      }

      id = R.id.tender_flag;
      CustomFont tenderFlag = ViewBindings.findChildViewById(rootView, id);
      if (tenderFlag == null) {
        break missingId;
      }

      id = R.id.th_layout;
      LinearLayout thLayout = ViewBindings.findChildViewById(rootView, id);
      if (thLayout == null) {
        break missingId;
      }

      id = R.id.time_info_icon;
      AppCompatImageView timeInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (timeInfoIcon == null) {
        break missingId;
      }

      id = R.id.time_info_text;
      CustomFont timeInfoText = ViewBindings.findChildViewById(rootView, id);
      if (timeInfoText == null) {
        break missingId;
      }

      id = R.id.title_text;
      CustomFont titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Last lookup by id. Once it passes, every child field has a non-null view of the expected
      // type.
      id = R.id.top_bidder;
      CustomFont topBidder = ViewBindings.findChildViewById(rootView, id);
      if (topBidder == null) {
        break missingId;
      }

      // The root is cast with no id lookup. A root that is not a LinearLayout throws
      // ClassCastException here, after all child lookups have passed, instead of the
      // NullPointerException used for missing ids.
      LinearLayout upperView = (LinearLayout) rootView;

      // The root is cast again for the rootView parameter, so rootView and upperView hold the same
      // object in the new binding.
      return new ViewHolderAuctionListItemBinding((LinearLayout) rootView, auctionIdText,
          auctionTimeStatus, auctionsStatusText, bidCountText, bidderCountText, btnWatchIcon,
          carPhoto, certifiedFlag, consignmentFlag, dateDisplayContainer, favCount, favouriteLayout,
          highRiskIcon, indonesiaCarInfoTxt, locationInfoText, moreButton, partnerSellerLabel,
          priceContainer, priceLabelText, priceValueText, sgV2OutTop, sgV2TopBidder,
          startPriceContainer, startingPriceLabel, startingPriceValueText, subTitleText,
          superHighRiskIcon, tapMessageContainer, tapMessageText, targetPriceContainer,
          targetPriceLabel, targetPriceValueText, tenderFlag, thLayout, timeInfoIcon, timeInfoText,
          titleText, topBidder, upperView);
    }
    // Reached only through a break, when id still holds the id of the lookup that failed.
    // getResourceName turns it into the package:id/name form; for example, a missing
    // tap_message_text gives a name ending in id/tap_message_text.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so inflate and bind declare no throws clause. A layout that lacks a
    // required view fails the first time it is bound, not later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
