/*
 * Binds the detail_thailand_photos_view layout, a RelativeLayout root, to fifteen typed views
 * found under it by id, including a ViewPager, a custom page indicator and a Toolbar. Both inflate
 * methods inflate the layout without attaching it, optionally add it to the parent, and then
 * delegate to bind. bind checks each id in a fixed order, stops at the first one that is absent,
 * and throws with that id's resource name. Only a complete set of views reaches the private
 * constructor, so every public field of a returned binding is non-null.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.control.InfiniteCirculatorIndicator;
import sg.talbenia.dealers.custom.TextViewWithImages;
import sg.talbenia.dealers.custom.font.CustomFont;

public final class DetailThailandPhotosViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFont auctionIdText;

  @NonNull
  public final LinearLayout bidCountLayout;

  @NonNull
  public final CustomFont bidCountText;

  @NonNull
  public final CustomFont bidderCountText;

  @NonNull
  public final ImageView homeMenu;

  @NonNull
  public final CustomFont tag;

  @NonNull
  public final CustomFont thBidCount;

  @NonNull
  public final RelativeLayout thBidCountView;

  /**
   * Custom indicator class; the cast in bind requires the view under this id to be an
   * InfiniteCirculatorIndicator or a subclass of it.
   */
  @NonNull
  public final InfiniteCirculatorIndicator thCircleIndicatorPhotos;

  @NonNull
  public final TextViewWithImages thImagePagerIndicator;

  @NonNull
  public final CustomFont thPhotoIndicator;

  /**
   * This is the androidx ViewPager, so the layout must declare that class or a subclass under this
   * id for the cast in bind to pass.
   */
  @NonNull
  public final ViewPager thPhotosViewpager;

  @NonNull
  public final CustomFont thSaleBadge;

  @NonNull
  public final ImageView thShareMenu;

  /**
   * This is the androidx.appcompat Toolbar; a platform android.widget.Toolbar under the same id
   * would fail the cast in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, and reached only from bind after all fifteen lookups have succeeded.
   */
  private DetailThailandPhotosViewBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFont auctionIdText, @NonNull LinearLayout bidCountLayout,
      @NonNull CustomFont bidCountText, @NonNull CustomFont bidderCountText,
      @NonNull ImageView homeMenu, @NonNull CustomFont tag, @NonNull CustomFont thBidCount,
      @NonNull RelativeLayout thBidCountView,
      @NonNull InfiniteCirculatorIndicator thCircleIndicatorPhotos,
      @NonNull TextViewWithImages thImagePagerIndicator, @NonNull CustomFont thPhotoIndicator,
      @NonNull ViewPager thPhotosViewpager, @NonNull CustomFont thSaleBadge,
      @NonNull ImageView thShareMenu, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.auctionIdText = auctionIdText;
    this.bidCountLayout = bidCountLayout;
    this.bidCountText = bidCountText;
    this.bidderCountText = bidderCountText;
    this.homeMenu = homeMenu;
    this.tag = tag;
    this.thBidCount = thBidCount;
    this.thBidCountView = thBidCountView;
    this.thCircleIndicatorPhotos = thCircleIndicatorPhotos;
    this.thImagePagerIndicator = thImagePagerIndicator;
    this.thPhotoIndicator = thPhotoIndicator;
    this.thPhotosViewpager = thPhotosViewpager;
    this.thSaleBadge = thSaleBadge;
    this.thShareMenu = thShareMenu;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailThailandPhotosViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent only supplies LayoutParams during inflation; the view is added to it only
   * when attachToParent is true, and in that case parent must not be null.
   */
  @NonNull
  public static DetailThailandPhotosViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.detail_thailand_photos_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that contains all fifteen ids under rootView, whether it was built by
   * inflate or by the caller.
   */
  @NonNull
  public static DetailThailandPhotosViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // For example, if the tag view is missing, the five lookups before it succeed, id is set to
    // R.id.tag, and the break jumps to the throw, so the nine later lookups, the toolbar among
    // them, are skipped.
    missingId: {
      id = R.id.auction_id_text;
      // A view that is found under an id but has a different class throws ClassCastException here
      // instead of taking the break path.
      CustomFont auctionIdText = (CustomFont) ViewBindings.findChildViewById(rootView, id);
      if (auctionIdText == null) {
        break missingId;
      }

      id = R.id.bid_count_layout;
      LinearLayout bidCountLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bidCountLayout == null) {
        break missingId;
      }

      id = R.id.bid_count_text;
      CustomFont bidCountText = (CustomFont) ViewBindings.findChildViewById(rootView, id);
      if (bidCountText == null) {
        break missingId;
      }

      id = R.id.bidder_count_text;
      CustomFont bidderCountText = (CustomFont) ViewBindings.findChildViewById(rootView, id);
      if (bidderCountText == null) {
        break missingId;
      }

      id = R.id.home_menu;
      ImageView homeMenu = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (homeMenu == null) {
        break missingId;
      }

      id = R.id.tag;
      CustomFont tag = (CustomFont) ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.th_bid_count;
      CustomFont thBidCount = (CustomFont) ViewBindings.findChildViewById(rootView, id);
      if (thBidCount == null) {
        break missingId;
      }

      id = R.id.th_bid_count_view;
      RelativeLayout thBidCountView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (thBidCountView == null) {
        break missingId;
      }

      id = R.id.th_circle_indicator_photos;
      InfiniteCirculatorIndicator thCircleIndicatorPhotos = (InfiniteCirculatorIndicator) ViewBindings.findChildViewById(rootView, id);
      if (thCircleIndicatorPhotos == null) {
        break missingId;
      }

      id = R.id.th_image_pager_indicator;
      TextViewWithImages thImagePagerIndicator = (TextViewWithImages) ViewBindings.findChildViewById(rootView, id);
      if (thImagePagerIndicator == null) {
        break missingId;
      }

      id = R.id.th_photo_indicator;
      CustomFont thPhotoIndicator = (CustomFont) ViewBindings.findChildViewById(rootView, id);
      if (thPhotoIndicator == null) {
        break missingId;
      }

      id = R.id.th_photos_viewpager;
      ViewPager thPhotosViewpager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (thPhotosViewpager == null) {
        break missingId;
      }

      id = R.id.th_sale_badge;
      CustomFont thSaleBadge = (CustomFont) ViewBindings.findChildViewById(rootView, id);
      if (thSaleBadge == null) {
        break missingId;
      }

      id = R.id.th_share_menu;
      ImageView thShareMenu = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (thShareMenu == null) {
        break missingId;
      }

      // This id comes from sg.talbenia.track.R, not this app's R. The layout must give its Toolbar
      // that module's toolbar id, or the lookup fails.
      id = sg.talbenia.track.R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; this cast runs only after every child lookup has
      // passed.
      return new DetailThailandPhotosViewBinding((RelativeLayout) rootView, auctionIdText,
          bidCountLayout, bidCountText, bidderCountText, homeMenu, tag, thBidCount, thBidCountView,
          thCircleIndicatorPhotos, thImagePagerIndicator, thPhotoIndicator, thPhotosViewpager,
          thSaleBadge, thShareMenu, toolbar);
    }
    // Runs only after a break; id then holds the failed lookup, which may be the toolbar id from
    // the other R class.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
