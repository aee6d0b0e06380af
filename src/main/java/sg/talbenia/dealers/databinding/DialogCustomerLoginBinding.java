/*
 * Binds the dialog_customer_login layout into one object: a LinearLayout root holding three
 * TextFields inputs for password, phone country code and phone number, plus a submit control and a
 * title. The inflate overloads build the view tree and pass it to bind. bind looks up the five
 * children by id in declaration order and builds the binding only if each lookup succeeds. The
 * fields are final and public, so callers read the inputs directly from the returned binding.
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

public final class DialogCustomerLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextFields editPassword;

  @NonNull
  public final TextFields editPhoneCountryCode;

  @NonNull
  public final TextFields editPhoneNumber;

  @NonNull
  public final CustomFont submitBtn;

  @NonNull
  public final CustomFont title;

  private DialogCustomerLoginBinding(@NonNull LinearLayout rootView,
      @NonNull TextFields editPassword, @NonNull TextFields editPhoneCountryCode,
      @NonNull TextFields editPhoneNumber, @NonNull CustomFont submitBtn,
      @NonNull CustomFont title) {
    this.rootView = rootView;
    this.editPassword = editPassword;
    this.editPhoneCountryCode = editPhoneCountryCode;
    this.editPhoneNumber = editPhoneNumber;
    this.submitBtn = submitBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomerLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomerLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching by hand keeps the returned view as the layout root. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_customer_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomerLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so after a break id names exactly the view whose
    // lookup returned null. For example, if submit_btn is absent, the message ends with that
    // resource's full name.
    missingId: {
      id = R.id.edit_password;
      TextFields editPassword = ViewBindings.findChildViewById(rootView, id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.edit_phone_country_code;
      TextFields editPhoneCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (editPhoneCountryCode == null) {
        break missingId;
      }

      id = R.id.edit_phone_number;
      TextFields editPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (editPhoneNumber == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      CustomFont submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFont title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogCustomerLoginBinding((LinearLayout) rootView, editPassword,
          editPhoneCountryCode, editPhoneNumber, submitBtn, title);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
