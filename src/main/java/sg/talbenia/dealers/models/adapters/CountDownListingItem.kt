package sg.talbenia.dealers.models.adapters

import android.os.CountDownTimer
import com.mikepenz.fastadapter.items.AbstractItem
import sg.talbenia.dealers.models.adapters.viewholders.ListingItemViewHolder
import sg.talbenia.dealers.models.objects.Auction

/**
 * Row of a listing with the auction's data and a live countdown. The countdown ticks every second
 * only while the row is on screen.
 */
abstract class CountDownListingItem<VH : ListingItemViewHolder>(var auction: Auction?) : AbstractItem<VH>() {

    private var countDownTimer: CountDownTimer? = null

    val auctionId: String?
        get() = auction?.getAuctionId()

    override fun bindView(holder: VH, payloads: List<Any>) {
        super.bindView(holder, payloads)
        holder.setAuctionData(auction)
    }

    override fun unbindView(holder: VH) {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun attachToWindow(holder: VH) {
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

    override fun detachFromWindow(holder: VH) {
        super.detachFromWindow(holder)
        countDownTimer?.cancel()
        countDownTimer = null
    }
}
