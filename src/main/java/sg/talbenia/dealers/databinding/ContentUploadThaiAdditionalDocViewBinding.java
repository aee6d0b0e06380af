/*
 * Binds the content_upload_thai_additional_doc_view layout: a LinearLayout root plus a CustomFont
 * btnSubmit, three TextFields (editNoOfOwners, editOriRegDate, editTaxExpDate) and a SpinnerFields
 * spinnerInsuranceType. The inflate overloads differ only in whether a parent supplies layout
 * params and receives the root; both delegate to bind. bind is also the entry point for a view
 * tree inflated elsewhere, so the same five-id check guards both routes. Once built, the binding
 * only exposes views and holds no other state.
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
import sg.talbenia.dealers.custom.font.CustomFont;

public final class ContentUploadThaiAdditionalDocViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFont btnSubmit;

  @NonNull
  public final TextFields editNoOfOwners;

  @NonNull
  public final TextFields editOriRegDate;

  @NonNull
  public final TextFields editTaxExpDate;

  @NonNull
  public final SpinnerFields spinnerInsuranceType;

  private ContentUploadThaiAdditionalDocViewBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFont btnSubmit, @NonNull TextFields editNoOfOwners,
      @NonNull TextFields editOriRegDate, @NonNull TextFields editTaxExpDate,
      @NonNull SpinnerFields spinnerInsuranceType) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.editNoOfOwners = editNoOfOwners;
    this.editOriRegDate = editOriRegDate;
    this.editTaxExpDate = editTaxExpDate;
    this.spinnerInsuranceType = spinnerInsuranceType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentUploadThaiAdditionalDocViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root comes back detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentUploadThaiAdditionalDocViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which is what bind needs to
    // search; attaching comes afterwards only if requested.
    View root = inflater.inflate(R.layout.content_upload_thai_additional_doc_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentUploadThaiAdditionalDocViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // findChildViewById searches beneath rootView rather than rootView itself. A root that is
      // not a ViewGroup finds nothing, so this first lookup fails with btn_submit.
      CustomFont btnSubmit = ViewBindings.findChildViewById(rootView, R.id.btn_submit);
      if (btnSubmit == null) {
        id = R.id.btn_submit;
        break missingId;
      }
      TextFields editNoOfOwners = ViewBindings.findChildViewById(rootView, R.id.edit_no_of_owners);
      if (editNoOfOwners == null) {
        id = R.id.edit_no_of_owners;
        break missingId;
      }
      TextFields editOriRegDate = ViewBindings.findChildViewById(rootView, R.id.edit_ori_reg_date);
      if (editOriRegDate == null) {
        id = R.id.edit_ori_reg_date;
        break missingId;
      }
      TextFields editTaxExpDate = ViewBindings.findChildViewById(rootView, R.id.edit_tax_exp_date);
      if (editTaxExpDate == null) {
        id = R.id.edit_tax_exp_date;
        break missingId;
      }
      // Five lookups run in order. For example, if edit_tax_exp_date and spinner_insurance_type
      // are both absent, the message names edit_tax_exp_date, because that branch breaks first.
      SpinnerFields spinnerInsuranceType = ViewBindings.findChildViewById(rootView, R.id.spinner_insurance_type);
      if (spinnerInsuranceType == null) {
        id = R.id.spinner_insurance_type;
        break missingId;
      }
      // Reached only when no branch broke out; the cast requires the root to be a LinearLayout.
      return new ContentUploadThaiAdditionalDocViewBinding((LinearLayout) rootView, btnSubmit,
          editNoOfOwners, editOriRegDate, editTaxExpDate, spinnerInsuranceType);
    }
    // Resolving the name from rootView's resources gives a readable id in the message instead of a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
