/*
 * Gives callers typed references to the child views of the partner auction list item layout, so
 * they need no lookups of their own. Both inflate methods build
 * R.layout.view_holder_partner_auction_list_item and pass its root to bind. bind searches for each
 * required child by id in a fixed order. At the first absent child it throws an exception naming
 * that id; otherwise it hands all of them to the private constructor. Every field is final, so the
 * references stay fixed for the binding's lifetime, and getRoot exposes the LinearLayout root that
 * holds them.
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
import sg.talbenia.dealers.ui.auction.search.AuctionSearchView_;
import sg.talbenia.dealers.ui.partner.view.PartnerStorefrontView_;

/**
 * The constructor is private and inflate goes through bind, so bind is the only path to an
 * instance, and each instance has passed its full set of child checks.
 */
public final class ViewHolderPartnerAuctionListItemBinding implements ViewBinding {
  /**
   * Holds the view that bind received, narrowed to LinearLayout; it is kept private and exposed
   * only through getRoot.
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
   * Typed as the app's CheckableImageView rather than a plain AppCompatImageView, so callers can
   * use that class's members directly.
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
   * Declared as the custom PartnerStorefrontView_ class and found like any plain child, so bind
   * fails if the layout leaves it out or gives this id to another view class.
   */
  @NonNull
  public final PartnerStorefrontView_ partnerBanners;

  @NonNull
  public final AuctionSearchView_ partnerSearch;

  /**
   * Uses the CustomFont class from sg.talbenia.components.view.font, unlike the other text fields,
   * which use the imported sg.talbenia.dealers.custom.font.CustomFont.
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

  @NonNull
  public final LinearLayout upperView;

  private ViewHolderPartnerAuctionListItemBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFont auctionIdText, @NonNull CustomFont auctionTimeStatus,
      @NonNull CustomFont auctionsStatusText, @NonNull CustomFont bidCountText,
      @NonNull CustomFont bidderCountText, @NonNull CheckableImageView btnWatchIcon,
      @NonNull AppCompatImageView carPhoto, @NonNull CustomFont certifiedFlag,
      @NonNull CustomFont consignmentFlag, @NonNull RelativeLayout dateDisplayContainer,
      @NonNull CustomFont favCount, @NonNull RelativeLayout favouriteLayout,
      @NonNull AppCompatImageView highRiskIcon, @NonNull CustomFont indonesiaCarInfoTxt,
      @NonNull CustomFont locationInfoText, @NonNull FrameLayout moreButton,
      @NonNull PartnerStorefrontView_ partnerBanners, @NonNull AuctionSearchView_ partnerSearch,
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
      @NonNull CustomFont titleText, @NonNull CustomFont topBidder,
      @NonNull LinearLayout upperView) {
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
    this.partnerBanners = partnerBanners;
    this.partnerSearch = partnerSearch;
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
    return rootView;
  }

  @NonNull
  public static ViewHolderPartnerAuctionListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root's own layout_* attributes get no
    // LayoutParams from a container; the caller must add the returned root to a view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderPartnerAuctionListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, even when attachToParent is true. The parent is still
    // supplied so the root gets LayoutParams built from its layout attributes, and the attach
    // happens separately just below.
    View root = inflater.inflate(R.layout.view_holder_partner_auction_list_item, parent, false);
    // addView is called on parent, so attachToParent true requires a non-null parent. With false,
    // the root is returned detached.
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated root goes through the same checks as any view handed to bind directly.
    return bind(root);
  }

  @NonNull
  public static ViewHolderPartnerAuctionListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each step sets id before it searches, so a null result breaks out with id still naming that
    // view, and no later view is searched. Example: if auction_id_text is found but
    // auction_time_status is not, the block exits with id equal to R.id.auction_time_status and
    // skips the remaining 39 of the 41 lookups.
    missingId: {
      id = R.id.auction_id_text;
      // findChildViewById searches beneath rootView and returns a type inferred from this
      // variable. A view with this id but an unrelated class therefore throws ClassCastException
      // on assignment, before the null check is reached.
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

      // The custom storefront and search views must sit in the item itself; neither lookup is
      // optional.
      id = R.id.partner_banners;
      PartnerStorefrontView_ partnerBanners = ViewBindings.findChildViewById(rootView, id);
      if (partnerBanners == null) {
        break missingId;
      }

      id = R.id.partner_search;
      AuctionSearchView_ partnerSearch = ViewBindings.findChildViewById(rootView, id);
      if (partnerSearch == null) {
        break missingId;
      }

      id = R.id.partner_seller_label;
      // The view under partner_seller_label must be the components CustomFont class or a subclass
      // of it, not the dealers CustomFont used for the other labels.
      sg.talbenia.components.view.font.CustomFont partnerSellerLabel =
          ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.top_bidder;
      CustomFont topBidder = ViewBindings.findChildViewById(rootView, id);
      if (topBidder == null) {
        break missingId;
      }

      // Last of the required lookups; passing this check means every child of the layout was
      // found.
      id = R.id.upper_view;
      LinearLayout upperView = ViewBindings.findChildViewById(rootView, id);
      if (upperView == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only after all lookups succeed. A root of another view
      // type can pass every child check and still throw ClassCastException here.
      return new ViewHolderPartnerAuctionListItemBinding((LinearLayout) rootView, auctionIdText,
          auctionTimeStatus, auctionsStatusText, bidCountText, bidderCountText, btnWatchIcon,
          carPhoto, certifiedFlag, consignmentFlag, dateDisplayContainer, favCount, favouriteLayout,
          highRiskIcon, indonesiaCarInfoTxt, locationInfoText, moreButton, partnerBanners,
          partnerSearch, partnerSellerLabel, priceContainer, priceLabelText, priceValueText,
          sgV2OutTop, sgV2TopBidder, startPriceContainer, startingPriceLabel,
          startingPriceValueText, subTitleText, superHighRiskIcon, tapMessageContainer,
          tapMessageText, targetPriceContainer, targetPriceLabel, targetPriceValueText, tenderFlag,
          thLayout, timeInfoIcon, timeInfoText, titleText, topBidder, upperView);
    }
    // Reached only through a break. getResourceName turns the failing numeric id into its
    // package:id/entry form, so the message reads as the layout's id name rather than a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller never receives a binding with some references
    // missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
