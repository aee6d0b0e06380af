/*
 * Drives the OTP entry screen. Once the host assigns the lateinit views and calls init(),
 * loadData() shows the phone number and starts a 60-second countdown. It also wires the OTP fields
 * so that filling them calls the registered callback's verifyOTPCode(). The resend, help and
 * other-way actions are not carried out here: each clears the fields, hides both error tips and
 * sends a local broadcast intent. The countdownDone flag, shared between the timer and
 * onResendCodeClicked(), blocks resend until the countdown ends, and detaching from the window
 * cancels the timer.
 */
package sg.talbenia.dealers.ui.login

import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import sg.talbenia.dealers.R
import sg.talbenia.dealers.custom.OTPFields
import sg.talbenia.dealers.custom.font.CustomFont
import sg.talbenia.dealers.utils.FormatUtil

open class OTPVerificationView : RelativeLayout {

    /**
     * All these views are lateinit and must be assigned by the host before init(), loadData() or
     * any setter that touches them runs; otherwise reading one throws
     * UninitializedPropertyAccessException.
     */
    lateinit var title: TextView
    lateinit var resendCodeTitle: TextView
    lateinit var phoneNumber: TextView
    lateinit var btnResendCode: TextView
    lateinit var btnHelpUs: TextView
    lateinit var btnHelp: TextView
    lateinit var otpFields: OTPFields
    lateinit var tvWhatsappType: TextView
    lateinit var tvSmsType: TextView
    lateinit var tvVersion: TextView
    lateinit var layoutHelp: LinearLayout
    lateinit var frameLayout: FrameLayout
    lateinit var tvAttemptsCount: TextView
    lateinit var btnOtherWay: TextView
    lateinit var otpErrorTip: TextView
    lateinit var otpTooManyTimes: TextView

    /**
     * Null until loadData() first runs and again after detach; only one timer is kept, so a reload
     * replaces the previous countdown.
     */
    private var countdownTimer: CountDownTimer? = null
    /**
     * Read by onResendCodeClicked(); false from each loadData() until the timer's onFinish().
     */
    private var countdownDone = false

    private var listener : LoginActivity.OtpVerifyCallBack? = null

    constructor(context: Context):super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int)
            : super(context, attrs, defStyle)

    /**
     * Underlines the whole text of each link-style label by spanning from index 0 to its length,
     * then hooks up the resend, help and other-way clicks.
     */
    fun init() {
        val content = context.getString(R.string.login_resend_code)
        val spannableString = SpannableString(content)
        spannableString.setSpan(UnderlineSpan(), 0, content.length, 0)
        btnResendCode.text = spannableString
        btnResendCode.setOnClickListener {
            onResendCodeClicked()
        }

        val content2 = context.getString(R.string.login_get_help_from_us)
        val spannableString2 = SpannableString(content2)
        spannableString2.setSpan(UnderlineSpan(), 0, content2.length, 0)
        btnHelp.text = spannableString2
        btnHelpUs.setOnClickListener {
            onHelpUsClicked()
        }

        val content3 = context.getString(R.string.login_try_other_way)
        val spannableString3 = SpannableString(content3)
        spannableString3.setSpan(UnderlineSpan(), 0, content3.length, 0)
        btnOtherWay.text = spannableString3
        btnOtherWay.setOnClickListener {
            onOtherWayClicked()
        }
        tvVersion.text = FormatUtil.getVersionNumber()
    }

    fun showTitleError(error: String?) {
        val tip = otpErrorTip ?: return
        // The message is shown after two leading spaces, and the entered digits are cleared so the
        // user retypes from scratch.
        tip.text = "  $error"
        tip.visibility = View.VISIBLE
        otpFields.clearOtp()
    }

    fun showTitleErrorForTooManyTimes(error: String? = null) {
        val tip = otpTooManyTimes ?: return
        tip.visibility = View.VISIBLE
        // A message passed by the caller takes priority; with none, the default string resource is
        // used.
        tip.text = error ?: tip.context.getString(R.string.login_too_many_times)
        otpFields.clearOtp()
    }

    var clickListener: LoginActivity.OtpVerifyCallBack?
        get() = listener
        set(listener) {
            this.listener = listener
        }

    var otpType: String? = null
        set(type) {
        field = type
        // Only the exact string "whatsapp" shows the WhatsApp label; null or any other value shows
        // the SMS label.
        if (type == "whatsapp") {
            tvWhatsappType.visibility = View.VISIBLE
            tvSmsType.visibility = View.GONE
        } else {
            tvWhatsappType.visibility = View.GONE
            tvSmsType.visibility = View.VISIBLE
        }
    }

    var otherWayDisplay: String? = null
        set(code) {
        field = code
        // The button is visible only for exactly these two code strings; null or any other value
        // hides it.
        if (code == "60" || code == "65"){
            btnOtherWay.visibility = View.VISIBLE
        }else{
            btnOtherWay.visibility = View.GONE
        }
    }

    fun setAttemptsCount(currentCount : Int, totalCount : Int){
        // For example, (2, 5) renders as "2/5 " followed by the localized attempts label.
        tvAttemptsCount.text = "$currentCount/$totalCount ${context.getString(R.string.login_attempts)}"
    }

    fun loadData(phone : String){
        title.text = context.getString(R.string.login_verify_otp_whatsapp)
        otpFields?.clearOtp()
        // The listener is replaced on each load. Filling the fields triggers verification through
        // the current callback, and any edit that leaves them incomplete again hides both error
        // tips.
        otpFields.setOtpFieldStatusListener(object : OTPFields.OnOTPFieldStatusListener {
            override fun onStatusCompleted() {
                listener?.verifyOTPCode()
            }

            override fun onStatusUnCompleted() {
                otpErrorTip?.visibility = View.GONE
                otpTooManyTimes?.visibility = View.GONE
            }
        })
        phoneNumber.text = phone
        // Cancelling any running countdown first keeps two timers from writing the label at once.
        // Resetting the flag makes resend clicks be ignored until this countdown finishes.
        countdownTimer?.cancel()
        countdownDone = false
        // Resend is only allowed once this 60-second countdown has finished
        countdownTimer = object : CountDownTimer(60000, 1000) {

            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so 59400 ms left shows "59s"; resend and help stay
                // hidden on every tick.
                resendCodeTitle.text = context.getString(R.string.login_resend_otp_in) + " " + millisUntilFinished/1000 + "s"
                btnResendCode.visibility = View.GONE
                layoutHelp.visibility = View.GONE
            }

            override fun onFinish() {
                countdownDone = true
                resendCodeTitle.text = ""
                btnResendCode.visibility = View.VISIBLE
                layoutHelp.visibility = View.VISIBLE
            }
        }.start()
    }

    val OTPNumber: String
        get() = otpFields.OTPValue()

    fun displayResendCodeView(display : Boolean){
        // Both views are looked up by id among this layout's children on every call and toggle
        // together.
        findViewById<LinearLayout>(R.id.layout_resend_code).visibility = if (display) View.VISIBLE else  View.GONE
        findViewById<CustomFont>(R.id.tv_not_receive_code).visibility = if (display) View.VISIBLE else  View.GONE
    }

    fun cancelResendOTPRequest(){

    }

    fun resendOTP(){
        otpFields?.clearOtp()
        otpErrorTip?.visibility = View.GONE
        otpTooManyTimes?.visibility = View.GONE
        // The actual OTP request is left to whatever receiver is registered for this action with
        // the local broadcast manager.
        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("request_otp"))
    }

    fun onResendCodeClicked(){
        // Clicks made before the countdown finishes are dropped without feedback.
        if (countdownDone){
            resendOTP()
        }
    }

    fun onHelpUsClicked(){
        otpFields?.clearOtp()
        otpErrorTip?.visibility = View.GONE
        otpTooManyTimes?.visibility = View.GONE
        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("request_alternatif_login"))
    }

    private fun onOtherWayClicked(){
        otpFields?.clearOtp()
        otpErrorTip?.visibility = View.GONE
        otpTooManyTimes?.visibility = View.GONE
        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("request_other_options"))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        otpFields?.clearOtp()
        // Stopping the timer keeps its callbacks from updating this detached view, and nulling it
        // leaves nothing for a later loadData() to cancel.
        countdownTimer?.cancel()
        countdownTimer = null
    }

}
