/*
 * Binds the campaign history layout: a LinearLayout root with an empty-state view, an included
 * toolbar, a RecyclerView, a ProgressBar and a SwipeRefreshLayout. inflate builds the layout and
 * bind looks up each view by id in order and wraps the toolbar include in SellerToolbarBinding.
 * bind throws a NullPointerException that names the first missing id.
 */
package sg.talbenia.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.seller.R;
import sg.talbenia.seller.ui.sell.view.EmptyStateView;

public final class ActivityCampaignHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyStateView campaignDetailEmpty;

  /**
   * A nested binding for the included toolbar layout, created in bind by
   * SellerToolbarBinding.bind.
   */
  @NonNull
  public final SellerToolbarBinding campaignDetailToolbar;

  @NonNull
  public final RecyclerView campaignRecycle;

  @NonNull
  public final ProgressBar moreData;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  private ActivityCampaignHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyStateView campaignDetailEmpty,
      @NonNull SellerToolbarBinding campaignDetailToolbar, @NonNull RecyclerView campaignRecycle,
      @NonNull ProgressBar moreData, @NonNull SwipeRefreshLayout swipeToRefresh) {
    this.rootView = rootView;
    this.campaignDetailEmpty = campaignDetailEmpty;
    this.campaignDetailToolbar = campaignDetailToolbar;
    this.campaignRecycle = campaignRecycle;
    this.moreData = moreData;
    this.swipeToRefresh = swipeToRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCampaignHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCampaignHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind gets the layout root; the root is then added by
    // hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_campaign_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCampaignHistoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is updated before each lookup, so a break leaves it holding the id of the view that was
    // missing.
    missingId: {
      id = R.id.campaign_detail_empty;
      EmptyStateView campaignDetailEmpty = ViewBindings.findChildViewById(rootView, id);
      if (campaignDetailEmpty == null) {
        break missingId;
      }

      id = R.id.campaign_detail_toolbar;
      // Only the include's root is found here; its inner views are bound on the next line.
      View campaignDetailToolbar = ViewBindings.findChildViewById(rootView, id);
      if (campaignDetailToolbar == null) {
        break missingId;
      }
      SellerToolbarBinding binding_campaignDetailToolbar = SellerToolbarBinding.bind(campaignDetailToolbar);

      id = R.id.campaign_recycle;
      RecyclerView campaignRecycle = ViewBindings.findChildViewById(rootView, id);
      if (campaignRecycle == null) {
        break missingId;
      }

      id = R.id.more_data;
      ProgressBar moreData = ViewBindings.findChildViewById(rootView, id);
      if (moreData == null) {
        break missingId;
      }

      id = R.id.swipe_to_refresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new ActivityCampaignHistoryBinding((LinearLayout) rootView, campaignDetailEmpty,
          binding_campaignDetailToolbar, campaignRecycle, moreData, swipeToRefresh);
    }
    // Turns the int id into its package:type/entry resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
