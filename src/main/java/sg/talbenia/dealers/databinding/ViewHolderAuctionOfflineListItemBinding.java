/*
 * Binds one auction list-row layout to typed view references. inflate builds the view tree from
 * R.layout.view_holder_auction_offline_list_item and hands its root to bind, which looks up each
 * required child by id and passes them all to the private constructor. The object holds only final
 * references taken at bind time and has no other state. Binding stops with a NullPointerException
 * naming an absent id, and the root must be a LinearLayout because bind casts it. Callers reach
 * the row through getRoot and its parts through the public fields.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.font.CustomFont;

/**
 * Implements ViewBinding so code that only knows that interface can still get the row's root view
 * through getRoot.
 */
public final class ViewHolderAuctionOfflineListItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose narrowed return type lets callers use it as a
   * LinearLayout without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFont auctionIdText;

  @NonNull
  public final CustomFont auctionsStatusText;

  @NonNull
  public final CustomFont bidCountText;

  @NonNull
  public final CustomFont bidderCountText;

  @NonNull
  public final AppCompatImageView carPhoto;

  @NonNull
  public final CustomFont certifiedFlag;

  @NonNull
  public final CustomFont consignmentFlag;

  @NonNull
  public final AppCompatImageView highRiskIcon;

  @NonNull
  public final CustomFont indonesiaCarInfoTxt;

  @NonNull
  public final CustomFont locationInfoText;

  /**
   * In this row the more button is a FrameLayout container, unlike the same-named field in the
   * booking row, so listeners attach to the container itself.
   */
  @NonNull
  public final FrameLayout moreButton;

  @NonNull
  public final LinearLayout priceContainer;

  @NonNull
  public final CustomFont priceLabelText;

  @NonNull
  public final CustomFont priceValueText;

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
  public final CustomFont titleText;

  @NonNull
  public final CustomFont topBidder;

  /**
   * Not a looked-up child: bind stores the root view here, so upperView and rootView are the same
   * object.
   */
  @NonNull
  public final LinearLayout upperView;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is non-null
   * as annotated; arguments follow the field declaration order, with upperView last.
   */
  private ViewHolderAuctionOfflineListItemBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFont auctionIdText, @NonNull CustomFont auctionsStatusText,
      @NonNull CustomFont bidCountText, @NonNull CustomFont bidderCountText,
      @NonNull AppCompatImageView carPhoto, @NonNull CustomFont certifiedFlag,
      @NonNull CustomFont consignmentFlag, @NonNull AppCompatImageView highRiskIcon,
      @NonNull CustomFont indonesiaCarInfoTxt, @NonNull CustomFont locationInfoText,
      @NonNull FrameLayout moreButton, @NonNull LinearLayout priceContainer,
      @NonNull CustomFont priceLabelText, @NonNull CustomFont priceValueText,
      @NonNull LinearLayout startPriceContainer, @NonNull CustomFont startingPriceLabel,
      @NonNull CustomFont startingPriceValueText, @NonNull CustomFont subTitleText,
      @NonNull AppCompatImageView superHighRiskIcon, @NonNull LinearLayout tapMessageContainer,
      @NonNull CustomFont tapMessageText, @NonNull LinearLayout targetPriceContainer,
      @NonNull CustomFont targetPriceLabel, @NonNull CustomFont targetPriceValueText,
      @NonNull CustomFont tenderFlag, @NonNull LinearLayout thLayout,
      @NonNull CustomFont titleText, @NonNull CustomFont topBidder,
      @NonNull LinearLayout upperView) {
    this.rootView = rootView;
    this.auctionIdText = auctionIdText;
    this.auctionsStatusText = auctionsStatusText;
    this.bidCountText = bidCountText;
    this.bidderCountText = bidderCountText;
    this.carPhoto = carPhoto;
    this.certifiedFlag = certifiedFlag;
    this.consignmentFlag = consignmentFlag;
    this.highRiskIcon = highRiskIcon;
    this.indonesiaCarInfoTxt = indonesiaCarInfoTxt;
    this.locationInfoText = locationInfoText;
    this.moreButton = moreButton;
    this.priceContainer = priceContainer;
    this.priceLabelText = priceLabelText;
    this.priceValueText = priceValueText;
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
    this.titleText = titleText;
    this.topBidder = topBidder;
    this.upperView = upperView;
  }

  /**
   * Returns the root passed in at construction, the same LinearLayout that upperView holds.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no layout params from a container; use the
   * three-argument form when the row will be placed in a known parent.
   */
  @NonNull
  public static ViewHolderAuctionOfflineListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderAuctionOfflineListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: parent only supplies layout params, and root stays the
    // row's own view rather than the parent that LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.view_holder_auction_offline_list_item, parent, false);
    // Passing true requires a non-null parent, because addView is called on it directly; the row
    // is attached before bind runs, so a failed bind leaves it already in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the required ids in a fixed order and stops at the first one that has no matching
   * view, so only that first missing id is reported even if later ones are missing too.
   */
  @NonNull
  public static ViewHolderAuctionOfflineListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break from this labeled block is the only failure path: it skips the return inside and
    // falls through to the throw, with id still holding the lookup that failed.
    missingId: {
      id = R.id.auction_id_text;
      // findChildViewById returns null when no view with this id is found; the result is assigned
      // to the declared type, so a view of a different class under this id fails with
      // ClassCastException instead of reaching the null check.
      CustomFont auctionIdText = ViewBindings.findChildViewById(rootView, id);
      if (auctionIdText == null) {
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

      id = R.id.car_photo;
      AppCompatImageView carPhoto = ViewBindings.findChildViewById(rootView, id);
      // Example: if the layout lacks car_photo, the four text lookups before it succeed, id is
      // left at R.id.car_photo, and the thrown message names that resource.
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
      // The declared type must match the layout: this id is read as a FrameLayout here but as an
      // image view in the booking row's binding.
      FrameLayout moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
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

      // No lookup is done here; the root itself is cast, so a layout whose root is not a
      // LinearLayout fails with ClassCastException rather than the missing-view error, and only
      // after every child lookup has passed.
      LinearLayout upperView = (LinearLayout) rootView;

      // The root is cast again for the rootView argument, which is why getRoot and upperView
      // return the same instance.
      return new ViewHolderAuctionOfflineListItemBinding((LinearLayout) rootView, auctionIdText,
          auctionsStatusText, bidCountText, bidderCountText, carPhoto, certifiedFlag,
          consignmentFlag, highRiskIcon, indonesiaCarInfoTxt, locationInfoText, moreButton,
          priceContainer, priceLabelText, priceValueText, startPriceContainer, startingPriceLabel,
          startingPriceValueText, subTitleText, superHighRiskIcon, tapMessageContainer,
          tapMessageText, targetPriceContainer, targetPriceLabel, targetPriceValueText, tenderFlag,
          thLayout, titleText, topBidder, upperView);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message shows
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before the constructor runs, so no partly filled binding object is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
