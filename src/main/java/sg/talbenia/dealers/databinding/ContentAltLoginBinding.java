/*
 * Binds the alternative-login content layout: a RelativeLayout root with a title, a description, a
 * call button, an OTPFields input and a phone error text. inflate creates the tree and bind looks
 * up all five children by ID in the order they are declared, so the public fields are set only
 * when every view is present.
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
import sg.talbenia.dealers.custom.OTPFields;
import sg.talbenia.dealers.custom.font.CustomFont;

public final class ContentAltLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFont altLoginDesc;

  @NonNull
  public final CustomFont callBtn;

  @NonNull
  public final OTPFields otpFields;

  @NonNull
  public final CustomFont phoneError;

  @NonNull
  public final CustomFont title;

  private ContentAltLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFont altLoginDesc, @NonNull CustomFont callBtn,
      @NonNull OTPFields otpFields, @NonNull CustomFont phoneError, @NonNull CustomFont title) {
    this.rootView = rootView;
    this.altLoginDesc = altLoginDesc;
    this.callBtn = callBtn;
    this.otpFields = otpFields;
    this.phoneError = phoneError;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentAltLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentAltLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build layout parameters; the addView below attaches the
    // root when attachToParent is true and throws if parent is null then.
    View root = inflater.inflate(R.layout.content_alt_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentAltLoginBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing child view so that its ID can be reported.
    int id;
    // Each failed lookup leaves id on that view's ID, so with only phone_error absent, the first
    // three checks pass, the fourth breaks out and the message names phone_error.
    missingId: {
      id = R.id.alt_login_desc;
      CustomFont altLoginDesc = ViewBindings.findChildViewById(rootView, id);
      if (altLoginDesc == null) {
        break missingId;
      }

      id = R.id.call_btn;
      CustomFont callBtn = ViewBindings.findChildViewById(rootView, id);
      if (callBtn == null) {
        break missingId;
      }

      id = R.id.otp_fields;
      OTPFields otpFields = ViewBindings.findChildViewById(rootView, id);
      if (otpFields == null) {
        break missingId;
      }

      id = R.id.phone_error;
      CustomFont phoneError = ViewBindings.findChildViewById(rootView, id);
      if (phoneError == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFont title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ContentAltLoginBinding((RelativeLayout) rootView, altLoginDesc, callBtn,
          otpFields, phoneError, title);
    }
    // getResourceName turns the integer ID into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
