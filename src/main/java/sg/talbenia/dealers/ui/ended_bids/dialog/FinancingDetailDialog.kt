/*
 * Shows a bottom-anchored dialog with the financing details of one auction. It can later switch
 * that dialog to a submitted-success state. showFinancingDetailDialog builds a fresh dialog on
 * each call and keeps references to its two custom views. showFinancingDetailSubmittedDialog works
 * through those references, so before the first show its safe calls do nothing.
 */
package sg.talbenia.dealers.ui.ended_bids.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import sg.talbenia.components.view.CommonDialog
import sg.talbenia.dealers.R
import sg.talbenia.dealers.models.objects.Auction

class FinancingDetailDialog {
    private var commonDialog: CommonDialog? = null
    private var ivClose: ImageView? = null
    private var financingDetailInfoView: FinancingDetailInfoView? = null
    private var financingDetailSubmittedSuccessView: FinancingDetailSubmittedSuccessView? = null
    private var mAuction: Auction? = null

    fun showFinancingDetailDialog(context: Context, auction: Auction) {
        if (commonDialog != null) {
            commonDialog = null
        }
        mAuction = auction
        commonDialog = CommonDialog(context, Gravity.BOTTOM, 1.0f)
        val view: View = LayoutInflater.from(context).inflate(R.layout.dialog_finacing_detail, null)
        commonDialog?.setContentView(view)

        // The views are found through the dialog after setContentView, so these lookups resolve
        // inside the layout inflated just above.
        ivClose = commonDialog?.findViewById(R.id.close_dialog)
        financingDetailInfoView = commonDialog?.findViewById(R.id.layout_detail_info)
        financingDetailSubmittedSuccessView = commonDialog?.findViewById(R.id.layout_detail_submitted)

        if (mAuction != null) {
            financingDetailInfoView?.loadData(mAuction!!)
        }

        ivClose?.setOnClickListener(View.OnClickListener {
            commonDialog?.dismiss()
        })

        commonDialog?.show()
    }

    /**
     * The dialog stays open; only its content flips from the info view to the success view.
     */
    fun showFinancingDetailSubmittedDialog(accountActivated: Boolean) {
        financingDetailInfoView?.hideView()
        financingDetailSubmittedSuccessView?.loadData(accountActivated)
    }
}
