/*
 * Converts between server date strings, epoch-second timestamps and display text, and reads the
 * stored server clock for countdowns. Most patterns live in private SimpleDateFormat fields that a
 * getter fills on first use and then hands back on each later call; a few helpers build a fresh
 * formatter every time instead. Parsing helpers catch their own failures and return null, and the
 * display wrappers built on them turn that null into " - ". Server-time helpers read
 * DefaultConfig.serverTime as UTC and fall back to the device clock where the caller allows it.
 */
package sg.talbenia.base.utils

import android.os.Build
import android.text.format.DateUtils
import androidx.annotation.RequiresApi
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import sg.talbenia.base.store.DefaultConfig

object DateUtil {
    /**
     * Lazily built formatters; each field is assigned only inside its own getter below, and the
     * device default time zone applies to all of them.
     */
    private var serverTimeDate: SimpleDateFormat? = null
    private var selfserveRawDate: SimpleDateFormat? = null
    private var selfserveHourMinutes: SimpleDateFormat? = null
    private var simpleDate: SimpleDateFormat? = null
    private var profileDate: SimpleDateFormat? = null
    private var monthYearDate: SimpleDateFormat? = null
    private var taxYearDate: SimpleDateFormat? = null
    private var algoliaDate: SimpleDateFormat? = null

    @JvmStatic
    fun getSelfServeRawDateFormat(): SimpleDateFormat? {
        if (selfserveRawDate == null) {
            selfserveRawDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        }
        return selfserveRawDate
    }

    /**
     * Locale.US keeps the digits and separators fixed to ASCII whatever the device locale is, so
     * server strings parse the same everywhere.
     */
    @JvmStatic
    val serverTimeFormat: SimpleDateFormat?
        get() {
            if (serverTimeDate == null) {
                serverTimeDate =
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS", Locale.US)
            }
            return serverTimeDate
        }

    @JvmStatic
    fun getSelfServeHourMinutesDateFormat(): SimpleDateFormat? {
        if (selfserveHourMinutes == null) {
            selfserveHourMinutes = SimpleDateFormat("HH:mm", Locale.getDefault())
        }
        return selfserveHourMinutes
    }

    @JvmStatic
    fun getSimpleDateFormat(): SimpleDateFormat? {
        if (simpleDate == null) {
            simpleDate = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
        }
        return simpleDate
    }

    /**
     * Cached in the profileDate field, which no other getter touches.
     */
    @JvmStatic
    val auctionEndDateFormat: SimpleDateFormat?
        get() {
            if (profileDate == null) {
                profileDate = SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault())
            }
            return profileDate
        }

    @JvmStatic
    fun getMonthYearFormat(): SimpleDateFormat? {
        if (monthYearDate == null) {
            monthYearDate = SimpleDateFormat("MMM yyyy", Locale.getDefault())
        }
        return monthYearDate
    }
    /**
     * Same pattern as getSimpleDateFormat, but kept in its own cached instance.
     */
    @JvmStatic
    val taxYearFormat: SimpleDateFormat?
        get() {
            if (taxYearDate == null) {
                taxYearDate = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
            }
            return taxYearDate
        }

    @JvmStatic
    fun getAlgoliaDateFormat(): SimpleDateFormat? {
        if (algoliaDate == null) {
            algoliaDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        }
        return algoliaDate
    }

    /**
     * Built anew on each access rather than cached; "HH:mma" puts a 24-hour time directly before
     * the AM/PM marker.
     */
    @JvmStatic
    val inspectionStartTimeFormat: SimpleDateFormat
        get() = SimpleDateFormat("HH:mma, dd MMM yyyy", Locale.getDefault())

    /**
     * Reads the timestamp as epoch seconds and turns it into a lowercased relative phrase at
     * minute resolution, measured from the device clock. A non-numeric input makes date null, so
     * the !! throws; that is caught and the input comes back unchanged.
     */
    @JvmStatic
    fun getTimeRelativeToNowTimeStamp(timestamp: String): String {
        try {
            val date = getDateFromTimeStamp(timestamp)
            return DateUtils.getRelativeTimeSpanString(
                date!!.time, Calendar.getInstance().timeInMillis, DateUtils.MINUTE_IN_MILLIS
            ).toString().lowercase(Locale.getDefault())
        } catch (e: Exception) {
        }
        return timestamp
    }

    /**
     * Epoch seconds to Date, e.g. "90" becomes 90000 ms after the epoch. Text that toLong can't
     * read gives null.
     */
    @JvmStatic
    fun getDateFromTimeStamp(timestamp: String): Date? {
        try {
            return Date(TimeUnit.SECONDS.toMillis(timestamp.toLong()))
        } catch (e: Exception) {
        }
        return null
    }

    /**
     * Milliseconds from now until the given epoch-second time, negative once it has passed. A
     * blank input returns 0, and so does an unparseable one, because setting the Calendar's time
     * to a null date throws and that exception is caught.
     */
    @JvmStatic
    fun getCountdownTimeStart(timeStart: String): Long {
        try {
            if (!timeStart.isBlank()) {
                val futureCalendar = Calendar.getInstance()
                futureCalendar.time = getDateFromTimeStamp(timeStart)
                return futureCalendar.timeInMillis - Calendar.getInstance().timeInMillis
            }
        } catch (e: Exception) {
        }
        return 0
    }

    /**
     * Parses with the shared microsecond-pattern formatter in the device zone; a null or malformed
     * input is logged and gives null.
     */
    @JvmStatic
    fun getDateToTime(time: String?): Date? {
        var result: Date? = null
        try {
            result = serverTimeFormat?.parse(time)
        } catch (e: Exception) {
            LogUtil.d("Date", "parse error: ${e.message}")
        }

        return result
    }

    /**
     * Parses a plain "yyyy-MM-dd" date at midnight in the device zone, or returns null after
     * logging.
     */
    @JvmStatic
    fun ymdToDate(time: String?): Date? {
        var result: Date? = null
        try {
            result = getAlgoliaDateFormat()?.parse(time)
        } catch (e: Exception) {
            LogUtil.d("Date", "parse error: ${e.message}")
        }

        return result
    }

    // Days until the next Monday
    @JvmStatic
    fun distanceMondayDays(): Int {
        val calendar = Calendar.getInstance()
        // Calendar numbers Sunday as 1 through Saturday as 7, so 9 minus the day gives the
        // distance: Monday (2) gives 7, Tuesday (3) gives 6, Saturday (7) gives 2, and Sunday is
        // handled separately as 1.
        return if (calendar[Calendar.DAY_OF_WEEK] != Calendar.SUNDAY) 9 - calendar[Calendar.DAY_OF_WEEK] else 1
    }

    /**
     * Today's date as "yyyy-MM-dd" in the device zone.
     */
    @JvmStatic
    fun getCurrentTime(): String? {
        var currentTime: String? = null
        try {
            currentTime = getAlgoliaDateFormat()?.format(Date(System.currentTimeMillis())).toString()
            return currentTime
        } catch (e: Exception) {
        }
        return currentTime
    }

    /**
     * Server timestamp to "dd MMM yyyy"; the Long from it.time is accepted because format takes
     * any Number as epoch milliseconds.
     */
    @JvmStatic
    fun getTaxYearFormat(time: String?): String? {
        getDateToTime(time)?.let {
            return taxYearFormat?.format(it.time)
        } ?: return " - "
    }

    /**
     * Same output as getTaxYearFormat, but the input is a plain "yyyy-MM-dd" date.
     */
    @JvmStatic
    fun convertDateToDDMMMYYYY(time: String?): String? {
        ymdToDate(time)?.let {
            return taxYearFormat?.format(it.time)
        } ?: return " - "
    }

    /**
     * Uses the full month name ("MMMM") with a formatter built per call.
     */
    @JvmStatic
    fun convertDateToMMMYYYY(time: String?): String? {
        ymdToDate(time)?.let {
            val fullMonthYearFormat = SimpleDateFormat("MMMM yyyy", Locale.getDefault())
            return fullMonthYearFormat.format(it.time)
        } ?: return " - "
    }

    @JvmStatic
    fun getInspectionStartDateFormat(time: String?): String? {
        getDateToTime(time)?.let {
            return inspectionStartTimeFormat.format(it.time)
        } ?: return " - "
    }

    /**
     * Fresh formatter for any pattern in the device locale and zone; callers own it.
     */
    @JvmStatic
    fun commonTimeFormat(commonFormat: String): SimpleDateFormat {
        return SimpleDateFormat(commonFormat, Locale.getDefault())
    }

    /**
     * Current server time from DefaultConfig, parsed as UTC with the fraction trimmed; null when
     * nothing is stored or it fails to parse.
     */
    @JvmStatic
    fun getServerNowTime(): Date? {
        val serverTime = DefaultConfig.serverTime
        var date: Date? = null
        if (serverTime != null) {
            try {
                date = convertUTCToLocalDate(
                    DateFormatType.yyyyMMdd_T_HHmmss_SSSSSS, serverTime
                )
                return date
            } catch (e: Exception) {

            }
        }
        return date
    }

    /**
     * Property form with an explicit JVM name so Java sees serverNowTime() next to
     * getServerNowTime().
     */
    val serverNowTime: Date?
        @JvmName("serverNowTime") get() = getServerNowTime()

    /**
     * Reads the stored server time in the device zone, writes it out as GMT+8 wall-clock text,
     * logs that text and parses it back with the formatter now set to GMT+8. A stored value that
     * doesn't match the pattern throws ParseException to the caller.
     */
    @JvmStatic
    @Throws(ParseException::class)
    fun getServerUTCTime(): Date? {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS")
        val date = simpleDateFormat.parse(DefaultConfig.serverTime)
        simpleDateFormat.timeZone = TimeZone.getTimeZone("GMT+8")
        val strYYYY = simpleDateFormat.format(date)
        LogUtil.e("test====>server time $strYYYY")
        return simpleDateFormat.parse(strYYYY)

    }

    /**
     * New formatter per call with its zone forced to UTC, so parsed text is read as UTC and
     * formatted output is UTC wall-clock time.
     */
    @JvmStatic
    fun getUTCDateFormat(dateFormatType: DateFormatType): SimpleDateFormat {
        val sdf = SimpleDateFormat(dateFormatType.timeFormat, Locale.getDefault())
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        return sdf
    }

    @JvmStatic
    fun getLocalDateFormat(dateFormatType: DateFormatType): SimpleDateFormat {
        return SimpleDateFormat(dateFormatType.timeFormat, Locale.getDefault())
    }


    /**
     * The text is read as UTC; the Date returned is an instant, and it shows local time only once
     * it is formatted with a default-zone formatter. Any failure, a null input included, gives
     * null.
     */
    @JvmStatic
    fun convertUTCToLocalDate(dateFormatType: DateFormatType, utcDate: String?): Date? {
        return try {
            val sdf = getUTCDateFormat(dateFormatType)
            // Six fraction digits are microseconds; only the first three, the milliseconds, are read.
            val date = sdf.parse(
                if (dateFormatType == DateFormatType.yyyyMMdd_T_HHmmss_SSSSSS) utcDate?.let(DateTimeUtils::toMillisPrecision) else utcDate
            )
            date
        } catch (ex: Exception) {
            null
        }
    }

    /**
     * True when the end lies less than 41000 ms after server time, and that includes ends already
     * past. For example, an end 30 s ahead gives 30000 < 41000, so true, while an end 45 s ahead
     * gives false. A null end is false, and device time stands in when server time is unavailable.
     */
    @JvmStatic
    fun withinFortySeconds(extendedTimeEndDate: Date?): Boolean {
        val serverTime = getServerNowTime()?.time ?: System.currentTimeMillis()
        return if (extendedTimeEndDate != null) {
            (extendedTimeEndDate.time - serverTime < 40000 + 1000)
        } else false

    }

    /**
     * Always in English, whatever the device locale.
     */
    fun getMonthName(date: LocalDate, textStyle: TextStyle): String {
        return date.month.getDisplayName(textStyle, Locale.ENGLISH)
    }

    /**
     * java.time.LocalDate needs API 26, hence the annotation; the date is taken in the device
     * zone.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun getCurrentMonthName(textStyle: TextStyle = TextStyle.FULL): String {
        val currentDate = LocalDate.now()
        return getMonthName(currentDate, textStyle)
    }

    /**
     * Patterns for getUTCDateFormat and getLocalDateFormat; convertUTCToLocalDate trims the
     * fraction only for the SSSSSS entry.
     */
    enum class DateFormatType(val timeFormat: String) {
        yyyyMMdd("yyyy-MM-dd"),
        yyyyMMdd_HHmmss("yyyy-MM-dd HH:mm:ss"),
        yyyyMMdd_T_HHmmss_SSSSSS("yyyy-MM-dd'T'HH:mm:ss.SSSSSS"),
        HHmma_ddMMMyyyy("HH:mm a, dd MMM yyyy"),
        ddMMMyyyy("dd MMM yyyy"),
        MMMyyyy("MMM yyyy");
    }
}
