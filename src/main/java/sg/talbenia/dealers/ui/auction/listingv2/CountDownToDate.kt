/*
 * Runs a one-second Android countdown to a given date. The remaining time is measured against the
 * server time from DateUtil, or against the device clock when DateUtil returns none. Callers pass
 * either a raw-millisecond TickInterface or a TimeInterface. The TimeInterface overload wraps its
 * listener in a TickInterface that splits each remainder into days, hours, minutes and seconds.
 * Only one timer is held: each start cancels the previous timer, and stop cancels the current one.
 */
package sg.talbenia.dealers.ui.auction.listingv2

import android.os.CountDownTimer
import sg.talbenia.base.utils.DateUtil
import java.util.Date
import java.util.concurrent.TimeUnit

class CountDownToDate {
    var timer: CountDownTimer? = null

    fun start(futureDate: Date, timeInterface: TimeInterface) {
        start(futureDate, object : TickInterface {
            override fun onTick(millisUntilFinished: Long) {
                // Each unit subtracts the larger units already taken out. For example, 90,061,000
                // ms gives 1 day, then 25 − 24 = 1 hour, then 1501 − 1500 = 1 minute, then 90061 −
                // 90000 = 1 second.
                val days: Long = TimeUnit.MILLISECONDS.toDays(millisUntilFinished)
                val hours: Long = (TimeUnit.MILLISECONDS.toHours(millisUntilFinished) - (TimeUnit.DAYS.toHours(days)))
                val minutes: Long = (TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - (TimeUnit.DAYS.toMinutes(days) + (TimeUnit.HOURS.toMinutes(hours))))
                val seconds: Long = (TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.DAYS.toSeconds(days) - TimeUnit.HOURS.toSeconds(hours) - TimeUnit.MINUTES.toSeconds(minutes))
                timeInterface.onTickUntilFinished(days, hours, minutes, seconds)
            }

            override fun onFinish() {
                timeInterface.onTickFinish()
            }
        })
    }

    fun start(futureDate: Date, tickInterface: TickInterface) {
        timer?.cancel()
        val currentTime = DateUtil.getServerNowTime()?.time ?: System.currentTimeMillis()
        // A date already past gives zero or a negative length.
        val millisInFuture = futureDate.time - currentTime

        timer = object : CountDownTimer(millisInFuture, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                tickInterface.onTick(millisUntilFinished)
            }

            override fun onFinish() {
                tickInterface.onFinish()
            }
        }
        timer!!.start()
    }

    fun stop() {
        timer?.cancel()
    }

    interface TickInterface {
        fun onTick(millisUntilFinished: Long)
        fun onFinish()
    }


    interface TimeInterface {
        fun onTickUntilFinished(d: Long, h: Long, m: Long, s: Long)
        fun onTickFinish()
    }

}
