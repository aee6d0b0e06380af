/*
 * Shows a bottom-anchored dialog whose tip text names the user and highlights their email address.
 * Tapping the email posts a ComposeEmailEvent on the default EventBus for any subscriber to
 * handle. The close icon dismisses the dialog.
 */
package sg.talbenia.components.dialog

import android.content.Context
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import org.greenrobot.eventbus.EventBus

import sg.talbenia.base.event.ComposeEmailEvent
import sg.talbenia.base.extensions.getResourceColor
import sg.talbenia.components.R
import sg.talbenia.components.view.CommonDialog
import sg.talbenia.components.view.font.CustomFont

class CommonFinancingDialog {
    private var commonDialog: CommonDialog? = null
    private var icClose: ImageView? = null
    private var financingTips: CustomFont? = null

    /**
     * Click handler attached to the highlighted email. It holds no state, so each dialog gets a
     * fresh instance.
     */
    class FinancingClickableSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            EventBus.getDefault().post(ComposeEmailEvent())
        }
    }

    fun showFinancingDialog(context: Context, name: String, email: String) {
        commonDialog = CommonDialog(context, Gravity.BOTTOM, 1.0f)
        commonDialog?.setContentView(LayoutInflater.from(context).inflate(R.layout.component_dialog_common_financing, null))
        icClose = commonDialog?.findViewById(R.id.close_dialog)
        financingTips = commonDialog?.findViewById(R.id.financing_tips)
        // Every "0" in the string resource is replaced by name, then every "1" by email, in that
        // order.
        val textInfo = context.getString(R.string.component_genie_financing_tips).replace("0", name).replace("1", email)

        // The email argument picks which part of textInfo gets the colour and the clickable span.
        financingTips?.setHighLightText(
            textInfo,
            email,
            context.getResourceColor(R.color.component_dialog_financing_email),
            FinancingClickableSpan(),
            true
        )
        icClose?.setOnClickListener { commonDialog?.dismiss() }
        commonDialog?.show()
    }
}
