/*
 * Shows a cancelable dialog that asks whether to leave a form. The back button only closes it. The
 * leave button sends a tracking event with the caller's parameters, then closes the dialog and
 * finishes the host Activity. ServerEnvironmentConfig.isCarroWholesaleApp() decides which tracker
 * helper and event name are used.
 */
package sg.talbenia.seller.dialog

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater

import java.util.HashMap

import sg.talbenia.base.utils.ServerEnvironmentConfig
import sg.talbenia.components.view.CommonDialog
import sg.talbenia.dealers.trackevent.IDEventTrack
import sg.talbenia.dealers.trackevent.IDEventTrackHelper
import sg.talbenia.dealers.trackevent.MYEventTrackHelper
import sg.talbenia.dealers.trackevent.MyEventTrack
import sg.talbenia.seller.databinding.DialogLeaveFormBinding

class LeaveFormDialog(context: Context) {
    private var mContext: Context = context
    private lateinit var commonDialog: CommonDialog
    private lateinit var binding: DialogLeaveFormBinding

    init {
        initView()
    }

    private fun initView() {
        commonDialog = CommonDialog(mContext)
        binding = DialogLeaveFormBinding.inflate(LayoutInflater.from(mContext))
        commonDialog.setContentView(binding.root)
        commonDialog.setCancelable(true)
    }

    /**
     * The eventParams map is passed unchanged to whichever tracker fires. Listeners are set anew
     * on each call, so the latest map is the one sent.
     */
    fun showCommonDialog(eventParams: HashMap<String, String>) {
        binding.btnBack.setOnClickListener {
            closeDialog()
        }
        binding.btnLeave.setOnClickListener {
            // Tracking runs only on the leave path, never on back, and it happens before the
            // dialog closes and the Activity finishes.
            if (ServerEnvironmentConfig.isCarroWholesaleApp()) {
                MYEventTrackHelper.sendTrackEvent(MyEventTrack.CONFIRM_LEAVE_REQUEST, eventParams)
            } else {
                IDEventTrackHelper.sendTrackEvent(
                    IDEventTrack.CONFIRMED_LEAVE_GET_AN_OFFER_FORM,
                    eventParams
                )
            }
            closeDialog()
            (mContext as Activity).finish()
        }
        commonDialog.show()
    }

    fun closeDialog() {
        if (commonDialog.isShowing) {
            commonDialog.dismiss()
        }
    }
}
