/*
 * Binds the fragment_sell_agent_rewards layout, whose root is a SwipeRefreshLayout around a header
 * view, a progress bar, a RecyclerView and an empty-state view. Both inflate overloads funnel into
 * bind, which looks up the four child IDs in order and throws a NullPointerException naming the
 * first one that is missing. The swipeToRefresh field is the root itself, not a separate child.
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
import sg.talbenia.seller.ui.sell.view.AgentRewardsHeaderView;
import sg.talbenia.seller.ui.sell.view.EmptyStateView;

public final class FragmentSellAgentRewardsBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final AgentRewardsHeaderView headerView;

  @NonNull
  public final ProgressBar moreData;

  @NonNull
  public final RecyclerView sellCarRecycle;

  /**
   * The same object as rootView, so getRoot and this field return one view.
   */
  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final EmptyStateView viewEmpty;

  /**
   * Private; bind passes the root twice, once as rootView and once as swipeToRefresh.
   */
  private FragmentSellAgentRewardsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AgentRewardsHeaderView headerView, @NonNull ProgressBar moreData,
      @NonNull RecyclerView sellCarRecycle, @NonNull SwipeRefreshLayout swipeToRefresh,
      @NonNull EmptyStateView viewEmpty) {
    this.rootView = rootView;
    this.headerView = headerView;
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
  public static FragmentSellAgentRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSellAgentRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives the layout root; attaching, when requested,
    // is done afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sell_agent_rewards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSellAgentRewardsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // header_view is checked first, so it is reported ahead of any other missing ID.
      id = R.id.header_view;
      AgentRewardsHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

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

      // No lookup is needed because the refresh layout is the root; id keeps its previous value,
      // but no break follows this line, so that value is never reported from here.
      SwipeRefreshLayout swipeToRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.view_empty;
      EmptyStateView viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      return new FragmentSellAgentRewardsBinding((SwipeRefreshLayout) rootView, headerView,
          moreData, sellCarRecycle, swipeToRefresh, viewEmpty);
    }
    // For example, if only view_empty is missing, id holds R.id.view_empty here and its resource
    // name appears in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
