/*
 * Binds the content_verify_account layout, a LinearLayout root holding eight TextFields, one for
 * each id from edit_company to edit_referral_name. Callers either inflate through one of the two
 * overloads or pass an already inflated view to bind, and both routes end in bind. bind looks the
 * fields up in a fixed order and builds the binding only when every one exists. The public final
 * fields are then read directly by callers, and the set of views stays fixed for the binding's
 * lifetime.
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

public final class ContentVerifyAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  @NonNull
  public final TextFields editReferralName;

  private ContentVerifyAccountBinding(@NonNull LinearLayout rootView,
      @NonNull TextFields editCompany, @NonNull TextFields editCompanyLocation,
      @NonNull TextFields editCompanyRegNo, @NonNull TextFields editEmail,
      @NonNull TextFields editLineId, @NonNull TextFields editName, @NonNull TextFields editPhone,
      @NonNull TextFields editReferralName) {
    this.rootView = rootView;
    this.editCompany = editCompany;
    this.editCompanyLocation = editCompanyLocation;
    this.editCompanyRegNo = editCompanyRegNo;
    this.editEmail = editEmail;
    this.editLineId = editLineId;
    this.editName = editName;
    this.editPhone = editPhone;
    this.editReferralName = editReferralName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentVerifyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentVerifyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here. Attaching is done by hand below, and
    // when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.content_verify_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentVerifyAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in declaration order, and the first absent id ends the block. A layout missing
    // both edit_email and edit_phone therefore reports only edit_email.
    missingId: {
      id = R.id.edit_company;
      // A view with this id that is not a TextFields makes the assignment throw
      // ClassCastException, not take the missing-view path.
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

      id = R.id.edit_referral_name;
      TextFields editReferralName = ViewBindings.findChildViewById(rootView, id);
      if (editReferralName == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast requires the layout root to be a
      // LinearLayout.
      return new ContentVerifyAccountBinding((LinearLayout) rootView, editCompany,
          editCompanyLocation, editCompanyRegNo, editEmail, editLineId, editName, editPhone,
          editReferralName);
    }
    // id holds the last id tried, which is the missing one, and getResourceName turns it into a
    // readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
