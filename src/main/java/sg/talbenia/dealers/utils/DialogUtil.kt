/*
 * Builds and shows dialogs on the spot: MaterialDialog alerts for an error message or for the
 * auction socket state and times, and MaterialDatePicker pickers for one date or a date range. The
 * pickers return the user's choice only through the DateCallback or DateRangeCallback passed in,
 * and only when the positive button is pressed, since no other listener is attached. Cancelling or
 * dismissing a picker calls nothing. The alerts need a Context, and the pickers need a
 * FragmentManager to host them as dialog fragments.
 */
package sg.talbenia.dealers.utils

import android.content.Context
import androidx.core.util.Pair
import androidx.fragment.app.FragmentManager
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import sg.talbenia.base.utils.LogUtil
import sg.talbenia.dealers.R
import sg.talbenia.dealers.network.v2.auction.AuctionSocketService

class DialogUtil {
    /**
     * Receives the day picked in showDateDialog as epoch milliseconds.
     */
    interface DateCallback {
        fun onDatesSelected(date: Long)
    }

    /**
     * Receives both ends of the range picked in showDateRangeDialog as epoch milliseconds, and
     * both are typed nullable.
     */
    interface DateRangeCallback {
        fun onDatesSelected(start: Long?, end: Long?)
    }

    companion object {
        fun showErrorDialog(context: Context, errorMessage: String?) {
            // A null or empty message falls back to the generic string resource, so the dialog
            // never shows blank content.
            val errorMsg = if (errorMessage.isNullOrEmpty())
                context.getString(R.string.something_wrong)
            else errorMessage
            MaterialDialog.Builder(context)
                .cancelable(true)
                .title(R.string.whoops)
                .content(errorMsg)
                .build().show()
        }

        fun showSocketStateAndAuctionTime(
            context: Context,
            startTime: String?,
            endTime: String?
        ) {
            val msgBuilder = StringBuilder()
            // The socket line is always present, and each time line is added only when its value
            // is given. For example, a connected socket, startTime "10:00" and a null endTime give
            // "Socket : Connect\nStartTime : 10:00".
            msgBuilder.append("Socket : ")
                .append(if (AuctionSocketService.instance.socketStatus) "Connect" else "Disconnect")
            if (null != startTime) {
                msgBuilder.append("\n")
                    .append("StartTime : ")
                    .append(startTime)
            }
            if (null != endTime) {
                msgBuilder.append("\n")
                    .append("EndTime : ")
                    .append(endTime)
            }
            MaterialDialog.Builder(context)
                .cancelable(true)
                .title("Notice!")
                .content(msgBuilder.toString())
                .build().show()
        }

        fun showDateDialog(
            supportFragmentManager: FragmentManager,
            limitToToday: Boolean,
            callback: DateCallback
        ) {
            // Without limitToToday no constraints are set, so every date stays selectable.
            val calendarBuilder =
                MaterialDatePicker.Builder.datePicker()
            calendarBuilder.setTheme(R.style.MaterialDialogTheme)
            // The constraint starts the calendar at the current time in millis. A forward validator
            // disables the days before today.
            if (limitToToday) {
                calendarBuilder.setCalendarConstraints(
                    CalendarConstraints.Builder()
                        .setStart(System.currentTimeMillis())
                        .setValidator(DateValidatorPointForward.now()).build()
                )
            }
            val datePicker =
                calendarBuilder
                    .build()
            // Runs only on confirm and passes the selection straight to the callback.
            datePicker.addOnPositiveButtonClickListener { startDate: Long ->
                LogUtil.d("showDateRangeDialog: $startDate")
                callback.onDatesSelected(startDate)
            }
            // The tag comes from the picker's own toString, so it differs from one picker instance
            // to the next.
            datePicker.show(supportFragmentManager, datePicker.toString())
        }

        fun showDateRangeDialog(
            supportFragmentManager: FragmentManager,
            callback: DateRangeCallback
        ) {
            val calendarBuilder =
                MaterialDatePicker.Builder.dateRangePicker()
            calendarBuilder.setTheme(R.style.MaterialDialogTheme)
            val datePicker =
                calendarBuilder
                    .build()
            // The range selection arrives as a Pair, and its first and second are handed over as
            // start and end.
            datePicker.addOnPositiveButtonClickListener { selection: Pair<Long, Long> ->
                callback.onDatesSelected(
                    selection.first,
                    selection.second
                )
            }
            datePicker.show(supportFragmentManager, datePicker.toString())
        }
    }
}
