/*
 * Runs a phone-number login as three pages in a non-swipeable ViewPager: phone entry, OTP
 * verification and other options. A valid number goes through onOTPRequested to the presenter's
 * backup OTP request, by SMS or WhatsApp, and the presenter answers through the ILoginView
 * callbacks, which move between pages. The code entered on the OTP page is checked either by the
 * presenter's backup login or by a Firebase sign-in with a PhoneAuthCredential. Both paths end by
 * setting a result for SplashActivity and finishing. Page views, the Firebase verification ID and
 * the backup-mode flag are shared state that these callbacks read and write, and local broadcasts
 * can also trigger an OTP request, the options page or an alternate-login exit.
 */
package sg.talbenia.dealers.ui.login

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager.widget.PagerAdapter
import com.google.firebase.FirebaseException
import com.google.firebase.FirebaseTooManyRequestsException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider
import sg.talbenia.base.utils.FormatUtil
import sg.talbenia.components.dialog.SignUpDialog
import sg.talbenia.dealers.R
import sg.talbenia.dealers.base.BaseActivity
import sg.talbenia.dealers.custom.NonSwipeableViewPager
import sg.talbenia.dealers.models.objects.CheckPhoneResult
import sg.talbenia.dealers.models.objects.CountryListResponse
import sg.talbenia.dealers.models.objects.WhatsappOtpLoginResponse
import sg.talbenia.dealers.ui.splash.SplashActivity
import sg.talbenia.dealers.utils.AnalyticsHelper
import sg.talbenia.dealers.utils.DeviceUtil

/**
 * Acts as the ILoginView for LoginPresenter, so the presenter's network results come back through
 * the override methods below.
 */
class LoginActivity : BaseActivity(), ILoginView {

    /**
     * Builds the three pages and stores each created view in the matching nullable field below.
     */
    private lateinit var adapter: SectionViewPagerAdapter

    // Phone Entry View
    private var phoneEntryView: PhoneEntryView? = null
    // OTP Entry View
    private var otpVerificationView: OTPVerificationView? = null
    // Other Options View
    private var otherOptionsView: OtherOptionsView? = null

    private val auth: FirebaseAuth
    private lateinit var callbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks
    /**
     * Filled only by onCodeSent; verifyOTP refuses to continue while it is empty unless the backup
     * OTP path is active.
     */
    private var currVerificationId: String? = null
    /**
     * Set to true by onBackUpOtpSuccess; nothing in this class sets it back to false. Once it is
     * set, verifyOTP skips the verification ID check and otpVerification uses the presenter login
     * instead of Firebase.
     */
    private var isBackUpOtpLogin = false

    private lateinit var presenter: LoginPresenter

    /**
     * Handles the three local broadcast actions registered in onCreate; onDestroy unregisters it.
     */
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                REQUEST_ALTERNATIVE_LOGIN -> {
                    // SEND RUDDER ANALYTICS
                    sendRudderTrack("clicked_help", "login_verification", "help")

                    // Hands the typed phone number and code back to the caller under
                    // RESULT_LOGIN_FAIL, so the caller gets the number without a completed login.
                    val intent = Intent()
                    intent.putExtra(EXTRA_PHONE_NO, phoneEntryView?.phoneNumber)
                    intent.putExtra(EXTRA_PHONE_CODE, phoneEntryView?.phoneCode)
                    setResult(SplashActivity.RESULT_LOGIN_FAIL, intent)
                    finish()
                }
                REQUEST_OTP -> {
                    onOTPRequested()
                }
                REQUEST_OTHER_OPTIONS -> {
                    switchScreen(OTHER_OPTIONS)
                }
            }
        }
    }

    /**
     * This instance is obtained at construction, but onVerifyOTP calls FirebaseAuth.getInstance()
     * again rather than using this field.
     */
    init {
        auth = FirebaseAuth.getInstance()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_login)

        // Falls back to the toolbar id from another module's R class when BaseActivity has not
        // already set the toolbar.
        if (this.toolbar == null) {
            this.toolbar = findViewById(sg.talbenia.track.R.id.toolbar)
        }

        title = findViewById(R.id.title)
        // The non-null assertion throws if the layout has no R.id.title view.
        title!!.text = getString(R.string.login_title)

        val toolbar = this.toolbar
        if (toolbar != null) {
            setSupportActionBar(this.toolbar)

            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowTitleEnabled(false)

            // Matches onBackPressed: other options go back to OTP, OTP goes back to phone entry,
            // and phone entry closes the activity.
            toolbar.setNavigationOnClickListener {
                if (findViewById<NonSwipeableViewPager>(R.id.viewpager).currentItem == OTHER_OPTIONS) {
                    switchScreen(OTP_SCREEN)
                } else if (findViewById<NonSwipeableViewPager>(R.id.viewpager).currentItem == OTP_SCREEN) {
                    switchScreen(PHONE_ENTRY_SCREEN)
                } else {
                    finish()
                }
            }
        }

        adapter = SectionViewPagerAdapter()
        findViewById<NonSwipeableViewPager>(R.id.viewpager).setAdapter(adapter)
        // There are only three pages, so a limit of 3 keeps every page instantiated and the view
        // fields stay attached while the user moves between pages.
        findViewById<NonSwipeableViewPager>(R.id.viewpager).offscreenPageLimit = 3

        presenter = LoginPresenter(this)
        // The result arrives asynchronously in onCountryListGet or onCountryListFailed.
        presenter.getCountryList()

        registerBroadcastReceiver(listOf(REQUEST_ALTERNATIVE_LOGIN, REQUEST_OTP, REQUEST_OTHER_OPTIONS), broadcastReceiver)

        // Only builds the callback object; it does not start any verification.
        fireBaseCallBack()
    }

    override fun onBackPressed() {
        // Steps back one page at a time and only leaves the activity from the phone entry page.
        if (findViewById<NonSwipeableViewPager>(R.id.viewpager).currentItem == OTHER_OPTIONS) {
            switchScreen(OTP_SCREEN)
        } else if (findViewById<NonSwipeableViewPager>(R.id.viewpager).currentItem == OTP_SCREEN) {
            switchScreen(PHONE_ENTRY_SCREEN)
        } else {
            super.onBackPressed()
        }
    }

    override fun showErrorMessage(errorMessage: String?) {
        Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show()
    }

    /**
     * Each position builds its generated view, stores it in the activity field and wires its
     * listener. This is the only place those fields are assigned, so they stay null until the
     * pager instantiates the pages.
     */
    inner class SectionViewPagerAdapter : PagerAdapter() {

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view: View? = when (position) {
                PHONE_ENTRY_SCREEN -> {
                    phoneEntryView = PhoneEntryView_.build(this@LoginActivity)
                    phoneEntryView?.clickListener = requestOTP
                    phoneEntryView?.signUpForAccount = signUpForAccount
                    phoneEntryView?.customEditAddText()
                    phoneEntryView
                }
                OTP_SCREEN -> {
                    otpVerificationView = OTPVerificationView_.build(this@LoginActivity)
                    otpVerificationView?.clickListener = object: OtpVerifyCallBack {
                        override fun verifyOTPCode() {
                            verifyOTP()
                        }

                    }
                    otpVerificationView
                }
                OTHER_OPTIONS -> {
                    otherOptionsView = OtherOptionsView_.build(this@LoginActivity)
                    otherOptionsView?.clickListener = otherOptionsContinue
                    otherOptionsView
                }
                else -> null
            }
            container.addView(view)
            return view!!
        }

        override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
            collection.removeView(view as View)
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            // The page key returned by instantiateItem is the view itself, so identity comparison
            // is enough.
            return obj == view
        }

        override fun getCount(): Int {
            // Must stay in step with the position constants 0 to 2 in the companion object.
            return 3
        }
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver)
        super.onDestroy()
    }

    /**
     * Both the number and the country code must be non-empty. FormatUtil returns an error string
     * for a badly formatted number and null for a good one, so only null proceeds to the OTP
     * request.
     */
    private val requestOTP = View.OnClickListener {
        if (!TextUtils.isEmpty(phoneEntryView?.phoneNumber) && !TextUtils.isEmpty(phoneEntryView?.phoneCode)) {
            val errorMessage = FormatUtil.formatCountryPhoneNumber(phoneEntryView?.phoneCode, phoneEntryView?.phoneNumber, this)
            if (errorMessage != null) {
                phoneEntryView?.phoneErrorMessage = errorMessage
            } else {
                onOTPRequested()
            }
        } else {
            Toast.makeText(this, R.string.error_message_missing_fields, Toast.LENGTH_LONG).show()
        }
    }

    // Sign up is only offered for Singapore numbers
    private var signUpForAccount = View.OnClickListener {
        if (phoneEntryView?.phoneCode == "65") {
            SignUpDialog().showSignUpDialog(this)
        }
    }

    /**
     * Calls whenever login country list retrieval successful
     *
     * @param countryList list of countries
     */
    override fun onCountryListGet(countryList: List<CountryListResponse.CountryList>) {
        // Uses a safe call, so a result that arrives before the phone entry page exists is
        // dropped.
        phoneEntryView?.loadCountryList(countryList)
    }

    override fun onCountryListFailed() {
        // Without a country list, the phone entry view falls back to free text entry.
        phoneEntryView?.switchToTextField()
    }

    /**
     * Calls whenever back up otp retrieval successful
     *
     * @param response of otp
     */
    override fun onBackUpOtpSuccess(response: WhatsappOtpLoginResponse?) {
        // Marking backup mode here decides how the later code check runs. After 2000 ms the OTP
        // page opens with its attempt counter reset to 5 of 5.
        showLoadingState(LoginLoadingView.STATE_CODE_SENT)
        isBackUpOtpLogin = true
        phoneEntryView?.stopBlockCountDown()

        val handler = Handler(mainLooper)
        handler.postDelayed({
            switchScreen(OTP_SCREEN)
            otpVerificationView?.setAttemptsCount(5, 5)
        }, 2000)
    }

    /**
     * Calls whenever back up otp retrieval unsuccessful
     *
     * @param error retrieval unsuccessfulness
     * @param maxPhone whether the phone reached its maximum attempts
     * @param second seconds the phone entry stays blocked
     */
    override fun onBackUpOtpError(error: String?, maxPhone: Boolean, second: Int?) {
        dismissLoadingState()

        // Hides the resend option only when the error arrives while the OTP page is showing.
        if (findViewById<NonSwipeableViewPager>(R.id.viewpager).currentItem == OTP_SCREEN) {
            otpVerificationView?.displayResendCodeView(false)
        }

        phoneEntryView?.phoneErrorMessage = error

        // A block duration takes priority over the help view: with second = 30 the countdown
        // starts and the help view stays hidden even when maxPhone is true.
        if (second != null) {
            phoneEntryView?.startBlockCountDown(second)
        }
        else if (maxPhone) {
            phoneEntryView?.displayHelpView(true)
        }

        // Whatever page was showing, the error always ends on phone entry, where the message and
        // countdown are displayed.
        if (findViewById<NonSwipeableViewPager>(R.id.viewpager).currentItem != PHONE_ENTRY_SCREEN) {
            switchScreen(PHONE_ENTRY_SCREEN)
        }
    }

    /**
     * Calls whenever back up otp login successful
     *
     * @param authPhoneNumber phone number of the logged in user
     */
    override fun onBackUpOtpLoginSuccess(authPhoneNumber: String?) {
        // Shows the success state for 3000 ms, then returns the country code, the phone number and
        // the backup-login marker.
        showLoadingState(LoginLoadingView.STATE_VERIFICATION_SUCCESS)

        val handler = Handler(mainLooper)
        handler.postDelayed({
            val returnIntent = Intent()
            returnIntent.putExtra(SplashActivity.RESULT_LOGIN_COUNTRY_CODE, phoneEntryView?.phoneCode)
            returnIntent.putExtra(SplashActivity.USER_PHONE, authPhoneNumber)
            returnIntent.putExtra(SplashActivity.RESULT_LOGIN_CODE, SplashActivity.REQUEST_BACK_UP_OTP_LOGIN)
            setResult(SplashActivity.RESULT_LOGIN_SUCCESS, returnIntent)
            finish()
        }, 3000)
    }

    /**
     * Returns the same extras as onBackUpOtpLoginSuccess but at once, without the success state or
     * the delay.
     */
    override fun onPushToSso(authPhoneNumber: String?) {
        val returnIntent = Intent()
        returnIntent.putExtra(SplashActivity.RESULT_LOGIN_COUNTRY_CODE, phoneEntryView?.phoneCode)
        returnIntent.putExtra(SplashActivity.USER_PHONE, authPhoneNumber)
        returnIntent.putExtra(SplashActivity.RESULT_LOGIN_CODE, SplashActivity.REQUEST_BACK_UP_OTP_LOGIN)
        setResult(SplashActivity.RESULT_LOGIN_SUCCESS, returnIntent)
        finish()
    }

    /**
     * Calls whenever back up otp login unsuccessful
     *
     * @param error retrieval unsuccessfulness
     * @param second seconds the phone entry stays blocked
     * @param attempt number of attempts used
     */
    override fun onBackUpOtpLoginError(error: String?, second: Int?, attempt: Int?) {
        dismissLoadingState()
        // A block duration sends the user back to phone entry with a countdown. Otherwise the user
        // stays on the OTP page with the remaining attempts shown: attempt = 2 gives 3 of 5, and a
        // null attempt counts as 0, giving 5 of 5.
        if (second != null) {
            switchScreen(PHONE_ENTRY_SCREEN)
            phoneEntryView?.phoneErrorMessage = error
            phoneEntryView?.startBlockCountDown(second)
        } else {
            otpVerificationView?.showTitleErrorForTooManyTimes(error)
            otpVerificationView?.setAttemptsCount(5 - (attempt ?: 0), 5)
        }
    }

    /**
     * Calls whenever phone check successful
     *
     * @param checkPhoneResult retrieval response.
     */
    override fun onCheckPhoneSuccess(checkPhoneResult: CheckPhoneResult?) {
        dismissLoading()
        // A null code only clears the loading indicator. Code "1" continues to the OTP check, and
        // any other code returns to phone entry with the server's message.
        when (checkPhoneResult?.data?.code) {
            null -> {}
            "1"-> {
                otpVerification()
            }
            else -> {
                switchScreen(PHONE_ENTRY_SCREEN)
                phoneEntryView?.phoneErrorMessage = checkPhoneResult?.successData?.message
            }
        }
    }

    override fun onCheckPhoneError(error: String?) {
        dismissLoading()
        showErrorMessage(error)
    }

    /**
     * Copies the delivery type chosen on the options page, defaulting to "sms" when that view is
     * absent or has none, and requests a new code.
     */
    private var otherOptionsContinue = View.OnClickListener {
        phoneEntryView?.otpType = otherOptionsView?.otpType ?: "sms"
        onOTPRequested()
    }

    /**
     * The overlay shows the given state along with the number formatted with its country code.
     */
    fun showLoadingState(state: String) {
        findViewById<LoginLoadingView_>(R.id.loading_view).visibility = View.VISIBLE
        findViewById<LoginLoadingView_>(R.id.loading_view).refreshState(state, sg.talbenia.dealers.utils.FormatUtil.phoneNumberCountryCodeFormat(phoneEntryView?.phoneCode, phoneEntryView?.phoneNumber))
    }

    fun dismissLoadingState() {
        findViewById<LoginLoadingView_>(R.id.loading_view).visibility = View.GONE
    }

    /**
     * Hides the overlay first, then fills the target page from the phone entry values before
     * changing the current item, so the page shows fresh data when it appears.
     */
    fun switchScreen(position: Int) {
        dismissLoadingState()

        if (position == PHONE_ENTRY_SCREEN) {
            title?.text = getString(R.string.login_title)
            // Cancels any pending resend request on the OTP page when returning to phone entry.
            otpVerificationView?.cancelResendOTPRequest()
        }
        else if (position == OTP_SCREEN) {
            title?.text = getString(R.string.login_verification)
            otpVerificationView?.loadData(sg.talbenia.dealers.utils.FormatUtil.phoneNumberCountryCodeFormat(phoneEntryView?.phoneCode, phoneEntryView?.phoneNumber))
            otpVerificationView?.otpType = phoneEntryView?.otpType
            otpVerificationView?.otherWayDisplay = phoneEntryView?.phoneCode
        } else if (position == OTHER_OPTIONS) {
            title?.text = getString(R.string.login_othet_options)
            otherOptionsView?.loadData(sg.talbenia.dealers.utils.FormatUtil.phoneNumberCountryCodeFormat(phoneEntryView?.phoneCode, phoneEntryView?.phoneNumber), phoneEntryView?.otpType)
        }

        findViewById<NonSwipeableViewPager>(R.id.viewpager).currentItem = position
    }

    /**
     * Checks that a code was typed and that a Firebase verification ID exists when not in backup
     * mode. Singapore numbers first go through the presenter's phone check, which continues in
     * onCheckPhoneSuccess. Other numbers verify directly.
     */
    internal fun verifyOTP() {
        if (TextUtils.isEmpty(otpVerificationView?.OTPNumber)) {
            Toast.makeText(this, R.string.error_message_missing_fields, Toast.LENGTH_LONG).show()
        }
        else if (!isBackUpOtpLogin && TextUtils.isEmpty(currVerificationId)) {
            Toast.makeText(this, R.string.error_message_missing_fields, Toast.LENGTH_LONG).show()
        }
        else {
            DeviceUtil.hideSoftKeyboard(this)

            if (phoneEntryView?.phoneCode == "65") {
                checkHasUser()
            } else {
                otpVerification()
            }
        }
    }

    /**
     * Implemented by the adapter so the OTP view's submit action reaches verifyOTP.
     */
    interface OtpVerifyCallBack {
        fun verifyOTPCode()
    }

    /**
     * Uses the separate showLoading indicator from BaseActivity, not the overlay;
     * onCheckPhoneSuccess and onCheckPhoneError dismiss it.
     */
    private fun checkHasUser() {
        showLoading()
        presenter.checkPhone(phoneEntryView?.phoneNumber, phoneEntryView?.phoneCode)
    }

    /**
     * Shows the loading overlay before checking the fields. The value "whatsapp" selects the
     * WhatsApp request, and any other otpType, including null, uses the SMS backup request, with
     * the device value from DeviceUtil.getSN() either way.
     */
    fun onOTPRequested() {
        DeviceUtil.hideSoftKeyboard(this)
        showLoadingState(LoginLoadingView.STATE_LOADING)

        if (!TextUtils.isEmpty(phoneEntryView?.phoneCode) && !TextUtils.isEmpty(phoneEntryView?.phoneNumber)) {
            if (phoneEntryView?.otpType == WHATSAPP_OTP) {
                presenter.getBackUpWhatsappOtp(phoneEntryView?.phoneNumber, phoneEntryView?.phoneCode, DeviceUtil.getSN())
            } else {
                presenter.getBackUpOtp(phoneEntryView?.phoneNumber, phoneEntryView?.phoneCode, DeviceUtil.getSN())
            }
        }
    }

    /**
     * On code sent, the ID is kept and the OTP page opens after 2000 ms. On failure, the backup
     * OTP is requested for the same number.
     */
    fun fireBaseCallBack() {
        callbacks = object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {

            override fun onCodeSent(verificationId: String, token: PhoneAuthProvider.ForceResendingToken) {
                // Keep the verification ID and move on to the code entry screen.
                super.onCodeSent(verificationId, token)
                currVerificationId = verificationId
                showLoadingState(LoginLoadingView.STATE_CODE_SENT)

                val handler = Handler(mainLooper)
                handler.postDelayed({
                    switchScreen(OTP_SCREEN)
                }, 2000)
            }

            override fun onVerificationCompleted(credential: PhoneAuthCredential) {}

            override fun onVerificationFailed(e: FirebaseException) {
                // Fall back to the backup OTP.
                presenter.getBackUpOtp(phoneEntryView?.phoneNumber, phoneEntryView?.phoneCode, DeviceUtil.getSN())
            }
        }
    }

    /**
     * Backup mode verifies through the presenter. Otherwise a Firebase credential is built from
     * the stored ID and the typed code, with empty strings standing in for nulls.
     */
    fun otpVerification() {
        if (isBackUpOtpLogin) {
            showLoadingState(LoginLoadingView.STATE_VERIFYING_IN_PROGRESS)
            presenter.getBackUpOtpLogin(phoneEntryView?.phoneNumber, phoneEntryView?.phoneCode, DeviceUtil.getSN(), otpVerificationView?.OTPNumber ?: "")
        }
        else {
            val credential = PhoneAuthProvider.getCredential(
                    currVerificationId ?: "",
                    otpVerificationView?.OTPNumber ?: ""
            )
            onVerifyOTP(credential)
        }
    }

    /**
     * A successful sign-in logs analytics, shows success for 3000 ms, then returns
     * REQUEST_FIREBASE_LOGIN. On failure, only an invalid code or too many requests shows a
     * message on the OTP page.
     */
    fun onVerifyOTP(credential: PhoneAuthCredential?) {
        DeviceUtil.hideSoftKeyboard(this)
        showLoadingState(LoginLoadingView.STATE_VERIFYING_IN_PROGRESS)

        if (credential != null) {
            val auth = FirebaseAuth.getInstance()
            auth.signInWithCredential(credential).addOnCompleteListener(this
            ) { task ->
                if (task.isSuccessful) {
                    // SEND RUDDER ANALYTICS
                    sendRudderTrack("clicked_otp_verified", "login_verification", "verify")
                    showLoadingState(LoginLoadingView.STATE_VERIFICATION_SUCCESS)

                    // Create return Intent
                    val handler = Handler(mainLooper)
                    handler.postDelayed({
                        val returnIntent = Intent()
                        returnIntent.putExtra(SplashActivity.RESULT_LOGIN_COUNTRY_CODE, phoneEntryView?.phoneCode)
                        returnIntent.putExtra(SplashActivity.RESULT_LOGIN_CODE, SplashActivity.REQUEST_FIREBASE_LOGIN)
                        setResult(SplashActivity.RESULT_LOGIN_SUCCESS, returnIntent)
                        finish()
                    }, 3000)
                } else {
                    dismissLoadingState()
                    // Sign in failed, display a message and update the UI
                    if (task.exception is FirebaseAuthInvalidCredentialsException) {
                        // The verification code entered was invalid
                        otpVerificationView?.showTitleErrorForTooManyTimes(getString(R.string.login_invalid_code))
                    } else if (task.exception is FirebaseTooManyRequestsException) {
                        // Too many requests
                        otpVerificationView?.showTitleErrorForTooManyTimes()
                    }
                }
            }
        }
    }

    /**
     * Maps the phone country code to a number for analytics: "65" gives 1, "62" gives 2, "66"
     * gives 3, and an empty or unknown code gives 0.
     */
    private fun sendRudderTrack(eventName: String, pageName: String, button: String) {
        val phoneCountryCode = phoneEntryView?.phoneCode

        var country = 0

        if (!TextUtils.isEmpty(phoneCountryCode)) {
            country = when (phoneCountryCode) {
                "62" -> 2
                "65" -> 1
                "66" -> 3
                else -> 0
            }
        }

        AnalyticsHelper.getInstance().sendRudderTrack(eventName, pageName, null,
                null, null, button, null, country, null, null)
    }

    companion object {

        // Sections.
        const val PHONE_ENTRY_SCREEN = 0
        /**
         * Page positions, which are also the ViewPager indexes used by switchScreen and the back
         * handling.
         */
        const val OTP_SCREEN = 1
        const val OTHER_OPTIONS = 2

        /**
         * Local broadcast action names handled by broadcastReceiver.
         */
        const val REQUEST_ALTERNATIVE_LOGIN = "request_alternatif_login"
        const val REQUEST_OTP = "request_otp"
        const val REQUEST_OTHER_OPTIONS = "request_other_options"
        const val REQUEST_TIMEOUT = 60L

        /**
         * Extra keys put on the RESULT_LOGIN_FAIL intent for the alternate login route.
         */
        const val EXTRA_PHONE_NO = "extra_alt_phone_no"
        const val EXTRA_PHONE_CODE = "extra_alt_phone_code"

        /**
         * Compared with phoneEntryView.otpType in onOTPRequested to choose WhatsApp delivery.
         */
        const val WHATSAPP_OTP = "whatsapp"
        const val SMS_OTP = "sms"
    }
}
