/*
 * Shows a cancelable leave-confirmation dialog. The back button only closes it, while the leave
 * button closes it and finishes the host Activity. The two show methods differ only in the title
 * and message strings they set. Each one rebinds both listeners and shows the same CommonDialog
 * built in the constructor.
 */
package sg.talbenia.seller.dialog

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater

import sg.talbenia.components.view.CommonDialog
import sg.talbenia.seller.R
import sg.talbenia.seller.databinding.DialogLeaveFeedbackBinding

class LeaveFeedbackDialog(context: Context) {
    private var mContext: Context = context
    private lateinit var commonDialog: CommonDialog
    private lateinit var binding: DialogLeaveFeedbackBinding

    init {
        initView()
    }

    private fun initView() {
        commonDialog = CommonDialog(mContext)
        binding = DialogLeaveFeedbackBinding.inflate(LayoutInflater.from(mContext))
        commonDialog.setContentView(binding.root)
        commonDialog.setCancelable(true)
    }

    fun showNoInputDialog() {
        binding.tvTitle.setText(R.string.feedback_dialog_title_no_input)
        binding.tvMsg.setText(R.string.feedback_dialog_message_no_input)
        binding.btnBack.setOnClickListener {
            closeDialog()
        }
        binding.btnLeave.setOnClickListener {
            // The context must be an Activity, otherwise this cast throws.
            closeDialog()
            (mContext as Activity).finish()
        }
        commonDialog.show()
    }

    fun showCommonDialog() {
        binding.tvTitle.setText(R.string.feedback_dialog_title)
        binding.tvMsg.setText(R.string.feedback_dialog_message)
        binding.btnBack.setOnClickListener {
            closeDialog()
        }
        binding.btnLeave.setOnClickListener {
            closeDialog()
            (mContext as Activity).finish()
        }
        commonDialog.show()
    }

    /**
     * It dismisses only while the dialog is showing, so calling it twice is harmless.
     */
    fun closeDialog() {
        if (commonDialog.isShowing) {
            commonDialog.dismiss()
        }
    }
}
