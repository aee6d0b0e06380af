/*
 * A compact list row for one auction in a FastAdapter list, or an empty placeholder when the item
 * has no auction. bindView passes the auction to the view holder, which stores it and fills the
 * title, price, bid count, image and description, switching between a Thai-country layout and the
 * regular one. While the row is attached to the window, a CountDownTimer held on the item asks the
 * holder to redraw its countdown text once per second. Detaching or unbinding cancels that timer.
 * Ticks only show text after setAuctionData has stored an auction on the holder.
 */
package sg.talbenia.dealers.models.adapters

import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.mikepenz.fastadapter.items.AbstractItem

import java.sql.Timestamp
import java.util.Date

import sg.talbenia.base.store.Permissions
import sg.talbenia.dealers.R
import sg.talbenia.dealers.models.objects.Auction
import sg.talbenia.dealers.services.ImageService
import sg.talbenia.dealers.ui.forms.VerifyAccountPopupActivity_
import sg.talbenia.dealers.utils.DateUtil
import sg.talbenia.dealers.utils.FormatUtil
import sg.talbenia.dealers.utils.isThaiCode

class SmallListingItem(var auction: Auction?) : AbstractItem<SmallListingItem.SmallListingItemViewHolder>() {
    /**
     * Every instance returns 0, so the adapter treats all small listing rows as a single view
     * type.
     */
    override val type: Int
        get() = 0
    override val layoutRes: Int
        get() = R.layout.view_small_listing_item

    /**
     * Created in attachToWindow and cancelled and cleared in detachFromWindow or unbindView, so it
     * only runs while a row is attached.
     */
    private var countDownTimer: CountDownTimer? = null
    val auctionId: String?
        get() = auction?.getAuctionId()

    override fun getViewHolder(v: View): SmallListingItemViewHolder {
        return SmallListingItemViewHolder(v)
    }

    override fun bindView(holder: SmallListingItemViewHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)
        auction?.let {
            // The holder keeps this auction, and updateCountDown reads it on every tick.
            holder.setAuctionData(it)
        } ?: holder.showEmptyState()
    }

    override fun unbindView(holder: SmallListingItemViewHolder) {

        // Stops the per-second redraw so a recycled holder is no longer driven by this item's
        // timer.
        countDownTimer?.let {
            it.cancel()
            countDownTimer = null
        }
    }
    override fun attachToWindow(holder: SmallListingItemViewHolder) {
        super.attachToWindow(holder)
        // Cancelling first keeps two timers from updating the same holder if attach happens twice
        // without a detach.
        if (countDownTimer != null) countDownTimer!!.cancel()
        auction?.let {
            // Int.MAX_VALUE ms is about 24.8 days, so in practice the timer ends through cancel,
            // not onFinish; the 1000 ms interval gives one refresh per second.
            countDownTimer = object : CountDownTimer(Int.MAX_VALUE.toLong(), 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // The holder uses its own stored auction, which is whatever setAuctionData
                    // last gave it.
                    holder.updateCountDown()
                }

                override fun onFinish() {}
            }.start()
        }
    }

    override fun detachFromWindow(holder: SmallListingItemViewHolder) {
        super.detachFromWindow(holder)
        countDownTimer?.let {
            it.cancel()
            countDownTimer = null
        }
    }

    class SmallListingItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var auction: Auction? = null
        private var isBlurred = false
        var img: ImageView? = view.findViewById(R.id.img)
        var price: TextView? = view.findViewById(R.id.price)
        var title: TextView? = view.findViewById(R.id.title)
        var desc: TextView? = view.findViewById(R.id.desc)
        var desc_timer: TextView? = view.findViewById(R.id.desc_timer)
        var totalBidder:TextView? = view.findViewById(R.id.totalBidCount)
        var priceToBid:TextView? = view.findViewById(R.id.priceToBid)
        private var dataView: View? = view.findViewById(R.id.data_view)
        var emptyView: View? = view.findViewById(R.id.empty_view)

        /**
         * Both branches set the filter and the click listener, because a recycled holder may still
         * carry the previous row's blur or tap handler. Tapping a blurred price opens the
         * verification popup.
         */
        private fun checkPermission(){
            if (Permissions.allowedToShowPrices()) {
                // Don't obscure
                isBlurred = false
                price?.let { FormatUtil.removeFilter(it) }
                price?.setOnClickListener(null)

            } else {
                // Obscure
                isBlurred = true
                price?.let { FormatUtil.applyBlurFilter(it) }
                price?.setOnClickListener {
                    VerifyAccountPopupActivity_.intent(itemView.context).start()
                }
            }
        }

        fun showEmptyState() {
            dataView?.visibility = View.GONE
            emptyView?.visibility = View.VISIBLE
        }

        fun dismissEmptyState() {
            dataView?.visibility = View.VISIBLE
            emptyView?.visibility = View.GONE
        }

        fun setAuctionData(auction: Auction?) {
            this.auction = auction
            // Undoes an earlier showEmptyState on a recycled holder.
            dismissEmptyState()

            checkPermission()

            // A null or empty title falls back to the make and model formatted from the inventory.
            if (!TextUtils.isEmpty(auction?.title)) {
                title?.text = auction?.title
            } else {
                title?.text = FormatUtil.carMakeModelFormat(auction?.getInventory())
            }

            // Only "open" auctions show the highest bid or start price; any other type shows the
            // closed-bidding label.
            if ("open" == auction?.auctionType) {
                price?.let {
                    it.text = FormatUtil.getBidText(
                        itemView.context,
                        auction?.currencyCode,
                        auction?.getHighestBidAmount(),
                        auction?.startPrice
                    )
                }
            } else {
                price?.text = itemView.context.getString(R.string.close_bidding_title)
            }

            // Each branch sets the visibility of all six views, so a recycled holder never mixes
            // the Thai layout (bid count, bid price, timer line) with the regular one (title,
            // price, description).
            if(isThaiCode(auction?.getCountryCode())) {
                totalBidder?.visibility = View.VISIBLE
                priceToBid?.visibility = View.VISIBLE
                title?.visibility = View.GONE
                price?.visibility = View.GONE
                desc_timer?.visibility = View.VISIBLE
                desc?.visibility = View.GONE
                totalBidder?.text = auction?.bidCount.toString() + " bidders"
                priceToBid?.text = FormatUtil.getBidText(
                    itemView.context,
                    auction?.currencyCode,
                    auction?.getHighestBidAmount(),
                    auction?.startPrice
                )
            } else {
                totalBidder?.visibility = View.GONE
                priceToBid?.visibility = View.GONE
                title?.visibility = View.VISIBLE
                price?.visibility = View.VISIBLE
                desc_timer?.visibility = View.GONE
                desc?.visibility = View.VISIBLE
                // In the regular layout, the description is shown only for published auctions.
                desc?.visibility = when {
                    // An auction without the published flag counts as not published.
                    auction != null && auction.published == true -> {
                        View.VISIBLE
                    }
                    else -> {
                        View.GONE
                    }
                }
            }
            // Only the first default image is loaded, into a square-cropped image view.
            ImageService.loadImage(
                itemView.context,
                auction?.defaultImages?.get(0),
                ImageService.getSquarePictureOptions(),
                img
            )
            // A placeholder that the countdown ticks overwrite once the row is attached.
            if (TextUtils.isEmpty(auction?.timeStart)) {
                desc?.text = itemView.context.getString(R.string.auction_not_started)
            }
        }

        /**
         * Picks the text by phase. If the auction has started and time remains, both lines show
         * the remaining time. If it has started and time has run out, they show the end date and
         * the ended label. If it has not started and the start is still ahead, they show the time
         * until start. Otherwise they show the not-started label. Both desc and desc_timer are
         * set, so whichever layout is visible stays current.
         */
        fun updateCountDown() {
            if (auction != null) {
                if (auction!!.hasAuctionStarted()) {
                    if (DateUtil.getCountdownTimeEnd(auction?.timeStart!!, auction?.timeEnd!!, auction?.time_extended, auction?.auctionTimeLimit) > 0) {
                        desc?.text = DateUtil.getTimeRemaining(
                            itemView.context,
                            auction?.timeStart!!,
                            auction?.timeEnd!!,
                            auction?.time_extended,
                            auction?.auctionTimeLimit, false
                        )
                        desc_timer?.text = DateUtil.getTimeRemaining(
                            itemView.context,
                            auction?.timeStart!!,
                            auction?.timeEnd!!,
                            auction?.time_extended,
                            auction?.auctionTimeLimit, false
                        )
                    } else {
                        // timeEnd is treated as epoch seconds and scaled to milliseconds for Date,
                        // e.g. 90 becomes 90000.
                        val timeRemaining = auction?.timeEnd!!.toLong() * 1000
                        val timestampValue = Timestamp(timeRemaining).time
                        val date = Date(timestampValue)
                        desc?.text = DateUtil.getAuctionEndDateFormat()?.format(date)
                        desc_timer?.text =itemView.context.getString(R.string.auction_ended)
                    }
                } else {
                    if (DateUtil.getCountdownTimeStart(auction?.timeStart!!) > 0) {
                        desc?.text = DateUtil.getTimeStarting(itemView.context, auction?.timeStart!!)
                        desc_timer?.text = DateUtil.getTimeStarting(itemView.context, auction?.timeStart!!)
                    } else {
                        desc?.text = itemView.context.getString(R.string.auction_not_started)
                        desc_timer?.text = itemView.context.getString(R.string.auction_not_started)
                    }
                }
            }
        }
    }

}
