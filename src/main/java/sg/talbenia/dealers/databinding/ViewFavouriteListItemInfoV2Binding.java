/*
 * Wraps the view_favourite_list_item_info_v2 layout, a RelativeLayout root holding text, image,
 * list and container views, in an object with a final public field for each. bind finds nineteen
 * children by id, takes layoutInfo from the root itself and then calls the private constructor. If
 * any lookup comes back null, bind throws with the name of that id. The inflate overloads only
 * inflate the layout and hand its root to bind, so every path to a binding passes through the same
 * checks.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.CheckableImageView;
import sg.talbenia.dealers.custom.TextViewWithImages;
import sg.talbenia.dealers.custom.font.CustomFont;

/**
 * Holds twenty public view references, layoutInfo among them, each set once by the constructor.
 */
public final class ViewFavouriteListItemInfoV2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFont auctionIdText;

  @NonNull
  public final CustomFont bidCountText;

  @NonNull
  public final CustomFont bidderCountText;

  /**
   * Stored as the bare RecyclerView found in the layout; bind attaches no adapter or layout
   * manager to it.
   */
  @NonNull
  public final RecyclerView biddingList;

  @NonNull
  public final CheckableImageView btnWatchIcon;

  @NonNull
  public final RelativeLayout dateDisplayContainer;

  @NonNull
  public final AppCompatImageView favouriteCarPhoto;

  @NonNull
  public final TextViewWithImages favouriteCountdownTimer;

  @NonNull
  public final CustomFont favouriteTimeStatus;

  /**
   * layout is the child whose id is layout, a different view from layoutInfo, which is the root.
   */
  @NonNull
  public final LinearLayout layout;

  /**
   * Set from the root view itself, so layoutInfo and getRoot() return the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout layoutInfo;

  @NonNull
  public final LinearLayout layoutLive;

  @NonNull
  public final LinearLayout layoutMaxBid;

  @NonNull
  public final LinearLayout layoutPreview;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final CustomFont maxPrice;

  @NonNull
  public final CustomFont name;

  @NonNull
  public final CustomFont previewPrice;

  @NonNull
  public final CustomFont previewPriceType;

  @NonNull
  public final CustomFont tvTitle;

  /**
   * layoutInfo arrives both as rootView and as its own parameter, receiving the same object twice;
   * the remaining parameters follow the lookup order in bind.
   */
  private ViewFavouriteListItemInfoV2Binding(@NonNull RelativeLayout rootView,
      @NonNull CustomFont auctionIdText, @NonNull CustomFont bidCountText,
      @NonNull CustomFont bidderCountText, @NonNull RecyclerView biddingList,
      @NonNull CheckableImageView btnWatchIcon, @NonNull RelativeLayout dateDisplayContainer,
      @NonNull AppCompatImageView favouriteCarPhoto,
      @NonNull TextViewWithImages favouriteCountdownTimer, @NonNull CustomFont favouriteTimeStatus,
      @NonNull LinearLayout layout, @NonNull RelativeLayout layoutInfo,
      @NonNull LinearLayout layoutLive, @NonNull LinearLayout layoutMaxBid,
      @NonNull LinearLayout layoutPreview, @NonNull LinearLayout layoutTop,
      @NonNull CustomFont maxPrice, @NonNull CustomFont name, @NonNull CustomFont previewPrice,
      @NonNull CustomFont previewPriceType, @NonNull CustomFont tvTitle) {
    this.rootView = rootView;
    this.auctionIdText = auctionIdText;
    this.bidCountText = bidCountText;
    this.bidderCountText = bidderCountText;
    this.biddingList = biddingList;
    this.btnWatchIcon = btnWatchIcon;
    this.dateDisplayContainer = dateDisplayContainer;
    this.favouriteCarPhoto = favouriteCarPhoto;
    this.favouriteCountdownTimer = favouriteCountdownTimer;
    this.favouriteTimeStatus = favouriteTimeStatus;
    this.layout = layout;
    this.layoutInfo = layoutInfo;
    this.layoutLive = layoutLive;
    this.layoutMaxBid = layoutMaxBid;
    this.layoutPreview = layoutPreview;
    this.layoutTop = layoutTop;
    this.maxPrice = maxPrice;
    this.name = name;
    this.previewPrice = previewPrice;
    this.previewPriceType = previewPriceType;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFavouriteListItemInfoV2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout parameters from its XML attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFavouriteListItemInfoV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, which keeps the returned view the layout root that bind
    // expects; with attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.view_favourite_list_item_info_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFavouriteListItemInfoV2Binding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // id always holds the id of the lookup in progress, and the first null result breaks out with
    // it; for example, a layout missing both bid_count_text and tv_title reports bid_count_text,
    // the second of the nineteen lookups.
    missingId: {
      id = R.id.auction_id_text;
      CustomFont auctionIdText = ViewBindings.findChildViewById(rootView, id);
      if (auctionIdText == null) {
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

      id = R.id.bidding_list;
      RecyclerView biddingList = ViewBindings.findChildViewById(rootView, id);
      if (biddingList == null) {
        break missingId;
      }

      id = R.id.btn_watch_icon;
      CheckableImageView btnWatchIcon = ViewBindings.findChildViewById(rootView, id);
      if (btnWatchIcon == null) {
        break missingId;
      }

      id = R.id.date_display_container;
      RelativeLayout dateDisplayContainer = ViewBindings.findChildViewById(rootView, id);
      if (dateDisplayContainer == null) {
        break missingId;
      }

      id = R.id.favourite_car_photo;
      // Each generic lookup is cast to the declared type on assignment, so a view of another class
      // at favourite_car_photo throws ClassCastException rather than being reported as missing.
      AppCompatImageView favouriteCarPhoto = ViewBindings.findChildViewById(rootView, id);
      if (favouriteCarPhoto == null) {
        break missingId;
      }

      id = R.id.favourite_countdown_timer;
      TextViewWithImages favouriteCountdownTimer = ViewBindings.findChildViewById(rootView, id);
      if (favouriteCountdownTimer == null) {
        break missingId;
      }

      id = R.id.favourite_time_status;
      CustomFont favouriteTimeStatus = ViewBindings.findChildViewById(rootView, id);
      if (favouriteTimeStatus == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // The root is cast here, between the layout and layout_live lookups, rather than searched
      // for. A root that is not a RelativeLayout fails with ClassCastException at this point, so a
      // missing layout_live or any later child is then never reported, while a missing child
      // checked earlier still is.
      RelativeLayout layoutInfo = (RelativeLayout) rootView;

      id = R.id.layout_live;
      LinearLayout layoutLive = ViewBindings.findChildViewById(rootView, id);
      if (layoutLive == null) {
        break missingId;
      }

      id = R.id.layout_max_bid;
      LinearLayout layoutMaxBid = ViewBindings.findChildViewById(rootView, id);
      if (layoutMaxBid == null) {
        break missingId;
      }

      id = R.id.layout_preview;
      LinearLayout layoutPreview = ViewBindings.findChildViewById(rootView, id);
      if (layoutPreview == null) {
        break missingId;
      }

      id = R.id.layout_top;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.max_price;
      CustomFont maxPrice = ViewBindings.findChildViewById(rootView, id);
      if (maxPrice == null) {
        break missingId;
      }

      id = R.id.name;
      CustomFont name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.preview_price;
      CustomFont previewPrice = ViewBindings.findChildViewById(rootView, id);
      if (previewPrice == null) {
        break missingId;
      }

      id = R.id.preview_price_type;
      CustomFont previewPriceType = ViewBindings.findChildViewById(rootView, id);
      if (previewPriceType == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CustomFont tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned a view and the root cast succeeded, so
      // every constructor argument is non-null.
      return new ViewFavouriteListItemInfoV2Binding(layoutInfo, auctionIdText, bidCountText,
          bidderCountText, biddingList, btnWatchIcon, dateDisplayContainer, favouriteCarPhoto,
          favouriteCountdownTimer, favouriteTimeStatus, layout, layoutInfo, layoutLive,
          layoutMaxBid, layoutPreview, layoutTop, maxPrice, name, previewPrice, previewPriceType,
          tvTitle);
    }
    // getResourceName turns the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
