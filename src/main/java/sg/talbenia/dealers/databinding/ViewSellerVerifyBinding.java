/*
 * Gives typed access to the view_seller_verify layout. inflate builds the tree, optionally adds it
 * to a parent, and passes the root to bind. bind looks up eleven input views by id: ten
 * CustomTextFields and one CustomSpinnerFields. It then uses the LinearLayout root itself as
 * parentGroupView. A binding is returned only when every lookup succeeds; otherwise the error
 * names the first id missing in lookup order.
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
import sg.talbenia.dealers.custom.CustomSpinnerFields;
import sg.talbenia.dealers.custom.CustomTextFields;

/**
 * bind is the only route to an instance, so all twelve public fields are non-null whenever a
 * binding exists.
 */
public final class ViewSellerVerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextFields editBankName;

  /**
   * editBncNumber is the only field of type CustomSpinnerFields. The type the lookup asks for must
   * match the view declared under that id, or the assignment fails with ClassCastException.
   */
  @NonNull
  public final CustomSpinnerFields editBncNumber;

  @NonNull
  public final CustomTextFields editCompanyName;

  @NonNull
  public final CustomTextFields editCompanyRegNo;

  @NonNull
  public final CustomTextFields editEmail;

  @NonNull
  public final CustomTextFields editEmailMy;

  @NonNull
  public final CustomTextFields editIdCard;

  @NonNull
  public final CustomTextFields editLineId;

  @NonNull
  public final CustomTextFields editName;

  @NonNull
  public final CustomTextFields editPhone;

  @NonNull
  public final CustomTextFields editReferralName;

  /**
   * Holds the same object as the private root, so code may use either parentGroupView or getRoot()
   * to reach the outer LinearLayout.
   */
  @NonNull
  public final LinearLayout parentGroupView;

  /**
   * Assigns each reference in the same order bind passes them. Reordering parameters of the same
   * type here would silently swap fields.
   */
  private ViewSellerVerifyBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextFields editBankName, @NonNull CustomSpinnerFields editBncNumber,
      @NonNull CustomTextFields editCompanyName, @NonNull CustomTextFields editCompanyRegNo,
      @NonNull CustomTextFields editEmail, @NonNull CustomTextFields editEmailMy,
      @NonNull CustomTextFields editIdCard, @NonNull CustomTextFields editLineId,
      @NonNull CustomTextFields editName, @NonNull CustomTextFields editPhone,
      @NonNull CustomTextFields editReferralName, @NonNull LinearLayout parentGroupView) {
    this.rootView = rootView;
    this.editBankName = editBankName;
    this.editBncNumber = editBncNumber;
    this.editCompanyName = editCompanyName;
    this.editCompanyRegNo = editCompanyRegNo;
    this.editEmail = editEmail;
    this.editEmailMy = editEmailMy;
    this.editIdCard = editIdCard;
    this.editLineId = editLineId;
    this.editName = editName;
    this.editPhone = editPhone;
    this.editReferralName = editReferralName;
    this.parentGroupView = parentGroupView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSellerVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSellerVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent only shapes the root's layout parameters. The addView
    // below attaches it when attachToParent is true.
    View root = inflater.inflate(R.layout.view_seller_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSellerVerifyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labeled block stops at the first missing view with id holding that view's id. For
    // example, if edit_bank_name through edit_email are found but edit_email_my is not, id is
    // R.id.edit_email_my and the remaining five lookups are skipped.
    missingId: {
      id = R.id.edit_bank_name;
      CustomTextFields editBankName = ViewBindings.findChildViewById(rootView, id);
      if (editBankName == null) {
        break missingId;
      }

      id = R.id.edit_bnc_number;
      CustomSpinnerFields editBncNumber = ViewBindings.findChildViewById(rootView, id);
      if (editBncNumber == null) {
        break missingId;
      }

      id = R.id.edit_company_name;
      CustomTextFields editCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (editCompanyName == null) {
        break missingId;
      }

      id = R.id.edit_company_reg_no;
      CustomTextFields editCompanyRegNo = ViewBindings.findChildViewById(rootView, id);
      if (editCompanyRegNo == null) {
        break missingId;
      }

      id = R.id.edit_email;
      CustomTextFields editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.edit_email_my;
      CustomTextFields editEmailMy = ViewBindings.findChildViewById(rootView, id);
      if (editEmailMy == null) {
        break missingId;
      }

      id = R.id.edit_id_card;
      CustomTextFields editIdCard = ViewBindings.findChildViewById(rootView, id);
      if (editIdCard == null) {
        break missingId;
      }

      id = R.id.edit_line_id;
      CustomTextFields editLineId = ViewBindings.findChildViewById(rootView, id);
      if (editLineId == null) {
        break missingId;
      }

      id = R.id.edit_name;
      CustomTextFields editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.edit_phone;
      CustomTextFields editPhone = ViewBindings.findChildViewById(rootView, id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.edit_referral_name;
      CustomTextFields editReferralName = ViewBindings.findChildViewById(rootView, id);
      if (editReferralName == null) {
        break missingId;
      }

      // Found by casting the root rather than by an id lookup, so parentGroupView cannot be
      // reported as missing. A root that is not a LinearLayout throws ClassCastException here,
      // after all eleven lookups.
      LinearLayout parentGroupView = (LinearLayout) rootView;

      // The arguments follow the constructor's parameter order. Most share the type
      // CustomTextFields, so a swap here would compile and wire the wrong view to a field.
      return new ViewSellerVerifyBinding((LinearLayout) rootView, editBankName, editBncNumber,
          editCompanyName, editCompanyRegNo, editEmail, editEmailMy, editIdCard, editLineId,
          editName, editPhone, editReferralName, parentGroupView);
    }
    // Turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
