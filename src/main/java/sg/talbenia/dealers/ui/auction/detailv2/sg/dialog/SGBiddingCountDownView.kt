/*
 * Turns a remaining time in milliseconds into day, hour, minute and second text on card views, and
 * reports countdown states through local broadcasts. Callers call startTimer on each tick and
 * finishTime at the end. init must run first so that broadcast actions carry the host context's
 * class name. Cards are red at 41 seconds or less, black above that, and grey once finished.
 */
package sg.talbenia.dealers.ui.auction.detailv2.sg.dialog

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import butterknife.BindView

import sg.talbenia.dealers.R

open class SGBiddingCountDownView : LinearLayout {
    /**
     * Class name of the hosting context. init sets it, and every broadcast action uses it as a
     * prefix so that each host listens on its own action.
     */
    private var contextClass: String? = null

    @JvmField
    @BindView(R.id.CvDay)
    var dayCard: CardView? = null

    @JvmField
    @BindView(R.id.CvHour)
    var hourCard: CardView? = null

    @JvmField
    @BindView(R.id.CvMinutes)
    var minutesCard: CardView? = null

    @JvmField
    @BindView(R.id.CvSecond)
    var secondsCard: CardView? = null

    @JvmField
    @BindView(R.id.tvDay)
    var day: TextView? = null

    @JvmField
    @BindView(R.id.tvDayPoint)
    var dayPoint: TextView? = null

    @JvmField
    @BindView(R.id.tvHour)
    var hour: TextView? = null

    @JvmField
    @BindView(R.id.tvMinutes)
    var minutes: TextView? = null

    @JvmField
    @BindView(R.id.tvSeconds)
    var seconds: TextView? = null

    constructor(context: Context): super(context)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun init() {
        contextClass = context.javaClass.name
    }

    //倒数时间设定
    fun startTimer(time: Long) {
        biddingStatus("hide_bidding_has_close")
        // Example: 90061000 ms gives 90061 s, 1501 min and 25 h, so day 1, hour 1, min 1 and sec
        // 1. The integer divisions truncate, so leftover milliseconds are dropped.
        val allSecond = time / 1000
        val allMinutes = allSecond / 60
        val allHour = allMinutes / 60
        val day = allHour / 24
        val hour = allHour % 24
        val min = allMinutes % 60
        val sec = allSecond % 60

        // The day card keeps its colour; only the hour, minute and second cards switch.
        if (time <= 41000L) {
            hourCard?.setCardBackgroundColor(ContextCompat.getColor(context,R.color.bidding_countdown_red))
            minutesCard?.setCardBackgroundColor(ContextCompat.getColor(context,R.color.bidding_countdown_red))
            secondsCard?.setCardBackgroundColor(ContextCompat.getColor(context,R.color.bidding_countdown_red))
        }
        else {
            hourCard?.setCardBackgroundColor(ContextCompat.getColor(context,R.color.bidding_countdown_black))
            minutesCard?.setCardBackgroundColor(ContextCompat.getColor(context,R.color.bidding_countdown_black))
            secondsCard?.setCardBackgroundColor(ContextCompat.getColor(context,R.color.bidding_countdown_black))
        }

        // Announce the snap bid reveal during the one-second window just past two minutes
        if(time in 120001L..121000L) {
            biddingStatus("revealing_snap_bid")
        }
        // This status is sent again on every tick at or below two minutes. The two ranges never
        // overlap, so one tick sends at most one snap-bid status.
        if (time <= 120000L) {
            biddingStatus("hide_revealing_snap_bid")
        }

        timerShow(day, hour, min, sec)
    }

    /**
     * Writes zeros and grey backgrounds for hours, minutes and seconds only; the day text and card
     * stay as the last tick left them.
     */
    fun finishTime() {
        hour?.text = "00"
        hourCard?.setCardBackgroundColor(ContextCompat.getColor(context,R.color.bidding_countdown_grey))
        minutes?.text = "00"
        minutesCard?.setCardBackgroundColor(ContextCompat.getColor(context,R.color.bidding_countdown_grey))
        seconds?.text = "00"
        secondsCard?.setCardBackgroundColor(ContextCompat.getColor(context,R.color.bidding_countdown_grey))
        biddingStatus("bidding_has_close")
    }

    /**
     * Pads single digits with a leading zero, so 5 shows as 05 and 0 as 00. The day card and its
     * separator are hidden when no full day remains.
     */
    private fun timerShow(day: Long, hour: Long, min: Long, sec: Long) {
        if (day > 0) {
            dayCard?.visibility = VISIBLE
            dayPoint?.visibility = VISIBLE
            this.day?.text = if (day > 9) day.toString() else "0$day"
        } else {
            dayCard?.visibility = GONE
            dayPoint?.visibility = GONE
        }
        this.hour?.text = if (hour > 9) hour.toString() else if (hour > 0) "0$hour" else "00"
        minutes?.text = if (min > 9) min.toString() else if (min > 0) "0$min" else "00"
        this.seconds?.text = if (sec > 9) sec.toString() else if (sec > 0) "0$sec" else "00"
    }

    /**
     * The action is the context class name followed by bidding_countdown, and the status string
     * goes in the extra of the same key.
     */
    fun biddingStatus(countdownStatus:String){
        val intentCountDonwBlock = Intent("$contextClass"+"bidding_countdown")
        intentCountDonwBlock.putExtra("bidding_countdown", countdownStatus)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intentCountDonwBlock)
    }
}
