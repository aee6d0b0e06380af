/*
 * Binds the fragment_auction_offline layout, whose root is itself a SwipeRefreshLayout holding a
 * RecyclerView and an empty-state view. bind finds the list and the empty-state container and
 * wraps the container in a ViewEmptyStateBinding. It also exposes the root a second time as
 * offlineSwipeToRefresh. Callers reach the empty-state children through offlineEmptyView, not as a
 * plain View.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.dealers.R;

public final class FragmentAuctionOfflineBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView offlineAuctionListView;

  /**
   * A nested binding, not a View; its view is reached through offlineEmptyView.getRoot().
   */
  @NonNull
  public final ViewEmptyStateBinding offlineEmptyView;

  /**
   * Holds the same object as rootView, so this field and getRoot return one instance.
   */
  @NonNull
  public final SwipeRefreshLayout offlineSwipeToRefresh;

  private FragmentAuctionOfflineBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView offlineAuctionListView,
      @NonNull ViewEmptyStateBinding offlineEmptyView,
      @NonNull SwipeRefreshLayout offlineSwipeToRefresh) {
    this.rootView = rootView;
    this.offlineAuctionListView = offlineAuctionListView;
    this.offlineEmptyView = offlineEmptyView;
    this.offlineSwipeToRefresh = offlineSwipeToRefresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuctionOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached view without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuctionOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes layout params only; addView below attaches, and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_auction_offline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuctionOfflineBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first view that is missing.
    int id;
    missingId: {
      id = R.id.offline_auction_list_view;
      RecyclerView offlineAuctionListView = ViewBindings.findChildViewById(rootView, id);
      if (offlineAuctionListView == null) {
        break missingId;
      }

      id = R.id.offline_empty_view;
      // The null check covers only the container with this ID. Its inner views are left to
      // ViewEmptyStateBinding.bind in the next step.
      View offlineEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (offlineEmptyView == null) {
        break missingId;
      }
      ViewEmptyStateBinding binding_offlineEmptyView = ViewEmptyStateBinding.bind(offlineEmptyView);

      // No lookup is needed because the swipe layout is the root. This step sets no id and cannot
      // break.
      SwipeRefreshLayout offlineSwipeToRefresh = (SwipeRefreshLayout) rootView;

      // rootView is cast twice, once as the root and once as offlineSwipeToRefresh. A
      // non-SwipeRefreshLayout root throws ClassCastException.
      return new FragmentAuctionOfflineBinding((SwipeRefreshLayout) rootView,
          offlineAuctionListView, binding_offlineEmptyView, offlineSwipeToRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
