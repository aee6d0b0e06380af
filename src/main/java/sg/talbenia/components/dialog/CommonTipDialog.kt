/*
 * Shows a dialog with the title and description given at construction. Each showDialog call builds
 * a new CommonDialog and view, so changing title or description affects only later calls.
 */
package sg.talbenia.components.dialog

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import sg.talbenia.components.R
import sg.talbenia.components.view.CommonDialog

class CommonTipDialog(
    var title: String,
    var description: String,
) {
    private var commonDialog: CommonDialog? = null
    private var ivClose: ImageView? = null

    fun showDialog(
        context: Context
    ) {
        commonDialog = CommonDialog(context = context)
        val view = LayoutInflater.from(context).inflate(R.layout.component_dialog_common_tip, null)
        view.findViewById<TextView>(R.id.title).text = title
        view.findViewById<TextView>(R.id.description).text = description
        // The texts are set on the inflated view before it becomes the dialog's content. The close
        // icon is then looked up through the dialog, once the view is attached.
        commonDialog?.setContentView(view)
        commonDialog?.let {
            ivClose = it.findViewById(R.id.close_dialog)
            ivClose?.setOnClickListener {
                commonDialog?.dismiss()
            }
        }
        commonDialog?.show()
    }
}
