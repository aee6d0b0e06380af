package sg.talbenia.dealers.models.adapters

import android.os.CountDownTimer
import android.view.View
import com.mikepenz.fastadapter.items.AbstractItem
import sg.talbenia.dealers.R
import sg.talbenia.dealers.models.adapters.viewholders.YourListingItemViewHolder
import sg.talbenia.dealers.models.objects.Auction

/**
 * Row of the seller's own auctions, with the menu of actions on the auction and a live countdown.
 * The countdown ticks every second only while the row is on screen.
 */
class YourListingItem(var auction: Auction?) : AbstractItem<YourListingItemViewHolder>() {
    override val type: Int
        get() = R.layout.view_your_listing_item
    override val layoutRes: Int
        get() = R.layout.view_your_listing_item

    private var countDownTimer: CountDownTimer? = null

    val auctionId: String?
        get() = auction?.getAuctionId()

    override fun getViewHolder(v: View): YourListingItemViewHolder = YourListingItemViewHolder(v)

    override fun bindView(holder: YourListingItemViewHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)
        holder.setAuctionData(auction)
    }

    override fun unbindView(holder: YourListingItemViewHolder) {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun attachToWindow(holder: YourListingItemViewHolder) {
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

    override fun detachFromWindow(holder: YourListingItemViewHolder) {
        super.detachFromWindow(holder)
        countDownTimer?.cancel()
        countDownTimer = null
    }
}
