/*
 * A login panel where the user picks a country dialling code from a spinner, or types one after
 * switching to a text field, enters a phone number and chooses WhatsApp or SMS for the OTP. The
 * host must assign every lateinit view before calling init, customEditAddText, loadCountryList or
 * the listener setters. Selecting a country runs displaySignUpForAccount, which shows the sign-up
 * and WhatsApp options for that code and resets otpType. One CountDownTimer drives the block
 * countdown text; it is cancelled on restart, on stop and on detach.
 */
package sg.talbenia.dealers.ui.login

import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.text.Editable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import java.util.concurrent.TimeUnit

import sg.talbenia.base.extensions.getCountry
import sg.talbenia.dealers.R
import sg.talbenia.dealers.custom.CustomSpinnerFields
import sg.talbenia.dealers.custom.CustomTextFields
import sg.talbenia.dealers.custom.TextFields
import sg.talbenia.dealers.models.objects.CountryListResponse
import sg.talbenia.dealers.utils.FormatUtil

open class PhoneEntryView : RelativeLayout {

    private var countdownTimer: CountDownTimer? = null
    private var countdownDone = false
    /**
     * Holds only the countries that got a spinner label, in the same order, so spinner position i
     * maps to currCountryList[i]; phoneCode relies on this.
     */
    private val currCountryList = ArrayList<CountryListResponse.CountryList>()
    /**
     * Either "whatsapp" or "sms". The icon toggle flips it, and every country selection overwrites
     * it.
     */
    var otpType = "whatsapp"

    lateinit var btnRequestOTP: View
    lateinit var btnNext: TextView
    lateinit var tvSignUp: TextView
    lateinit var newToAppName: TextView
    lateinit var btnHelpUs: TextView
    lateinit var layoutHelp: LinearLayout
    lateinit var layoutSignUp: LinearLayout
    lateinit var layoutWhatsappOtp: LinearLayout
    lateinit var phoneError: TextView
    lateinit var editCountryCode: TextFields
    lateinit var editPhone: CustomTextFields
    lateinit var spinnerCountry: CustomSpinnerFields
    lateinit var tvBlockCountdown: TextView
    lateinit var ivWhatsappOtp: ImageView

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    fun init() {
        val text = context.getString(R.string.login_get_help_from_us)
        val spannableString = SpannableString(text)
        // Underlines the whole string, from index 0 to its length, with no span flags.
        spannableString.setSpan(UnderlineSpan(), 0, text.length, 0)
        btnHelpUs.text = spannableString
        btnHelpUs.setOnClickListener { onHelpUsClicked() }
        // Each tap swaps between the two OTP types and shows the matching checked or unchecked
        // icon.
        ivWhatsappOtp.setOnClickListener {
            if (otpType == "whatsapp") {
                otpType = "sms"
                ivWhatsappOtp.setImageResource(R.drawable.ic_login_whatsapp_otp_unchecked)
            } else {
                otpType = "whatsapp"
                ivWhatsappOtp.setImageResource(R.drawable.ic_login_whatsapp_otp_checked)
            }
        }
    }

    /**
     * Assigning this before btnRequestOTP is set throws, because the setter touches the lateinit
     * view.
     */
    var clickListener: OnClickListener? = null
        set(clickListener) {
            field = clickListener
            btnRequestOTP.setOnClickListener(clickListener)
        }

    /**
     * As with clickListener, layoutSignUp must already be assigned.
     */
    var signUpForAccount: OnClickListener? = null
        set(clickListener) {
            field = clickListener
            this.layoutSignUp.setOnClickListener(clickListener)
        }

    private fun displaySignUpForAccount() {
        layoutSignUp.visibility = VISIBLE
        // For example, "65" shows the SG tip, the sign-up text and a checked WhatsApp toggle. "60"
        // shows WhatsApp but hides the sign-up text. "62" and "66" hide WhatsApp and force "sms".
        // Any other code, including "" or null, hides the whole sign-up layout and forces "sms".
        when (phoneCode) {
            "65" -> {
                newToAppName.text = context.getString(R.string.login_new_tip_sg)
                tvSignUp.visibility = VISIBLE
                layoutWhatsappOtp.visibility = VISIBLE
                otpType = "whatsapp"
                ivWhatsappOtp.setImageResource(R.drawable.ic_login_whatsapp_otp_checked)
            }
            "60", "62", "66" -> {
                newToAppName.text = context.getString(R.string.login_new_tip)
                tvSignUp.visibility = GONE
                if (phoneCode == "60") {
                    layoutWhatsappOtp.visibility = VISIBLE
                    otpType = "whatsapp"
                    ivWhatsappOtp.setImageResource(R.drawable.ic_login_whatsapp_otp_checked)
                } else {
                    layoutWhatsappOtp.visibility = GONE
                    otpType = "sms"
                }
            }
            else -> {
                layoutSignUp.visibility = GONE
                layoutWhatsappOtp.visibility = GONE
                otpType = "sms"
            }
        }
    }

    fun loadCountryList(countryList: List<CountryListResponse.CountryList>?) {
        // Loads only once: after a non-empty load, later lists are ignored, and a null list does
        // nothing.
        if (currCountryList.size == 0 && countryList != null) {
            currCountryList.clear()

            val list = ArrayList<String>()
            for (country in countryList) {
                // Countries without a phoneCode, or whose formatted label is null, are left out of
                // both the spinner and currCountryList.
                country.phoneCode?.let { code ->
                    val item = FormatUtil.phoneNumberFormat(code, country.displayName)
                    if (item != null) {
                        list.add(item)
                        currCountryList.add(country)
                    }
                }
            }
            val adapter = ArrayAdapter(context, R.layout.simple_spinner_item, list)
            adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item)
            spinnerCountry.spinner.adapter = adapter
            spinnerCountry.spinner.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        displaySignUpForAccount()
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {

                    }
                }
            // Preselect the device's country, falling back to the first entry
            val country = CountryListResponse.CountryList()
            country.name = context.getCountry()
            // The match depends on CountryList's equals accepting a probe that carries only the
            // device country name.
            val index = currCountryList.indexOf(country)
            spinnerCountry.setSelection(if (index == -1) 0 else index)
            // Applies the sign-up and OTP options for the preselected entry at once, instead of
            // waiting for the selection listener.
            displaySignUpForAccount()
        }
    }

    /**
     * Both buttons start in the empty style. Each call adds another watcher, so calling it once
     * keeps the edits from being handled twice.
     */
    fun customEditAddText() {
        btnRequestOTP.setBackgroundResource(R.drawable.bg_login_phone_empty_next)
        btnNext.setBackgroundResource(R.drawable.bg_login_phone_empty_next)

        val editText = editPhone.edit
        editText?.let {
            it.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    // Any edit clears the shown error and hides the help layout.
                    phoneErrorMessage = null
                    displayHelpView(false)
                }

                override fun afterTextChanged(p0: Editable?) {
                    // Text that is empty again switches both buttons back to the empty style.
                    if (TextUtils.isEmpty(p0.toString())) {
                        btnRequestOTP.setBackgroundResource(R.drawable.bg_login_phone_empty_next)
                        btnNext.setBackgroundResource(R.drawable.bg_login_phone_empty_next)
                    } else {
                        btnRequestOTP.setBackgroundResource(R.drawable.bg_get_quick_offer)
                        btnNext.setBackgroundResource(R.drawable.button_primary)
                    }
                }
            })
        }
    }

    /**
     * No shown method switches back, so after this phoneCode reads the typed field.
     */
    fun switchToTextField() {
        editCountryCode.visibility = View.VISIBLE
        spinnerCountry.visibility = View.GONE
    }

    val phoneNumber: String
        get() = editPhone.getText()

    /**
     * A visible spinner gives the selected country's code, or "" before a list is loaded. A
     * visible text field gives its text. If neither is visible, the result is "".
     */
    val phoneCode: String? get() {
        return if (spinnerCountry.visibility == View.VISIBLE) {
            if (currCountryList.isEmpty()) {
                return ""
            }
            // selectionPosition indexes currCountryList, which is valid only while it stays
            // parallel to the adapter list.
            currCountryList[spinnerCountry.selectionPosition].phoneCode
        } else if (editCountryCode.visibility == View.VISIBLE) {
            editCountryCode.text
        } else {
            ""
        }
    }

    var phoneErrorMessage: String? = null
        set(message) {
            field = message
            // A null message is shown as empty text.
            phoneError.text = message ?: ""
        }

    fun displayHelpView(display: Boolean) {
        layoutHelp.visibility = if (display) VISIBLE else GONE
    }

    private fun onHelpUsClicked() {
        // Sends a local broadcast with no extras; any receiver listening for this action decides
        // what alternative login to offer.
        LocalBroadcastManager.getInstance(context)
            .sendBroadcast(Intent("request_alternatif_login"))
    }

    /**
     * Ends any running countdown early and leaves the same hidden, error-free state that onFinish
     * leaves.
     */
    fun stopBlockCountDown() {
        countdownTimer?.cancel()
        countdownTimer = null
        countdownDone = true
        phoneErrorMessage = null
        tvBlockCountdown.visibility = GONE
    }

    /**
     * time is in seconds. For 125 the timer runs 125000 ms, and the first tick shows "2m5s". For
     * 3700, minutes is 61 % 60 = 1 and seconds is 3700 % 60 = 40, so it shows "1m40s".
     */
    fun startBlockCountDown(time: Int) {
        // The old timer is cancelled first so that two timers never write to tvBlockCountdown.
        countdownTimer?.cancel()
        countdownTimer = null
        countdownDone = false
        phoneErrorMessage = null
        countdownTimer = object : CountDownTimer(time * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // The countdown text becomes visible only when the first tick arrives.
                tvBlockCountdown.visibility = VISIBLE
                val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60
                val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60
                tvBlockCountdown.text =
                    context.getString(R.string.login_account_has_been_block) + " " +
                            "${minutes}m${seconds}s"
            }

            override fun onFinish() {
                // When time runs out, the label is hidden and the error is cleared, matching
                // stopBlockCountDown.
                countdownDone = true
                tvBlockCountdown.visibility = GONE
                phoneErrorMessage = null
            }
        }.also { it.start() }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling here stops ticks from updating this view after it leaves the window.
        countdownTimer?.cancel()
        countdownTimer = null
    }
}
