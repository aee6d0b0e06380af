/*
 * Sets up the phone-entry step of login by inflating R.layout.content_login_phone_entry_v2 into a
 * PhoneEntryView and binding fourteen children, then calling init(). The children include the
 * country spinner, the phone and country-code fields, buttons, the sign-up and help layouts and a
 * countdown text. Control runs from the constructor to init_ registration, then to
 * onFinishInflate, the notifier, onViewChanged and finally init(). Each step needs the one before
 * it.
 */
package sg.talbenia.dealers.ui.login;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.CustomSpinnerFields;
import sg.talbenia.dealers.custom.CustomTextFields;
import sg.talbenia.dealers.custom.TextFields;

public final class PhoneEntryView_ extends PhoneEntryView
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public PhoneEntryView_(Context context) {
        super(context);
        // Registration happens in every constructor before any inflation, so the notify in
        // onFinishInflate has this view as its listener. Without it onViewChanged and init() would
        // never run.
        init_();
    }

    public PhoneEntryView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public PhoneEntryView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    /**
     * Views created with new get no framework call to onFinishInflate, so this call inflates and
     * binds the view before the instance is returned.
     */
    public static PhoneEntryView build(Context context) {
        PhoneEntryView_ instance = new PhoneEntryView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.content_login_phone_entry_v2, this);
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
        return ((T) findViewById(id));
    }

    public static PhoneEntryView build(Context context, AttributeSet attrs, int defStyle) {
        PhoneEntryView_ instance = new PhoneEntryView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    public static PhoneEntryView build(Context context, AttributeSet attrs) {
        PhoneEntryView_ instance = new PhoneEntryView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        spinnerCountry = ((CustomSpinnerFields) hasViews.internalFindViewById(R.id.spinner_country));
        editPhone = ((CustomTextFields) hasViews.internalFindViewById(R.id.edit_phone));
        editCountryCode = ((TextFields) hasViews.internalFindViewById(R.id.edit_country_code));
        // Assigned without a cast, so the declared type of btnRequestOTP decides what the lookup
        // result is checked against.
        btnRequestOTP = hasViews.internalFindViewById(R.id.btn_request_otp);
        btnNext = ((TextView) hasViews.internalFindViewById(R.id.btn_next));
        btnHelpUs = ((TextView) hasViews.internalFindViewById(R.id.btn_help_us));
        phoneError = ((TextView) hasViews.internalFindViewById(R.id.phone_error));
        tvSignUp = ((TextView) hasViews.internalFindViewById(R.id.tv_sign_up));
        newToAppName = ((TextView) hasViews.internalFindViewById(R.id.new_to_app_name));
        layoutSignUp = ((LinearLayout) hasViews.internalFindViewById(R.id.layout_sign_up_for_account));
        layoutHelp = ((LinearLayout) hasViews.internalFindViewById(R.id.layout_help));
        layoutWhatsappOtp = ((LinearLayout) hasViews.internalFindViewById(R.id.layout_whatsapp_otp));
        ivWhatsappOtp = ((ImageView) hasViews.internalFindViewById(R.id.iv_whatsapp_check));
        tvBlockCountdown = ((TextView) hasViews.internalFindViewById(R.id.tv_block_countdown));
        init();
    }

}
