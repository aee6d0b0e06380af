/*
 * Builds and shows the auction dialogs for bid approval, accepted bid, rejected bid and auction
 * history, each from a MaterialDialog custom layout filled from one LiveAuctionDataMytukar. The
 * approval, accepted and rejected dialogs share detailsAdapter, which loadDetails clears and
 * refills on every call. The history dialog uses a fresh detailsHistoryAdapter, a document list
 * rebuilt by loadDocumentDetail, and a related-auctions list that updateRelatedAuctions fills
 * later. showHistory must store the auction id first, because updateRelatedAuctions drops results
 * for any other id. Accept and reject choices in the approval dialog go out through
 * dialogInterface.
 */
package sg.talbenia.dealers.network.v2.auction

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.MaterialDialog
import com.mikepenz.fastadapter.adapters.FastItemAdapter

import java.text.DecimalFormat

import sg.talbenia.base.store.UserHelper
import sg.talbenia.dealers.R
import sg.talbenia.dealers.custom.HorizontalTextFields
import sg.talbenia.dealers.custom.font.CustomFont
import sg.talbenia.dealers.models.adapters.DialogAwardItem
import sg.talbenia.dealers.models.adapters.viewholders.ExternalDocumentItem
import sg.talbenia.dealers.ui.auction.v2.RelatedAuctionItem
import sg.talbenia.dealers.ui.downloader.FileDownloaderActivity_

class MytukarAuctionV2Dialog(var context: Context) {
    /**
     * Shared by the approval, accepted and rejected dialogs, so each of them calls loadDetails,
     * which clears this adapter before adding rows.
     */
    private var detailsAdapter: FastItemAdapter<DialogAwardItem>? = FastItemAdapter()
    /**
     * Stays null until loadDetailsHistory, which puts a new adapter here on every call.
     */
    private var detailsHistoryAdapter: FastItemAdapter<DialogAwardItem>? = null

    /**
     * Holds the history dialog's related auctions. Only updateRelatedAuctions fills it, and it may
     * do so before or after the dialog opens.
     */
    private var relatedAuctionsAdapter: FastItemAdapter<RelatedAuctionItem>? = FastItemAdapter()
    /**
     * Set by showHistory. updateRelatedAuctions compares against it, so a late reply for an
     * earlier auction leaves the list unchanged.
     */
    var currentAuction: String? = null
    var currencyCode: String? = null
    private var externalDocuments: FastItemAdapter<ExternalDocumentItem>? = FastItemAdapter()

    /**
     * When this is null, accept and reject still close the dialog, but nothing is told of the
     * choice.
     */
    var dialogInterface: DialogInterface? = null

    /**
     * Rebuilds the document list. It adds files only when the transaction is paid, and only from
     * transactions whose status name is none of the four rejected, cancelled or void names. For
     * example, a rejected transaction with two files and another transaction with one file give
     * one row. A null transaction passes the status test but has no files to add. An unpaid
     * auction leaves the list empty.
     */
    private fun loadDocumentDetail(liveAuction: LiveAuctionDataMytukar) {
        val documents: List<AuctionV2SellerData.Transaction?>?

        externalDocuments?.clear()
        if (liveAuction.transactionIsPaid) {
            documents = liveAuction.auctionSeller?.transaction
            if (documents != null) {
                for (transaction in documents) {
                    if (transaction?.transactionStatus?.name != "transactions-approvals-rejected"
                            && transaction?.transactionStatus?.name != "transactions-approvals-cancelled"
                            && transaction?.transactionStatus?.name != "transactions-void-buyer-backout"
                            && transaction?.transactionStatus?.name != "transactions-void-seller-backout") {
                        transaction?.externalFiles?.let {
                            for (externalFileItem in it) {
                                val externalFile = ExternalDocumentItem(externalFileItem.fileName,
                                        externalFileItem.fileUrl)
                                externalDocuments?.add(externalFile)
                            }
                        }
                    }
                }
            }
        }

        // Every add above happens before this single refresh.
        externalDocuments?.notifyDataSetChanged()
    }

    /**
     * Adds four rows in a fixed order: total bids, unique bidders, start price and target price.
     * An agent fee row follows only when auctionSeller.agentFee is set at the time of this call.
     * Later edits in the approval dialog do not refresh these rows.
     */
    private fun loadDetails(liveAuction: LiveAuctionDataMytukar) {
        detailsAdapter?.clear()

        detailsAdapter?.add(DialogAwardItem(context.getString(R.string.label_total_bids),
                liveAuction.bidCount))

        detailsAdapter?.add(DialogAwardItem(context.getString(R.string.label_unique_bidders),
                liveAuction.bidderCount))

        detailsAdapter?.add(
                DialogAwardItem(context.getString(R.string.upload_start_price_title),
                        liveAuction.startPriceFormatted))

        detailsAdapter?.add(
                DialogAwardItem(context.getString(R.string.upload_target_price_title),
                        liveAuction.targetPriceFormatted))

        if (liveAuction.auctionSeller?.agentFee != null) {
            // The pattern groups thousands and shows no decimals, so a fee of 12500 becomes the
            // value " RM 12,500".
            val df = DecimalFormat("#,###")
            val amount = df.format(liveAuction.auctionSeller?.agentFee)
            detailsAdapter?.add(DialogAwardItem(context.getString(R.string.agent_fee),
                    " RM $amount"))
        }
    }

    /**
     * Builds the history rows in a new adapter. showHistory calls this before it attaches
     * detailsHistoryAdapter to its list.
     */
    private fun loadDetailsHistory(liveAuction: LiveAuctionDataMytukar) {
        detailsHistoryAdapter = FastItemAdapter()
        detailsHistoryAdapter?.clear()

        detailsHistoryAdapter?.add(DialogAwardItem(context.getString(R.string.label_total_bids),
                liveAuction.bidCount))

        detailsHistoryAdapter?.add(DialogAwardItem(context.getString(R.string.label_unique_bidders),
                liveAuction.bidderCount))

        detailsHistoryAdapter?.add(
                DialogAwardItem(context.getString(R.string.upload_start_price_title),
                        liveAuction.startPriceFormatted))

        detailsHistoryAdapter?.add(
                DialogAwardItem(context.getString(R.string.upload_target_price_title),
                        liveAuction.targetPriceFormatted))

        // The fee comes from the text in additionalData. Null or empty text gives 0, and "2500"
        // gives 2500.
        val agentFee: Int = if (!liveAuction.auctionSeller?.additionalData?.agentFee.isNullOrEmpty() &&
                liveAuction.auctionSeller?.additionalData?.agentFee != null) {
            liveAuction.auctionSeller?.additionalData?.agentFee!!.toInt()
        } else {
            0
        }

        // The fee row appears only for AWARDED auctions, and with a fee of 0 it reads " RM 0".
        if (liveAuction.auctionStatus == LiveAuctionDataMytukar.AuctionStatus.AWARDED) {
            val df = DecimalFormat("#,###")
            val amount = df.format(agentFee)
            detailsHistoryAdapter?.add(DialogAwardItem(context.getString(R.string.agent_fee),
                    " RM $amount"))
        }


    }

    /**
     * Shows the approval dialog. The agent fee typed there is written onto
     * liveAuctionMytukar.auctionSeller.agentFee, and the accept button reads that same field.
     */
    fun showBidApproval(liveAuctionMytukar: LiveAuctionDataMytukar) {
        val dialog = MaterialDialog.Builder(context)
                .customView(R.layout.dialog_auction_bid_approval, true)
                .cancelable(true)
                .build()

        val recyclerView = dialog.findViewById(R.id.recyclerView) as RecyclerView
        val finalPriceText = dialog.findViewById(R.id.final_price_text) as CustomFont
        val acceptBtn = dialog.findViewById(R.id.accept_button) as CustomFont
        val rejectBtn = dialog.findViewById(R.id.reject_button) as CustomFont
        val bank = dialog.findViewById(R.id.agent_fee) as HorizontalTextFields
        val containerLine = dialog.findViewById(R.id.agent_fee_container) as LinearLayout
        val btnClose = dialog.findViewById(R.id.btn_close)
        val userContact = UserHelper.getUserContact()

        // The agent fee field is shown, and set to the MY currency, only when the user's contact
        // country code is "MY".
        if (userContact?.countryCode == "MY") {
            containerLine.visibility = View.VISIBLE
            bank.changeCurrency("MY")
        } else containerLine.visibility = View.GONE


        btnClose.setOnClickListener {
            dialog.dismiss()
        }

        // Each edit recomputes the stored fee. If auctionSeller is null, no fee is stored whatever
        // is typed.
        bank.edit?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Empty or blank text clears both the fee and the field error.
                if (s.isNotEmpty() && !s.isBlank()) {
                    val sFinal = s.toString().replace("RM", "").replace(",", "")
                    // Text made only of "RM" and commas is empty once stripped. That clears the
                    // fee but leaves any earlier error showing.
                    if (sFinal!="") {
                        // The field text may carry the "RM" prefix and grouping commas. For example,
                        // "RM1,500.75" becomes "1500.75", then 1500.75f, then 1500, so any fraction is
                        // dropped. Text that is still no number, such as a lone ".", gives no fee.
                        val agentFee = sFinal.toFloatOrNull()?.toInt()
                        if (agentFee == null) {
                            liveAuctionMytukar.auctionSeller?.agentFee = null
                        } else if (agentFee<=(liveAuctionMytukar.currentPrice?.toInt()?:0)) {
                            bank.setError(null)
                            liveAuctionMytukar.auctionSeller?.agentFee = agentFee
                        }else{
                            liveAuctionMytukar.auctionSeller?.agentFee = null
                            bank.setError("Agent fee must not be more than final price.")
                        }
                    }else{
                        liveAuctionMytukar.auctionSeller?.agentFee = null

                    }
                } else {
                    liveAuctionMytukar.auctionSeller?.agentFee = null
                    bank.setError(null)
                }
            }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }
        })


        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = detailsAdapter

        finalPriceText.text = liveAuctionMytukar.currentPriceFormatted

        // Accept goes ahead only when a fee is stored. Otherwise an empty field shows "Required",
        // and any other text, such as a lone "RM", shows the over-price message.
        acceptBtn.setOnClickListener {
            if (liveAuctionMytukar.auctionSeller?.agentFee == null) {
                if (bank.getText().isEmpty())
                    bank.setError("Required")
                else {
                    bank.setError("Agent fee must not be more than final price.")
                }
            } else {
                dialogInterface?.onAcceptBid(liveAuctionMytukar)
                dialog.dismiss()
            }
        }

        // Reject checks no fee. It reports the auction and closes the dialog.
        rejectBtn.setOnClickListener {
            dialogInterface?.onRejectBid(liveAuctionMytukar)
            dialog.dismiss()
        }

        // This runs after the adapter is attached, so the rows added here appear in the list
        // already bound.
        loadDetails(liveAuctionMytukar)

        dialog.show()
    }

    /**
     * Shows a read-only summary with the final price and the shared detail rows.
     */
    fun showBidAccepted(liveAuctionMytukar: LiveAuctionDataMytukar) {
        val dialog = MaterialDialog.Builder(context)
                .customView(R.layout.dialog_auction_bid_accepted, true)
                .cancelable(true)
                .build()

        val recyclerView = dialog.findViewById(R.id.recyclerView) as RecyclerView
        val finalPriceText = dialog.findViewById(R.id.final_price_text) as CustomFont
        val btnClose = dialog.findViewById(R.id.btn_close)

        btnClose.setOnClickListener {
            dialog.dismiss()
        }

        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = detailsAdapter

        finalPriceText.text = liveAuctionMytukar.currentPriceFormatted

        loadDetails(liveAuctionMytukar)

        dialog.show()
    }

    /**
     * Builds the same read-only summary as showBidAccepted, from the rejected layout.
     */
    fun showBidRejected(liveAuctionMytukar: LiveAuctionDataMytukar) {
        val dialog = MaterialDialog.Builder(context)
                .customView(R.layout.dialog_auction_bid_rejected, true)
                .cancelable(true)
                .build()

        val recyclerView = dialog.findViewById(R.id.recyclerView) as RecyclerView
        val finalPriceText = dialog.findViewById(R.id.final_price_text) as CustomFont
        val btnClose = dialog.findViewById(R.id.btn_close)

        btnClose.setOnClickListener {
            dialog.dismiss()
        }

        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = detailsAdapter

        finalPriceText.text = liveAuctionMytukar.currentPriceFormatted

        loadDetails(liveAuctionMytukar)

        dialog.show()
    }

    /**
     * Stores the id and currency before building the dialog, so that related auctions arriving at
     * any time after this call are accepted.
     */
    fun showHistory(liveAuctionMytukar: LiveAuctionDataMytukar) {
        currentAuction = liveAuctionMytukar.auctionId
        currencyCode = liveAuctionMytukar.currencyCode

        loadDetailsHistory(liveAuctionMytukar)

        val dialog = MaterialDialog.Builder(context)
                .customView(R.layout.dialog_auction_history, true)
                .cancelable(true)
                .build()

        val recyclerView = dialog.findViewById(R.id.recyclerView) as RecyclerView
        val recyclerViewDocs = dialog.findViewById(R.id.auction_documents) as RecyclerView
        val titleText = dialog.findViewById(R.id.title_text) as CustomFont
        val subtitileText = dialog.findViewById(R.id.sub_title_text) as CustomFont
        val btnClose = dialog.findViewById(R.id.btn_close)
        val titleTextDoc = dialog.findViewById(R.id.title_text_document)
        val finalPriceText = dialog.findViewById(R.id.final_price_text) as CustomFont
        val recyclerViewHistory = dialog.findViewById(R.id.recyclerViewHistory) as RecyclerView

        recyclerViewHistory.layoutManager = LinearLayoutManager(context)
        recyclerViewHistory.adapter = detailsHistoryAdapter

        // The documents must be loaded before the emptiness check below.
        loadDocumentDetail(liveAuctionMytukar)

        // The title is hidden when there are no documents, but the paid check below shows it
        // again. A paid auction with no files therefore still shows the title.
        if (externalDocuments?.adapterItems?.isEmpty() == true) {
            titleTextDoc.visibility = View.GONE
        }

        btnClose.setOnClickListener {
            dialog.dismiss()
        }
        finalPriceText.text = liveAuctionMytukar.currentPriceFormatted

        // "pdf" is searched for anywhere in the title, and case matters. A title "invoice.pdf"
        // with url "u" sends "utrue". The handler returns false either way.
        externalDocuments?.onClickListener = { v, _, item, _ ->
            if (v != null) {
                val arrayList = ArrayList<String>()
                // the suffix tells the downloader whether the document is a PDF
                if (item.title != null && item.title!!.contains("pdf")) {
                    arrayList.add(item.url + "true")
                } else {
                    arrayList.add(item.url + "false")
                }

                FileDownloaderActivity_.intent(context)
                        .auctionId(liveAuctionMytukar.auctionId)
                        .urlList(arrayList)
                        .start()
            }
            false

        }
        // Shows the title whenever the transaction is paid, even with no document rows.
        if (liveAuctionMytukar.transactionIsPaid)
            titleTextDoc.visibility = View.VISIBLE

        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerViewDocs.layoutManager = LinearLayoutManager(context)
        recyclerViewDocs.adapter = externalDocuments

        // Whatever updateRelatedAuctions has already placed in this adapter appears at once, and
        // later sets update the open dialog.
        recyclerView.adapter = relatedAuctionsAdapter

        recyclerViewDocs.visibility = View.VISIBLE

        titleText.text = liveAuctionMytukar.title

        // Without an inventory id, the subtitle keeps the text from the layout.
        liveAuctionMytukar.inventoryID?.let {
            subtitileText.text = String.format(
                    context.getString(R.string.auction_dialog_inventory_id_label), it)
        }

        dialog.show()
    }

    /**
     * Replaces the related-auction rows, but only for the auction that showHistory opened last.
     * Each item gets the stored currency, or "SGD" when none was stored.
     */
    fun updateRelatedAuctions(auctionId: String, relatedAuctions: List<RelatedAuction>) {
        if (currentAuction != auctionId) {
            return
        }

        relatedAuctionsAdapter?.clear()
        val list: MutableList<RelatedAuctionItem> = ArrayList()
        for (relatedAuction in relatedAuctions) {
            val relatedAuctionItem = RelatedAuctionItem()
            relatedAuctionItem.relatedAuction = relatedAuction
            relatedAuctionItem.currencyCode = currencyCode ?: "SGD"
            list.add(relatedAuctionItem)
        }
        relatedAuctionsAdapter?.set(list)
    }

    /**
     * Implemented by the caller to act on the approval dialog's accept and reject buttons. Each
     * call receives the same object the dialog edited, including the agent fee.
     */
    interface DialogInterface {
        fun onAcceptBid(liveAuctionMytukar: LiveAuctionDataMytukar)
        fun onRejectBid(liveAuctionMytukar: LiveAuctionDataMytukar)
    }
}
