package sg.talbenia.dealers.ui.auction.detailv2.th.dialog

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import sg.talbenia.dealers.R

/**
 * Day, hour, minute and second cards of the bidding sheet. The owner feeds it the remaining time
 * on each tick of the screen's countdown.
 */
open class BiddingCountDownView : LinearLayout {
    @JvmField
    var dayCard: CardView? = null
    @JvmField
    var hourCard: CardView? = null
    @JvmField
    var minutesCard: CardView? = null
    @JvmField
    var secondsCard: CardView? = null
    @JvmField
    var day: TextView? = null
    @JvmField
    var dayPoint: TextView? = null
    @JvmField
    var hour: TextView? = null
    @JvmField
    var minutes: TextView? = null
    @JvmField
    var seconds: TextView? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Called by the generated partner once the cards are bound; nothing to prepare, the owner
     * feeds the time.
     */
    fun init() {
    }

    /**
     * Under 41 seconds left the hour, minute and second cards turn red. The day card shows only
     * while days remain.
     */
    fun startCommonTime(d: Long, h: Long, m: Long, s: Long) {
        val color = if (d <= 0 && h <= 0 && m <= 0 && s < 41) R.color.bidding_countdown_red else R.color.bidding_countdown_black
        hourCard?.setCardBackgroundColor(ContextCompat.getColor(context, color))
        minutesCard?.setCardBackgroundColor(ContextCompat.getColor(context, color))
        secondsCard?.setCardBackgroundColor(ContextCompat.getColor(context, color))
        if (d > 0) {
            dayCard?.visibility = VISIBLE
            dayPoint?.visibility = VISIBLE
            day?.text = twoDigits(d)
        } else {
            dayCard?.visibility = GONE
            dayPoint?.visibility = GONE
        }
        hour?.text = twoDigits(h)
        minutes?.text = twoDigits(m)
        seconds?.text = twoDigits(s)
    }

    /**
     * Shows 00:00:00 on grey cards. The day card is left as it was.
     */
    fun finishTime() {
        hour?.text = "00"
        minutes?.text = "00"
        seconds?.text = "00"
        hourCard?.setCardBackgroundColor(ContextCompat.getColor(context, R.color.bidding_countdown_grey))
        minutesCard?.setCardBackgroundColor(ContextCompat.getColor(context, R.color.bidding_countdown_grey))
        secondsCard?.setCardBackgroundColor(ContextCompat.getColor(context, R.color.bidding_countdown_grey))
    }

    private fun twoDigits(value: Long): String = if (value > 9) value.toString() else "0" + maxOf(value, 0L)
}
