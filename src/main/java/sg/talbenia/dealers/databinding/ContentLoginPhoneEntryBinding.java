/*
 * Binds the content_login_phone_entry layout, exposing the help and request-OTP texts, the country
 * code and phone fields, the country spinner and the version text as typed fields. Both inflate
 * overloads finish in bind, which resolves every child once and returns a binding only when all
 * six exist. The first missing child in lookup order is named in the thrown exception.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.SpinnerFields;
import sg.talbenia.dealers.custom.TextFields;
import sg.talbenia.dealers.custom.font.CustomFont;

public final class ContentLoginPhoneEntryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFont btnHelpUs;

  @NonNull
  public final CustomFont btnRequestOtp;

  @NonNull
  public final TextFields editCountryCode;

  @NonNull
  public final TextFields editPhone;

  @NonNull
  public final SpinnerFields spinnerCountry;

  @NonNull
  public final CustomFont version;

  private ContentLoginPhoneEntryBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFont btnHelpUs, @NonNull CustomFont btnRequestOtp,
      @NonNull TextFields editCountryCode, @NonNull TextFields editPhone,
      @NonNull SpinnerFields spinnerCountry, @NonNull CustomFont version) {
    this.rootView = rootView;
    this.btnHelpUs = btnHelpUs;
    this.btnRequestOtp = btnRequestOtp;
    this.editCountryCode = editCountryCode;
    this.editPhone = editPhone;
    this.spinnerCountry = spinnerCountry;
    this.version = version;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentLoginPhoneEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so root layout params from the XML are dropped and the caller has
    // to attach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentLoginPhoneEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view stays the layout root passed to bind; addView
    // then attaches it, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.content_login_phone_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentLoginPhoneEntryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Checked in the order btn_help_us, btn_request_otp, edit_country_code, edit_phone,
    // spinner_country, version, stopping at the first null.
    missingId: {
      id = R.id.btn_help_us;
      CustomFont btnHelpUs = ViewBindings.findChildViewById(rootView, id);
      if (btnHelpUs == null) {
        break missingId;
      }

      id = R.id.btn_request_otp;
      CustomFont btnRequestOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestOtp == null) {
        break missingId;
      }

      id = R.id.edit_country_code;
      TextFields editCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (editCountryCode == null) {
        break missingId;
      }

      id = R.id.edit_phone;
      TextFields editPhone = ViewBindings.findChildViewById(rootView, id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.spinner_country;
      SpinnerFields spinnerCountry = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCountry == null) {
        break missingId;
      }

      id = R.id.version;
      CustomFont version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // The RelativeLayout cast is deferred until every lookup succeeds, so a root of another type
      // surfaces as ClassCastException.
      return new ContentLoginPhoneEntryBinding((RelativeLayout) rootView, btnHelpUs, btnRequestOtp,
          editCountryCode, editPhone, spinnerCountry, version);
    }
    // If edit_phone is missing, id still equals R.id.edit_phone, and getResourceName turns it into
    // the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
