/*
 * Binds the fragment_sell_car_nav layout: a SwipeRefreshLayout root with a progress bar, a
 * RecyclerView and an empty-state view beneath it. Every inflate path ends in bind, which looks up
 * those three IDs in sequence and throws a NullPointerException for the first one it cannot find.
 * The swipeToRefresh field refers to the root itself, so it and getRoot return the same view.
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

public final class FragmentSellCarNavBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ProgressBar moreData;

  @NonNull
  public final RecyclerView sellCarRecycle;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final EmptyStateView viewEmpty;

  /**
   * Private; rootView and swipeToRefresh receive the same object from bind.
   */
  private FragmentSellCarNavBinding(@NonNull SwipeRefreshLayout rootView,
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
  public static FragmentSellCarNavBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and attaching disabled.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSellCarNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root, not the parent, comes back because attachToRoot is false; attaching happens
    // below only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_sell_car_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSellCarNavBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by a break means one required view was not found under the root.
    missingId: {
      id = R.id.more_data;
      ProgressBar moreData = ViewBindings.findChildViewById(rootView, id);
      if (moreData == null) {
        break missingId;
      }

      // findChildViewById searches the root's descendants for this ID.
      id = R.id.sell_car_recycle;
      RecyclerView sellCarRecycle = ViewBindings.findChildViewById(rootView, id);
      if (sellCarRecycle == null) {
        break missingId;
      }

      // The refresh layout needs no lookup because it is the root; this cast throws
      // ClassCastException if the root is of another type.
      SwipeRefreshLayout swipeToRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.view_empty;
      EmptyStateView viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      return new FragmentSellCarNavBinding((SwipeRefreshLayout) rootView, moreData, sellCarRecycle,
          swipeToRefresh, viewEmpty);
    }
    // id was assigned just before the lookup that failed, for example R.id.more_data when the
    // progress bar is missing, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
