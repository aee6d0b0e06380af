/*
 * Binds the content_search_user layout, a RelativeLayout root containing a SearchView, a divider,
 * two RecyclerViews, a SwipeRefreshLayout and included empty-state and no-internet views, to typed
 * fields. The inflate overloads create the view hierarchy and hand it to bind. bind looks up all
 * seven children in a fixed order, wraps the two included views in their own bindings, and builds
 * the instance only when every lookup succeeds. A failed lookup throws a NullPointerException
 * carrying the resource name of the missing id.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.dealers.R;

public final class ContentSearchUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewEmptyStateBinding emptyView;

  @NonNull
  public final View line;

  @NonNull
  public final ViewNoInternetBinding noInternetView;

  /**
   * recyclerKeys and recyclerUsers are two separate RecyclerViews, and bind requires both, so
   * removing either id from the layout makes every bind call throw.
   */
  @NonNull
  public final RecyclerView recyclerKeys;

  @NonNull
  public final RecyclerView recyclerUsers;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private ContentSearchUserBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewEmptyStateBinding emptyView, @NonNull View line,
      @NonNull ViewNoInternetBinding noInternetView, @NonNull RecyclerView recyclerKeys,
      @NonNull RecyclerView recyclerUsers, @NonNull SearchView searchView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.line = line;
    this.noInternetView = noInternetView;
    this.recyclerKeys = recyclerKeys;
    this.recyclerUsers = recyclerUsers;
    this.searchView = searchView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSearchUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSearchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_search_user, parent, false);
    if (attachToParent) {
      // This line runs only when attachToParent is true, and it dereferences parent, so that case
      // needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSearchUserBinding bind(@NonNull View rootView) {
    int id;
    // Every early exit from this block leaves id set to the lookup that returned null, and the
    // code after the block turns that id into a resource name.
    missingId: {
      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      ViewEmptyStateBinding emptyViewBinding = ViewEmptyStateBinding.bind(emptyView);

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.no_internet_view;
      View noInternetView = ViewBindings.findChildViewById(rootView, id);
      if (noInternetView == null) {
        break missingId;
      }
      ViewNoInternetBinding noInternetViewBinding = ViewNoInternetBinding.bind(noInternetView);

      id = R.id.recycler_keys;
      RecyclerView recyclerKeys = ViewBindings.findChildViewById(rootView, id);
      if (recyclerKeys == null) {
        break missingId;
      }

      id = R.id.recycler_users;
      RecyclerView recyclerUsers = ViewBindings.findChildViewById(rootView, id);
      if (recyclerUsers == null) {
        break missingId;
      }

      id = R.id.search_view;
      // findChildViewById is generic, so a view with this id that is not an appcompat SearchView
      // still compiles but throws ClassCastException at this assignment.
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose top element is not a
      // RelativeLayout fails here with ClassCastException after all lookups have passed.
      return new ContentSearchUserBinding((RelativeLayout) rootView, emptyViewBinding, line,
          noInternetViewBinding, recyclerKeys, recyclerUsers, searchView, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
