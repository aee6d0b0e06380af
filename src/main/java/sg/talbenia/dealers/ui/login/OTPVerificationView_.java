/*
 * Turns OTPVerificationView into a usable view by inflating R.layout.content_login_otp_entry into
 * itself and binding fifteen of its children to inherited fields before calling init().
 * Construction registers the instance with a private OnViewChangedNotifier. The first
 * onFinishInflate inflates the layout and then fires that notifier, whose callback onViewChanged
 * does the lookups. Code that creates the view goes through a build overload, which calls
 * onFinishInflate at once so the fields are bound when the view is returned.
 */
package sg.talbenia.dealers.ui.login;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.OTPFields;

public final class OTPVerificationView_ extends OTPVerificationView
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public OTPVerificationView_(Context context) {
        super(context);
        init_();
    }

    public OTPVerificationView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public OTPVerificationView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static OTPVerificationView build(Context context) {
        OTPVerificationView_ instance = new OTPVerificationView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // Inflation and the notify callback happen only on the first call, while
        // super.onFinishInflate still runs every time.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.content_login_otp_entry, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null when no descendant has the id. The unchecked cast checks nothing here, so a
        // wrong view type only fails as a ClassCastException at the caller's cast and assignment.
        return ((T) findViewById(id));
    }

    public static OTPVerificationView build(Context context, AttributeSet attrs, int defStyle) {
        OTPVerificationView_ instance = new OTPVerificationView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    public static OTPVerificationView build(Context context, AttributeSet attrs) {
        OTPVerificationView_ instance = new OTPVerificationView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        frameLayout = ((FrameLayout) hasViews.internalFindViewById(R.id.frame_layout));
        title = ((TextView) hasViews.internalFindViewById(R.id.title));
        phoneNumber = ((TextView) hasViews.internalFindViewById(R.id.phone_number));
        otpFields = ((OTPFields) hasViews.internalFindViewById(R.id.otp_fields));
        resendCodeTitle = ((TextView) hasViews.internalFindViewById(R.id.resend_code_title));
        btnResendCode = ((TextView) hasViews.internalFindViewById(R.id.btn_resend_code));
        btnHelp = ((TextView) hasViews.internalFindViewById(R.id.btn_help_us));
        otpErrorTip = ((TextView) hasViews.internalFindViewById(R.id.otp_error_tip));
        otpTooManyTimes = ((TextView) hasViews.internalFindViewById(R.id.otp_too_many_times));
        btnOtherWay = ((TextView) hasViews.internalFindViewById(R.id.btn_other_way));
        tvWhatsappType = ((TextView) hasViews.internalFindViewById(R.id.tv_whatsapp_type));
        tvSmsType = ((TextView) hasViews.internalFindViewById(R.id.tv_sms_type));
        tvAttemptsCount = ((TextView) hasViews.internalFindViewById(R.id.tv_attempts_count));
        tvVersion = ((TextView) hasViews.internalFindViewById(R.id.tv_version_text));
        layoutHelp = ((LinearLayout) hasViews.internalFindViewById(R.id.layout_otp_help));
        // btnHelpUs is pointed at the same view as btnHelp, so both fields refer to the
        // R.id.btn_help_us child.
        btnHelpUs = btnHelp;
        // Runs last so init() sees every field above already bound. A field left null here means
        // the layout has no view with that id.
        init();
    }

}
