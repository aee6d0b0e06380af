/*
 * Shows a confirmation dialog for leaving the app. The dialog is built in the constructor and
 * shown on demand. initView reuses the leave-form layout and sets the exit-app texts, backgrounds
 * and colours on it. showCommonDialog attaches the button handlers and then shows the dialog.
 * Confirming dismisses the dialog and posts LogoutAppEvent; cancelling only dismisses it.
 */
package sg.talbenia.dealers.ui.loginprofile.view.dialog

import android.content.Context
import android.view.LayoutInflater

import org.greenrobot.eventbus.EventBus

import sg.talbenia.base.event.LogoutAppEvent
import sg.talbenia.base.extensions.getResourceColor
import sg.talbenia.components.view.CommonDialog
import sg.talbenia.dealers.R
import sg.talbenia.seller.databinding.DialogLeaveFormBinding

class LogoutDialog(private var mContext: Context) {

    private lateinit var commonDialog: CommonDialog

    private lateinit var binding: DialogLeaveFormBinding

    /**
     * Runs initView here so both lateinit fields are set before any public method can read them.
     */
    init {
        initView()
    }

    private fun initView() {
        commonDialog = CommonDialog(mContext)
        binding = DialogLeaveFormBinding.inflate(LayoutInflater.from(mContext))
        commonDialog.setContentView(binding.root)
        commonDialog.setCancelable(true)
        binding.tvTitle.setText(R.string.dialog_exit_app_title)
        binding.tvMsg.setText(R.string.dialog_exit_app_message)
        binding.tvBack.setText(R.string.dialog_exit_app_cancel)
        binding.tvLeave.setText(R.string.dialog_exit_app_confirm)
        binding.tvBack.setBackgroundResource(R.drawable.seller_bg_gray_outlined)
        binding.tvLeave.setBackgroundResource(R.drawable.bg_get_quick_offer)
        binding.tvBack.setTextColor(mContext.getResourceColor(R.color.gray_ba))
        binding.tvLeave.setTextColor(mContext.getResourceColor(R.color.white))
    }

    /**
     * The click handlers are attached here, not in initView, so calling this again replaces them
     * rather than adding more.
     */
    fun showCommonDialog() {

        binding.btnBack.setOnClickListener {

            closeDialog()
        }

        binding.btnLeave.setOnClickListener {

            // The dialog is dismissed before the logout event is posted.
            closeDialog()
            EventBus.getDefault().post(LogoutAppEvent())
        }

        commonDialog.show()
    }

    fun closeDialog() {
        // Because of this check, closeDialog does nothing when the dialog is not showing, so
        // calling it twice is harmless.
        if (commonDialog.isShowing) {
            commonDialog.dismiss()
        }
    }
}
