/*
 * Gives typed access to the content_pr_leasing_info layout: three TextFields, one SpinnerFields, a
 * nested LinearLayout and the root LinearLayout. Both inflate methods end in bind. bind checks
 * every ID before the private constructor runs, so each public field of an instance is non-null.
 * If any child is absent, no instance is created and a NullPointerException names the first
 * missing ID.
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
import sg.talbenia.dealers.custom.SpinnerFields;
import sg.talbenia.dealers.custom.TextFields;

public final class ContentPrLeasingInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextFields editLeasingCompany;

  @NonNull
  public final TextFields editLeasingCompanyAddress;

  @NonNull
  public final TextFields editSettlementAmount;

  /**
   * Holds the root view itself, cast to LinearLayout, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout parentGroupView;

  /**
   * Found by ID like the other children and typed as a plain LinearLayout. Unlike parentGroupView,
   * it is a descendant of the root and not the root itself.
   */
  @NonNull
  public final LinearLayout requiredFields;

  @NonNull
  public final SpinnerFields spinnerLeasingRequired;

  private ContentPrLeasingInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextFields editLeasingCompany, @NonNull TextFields editLeasingCompanyAddress,
      @NonNull TextFields editSettlementAmount, @NonNull LinearLayout parentGroupView,
      @NonNull LinearLayout requiredFields, @NonNull SpinnerFields spinnerLeasingRequired) {
    this.rootView = rootView;
    this.editLeasingCompany = editLeasingCompany;
    this.editLeasingCompanyAddress = editLeasingCompanyAddress;
    this.editSettlementAmount = editSettlementAmount;
    this.parentGroupView = parentGroupView;
    this.requiredFields = requiredFields;
    this.spinnerLeasingRequired = spinnerLeasingRequired;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPrLeasingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPrLeasingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so bind always receives the inflated root rather
    // than the parent. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.content_pr_leasing_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPrLeasingInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // Lookups run in field order: edit_leasing_company, edit_leasing_company_address,
    // edit_settlement_amount, required_fields, spinner_leasing_required. If the last two are both
    // absent, only required_fields is named.
    missingId: {
      id = R.id.edit_leasing_company;
      TextFields editLeasingCompany = ViewBindings.findChildViewById(rootView, id);
      if (editLeasingCompany == null) {
        break missingId;
      }

      id = R.id.edit_leasing_company_address;
      TextFields editLeasingCompanyAddress = ViewBindings.findChildViewById(rootView, id);
      if (editLeasingCompanyAddress == null) {
        break missingId;
      }

      id = R.id.edit_settlement_amount;
      TextFields editSettlementAmount = ViewBindings.findChildViewById(rootView, id);
      if (editSettlementAmount == null) {
        break missingId;
      }

      // This cast sits between the third and fourth lookups. A missing text field is therefore
      // reported as a NullPointerException before a non-LinearLayout root could cause a
      // ClassCastException here.
      LinearLayout parentGroupView = (LinearLayout) rootView;

      id = R.id.required_fields;
      // The LinearLayout type is checked only at this assignment. A view with this ID but of
      // another class throws ClassCastException instead of reaching the null check.
      LinearLayout requiredFields = ViewBindings.findChildViewById(rootView, id);
      if (requiredFields == null) {
        break missingId;
      }

      id = R.id.spinner_leasing_required;
      SpinnerFields spinnerLeasingRequired = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLeasingRequired == null) {
        break missingId;
      }

      return new ContentPrLeasingInfoBinding((LinearLayout) rootView, editLeasingCompany,
          editLeasingCompanyAddress, editSettlementAmount, parentGroupView, requiredFields,
          spinnerLeasingRequired);
    }
    // Reached only through a break, with id naming the failed lookup. For example, id is
    // R.id.edit_settlement_amount when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
