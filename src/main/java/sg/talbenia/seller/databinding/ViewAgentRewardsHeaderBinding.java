/*
 * Binds the view_agent_rewards_header layout by holding its root LinearLayout and two child
 * LinearLayouts as final fields. Both inflate overloads end in bind, which resolves each child id
 * once and throws if any is absent, so a constructed binding always holds non-null references.
 */
package sg.talbenia.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.seller.R;

public final class ViewAgentRewardsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutCampaignHistory;

  @NonNull
  public final LinearLayout layoutMyVoucher;

  private ViewAgentRewardsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutCampaignHistory, @NonNull LinearLayout layoutMyVoucher) {
    this.rootView = rootView;
    this.layoutCampaignHistory = layoutCampaignHistory;
    this.layoutMyVoucher = layoutMyVoucher;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAgentRewardsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAgentRewardsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed to the inflater even when attaching, so the parent still supplies layout
    // params and the adding is done by hand below.
    View root = inflater.inflate(R.layout.view_agent_rewards_header, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAgentRewardsHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.layout_campaign_history;
      LinearLayout layoutCampaignHistory = ViewBindings.findChildViewById(rootView, id);
      if (layoutCampaignHistory == null) {
        break missingId;
      }

      id = R.id.layout_my_voucher;
      LinearLayout layoutMyVoucher = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyVoucher == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the passed root is itself a LinearLayout.
      return new ViewAgentRewardsHeaderBinding((LinearLayout) rootView, layoutCampaignHistory,
          layoutMyVoucher);
    }
    // id still holds the lookup that failed. For example, if layout_campaign_history is found but
    // layout_my_voucher is not, the message names layout_my_voucher in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
