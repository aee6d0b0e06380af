/*
 * Builds and shows two result dialogs for one auction, one from the rejected-offer layout and one
 * from the accepted-offer layout, which are wired the same way. Each method builds a
 * MaterialDialog from its layout and looks up four views: the list, the contact button, the price
 * text and the close icon. It then fills the list from getAwardItemAdapter and the price from the
 * auction's highest bid. No state is kept between calls, so each call builds a new dialog and a
 * new adapter.
 */
package sg.talbenia.dealers.ui.auction.detail.dialog

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.MaterialDialog
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter

import sg.talbenia.dealers.R
import sg.talbenia.dealers.models.adapters.DialogAwardItem
import sg.talbenia.dealers.models.objects.BaseAuction
import sg.talbenia.dealers.services.callPhoneNumber
import sg.talbenia.dealers.utils.FormatUtil

/**
 * context and auction are read each time a dialog or adapter is built, so reassigning them changes
 * only dialogs built later.
 */
class AwardDialog(var context: Context, var auction: BaseAuction) {

    fun showAwardRejectDialog() {
        // dialog creation
        val dialog = MaterialDialog.Builder(context)
            .customView(R.layout.dialog_rejected_offer, true)
            .cancelable(true)
            .build()

        // init views
        val rvAwardList = dialog.findViewById(R.id.recyclerView) as RecyclerView
        // These casts need the layout to hold each id with that view type; a missing id or another
        // type makes the cast throw before the dialog is shown.
        val btnContactUs = dialog.findViewById(R.id.btn_contact_us) as TextView
        val tvHighestPrice = dialog.findViewById(R.id.highest_price) as TextView
        val ivBtnClose = dialog.findViewById(R.id.btn_close) as ImageView

        // set on ClickListeners
        btnContactUs.setOnClickListener {
            // The contact centre number string is passed to callPhoneNumber, then the dialog is
            // dismissed so it does not stay behind the call.
            callPhoneNumber(context, context.getString(R.string.contact_center_phone_no))
            dialog.dismiss()
        }

        ivBtnClose.setOnClickListener {
            dialog.dismiss()
        }

        // init views contents
        rvAwardList.layoutManager = LinearLayoutManager(context)
        // A new adapter is built for each dialog, so the rows show the insight values as they were
        // at this moment.
        rvAwardList.adapter = getAwardItemAdapter()

        // If highestBid or its bidAmount is null, the price text is left as the layout defines it.
        auction.highestBid?.bidAmount?.let {
            tvHighestPrice.text = FormatUtil.getTextWithCurrency(auction.currencyCode, it)
        }

        // show dialog
        dialog.show()
    }

    /**
     * Same steps as the reject dialog, with only the layout resource changed.
     */
    fun showAwardSuccessDialog() {
        // dialog creation
        val dialog = MaterialDialog.Builder(context)
            .customView(R.layout.dialog_accepted_offer, true)
            .cancelable(true)
            .build()

        // init views
        val rvAwardList = dialog.findViewById(R.id.recyclerView) as RecyclerView
        val btnContactUs = dialog.findViewById(R.id.btn_contact_us) as TextView
        val tvHighestPrice = dialog.findViewById(R.id.highest_price) as TextView
        val ivBtnClose = dialog.findViewById(R.id.btn_close) as ImageView

        // set on ClickListeners
        btnContactUs.setOnClickListener {
            callPhoneNumber(context, context.getString(R.string.contact_center_phone_no))
            dialog.dismiss()
        }

        ivBtnClose.setOnClickListener {
            dialog.dismiss()
        }

        // init views contents
        rvAwardList.layoutManager = LinearLayoutManager(context)
        rvAwardList.adapter = getAwardItemAdapter()

        auction.highestBid?.bidAmount?.let {
            tvHighestPrice.text = FormatUtil.getTextWithCurrency(auction.currencyCode, it)
        }

        // show dialog
        dialog.show()
    }

    /**
     * Returns an empty adapter when auctionInsightInfo is null. Otherwise it always adds the three
     * count rows and adds the average and lowest price rows only when those values are non-null.
     * For example, insight data with both prices null gives 3 rows.
     */
    fun getAwardItemAdapter(): FastItemAdapter<DialogAwardItem> {
        val awardList = FastItemAdapter<DialogAwardItem>()

        auction.auctionInsightInfo?.let {
            // Counts are shown with plain toString and no currency, unlike the two price rows
            // below.
            awardList.add(DialogAwardItem(context.resources.getString(R.string.auction_insight_title_total_views), it.appViewCount.toString()))
            awardList.add(DialogAwardItem(context.resources.getString(R.string.auction_insight_title_dealers_bidded), it.dealerBidded.toString()))
            awardList.add(DialogAwardItem(context.resources.getString(R.string.auction_insight_title_total_bids), it.totalBids.toString()))
            it.averageBidPrice?.let { averageBidPrice ->
                awardList.add(DialogAwardItem(context.resources.getString(R.string.auction_insight_title_average_bid_price), FormatUtil.getTextWithCurrency(auction.currencyCode, averageBidPrice)))
            }
            it.lowestBidPrice?.let { lowestBidPrice ->
                awardList.add(DialogAwardItem(context.resources.getString(R.string.auction_insight_title_lowest_bid_price), FormatUtil.getTextWithCurrency(auction.currencyCode, lowestBidPrice)))
            }
        }

        return awardList
    }

}
