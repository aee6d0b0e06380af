/*
 * Binds the gold layout's four required CustomFont views under a LinearLayout root. inflate either
 * leaves the root detached or adds it to a given parent, then calls bind. bind checks the IDs in a
 * fixed order, free_boots_listing first and gold_member_rewards last. It stops at the first ID it
 * cannot find and reports it through a NullPointerException. If two views are missing, only the
 * earlier one in that order is named.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.font.CustomFont;

public final class FragmentGoldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFont freeBootsListing;

  @NonNull
  public final CustomFont goldMemberBenefit;

  @NonNull
  public final CustomFont goldMemberBenefitTitle;

  @NonNull
  public final CustomFont goldMemberRewards;

  private FragmentGoldBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFont freeBootsListing, @NonNull CustomFont goldMemberBenefit,
      @NonNull CustomFont goldMemberBenefitTitle, @NonNull CustomFont goldMemberRewards) {
    this.rootView = rootView;
    this.freeBootsListing = freeBootsListing;
    this.goldMemberBenefit = goldMemberBenefit;
    this.goldMemberBenefitTitle = goldMemberBenefitTitle;
    this.goldMemberRewards = goldMemberRewards;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoldBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind always receives an unattached root. The addView below
    // attaches it on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_gold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoldBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup updates id before searching. A break therefore carries out exactly the ID that
    // was not found, and the lookups after it are skipped.
    missingId: {
      id = R.id.free_boots_listing;
      // findChildViewById looks only beneath rootView and returns null when no descendant has this
      // ID.
      CustomFont freeBootsListing = ViewBindings.findChildViewById(rootView, id);
      if (freeBootsListing == null) {
        break missingId;
      }

      id = R.id.gold_member_benefit;
      CustomFont goldMemberBenefit = ViewBindings.findChildViewById(rootView, id);
      if (goldMemberBenefit == null) {
        break missingId;
      }

      id = R.id.gold_member_benefit_title;
      CustomFont goldMemberBenefitTitle = ViewBindings.findChildViewById(rootView, id);
      if (goldMemberBenefitTitle == null) {
        break missingId;
      }

      id = R.id.gold_member_rewards;
      CustomFont goldMemberRewards = ViewBindings.findChildViewById(rootView, id);
      if (goldMemberRewards == null) {
        break missingId;
      }

      // Reached only when all four text views exist. The root is cast to LinearLayout and throws
      // ClassCastException if the layout's root is another type.
      return new FragmentGoldBinding((LinearLayout) rootView, freeBootsListing, goldMemberBenefit,
          goldMemberBenefitTitle, goldMemberRewards);
    }
    // Example: "Missing required view with ID: sg.talbenia.dealers:id/gold_member_rewards".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
