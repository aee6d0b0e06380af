/*
 * Wraps the content_upload_thailand_auction layout: a LinearLayout root with an
 * UploadThaiSellerView, an ImageView and a NonSwipeableViewPager. inflate creates the tree,
 * optionally attaches it, and passes it to bind. bind looks up the three children in order. It
 * returns the holder only if all are found, and otherwise throws with the first missing id.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.NonSwipeableViewPager;
import sg.talbenia.dealers.ui.upload.auction.data.thai.UploadThaiSellerView;

public final class ContentUploadThailandAuctionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field's type is a view class from the ui.upload.auction.data.thai package, so the layout
   * must declare that class for this id.
   */
  @NonNull
  public final UploadThaiSellerView thaiSellerView;

  @NonNull
  public final ImageView timeline;

  @NonNull
  public final NonSwipeableViewPager viewpager;

  /**
   * Only bind calls this, after all three children are found, so the fields are never null.
   */
  private ContentUploadThailandAuctionBinding(@NonNull LinearLayout rootView,
      @NonNull UploadThaiSellerView thaiSellerView, @NonNull ImageView timeline,
      @NonNull NonSwipeableViewPager viewpager) {
    this.rootView = rootView;
    this.thaiSellerView = thaiSellerView;
    this.timeline = timeline;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentUploadThailandAuctionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the returned root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentUploadThailandAuctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflater. Attaching is done by addView below,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.content_upload_thailand_auction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentUploadThailandAuctionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // Order of lookups: thai_seller_view, timeline, then viewpager. If timeline is missing, id is
    // R.id.timeline when the block is left, and viewpager is never looked up.
    missingId: {
      id = R.id.thai_seller_view;
      UploadThaiSellerView thaiSellerView = ViewBindings.findChildViewById(rootView, id);
      if (thaiSellerView == null) {
        break missingId;
      }

      id = R.id.timeline;
      ImageView timeline = ViewBindings.findChildViewById(rootView, id);
      if (timeline == null) {
        break missingId;
      }

      // This id comes from sg.talbenia.cva.R, not this module's R. The layout must use that module's
      // viewpager id for the lookup to find it.
      id = sg.talbenia.cva.R.id.viewpager;
      NonSwipeableViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ContentUploadThailandAuctionBinding((LinearLayout) rootView, thaiSellerView,
          timeline, viewpager);
    }
    // id here may come from either of the two R classes used above, depending on which lookup
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
