/*
 * Binds activity_auction_review_popup, a RelativeLayout root containing a required
 * NonSwipeableViewPager. inflate builds the tree and calls bind; bind finds the pager by id and
 * either returns the binding or throws a NullPointerException carrying the missing id's resource
 * name. The pager is the one child the code requires, so the layout cannot drop it without bind
 * failing.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.NonSwipeableViewPager;

public final class ActivityAuctionReviewPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Public so callers can reach the pager directly; bind guarantees it is non-null.
   */
  @NonNull
  public final NonSwipeableViewPager viewpager;

  private ActivityAuctionReviewPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull NonSwipeableViewPager viewpager) {
    this.rootView = rootView;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuctionReviewPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuctionReviewPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent generate layout params for the root
    // while the root itself is still what gets returned.
    View root = inflater.inflate(R.layout.activity_auction_review_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuctionReviewPopupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The id comes from sg.talbenia.cva.R, not this package's R, so the layout's pager must use
      // that id for the lookup to succeed.
      id = sg.talbenia.cva.R.id.viewpager;
      NonSwipeableViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new ActivityAuctionReviewPopupBinding((RelativeLayout) rootView, viewpager);
    }
    // Reached only through the break, when id still holds the pager id that found nothing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
