/*
 * Counts down from now to a target date using an Android CountDownTimer that ticks once a second.
 * An instance holds at most one timer, and each start cancels the previous one first. The
 * TimeInterface overload wraps the raw millisecond tick in a TickInterface that splits the
 * remaining time into days, hours, minutes and seconds. stop cancels the current timer.
 */
package sg.talbenia.dealers.ui.auction.v2

import android.os.CountDownTimer
import sg.talbenia.base.utils.LogUtil
import java.util.Date
import java.util.concurrent.TimeUnit

class CountDownToDate {

    var timer: CountDownTimer? = null

    interface TimeInterface {
        fun onTickUntilFinished(d: Long, h: Long, m: Long, s: Long)
    }

    fun start(futureDate: Date, timeInterface: TimeInterface) {
        start(futureDate, object : TickInterface {
            override fun onTick(millisUntilFinished: Long) {
                // Split the remaining time into days, hours, minutes and seconds
                val d: Long = TimeUnit.MILLISECONDS.toDays(millisUntilFinished)
                // Each unit subtracts the larger units already counted, e.g. 90061000 ms gives
                // d=1, h=25-24=1, m=1501-1440-60=1, s=90061-86400-3600-60=1.
                val h: Long = TimeUnit.MILLISECONDS.toHours(millisUntilFinished) - TimeUnit.DAYS.toHours(
                    d
                )
                val m: Long =
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.DAYS.toMinutes(
                        d
                    ) - TimeUnit.HOURS.toMinutes(h)
                val s: Long =
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.DAYS.toSeconds(
                        d
                    ) - TimeUnit.HOURS.toSeconds(h) - TimeUnit.MINUTES.toSeconds(
                        m
                    )

                timeInterface.onTickUntilFinished(d, h, m, s)
            }
        })
    }

    fun start(futureDate: Date, tickInterface: TickInterface) {
        // Cancelling first keeps only the newest countdown delivering ticks.
        if (timer != null) {
            timer?.cancel()
        }

        // A date already in the past gives a zero or negative duration.
        val millisInFuture: Long = futureDate.time - System.currentTimeMillis()

        // The 1000 ms interval makes onTick fire about once a second.
        timer = object : CountDownTimer(millisInFuture, 1000) {

            override fun onTick(millisUntilFinished: Long) {
                tickInterface.onTick(millisUntilFinished)
            }

            override fun onFinish() {
                LogUtil.d("finished")
            }

        }.start()
    }

    fun stop() {
        timer?.cancel()
    }

    interface TickInterface {
        fun onTick(millisUntilFinished: Long)
    }

}
