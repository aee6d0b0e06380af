/*
 * Maps the content_upload_id_additional_seller_view layout onto a LinearLayout root with one
 * CustomFont, three TextFields and two SpinnerFields. The inflate overloads create the tree from
 * that layout and hand it to bind, and callers holding an existing tree can call bind directly.
 * bind requires all six children; any missing one aborts with an exception that names it, so a
 * returned binding has no null fields.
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

public final class ContentUploadIdAdditionalSellerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFont btnSubmit;

  @NonNull
  public final TextFields editFullName;

  @NonNull
  public final TextFields editSellerIdNo;

  @NonNull
  public final TextFields editSellerPhone;

  @NonNull
  public final SpinnerFields spinnerIdType;

  @NonNull
  public final SpinnerFields spinnerSellerType;

  /**
   * Private, so bind is the only way to build an instance, and it passes only views it has found.
   */
  private ContentUploadIdAdditionalSellerViewBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFont btnSubmit, @NonNull TextFields editFullName,
      @NonNull TextFields editSellerIdNo, @NonNull TextFields editSellerPhone,
      @NonNull SpinnerFields spinnerIdType, @NonNull SpinnerFields spinnerSellerType) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.editFullName = editFullName;
    this.editSellerIdNo = editSellerIdNo;
    this.editSellerPhone = editSellerPhone;
    this.spinnerIdType = spinnerIdType;
    this.spinnerSellerType = spinnerSellerType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentUploadIdAdditionalSellerViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root is left detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentUploadIdAdditionalSellerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning the parent, so bind always receives this
    // layout's root. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.content_upload_id_additional_seller_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentUploadIdAdditionalSellerViewBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the error path can read the id of the failed lookup.
    int id;
    missingId: {
      id = R.id.btn_submit;
      CustomFont btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // This id is written in camel case unlike the others, so the layout must declare exactly
      // editFullName for this lookup to succeed.
      id = R.id.editFullName;
      TextFields editFullName = ViewBindings.findChildViewById(rootView, id);
      if (editFullName == null) {
        break missingId;
      }

      id = R.id.edit_seller_id_no;
      TextFields editSellerIdNo = ViewBindings.findChildViewById(rootView, id);
      if (editSellerIdNo == null) {
        break missingId;
      }

      id = R.id.edit_seller_phone;
      TextFields editSellerPhone = ViewBindings.findChildViewById(rootView, id);
      if (editSellerPhone == null) {
        break missingId;
      }

      id = R.id.spinner_id_type;
      SpinnerFields spinnerIdType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerIdType == null) {
        break missingId;
      }

      id = R.id.spinner_seller_type;
      SpinnerFields spinnerSellerType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSellerType == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a LinearLayout; any other root type
      // throws ClassCastException.
      return new ContentUploadIdAdditionalSellerViewBinding((LinearLayout) rootView, btnSubmit,
          editFullName, editSellerIdNo, editSellerPhone, spinnerIdType, spinnerSellerType);
    }
    // Only reached through a break. The id is turned into its resource name, so a layout missing
    // spinner_id_type is reported as that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
