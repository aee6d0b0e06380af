package sg.talbenia.dealers.utils

import android.content.Context
import java.util.Calendar

class CheckSocketStateAndTime {

    companion object {

        private var mLastTap: Long = 0
        private var mTapCount: Int = 0

        // Shows the socket state and auction time dialog once taps, each within 500 ms of the last, reach ten.
        fun onMultipleClicked(context: Context, startTime: String?
                              , endTime:String?) {
            val thisTap = Calendar.getInstance().timeInMillis

            // A tap over 500 ms after the last one clears the streak without counting itself, so
            // the following tap starts again at one.
            if (mLastTap != 0.toLong() && thisTap - mLastTap > 500) {
                mTapCount = 0
                mLastTap = 0
            } else {
                mTapCount++
                mLastTap = thisTap

                // The count is not reset after the dialog shows, so each further quick tap opens
                // it again.
                if (mTapCount >= 10) {
                    DialogUtil.showSocketStateAndAuctionTime(context, startTime
                            , endTime)
                }
            }
        }
    }
}
