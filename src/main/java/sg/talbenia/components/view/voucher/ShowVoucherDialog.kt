/*
 * Opens the voucher picker as a bottom dialog built around a new SelectVoucherView, with either
 * close icon dismissing it. Each call builds a fresh dialog and replaces the stored references.
 */
package sg.talbenia.components.view.voucher

import android.content.Context
import android.view.Gravity
import android.widget.ImageView
import sg.talbenia.components.R
import sg.talbenia.components.view.CommonDialog

class ShowVoucherDialog {
    private var commonDialog: CommonDialog? = null
    private var icListClose: ImageView? = null
    private var icTcClose: ImageView? = null


    public fun showVoucherDialog(context: Context, leadId: String? = null, ticketId: String? = null) {
        commonDialog = CommonDialog(context, Gravity.BOTTOM, 1f)
        commonDialog?.setContentView(SelectVoucherView(context, leadId, ticketId))
        // The icons belong to the picker's layout, so they can only be found after setContentView.
        icListClose = commonDialog?.findViewById(R.id.ic_list_close)
        icTcClose = commonDialog?.findViewById(R.id.ic_tc_close)
        icListClose?.setOnClickListener {
            commonDialog?.dismiss()
        }

        icTcClose?.setOnClickListener {
            commonDialog?.dismiss()
        }
        commonDialog?.show()
    }

}
