/*
 * Backs one editable transfer entry in a FastAdapter list. The item holds the transfer data, its
 * position and two flags, and its holder fills five text fields from that data, enables or
 * disables them and shows or hides a delete control. The item remembers the last holder it was
 * bound to in currHolder, so getData and checkForError read the live field contents only after a
 * bind has happened. Deletion is reported through a synchronous local broadcast that carries the
 * item's thisId.
 */
package sg.talbenia.dealers.models.adapters

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import java.math.BigDecimal
import sg.talbenia.base.utils.ImageUtil
import sg.talbenia.dealers.R
import sg.talbenia.dealers.custom.TextFields
import sg.talbenia.dealers.models.objects.PurchaseRequest
import sg.talbenia.dealers.ui.upload.purchase_request.TransferInformationView

/**
 * currentPos only feeds the title number. hasDeleteBtn and isEditable are read on each bind, so
 * changes to them appear once the list rebinds the row.
 */
class TransferInfoItem (var hasDeleteBtn: Boolean, var currentPos: Int, var transferData: PurchaseRequest.Transfer?, var isEditable: Boolean):
        AbstractItem<TransferInfoItem.TransferInfoViewHolder>() {

    /**
     * Exposes thisId, the same value sent in the delete broadcast, so a receiver can match that
     * broadcast to this item.
     */
    val uniqueId: String
        get() = thisId

    class TransferInfoViewHolder(itemView: View) : FastAdapter.ViewHolder<TransferInfoItem>(itemView) {
        var title: TextView? = null
        var amount: TextFields? = null
        var receiverName: TextFields? = null
        var bankName: TextFields? = null
        var bankAccount: TextFields? = null
        var note: TextFields? = null
        var deleteView: RelativeLayout? = null

        init {
            title = itemView.findViewById(R.id.transfer_info_title)
            amount = itemView.findViewById(R.id.edit_transfer_amount)
            receiverName = itemView.findViewById(R.id.edit_transfer_receiver_name)
            bankName = itemView.findViewById(R.id.edit_transfer_bank_name)
            bankAccount = itemView.findViewById(R.id.edit_transfer_bank_account)
            note = itemView.findViewById(R.id.edit_transfer_note)
            deleteView = itemView.findViewById(R.id.btn_delete_transfer)
        }

        /**
         * The fields are filled only when transferData is non-null; otherwise they keep their
         * current text. The title appends currentPos after a space, so position 2 reads as the
         * title string followed by " 2".
         */
        override fun bindView(item: TransferInfoItem, payloads: List<Any>) {
            item.transferData?.let { loadData(it) }
            title?.text = itemView.context.resources.getString(R.string.purchase_request_transfer_info_title) + " " + item.currentPos

            if (!item.isEditable) {
                disableAllFields()
            } else {
                enableAllFields()
            }

            deleteView?.visibility = if (item.hasDeleteBtn) View.VISIBLE else View.GONE
            // The listener is replaced on every bind and reads item.thisId at click time.
            // sendBroadcastSync runs the registered receivers before the click handler returns.
            deleteView?.setOnClickListener {
                val intent = Intent(TransferInformationView.REQUEST_DELETE_TRANSFER_INFO)
                intent.putExtra(TransferInformationView.REQUEST_DELETE_TRANSFER_INFO, item.thisId)
                LocalBroadcastManager.getInstance(itemView.context).sendBroadcastSync(intent)
            }
        }

        fun disableAllFields() {
            amount?.isEnabled = false
            receiverName?.isEnabled = false
            bankName?.isEnabled = false
            bankAccount?.isEnabled = false
            note?.isEnabled = false
        }

        fun enableAllFields() {
            amount?.isEnabled = true
            receiverName?.isEnabled = true
            bankName?.isEnabled = true
            bankAccount?.isEnabled = true
            note?.isEnabled = true
        }

        /**
         * Null strings become empty text, while amount is always written through toString.
         */
        fun loadData(data: PurchaseRequest.Transfer) {
            val empty = ""
            amount?.setText(data.amount.toString())
            receiverName?.setText(data.receiverName ?: empty)
            bankName?.setText(data.bankName ?: empty)
            bankAccount?.setText(data.bankAccount ?: empty)
            note?.setText(data.notes ?: empty)
        }

        /**
         * Checks every field instead of stopping at the first failure, so all errors show at once;
         * note is never checked. An amount such as "12.50" fails isDigitsOnly because of the dot,
         * while "1250" passes.
         */
        fun checkForError(): Boolean {
            var isValid = true

            if (!TextUtils.isDigitsOnly(amount?.text)) {
                isValid = false
                amount?.error = itemView.context.getString(R.string.error_invalid_price)
            }

            if (TextUtils.isEmpty(bankName?.text)) {
                isValid = false
                bankName?.error = itemView.context.getString(R.string.required)
            }

            if (TextUtils.isEmpty(bankAccount?.text)) {
                isValid = false
                bankAccount?.error = itemView.context.getString(R.string.required)
            }

            if (TextUtils.isEmpty(receiverName?.text)) {
                isValid = false
                receiverName?.error = itemView.context.getString(R.string.required)
            }

            return isValid
        }

        /**
         * Clears the title, every field and the note footer so a recycled row does not show
         * another item's data.
         */
        override fun unbindView(item: TransferInfoItem) {
            title?.text = null
            amount?.setText(null)
            bankName?.setText(null)
            bankAccount?.setText(null)
            receiverName?.setText(null)
            note?.setFooter("")
            note?.setText(null)
        }
    }
    /**
     * Last holder passed to bindView; it stays null until the first bind.
     */
    var currHolder: TransferInfoViewHolder? = null
    /**
     * Generated once per item and used as its identity in the delete broadcast.
     */
    var thisId: String = ImageUtil.randomizeCategoryString()

    override fun getViewHolder(v: View):TransferInfoViewHolder {
        return TransferInfoViewHolder(v)
    }

    /**
     * Only updates the stored number; the title changes at the next bind.
     */
    fun updateCurrentPost(pos: Int) {
        currentPos = pos
    }

    override fun bindView(holder: TransferInfoViewHolder, payloads: List<Any>) {
        // Stored before delegating so that getData and checkForError reach this row's fields.
        currHolder = holder
        super.bindView(holder, payloads)
    }

    /**
     * Builds a fresh Transfer from the bound fields rather than from transferData. With no holder,
     * every field stays at the Transfer defaults, and amount is set only when the field text is
     * non-null.
     */
    fun getData(): PurchaseRequest.Transfer {
        val transfer = PurchaseRequest.Transfer()
        currHolder?.amount?.text?.let {
            transfer.amount = BigDecimal(it)
        }
        transfer.bankName = currHolder?.bankName?.text
        transfer.bankAccount = currHolder?.bankAccount?.text
        transfer.receiverName = currHolder?.receiverName?.text
        transfer.notes = currHolder?.note?.text

        return transfer
    }

    fun checkForError(): Boolean {
        // Returns false when no holder has been bound, so an unbound item counts as invalid.
        return currHolder?.checkForError() ?: false
    }

    override val layoutRes: Int
        get() = R.layout.content_pr_transfer_information_item

    override val type: Int
        get() = R.id.transferItemId
}
