/*
 * Custom layout that inflates the financing detail section into itself and stays hidden until
 * loadData fills it from an auction. Its apply button sends a tracking event and posts
 * "apply_now_submitted" with the stored auction. A click before any auction has been loaded is
 * ignored. Whether financing has already been applied for decides between the apply button and the
 * submitted-on date with status notice.
 */
package sg.talbenia.dealers.ui.ended_bids.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import org.greenrobot.eventbus.EventBus
import sg.talbenia.base.utils.DateTimeUtils
import sg.talbenia.components.view.font.CustomFont
import sg.talbenia.dealers.R
import sg.talbenia.dealers.databinding.ViewFinancingDetailsInfoBinding
import sg.talbenia.dealers.models.events.EndedBidsEvent
import sg.talbenia.dealers.models.objects.Auction
import sg.talbenia.dealers.trackevent.GenieEventTrack
import sg.talbenia.dealers.trackevent.GenieEventTrackHelper
import sg.talbenia.dealers.utils.FormatUtil

class FinancingDetailInfoView : LinearLayout {
    private var financingDetailInfoView: ViewFinancingDetailsInfoBinding? = null
    private var mAuction: Auction? = null

    constructor(context: Context?) : super(context) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initView()
    }

    private fun initView() {
        // Passing this as the parent attaches the inflated layout to this view, and the binding
        // wraps the returned view.
        financingDetailInfoView = ViewFinancingDetailsInfoBinding.bind(LayoutInflater.from(context).inflate(R.layout.view_financing_details_info, this))
        // Hidden until loadData, and hidden again through hideView when the dialog switches to the
        // success state.
        visibility = View.GONE
        financingDetailInfoView?.let { view ->
            view.btnApplyNow?.setOnClickListener {
                // mAuction is null until loadData runs, so early clicks post nothing.
                mAuction?.let {
                    GenieEventTrackHelper.sendTrackEvent(GenieEventTrack.SUBMIT_GENIE_FINANCING)
                    EventBus.getDefault().post(EndedBidsEvent(it, "apply_now_submitted"))
                }
            }
        }
    }

    fun hideView() {
        visibility = View.GONE
    }

    /**
     * The auction is kept so the apply button can post it later.
     */
    fun loadData(auction: Auction) {
        mAuction = auction
        visibility = View.VISIBLE
        financingDetailInfoView?.apply {
            carDetails.text = "Awarded on: ${auction.auctionEndDate}"
            carTitle.text = if (auction.title.isNullOrEmpty()) FormatUtil.carMakeModelFormat(auction.inventory) else auction.title
            carAge.text = auction.carAge
            carSeller.text = auction.auctionSource
            // Both branches prefix the currency code to the formatted amount; a closed auction
            // with no latest price shows "-".
            carPrice.text = if (auction.auctionTypeOpen()) {
                auction.currencyCode + " " + FormatUtil.getBidText(context, auction.currencyCode,
                        auction.highestBidAmount, auction.startPrice)
            } else {
                auction.latestPrice?.let { auction.currencyCode + " " + FormatUtil.getTextWithCurrency(auction.currencyCode, it.toLong()) } ?: "-"
            }
            financingPrice.text = "${auction.currencyCode} ${sg.talbenia.base.utils.FormatUtil.getTextWithCurrency(auction.currencyCode, auction.requestedFinancingAmount)}"
            // The applied state uses a medium price font, hides the button and shows the
            // submitted-on date and status block; the not-applied state uses bold and does the
            // reverse.
            if (auction.hasAppliedFinancing) {
                carPrice.updateFont(this@FinancingDetailInfoView.context, CustomFont.FontWeight.MEDIUM)
                btnApplyNow.visibility = View.GONE
                viewLine.visibility = View.VISIBLE
                layoutApplicationSubmittedOn.visibility = View.VISIBLE
                // The stored timestamp is reformatted from yyyyMMdd_HHmmss to ddMMMyyyy; a null
                // timestamp shows "-".
                appliedDate.text = if (auction.appliedFinancingAt == null) "-" else DateTimeUtils.convertDate(auction.appliedFinancingAt,
                        DateTimeUtils.DateFormatType.yyyyMMdd_HHmmss, DateTimeUtils.DateFormatType.ddMMMyyyy)
                layoutFinancingCheckStatus.visibility = View.VISIBLE
                // Activated accounts see the check-status notice and message; others get the
                // new-dealer notice with the message hidden.
                if (auction.isAccountActivated) {
                    financingCheckStatusMessage.visibility = View.VISIBLE
                    checkStatusNotice.text = this@FinancingDetailInfoView.context.getString(R.string.ended_bids_financing_check_status)
                } else {
                    financingCheckStatusMessage.visibility = View.GONE
                    checkStatusNotice.text = this@FinancingDetailInfoView.context.getString(R.string.ended_bids_financing_new_dealer_message)
                }
            } else {
                carPrice.updateFont(this@FinancingDetailInfoView.context, CustomFont.FontWeight.BOLD)
                btnApplyNow.visibility = View.VISIBLE
                viewLine.visibility = View.GONE
                layoutApplicationSubmittedOn.visibility = View.GONE
                layoutFinancingCheckStatus.visibility = View.GONE
            }
        }
    }
}
