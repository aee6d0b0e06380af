/*
 * Wraps R.layout.activity_singapore_auction_detail, whose CoordinatorLayout root is exposed twice:
 * through getRoot and as auctionParent. bind does no child lookups; it casts the root once and
 * passes that one object for both constructor arguments.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import sg.talbenia.dealers.R;

public final class ActivitySingaporeAuctionDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The same object as rootView, so getRoot() == auctionParent holds for every instance.
   */
  @NonNull
  public final CoordinatorLayout auctionParent;

  private ActivitySingaporeAuctionDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout auctionParent) {
    this.rootView = rootView;
    this.auctionParent = auctionParent;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySingaporeAuctionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySingaporeAuctionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; a true attachToParent adds the root afterwards and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_singapore_auction_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySingaporeAuctionDetailBinding bind(@NonNull View rootView) {
    // Casting null would pass and @NonNull is not checked at run time, so without this check both
    // fields could end up null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // One cast serves both fields; a root that is not a CoordinatorLayout throws
    // ClassCastException here.
    CoordinatorLayout auctionParent = (CoordinatorLayout) rootView;

    return new ActivitySingaporeAuctionDetailBinding(auctionParent, auctionParent);
  }
}
