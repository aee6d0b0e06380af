/*
 * A CountDownTimer that ticks every second toward an end date. Its length is fixed when it is
 * constructed, from server time, or from device time when DateUtil returns none. Each constructor
 * stores exactly one listener, held weakly, so the timer does not keep that listener alive, and a
 * collected listener just stops receiving callbacks. The caller still has to call start().
 */
package sg.talbenia.dealers.ui.auction.listingv2

import android.os.CountDownTimer
import sg.talbenia.dealers.utils.DateUtil
import java.lang.ref.WeakReference
import java.util.Date
import java.util.concurrent.TimeUnit

class CustomCountDownTimer : CountDownTimer {
    private var timeInterface: WeakReference<TimeInterface>? = null
    private var tickInterface: WeakReference<TickInterface>? = null

    constructor(endDate: Date, timeInterface: TimeInterface) : super(getMillisInFuture(endDate), 1000) {
        this.timeInterface = WeakReference<TimeInterface>(timeInterface)
    }

    constructor(endDate: Date, tickInterface: TickInterface) : super(getMillisInFuture(endDate), 1000) {
        this.tickInterface = WeakReference<TickInterface>(tickInterface)
    }

    override fun onTick(millisUntilFinished: Long) {
        val days: Long = TimeUnit.MILLISECONDS.toDays(millisUntilFinished)
        // The remainders give the same split as the subtraction in CountDownToDate: 90,061,000 ms
        // gives 1 day, 25 % 24 = 1 hour, 1501 % 60 = 1 minute and 90061 % 60 = 1 second.
        val hours: Long = TimeUnit.MILLISECONDS.toHours(millisUntilFinished) % 24
        val minutes: Long = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60
        val seconds: Long = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60
        timeInterface?.get()?.onTickUntilFinished(days, hours, minutes, seconds)
        tickInterface?.get()?.onTick(millisUntilFinished)
    }

    override fun onFinish() {
        timeInterface?.get()?.onTickFinish()
        tickInterface?.get()?.onFinish()
    }

    fun cancelCountDownTimer() {
        // Only the time listener is dropped before cancelling; the tick listener reference stays
        // set.
        timeInterface = null
        cancel()
    }

    interface TimeInterface {
        fun onTickUntilFinished(d: Long, h: Long, m: Long, s: Long)
        fun onTickFinish()
    }

    interface TickInterface {
        fun onTick(millisUntilFinished: Long)
        fun onFinish()
    }

    companion object {
        private fun getMillisInFuture(endDate: Date): Long {
            val currentTime = DateUtil.getServerNowTime()?.time ?: System.currentTimeMillis()
            return endDate.time - currentTime
        }
    }
}
