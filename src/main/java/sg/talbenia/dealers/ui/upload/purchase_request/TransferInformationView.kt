/*
 * Shows a purchase request's transfer entries in a RecyclerView backed by one FastItemAdapter,
 * which every method reads or rewrites. init must run first: it sets the tag, binds the adapter,
 * registers for local delete broadcasts and seeds one blank entry. The add button appends entries
 * up to ten. A broadcast carrying an entry's unique id removes that entry, and the rest are
 * renumbered from 1. loadData rebuilds the list from existing transfers, while getData checks
 * every entry and collects its transfer, or returns null.
 */
package sg.talbenia.dealers.ui.upload.purchase_request

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.OnClick

import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter

import sg.talbenia.dealers.R
import sg.talbenia.dealers.models.adapters.TransferInfoItem
import sg.talbenia.dealers.models.objects.PurchaseRequest

open class TransferInformationView : BasePurchaseRequestView {
    @BindView(R.id.transferRecyclerView) lateinit var transferRecyclerView: RecyclerView

    @BindView(R.id.btnAddView) lateinit var btnAddView: RelativeLayout

    /**
     * Items can ask this view to delete them without holding a reference to it: the broadcast's
     * action and its extra key are both REQUEST_DELETE_TRANSFER_INFO, and the extra carries the
     * unique id of the entry to drop.
     */
    private var broadcastReceiver: BroadcastReceiver = object :  BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.let {
                if(it.action == REQUEST_DELETE_TRANSFER_INFO) {
                    deleteTransferInfo(it.getStringExtra(REQUEST_DELETE_TRANSFER_INFO))
                }
            }
        }
    }

    /**
     * The item count also sets the number a new entry gets and enforces the ten-entry cap.
     */
    val transferAdapter = FastItemAdapter<TransferInfoItem>()

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    fun init() {
        prTag = PR_TAG_TRANSFER_INFORMATION

        // The receiver is registered only here, so delete requests sent before init are not
        // received.
        LocalBroadcastManager.getInstance(context).registerReceiver(broadcastReceiver, IntentFilter(
                REQUEST_DELETE_TRANSFER_INFO))

        transferRecyclerView.adapter = transferAdapter
        transferRecyclerView.layoutManager = LinearLayoutManager(transferRecyclerView.context)

        // Seeds entry number 1 with no transfer and editable on. The first argument is false here,
        // while entries added by the button pass true.
        transferAdapter.add(TransferInfoItem(false, 1, null, true))
        transferAdapter.notifyDataSetChanged()
    }

    /**
     * Only the first entry whose uniqueId equals the given id is removed. If none matches, nothing
     * is removed, but the remaining entries are still renumbered.
     */
    fun deleteTransferInfo(uniqueId: String?) {
        for(i in 0 until transferAdapter.adapterItemCount) {
            val transferInfo = transferAdapter.getAdapterItem(i)

            if(transferInfo.uniqueId.equals(uniqueId)) {
                transferAdapter.remove(i)
                break
            }
        }

        transferAdapter.notifyDataSetChanged()

        // Keeps numbers contiguous from 1. For example, deleting the second of three entries makes
        // the old third entry number 2.
        for(i in 0 until transferAdapter.adapterItemCount) {
            val transferInfo = transferAdapter.getAdapterItem(i)
            transferInfo.updateCurrentPost(i + 1)
        }

        transferAdapter.notifyDataSetChanged()

        parentGroupView.requestFocus() //Focus back to parent view
    }

    @OnClick(R.id.btnAddView)
    fun onTransferInfoAdd() {
        // count is the number the new entry would take. With 10 entries present it is 11, the
        // check fails and nothing is added.
        val count = transferAdapter.adapterItemCount + 1

        // At most 10 transfer entries
        if(count < 11) {
            transferAdapter.add(TransferInfoItem(true, count, null, true))
            transferAdapter.notifyDataSetChanged()
        }

        parentGroupView.requestFocus() //Focus back to parent view
    }

    /**
     * With no flag given, the view loads as editable.
     */
    override fun loadData(data: Any?) {
        loadData(data, true)
    }

    /**
     * isEditable both shows or hides the add button and is passed into every rebuilt item.
     */
    fun loadData(data: Any?, isEditable: Boolean) {
        if(!isEditable) {
            btnAddView.visibility = View.GONE
        } else {
            btnAddView.visibility = View.VISIBLE
        }

        // Clearing first makes loadData replace the list, not append to it. Data that is not a
        // list leaves the adapter empty, which drops even the entry seeded by init.
        transferAdapter.clear()

        if(data is List<*>) {
            val transferList = data

            // Only the first element's type is checked before building items. Each element gets
            // its list position plus one as its number, and false as its first argument.
            if(transferList[0] is PurchaseRequest.Transfer) {
                transferAdapter.add(
                        TransferInfoItem(false, 1, transferList[0] as PurchaseRequest.Transfer, isEditable))
                for(i in 1 until transferList.size) {
                    transferAdapter.add(
                            TransferInfoItem(false, i + 1, transferList[i] as PurchaseRequest.Transfer, isEditable))
                }
            }
        }

        transferAdapter.notifyDataSetChanged()
    }

    /**
     * Returns null and shows a toast as soon as any entry fails its check.
     */
    override fun getData(): Any? {
        // Items are checked in adapter order, so the toast reflects the first failing entry and
        // later ones go unchecked. With no entries, an empty list is returned.
        val transferInfoList: ArrayList<PurchaseRequest.Transfer>? = arrayListOf()
        transferAdapter.adapterItems.forEach{
            if(it.checkForError()) {
                transferInfoList!!.add(it.getData())
            } else {
                Toast.makeText(context, R.string.error_message_missing_fields, Toast.LENGTH_LONG).show()
                return null
            }
        }

        return transferInfoList
    }

    companion object {
        /**
         * Serves as both the broadcast action and the key of the id extra.
         */
        val REQUEST_DELETE_TRANSFER_INFO = "request_delete_transfer_info"
    }
}
