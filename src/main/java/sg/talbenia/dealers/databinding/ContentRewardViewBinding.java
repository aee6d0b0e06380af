/*
 * Binds the content_reward_view layout, rooted in a RelativeLayout, to its RecyclerView, its
 * SwipeRefreshLayout and two included views, an empty state and a no-internet state, each exposed
 * as its own nested binding. inflate produces the view and delegates to bind. bind resolves the
 * four children in order and either returns a fully populated binding or throws a
 * NullPointerException naming the first id it could not find.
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

public final class ContentRewardViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * These are nested bindings: bind wraps the found include roots with ViewEmptyStateBinding.bind
   * and ViewNoInternetBinding.bind, so their contents are reached through these fields.
   */
  @NonNull
  public final ViewEmptyStateBinding emptyView;

  @NonNull
  public final ViewNoInternetBinding noInternetView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private ContentRewardViewBinding(@NonNull RelativeLayout rootView,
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
  public static ContentRewardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentRewardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent shape the layout parameters while
    // only the flag decides attaching; a true flag needs a non-null parent, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.content_reward_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentRewardViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks run in the order empty_view, no_internet_view, recycler_view, swipe_refresh_layout.
      // A missing no_internet_view, for example, stops binding before the two later ids are
      // searched.
      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      ViewEmptyStateBinding emptyViewBinding = ViewEmptyStateBinding.bind(emptyView);

      id = R.id.no_internet_view;
      View noInternetView = ViewBindings.findChildViewById(rootView, id);
      if (noInternetView == null) {
        break missingId;
      }
      ViewNoInternetBinding noInternetViewBinding = ViewNoInternetBinding.bind(noInternetView);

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

      return new ContentRewardViewBinding((RelativeLayout) rootView, emptyViewBinding,
          noInternetViewBinding, recyclerView, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
