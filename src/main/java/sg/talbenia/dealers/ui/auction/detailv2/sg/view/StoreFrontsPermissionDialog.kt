/*
 * Shows a dialog built from the storefronts permission layout, with width 0.7f passed to
 * CommonDialog, and its close button dismisses it. Each showDialog call builds a new dialog and
 * replaces the stored reference, and nothing here dismisses an earlier one.
 */
package sg.talbenia.dealers.ui.auction.detailv2.sg.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import sg.talbenia.components.view.CommonDialog
import sg.talbenia.dealers.R

class StoreFrontsPermissionDialog {

    private var commonDialog: CommonDialog? = null
    private var icClose: ImageView? = null

    fun showDialog(context: Context) {
        commonDialog = CommonDialog(context, width = 0.7f)
        // The layout is inflated with no parent and then set as the content, and the close button
        // is looked up only after setContentView, so that order must stay.
        val root = LayoutInflater.from(context).inflate(R.layout.dialog_storefronts_permission, null)
        commonDialog?.setContentView(root)
        commonDialog?.apply {
            icClose = findViewById(R.id.btn_close)
            icClose?.setOnClickListener { commonDialog?.dismiss() }
        }
        commonDialog?.show()
    }
}
