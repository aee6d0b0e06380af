/*
 * Shows an auction's remaining time on one list row, rewriting the row's time text once per second
 * until the given milliseconds run out.
 */
package sg.talbenia.seller.ui.sell.adapter

import android.os.CountDownTimer
import java.util.concurrent.TimeUnit
import sg.talbenia.seller.databinding.ItemLeadAuctionBinding

class AuctionCountDownTimer(private val binding: ItemLeadAuctionBinding, millisInFuture: Long) : CountDownTimer(millisInFuture, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        val hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
        // Minutes and seconds wrap at 60 but hours do not, so 3,725,000 ms shows "1h : 2m : 5s"
        // and 59,000 ms shows only "59s".
        val min = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60
        val sec = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60

        val builder = StringBuilder()
        if (hours > 0) {
            builder.append("${hours}h : ")
        }

        if (hours > 0 || min > 0) {
            builder.append("${min}m : ")
        }

        if (sec >= 0) {
            builder.append("${sec}s")
        }

        binding.timeValue.text = builder.toString()
    }

    override fun onFinish() {

    }
}
