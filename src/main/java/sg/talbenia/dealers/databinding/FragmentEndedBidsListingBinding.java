/*
 * Binds the ended bids listing layout, whose root is a SwipeRefreshLayout that also appears as the
 * public swipeToRefresh field. bind first wraps the included empty view in its own binding, then
 * looks up the RecyclerView and the ProgressBar. The first missing ID ends the search with a
 * NullPointerException naming it. Both inflate overloads end in bind.
 */
package sg.talbenia.dealers.databinding;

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

import sg.talbenia.dealers.R;

public final class FragmentEndedBidsListingBinding implements ViewBinding {
  /**
   * Holds the same object as swipeToRefresh, because bind passes the cast root for both.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ViewEmptyStateBinding emptyView;

  @NonNull
  public final RecyclerView endedBidsRecycle;

  @NonNull
  public final ProgressBar moreData;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  private FragmentEndedBidsListingBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ViewEmptyStateBinding emptyView, @NonNull RecyclerView endedBidsRecycle,
      @NonNull ProgressBar moreData, @NonNull SwipeRefreshLayout swipeToRefresh) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.endedBidsRecycle = endedBidsRecycle;
    this.moreData = moreData;
    this.swipeToRefresh = swipeToRefresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEndedBidsListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEndedBidsListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. When attachToParent is true the root is added to parent by hand, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_ended_bids_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEndedBidsListingBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out leaves id on the first ID whose lookup returned null. Example: if the empty
    // view exists but ended_bids_recycle does not, the message names ended_bids_recycle.
    missingId: {
      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // Wrapped only after the null check, so the included layout's binding is always built from a
      // view that was found.
      ViewEmptyStateBinding binding_emptyView = ViewEmptyStateBinding.bind(emptyView);

      id = R.id.ended_bids_recycle;
      RecyclerView endedBidsRecycle = ViewBindings.findChildViewById(rootView, id);
      if (endedBidsRecycle == null) {
        break missingId;
      }

      id = R.id.more_data;
      ProgressBar moreData = ViewBindings.findChildViewById(rootView, id);
      if (moreData == null) {
        break missingId;
      }

      // The root doubles as this view, so there is no lookup or null check. A root that is not a
      // SwipeRefreshLayout throws ClassCastException here.
      SwipeRefreshLayout swipeToRefresh = (SwipeRefreshLayout) rootView;

      return new FragmentEndedBidsListingBinding((SwipeRefreshLayout) rootView, binding_emptyView,
          endedBidsRecycle, moreData, swipeToRefresh);
    }
    // getResourceName gives the package:type/entry form of id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
