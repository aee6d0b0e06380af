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

/**
 * The type Content pr business estimation binding.
 */
public final class ContentPrBusinessEstimationBinding implements ViewBinding {
  /**
   * Root of content_pr_business_estimation. It is also handed out as parentGroupView, so both
   * fields refer to one view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The Edit day to sell est.
   */
  @NonNull
  public final TextFields editDayToSellEst;

  /**
   * The Edit lower cost est.
   */
  @NonNull
  public final TextFields editLowerCostEst;

  /**
   * The Edit note on est.
   */
  @NonNull
  public final TextFields editNoteOnEst;

  /**
   * The Edit total amount.
   */
  @NonNull
  public final TextFields editTotalAmount;

  /**
   * The Edit upper cost est.
   */
  @NonNull
  public final TextFields editUpperCostEst;

  /**
   * The Parent group view.
   */
  @NonNull
  public final LinearLayout parentGroupView;

  /**
   * All five edit fields share the TextFields type. Argument order is the only thing tying each
   * one to its field, and a swap would still compile.
   */
  private ContentPrBusinessEstimationBinding(@NonNull LinearLayout rootView,
      @NonNull TextFields editDayToSellEst, @NonNull TextFields editLowerCostEst,
      @NonNull TextFields editNoteOnEst, @NonNull TextFields editTotalAmount,
      @NonNull TextFields editUpperCostEst, @NonNull LinearLayout parentGroupView) {
    this.rootView = rootView;
    this.editDayToSellEst = editDayToSellEst;
    this.editLowerCostEst = editLowerCostEst;
    this.editNoteOnEst = editNoteOnEst;
    this.editTotalAmount = editTotalAmount;
    this.editUpperCostEst = editUpperCostEst;
    this.parentGroupView = parentGroupView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate content pr business estimation binding.
   *
   * @param inflater the inflater
   * @return the content pr business estimation binding
   */
  @NonNull
  public static ContentPrBusinessEstimationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no layout params.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate content pr business estimation binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the content pr business estimation binding
   */
  @NonNull
  public static ContentPrBusinessEstimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflate so the inflated root is what gets bound and returned.
    View root = inflater.inflate(R.layout.content_pr_business_estimation, parent, false);
    // A null parent with attachToParent true throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind content pr business estimation binding.
   *
   * @param rootView the root view
   * @return the content pr business estimation binding
   */
  @NonNull
  public static ContentPrBusinessEstimationBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so the throw below names the first missing field.
    int id;
    missingId: {
      // The five fields are checked in this order; if several are missing, only the first one here
      // is reported.
      id = R.id.edit_day_to_sell_est;
      TextFields editDayToSellEst = ViewBindings.findChildViewById(rootView, R.id.edit_day_to_sell_est);
      if (editDayToSellEst == null) {
        break missingId;
      }

      id = R.id.edit_lower_cost_est;
      TextFields editLowerCostEst = ViewBindings.findChildViewById(rootView, R.id.edit_lower_cost_est);
      if (editLowerCostEst == null) {
        break missingId;
      }

      id = R.id.edit_note_on_est;
      TextFields editNoteOnEst = ViewBindings.findChildViewById(rootView, R.id.edit_note_on_est);
      if (editNoteOnEst == null) {
        break missingId;
      }

      id = R.id.edit_total_amount;
      TextFields editTotalAmount = ViewBindings.findChildViewById(rootView, R.id.edit_total_amount);
      if (editTotalAmount == null) {
        break missingId;
      }

      id = R.id.edit_upper_cost_est;
      TextFields editUpperCostEst = ViewBindings.findChildViewById(rootView, R.id.edit_upper_cost_est);
      if (editUpperCostEst == null) {
        break missingId;
      }

      // The root layout doubles as the parent group view.
      LinearLayout parentGroupView = (LinearLayout) rootView;

      // The same LinearLayout is passed twice, so parentGroupView is never reported as missing. A
      // root of another type fails at the cast above with ClassCastException.
      return new ContentPrBusinessEstimationBinding((LinearLayout) rootView, editDayToSellEst,
          editLowerCostEst, editNoteOnEst, editTotalAmount, editUpperCostEst, parentGroupView);
    }
    // Reached only through a break, so id always holds a real lookup ID here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
