/*
 * Runs the bottom bid bar of the offline auction detail screen. A setup call stores the auction,
 * then picks one of three display modes from the auction's statusName. Child views are bound
 * through @ViewById, so they stay null until binding runs, and every access uses a safe call. Each
 * mode toggles the two bottom layouts, and the live and ended modes fill the bid button with HTML
 * text showing the minimum bid in the auction's currency.
 */
package sg.talbenia.dealers.ui.offline.detail.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.text.HtmlCompat

import org.androidannotations.annotations.ViewById

import sg.talbenia.base.store.Permissions
import sg.talbenia.dealers.R
import sg.talbenia.dealers.models.objects.BaseThAuction
import sg.talbenia.dealers.utils.FormatUtil

open class OfflineBottomFloatingLayout : LinearLayout {

    @JvmField
    @ViewById(R.id.bidding_bottom_layout)
    var biddingBottomLayout: View? = null

    @JvmField
    @ViewById(R.id.bidding_bottom_right_layout)
    var biddingBottomRightLayout: View? = null

    @JvmField
    @ViewById(R.id.bid_auction_btn)
    var bidAuctionBtn: TextView? = null
    /**
     * Set only by the two-argument setupBottomLayout. The display methods and
     * hideBiddingBottomButton read it, and while it is null the status check falls through to the
     * bidding mode.
     */
    var auction: BaseThAuction? = null

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    /**
     * Stores the auction before dispatching, because the single-argument overload reads the status
     * from this field rather than from its argument.
     */
    fun setupBottomLayout(auction: BaseThAuction, auctionStatus: String) {
        this.auction = auction
        setupBottomLayout(auctionStatus)
    }

    /**
     * The form the detail screen calls; the offline bar sends no tracking, so the page name and
     * the detail flag are not used.
     */
    fun setupBottomLayout(auction: BaseThAuction, auctionStatus: String, @Suppress("UNUSED_PARAMETER") pageName: String?,
                          @Suppress("UNUSED_PARAMETER") isFromDetail: Boolean) {
        setupBottomLayout(auction, auctionStatus)
    }

    /**
     * Branches on the stored auction's statusName, not on auctionStatus. Any value other than the
     * two listed, including a null auction, lands in the else branch and shows the clickable bid
     * button.
     */
    fun setupBottomLayout(auctionStatus: String) {
        when (auction?.statusName) {
            "auctions-ended" -> displayOfflineAuctionEndBottomLayout()
            "auctions-preview" -> displayOfflinePreviewBottomLayout()
            else -> displayBiddingBottomLayout()
        }
    }


    fun displayOfflinePreviewBottomLayout() {
        biddingBottomLayout?.visibility = View.VISIBLE
        biddingBottomRightLayout?.visibility = View.GONE
    }


    @SuppressLint("ResourceAsColor")
    fun displayBiddingBottomLayout() {
        // Without bid permission it returns before touching any view, so whatever visibility an
        // earlier mode set stays in place.
        if (!Permissions.allowedToBidV2()) {
            return
        }
        biddingBottomLayout?.visibility = View.VISIBLE
        var bidButtonText = StringBuilder()
        bidButtonText.append("<b>")
        bidButtonText.append(context.getString(R.string.bid_auction))
        bidButtonText.append("</b>")
        // After HTML parsing this gives a bold label, a line break, then the minimum bid in
        // parentheses, formatted from the auction's currencyCode and defaultBidAmount.
        bidButtonText.append("<br/>(")
        bidButtonText.append(context.getString(R.string.minimum_text))
        bidButtonText.append(" ")
        bidButtonText.append(FormatUtil.getTextWithCurrency(auction?.currencyCode, auction?.defaultBidAmount()))
        bidButtonText.append(")")
        bidAuctionBtn?.text = HtmlCompat.fromHtml(
            bidButtonText.toString(),
            HtmlCompat.FROM_HTML_MODE_COMPACT
        )
        bidAuctionBtn?.isClickable = true
        bidAuctionBtn?.setBackgroundResource(R.drawable.button_rounded_corner_primary)
        biddingBottomRightLayout?.visibility = View.VISIBLE
    }

    @SuppressLint("ResourceAsColor")
    fun displayOfflineAuctionEndBottomLayout() {
        biddingBottomLayout?.visibility = View.VISIBLE
        val bidButtonText = StringBuilder()
        bidButtonText.append("<b>")
        bidButtonText.append(context.getString(R.string.bid_auction))
        bidButtonText.append("</b>")
        bidButtonText.append("<br/>(")
        bidButtonText.append(context.getString(R.string.minimum_text))
        bidButtonText.append(" ")
        bidButtonText.append(FormatUtil.getTextWithCurrency(auction?.currencyCode, auction?.defaultBidAmount()))
        bidButtonText.append(")")
        bidAuctionBtn?.text =
            HtmlCompat.fromHtml(bidButtonText.toString(), HtmlCompat.FROM_HTML_MODE_COMPACT)
        // Same text as the bidding mode, but the button is non-clickable and gray, while the right
        // part still shows for users allowed to bid.
        bidAuctionBtn?.isClickable = false
        bidAuctionBtn?.setBackgroundResource(R.drawable.button_rounded_corner_dark_gray_purchase)
        biddingBottomRightLayout?.visibility = if (Permissions.allowedToBidV2()) View.VISIBLE else View.GONE
    }

    fun hideBiddingBottomButton() {
        // Changes the shared auction object, so later readers of isEnd see it as ended even though
        // statusName is unchanged.
        auction?.isEnd = true
        biddingBottomLayout?.visibility = View.VISIBLE
        biddingBottomRightLayout?.visibility = View.GONE
    }
}
