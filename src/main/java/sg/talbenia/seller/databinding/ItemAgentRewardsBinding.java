/*
 * Gives typed access to one item_agent_rewards view: a LinearLayout root holding four CustomFont
 * text views. inflate creates the view, and bind finds all four children by id. bind throws on the
 * first child it cannot find.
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

import sg.talbenia.components.view.font.CustomFont;
import sg.talbenia.seller.R;

public final class ItemAgentRewardsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFont campaignName;

  @NonNull
  public final CustomFont rewardsEarned;

  @NonNull
  public final CustomFont rewardsEndDate;

  @NonNull
  public final CustomFont totalRewards;

  private ItemAgentRewardsBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFont campaignName, @NonNull CustomFont rewardsEarned,
      @NonNull CustomFont rewardsEndDate, @NonNull CustomFont totalRewards) {
    this.rootView = rootView;
    this.campaignName = campaignName;
    this.rewardsEarned = rewardsEarned;
    this.rewardsEndDate = rewardsEndDate;
    this.totalRewards = totalRewards;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root that contains the four bound text views.
    return rootView;
  }

  @NonNull
  public static ItemAgentRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAgentRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_agent_rewards, parent, false);
    // A non-null parent supplies layout parameters; with attachToParent true, parent must be
    // non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAgentRewardsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is updated before every lookup, so a break leaves it naming the missing view. Example:
      // with rewards_end_date absent, campaign_name and rewards_earned are found, and the message
      // names rewards_end_date.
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

      id = R.id.rewards_end_date;
      CustomFont rewardsEndDate = ViewBindings.findChildViewById(rootView, id);
      if (rewardsEndDate == null) {
        break missingId;
      }

      id = R.id.total_rewards;
      CustomFont totalRewards = ViewBindings.findChildViewById(rootView, id);
      if (totalRewards == null) {
        break missingId;
      }

      // Reached only after all four lookups return non-null, so every public field is set.
      return new ItemAgentRewardsBinding((LinearLayout) rootView, campaignName, rewardsEarned,
          rewardsEndDate, totalRewards);
    }
    // getResourceName maps the id to a name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
