/*
 * Typed view references for the cva_fragment_home layout, whose CoordinatorLayout root contains a
 * TopUserProfileView (cvaUserInfo), a CVAListingView (homeListing), a SwipeRefreshLayout
 * (layoutRefresh) and a NestedScrollView (scrollView). The inflate overloads inflate the layout
 * unattached, optionally add it to the parent, and hand the root to bind. bind resolves the four
 * children in a fixed order and stops at the first missing one. Adding a view therefore takes a
 * field, a constructor parameter and a lookup step together.
 */
package sg.talbenia.cva.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.components.view.TopUserProfileView;
import sg.talbenia.cva.R;
import sg.talbenia.cva.ui.home.view.CVAListingView;

public final class CvaFragmentHomeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TopUserProfileView cvaUserInfo;

  @NonNull
  public final CVAListingView homeListing;

  @NonNull
  public final SwipeRefreshLayout layoutRefresh;

  @NonNull
  public final NestedScrollView scrollView;

  private CvaFragmentHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TopUserProfileView cvaUserInfo, @NonNull CVAListingView homeListing,
      @NonNull SwipeRefreshLayout layoutRefresh, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.cvaUserInfo = cvaUserInfo;
    this.homeListing = homeListing;
    this.layoutRefresh = layoutRefresh;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CvaFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root element's layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CvaFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cva_fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CvaFragmentHomeBinding bind(@NonNull View rootView) {
    // Any missing child view ends in an exception naming its ID.
    int id;
    // The label lets every failed lookup jump to the shared throw while id still holds the missing
    // view's ID. For example, if home_listing is absent, id equals R.id.home_listing when the
    // break runs, and the message names that entry.
    missingId: {
      id = R.id.cva_user_info;
      TopUserProfileView cvaUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (cvaUserInfo == null) {
        break missingId;
      }

      id = R.id.home_listing;
      CVAListingView homeListing = ViewBindings.findChildViewById(rootView, id);
      if (homeListing == null) {
        break missingId;
      }

      id = R.id.layout_refresh;
      SwipeRefreshLayout layoutRefresh = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefresh == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      return new CvaFragmentHomeBinding((CoordinatorLayout) rootView, cvaUserInfo, homeListing,
          layoutRefresh, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
