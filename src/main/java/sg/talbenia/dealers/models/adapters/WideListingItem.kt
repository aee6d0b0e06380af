package sg.talbenia.dealers.models.adapters

import android.os.CountDownTimer
import android.view.View
import com.mikepenz.fastadapter.items.AbstractItem
import sg.talbenia.dealers.R
import sg.talbenia.dealers.models.adapters.viewholders.WideListingItemViewHolder
import sg.talbenia.dealers.models.objects.Auction

/**
 * Row of a listing (recommended auctions) with the auction's photos and a live countdown.
 * The countdown ticks every second only while the row is on screen.
 */
class WideListingItem(var auction: Auction?) : AbstractItem<WideListingItemViewHolder>() {
    override val type: Int
        get() = R.layout.view_wide_listing_item
    override val layoutRes: Int
        get() = R.layout.view_wide_listing_item

    private var countDownTimer: CountDownTimer? = null

    val auctionId: String?
        get() = auction?.getAuctionId()

    override fun getViewHolder(v: View): WideListingItemViewHolder = WideListingItemViewHolder(v)

    override fun bindView(holder: WideListingItemViewHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)
        holder.setAuctionData(auction)
    }

    override fun unbindView(holder: WideListingItemViewHolder) {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun attachToWindow(holder: WideListingItemViewHolder) {
        super.attachToWindow(holder)
        // Ended auctions need no countdown.
        if (auction == null || auction!!.hasAuctionEnded()) return
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(Int.MAX_VALUE.toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                holder.updateCountDown()
            }

            override fun onFinish() {}
        }.start()
    }

    override fun detachFromWindow(holder: WideListingItemViewHolder) {
        super.detachFromWindow(holder)
        countDownTimer?.cancel()
        countDownTimer = null
    }
}
