/*
 * Binds activity_auction_offline_detail, whose CoordinatorLayout root is also published as
 * auctionParent. Inflation goes through bind, which needs no child lookup because the only named
 * view is the root itself.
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

public final class ActivityAuctionOfflineDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as the private root view, reachable as a public field.
   */
  @NonNull
  public final CoordinatorLayout auctionParent;

  private ActivityAuctionOfflineDetailBinding(@NonNull CoordinatorLayout rootView,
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
  public static ActivityAuctionOfflineDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuctionOfflineDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_auction_offline_detail, parent, false);
    // attachToParent true calls addView on parent, so a null parent is only allowed together with
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuctionOfflineDetailBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast here and again in the constructor call; both casts yield the same
    // reference, and a root that is not a CoordinatorLayout throws ClassCastException.
    CoordinatorLayout auctionParent = (CoordinatorLayout) rootView;

    return new ActivityAuctionOfflineDetailBinding((CoordinatorLayout) rootView, auctionParent);
  }
}
