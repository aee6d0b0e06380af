/*
 * Wraps the view tree of the view_partner_auctions_sort layout in a holder with final, typed
 * references to its RelativeLayout root and twelve descendants: three CustomFont texts, six
 * ImageViews and three RelativeLayouts. Either inflate overload builds the tree and hands its root
 * to bind, which can also be called directly on a tree inflated elsewhere. bind looks each view up
 * once, in a fixed order, and builds the holder only if all are present; otherwise it throws a
 * NullPointerException naming the first ID it could not find.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.components.view.font.CustomFont;
import sg.talbenia.dealers.R;

/**
 * The constructor is private, so instances come only from bind, and every field is final, so a
 * holder points at the same views for its whole life.
 */
public final class ViewPartnerAuctionsSortBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFont auctionTitle;

  @NonNull
  public final CustomFont endTime;

  @NonNull
  public final ImageView ivAuctionTitle;

  @NonNull
  public final ImageView ivAuctionTitleCheck;

  @NonNull
  public final ImageView ivEndTimeCat;

  @NonNull
  public final ImageView ivEndTimeCheck;

  @NonNull
  public final ImageView ivRedDateCat;

  @NonNull
  public final ImageView ivRedDateCheck;

  @NonNull
  public final RelativeLayout layoutAuctionTitle;

  @NonNull
  public final RelativeLayout layoutEndTime;

  @NonNull
  public final RelativeLayout layoutRedDate;

  @NonNull
  public final CustomFont redDate;

  private ViewPartnerAuctionsSortBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFont auctionTitle, @NonNull CustomFont endTime,
      @NonNull ImageView ivAuctionTitle, @NonNull ImageView ivAuctionTitleCheck,
      @NonNull ImageView ivEndTimeCat, @NonNull ImageView ivEndTimeCheck,
      @NonNull ImageView ivRedDateCat, @NonNull ImageView ivRedDateCheck,
      @NonNull RelativeLayout layoutAuctionTitle, @NonNull RelativeLayout layoutEndTime,
      @NonNull RelativeLayout layoutRedDate, @NonNull CustomFont redDate) {
    this.rootView = rootView;
    this.auctionTitle = auctionTitle;
    this.endTime = endTime;
    this.ivAuctionTitle = ivAuctionTitle;
    this.ivAuctionTitleCheck = ivAuctionTitleCheck;
    this.ivEndTimeCat = ivEndTimeCat;
    this.ivEndTimeCheck = ivEndTimeCheck;
    this.ivRedDateCat = ivRedDateCat;
    this.ivRedDateCheck = ivRedDateCheck;
    this.layoutAuctionTitle = layoutAuctionTitle;
    this.layoutEndTime = layoutEndTime;
    this.layoutRedDate = layoutRedDate;
    this.redDate = redDate;
  }

  /**
   * Returns the very object bind received, typed as RelativeLayout by the cast made when the
   * holder was built.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPartnerAuctionsSortBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no parent layout params and is not attached; the
    // caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPartnerAuctionsSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here because with true LayoutInflater would return the parent instead
    // of this layout's root, and bind would search the wrong view; the parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.view_partner_auctions_sort, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so a null parent paired with true fails here
      // with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPartnerAuctionsSortBinding bind(@NonNull View rootView) {
    // Each lookup writes its ID here before searching, so after a break this still holds the ID
    // that was not found; finishing every lookup returns from inside the block instead.
    int id;
    missingId: {
      id = R.id.auction_title;
      CustomFont auctionTitle = ViewBindings.findChildViewById(rootView, id);
      if (auctionTitle == null) {
        break missingId;
      }

      id = R.id.end_time;
      CustomFont endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.iv_auction_title;
      ImageView ivAuctionTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivAuctionTitle == null) {
        break missingId;
      }

      id = R.id.iv_auction_title_check;
      ImageView ivAuctionTitleCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivAuctionTitleCheck == null) {
        break missingId;
      }

      id = R.id.iv_end_time_cat;
      ImageView ivEndTimeCat = ViewBindings.findChildViewById(rootView, id);
      if (ivEndTimeCat == null) {
        break missingId;
      }

      id = R.id.iv_end_time_check;
      ImageView ivEndTimeCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivEndTimeCheck == null) {
        break missingId;
      }

      id = R.id.iv_red_date_cat;
      ImageView ivRedDateCat = ViewBindings.findChildViewById(rootView, id);
      if (ivRedDateCat == null) {
        break missingId;
      }

      id = R.id.iv_red_date_check;
      ImageView ivRedDateCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivRedDateCheck == null) {
        break missingId;
      }

      id = R.id.layout_auction_title;
      RelativeLayout layoutAuctionTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutAuctionTitle == null) {
        break missingId;
      }

      id = R.id.layout_end_time;
      RelativeLayout layoutEndTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutEndTime == null) {
        break missingId;
      }

      id = R.id.layout_red_date;
      RelativeLayout layoutRedDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutRedDate == null) {
        break missingId;
      }

      id = R.id.red_date;
      CustomFont redDate = ViewBindings.findChildViewById(rootView, id);
      if (redDate == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout; any other root type fails this cast with a
      // ClassCastException.
      return new ViewPartnerAuctionsSortBinding((RelativeLayout) rootView, auctionTitle, endTime,
          ivAuctionTitle, ivAuctionTitleCheck, ivEndTimeCat, ivEndTimeCheck, ivRedDateCat,
          ivRedDateCheck, layoutAuctionTitle, layoutEndTime, layoutRedDate, redDate);
    }
    // Turns the int ID into its package:type/entry resource name, e.g. one ending in id/red_date
    // when only that view is absent, so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
