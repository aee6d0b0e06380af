/*
 * Shows an empty-state panel whose action button opens a WhatsApp chat to a fixed number. The
 * panel starts hidden and appears through showOrHide. callDialogView builds a Call/Cancel
 * confirmation dialog from view_sg_v2_bid_confirm. It fills the dialog with the "SG" national
 * hotline, which the confirm button dials.
 */
package sg.talbenia.dealers.ui.partner.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import sg.talbenia.base.extensions.openWhatsApp
import sg.talbenia.base.utils.FormatUtil
import sg.talbenia.dealers.R
import sg.talbenia.dealers.services.callPhoneNumber

open class PartnerEmptyView : LinearLayout {
    @JvmField
    var btnAction: TextView? = null
    private var callDialog: MaterialDialog? = null

    constructor(context: Context?) : super(context) {}
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {}
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {}

    fun initView() {
        // The panel is hidden while its button is made visible, so the button appears only once
        // showOrHide(true) is called.
        visibility = View.GONE
        btnAction?.apply {
            visibility = View.VISIBLE
            setOnClickListener {
                context.openWhatsApp("6500000000")
            }
        }
    }

    fun showOrHide(isShow: Boolean) {
        this.visibility = if(isShow) View.VISIBLE else View.GONE
    }

    private fun callDialogView() {
        // Only the reference to any earlier dialog is dropped here; that dialog is not dismissed.
        callDialog?.apply {
            this@PartnerEmptyView.callDialog = null
        }
        // The dialog is not cancelable, so it closes only through the Cancel or Call button.
        callDialog = MaterialDialog.Builder(context)
            .customView(R.layout.view_sg_v2_bid_confirm, false)
            .cancelable(false)
            .build()
        (callDialog?.findViewById(R.id.btn_confirm) as TextView).apply {

            val btnNegative = callDialog?.findViewById(R.id.btn_cancel) as TextView
            val titleTotal = callDialog?.findViewById(R.id.confirm_content) as TextView
            val titleName = callDialog?.findViewById(R.id.confirm_title) as TextView
            titleTotal.text = "Phone Number: ${FormatUtil.getNationalHotline("SG")}"
            titleName.text = "Call"

            btnNegative.setOnClickListener {
                callDialog?.dismiss()
            }

            text = "Call"
            // The confirm button dismisses the dialog before dialling the same hotline number that
            // the content text displays.
            setOnClickListener {
                callDialog?.dismiss()
                callPhoneNumber(context,FormatUtil.getNationalHotline("SG"))
            }
        }
        callDialog?.show()
    }
}
