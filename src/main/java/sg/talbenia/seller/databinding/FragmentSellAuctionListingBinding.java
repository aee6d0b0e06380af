/*
 * Binds the fragment_sell_auction_listing layout: a SwipeRefreshLayout root containing a progress
 * bar, a RecyclerView and an empty-state view. inflate inflates without attaching and hands the
 * root to bind, which requires three child IDs and throws a NullPointerException naming the first
 * one it does not find. swipeToRefresh and the root are the same view.
 */
package sg.talbenia.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.seller.R;
import sg.talbenia.seller.ui.sell.view.EmptyStateView;

public final class FragmentSellAuctionListingBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ProgressBar moreData;

  @NonNull
  public final RecyclerView sellCarRecycle;

  /**
   * Not looked up separately; bind stores the root here.
   */
  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final EmptyStateView viewEmpty;

  private FragmentSellAuctionListingBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ProgressBar moreData, @NonNull RecyclerView sellCarRecycle,
      @NonNull SwipeRefreshLayout swipeToRefresh, @NonNull EmptyStateView viewEmpty) {
    this.rootView = rootView;
    this.moreData = moreData;
    this.sellCarRecycle = sellCarRecycle;
    this.swipeToRefresh = swipeToRefresh;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSellAuctionListingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSellAuctionListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind sees the layout root; a true flag then calls addView
    // on parent, which must not be null.
    View root = inflater.inflate(R.layout.fragment_sell_auction_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSellAuctionListingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run more_data, then sell_car_recycle, then view_empty; the first failure breaks out
    // and skips the rest.
    missingId: {
      id = R.id.more_data;
      ProgressBar moreData = ViewBindings.findChildViewById(rootView, id);
      if (moreData == null) {
        break missingId;
      }

      id = R.id.sell_car_recycle;
      RecyclerView sellCarRecycle = ViewBindings.findChildViewById(rootView, id);
      if (sellCarRecycle == null) {
        break missingId;
      }

      // The root doubles as the refresh layout, so it must actually be a SwipeRefreshLayout or
      // this cast throws ClassCastException.
      SwipeRefreshLayout swipeToRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.view_empty;
      EmptyStateView viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      return new FragmentSellAuctionListingBinding((SwipeRefreshLayout) rootView, moreData,
          sellCarRecycle, swipeToRefresh, viewEmpty);
    }
    // id names the view that failed, because each lookup assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
