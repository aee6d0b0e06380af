/*
 * Wraps the sell-flow photo viewer layout, exposing a page indicator, a close icon, two arrow
 * icons and a HackyViewPager on a CoordinatorLayout root. inflate builds the tree and bind
 * resolves the five children by id in declaration order. The pager id is taken from the
 * sg.talbenia.cva resource class, while the other four come from this package's R. A missing view
 * raises a NullPointerException naming its resource.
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

public final class ActivitySellFlowPhotoViewerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final InfiniteCirculatorIndicator circleIndicatorPhotos;

  @NonNull
  public final ImageView ivSellFlowClose;

  @NonNull
  public final ImageView leftArrow;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final HackyViewPager viewpager;

  /**
   * Only bind calls this, so all five views have passed a null check.
   */
  private ActivitySellFlowPhotoViewerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull InfiniteCirculatorIndicator circleIndicatorPhotos, @NonNull ImageView ivSellFlowClose,
      @NonNull ImageView leftArrow, @NonNull ImageView rightArrow,
      @NonNull HackyViewPager viewpager) {
    this.rootView = rootView;
    this.circleIndicatorPhotos = circleIndicatorPhotos;
    this.ivSellFlowClose = ivSellFlowClose;
    this.leftArrow = leftArrow;
    this.rightArrow = rightArrow;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySellFlowPhotoViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySellFlowPhotoViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent only when attachToParent is true, which
    // then requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_sell_flow_photo_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySellFlowPhotoViewerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If the indicator is missing, id is R.id.circle_indicator_photos at the break, and the
      // error names it even when later views are also absent.
      id = R.id.circle_indicator_photos;
      InfiniteCirculatorIndicator circleIndicatorPhotos = ViewBindings.findChildViewById(rootView, id);
      if (circleIndicatorPhotos == null) {
        break missingId;
      }

      id = R.id.iv_sell_flow_close;
      ImageView ivSellFlowClose = ViewBindings.findChildViewById(rootView, id);
      if (ivSellFlowClose == null) {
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

      // This id comes from sg.talbenia.cva.R rather than this package's R, so the pager in the layout
      // must carry that id for the lookup to succeed.
      id = sg.talbenia.cva.R.id.viewpager;
      HackyViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout throws ClassCastException here.
      return new ActivitySellFlowPhotoViewerBinding((CoordinatorLayout) rootView,
          circleIndicatorPhotos, ivSellFlowClose, leftArrow, rightArrow, viewpager);
    }
    // Resolves id through rootView's Resources; an id those Resources do not define would make
    // getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
