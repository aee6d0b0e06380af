/*
 * Wraps one inflated photo pager layout, a RelativeLayout root and thirteen of its descendants, so
 * callers reach those views through typed fields instead of repeated id lookups. Both inflate
 * overloads end in bind, which resolves every required child in a fixed order and only then calls
 * the private constructor, so any instance that exists has all fields set. Nothing is shared
 * between instances; each holds the views of the one tree it was bound to, and all fields are
 * final.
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
import androidx.viewpager.widget.ViewPager;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.control.InfiniteCirculatorIndicator;
import sg.talbenia.dealers.custom.TextViewWithImages;
import sg.talbenia.dealers.custom.font.CustomFont;

public final class DetailContentPhotoPagerBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; it is typed RelativeLayout because bind casts the root to
   * that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFont auctionStatus;

  @NonNull
  public final RelativeLayout auctionStatusLayout;

  @NonNull
  public final CustomFont bidCount;

  @NonNull
  public final RelativeLayout bidCountView;

  @NonNull
  public final InfiniteCirculatorIndicator circleIndicatorPhotos;

  @NonNull
  public final TextViewWithImages countdownTimer;

  @NonNull
  public final TextViewWithImages detailImagePagerIndicator;

  @NonNull
  public final ImageView favBtn;

  @NonNull
  public final TextViewWithImages listingImagePagerIndicator;

  @NonNull
  public final RelativeLayout moreBtn;

  @NonNull
  public final CustomFont photoIndicator;

  @NonNull
  public final CustomFont saleBadge;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it stores the
   * views as given without checks of its own.
   */
  private DetailContentPhotoPagerBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFont auctionStatus, @NonNull RelativeLayout auctionStatusLayout,
      @NonNull CustomFont bidCount, @NonNull RelativeLayout bidCountView,
      @NonNull InfiniteCirculatorIndicator circleIndicatorPhotos,
      @NonNull TextViewWithImages countdownTimer,
      @NonNull TextViewWithImages detailImagePagerIndicator, @NonNull ImageView favBtn,
      @NonNull TextViewWithImages listingImagePagerIndicator, @NonNull RelativeLayout moreBtn,
      @NonNull CustomFont photoIndicator, @NonNull CustomFont saleBadge,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.auctionStatus = auctionStatus;
    this.auctionStatusLayout = auctionStatusLayout;
    this.bidCount = bidCount;
    this.bidCountView = bidCountView;
    this.circleIndicatorPhotos = circleIndicatorPhotos;
    this.countdownTimer = countdownTimer;
    this.detailImagePagerIndicator = detailImagePagerIndicator;
    this.favBtn = favBtn;
    this.listingImagePagerIndicator = listingImagePagerIndicator;
    this.moreBtn = moreBtn;
    this.photoIndicator = photoIndicator;
    this.saleBadge = saleBadge;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailContentPhotoPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes produce no LayoutParams, so the caller that
    // adds getRoot to a hierarchy supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailContentPhotoPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Attaching is left to the next step because
    // inflate with attach true returns the parent, not the layout root that bind needs.
    View root = inflater.inflate(R.layout.detail_content_photo_pager, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in field order and stops at the first one that is absent. If
   * auction_status and auction_status_layout are found but bid_count is not, id still holds
   * R.id.bid_count at the break, that name is reported, and later views are never looked up.
   */
  @NonNull
  public static DetailContentPhotoPagerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.auction_status;
      // The lookup is generic, so a view with this id but of another class throws
      // ClassCastException at this assignment instead of breaking out.
      CustomFont auctionStatus = ViewBindings.findChildViewById(rootView, id);
      if (auctionStatus == null) {
        break missingId;
      }

      id = R.id.auction_status_layout;
      RelativeLayout auctionStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (auctionStatusLayout == null) {
        break missingId;
      }

      id = R.id.bid_count;
      CustomFont bidCount = ViewBindings.findChildViewById(rootView, id);
      if (bidCount == null) {
        break missingId;
      }

      id = R.id.bid_count_view;
      RelativeLayout bidCountView = ViewBindings.findChildViewById(rootView, id);
      if (bidCountView == null) {
        break missingId;
      }

      id = R.id.circle_indicator_photos;
      InfiniteCirculatorIndicator circleIndicatorPhotos = ViewBindings.findChildViewById(rootView, id);
      if (circleIndicatorPhotos == null) {
        break missingId;
      }

      id = R.id.countdown_timer;
      TextViewWithImages countdownTimer = ViewBindings.findChildViewById(rootView, id);
      if (countdownTimer == null) {
        break missingId;
      }

      id = R.id.detail_image_pager_indicator;
      TextViewWithImages detailImagePagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (detailImagePagerIndicator == null) {
        break missingId;
      }

      id = R.id.fav_btn;
      ImageView favBtn = ViewBindings.findChildViewById(rootView, id);
      if (favBtn == null) {
        break missingId;
      }

      id = R.id.listing_image_pager_indicator;
      TextViewWithImages listingImagePagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (listingImagePagerIndicator == null) {
        break missingId;
      }

      id = R.id.more_btn;
      RelativeLayout moreBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.photo_indicator;
      CustomFont photoIndicator = ViewBindings.findChildViewById(rootView, id);
      if (photoIndicator == null) {
        break missingId;
      }

      id = R.id.sale_badge;
      CustomFont saleBadge = ViewBindings.findChildViewById(rootView, id);
      if (saleBadge == null) {
        break missingId;
      }

      // This id comes from sg.talbenia.cva.R, not this package's R. The ViewPager in the layout must
      // therefore carry the id defined there, or bind fails on it.
      id = sg.talbenia.cva.R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root cast runs only after all thirteen lookups succeed, so a root that is not a
      // RelativeLayout fails with ClassCastException, not with a missing-view message.
      return new DetailContentPhotoPagerBinding((RelativeLayout) rootView, auctionStatus,
          auctionStatusLayout, bidCount, bidCountView, circleIndicatorPhotos, countdownTimer,
          detailImagePagerIndicator, favBtn, listingImagePagerIndicator, moreBtn, photoIndicator,
          saleBadge, viewpager);
    }
    // Reached only through a break, so id is the failing view's id; getResourceName turns it into
    // its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get an unchecked NullPointerException, never a null binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
