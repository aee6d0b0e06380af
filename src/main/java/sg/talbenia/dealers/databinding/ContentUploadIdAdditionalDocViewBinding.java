/*
 * Binds the content_upload_id_additional_doc_view layout to a LinearLayout root, one CustomFont
 * and five TextFields. inflate builds the view tree from the layout resource and passes it to
 * bind, which looks up the six children by id in order. The binding is returned only when all of
 * them are found; otherwise bind throws naming the first missing id.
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
import sg.talbenia.dealers.custom.font.CustomFont;

public final class ContentUploadIdAdditionalDocViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFont btnSubmit;

  @NonNull
  public final TextFields editBpkbNo;

  @NonNull
  public final TextFields editBpkbOwnerName;

  @NonNull
  public final TextFields editKtpNo;

  @NonNull
  public final TextFields editStnkNo;

  @NonNull
  public final TextFields editTaxInvoiceNo;

  /**
   * Reachable only from bind, so every argument has already been checked to be non-null.
   */
  private ContentUploadIdAdditionalDocViewBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFont btnSubmit, @NonNull TextFields editBpkbNo,
      @NonNull TextFields editBpkbOwnerName, @NonNull TextFields editKtpNo,
      @NonNull TextFields editStnkNo, @NonNull TextFields editTaxInvoiceNo) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.editBpkbNo = editBpkbNo;
    this.editBpkbOwnerName = editBpkbOwnerName;
    this.editKtpNo = editKtpNo;
    this.editStnkNo = editStnkNo;
    this.editTaxInvoiceNo = editTaxInvoiceNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentUploadIdAdditionalDocViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentUploadIdAdditionalDocViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's own root; attachment happens
    // below and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.content_upload_id_additional_doc_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentUploadIdAdditionalDocViewBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that after a break it identifies the view that was not found.
    int id;
    // Breaking out of this block is the only way to reach the exception, and finishing it is the
    // only way to build the binding.
    missingId: {
      id = R.id.btn_submit;
      CustomFont btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edit_bpkb_no;
      TextFields editBpkbNo = ViewBindings.findChildViewById(rootView, id);
      if (editBpkbNo == null) {
        break missingId;
      }

      id = R.id.edit_bpkb_owner_name;
      TextFields editBpkbOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (editBpkbOwnerName == null) {
        break missingId;
      }

      id = R.id.edit_ktp_no;
      TextFields editKtpNo = ViewBindings.findChildViewById(rootView, id);
      if (editKtpNo == null) {
        break missingId;
      }

      id = R.id.edit_stnk_no;
      TextFields editStnkNo = ViewBindings.findChildViewById(rootView, id);
      if (editStnkNo == null) {
        break missingId;
      }

      id = R.id.edit_tax_invoice_no;
      TextFields editTaxInvoiceNo = ViewBindings.findChildViewById(rootView, id);
      if (editTaxInvoiceNo == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout for this cast; any other root type throws
      // ClassCastException.
      return new ContentUploadIdAdditionalDocViewBinding((LinearLayout) rootView, btnSubmit,
          editBpkbNo, editBpkbOwnerName, editKtpNo, editStnkNo, editTaxInvoiceNo);
    }
    // Resolves the id to its package-qualified name. If edit_ktp_no and edit_stnk_no are both
    // absent, edit_ktp_no is reported because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
