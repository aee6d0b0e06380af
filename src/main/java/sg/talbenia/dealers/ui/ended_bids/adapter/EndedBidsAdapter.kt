/*
 * Renders each Auction in a list of ended bids as one row, and reacts to taps by posting
 * EndedBidsEvent actions on the default EventBus for a subscriber elsewhere to handle. The status
 * given to the constructor applies to every row: it picks the date wording and colour, and it
 * decides whether the financing section can appear. Open auctions show the highest bid and a
 * top-bidder badge for rank 1. Other auctions show the latest price, a top-3 badge and a body-only
 * or whole-car label. Holders are recycled, so each branch sets visibility explicitly in both
 * directions.
 */
package sg.talbenia.dealers.ui.ended_bids.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.greenrobot.eventbus.EventBus
import sg.talbenia.base.extensions.getResourceColor
import sg.talbenia.base.utils.FormatUtil.getTextWithCurrency
import sg.talbenia.dealers.R
import sg.talbenia.dealers.databinding.ItemEndedBidsBinding
import sg.talbenia.dealers.models.events.EndedBidsEvent
import sg.talbenia.dealers.models.objects.Auction
import sg.talbenia.dealers.trackevent.GenieEventTrack
import sg.talbenia.dealers.trackevent.GenieEventTrackHelper
import sg.talbenia.dealers.utils.FormatUtil

/**
 * data is read by adapter position, so the list must not change without the adapter being
 * notified; context supplies the inflater, strings and colours.
 */
class EndedBidsAdapter(var context: Context, var data: List<Auction>, var status: String?) : RecyclerView.Adapter<EndedBidsAdapter.EndedBidsViewHolder>() {
    class EndedBidsViewHolder(itemView: ItemEndedBidsBinding) : RecyclerView.ViewHolder(itemView.root) {
        var mItemView: ItemEndedBidsBinding = itemView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EndedBidsViewHolder {
        val binding = ItemEndedBidsBinding.inflate(LayoutInflater.from(context), parent, false)
        return EndedBidsViewHolder(binding)
    }

    /**
     * Every view a branch touches is set on each path, because a recycled holder would otherwise
     * keep the previous auction's badge, label or financing state.
     */
    override fun onBindViewHolder(holder: EndedBidsViewHolder, position: Int) = with(holder.mItemView) {
        val auction = data[position]

        // A null or empty title falls back to the make and model formatted from the inventory.
        title.text = if (auction.title.isNullOrEmpty()) FormatUtil.carMakeModelFormat(auction.inventory) else auction.title
        company.text = auction.auctionSource

        // This is an exact string match, so a null status or any other value takes the "Ended on"
        // wording and colour.
        if (status == "awarded") {
            date.setTextColor(context.getResourceColor(R.color.ended_bids_awarded_date))
            date.text = "Awarded on" + " " + auction.auctionEndDate
        } else {
            date.setTextColor(context.getResourceColor(R.color.ended_bids_lost_date))
            date.text = "Ended on" + " " + auction.auctionEndDate
        }

        // This is only a default: the open and closed branches below may override it, except when
        // the open-auction rank is null.
        if (auction.statusMessage == null) {
            auctionRank.visibility = View.GONE
        } else {
            auctionRank.visibility = View.VISIBLE
        }

        if (auction.auctionTypeOpen()) {
            price.text = FormatUtil.getBidText(context, auction.currencyCode,
                    auction.highestBidAmount, auction.startPrice)
            result.text = context.getString(R.string.bid_result) + ":"
            // Rank 1 shows the badge; rank 2 or any other non-null rank hides it.
            when (auction.statusMessage?.rank) {
                // without a rank the visibility set above stays
                null -> Unit

                1 -> {
                    with(auctionRank) {
                        visibility = View.VISIBLE
                        text = context.getString(R.string.top_bidder)
                        setTextColor(context.getResourceColor(R.color.auction_label_text_color))
                        setBackgroundResource(R.drawable.button_rounded_corner_light_blue)
                    }
                }

                else -> auctionRank.visibility = View.GONE
            }

            // hide label for open bid
            closedAuctionType.visibility = View.GONE
        } else {
            // A null latestPrice shows "-" instead of a formatted amount.
            price.text = auction.latestPrice?.let {
                getTextWithCurrency(auction.currencyCode, it.toLong())
            } ?: "-"
            result.text = context.getString(R.string.partner_my_latest_bid) + ":"

            // Only partnerBidState 1 shows the top-3 badge; every other value hides it.
            if (auction.partnerBidState == 1) {
                with(auctionRank) {
                    visibility = View.VISIBLE
                    text = context.getString(R.string.partner_top3_bidder)
                    setTextColor(context.getResourceColor(R.color.auction_label_text_color))
                    setBackgroundResource(R.drawable.button_rounded_corner_light_blue)
                }
            } else {
                auctionRank.visibility = View.GONE
            }

            with(closedAuctionType) {
                visibility = View.VISIBLE
                // A null userBid or any type other than "body_only" falls through to the whole-car
                // label.
                text = if (auction.userBid?.type == "body_only"){
                    "(" + context.getString(R.string.partner_biding_body_only) + ")"
                }else{
                    "(" + context.getString(R.string.partner_biding_whole_car) + ")"
                }
            }
        }

        // For dealers who won the auction and applied or requested financing
        if(auction.requestedFinancingAmount != null && status == "awarded"){
            // The section needs both a requested amount and the "awarded" status; if either is
            // missing, it is hidden in the else branch.
            layoutFinancing.visibility = View.VISIBLE
            financingPrice.text = getTextWithCurrency(auction.currencyCode, auction.requestedFinancingAmount)
            // After an application, "view details" replaces "apply now". Both post the same
            // "to_financing_detail" action and differ only in the tracking event they send.
            if(auction.hasAppliedFinancing){
                applyNow.visibility = View.GONE
                viewDetails.visibility = View.VISIBLE
                ivFinancingApply.visibility = View.VISIBLE
            }else{
                applyNow.visibility = View.VISIBLE
                viewDetails.visibility = View.GONE
                ivFinancingApply.visibility = View.GONE
            }
        }else{
            layoutFinancing.visibility = View.GONE
        }

        // Listeners are replaced on each bind, so a tap always carries the auction currently bound
        // to this holder.
        layoutToDetail.setOnClickListener {
            EventBus.getDefault().post(EndedBidsEvent(auction, "to_detail"))
        }

        applyNow.setOnClickListener {
            GenieEventTrackHelper.sendTrackEvent(GenieEventTrack.CLICK_APPLY_NOW)
            EventBus.getDefault().post(EndedBidsEvent(auction, "to_financing_detail"))
        }

        viewDetails.setOnClickListener {
            GenieEventTrackHelper.sendTrackEvent(GenieEventTrack.CLICK_VIEW_DETAILS)
            EventBus.getDefault().post(EndedBidsEvent(auction, "to_financing_detail"))
        }
    }

    /**
     * An empty list yields zero rows.
     */
    override fun getItemCount(): Int {
        return data.size
    }
}
