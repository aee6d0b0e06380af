/*
 * Binds auction leads to list rows: plate, title, bid counts, tip note and a status badge, then
 * price and time text chosen by the auction's status name. The row, accept and reject taps send
 * tracking events and then open the lead detail, an accept-offer form or a reject dialog. Only
 * live auctions get a ticking AuctionCountDownTimer, which is stored both on its holder and in
 * countDownMap. Every bind cancels the holder's previous timer before anything else can start one,
 * and clearCountTimer cancels and forgets every registered timer at once.
 */
package sg.talbenia.seller.ui.sell.adapter

import android.content.Context
import android.graphics.Color
import android.os.CountDownTimer
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import java.util.Date
import sg.talbenia.base.route.FormType
import sg.talbenia.base.route.SellerRouterPath
import sg.talbenia.base.store.DefaultConfig
import sg.talbenia.base.utils.DateTimeUtils
import sg.talbenia.base.utils.FormatUtil
import sg.talbenia.base.utils.getContentOfCountry
import sg.talbenia.dealers.trackevent.MYEventTrackHelper
import sg.talbenia.dealers.trackevent.MyEventTrack
import sg.talbenia.lib_network.lead.entity.LeadEntity
import sg.talbenia.lib_network.lead.entity.LeadStatus
import sg.talbenia.seller.R
import sg.talbenia.seller.databinding.ItemLeadAuctionBinding
import sg.talbenia.seller.dialog.MYRejectAuctionDialog

/**
 * Rows map one-to-one onto data by position, and getItemCount returns its size, so a changed list
 * must be reassigned before the adapter is told to refresh.
 */
class MYSellAuctionAdapter(var context: Context, var data: List<LeadEntity>,var statusName: String) : RecyclerView.Adapter<MYSellAuctionAdapter.SellAuctionViewHolder>(){

    // Running timers keyed by the hash of the row's time view, so they can all be cancelled later
    private var countDownMap: SparseArray<CountDownTimer>? = SparseArray()

    /**
     * countDownTimer is the timer started by this holder's most recent live-auction bind, or null
     * if none was started.
     */
    class SellAuctionViewHolder(itemView: ItemLeadAuctionBinding): RecyclerView.ViewHolder(itemView.root) {
        var mItemView: ItemLeadAuctionBinding? = itemView
        var countDownTimer: CountDownTimer? = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SellAuctionViewHolder {
        return SellAuctionViewHolder(ItemLeadAuctionBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    /**
     * Every view that some branch changes is set or reset on each bind, because the holder may
     * still show a different lead from an earlier position.
     */
    override fun onBindViewHolder(holder: SellAuctionViewHolder, position: Int) {

        holder.mItemView?.let { itemView ->
            data[position].let {
                // A null plate is shown as "-".
                itemView.carPlate.text = it.car_plate?: "-"
                itemView.carTitle.text = it.title

                // The interchange badge appears only when the value is exactly "yes"; any other
                // value, including null, hides it.
                if(it.interchange_car_plate == "yes"){
                    itemView.changeCarPlate.visibility = View.VISIBLE
                    itemView.changeCarPlate.text = itemView.changeCarPlate.context.getString(R.string.lead_list_interchange_carplate)
                    itemView.changeCarPlate.setTextColor(ContextCompat.getColor(itemView.changeCarPlate.context,R.color.text_color_list))
                    itemView.changeCarPlate.setBackgroundResource(R.drawable.bg_list_change_carplate)
                }
                else itemView.changeCarPlate.visibility = View.GONE


                // Listeners are replaced on every bind, and each lambda captures this position's
                // lead, so taps always act on the lead currently shown.
                itemView.layoutToDetail.setOnClickListener { _ ->
                    SellerRouterPath.launchLeadDetail(it.id,it.lead_id)

                    MYEventTrackHelper.sendTrackEvent(MyEventTrack.CLICKED_CAR_DETAILS)

                }

                itemView.btnAccept.setOnClickListener { _ ->
                    MYEventTrackHelper.sendTrackEvent(MyEventTrack.CLICKED_ACCEPT_AUCTION_OFFER, hashMapOf(
                        "tab" to "biddings"
                    ))

                    // The current amount is passed already formatted as currency, or "-" when it
                    // is null.
                    SellerRouterPath.launchAuctionAcceptOfferForm(
                        it.id, it.car_plate, it.auction.current_amount?.let { amount->
                            FormatUtil.formatMalaysiaCurrency(amount.toString())
                        } ?: "-",
                        context.getString(R.string.accept_offer_title),
                        FormType.ACCEPT_OFFER_AUCTION_TYPE.type,
                        it.processing_fee,
                        it.ticket_id
                    )
                }

                itemView.btnReject.setOnClickListener { _ ->
                    MYEventTrackHelper.sendTrackEvent(MyEventTrack.CLICKED_NOT_INTERESTED, hashMapOf(
                        "carplate" to it.car_plate,
                        "tab" to "biddings"
                    ))

                    MYRejectAuctionDialog(context).showReject(it.id,it.auction.current_amount.toString())
                }

                // The badge text comes from the lead's display name; the ended branch below puts
                // in a default when that name is empty.
                itemView.checkState.apply {
                    visibility = View.VISIBLE
                    text = it.statusDisplayName
                }

                // A missing auction shows "0 Bids" and "0 Bidders".
                itemView.bidsTv.text = "${it.auction?.bid_count ?: 0} Bids"
                itemView.biddersTv.text = "${it.auction?.bidders_count ?: 0} Bidders"
                // Both views start hidden; only the live branch may show extendTimeFlag again.
                itemView.auctionHeldTv.visibility = View.GONE
                itemView.extendTimeFlag.visibility = View.GONE
                // Holders are recycled, so a timer left from an earlier bind must be cancelled and
                // unregistered, whatever this item's status. Otherwise it would keep writing another
                // row's time into this view. The key is the hash of this holder's own timeValue
                // view, the same key used by the live auction's put below.
                holder.countDownTimer?.cancel()
                countDownMap?.remove(itemView.timeValue.hashCode())

                // The tip note is shown only when a description exists, in the colour named by the
                // tip's text_color string.
                if(it.tip?.description != null){
                    itemView.contentNote.apply {
                        visibility = View.VISIBLE
                        text = it.tip.description.getContentOfCountry()
                        setTextColor(Color.parseColor(it.tip.text_color))
                    }
                }else{
                    itemView.contentNote.visibility = View.GONE
                }

                it.auction.status_name?.let { statusAuction ->
                    when(statusAuction){
                        // Preview: the start price and local start time are shown, and the buttons
                        // are hidden. The price is truncated to a whole number before formatting,
                        // so 15000.75 shows as 15000.
                        LeadStatus.AUCTION_STATUS_PREVIEW.statusName -> {
                            itemView.checkState.setTextColor(ContextCompat.getColor(context, R.color.text_color_list_inspection))
                            itemView.checkState.setBackgroundResource(R.drawable.bg_list_inspection)
                            itemView.priceTitle.text = context.getString(R.string.sell_car_auction_start_bid_title)
                            itemView.priceValue.text =  it.auction.start_price?.let { start_price->
                                FormatUtil.formatMalaysiaCurrency((start_price as Double).toInt().toString())
                            } ?:"-"
                            itemView.timeTitle.text = "Time Starts:"
                            itemView.timeValue.text = DateTimeUtils.convertDate(DateTimeUtils.convertUTCToLocalDate(DateTimeUtils.DateFormatType.yyyyMMdd_T_HHmmss_SSSSSS,it.auction.time_start), DateTimeUtils.DateFormatType.hhmma_ddMMMyyyy)
                            itemView.layoutBtn.visibility = View.GONE
                        }
                        // Live is the only status that starts a countdown. Its key in countDownMap
                        // matches the one removed at the top of the bind.
                        LeadStatus.AUCTION_STATUS_LIVE.statusName-> {
                            itemView.checkState.setTextColor(ContextCompat.getColor(context, R.color.sell_car_schedule_confirmed))
                            itemView.checkState.setBackgroundResource(R.drawable.bg_list_schedule_confirmed)
                            itemView.layoutBtn.visibility = View.GONE
                            itemView.priceTitle.text = "Current Bid:"
                            itemView.priceValue.text = it.auction.current_amount?.let { current_amount->
                                FormatUtil.formatMalaysiaCurrency(current_amount.toString())
                            } ?: "-"
                            itemView.timeTitle.text = "Time Left"
                            // The extended flag shows whenever the extended end differs from the
                            // original end, including when only one of them is set.
                            if(it.auction.time_end != it.auction.extended_time_end){
                                itemView.extendTimeFlag.visibility = View.VISIBLE
                            } else itemView.extendTimeFlag.visibility = View.GONE

                            // "Now" is the stored server time read as UTC, so the countdown
                            // follows the server clock; if it cannot be parsed, the device clock
                            // is used.
                            val currentDate = DateTimeUtils.convertUTCToLocalDate(
                                DateTimeUtils.DateFormatType.yyyyMMdd_T_HHmmss_SSSSSS, DefaultConfig.getServerTime()) ?: Date()
                            // The end is the extended end when one is set, otherwise the original
                            // end. An end that cannot be parsed becomes 0 ms, which the clamp
                            // below turns into zero time left.
                            val timeFinsh = DateTimeUtils.convertUTCToLocalDate(
                                if(it.auction.extended_time_end.isNullOrEmpty()) DateTimeUtils.DateFormatType.yyyyMMdd_T_HHmmss_SSSSSS else DateTimeUtils.DateFormatType.yyyyMMdd_T_HHmmss_SSSSSS , if(it.auction.extended_time_end.isNullOrEmpty()) it.auction.time_end else it.auction.extended_time_end)?.time ?: 0

                            // Example: an end of 10:30:00 with a server time of 10:00:00 gives
                            // 1,800,000 ms, and the timer shows "30m : 0s".
                            var leftTime = timeFinsh - currentDate.time

                            // An auction already past its end starts a timer of 0 ms rather than a
                            // negative one.
                            leftTime = if (leftTime > 0) {
                                leftTime
                            } else {
                                0
                            }
                            // start() returns the same timer, so the holder keeps a reference to
                            // the running instance. Registering it in the map lets clearCountTimer
                            // reach it even after the holder is reused.
                            holder.countDownTimer = AuctionCountDownTimer(itemView,leftTime).start()
                            countDownMap?.put(itemView.timeValue.hashCode(), holder.countDownTimer)
                        }
                        // Cancelled: the start price and local end time are shown, and the buttons
                        // are hidden.
                        LeadStatus.AUCTION_STATUS_CANCELLED.statusName-> {
                            itemView.checkState.setTextColor(ContextCompat.getColor(context, R.color.sell_car_schedule_unsuccess))
                            itemView.checkState.setBackgroundResource(R.drawable.bg_list_schedule_unsuccessful)
                            itemView.priceTitle.text =  context.getString(R.string.sell_car_auction_start_bid_title)
                            itemView.priceValue.text =  it.auction.start_price?.let { start_price->
                                FormatUtil.formatMalaysiaCurrency((start_price as Double).toInt().toString())
                            } ?:"-"
                            itemView.timeTitle.text = "Time Ended:"
                            itemView.timeValue.text = DateTimeUtils.convertDate(DateTimeUtils.convertUTCToLocalDate(DateTimeUtils.DateFormatType.yyyyMMdd_T_HHmmss_SSSSSS,it.auction.time_end), DateTimeUtils.DateFormatType.hhmma_ddMMMyyyy)
                            itemView.layoutBtn.visibility = View.GONE
                        }
                        // Ended: the badge falls back to the "biddings end" string when the lead
                        // has no display name.
                        LeadStatus.AUCTION_STATUS_ENDED.statusName-> {
                            itemView.checkState.apply {
                                setTextColor(ContextCompat.getColor(context, R.color.text_color_list_inspection))
                                setBackgroundResource(R.drawable.bg_list_inspection)
                                if(it.statusDisplayName.isNullOrEmpty()) text = resources.getString(R.string.sell_biddings_end)
                            }

                            // With no bids, the start price is shown and accept/reject stay
                            // hidden. With at least one bid, the highest amount is shown,
                            // truncated to a whole number like the start price, and the buttons
                            // appear. Ended with bids is the only case that shows them.
                            if(it.auction.bid_count == 0){// No bids have been placed
                                itemView.layoutBtn.visibility = View.GONE
                                itemView.priceTitle.text = context.getString(R.string.sell_car_auction_start_bid_title)
                                itemView.priceValue.text =  it.auction.start_price?.let { start_price->
                                    FormatUtil.formatMalaysiaCurrency((start_price as Double).toInt().toString())
                                } ?:"-"
                            }else{
                                itemView.priceTitle.text = context.getString(R.string.sell_car_auction_highest_bid_title)
                                itemView.priceValue.text =  it.auction.highest_amount?.let { highest_amount->
                                    FormatUtil.formatMalaysiaCurrency((highest_amount as Double).toInt().toString())
                                } ?:"-"
                                itemView.layoutBtn.visibility = View.VISIBLE
                            }
                            // Every ended auction shows its original time_end, even when the
                            // auction was extended.
                            itemView.timeTitle.text = "Time Ended:"
                            itemView.timeValue.text = DateTimeUtils.convertDate(DateTimeUtils.convertUTCToLocalDate(DateTimeUtils.DateFormatType.yyyyMMdd_T_HHmmss_SSSSSS, it.auction.time_end), DateTimeUtils.DateFormatType.hhmma_ddMMMyyyy)
                        }
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Cancels every timer still registered and empties the map. Holders keep references to their
     * cancelled timers, and the next bind cancels them again harmlessly before starting new ones.
     */
    fun clearCountTimer(){
        countDownMap?.let { countDown ->
            for (i in 0 until countDown.size()) {
                countDown.valueAt(i).cancel()
            }
        }
        // The map is cleared only after the loop, so its size stays fixed while the loop indexes
        // through it.
        countDownMap?.clear()
    }
}
