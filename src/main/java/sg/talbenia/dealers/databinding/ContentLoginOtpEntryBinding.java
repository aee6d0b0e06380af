/*
 * Binds the content_login_otp_entry layout, exposing its OTP input view, resend and help controls,
 * status and error texts and their containers as typed fields. The inflate methods funnel into
 * bind, which resolves each child once in a fixed order and builds the binding only when all
 * seventeen looked-up children exist. The frameLayout field is not looked up: it is the root
 * itself, so frameLayout and getRoot return the same view. A missing child stops the lookups and
 * is reported by its resource name.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.OTPFields;
import sg.talbenia.dealers.custom.font.CustomFont;

/**
 * Holds the views of content_login_otp_entry. tvSmsType and tvWhatsappType use the CustomFont from
 * sg.talbenia.components.view.font, while every other text view uses the dealers one; the two classes
 * are not interchangeable.
 */
public final class ContentLoginOtpEntryBinding implements ViewBinding {
  /**
   * The view returned by getRoot; bind stores this same object in frameLayout as well.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomFont btnHelpUs;

  @NonNull
  public final CustomFont btnOtherWay;

  @NonNull
  public final CustomFont btnResendCode;

  /**
   * Same object as rootView, so changes made through it change the root.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout layoutOtpHelp;

  @NonNull
  public final LinearLayout layoutResendCode;

  @NonNull
  public final CustomFont otpErrorTip;

  @NonNull
  public final OTPFields otpFields;

  @NonNull
  public final CustomFont otpTooManyTimes;

  @NonNull
  public final CustomFont phoneNumber;

  @NonNull
  public final CustomFont resendCodeTitle;

  @NonNull
  public final CustomFont title;

  @NonNull
  public final CustomFont tvAttemptsCount;

  @NonNull
  public final CustomFont tvNotReceiveCode;

  @NonNull
  public final sg.talbenia.components.view.font.CustomFont tvSmsType;

  @NonNull
  public final CustomFont tvVersionText;

  @NonNull
  public final sg.talbenia.components.view.font.CustomFont tvWhatsappType;

  @NonNull
  public final LinearLayout verificationLayout;

  /**
   * Parameters follow the alphabetical order of the layout ids, with frameLayout in the slot the
   * root occupies; many share the CustomFont type, so swapping two arguments in bind would still
   * compile and silently mix up views.
   */
  private ContentLoginOtpEntryBinding(@NonNull FrameLayout rootView,
      @NonNull CustomFont btnHelpUs, @NonNull CustomFont btnOtherWay,
      @NonNull CustomFont btnResendCode, @NonNull FrameLayout frameLayout,
      @NonNull LinearLayout layoutOtpHelp, @NonNull LinearLayout layoutResendCode,
      @NonNull CustomFont otpErrorTip, @NonNull OTPFields otpFields,
      @NonNull CustomFont otpTooManyTimes, @NonNull CustomFont phoneNumber,
      @NonNull CustomFont resendCodeTitle, @NonNull CustomFont title,
      @NonNull CustomFont tvAttemptsCount, @NonNull CustomFont tvNotReceiveCode,
      @NonNull sg.talbenia.components.view.font.CustomFont tvSmsType,
      @NonNull CustomFont tvVersionText,
      @NonNull sg.talbenia.components.view.font.CustomFont tvWhatsappType,
      @NonNull LinearLayout verificationLayout) {
    this.rootView = rootView;
    this.btnHelpUs = btnHelpUs;
    this.btnOtherWay = btnOtherWay;
    this.btnResendCode = btnResendCode;
    this.frameLayout = frameLayout;
    this.layoutOtpHelp = layoutOtpHelp;
    this.layoutResendCode = layoutResendCode;
    this.otpErrorTip = otpErrorTip;
    this.otpFields = otpFields;
    this.otpTooManyTimes = otpTooManyTimes;
    this.phoneNumber = phoneNumber;
    this.resendCodeTitle = resendCodeTitle;
    this.title = title;
    this.tvAttemptsCount = tvAttemptsCount;
    this.tvNotReceiveCode = tvNotReceiveCode;
    this.tvSmsType = tvSmsType;
    this.tvVersionText = tvVersionText;
    this.tvWhatsappType = tvWhatsappType;
    this.verificationLayout = verificationLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentLoginOtpEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentLoginOtpEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is this layout's FrameLayout root; addView then
    // attaches it, which requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.content_login_otp_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentLoginOtpEntryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups follow the alphabetical order of the ids, and each break leaves id at the first
    // child found to be null.
    missingId: {
      id = R.id.btn_help_us;
      CustomFont btnHelpUs = ViewBindings.findChildViewById(rootView, id);
      if (btnHelpUs == null) {
        break missingId;
      }

      id = R.id.btn_other_way;
      CustomFont btnOtherWay = ViewBindings.findChildViewById(rootView, id);
      if (btnOtherWay == null) {
        break missingId;
      }

      id = R.id.btn_resend_code;
      CustomFont btnResendCode = ViewBindings.findChildViewById(rootView, id);
      if (btnResendCode == null) {
        break missingId;
      }

      // The root is cast here, before the remaining lookups, so a root that is not a FrameLayout
      // throws ClassCastException even if layout_otp_help and later children are missing too.
      FrameLayout frameLayout = (FrameLayout) rootView;

      id = R.id.layout_otp_help;
      LinearLayout layoutOtpHelp = ViewBindings.findChildViewById(rootView, id);
      if (layoutOtpHelp == null) {
        break missingId;
      }

      id = R.id.layout_resend_code;
      LinearLayout layoutResendCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutResendCode == null) {
        break missingId;
      }

      id = R.id.otp_error_tip;
      CustomFont otpErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (otpErrorTip == null) {
        break missingId;
      }

      id = R.id.otp_fields;
      OTPFields otpFields = ViewBindings.findChildViewById(rootView, id);
      if (otpFields == null) {
        break missingId;
      }

      id = R.id.otp_too_many_times;
      CustomFont otpTooManyTimes = ViewBindings.findChildViewById(rootView, id);
      if (otpTooManyTimes == null) {
        break missingId;
      }

      // This phone_number is resolved only under this root; the loading binding looks up the same
      // id name separately within its own layout.
      id = R.id.phone_number;
      CustomFont phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.resend_code_title;
      CustomFont resendCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (resendCodeTitle == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFont title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_attempts_count;
      CustomFont tvAttemptsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAttemptsCount == null) {
        break missingId;
      }

      id = R.id.tv_not_receive_code;
      CustomFont tvNotReceiveCode = ViewBindings.findChildViewById(rootView, id);
      if (tvNotReceiveCode == null) {
        break missingId;
      }

      id = R.id.tv_sms_type;
      // The generic lookup casts to the declared type on assignment, so the tv_sms_type element
      // must be the components CustomFont; an element of another class there throws
      // ClassCastException rather than reaching the missing-id path.
      sg.talbenia.components.view.font.CustomFont tvSmsType = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsType == null) {
        break missingId;
      }

      id = R.id.tv_version_text;
      CustomFont tvVersionText = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionText == null) {
        break missingId;
      }

      id = R.id.tv_whatsapp_type;
      sg.talbenia.components.view.font.CustomFont tvWhatsappType = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatsappType == null) {
        break missingId;
      }

      id = R.id.verification_layout;
      LinearLayout verificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (verificationLayout == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout a second time for the rootView field; both casts yield the
      // same object.
      return new ContentLoginOtpEntryBinding((FrameLayout) rootView, btnHelpUs, btnOtherWay,
          btnResendCode, frameLayout, layoutOtpHelp, layoutResendCode, otpErrorTip, otpFields,
          otpTooManyTimes, phoneNumber, resendCodeTitle, title, tvAttemptsCount, tvNotReceiveCode,
          tvSmsType, tvVersionText, tvWhatsappType, verificationLayout);
    }
    // Worked case: if otp_error_tip is absent, id is left at R.id.otp_error_tip, so the message
    // ends with its name in package:type/entry form and later children such as title are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
