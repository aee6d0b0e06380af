/*
 * Binds the content_verify_user_account layout, whose LinearLayout root holds a CustomFont
 * btn_submit, nine TextFields from edit_activation_code to edit_phone, and two photo views of
 * types UserPhotoIDView_ and UserPhotoView_. Callers either inflate through one of the two
 * overloads or pass an already inflated view to bind, and both paths end in bind. bind checks all
 * eleven ids in a fixed order and constructs the binding only when none is missing. Because the
 * fields are public and final, callers reach each view directly, and no reference changes after
 * bind returns.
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
import sg.talbenia.dealers.ui.upload.image.UserPhotoIDView_;
import sg.talbenia.dealers.ui.upload.image.UserPhotoView_;

public final class ContentVerifyUserAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFont btnSubmit;

  @NonNull
  public final TextFields editActivationCode;

  @NonNull
  public final TextFields editCompany;

  @NonNull
  public final TextFields editCompanyLocation;

  @NonNull
  public final TextFields editCompanyRegNo;

  @NonNull
  public final TextFields editEmail;

  @NonNull
  public final TextFields editLineId;

  @NonNull
  public final TextFields editName;

  @NonNull
  public final TextFields editPhone;

  /**
   * Typed as UserPhotoIDView_, so the layout must declare exactly that class under
   * user_document_photo_id_view for bind to succeed.
   */
  @NonNull
  public final UserPhotoIDView_ userDocumentPhotoIdView;

  @NonNull
  public final UserPhotoView_ userDocumentPhotoView;

  private ContentVerifyUserAccountBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFont btnSubmit, @NonNull TextFields editActivationCode,
      @NonNull TextFields editCompany, @NonNull TextFields editCompanyLocation,
      @NonNull TextFields editCompanyRegNo, @NonNull TextFields editEmail,
      @NonNull TextFields editLineId, @NonNull TextFields editName, @NonNull TextFields editPhone,
      @NonNull UserPhotoIDView_ userDocumentPhotoIdView,
      @NonNull UserPhotoView_ userDocumentPhotoView) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.editActivationCode = editActivationCode;
    this.editCompany = editCompany;
    this.editCompanyLocation = editCompanyLocation;
    this.editCompanyRegNo = editCompanyRegNo;
    this.editEmail = editEmail;
    this.editLineId = editLineId;
    this.editName = editName;
    this.editPhone = editPhone;
    this.userDocumentPhotoIdView = userDocumentPhotoIdView;
    this.userDocumentPhotoView = userDocumentPhotoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentVerifyUserAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. The returned root has no parent-derived
    // layout params until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentVerifyUserAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater only borrows parent for layout params. Adding
    // the view is done below, and a true attachToParent with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.content_verify_user_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentVerifyUserAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // btn_submit is looked up first, so when it is absent, the error names it even if later ids
      // are missing too.
      id = R.id.btn_submit;
      // The typed assignment throws ClassCastException when the id resolves to a view that is not
      // a CustomFont.
      CustomFont btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edit_activation_code;
      TextFields editActivationCode = ViewBindings.findChildViewById(rootView, id);
      if (editActivationCode == null) {
        break missingId;
      }

      id = R.id.edit_company;
      TextFields editCompany = ViewBindings.findChildViewById(rootView, id);
      if (editCompany == null) {
        break missingId;
      }

      id = R.id.edit_company_location;
      TextFields editCompanyLocation = ViewBindings.findChildViewById(rootView, id);
      if (editCompanyLocation == null) {
        break missingId;
      }

      id = R.id.edit_company_reg_no;
      TextFields editCompanyRegNo = ViewBindings.findChildViewById(rootView, id);
      if (editCompanyRegNo == null) {
        break missingId;
      }

      id = R.id.edit_email;
      TextFields editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.edit_line_id;
      TextFields editLineId = ViewBindings.findChildViewById(rootView, id);
      if (editLineId == null) {
        break missingId;
      }

      id = R.id.edit_name;
      TextFields editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.edit_phone;
      TextFields editPhone = ViewBindings.findChildViewById(rootView, id);
      if (editPhone == null) {
        break missingId;
      }

      // If both photo views are absent, id is left at R.id.user_document_photo_id_view, because
      // this lookup breaks out before user_document_photo_view is tried.
      id = R.id.user_document_photo_id_view;
      UserPhotoIDView_ userDocumentPhotoIdView = ViewBindings.findChildViewById(rootView, id);
      if (userDocumentPhotoIdView == null) {
        break missingId;
      }

      id = R.id.user_document_photo_view;
      UserPhotoView_ userDocumentPhotoView = ViewBindings.findChildViewById(rootView, id);
      if (userDocumentPhotoView == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null. The cast requires a LinearLayout
      // root.
      return new ContentVerifyUserAccountBinding((LinearLayout) rootView, btnSubmit,
          editActivationCode, editCompany, editCompanyLocation, editCompanyRegNo, editEmail,
          editLineId, editName, editPhone, userDocumentPhotoIdView, userDocumentPhotoView);
    }
    // The message names whichever id caused the break, resolved through the view's Resources into
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
