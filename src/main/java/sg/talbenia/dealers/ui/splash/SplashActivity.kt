/*
 * Splash screen that decides at launch whether to resume a stored session or offer login. init
 * runs once views are bound: it styles the screen, chooses between SSO and the older login flow
 * from a per-environment remote flag, then either wipes stored credentials and fetches a system
 * OAuth token, or shows a loading state and asks SplashPresenter to log in with the stored access
 * token. The presenter reports back through the ISplashView overrides, and goToNextScreen routes
 * by app type and the user's country code, forwarding any push or deep-link auction id. Results
 * from the login, backup-login and registration screens return through @OnActivityResult handlers
 * keyed by the request codes in the companion object, and a RemoteConfigEvent from EventBus
 * re-runs the SSO choice while the activity is registered.
 */
package sg.talbenia.dealers.ui.splash

import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.security.ProviderInstaller
import com.google.gson.Gson

import java.util.Calendar

import net.openid.appauth.CarroSso
import net.openid.appauth.CarroSsoListener

import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.Extra
import org.androidannotations.annotations.OnActivityResult
import org.androidannotations.annotations.ViewById
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

import sg.talbenia.base.extensions.clickNoRepeat
import sg.talbenia.base.extensions.getCountry
import sg.talbenia.base.extensions.getResourceColor
import sg.talbenia.base.extensions.isIsoIndonesia
import sg.talbenia.base.extensions.setStatusBarColor
import sg.talbenia.base.route.CVARoutePath
import sg.talbenia.base.route.CommonPath
import sg.talbenia.base.store.DefaultConfig
import sg.talbenia.base.store.User
import sg.talbenia.base.store.UserHelper
import sg.talbenia.base.utils.APP_ENVIRONMENT
import sg.talbenia.base.utils.LocaleHelper
import sg.talbenia.base.utils.LogUtil
import sg.talbenia.base.utils.ServerEnvironmentConfig
import sg.talbenia.components.dialog.CommonTipDialog
import sg.talbenia.dealers.MainActivity_
import sg.talbenia.dealers.R
import sg.talbenia.dealers.configs.FilterHelper
import sg.talbenia.dealers.constants.trackLogin
import sg.talbenia.dealers.custom.TextFields
import sg.talbenia.dealers.models.events.RemoteConfigEvent
import sg.talbenia.dealers.models.objects.RemoteSsoModel
import sg.talbenia.dealers.models.objects.SSOLoginResponse
import sg.talbenia.dealers.services.retrieveSettings
import sg.talbenia.dealers.services.FirebaseService
import sg.talbenia.dealers.services.NetworkService
import sg.talbenia.dealers.trackevent.IDEventTrack
import sg.talbenia.dealers.trackevent.IDEventTrackHelper
import sg.talbenia.dealers.ui.login.backup.BackupLoginActivity_
import sg.talbenia.dealers.ui.onboarding.register.RegisterActivity_
import sg.talbenia.dealers.ui.onboarding.register.RegisterMYActivity_
import sg.talbenia.dealers.utils.AnalyticsHelper
import sg.talbenia.dealers.utils.FormatUtil
import sg.talbenia.dealers.utils.SsoConfig
import sg.talbenia.dealers.utils.StoreReviewAccountUtil
import sg.talbenia.dealers.utils.VersionUpdateCheckingHelper
import sg.talbenia.dealers.utils.isIndonesiaCode
import sg.talbenia.dealers.utils.isMalaysiaCode

@EActivity(R.layout.activity_splash)
open class SplashActivity : AppCompatActivity(), ISplashView {
    @ViewById(R.id.bg_image)
    lateinit var ivSplashBg: ImageView

    @ViewById(R.id.logo)
    lateinit var logo: ImageView

    @ViewById(R.id.splash_loading)
    lateinit var loading: ProgressBar

    @ViewById(R.id.status_view)
    lateinit var statusView: LinearLayout

    @ViewById(R.id.status_text)
    lateinit var statusText: TextView

    @ViewById(R.id.btn_login)
    lateinit var btnLogin: View

    @ViewById(R.id.sign_up)
    lateinit var tvSignUp: TextView

    @ViewById(R.id.login_btn)
    lateinit var tvLogin: TextView

    @ViewById(R.id.app_version)
    lateinit var versionText: TextView

    @JvmField
    protected var isFromNoti = false

    /**
     * Null means the extra was not passed. Only true clears stored data and shows the unauthorized
     * dialog.
     */
    @JvmField
    @Extra
    protected var isUnAuthorized: Boolean? = null

    /**
     * When true, stored credentials are wiped before the access-token check. init then finds no
     * token and takes the login path.
     */
    @JvmField
    @Extra
    protected var isLoggedOut: Boolean? = null

    /**
     * Forwarded to MainActivity_. The deep-link branches of goToNextScreen and handleMYLogic may
     * overwrite it with the last segment of the link path.
     */
    @JvmField
    @Extra
    protected var pushNotifAuctionId: String? = null

    @JvmField
    @Extra
    protected var pushNotifAction: String? = null

    @JvmField
    @Extra
    protected var pushNotifId: String? = null

    /**
     * Time in ms of the last counted logo tap. It is reset to 0 when a gap breaks the sequence.
     */
    private var mLastTap: Long = 0
    private var mTapCount: Int = 0

    /**
     * Starts true and is overwritten by updateUseSso for known environments. It is read again at
     * each click, so a later remote config refresh changes which login flow the button starts.
     */
    private var isSsoLoginType = true
    /**
     * Assigned in init by listenSsoDateState. onLoginClickedSso passes it to the SSO library, so
     * it must be set before any login click or activity result reaches that method.
     */
    lateinit var carroSsoListener: CarroSsoListener

    @AfterViews
    open fun init() {
        // The second argument is true for every app except wholesale builds that are not MytuKar.
        setStatusBarColor(
            R.color.splash_status_bar_color,
            ServerEnvironmentConfig.isMytuKarApp() || !ServerEnvironmentConfig.isCarroWholesaleApp()
        )
        // This can call updateUseSso before the environment is saved below, and init calls
        // updateUseSso again afterwards.
        handleLogoAndBg()
        // Production is saved on every init, so the updateUseSso call below reads the production
        // SSO flag.
        ServerEnvironmentConfig.saveEnvironmentName(APP_ENVIRONMENT.ENV_PRODUCTION.envName)
        // Every presenter call uses presenter?., so anything that runs before this line, or while
        // presenter is null, is skipped without an error.
        presenter = SplashPresenter(this)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        listenSsoDateState()
        updateUseSso()



        // The security provider is only installed when Play Services reports SUCCESS. Any other
        // result skips it silently.
        val availability = GoogleApiAvailability.getInstance()
        val resultCode = availability.isGooglePlayServicesAvailable(this)
        if (resultCode == ConnectionResult.SUCCESS) {
            // Update the security provider while Play Services is available
            ProviderInstaller.installIfNeeded(this)
        }

        btnLogin.clickNoRepeat{
            if (isSsoLoginType) {
                onLoginClickedSso()
            } else {
                onLoginClicked()
            }
        }
        // Sign-up always opens the plain login page, even when the main button uses SSO.
        tvSignUp.clickNoRepeat{
            onLoginClicked()
        }
        logo.setOnClickListener{
            onLogoClicked()
        }

        // A logged-out launch clears data but does not return. The token check below then finds no
        // token and calls clearData a second time.
        isLoggedOut?.let { isLoggedOut ->
            if (isLoggedOut) {
                clearData()
            }
        }

        // An unauthorized launch returns after showing the dialog, so no automatic login is
        // attempted.
        isUnAuthorized?.let { isUnauthorized ->
            if (isUnauthorized) {
                clearData()
                showUnAuthorized()
                return
            }
        }
        val accessToken = UserHelper.getAccessToken()
        // A null or empty token means there is no session. The screen keeps the login button
        // visible, and clearData fetches a fresh system token.
        if (accessToken.isNullOrEmpty()) {
            // Only the exact string "true" in the "autoopensecret" extra opens the hidden login
            // dialog at launch.
            if (intent.getStringExtra("autoopensecret") == "true") {
                showSecretDialog()
            }
            clearData()
            return
        } else {
            // A stored token exists, so the button is hidden and the status text shows while the
            // presenter logs in with that token.
            showLoading()
            updateLoadingStatus(STATUS_FETCH_USER_DATA)
            if (isSsoLoginType) {
                presenter?.doSsoLogin(accessToken)
            } else {
                presenter?.requestUserInfoWithToken(UserHelper.getAltPhoneNumber())
            }
        }
        // Filter clearing and the version label run only on the stored-token path. The
        // early-return paths set the version label inside clearData.
        FilterHelper.clearLiveFilter()
        FilterHelper.clearPreviewFilter()
        updateVersionText()
    }

    /**
     * Only wholesale builds in Indonesia get the white background, neutral colours and agent logo.
     * updateUseSso then re-applies the matching login button drawable.
     */
    private fun handleLogoAndBg() {
        if (ServerEnvironmentConfig.isCarroWholesaleApp()) {
            if (isIsoIndonesia()) {
                setStatusBarColor(R.color.white, true)
                ivSplashBg.setImageResource(R.color.white)
                logo.setImageResource(R.drawable.ic_header_logo_carro_agent)
                versionText.setTextColor(getResourceColor(R.color.colorNeutralDark))
                loading.indeterminateTintList =
                    ColorStateList.valueOf(getResourceColor(R.color.colorNeutralMid))
                statusText.setTextColor(getResourceColor(R.color.colorNeutralMid))
                updateUseSso()
            }
        }
    }

    /**
     * Wipes the Firebase user, access and system OAuth tokens, user contact, alternate phone
     * number and default config. It then requests a new system OAuth token, so later requests have
     * a client token even without a user.
     */
    private fun clearData() {
        FirebaseService.clearUser()
        UserHelper.clearAccessToken()
        UserHelper.clearSystemOauthToken()
        UserHelper.clearUserContact()
        UserHelper.clearAltPhoneNumber()
        DefaultConfig.clear()
        getCredentialForSystemOauthToken()

        btnLogin.visibility = View.VISIBLE

        // Keep updating the version number as usual
        updateVersionText()
    }

    private fun updateVersionText() {
        versionText.text = FormatUtil.getVersionNumber()
        versionText.setOnClickListener {
        }
    }

    /**
     * Re-runs init only when the picked entry differs from the current environment name. The
     * dialog is dismissed either way. Example: current environment a, environments [a, b], i = 1
     * saves b and calls init.
     */
    private fun onEnvironmentSelected(environments: Array<String>, di: DialogInterface, i: Int) {
        if (environments[i] != ServerEnvironmentConfig.getAppEnvironment().envName) {
            ServerEnvironmentConfig.saveEnvironmentName(environments[i])
            init()
        }
        di.dismiss()
    }

    /**
     * The grant type, client id and client secret come from string resources. The request is
     * skipped if presenter is null.
     */
    override fun getCredentialForSystemOauthToken() {
        presenter?.getSystemOauthToken(
            getString(R.string.oauth_secret_grant_type),
            getString(R.string.oauth_secret_client_id),
            getString(R.string.oauth_secret_client_secret)
        )
    }

    /**
     * Once a token is loaded, the WebSocket config is requested and a version check runs, marked
     * as coming from the splash screen.
     */
    override fun onTokenLoaded() {
        presenter?.getWebSocketConfig()
        VersionUpdateCheckingHelper.Builder(this)
            .isFromSplashScreen(true)
            .build().checkVersion()
    }

    /**
     * Returns without navigating when no user contact is stored, which leaves the splash screen as
     * it is.
     */
    override fun goToNextScreen() {
        val user = UserHelper.getUserContact()

        if (user == null) return

        retrieveSettings(null)

        // Analytics identifies the user by id, records the login, then attaches the device IP
        // address under "ip".
        AnalyticsHelper.getInstance().run {
            identify(user.userId)
            trackLogin()
            val ipObject = JSONObject()
            val ipAddress = NetworkService.getIPAddress(false)
            ipObject.put("ip", ipAddress)
            identify("ip", ipAddress)
        }

        when {
            // Branch order matters. The agent app always goes to the CVA main screen, whatever the
            // country. Malaysian and Indonesian users are routed before needOnBoarding is checked,
            // so only other countries can reach RegisterActivity_ here.
            ServerEnvironmentConfig.isCarroAgentApp() -> {
                CVARoutePath.launchCVAMainActivity()
                finish()
            }
            isMalaysiaCode(user.countryCode) -> handleMYLogic(user)
            isIndonesiaCode(user.countryCode) -> handleIDLogic()
            user.needOnBoarding() -> {
                // The registration result comes back to onHandlerUserData, which requests user
                // info again.
                RegisterActivity_.intent(this)
                    .startForResult(REQUEST_SPLASH_USERDATA)
                    .withAnimation(R.anim.slide_from_right, R.anim.slide_to_left)
            }
            else -> {
                // A deep link opens the auction named by the last path segment
                if (intent.action == Intent.ACTION_VIEW) {
                    // Both the cast and the !! assume every ACTION_VIEW intent carries a URI with
                    // a path.
                    val uri = intent.data as Uri
                    val path = uri.path?.toString()!!
                    // The prefix resource is stripped of slashes and matched as a substring
                    // anywhere in the path. The auction id is whatever follows the last "/". For
                    // example, a path ending "/deals/42" yields "42", and a trailing slash yields
                    // an empty id.
                    if (path.contains(getString(R.string.deeplink_prefix).replace("/", ""))) {
                        uri.path?.let {
                            pushNotifAuctionId = it.substring(it.lastIndexOf("/") + 1)
                        }
                    }
                }
                MainActivity_.intent(this)
                    .pushNotificationAuctionId(pushNotifAuctionId)
                    .pushNotificationAction(pushNotifAction)
                    .start()
                finish()
            }
        }
    }

    /**
     * The Indonesian route does no deep-link parsing. It only forwards the auction id and action
     * already received as extras.
     */
    private fun handleIDLogic() {
        MainActivity_.intent(this)
            .pushNotificationAuctionId(pushNotifAuctionId)
            .pushNotificationAction(pushNotifAction)
            .start()
        finish()
    }

    /**
     * Three cases. An unverified user with no pending request goes to Malaysian registration for a
     * result. A user with a pending request who is not yet verified goes to the main screen
     * without deep-link parsing. Everyone else has the deep link parsed before the main screen
     * opens.
     */
    private fun handleMYLogic(user: User) {
        if (!user.isVerified && !user.hasRequestVerification) RegisterMYActivity_.intent(this)
            .startForResult(REQUEST_SPLASH_USERDATA)
            .withAnimation(R.anim.slide_from_right, R.anim.slide_to_left)
        else if (user.hasRequestVerification && !user.isVerified) {
            MainActivity_.intent(this)
                .pushNotificationAuctionId(pushNotifAuctionId)
                .pushNotificationAction(pushNotifAction)
                .start()
            finish()
        } else {
            // A deep link opens the auction named by the last path segment
            if (intent.action == Intent.ACTION_VIEW) {
                val uri = intent.data as Uri
                val path = uri.path?.toString()!!
                if (path.contains(getString(R.string.deeplink_prefix).replace("/", ""))) {
                    uri.path?.let {
                        pushNotifAuctionId = it.substring(it.lastIndexOf("/") + 1)
                    }
                }
            }
            MainActivity_.intent(this)
                .pushNotificationAuctionId(pushNotifAuctionId)
                .pushNotificationAction(pushNotifAction)
                .start()
            finish()
        }
    }

    /**
     * Result from the login page. A null data intent is ignored whatever the code. On failure,
     * backup login opens only when both the alternate phone code and number are present; otherwise
     * nothing changes on screen.
     */
    @OnActivityResult(REQUEST_SPLASH_FIREBASE)
    open fun onFirebaseAuthResult(resultCode: Int, data: Intent?){
        data?.let {data ->
            when (resultCode) {
                RESULT_LOGIN_FAIL -> {
                    val phoneNumber = data.getStringExtra("extra_alt_phone_no")
                    val countryCode = data.getStringExtra("extra_alt_phone_code")
                    if (!countryCode.isNullOrEmpty() && !phoneNumber.isNullOrEmpty()) {
                        BackupLoginActivity_
                            .intent(this)
                            .phoneCode(countryCode)
                            .phoneNo(phoneNumber)
                            .startForResult(REQUEST_SPLASH_ALT_LOGIN)
                            .withAnimation(R.anim.slide_from_right, R.anim.slide_to_left)

                    }
                }
                RESULT_LOGIN_SUCCESS -> {
                    val countryCode = data.getStringExtra(RESULT_LOGIN_COUNTRY_CODE)
                    val phoneNumber = data.getStringExtra(USER_PHONE)
                    // Success needs a non-empty country code. The action extra defaults to 0,
                    // which matches neither branch below, so in that case only the login button is
                    // hidden.
                    if (!TextUtils.isEmpty(countryCode)) {
                        hideLoginButton()
                        val action = data.getIntExtra(RESULT_LOGIN_CODE, 0)
                        when (action) {
                            // A backup OTP success restarts SSO without a country or phone in SSO
                            // mode. Otherwise it hands the already stored user contact to the
                            // presenter.
                            REQUEST_BACK_UP_OTP_LOGIN -> {
                                if (isSsoLoginType) {
                                    onLoginClickedSso()
                                }else {
                                    val user = UserHelper.getUserContact()
                                    presenter?.handleUserData(user)
                                }
                            }
                            REQUEST_FIREBASE_LOGIN -> {
                                // Firebase login passes the returned country code and phone into
                                // SSO, so auth_country and auth_phone_number are filled in. A
                                // missing phone becomes an empty string.
                                onLoginClickedSso(countryCode ?: "",phoneNumber?:"")
                            }
                        }
                    }
                }
            }
        }
    }


    @OnActivityResult(REQUEST_SPLASH_USERDATA)
    fun onHandlerUserData(resultCode: Int) {
        // Only RESULT_OK re-requests user info, using the stored contact's phone. Any other result
        // leaves the splash screen unchanged.
        when (resultCode) {
            RESULT_OK -> {
                val user = UserHelper.getUserContact()
                presenter?.requestUserInfoWithToken(user?.phone)
            }
        }
    }

    @OnActivityResult(REQUEST_SPLASH_ALT_LOGIN)
    fun onAltLoginResult(resultCode: Int) {
        when (resultCode) {
            // On RESULT_OK the stored contact goes to the presenter. That contact may be null if
            // nothing was saved.
            RESULT_OK -> {
                val user = UserHelper.getUserContact()
                presenter?.handleUserData(user)
            }
        }
    }

    override fun showLoading() {
        btnLogin.visibility = View.GONE
        statusView.visibility = View.VISIBLE
    }

    /**
     * This is also the SSO failure path: it clears the Firebase user and fetches a new system
     * token before showing the login button again.
     */
    override fun dismissLoading() {
        FirebaseService.clearUser()
        getCredentialForSystemOauthToken()
        btnLogin.visibility = View.VISIBLE
        statusView.visibility = View.GONE
    }

    override fun updateLoadingStatus(status: String) {
        // Any other status string leaves the current text unchanged.
        when (status) {
            STATUS_FETCH_USER_DATA -> statusText.setText(R.string.status_fetch_user_data)
            STATUS_PREPARING_DATA -> statusText.setText(R.string.status_final_preparation)
        }
    }

    override fun openLoginActivity() {
        // The login page reports back with REQUEST_SPLASH_FIREBASE, which is handled by
        // onFirebaseAuthResult.
        CommonPath.launchLoginPage(this, REQUEST_SPLASH_FIREBASE)
    }

    /**
     * The dialog cannot be cancelled and only offers OK. The login button set visible by clearData
     * stays behind it.
     */
    fun showUnAuthorized() {
        MaterialDialog.Builder(this)
            .cancelable(false)
            .title(R.string.unauthorized_title)
            .content(R.string.unauthorized_desc)
            .positiveColor(ContextCompat.getColor(this, R.color.colorPrimary))
            .positiveText(R.string.ok)
            .show()
    }

    override fun showAccessDenied() {
        MaterialDialog.Builder(this)
            .cancelable(false)
            .title(R.string.access_denied_title)
            .content(R.string.access_denied_desc)
            .negativeText(R.string.ok)
            .negativeColor(ContextCompat.getColor(this, R.color.colorPrimary))
            .show()
    }

    private var secretDialog: MaterialDialog? = null
    private var errorDialog: MaterialDialog? = null
    private var presenter: SplashPresenter? = null

    /**
     * Builds the hidden login dialog. The phone and country fields are hidden and prefilled, so
     * the user only types a password. Any exception while building it is swallowed and no dialog
     * appears.
     */
    open fun showSecretDialog() {
        try {
            secretDialog = MaterialDialog.Builder(this)
                .customView(R.layout.dialog_customer_login, true)
                .cancelable(true)
                .build()

            // These casts throw if the custom layout lacks the view or it has another type. The
            // catch below absorbs that.
            val etPhoneNumber = secretDialog?.findViewById(R.id.edit_phone_number) as TextFields
            val etPhoneCountryCode =
                secretDialog?.findViewById(R.id.edit_phone_country_code) as TextFields
            val etPassword = secretDialog?.findViewById(R.id.edit_password) as TextFields
            val btnSubmit = secretDialog?.findViewById(R.id.submit_btn) as TextView
            etPhoneNumber.visibility = View.GONE
            etPhoneNumber.text = "+6500000000"
            etPhoneCountryCode.visibility = View.GONE
            etPhoneCountryCode.text = "sg"
            btnSubmit.setOnClickListener {
                if (!TextUtils.isEmpty(etPhoneNumber.text) && !TextUtils.isEmpty(etPhoneCountryCode.text) && !TextUtils.isEmpty(
                        etPassword.text
                    )
                ) {
                    // A review account switches the saved environment to EKS QA and requests a
                    // review token with the entered credentials. Every other account goes through
                    // the presenter's secret login.
                    if (StoreReviewAccountUtil.isReviewAccount(etPhoneNumber.text)) {
                        ServerEnvironmentConfig.saveEnvironmentName(APP_ENVIRONMENT.ENV_EKS_QA.envName)
                        presenter?.getSystemOauthTokenForReview(
                            getString(R.string.oauth_secret_grant_type),
                            getString(R.string.oauth_secret_client_id),
                            getString(R.string.oauth_secret_client_secret),
                            etPhoneNumber.text,
                            etPhoneCountryCode.text,
                            etPassword.text
                        )
                    } else {
                        presenter?.doSecretLogin(
                            etPhoneNumber.text,
                            etPhoneCountryCode.text,
                            etPassword.text
                        )
                    }
                    // The dialog closes only after a request is sent. With missing fields it stays
                    // open and marks each empty field with an error.
                    secretDialog?.dismiss()
                } else {
                    if (TextUtils.isEmpty(etPhoneNumber.text)) {
                        etPhoneNumber.error = getString(R.string.error_message_missing_fields)
                    }
                    if (TextUtils.isEmpty(etPhoneCountryCode.text)) {
                        etPhoneCountryCode.error = getString(R.string.error_message_missing_fields)
                    }
                    if (TextUtils.isEmpty(etPassword.text)) {
                        etPassword.error = getString(R.string.error_message_missing_fields)
                    }
                }
            }
            secretDialog?.show()
        } catch (e: Exception) {

        }
    }

    /**
     * The agent app always shows a fixed tip and ignores errorMessage. In other apps, a null or
     * empty message falls back to a generic one.
     */
    override fun showErrorDialog(errorMessage: String?) {
        if (ServerEnvironmentConfig.isCarroAgentApp()) {
            val title = getString(R.string.cva_login_error_title)
            val msg = getString(R.string.cva_login_error_desc)
            CommonTipDialog(title, msg).showDialog(this)
            return
        }

        try {
            errorDialog = MaterialDialog.Builder(this)
                .cancelable(false)
                .title(R.string.whoops)
                .content(if (!TextUtils.isEmpty(errorMessage)) errorMessage!! else getString(R.string.something_wrong))
                .negativeText(R.string.retry)
                .negativeColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .onNegative { materialDialog, _ ->
                    materialDialog.dismiss()
                    // Retry requests a new system OAuth token rather than repeating the failed
                    // user call.
                    getCredentialForSystemOauthToken()
                }.build()
            // The dialog is built every time but shown only while this window has focus.
            if (errorDialog?.isShowing == false && hasWindowFocus())
                errorDialog?.show()
        } catch (e: Exception) {
            LogUtil.e(e)
        }
    }

    /**
     * Clears the Firebase user, then shows the error dialog. A null or empty message is replaced
     * with the login-failed string.
     */
    override fun showLoginFailed(errorMessage: String?) {
        FirebaseService.clearUser()
        showErrorDialog(
            if (TextUtils.isEmpty(errorMessage)) getString(R.string.error_login_failed)
            else errorMessage!!
        )
    }

    fun onLoginClicked() {
        if (ServerEnvironmentConfig.isCarroWholesaleApp() && isIsoIndonesia()) {
            IDEventTrackHelper.sendTrackEvent(IDEventTrack.CLICKED_LOGIN)
        }
        openLoginActivity()
    }

    /**
     * The country comes from the given code through FormatUtil.getCountryCode. Otherwise it comes
     * from getCountry(), falling back to MY for MytuKar and SG for other apps. Example: no
     * arguments, getCountry() null, not MytuKar gives auth_country "SG", auth_method "phone" and
     * an empty auth_phone_number. The outcome arrives at carroSsoListener.
     */
    fun onLoginClickedSso(countryCode: String = "",userPhoneNumber: String = "") {
        if (ServerEnvironmentConfig.isCarroWholesaleApp() && isIsoIndonesia()) {
            IDEventTrackHelper.sendTrackEvent(IDEventTrack.CLICKED_LOGIN)
        }
        val authCountry = if (countryCode.isNotEmpty()) {
            FormatUtil.getCountryCode(countryCode)
        } else {
            val defaultCountry = if (ServerEnvironmentConfig.isMytuKarApp()) "MY" else "SG"
            getCountry() ?: defaultCountry
        }

        showLoading()
        updateLoadingStatus(STATUS_FETCH_USER_DATA)
        val info =SsoConfig.currentSsoDefaultInfo()
        info.authorizationEndpointUri = info.authorizationEndpointUri.toString()
        info.additionalParameters = mutableMapOf("auth_country" to authCountry.uppercase(), "auth_method" to "phone", "auth_phone_number" to userPhoneNumber)
        CarroSso.getInstance().initCarroSso(
            this,
            info,
            carroSsoListener
        )
    }

    private fun hideLoginButton(){
        showCarroLogoWithouAgent()
        // INVISIBLE keeps the button's layout space, unlike the GONE used in showLoading.
        btnLogin.visibility = View.INVISIBLE
    }

    private fun showCarroLogoWithouAgent(){
        if (ServerEnvironmentConfig.isCarroWholesaleApp() && isIsoIndonesia()){
            logo.setImageResource(R.drawable.ic_header_logo_carro)
        }
    }

    // Ten taps on the logo, each within 500 ms of the last, open the hidden login dialog
    fun onLogoClicked() {
        // Trace: the first tap, with mLastTap at 0, counts as 1. A gap over 500 ms resets both
        // fields, and that tap itself is not counted. The count is never reset after the dialog
        // opens, so every further quick tap past the tenth opens it again.
        val mCurrentTapTime = Calendar.getInstance().timeInMillis
        if (mLastTap != 0L && mCurrentTapTime - mLastTap > 500L) {
            mTapCount = 0
            mLastTap = 0
        } else {
            mTapCount++
            mLastTap = mCurrentTapTime

            if (mTapCount >= 10) {
                showSecretDialog()
            }
        }
    }

    override fun updateLocale(languageCode: String) {
        LocaleHelper.setNewLocale(this,languageCode)
    }

    private fun listenSsoDateState() {
        // A successful SSO result is parsed from JSON, and the returned access token goes to the
        // presenter. If the parsed response has success false, nothing happens and the loading
        // state stays. A failed SSO result restores the login button through dismissLoading.
        carroSsoListener =  CarroSsoListener { success, data ->
            if (success) {
                val responseJson = Gson().fromJson(data, SSOLoginResponse::class.java)
                if (responseJson.success) {
                    presenter?.doSsoLogin(responseJson.data.access_token)
                }
            } else {
                dismissLoading()
            }
        }
    }

    fun updateUseSso() {
        // Each known environment reads its SSO flag from RemoteSsoModel("carro"), defaulting to
        // true. The two staging and two QA environments share a key. Any other environment keeps
        // the current value.
        when (ServerEnvironmentConfig.getAppEnvironment()) {
            APP_ENVIRONMENT.ENV_STAGING_DX ->
                isSsoLoginType = ServerEnvironmentConfig.getBoolean(
                    RemoteSsoModel("carro").enableCarroSsoStaging,
                    true
                )

            APP_ENVIRONMENT.ENV_STAGING_CX ->
                isSsoLoginType = ServerEnvironmentConfig.getBoolean(
                    RemoteSsoModel("carro").enableCarroSsoStaging,
                    true
                )

            APP_ENVIRONMENT.ENV_EKS_QA ->
                isSsoLoginType = ServerEnvironmentConfig.getBoolean(
                    RemoteSsoModel("carro").enableCarroSsoQa,
                    true
                )

            APP_ENVIRONMENT.ENV_EKS_QA2 ->
                isSsoLoginType = ServerEnvironmentConfig.getBoolean(
                    RemoteSsoModel("carro").enableCarroSsoQa,
                    true
                )

            APP_ENVIRONMENT.ENV_PRODUCTION ->
                isSsoLoginType = ServerEnvironmentConfig.getBoolean(
                    RemoteSsoModel("carro").enableCarroSsoProd,
                    true
                )
            else -> {}
        }
        // SSO mode uses an image background with no text and shows sign-up. Wholesale Indonesia
        // swaps in the agent drawable. The older flow shows a text sign-in button and hides
        // sign-up.
        if (isSsoLoginType) {
            tvLogin.text = ""
            tvLogin.background = getDrawable(R.drawable.sso_login_btn)
            tvSignUp.visibility = View.VISIBLE
            if (ServerEnvironmentConfig.isCarroWholesaleApp()) {
                if (isIsoIndonesia()) {
                    tvLogin.background = getDrawable(R.drawable.sso_login_btn_agent)
                    tvSignUp.setTextColor(getResourceColor(R.color.login_btn_text))
                }
            }
        } else {
            tvLogin.text = getString(R.string.sign_in)
            tvLogin.setTextColor(getResourceColor(R.color.login_btn_text))
            tvLogin.background = getDrawable(R.drawable.button_rounded_corner_login)
            tvSignUp.visibility = View.GONE
        }
    }

    /**
     * Runs on the main thread. A failed remote config fetch leaves the current login mode as it
     * is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshRemoteConfig(remoteConfigEvent: RemoteConfigEvent) {
        if(remoteConfigEvent.success){
            updateUseSso()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration here is paired with unregistering in onDestroy, so config events reach this
        // screen only while it exists.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    companion object {
        @JvmStatic
        val USER_PHONE: String = "user_phone"

        @JvmStatic
        val RESULT_LOGIN_CODE = "result_login_code"
        const val RESULT_LOGIN_FAIL = 100
        const val RESULT_LOGIN_SUCCESS = 200

        @JvmStatic
        val RESULT_LOGIN_COUNTRY_CODE = "result_login_country_code"

        const val REQUEST_SPLASH_ALT_LOGIN = 4867

        const val REQUEST_SPLASH_USERDATA = 4870

        const val REQUEST_SPLASH_FIREBASE = 4869

        const val REQUEST_BACK_UP_OTP_LOGIN = 5200
        const val REQUEST_FIREBASE_LOGIN = 5201

        /**
         * The status keys understood by updateLoadingStatus. Any other value leaves the status
         * text unchanged.
         */
        @JvmStatic
        val STATUS_FETCH_USER_DATA = "fetch_user_data"

        @JvmStatic
        val STATUS_PREPARING_DATA = "final_preparing"
    }
}
