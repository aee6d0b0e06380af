/*
 * Binds the content_reward layout, a RelativeLayout root holding a CustomFont btn_claim_rewards
 * and a RewardView_ from the rewards package. inflate creates the tree and hands it to bind, which
 * finds both children by id and throws naming the first one missing. A constructed binding
 * therefore always holds both views.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.font.CustomFont;
import sg.talbenia.dealers.ui.rewards.view.RewardView_;

public final class ContentRewardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFont btnClaimRewards;

  /**
   * The view under reward_view must be a RewardView_ or subclass; a view of another class fails
   * the assignment in bind with ClassCastException.
   */
  @NonNull
  public final RewardView_ rewardView;

  private ContentRewardBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFont btnClaimRewards, @NonNull RewardView_ rewardView) {
    this.rootView = rootView;
    this.btnClaimRewards = btnClaimRewards;
    this.rewardView = rewardView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Attachment is false here and done by addView below, so the returned binding's root is the
    // layout root, not parent.
    View root = inflater.inflate(R.layout.content_reward, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentRewardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Searched first, so if both children are absent the message names btn_claim_rewards.
      id = R.id.btn_claim_rewards;
      CustomFont btnClaimRewards = ViewBindings.findChildViewById(rootView, id);
      if (btnClaimRewards == null) {
        break missingId;
      }

      id = R.id.reward_view;
      RewardView_ rewardView = ViewBindings.findChildViewById(rootView, id);
      if (rewardView == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout, or this cast throws ClassCastException.
      return new ContentRewardBinding((RelativeLayout) rootView, btnClaimRewards, rewardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
