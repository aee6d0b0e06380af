/*
 * Binds the content_review_list layout, a LinearLayout root containing a RecyclerView, a
 * SwipeRefreshLayout, three profile views of the app's own types, and two included layouts. The
 * included layouts, empty_view and no_internet_view, are held as nested bindings rather than plain
 * views. bind finds each included root by id and hands it to that layout's own bind, then looks up
 * the remaining children. The binding is constructed only after every lookup and nested bind has
 * succeeded, so all seven fields are set.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.ui.profile.ProfileSummaryView_;
import sg.talbenia.dealers.ui.profile.personal.ProfileReviewView_;
import sg.talbenia.dealers.ui.profile.personal.ProfileStatsView_;

public final class ContentReviewListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding of the included empty_view layout; its root view is reached through
   * getRoot on this field.
   */
  @NonNull
  public final ViewEmptyStateBinding emptyView;

  @NonNull
  public final ViewNoInternetBinding noInternetView;

  /**
   * The three profile fields use the app's own view classes, so the views under these ids must be
   * of those exact types or subclasses, or bind fails with ClassCastException.
   */
  @NonNull
  public final ProfileReviewView_ profileReviewView;

  @NonNull
  public final ProfileStatsView_ profileStatsView;

  @NonNull
  public final ProfileSummaryView_ profileSummaryView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Private so instances come only from bind, which builds the nested bindings before calling it.
   */
  private ContentReviewListBinding(@NonNull LinearLayout rootView,
      @NonNull ViewEmptyStateBinding emptyView, @NonNull ViewNoInternetBinding noInternetView,
      @NonNull ProfileReviewView_ profileReviewView, @NonNull ProfileStatsView_ profileStatsView,
      @NonNull ProfileSummaryView_ profileSummaryView, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.noInternetView = noInternetView;
    this.profileReviewView = profileReviewView;
    this.profileStatsView = profileStatsView;
    this.profileSummaryView = profileSummaryView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentReviewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentReviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // parent supplies layout params only; any attaching is done by addView below, so the binding's
    // root stays the inflated layout root.
    View root = inflater.inflate(R.layout.content_review_list, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentReviewListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_view;
      // The include's root is found as a plain View by the include id, then wrapped by
      // ViewEmptyStateBinding.bind. That nested bind resolves the included layout's own children
      // and may throw its own missing-view error, which passes through unchanged.
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      ViewEmptyStateBinding binding_emptyView = ViewEmptyStateBinding.bind(emptyView);

      id = R.id.no_internet_view;
      // Same pattern as empty_view: a missing include breaks to the error path naming
      // no_internet_view, while a problem inside it surfaces from ViewNoInternetBinding.bind.
      View noInternetView = ViewBindings.findChildViewById(rootView, id);
      if (noInternetView == null) {
        break missingId;
      }
      ViewNoInternetBinding binding_noInternetView = ViewNoInternetBinding.bind(noInternetView);

      id = R.id.profile_review_view;
      ProfileReviewView_ profileReviewView = ViewBindings.findChildViewById(rootView, id);
      if (profileReviewView == null) {
        break missingId;
      }

      id = R.id.profile_stats_view;
      ProfileStatsView_ profileStatsView = ViewBindings.findChildViewById(rootView, id);
      if (profileStatsView == null) {
        break missingId;
      }

      id = R.id.profile_summary_view;
      ProfileSummaryView_ profileSummaryView = ViewBindings.findChildViewById(rootView, id);
      if (profileSummaryView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // If an earlier lookup failed, this point is never reached; for example, a missing
      // profile_stats_view stops bind before profile_summary_view, recycler_view and
      // swipe_refresh_layout are searched.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Passes the nested bindings, not the raw include views, so callers go through each binding
      // to reach views inside the included layouts.
      return new ContentReviewListBinding((LinearLayout) rootView, binding_emptyView,
          binding_noInternetView, profileReviewView, profileStatsView, profileSummaryView,
          recyclerView, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
