/*
 * Gives typed access to the activity_photo_viewer layout: a CoordinatorLayout root with an
 * InfiniteCirculatorIndicator, three ImageViews and a HackyViewPager, each found by ID. inflate
 * builds the tree and passes its root to bind. bind looks the five views up in field order and
 * only constructs the binding once all of them are found; the first absent one ends the call with
 * an exception naming its ID. Four IDs come from this app's R and the pager's comes from another R
 * class, so the layout has to use both.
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

public final class ActivityPhotoViewerBinding implements ViewBinding {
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
   * Only bind calls this, so the arguments are the non-null views it found.
   */
  private ActivityPhotoViewerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull InfiniteCirculatorIndicator circleIndicatorPhotos,
      @NonNull ImageView ivSellFlowClose, @NonNull ImageView leftArrow,
      @NonNull ImageView rightArrow, @NonNull HackyViewPager viewpager) {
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
  public static ActivityPhotoViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind needs.
    // Attaching is done by addView, which requires parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_photo_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoViewerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A failed lookup breaks out with id holding the ID it tried; the return inside runs only when
    // all five lookups succeed.
    missingId: {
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

      // This ID is taken from sg.talbenia.cva.R rather than this app's R. The layout's pager must
      // carry that ID to be found.
      id = sg.talbenia.cva.R.id.viewpager;
      HackyViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new ActivityPhotoViewerBinding((CoordinatorLayout) rootView, circleIndicatorPhotos,
          ivSellFlowClose, leftArrow, rightArrow, viewpager);
    }
    // Turns id, the one that failed, into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
