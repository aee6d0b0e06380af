/*
 * Shows a sign-up prompt with cancel, close and proceed controls. Cancel and the close icon only
 * dismiss it. Proceed opens a WhatsApp chat with a fixed number and a prefilled message through
 * the openWhatsApp extension.
 */
package sg.talbenia.components.dialog

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView

import sg.talbenia.base.extensions.openWhatsApp
import sg.talbenia.components.R
import sg.talbenia.components.view.CommonDialog
import sg.talbenia.components.view.font.CustomFont

class SignUpDialog {
    private var commonDialog: CommonDialog? = null
    private var btnCancel: CustomFont? = null
    private var btnProceed: CustomFont? = null
    private var icClose: ImageView? = null

    fun showSignUpDialog(
        context: Context,
    ) {
        commonDialog = CommonDialog(context = context)
        commonDialog?.setContentView(
            LayoutInflater.from(context).inflate(R.layout.component_dialog_sign_up, null)
        )
        btnCancel = commonDialog?.findViewById(R.id.btn_cancel)
        btnProceed = commonDialog?.findViewById(R.id.btn_proceed)
        icClose = commonDialog?.findViewById(R.id.ic_close)
        btnCancel?.setOnClickListener { commonDialog?.dismiss() }
        icClose?.setOnClickListener { commonDialog?.dismiss() }
        // The chat is opened before the dialog is dismissed, using the context passed to
        // showSignUpDialog. That context must therefore still be usable when the button is tapped.
        btnProceed?.setOnClickListener {
            context.openWhatsApp("6555501234", "Hi, i\u2019m interested to register for an account")
            commonDialog?.dismiss()
        }
        commonDialog?.show()
    }
}
