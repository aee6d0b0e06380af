/*
 * Gives typed access to an item_campaign_history_detail view: a RelativeLayout root with two
 * CustomFont texts. inflate builds the tree and bind locates both texts by id. bind returns a
 * binding only when both texts exist.
 */
package sg.talbenia.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.components.view.font.CustomFont;
import sg.talbenia.seller.R;

public final class ItemCampaignHistoryDetailBinding implements ViewBinding {
  /**
   * The RelativeLayout root; getRoot returns it with that narrowed type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFont campaignName;

  @NonNull
  public final CustomFont rewardsEarned;

  private ItemCampaignHistoryDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFont campaignName, @NonNull CustomFont rewardsEarned) {
    this.rootView = rootView;
    this.campaignName = campaignName;
    this.rewardsEarned = rewardsEarned;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCampaignHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller adds the returned root where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCampaignHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_campaign_history_detail, parent, false);
    // Attaching happens here, after inflation, so a true flag with a null parent throws on
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCampaignHistoryDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The code after the block reports the id assigned before the last search, so a missing
      // rewards_earned is reported as rewards_earned.
      id = R.id.campaign_name;
      CustomFont campaignName = ViewBindings.findChildViewById(rootView, id);
      if (campaignName == null) {
        break missingId;
      }

      id = R.id.rewards_earned;
      CustomFont rewardsEarned = ViewBindings.findChildViewById(rootView, id);
      if (rewardsEarned == null) {
        break missingId;
      }

      // Passing a root that is not a RelativeLayout makes this cast throw ClassCastException.
      return new ItemCampaignHistoryDetailBinding((RelativeLayout) rootView, campaignName,
          rewardsEarned);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
