/*
 * Screen for an alternative login, where the user enters a code in OTPFields and it is submitted
 * through BackupLoginPresenter along with the phoneCode and phoneNo extras. The presenter reports
 * back through IBackupLoginView. On success this activity returns RESULT_OK and closes; on failure
 * it shows the message under the fields and clears them. A call button dials a help number chosen
 * by phoneCode, and analytics events carry a numeric tag derived from the same value. The
 * presenter is created in init, so verification calls made before then do nothing.
 */
package sg.talbenia.dealers.ui.login.backup

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.Click
import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.Extra
import org.androidannotations.annotations.ViewById
import sg.talbenia.dealers.R
import sg.talbenia.dealers.base.BaseActivity
import sg.talbenia.dealers.custom.OTPFields
import sg.talbenia.dealers.custom.font.CustomFont
import sg.talbenia.dealers.services.callPhoneNumber
import sg.talbenia.dealers.utils.AnalyticsHelper

@EActivity
open class BackupLoginActivity : BaseActivity(), IBackupLoginView {

    @ViewById
    lateinit var callBtn: TextView
    @ViewById
    lateinit var otpFields: OTPFields
    /**
     * Supplied by the launching intent; it also picks the help number and the analytics tag, and a
     * null or unmatched value falls to the default branch of each.
     */
    @JvmField
    @Extra
    protected var phoneCode: String? = null
    @Extra
    @JvmField
    protected var phoneNo: String? = null

    private var presenter: BackupLoginPresenter? = null

    @AfterViews
    fun init() {
        title?.text = getString(R.string.login_help_title)
        callBtn.setOnClickListener {
            sendRudderTrack("clicked_call", "login_help", "call")
            onAltLoginDesc()
        }
        if (toolbar != null) {
            setSupportActionBar(toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowTitleEnabled(false)
        }
        // Completion submits at once, so no separate verify tap is needed; when the fields become
        // incomplete again, calling setOtpErrorMessage with its null default clears any old error.
        otpFields.setOtpFieldStatusListener(object : OTPFields.OnOTPFieldStatusListener {
            override fun onStatusCompleted() {
                onVerifyClicked()
            }

            override fun onStatusUnCompleted() {
                setOtpErrorMessage()
            }
        })

        presenter = BackupLoginPresenter(this)
    }

    /**
     * "65", "62" and "66" each have their own help string, and any other value, null included,
     * uses login_help_phone_my; callPhoneNumber receives the resolved text.
     */
    fun onAltLoginDesc() {
        val phone = when (phoneCode) {
            "65" -> R.string.login_help_phone
            "62" -> R.string.login_help_phone_id
            "66" -> R.string.login_help_phone_th
            else -> R.string.login_help_phone_my
        }
        callPhoneNumber(this@BackupLoginActivity, getString(phone))
    }

    @Click
    fun onVerifyClicked() {
        // The code currently in the fields is passed as the presenter's accessToken argument.
        presenter?.submitVerification(phoneCode, phoneNo, otpFields.OTPValue())
    }

    override fun onAltVerificationSuccess() {
        sendRudderTrack("clicked_otp_verified", "login_help", "verify")
        // RESULT_OK tells the starting activity that the alternative login succeeded.
        setResult(RESULT_OK)
        finish()
    }

    override fun onAltVerificationFail(errorMessage: String?) {
        // A null or empty message leaves both the error text and the typed code unchanged.
        if (!TextUtils.isEmpty(errorMessage)) {
            setOtpErrorMessage(errorMessage)
            otpFields.clearOtp()
        }
    }

    private fun sendRudderTrack(eventName: String, pageName: String, button: String) {
        // For example, phoneCode "62" sends tag 2, and anything outside "65", "62" and "66" sends
        // 0; all other optional arguments are null.
        AnalyticsHelper.getInstance().sendRudderTrack(
            eventName, pageName, null, null,
            null, button, null,
            when (phoneCode) {
                "65" -> 1
                "62" -> 2
                "66" -> 3
                else -> 0
            }, null, null
        )
    }

    fun setOtpErrorMessage(message: String? = null) {
        // The error view is looked up by R.id.phone_error on every call and cast to CustomFont; a
        // null message sets empty text.
        val errorEditTxt = findViewById<View>(R.id.phone_error) as CustomFont
        errorEditTxt.text = message ?: ""
    }
}
