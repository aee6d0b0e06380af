/*
 * Builds and shows Material dialogs for a live auction: bid approval, bid accepted, bid rejected,
 * and a history view. Each show method builds a dialog from its layout, looks up views by id,
 * wires the close button and fills adapters that are kept in fields across calls. The history
 * dialog also records the auction id and currency, so that related auctions arriving later through
 * updateRelatedAuctions are kept only for the auction last opened. Accept and reject clicks go to
 * dialogInterface, then the dialog closes.
 */
package sg.talbenia.dealers.network.v2.auction

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import sg.talbenia.dealers.R
import sg.talbenia.dealers.custom.HorizontalTextFields
import sg.talbenia.dealers.custom.font.CustomFont
import sg.talbenia.dealers.models.adapters.DialogAwardItem
import sg.talbenia.dealers.models.adapters.viewholders.ExternalDocumentItem
import sg.talbenia.dealers.ui.auction.v2.RelatedAuctionItem
import sg.talbenia.dealers.ui.downloader.FileDownloaderActivity_

class AuctionV2Dialog(var context: Context) {
    /**
     * Receives accept and reject clicks; while null, those buttons only close the dialog.
     */
    var dialogInterface: DialogInterface? = null
    /**
     * Shared by the three bid dialogs, and each one clears and refills it, so any open dialog
     * bound to it shows the rows of the most recent call.
     */
    private var detailsAdapter: FastItemAdapter<DialogAwardItem>? = FastItemAdapter()
    /**
     * Stays null until showHistory, and loadDetailsHistory replaces it with a new adapter on each
     * call.
     */
    private var detailsHistoryAdapter: FastItemAdapter<DialogAwardItem>? = null
    /**
     * Starts empty when the history dialog opens and is filled later by updateRelatedAuctions.
     */
    private var relatedAuctionsAdapter: FastItemAdapter<RelatedAuctionItem>? = FastItemAdapter()
    private var externalDocuments: FastItemAdapter<ExternalDocumentItem>? = FastItemAdapter()
    /**
     * Id of the auction whose history was opened last; updateRelatedAuctions drops results for any
     * other id.
     */
    var currentAuction: String? = null
    var currencyCode: String? = null

    /**
     * Document rows appear only when transactionIsPaid is true. For example, a rejected
     * transaction with one file and an approved one with two files give two rows. When the auction
     * is unpaid, the adapter stays empty after the clear.
     */
    private fun loadDocumentDetail(liveAuction: LiveAuctionData) {
                    externalDocuments?.clear()

        if(liveAuction.transactionIsPaid) {
            for (transaction in liveAuction.auctionSeller?.transaction.orEmpty()) {
                // Status names must match exactly. A null transaction or a null status compares
                // false here, and a null transaction is then skipped by the let below.
                if (transaction?.transactionStatus?.name.equals("transactions-approvals-rejected") ||
                    transaction?.transactionStatus?.name.equals("transactions-approvals-cancelled") ||
                    transaction?.transactionStatus?.name.equals("transactions-void-buyer-backout") ||
                    transaction?.transactionStatus?.name.equals("transactions-void-seller-backout")
                ) {
                    continue
                }
                transaction?.let { it ->
                    it.externalFiles?.forEach {
                        var item = ExternalDocumentItem(it.fileName, it.fileUrl)
                        externalDocuments?.add(item)
                    }
                }
            }
        }
        // Refreshes any RecyclerView bound to this adapter after the clear and the adds.
        externalDocuments?.notifyDataSetChanged()
    }

    /**
     * Clearing first keeps repeated calls from stacking rows. It adds four label and value rows;
     * for example, a bidCount of 12 shows as "12".
     */
    private fun loadDetails(liveAuction: LiveAuctionData) {
        detailsAdapter?.clear()
        detailsAdapter?.add(
            DialogAwardItem(
                context.getString(R.string.label_total_bids),
                liveAuction.bidCount.toString()
            )
        )
        detailsAdapter?.add(
            DialogAwardItem(
                context.getString(R.string.label_unique_bidders),
                liveAuction.bidderCount.toString()
            )
        )
        detailsAdapter?.add(
            DialogAwardItem(
                context.getString(R.string.upload_start_price_title),
                liveAuction.startPriceFormatted
            )
        )
        detailsAdapter?.add(
            DialogAwardItem(
                context.getString(R.string.upload_target_price_title),
                liveAuction.targetPriceFormatted
            )
        )
    }

    private fun loadDetailsHistory(liveAuction: LiveAuctionData) {
        // Because a new adapter is made here, a history dialog that is already open keeps its own
        // rows, and the clear below acts on an empty adapter.
        detailsHistoryAdapter = FastItemAdapter<DialogAwardItem>()

        detailsHistoryAdapter?.clear()
        detailsHistoryAdapter?.add(
            DialogAwardItem(
                context.getString(R.string.label_total_bids),
                liveAuction.bidCount.toString()
            )
        )
        detailsHistoryAdapter?.add(
            DialogAwardItem(
                context.getString(R.string.label_unique_bidders),
                liveAuction.bidderCount.toString()
            )
        )
        detailsHistoryAdapter?.add(
            DialogAwardItem(
                context.getString(R.string.upload_start_price_title),
                liveAuction.startPriceFormatted
            )
        )
        detailsHistoryAdapter?.add(
            DialogAwardItem(
                context.getString(R.string.upload_target_price_title),
                liveAuction.targetPriceFormatted
            )
        )
    }

    fun showBidApproval(liveAuction: LiveAuctionData) {
        val dialog = MaterialDialog.Builder(context)
            .customView(R.layout.dialog_auction_bid_approval, true)
            .cancelable(true)
            .build()
        // Each id must exist in the layout with this view type, or the cast throws when the dialog
        // is built.
        val recyclerView = dialog.findViewById(R.id.recyclerView) as RecyclerView
        val finalPriceText = dialog.findViewById(R.id.final_price_text) as CustomFont
        val acceptButton = dialog.findViewById(R.id.accept_button) as CustomFont
        val rejectButton = dialog.findViewById(R.id.reject_button) as CustomFont
        val agentFeeTextFields = dialog.findViewById(R.id.agent_fee) as HorizontalTextFields
        val agentFeeContainer = dialog.findViewById(R.id.agent_fee_container) as LinearLayout
        val btnClose = dialog.findViewById(R.id.btn_close)
        btnClose.setOnClickListener { dialog.dismiss() }
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = detailsAdapter
        // The headline shows the current price, while start and target prices appear as rows below
        // it.
        finalPriceText.setText(liveAuction.currentPriceFormatted)
        acceptButton.setOnClickListener {
            dialogInterface?.onAcceptBid(liveAuction)
            dialog.dismiss()
        }
        rejectButton.setOnClickListener {
            dialogInterface?.onRejectBid(liveAuction)
            dialog.dismiss()
        }
        // Runs after the adapter is attached, so the rows reach the list through the adapter's
        // change notifications.
        loadDetails(liveAuction)
        dialog.show()
    }

    /**
     * Same as the approval dialog, without the accept and reject buttons.
     */
    fun showBidAccepted(liveAuction: LiveAuctionData) {
        val dialog = MaterialDialog.Builder(context)
            .customView(R.layout.dialog_auction_bid_accepted, true)
            .cancelable(true)
            .build()
        val recyclerView = dialog.findViewById(R.id.recyclerView) as RecyclerView
        val finalPriceText = dialog.findViewById(R.id.final_price_text) as CustomFont
        val btnClose = dialog.findViewById(R.id.btn_close)
        btnClose.setOnClickListener { dialog.dismiss() }
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = detailsAdapter
        finalPriceText.setText(liveAuction.currentPriceFormatted)
        loadDetails(liveAuction)
        dialog.show()
    }

    /**
     * Same layout steps as showBidAccepted, with the rejected layout.
     */
    fun showBidRejected(liveAuction: LiveAuctionData) {
        val dialog = MaterialDialog.Builder(context)
            .customView(R.layout.dialog_auction_bid_rejected, true)
            .cancelable(true)
            .build()
        val recyclerView = dialog.findViewById(R.id.recyclerView) as RecyclerView
        val finalPriceText = dialog.findViewById(R.id.final_price_text) as CustomFont
        val btnClose = dialog.findViewById(R.id.btn_close)
        btnClose.setOnClickListener { dialog.dismiss() }
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = detailsAdapter
        finalPriceText.setText(liveAuction.currentPriceFormatted)
        loadDetails(liveAuction)
        dialog.show()
    }

    fun showHistory(liveAuction: LiveAuctionData) {
        // Set before the dialog is built, so related auctions that arrive while it is open pass
        // the id check.
        currentAuction = liveAuction.auctionId
        currencyCode = liveAuction.currencyCode
        // Must run before the adapter is attached below, since it is what creates
        // detailsHistoryAdapter.
        loadDetailsHistory(liveAuction)
        val dialog = MaterialDialog.Builder(context)
            .customView(R.layout.dialog_auction_history, true)
            .cancelable(true)
            .build()
        val recyclerView = dialog.findViewById(R.id.recyclerView) as RecyclerView
        val auctionDocument = dialog.findViewById(R.id.auction_documents) as RecyclerView
        val titleText = dialog.findViewById(R.id.title_text) as CustomFont
        val subTitleText = dialog.findViewById(R.id.sub_title_text) as CustomFont
        val btnClose = dialog.findViewById(R.id.btn_close)
        val titleTextDocument = dialog.findViewById(R.id.title_text_document)
        val finalPriceText = dialog.findViewById(R.id.final_price_text) as CustomFont
        val historyRecyclerView = dialog.findViewById(R.id.recyclerViewHistory) as RecyclerView

        historyRecyclerView.layoutManager = LinearLayoutManager(context)
        historyRecyclerView.adapter = detailsHistoryAdapter

        loadDocumentDetail(liveAuction)

        // Checked after loadDocumentDetail has filled the adapter. If the auction is paid but
        // every transaction was skipped, the title is hidden here and shown again further down.
        if(externalDocuments?.adapterItems?.isEmpty() == true) {
           titleTextDocument.visibility = View.GONE
        }
        btnClose.setOnClickListener {
            dialog.dismiss()
        }

        finalPriceText.setText(liveAuction.currentPriceFormatted)
        // Returns false, so the click is not marked as consumed.
        externalDocuments?.onClickListener = { v, _, item, _ ->
            v?.let {
                var list = ArrayList<String>()

                // the suffix tells the downloader whether the document is a PDF
                if(item.title?.contains("pdf") ==true) {
                    // The check is case-sensitive, so a title "a.PDF" gets "false" appended while
                    // "a.pdf" gets "true".
                    list.add("${item.url}true")
                } else {
                    list.add("${item.url}false")
                }
                // Opens the downloader with this auction's id and a one-entry list holding the
                // clicked document.
                FileDownloaderActivity_.intent(context).auctionId(liveAuction.auctionId).urlList(list).start()
            }
            false
        }

        if(liveAuction.transactionIsPaid) {
            titleTextDocument.visibility = View.VISIBLE
        }

        val layoutManager = LinearLayoutManager(context)
        val layoutManager2 = LinearLayoutManager(context)
        // In this dialog, recyclerView lists related auctions rather than details. Each list gets
        // its own LinearLayoutManager, because a LayoutManager can be attached to only one
        // RecyclerView.
        recyclerView.layoutManager = layoutManager
        auctionDocument.layoutManager = layoutManager2
        auctionDocument.adapter = externalDocuments
        recyclerView.adapter = relatedAuctionsAdapter
        auctionDocument.visibility = View.VISIBLE
        titleText.setText(liveAuction.title)
        val inventoryID = liveAuction.inventoryID
        // Without an inventory id, the subtitle keeps whatever text the layout gives it.
        if (inventoryID != null) {
            val subTitle = String.format(
                context.getString(R.string.auction_dialog_inventory_id_label),
                inventoryID
            )
            subTitleText.setText(subTitle)
        }
        dialog.show()
    }

    /**
     * Calling equals on a null currentAuction returns false, so every result is ignored until
     * showHistory has run. Null entries still become items, and set replaces the whole list. When
     * no currency was recorded, the code falls back to "SGD".
     */
    fun updateRelatedAuctions(auctionId: String, relatedAuctions: List<RelatedAuction?>) {
        if (!currentAuction.equals(auctionId)) {
            return
        }
        relatedAuctionsAdapter?.clear()
        val itemList: MutableList<RelatedAuctionItem> = ArrayList()
        for (ra in relatedAuctions) {
            val item = RelatedAuctionItem()
            item.relatedAuction = ra
            item.currencyCode = currencyCode ?: "SGD"
            itemList.add(item)
        }
        relatedAuctionsAdapter?.set(itemList)
    }

    /**
     * Both callbacks receive the same LiveAuctionData that was passed to showBidApproval.
     */
    interface DialogInterface {
        fun onAcceptBid(liveAuction: LiveAuctionData?)
        fun onRejectBid(liveAuction: LiveAuctionData?)
    }
}
