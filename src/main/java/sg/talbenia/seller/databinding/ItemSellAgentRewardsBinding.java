/*
 * Keeps typed references to the root and four child views of the item_sell_agent_rewards layout,
 * one of them the app's own AgentRewardsItemView. The inflate overloads build the view tree and
 * hand it to bind. bind looks each child up and creates an instance only when all four are
 * present.
 */
package sg.talbenia.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import sg.talbenia.seller.R;
import sg.talbenia.seller.ui.sell.view.AgentRewardsItemView;

public final class ItemSellAgentRewardsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutActiveCampaigns;

  @NonNull
  public final AgentRewardsItemView layoutAgentRewards;

  @NonNull
  public final CardView layoutCardView;

  @NonNull
  public final MaterialCardView layoutToDetail;

  /**
   * Reached only from bind, after every argument has been checked for null.
   */
  private ItemSellAgentRewardsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutActiveCampaigns,
      @NonNull AgentRewardsItemView layoutAgentRewards, @NonNull CardView layoutCardView,
      @NonNull MaterialCardView layoutToDetail) {
    this.rootView = rootView;
    this.layoutActiveCampaigns = layoutActiveCampaigns;
    this.layoutAgentRewards = layoutAgentRewards;
    this.layoutCardView = layoutCardView;
    this.layoutToDetail = layoutToDetail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSellAgentRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSellAgentRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachRoot is false, so the returned view is the item root. parent, when given, only
    // supplies LayoutParams until the explicit addView below.
    View root = inflater.inflate(R.layout.item_sell_agent_rewards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout. For example, if layout_card_view is absent, the first two
   * lookups succeed and the exception names layout_card_view.
   */
  @NonNull
  public static ItemSellAgentRewardsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.layout_active_campaigns;
      LinearLayout layoutActiveCampaigns = ViewBindings.findChildViewById(rootView, id);
      if (layoutActiveCampaigns == null) {
        break missingId;
      }

      id = R.id.layout_agent_rewards;
      AgentRewardsItemView layoutAgentRewards = ViewBindings.findChildViewById(rootView, id);
      if (layoutAgentRewards == null) {
        break missingId;
      }

      id = R.id.layout_card_view;
      CardView layoutCardView = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardView == null) {
        break missingId;
      }

      id = R.id.layout_to_detail;
      MaterialCardView layoutToDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutToDetail == null) {
        break missingId;
      }

      // All four children have been found. The cast to RelativeLayout is the last check and throws
      // ClassCastException for any other root type.
      return new ItemSellAgentRewardsBinding((RelativeLayout) rootView, layoutActiveCampaigns,
          layoutAgentRewards, layoutCardView, layoutToDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
