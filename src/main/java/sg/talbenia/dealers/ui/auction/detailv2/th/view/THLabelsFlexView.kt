/*
 * Shows a row of flag labels for an auction: certified, consignment, tender, and one bid-status
 * flag. The four TextView fields are lateinit, so they must be assigned before any method runs, or
 * access throws. setFlags sets the three fixed flags from the auction's flags and then either
 * works out a top-bidder status itself or hides it. setBidStatus instead shows a status name
 * supplied by the caller, checked against lists that depend on the auction type.
 */
package sg.talbenia.dealers.ui.auction.detailv2.th.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import sg.talbenia.base.store.UserHelper
import sg.talbenia.dealers.R
import sg.talbenia.dealers.models.objects.BaseThAuction
import sg.talbenia.dealers.models.objects.BidStatus

open class THLabelsFlexView : LinearLayout {
    lateinit var certifiedFlag: TextView
    lateinit var consignmentFlag: TextView
    lateinit var tenderFlag: TextView
    lateinit var bidStatusFlag: TextView

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context, attrs, defStyle
    )

    /**
     * Each fixed flag is visible only when getFlags returns true for its key, and GONE otherwise,
     * so every call fully resets all three.
     */
    fun setFlags(auction: BaseThAuction, showBidStatus: Boolean) {
        setIsCertified(auction.getFlags("is_carro_certified"))
        setIsConsignment(auction.getFlags("is_consignment"))
        setIsTender(auction.getFlags("is_tender"))
        if (showBidStatus) {
            showBidStatus(auction)
        } else {
            clearBidStatus()
        }
    }

    /**
     * The flag shows "top bidder" only when a highest bid exists and its userId equals the current
     * user's contact userId. Every other case hides it.
     */
    fun showBidStatus(auction: BaseThAuction) {
        val highestBid = auction.highestBid
        if (highestBid != null) {
            if (highestBid.userId == UserHelper.getUserContact()?.userId) {
                bidStatusFlag.text =
                    bidStatusFlag.context.getString(R.string.top_bidder)
                bidStatusFlag.visibility = View.VISIBLE
            } else {
                clearBidStatus()
            }
        } else {
            clearBidStatus()
        }

    }

    private fun setIsCertified(isCertified: Boolean) {
        certifiedFlag.visibility = if (isCertified) View.VISIBLE else View.GONE
    }

    private fun setIsConsignment(isConsignment: Boolean) {
        consignmentFlag.visibility = if (isConsignment) View.VISIBLE else View.GONE
    }

    private fun setIsTender(isTender: Boolean) {
        tenderFlag.visibility = if (isTender) View.VISIBLE else View.GONE
    }

    /**
     * Shows the bid status flag for status names known to the given auction type.
     *
     * @param status
     */
    fun setBidStatus(auctionType: String, status: BidStatus?) {
        // A null status returns before any change, leaving the earlier text and visibility in
        // place.
        if (status == null) return
        // The text is set before the name check, so an empty or null statusName updates the text
        // but keeps the old visibility.
        bidStatusFlag.text = status.displayName
        if (TextUtils.isEmpty(status.statusName)) return
        // For "closed" the visible names are lost, top_bidder, top_2_bidder, top_5_bidder,
        // bid_too_low and won. Other types accept bidded, top_bidder, lost, won, pending_award and
        // bid_too_low. For example, pending_award on a closed auction is hidden.
        if ("closed" == auctionType) {
            when (status.statusName) {
                "lost" -> bidStatusFlag.visibility = View.VISIBLE
                "top_bidder" -> bidStatusFlag.visibility = View.VISIBLE
                "top_2_bidder" -> bidStatusFlag.visibility = View.VISIBLE
                "top_5_bidder" -> bidStatusFlag.visibility = View.VISIBLE
                "bid_too_low" -> bidStatusFlag.visibility = View.VISIBLE
                "won" -> bidStatusFlag.visibility = View.VISIBLE
                else -> bidStatusFlag.visibility = View.GONE
            }
        } else {
            when (status.statusName) {
                "bidded" -> bidStatusFlag.visibility = View.VISIBLE
                "top_bidder" -> bidStatusFlag.visibility = View.VISIBLE
                "lost" -> bidStatusFlag.visibility = View.VISIBLE
                "won" -> bidStatusFlag.visibility = View.VISIBLE
                "pending_award" -> bidStatusFlag.visibility = View.VISIBLE
                "bid_too_low" -> bidStatusFlag.visibility = View.VISIBLE
                else -> bidStatusFlag.visibility = View.GONE
            }
        }
    }

    fun clearBidStatus() {
        bidStatusFlag.visibility = View.GONE
    }
}
