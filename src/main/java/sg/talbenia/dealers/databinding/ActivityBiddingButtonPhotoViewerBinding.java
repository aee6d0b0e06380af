/*
 * Binds activity_bidding_button_photo_viewer, a CoordinatorLayout root with seven required
 * children: a close button, left and right arrow images, an InfiniteCirculatorIndicator, a
 * THCommonBottomFloatingLayout_, a CustomFont position view and a HackyViewPager. inflate builds
 * the tree and calls bind, which finds each child by id in a fixed order and stops at the first
 * that is absent. On success every field is non-null; on failure a NullPointerException names the
 * resource of that first missing id, so any later missing views go unreported.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.control.InfiniteCirculatorIndicator;
import sg.talbenia.dealers.custom.HackyViewPager;
import sg.talbenia.dealers.custom.font.CustomFont;
import sg.talbenia.dealers.ui.auction.detailv2.th.view.THCommonBottomFloatingLayout_;

public final class ActivityBiddingButtonPhotoViewerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public child field is final and set once in the private constructor, so the binding does
   * not change after bind returns.
   */
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final InfiniteCirculatorIndicator circleIndicatorPhotos;

  @NonNull
  public final ImageView leftArrow;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final THCommonBottomFloatingLayout_ thCommonBottomFloatingLayout;

  @NonNull
  public final CustomFont txtPosition;

  /**
   * A HackyViewPager here, unlike the NonSwipeableViewPager held by other bindings in this
   * package.
   */
  @NonNull
  public final HackyViewPager viewpager;

  /**
   * Only bind calls this constructor, after every child has been found.
   */
  private ActivityBiddingButtonPhotoViewerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView btnClose, @NonNull InfiniteCirculatorIndicator circleIndicatorPhotos,
      @NonNull ImageView leftArrow, @NonNull ImageView rightArrow,
      @NonNull THCommonBottomFloatingLayout_ thCommonBottomFloatingLayout,
      @NonNull CustomFont txtPosition, @NonNull HackyViewPager viewpager) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.circleIndicatorPhotos = circleIndicatorPhotos;
    this.leftArrow = leftArrow;
    this.rightArrow = rightArrow;
    this.thCommonBottomFloatingLayout = thCommonBottomFloatingLayout;
    this.txtPosition = txtPosition;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBiddingButtonPhotoViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBiddingButtonPhotoViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root; parent, when given,
    // still supplies layout params, and attachToParent true requires it to be non-null.
    View root = inflater.inflate(R.layout.activity_bidding_button_photo_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBiddingButtonPhotoViewerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step overwrites id before its lookup, so on break id holds exactly the view that was
      // not found; for example, if only left_arrow is missing, btn_close and
      // circle_indicator_photos pass and id ends as R.id.left_arrow.
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.circle_indicator_photos;
      InfiniteCirculatorIndicator circleIndicatorPhotos = ViewBindings.findChildViewById(rootView, id);
      if (circleIndicatorPhotos == null) {
        break missingId;
      }

      id = R.id.left_arrow;
      ImageView leftArrow = ViewBindings.findChildViewById(rootView, id);
      if (leftArrow == null) {
        break missingId;
      }

      id = R.id.right_arrow;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.th_common_bottom_floating_layout;
      THCommonBottomFloatingLayout_ thCommonBottomFloatingLayout = ViewBindings.findChildViewById(rootView, id);
      if (thCommonBottomFloatingLayout == null) {
        break missingId;
      }

      id = R.id.txt_position;
      CustomFont txtPosition = ViewBindings.findChildViewById(rootView, id);
      if (txtPosition == null) {
        break missingId;
      }

      // Unlike the other ids, the pager's comes from sg.talbenia.cva.R.
      id = sg.talbenia.cva.R.id.viewpager;
      HackyViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed.
      return new ActivityBiddingButtonPhotoViewerBinding((CoordinatorLayout) rootView, btnClose,
          circleIndicatorPhotos, leftArrow, rightArrow, thCommonBottomFloatingLayout, txtPosition,
          viewpager);
    }
    // The message is built from the last id assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
