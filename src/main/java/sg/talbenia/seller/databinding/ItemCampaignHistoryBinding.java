/*
 * Gives typed access to an item_campaign_history view: a LinearLayout root holding a RecyclerView
 * and a CustomFont. inflate creates the tree, and bind resolves both children by id. If either
 * child is absent, bind throws with the missing child's resource name.
 */
package sg.talbenia.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.components.view.font.CustomFont;
import sg.talbenia.seller.R;

public final class ItemCampaignHistoryBinding implements ViewBinding {
  /**
   * The root LinearLayout, returned by getRoot with its narrowed type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView campaignHistoryDetailRecyclerview;

  @NonNull
  public final CustomFont time;

  private ItemCampaignHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView campaignHistoryDetailRecyclerview, @NonNull CustomFont time) {
    this.rootView = rootView;
    this.campaignHistoryDetailRecyclerview = campaignHistoryDetailRecyclerview;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCampaignHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCampaignHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching; the explicit addView below attaches
    // instead, and it throws if parent is null.
    View root = inflater.inflate(R.layout.item_campaign_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCampaignHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The RecyclerView is checked before time; with both absent, the exception names
      // campaign_history_detail_recyclerview, the first failure.
      id = R.id.campaign_history_detail_recyclerview;
      RecyclerView campaignHistoryDetailRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (campaignHistoryDetailRecyclerview == null) {
        break missingId;
      }

      id = R.id.time;
      CustomFont time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Casting to LinearLayout requires the inflated or supplied root to be one.
      return new ItemCampaignHistoryBinding((LinearLayout) rootView,
          campaignHistoryDetailRecyclerview, time);
    }
    // Looks up the readable resource name for whichever id failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
