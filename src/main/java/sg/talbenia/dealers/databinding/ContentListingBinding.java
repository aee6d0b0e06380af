/*
 * Binds the content_listing layout: a RelativeLayout root with a RecyclerView, a
 * SwipeRefreshLayout and two further children. Those two, found as empty_view and
 * no_internet_view, are wrapped in their own bindings, ViewEmptyStateBinding and
 * ViewNoInternetBinding. Callers therefore reach their children through those objects rather than
 * as raw views. bind resolves everything in one pass under the root and returns only a complete
 * binding.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.dealers.R;

public final class ContentListingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the binding made from the empty_view child, not that View itself.
   */
  @NonNull
  public final ViewEmptyStateBinding emptyView;

  @NonNull
  public final ViewNoInternetBinding noInternetView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private ContentListingBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewEmptyStateBinding emptyView, @NonNull ViewNoInternetBinding noInternetView,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.noInternetView = noInternetView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentListingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The nested bind runs straight after the lookup and before no_internet_view is checked. Any
      // failure inside it therefore happens before a later id is tried.
      ViewEmptyStateBinding binding_emptyView = ViewEmptyStateBinding.bind(emptyView);

      id = R.id.no_internet_view;
      View noInternetView = ViewBindings.findChildViewById(rootView, id);
      if (noInternetView == null) {
        break missingId;
      }
      // Same pattern: the child is found by its id in this layout, then bound to its own binding
      // type.
      ViewNoInternetBinding binding_noInternetView = ViewNoInternetBinding.bind(noInternetView);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The constructor receives the two nested bindings in place of the found Views, and the raw
      // Views are not kept.
      return new ContentListingBinding((RelativeLayout) rootView, binding_emptyView,
          binding_noInternetView, recyclerView, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
