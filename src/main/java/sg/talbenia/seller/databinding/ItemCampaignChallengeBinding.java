/*
 * Gives typed access to an item_campaign_challenge view: a ConstraintLayout root holding a nested
 * ConstraintLayout, two Guideline views, an ImageView and two CustomFont texts. inflate creates
 * the tree, and bind looks up all six children by id in a fixed order. bind builds the binding
 * only if every child is found; otherwise it throws with the name of the first missing id.
 */
package sg.talbenia.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.components.view.font.CustomFont;
import sg.talbenia.seller.R;

public final class ItemCampaignChallengeBinding implements ViewBinding {
  /**
   * The outer ConstraintLayout; containerRank is a separate ConstraintLayout found inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerRank;

  @NonNull
  public final Guideline guidelineHor;

  @NonNull
  public final Guideline guidelineVer;

  @NonNull
  public final ImageView ivRankBg;

  @NonNull
  public final CustomFont tvDescription;

  @NonNull
  public final CustomFont tvRank;

  private ItemCampaignChallengeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerRank, @NonNull Guideline guidelineHor,
      @NonNull Guideline guidelineVer, @NonNull ImageView ivRankBg,
      @NonNull CustomFont tvDescription, @NonNull CustomFont tvRank) {
    this.rootView = rootView;
    this.containerRank = containerRank;
    this.guidelineHor = guidelineHor;
    this.guidelineVer = guidelineVer;
    this.ivRankBg = ivRankBg;
    this.tvDescription = tvDescription;
    this.tvRank = tvRank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCampaignChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached view whose root layout parameters are not tied to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCampaignChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout parameters without attaching. If attaching is asked for,
    // addView does it, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_campaign_challenge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCampaignChallengeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each step stores its id before searching, so a break carries the right id out of the
      // block. Example: if guideline_ver is absent, container_rank and guideline_hor are found, id
      // becomes R.id.guideline_ver, and the remaining three lookups are skipped.
      id = R.id.container_rank;
      ConstraintLayout containerRank = ViewBindings.findChildViewById(rootView, id);
      if (containerRank == null) {
        break missingId;
      }

      id = R.id.guideline_hor;
      // Guidelines are views too, so a missing guideline fails the bind like any other child.
      Guideline guidelineHor = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHor == null) {
        break missingId;
      }

      id = R.id.guideline_ver;
      Guideline guidelineVer = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVer == null) {
        break missingId;
      }

      id = R.id.iv_rank_bg;
      ImageView ivRankBg = ViewBindings.findChildViewById(rootView, id);
      if (ivRankBg == null) {
        break missingId;
      }

      id = R.id.tv_description;
      CustomFont tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      CustomFont tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ItemCampaignChallengeBinding((ConstraintLayout) rootView, containerRank,
          guidelineHor, guidelineVer, ivRankBg, tvDescription, tvRank);
    }
    // Converts the failing id to its resource name, of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
