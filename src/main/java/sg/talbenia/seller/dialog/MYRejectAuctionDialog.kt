/*
 * Shows a cancelable dialog asking the user to confirm rejecting an auction. It displays the
 * target price after passing it through FormatUtil.formatMalaysiaCurrency. The view is inflated
 * into a CommonDialog once, at construction, and showReject then binds the price and both buttons
 * before showing it. Confirming posts a RejectAuctionEvent with the id on the default EventBus and
 * closes the dialog.
 */
package sg.talbenia.seller.dialog

import android.content.Context
import android.view.LayoutInflater
import sg.talbenia.base.extensions.clickNoRepeat
import sg.talbenia.base.store.UserHelper
import sg.talbenia.base.utils.FormatUtil
import sg.talbenia.components.view.CommonDialog
import sg.talbenia.seller.databinding.DialogRejectAuctionMyBinding
import sg.talbenia.seller.entity.event.RejectAuctionEvent
import org.greenrobot.eventbus.EventBus

class MYRejectAuctionDialog(private val mContext: Context) {

    private lateinit var binding :DialogRejectAuctionMyBinding
    private lateinit var commonDialog:CommonDialog

    /**
     * Runs at construction, so the lateinit binding and commonDialog are set before showReject or
     * closeDialog reads them.
     */
    init {
        initView()
    }

    private fun initView(){
        commonDialog = CommonDialog(mContext)
        binding = DialogRejectAuctionMyBinding.inflate(LayoutInflater.from(mContext))
        commonDialog.setContentView(binding.root)
        commonDialog.setCancelable(true)
    }

    fun showReject(id:String,targetPrice : String){
        binding.priceTv.text = FormatUtil.formatMalaysiaCurrency(targetPrice)
        // The listeners are replaced on each call, so a reused dialog posts the id from the latest
        // showReject.
        binding.btnCancel.clickNoRepeat {
            closeDialog()
        }
        binding.btnConfirm.clickNoRepeat {
            EventBus.getDefault().post(RejectAuctionEvent(id))
            closeDialog()
        }
        commonDialog.show()
    }

    private fun getTargetPrice(content:String):String{
        var target = content.replace(UserHelper.getDelimiter(),"")
        target = target.replace("RM ","")
        return target
    }

    fun closeDialog(){
        // Dismisses only while the dialog is showing, so repeated calls do nothing.
        if(commonDialog.isShowing){
            commonDialog.dismiss()
        }
    }
}
