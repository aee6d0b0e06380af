/*
 * Shows a cancelable dialog asking the user to confirm rejecting a counter offer, using the
 * DialogRejectAuctionBinding layout. The view is built once, at construction, and showReject binds
 * both buttons before showing it. Confirming first sends the tracking event, then posts a
 * RejectCounterOfferRequestEvent with statusName and id on the default EventBus, and finally
 * closes the dialog.
 */
package sg.talbenia.seller.dialog

import android.content.Context
import android.view.LayoutInflater
import sg.talbenia.base.extensions.clickNoRepeat
import sg.talbenia.components.view.CommonDialog
import sg.talbenia.seller.databinding.DialogRejectAuctionBinding
import sg.talbenia.seller.entity.event.RejectCounterOfferRequestEvent
import sg.talbenia.dealers.trackevent.MYEventTrackHelper
import sg.talbenia.dealers.trackevent.MyEventTrack
import org.greenrobot.eventbus.EventBus

class MYRejectCounterOfferDialog(private val mContext: Context) {

    private lateinit var binding: DialogRejectAuctionBinding
    private lateinit var commonDialog: CommonDialog

    init {
        initView()
    }

    private fun initView() {
        commonDialog = CommonDialog(mContext)
        binding = DialogRejectAuctionBinding.inflate(LayoutInflater.from(mContext))
        commonDialog.setContentView(binding.root)
        commonDialog.setCancelable(true)
    }

    fun showReject(id: String, statusName: String) {
        // The handlers are replaced on each call, so the statusName and id that get posted come
        // from the most recent showReject.
        binding.btnCancel.clickNoRepeat {
            closeDialog()
        }
        binding.btnConfirm.clickNoRepeat {

            // Track the confirmed rejection with the "status" : "counter offer" param
            MYEventTrackHelper.sendTrackEvent(
                MyEventTrack.CONFIRMED_REJECT_OFFER,
                hashMapOf("status" to "counter offer")
            )
            // The argument order here is statusName first, then id.
            EventBus.getDefault().post(RejectCounterOfferRequestEvent(statusName, id))
            closeDialog()
        }
        commonDialog.show()
    }

    fun closeDialog() {
        // Skips dismiss when the dialog is not showing, so a cancel after a confirm is harmless.
        if (commonDialog.isShowing) {
            commonDialog.dismiss()
        }
    }
}
