/*
 * Lets the user choose WhatsApp or SMS delivery for the code. loadData() shows the phone number
 * and preselects a type, and the two icons switch otpType and redraw the checked state. The
 * Continue button runs whatever listener is assigned to clickListener, which can then read
 * otpType.
 */
package sg.talbenia.dealers.ui.login

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import sg.talbenia.dealers.R

open class OtherOptionsView : RelativeLayout {

    lateinit var tvPhone: TextView
    lateinit var ivSelectWhatsapp: ImageView
    lateinit var ivSelectSms: ImageView
    lateinit var btnContinue: View

    /**
     * The icon clicks only ever set "whatsapp" or "sms", but loadData() stores any non-null type
     * as given.
     */
    var otpType : String = "whatsapp"
        private set

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    fun init() {
        ivSelectWhatsapp.setOnClickListener {
            otpType = "whatsapp"
            otpTypeChange()
        }

        ivSelectSms.setOnClickListener {
            otpType = "sms"
            otpTypeChange()
        }
    }

    fun loadData(phone : String?, type : String?){
        tvPhone.text = phone
        // A null type falls back to WhatsApp.
        otpType = type ?: "whatsapp"
        otpTypeChange()
    }

    private fun otpTypeChange(){
        // Any value other than "whatsapp" marks the SMS icon as the selected one.
        if (otpType == "whatsapp"){
            ivSelectWhatsapp.setImageResource(R.drawable.ic_login_whatsapp_otp_checked)
            ivSelectSms.setImageResource(R.drawable.ic_login_whatsapp_otp_unchecked)
        }else{
            ivSelectWhatsapp.setImageResource(R.drawable.ic_login_whatsapp_otp_unchecked)
            ivSelectSms.setImageResource(R.drawable.ic_login_whatsapp_otp_checked)
        }
    }

    var clickListener: View.OnClickListener? = null
        set(clickListener) {
            field = clickListener
            btnContinue.setOnClickListener(clickListener)
        }


}
