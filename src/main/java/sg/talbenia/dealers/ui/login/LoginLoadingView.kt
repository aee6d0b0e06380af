/*
 * Layout that switches its child views between four login stages named by string constants. The
 * six lateinit views must be assigned by a subclass or caller before init or refreshState runs, or
 * Kotlin throws UninitializedPropertyAccessException. init fills in the version label.
 * refreshState then makes the whole layout visible and sets the spinner, icon, texts and phone
 * label for the given stage.
 */
package sg.talbenia.dealers.ui.login

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import sg.talbenia.dealers.R
import sg.talbenia.dealers.utils.FormatUtil

open class LoginLoadingView : RelativeLayout {

    /**
     * These are declared open so subclasses can override them; nothing in this class assigns them.
     */
    open lateinit var loading: ProgressBar
    open lateinit var icon: ImageView
    open lateinit var loadingTitle: TextView
    open lateinit var loadingDesc: TextView
    open lateinit var phoneNumber: TextView
    open lateinit var version: TextView

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    open fun init() {
        version.text = FormatUtil.getVersionNumber()
    }

    /**
     * Any state other than the four constants only makes this layout visible and leaves the
     * children as they were; phone is shown only for STATE_CODE_SENT.
     */
    open fun refreshState(state: String, phone: String) {
        this.visibility = View.VISIBLE

        // Strings are compared by value with ==, so an equal string built elsewhere also matches.
        if (state == STATE_LOADING) {
            loading.visibility = View.VISIBLE
            icon.visibility = View.GONE
            phoneNumber.visibility = View.GONE
            loadingTitle.text = ""
            // loadingDesc visibility is not set here, so it keeps whatever a prior call left.
            loadingDesc.text = context.getString(R.string.login_loading)
        } else if (state == STATE_CODE_SENT) {
            loading.visibility = View.GONE
            icon.visibility = View.VISIBLE
            loadingDesc.visibility = View.VISIBLE
            phoneNumber.visibility = View.VISIBLE
            icon.setImageResource(R.drawable.ic_login_send_code)
            loadingTitle.text = context.getString(R.string.login_verification_code_sent)
            loadingDesc.text = context.getString(R.string.login_verification_code_sent_desc)
            phoneNumber.text = phone
        } else if (state == STATE_VERIFYING_IN_PROGRESS) {
            loading.visibility = View.VISIBLE
            icon.visibility = View.GONE
            phoneNumber.visibility = View.GONE
            loadingTitle.text = ""
            loadingDesc.text = context.getString(R.string.login_verification_in_progress)
        } else if (state == STATE_VERIFICATION_SUCCESS) {
            loading.visibility = View.GONE
            icon.visibility = View.VISIBLE
            loadingDesc.visibility = View.VISIBLE
            phoneNumber.visibility = View.GONE
            icon.setImageResource(R.drawable.ic_login_success)
            loadingTitle.text = context.getString(R.string.login_success)
            loadingDesc.text = context.getString(R.string.login_verification_success_desc)
        }
    }

    companion object {
        @JvmStatic
        val STATE_LOADING = "state_loading"
        @JvmStatic
        val STATE_CODE_SENT = "code_sent"
        @JvmStatic
        val STATE_VERIFYING_IN_PROGRESS = "verification_in_progress"
        @JvmStatic
        val STATE_VERIFICATION_SUCCESS = "verification_success"
    }
}
