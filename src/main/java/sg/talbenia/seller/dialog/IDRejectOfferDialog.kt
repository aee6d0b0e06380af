/*
 * Shows a non-cancelable confirmation dialog in which the user picks a rejection reason from a
 * dropdown and then confirms it. The constructor builds the CommonDialog and binds its layout
 * once. Each showReject call then sets the texts, listeners and adapter items before showing the
 * dialog. Confirming does not return a result to the caller; it posts a
 * RejectLeadOfferRequestEvent on the default EventBus, so a subscriber elsewhere acts on the
 * rejection. Every button path ends in closeDialog.
 */
package sg.talbenia.seller.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.AutoCompleteTextView

import org.greenrobot.eventbus.EventBus

import sg.talbenia.components.view.CommonDialog
import sg.talbenia.components.view.adapter.SimpleDropDownAdapter
import sg.talbenia.lib_network.lead.entity.RejectReasonEntity
import sg.talbenia.seller.R
import sg.talbenia.seller.databinding.DialogRejectOfferIdBinding
import sg.talbenia.seller.entity.event.RejectLeadOfferRequestEvent

class IDRejectOfferDialog(context: Context) {
    private var mContext: Context = context
    private lateinit var commonDialog: CommonDialog
    private lateinit var binding: DialogRejectOfferIdBinding

    private var rejectAdapter: SimpleDropDownAdapter<RejectReasonEntity>? = null

    init {
        initView()
    }

    private fun initView() {
        commonDialog = CommonDialog(mContext)
        binding = DialogRejectOfferIdBinding.inflate(LayoutInflater.from(mContext))
        commonDialog.setContentView(binding.root)
        // The back key and outside taps cannot dismiss it, so only btnClose, btnLeave or a
        // confirmed reject close the dialog.
        commonDialog.setCancelable(false)
        binding.btnClose.setOnClickListener {
            closeDialog()
        }
    }

    fun showReject(statusName: String, rejectReasonEntities: List<RejectReasonEntity>) {
        // The selection state is local to this call and captured by the listeners below, so each
        // showReject starts with nothing picked. A value of -1 means no reason has been chosen
        // yet.
        var id = -1
        var reasonName = ""
        binding.confirmTitle.text = mContext.getString(R.string.dialog_confirm_reject_title)
        binding.confirmMessage.text = mContext.getString(R.string.dialog_confirm_reject_message)
        binding.btnLeave.setOnClickListener {
            closeDialog()
        }
        binding.btnLeaveTv.text = mContext.getString(R.string.dialog_confirm_reject_back)
        binding.btnStay.setOnClickListener {
            // With no reason picked, the error text is shown and the dialog stays open. Once a
            // reason with id 7 is picked, for example, the event carries "7" as its id string.
            if (id < 0) {
                binding.textRejectError.visibility = View.VISIBLE
            } else {
                EventBus.getDefault().post(
                    RejectLeadOfferRequestEvent(
                        statusName,
                        id.toString(),
                        reasonName,
                        null,
                        null
                    )
                )
                closeDialog()
            }
        }
        binding.btnStayTv.text = mContext.getString(R.string.dialog_confirm_reject_reject)
        binding.layoutDropdown.visibility = View.VISIBLE
        // The adapter is created and attached only on the first call; later calls only replace its
        // items.
        if (rejectAdapter == null) {
            rejectAdapter = SimpleDropDownAdapter(mContext)
            binding.autocompleteText.setAdapter(rejectAdapter)
        }
        rejectAdapter?.setItems(rejectReasonEntities)
        val autoCompleteEditText: AutoCompleteTextView = binding.autocompleteText
        autoCompleteEditText.threshold = 1
        autoCompleteEditText.setText(mContext.getString(R.string.dialog_confirm_reject_dropdown_hint))
        // Returning true consumes the touch, so a tap opens the full list and the field's own
        // touch handling does not run.
        autoCompleteEditText.setOnTouchListener { _, _ ->
            autoCompleteEditText.showDropDown()
            true
        }
        // The position indexes the same list that was passed to setItems. It also clears any error
        // shown by an earlier confirm.
        autoCompleteEditText.setOnItemClickListener { _, _, position, _ ->
            autoCompleteEditText.setText(rejectReasonEntities[position].display_name)
            id = rejectReasonEntities[position].id
            reasonName = rejectReasonEntities[position].display_name
            binding.textRejectError.visibility = View.GONE
        }

        commonDialog.show()
    }

    /**
     * It dismisses only while the dialog is showing, so repeated calls from several buttons do
     * nothing extra.
     */
    fun closeDialog() {
        if (commonDialog.isShowing) {
            commonDialog.dismiss()
        }
    }
}
