/*
 * Binds the content_pr_pricing_info layout, whose five TextFields children are found by id and
 * whose LinearLayout root serves as both getRoot and parentGroupView. inflate builds the view tree
 * and passes its root to bind. A missing child makes bind throw, so any returned object has every
 * field set.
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
import sg.talbenia.dealers.custom.TextFields;

public final class ContentPrPricingInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextFields editBasePrice;

  @NonNull
  public final TextFields editNoteOnPricing;

  @NonNull
  public final TextFields editOtherCost;

  @NonNull
  public final TextFields editReferralCost;

  @NonNull
  public final TextFields editRepairCost;

  @NonNull
  public final LinearLayout parentGroupView;

  /**
   * Stores the arguments as given; bind passes the same object for rootView and parentGroupView.
   */
  private ContentPrPricingInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextFields editBasePrice, @NonNull TextFields editNoteOnPricing,
      @NonNull TextFields editOtherCost, @NonNull TextFields editReferralCost,
      @NonNull TextFields editRepairCost, @NonNull LinearLayout parentGroupView) {
    this.rootView = rootView;
    this.editBasePrice = editBasePrice;
    this.editNoteOnPricing = editNoteOnPricing;
    this.editOtherCost = editOtherCost;
    this.editReferralCost = editReferralCost;
    this.editRepairCost = editRepairCost;
    this.parentGroupView = parentGroupView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPrPricingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root gets no
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPrPricingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so a given parent only shapes the root's layout parameters.
    // addView then attaches it, and attachToParent true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.content_pr_pricing_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPrPricingInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go base price, note on pricing, other cost, referral cost, repair cost. If
    // edit_other_cost and edit_repair_cost are both absent, the block exits at edit_other_cost and
    // the message names that one.
    missingId: {
      id = R.id.edit_base_price;
      TextFields editBasePrice = ViewBindings.findChildViewById(rootView, id);
      if (editBasePrice == null) {
        break missingId;
      }

      id = R.id.edit_note_on_pricing;
      TextFields editNoteOnPricing = ViewBindings.findChildViewById(rootView, id);
      if (editNoteOnPricing == null) {
        break missingId;
      }

      id = R.id.edit_other_cost;
      TextFields editOtherCost = ViewBindings.findChildViewById(rootView, id);
      if (editOtherCost == null) {
        break missingId;
      }

      id = R.id.edit_referral_cost;
      TextFields editReferralCost = ViewBindings.findChildViewById(rootView, id);
      if (editReferralCost == null) {
        break missingId;
      }

      id = R.id.edit_repair_cost;
      TextFields editRepairCost = ViewBindings.findChildViewById(rootView, id);
      if (editRepairCost == null) {
        break missingId;
      }

      // The root is cast only after all five children are found. A missing child is therefore
      // reported first, and a ClassCastException for a non-LinearLayout root comes only once every
      // child exists.
      LinearLayout parentGroupView = (LinearLayout) rootView;

      return new ContentPrPricingInfoBinding((LinearLayout) rootView, editBasePrice,
          editNoteOnPricing, editOtherCost, editReferralCost, editRepairCost, parentGroupView);
    }
    // The message carries the full resource name, e.g. sg.talbenia.dealers:id/edit_repair_cost.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
