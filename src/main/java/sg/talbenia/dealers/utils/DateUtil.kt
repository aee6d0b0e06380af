/*
 * Converts between dates, epoch-second strings and display text for auction countdowns and date
 * labels. Each SimpleDateFormat getter builds its formatter on first use and caches it in a
 * matching private field, so later callers share one instance and its time zone. The countdown
 * methods read epoch-second strings through getDateFromTimeStamp and subtract the current time in
 * milliseconds. The text methods then split the remaining seconds into days, hours, minutes and
 * seconds for the countdown_format resource. Server timestamps with six fraction digits go through
 * serverFormat, which trims them before parsing.
 */
package sg.talbenia.dealers.utils

import android.content.Context
import android.text.TextUtils
import android.text.format.DateUtils
import sg.talbenia.base.store.DefaultConfig
import sg.talbenia.base.utils.DateTimeUtils
import sg.talbenia.base.utils.LogUtil
import sg.talbenia.dealers.R
import sg.talbenia.dealers.models.objects.BaseThAuction
import sg.talbenia.dealers.network.v2.auction.LiveAuctionData
import okhttp3.internal.UTC
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

object DateUtil {

    /**
     * Every field stays null until its getter first runs; after that the getter returns the same
     * instance.
     */
    private var promotionDate: SimpleDateFormat? = null
    private var ltaDate: SimpleDateFormat? = null
    private var selfserveRawDate: SimpleDateFormat? = null
    private var serverTimeDate: SimpleDateFormat? = null
    private var serverUTCDate: SimpleDateFormat? = null
    /**
     * The leads getter overwrites this on every call instead of reusing it, so it only ever holds
     * the most recent instance.
     */
    private var serverUTCDateLead: SimpleDateFormat? = null
    private var selfserveHourMinutes: SimpleDateFormat? = null
    private var selfserveDisplayDate: SimpleDateFormat? = null
    private var blogDate: SimpleDateFormat? = null
    private var simpleDate: SimpleDateFormat? = null
    private var profileDate: SimpleDateFormat? = null
    private var auctionEndDate: SimpleDateFormat? = null
    private var monthYearDate: SimpleDateFormat? = null
    private var taxYearDate: SimpleDateFormat? = null
    private var transactionDate: SimpleDateFormat? = null
    private var algoliaDate: SimpleDateFormat? = null
    private var summaryDate: SimpleDateFormat? = null
    private var amPmDate: SimpleDateFormat? = null

    /** A formatter of [pattern] whose parse reads a six-digit fraction to the millisecond. */
    private fun serverFormat(pattern: String): SimpleDateFormat =
        object : SimpleDateFormat(pattern, Locale.getDefault()) {
            // DateFormat.parse(String) calls this two-argument overload, so both parse entry
            // points see the trimmed text.
            override fun parse(text: String, pos: ParsePosition): Date? =
                super.parse(DateTimeUtils.toMillisPrecision(text), pos)
        }

    @JvmStatic
    val promotionDateFormat: SimpleDateFormat
        get() {
            if (promotionDate == null) {
                promotionDate = SimpleDateFormat("dd MMM", Locale.getDefault())
            }
            return promotionDate!!
        }

    @JvmStatic
    val LTADateFormat: SimpleDateFormat
        get() {
            if (ltaDate == null) {
                ltaDate = SimpleDateFormat("ddMMyyyy", Locale.getDefault())
            }
            return ltaDate!!
        }

    @JvmStatic
    val selfServeRawDateFormat: SimpleDateFormat
        get() {
            if (selfserveRawDate == null) {
                selfserveRawDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            }
            return selfserveRawDate!!
        }

    @JvmStatic
    val serverTimeFormat: SimpleDateFormat?
        get() {
            if (serverTimeDate == null) {
                // The X suffix accepts an ISO offset such as Z or +08, so the parsed instant does
                // not depend on the device zone.
                serverTimeDate = serverFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSX")
            }
            return serverTimeDate
        }

    @JvmStatic
    val serverUTCOffsetFormat: SimpleDateFormat
        get() {
            if (serverUTCDate == null) {
                serverUTCDate = serverFormat("yyyy-MM-dd HH:mm:ss.SSSSSSX")
                // The zone is set only when the instance is created, so it applies to formatting
                // as well as parsing for every later caller.
                serverUTCDate!!.timeZone = UTC
            }
            return serverUTCDate!!
        }

    @JvmStatic
    val selfServeHourMinutesDateFormat: SimpleDateFormat
        get() {
            if (selfserveHourMinutes == null) {
                selfserveHourMinutes = SimpleDateFormat("HH:mm", Locale.getDefault())
            }
            return selfserveHourMinutes!!
        }

    @JvmStatic
    val selfServeDisplayDateFormat: SimpleDateFormat
        get() {
            if (selfserveDisplayDate == null) {
                selfserveDisplayDate = SimpleDateFormat("dd MMM yyyy, HH:mm", Locale.getDefault())
            }
            return selfserveDisplayDate!!
        }

    val meetUpDateFormat: SimpleDateFormat
        get() {
            // This getter uses the same cached field as selfServeDisplayDateFormat, so both return
            // the same instance.
            if (selfserveDisplayDate == null) {
                selfserveDisplayDate = SimpleDateFormat("dd MMM yyyy, HH:mm", Locale.getDefault())
            }
            return selfserveDisplayDate!!
        }


    @JvmStatic
    val biddingTimeFormat: SimpleDateFormat
        get() = SimpleDateFormat("dd MMM yyyy , HH:mm", Locale.getDefault())

    @JvmStatic
    val shareLinkDateFormat: SimpleDateFormat
        get() {
            if (blogDate == null) {
                blogDate = SimpleDateFormat("MM/yyyy", Locale.getDefault())
            }
            return blogDate!!
        }

    @JvmStatic
    val simpleDateFormat: SimpleDateFormat
        get() {
            if (simpleDate == null) {
                simpleDate = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
            }
            return simpleDate!!
        }

    @JvmStatic
    val profileDateFormat: SimpleDateFormat
        get() {
            if (profileDate == null) {
                profileDate = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
            }
            return profileDate!!
        }

    @JvmStatic
    val auctionEndDateFormat: SimpleDateFormat
        get() {
            if (auctionEndDate == null) {
                auctionEndDate = SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault())
            }
            return auctionEndDate!!
        }

    @JvmStatic
    val monthYearFormat: SimpleDateFormat
        get() {
            if (monthYearDate == null) {
                monthYearDate = SimpleDateFormat("MMM yyyy", Locale.getDefault())
            }
            return monthYearDate!!
        }

    @JvmStatic
    val taxYearFormat: SimpleDateFormat?
        get() {
            if (taxYearDate == null) {
                taxYearDate = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
            }
            return taxYearDate
        }

    @JvmStatic
    val serverUTCOffsetFormatForLeads: SimpleDateFormat
        get() {
            // A new Singapore-zone formatter replaces the field on each access, so callers never
            // receive an instance whose zone was changed elsewhere.
            serverUTCDateLead = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            serverUTCDateLead!!.timeZone = TimeZone.getTimeZone("Asia/Singapore")
            return serverUTCDateLead!!
        }

    val transactionDateFormat: SimpleDateFormat?
        get() {
            if (transactionDate == null) {
                transactionDate = SimpleDateFormat("EEE, dd MMM", Locale.getDefault())
            }
            return transactionDate
        }

    @JvmStatic
    val algoliaDateFormat: SimpleDateFormat?
        get() {
            if (algoliaDate == null) {
                algoliaDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            }
            return algoliaDate
        }

    @JvmStatic
    val summaryDateFormat: SimpleDateFormat?
        get() {
            if (summaryDate == null) {
                summaryDate = SimpleDateFormat("EEEE, dd MMM yyyy ", Locale.getDefault())
            }
            return summaryDate
        }

    @JvmStatic
    val amPmTimeFormat: SimpleDateFormat
        get() {
            if (amPmDate == null) {
                amPmDate = SimpleDateFormat("HH:mm a", Locale.getDefault())
            }
            return amPmDate!!
        }

    /**
     * Maps the date's day of week in the default Calendar to a localized weekday resource; the
     * else branch returns an empty string.
     */
    fun getDayWord(context: Context, date: Date): String {
        val calNow = Calendar.getInstance()
        calNow.time = date
        return when (calNow.get(Calendar.DAY_OF_WEEK)) {
            Calendar.MONDAY -> context.getString(R.string.weekday_mon)
            Calendar.TUESDAY -> context.getString(R.string.weekday_tue)
            Calendar.WEDNESDAY -> context.getString(R.string.weekday_wed)
            Calendar.THURSDAY -> context.getString(R.string.weekday_thu)
            Calendar.FRIDAY -> context.getString(R.string.weekday_fri)
            Calendar.SATURDAY -> context.getString(R.string.weekday_sat)
            Calendar.SUNDAY -> context.getString(R.string.weekday_sun)
            else -> {
                ""
            }
        }
    }

    @JvmStatic
    fun getTimeRelativeToNowTimeStamp(timestamp: String): String {

        // A non-numeric timestamp makes getDateFromTimeStamp return null, so the !! throws and the
        // catch returns the input unchanged.
        return try {
            val time = getDateFromTimeStamp(timestamp)!!.time
            val now = Calendar.getInstance().timeInMillis
            // Rounds to whole minutes, so a gap under one minute is reported in minutes rather
            // than seconds, and the result is lowercased for inline display.
            val text = DateUtils.getRelativeTimeSpanString(time, now, DateUtils.MINUTE_IN_MILLIS)
                .toString()
            text.lowercase(Locale.getDefault())
        } catch (e: Exception) {
            timestamp
        }
    }

    @JvmStatic
    fun getDateFromTimeStamp(timestamp: String): Date? {
        return try {
            // The string holds epoch seconds, not milliseconds; for example, "90" becomes
            // Date(90000). Any value toLong cannot parse yields null.
            val timeStampInMillisecond = timestamp.toLong()
            val date = Date(TimeUnit.SECONDS.toMillis(timeStampInMillisecond))
            date
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    fun getDateFromTimeStampOther(timestamp: String): Date? {
        try {
            // Differs from getDateFromTimeStamp in that it expects the ISO server pattern rather
            // than epoch seconds, and returns null on parse failure.
            return serverTimeFormat?.parse(timestamp)
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * Returns the milliseconds from now until the start. The result is negative once the start has
     * passed, and 0 for blank input.
     */
    @JvmStatic
    fun getCountdownTimeStart(timeStart: String): Long {
        try {
            if (timeStart.isNotBlank()) {
                val cal = Calendar.getInstance()
                // A non-numeric value gives a null date, which Calendar rejects by throwing, and
                // the catch turns that into 0.
                cal.time = getDateFromTimeStamp(timeStart)
                val currentDateTime = Calendar.getInstance()
                return cal.timeInMillis - currentDateTime.timeInMillis
            }

            return 0

        } catch (e: Exception) {
            return 0
        }

    }

    @JvmStatic
    fun getCountdownTimeEnd(
        timeStart: String?,
        timeEnd: String?,
        timeExtended: String?,
        duration: Int?
    ): Long {
        try {

            // Both start and end must be non-empty, otherwise the result is 0 before any parsing
            // is done.
            if (TextUtils.isEmpty(timeStart) || TextUtils.isEmpty(timeEnd)) {
                return 0
            } else {
                val cal = Calendar.getInstance()
                if (!TextUtils.isEmpty(timeEnd)) {
                    val timeStampEndLong = timeEnd?.toLong()
                    if (timeExtended != null) {
                        // timeExtended is in milliseconds, the timestamps are in seconds
                        val timeStampExtendLong = timeExtended.toLong() / 1000
                        // Example: timeEnd "1000" and timeExtended "30000" give 1000 + 30 = 1030
                        // epoch seconds, which is 1030000 ms.
                        cal.time = getDateFromTimeStamp(
                            (timeStampEndLong?.plus(timeStampExtendLong)).toString()
                        )
                    } else {
                        cal.time = getDateFromTimeStamp(timeEnd!!)
                    }
                } else {
                    cal.time = getDateFromTimeStamp(timeStart!!)
                    cal.add(Calendar.MINUTE, duration!!)
                }
                // The result is clamped at 0 once the end time has passed, so callers never see a
                // negative remainder from this method.
                if (cal > Calendar.getInstance()) {
                    return cal.timeInMillis - Calendar.getInstance().timeInMillis
                }
                return 0
            }
        } catch (e: Exception) {
            return 0
        }
    }

    @JvmStatic
    fun getTimeStartingWithIcon(context: Context, timeStart: String): String? {
        return try {
            // Only the days figure uses TimeUnit; the other parts are moduli of the same total
            // seconds. For example, 90061 s gives 1 day, 1 hour, 1 minute and 1 second.
            val time = (getCountdownTimeStart(timeStart) / 1000)
            val dd = TimeUnit.SECONDS.toDays(time).toInt()
            val hh = (time / 3600) % 24
            val mm = (time / 60) % 60
            val ss = time % 60

            "[img src=ic_clock_white/] ${String.format(
                context.getString(R.string.countdown_format),
                dd,
                hh,
                mm,
                ss
            )}"
        } catch (e: Exception) {
            // Returns null instead of text when the resource lookup or formatting throws.
            null
        }
    }

    /**
     * Works like getTimeRemainingWithIcon; the only difference is the clock tag placed before the
     * countdown.
     */
    @JvmStatic
    fun getTimeRemainingWithIconBlack(
        context: Context,
        timeStart: String?,
        timeEnd: String?,
        timeExtended: String?,
        duration: Int?
    ): String {
        return try {
            val sb: StringBuilder = StringBuilder()
            // Dividing by 1000 truncates toward zero, so any remainder under one second shows as
            // zero seconds.
            val time = getCountdownTimeEnd(
                timeStart,
                timeEnd,
                timeExtended,
                duration
            ) / 1000
            // The auction_not_started string is chosen only when the whole-second value is -1 or
            // less.
            if (time <= -1) {
                context.getString(R.string.auction_not_started)
            } else {
                val dd = TimeUnit.SECONDS.toDays(time).toInt()
                val hh = (time / 3600) % 24
                val mm = (time / 60) % 60
                val ss = time % 60
                // The tag text goes in unchanged, and the view that shows this string decides how
                // it is rendered.
                sb.append("[img src=ic_clock_black/]").append(" ")
                sb.append(
                    String.format(
                        context.getString(R.string.countdown_format),
                        dd,
                        hh,
                        mm,
                        ss
                    )
                )
                sb.toString()
            }
        } catch (e: Exception) {
            "-"
        }
    }

    @JvmStatic
    fun getTimeRemainingWithIcon(
        context: Context,
        timeStart: String,
        timeEnd: String,
        timeExtended: String?,
        duration: Int?
    ): String {
        return try {
            val sb: StringBuilder = StringBuilder()
            // End, extension and duration are resolved by getCountdownTimeEnd, so an empty start
            // or end shows as a zero countdown.
            val time = getCountdownTimeEnd(
                timeStart,
                timeEnd,
                timeExtended,
                duration
            ) / 1000
            if (time <= -1) {
                context.getString(R.string.auction_not_started)
            } else {
                val dd = TimeUnit.SECONDS.toDays(time).toInt()
                val hh = (time / 3600) % 24
                val mm = (time / 60) % 60
                val ss = time % 60
                sb.append("[img src=ic_clock_white/]").append(" ")
                sb.append(
                    String.format(
                        context.getString(R.string.countdown_format),
                        dd,
                        hh,
                        mm,
                        ss
                    )
                )
                sb.toString()
            }
        } catch (e: Exception) {
            "-"
        }
    }

    @JvmStatic
    fun getTimeStarting(context: Context, timeStart: String): String? {
        return try {
            // The value is negative after the start has passed, which gives negative components in
            // the formatted text.
            val time = (getCountdownTimeStart(timeStart) / 1000)
            val startsIn = context.getString(R.string.auction_starting_in)
            val dd = TimeUnit.SECONDS.toDays(time).toInt()
            val hh = (time / 3600) % 24
            val mm = (time / 60) % 60
            val ss = time % 60
            // countdown_format receives its arguments in the order days, hours, minutes, seconds;
            // its placeholders must take an Int followed by three Longs.
            val timerFormat = String.format(
                context.getString(R.string.countdown_format),
                dd,
                hh,
                mm,
                ss
            )
            "$startsIn $timerFormat"
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    fun getTimeRemaining(
        context: Context,
        timeStart: String,
        timeEnd: String,
        timeExtended: String?,
        duration: Int?,
        useString: Boolean
    ): String {
        return try {
            val sb: StringBuilder = StringBuilder()
            // The auction_ends_in prefix is added before the time is computed; the not-started
            // branch returns its own string and drops this prefix.
            if (useString) {
                sb.append(context.getString(R.string.auction_ends_in))
                sb.append(" ")
            }
            val time = getCountdownTimeEnd(
                timeStart,
                timeEnd,
                timeExtended,
                duration
            ) / 1000
            if (time <= -1) {
                context.getString(R.string.auction_not_started)
            } else {
                val dd = TimeUnit.SECONDS.toDays(time).toInt()
                val hh = (time / 3600) % 24
                val mm = (time / 60) % 60
                val ss = time % 60
                sb.append(
                    String.format(
                        context.getString(R.string.countdown_format),
                        dd,
                        hh,
                        mm,
                        ss
                    )
                )
                sb.toString()
            }
        } catch (e: Exception) {
            "-"
        }
    }

    /**
     * Holds the last result of getExtendTime as shared object state, and each call resets it
     * first.
     */
    private var parsedExtendedTimeEnd: Date? = null

    @JvmStatic
    fun getExtendTime(auction: BaseThAuction): Date? {
        val extendedTimeEndStr = auction.extendedTimeEnd
        // Clearing the field before parsing means a failed or missing parse returns null rather
        // than the previous auction's value.
        parsedExtendedTimeEnd = null
        if (extendedTimeEndStr != null) {
            try {
                // The extended end is an ISO server timestamp, not epoch seconds like the
                // countdown inputs, so it goes through serverTimeFormat.
                parsedExtendedTimeEnd = serverTimeFormat?.parse(extendedTimeEndStr)
            } catch (e: Exception) {
                LogUtil.d(LiveAuctionData.Convert.TAG, "parse error: " + e.message)
            }

        }
        return parsedExtendedTimeEnd
    }

    private var parsedAuctionStartTime: Date? = null

    @JvmStatic
    fun getAuctionStartTime(timeStart: String): Date? {
        // As in getExtendTime, the reset ensures a parse failure returns null, with the error only
        // logged.
        parsedAuctionStartTime = null
        try {
            parsedAuctionStartTime = serverTimeFormat?.parse(timeStart)
        } catch (e: Exception) {
            LogUtil.d(LiveAuctionData.Convert.TAG, "parse error: " + e.message)
        }

        return parsedAuctionStartTime
    }

    /**
     * Parses the ISO server pattern like getAuctionStartTime but keeps its result local, leaving
     * no shared state behind.
     */
    @JvmStatic
    fun getDateToTime(time: String): Date? {
        var dateData: Date? = null
        try {
            dateData = serverTimeFormat?.parse(time)
        } catch (e: Exception) {
            LogUtil.d(LiveAuctionData.Convert.TAG, "parse error: " + e.message)
        }

        return dateData
    }

    @JvmStatic
    fun distanceMondayDays(): Int {
        val calendarNow = Calendar.getInstance()

        // Calendar numbers Sunday 1 through Saturday 7, so this gives the days until the next
        // Monday. Monday (2) gives 7, Saturday (7) gives 2, and Sunday takes the else branch and
        // gives 1.
        return when {
            calendarNow.get(Calendar.DAY_OF_WEEK) > Calendar.SUNDAY -> 9 - calendarNow.get(
                Calendar.DAY_OF_WEEK
            )
            else -> 1
        }
    }

    @JvmStatic
    fun getServerNowTime(): Date? {
        // Returns null when no server time is stored, and also when the stored text does not match
        // the server pattern.
        val serverTime = DefaultConfig.getServerTime() ?: return null
        return try {
            serverTimeFormat?.parse(serverTime)
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    fun getCurrentTime(): String? {
        val dateFormat = Date(System.currentTimeMillis())
        var currentDate: String? = null
        try {
            // Formats today in the device zone as yyyy-MM-dd; if formatting throws, the result
            // stays null.
            currentDate = algoliaDateFormat?.format(dateFormat).toString()
        } catch (ignored: Exception) {}
        return currentDate
    }

    fun getMonthName(date: LocalDate, textStyle: TextStyle): String {
        // Locale.ENGLISH is fixed here, unlike the formatters above, which follow
        // Locale.getDefault(); for example, FULL gives "January" and SHORT gives "Jan".
        return date.month.getDisplayName(
            textStyle,
            Locale.ENGLISH
        )
    }

    fun getCurrentMonthName(textStyle: TextStyle = TextStyle.FULL): String {
        // Reads today's date from the system clock in the default zone.
        val date = LocalDate.now()

        return getMonthName(date, textStyle)
    }

    // The formats in the function form most callers write; Java callers get the getters above.
    @JvmStatic @JvmName("promotionDateFormatOf") fun getPromotionDateFormat() = promotionDateFormat
    @JvmStatic @JvmName("LTADateFormatOf") fun getLTADateFormat() = LTADateFormat
    @JvmStatic @JvmName("selfServeRawDateFormatOf") fun getSelfServeRawDateFormat() = selfServeRawDateFormat
    /**
     * Unlike most of these functions, this one returns a nullable type, because serverTimeFormat
     * is declared nullable.
     */
    @JvmStatic @JvmName("serverTimeFormatOf") fun getServerTimeFormat() = serverTimeFormat
    @JvmStatic @JvmName("serverUTCOffsetFormatOf") fun getServerUTCOffsetFormat() = serverUTCOffsetFormat
    @JvmStatic @JvmName("selfServeHourMinutesDateFormatOf") fun getSelfServeHourMinutesDateFormat() = selfServeHourMinutesDateFormat
    @JvmStatic @JvmName("selfServeDisplayDateFormatOf") fun getSelfServeDisplayDateFormat() = selfServeDisplayDateFormat
    @JvmStatic @JvmName("simpleDateFormatOf") fun getSimpleDateFormat() = simpleDateFormat
    @JvmStatic @JvmName("profileDateFormatOf") fun getProfileDateFormat() = profileDateFormat
    @JvmStatic @JvmName("auctionEndDateFormatOf") fun getAuctionEndDateFormat() = auctionEndDateFormat
    @JvmStatic @JvmName("monthYearFormatOf") fun getMonthYearFormat() = monthYearFormat
    @JvmStatic @JvmName("serverUTCOffsetFormatForLeadsOf") fun getServerUTCOffsetFormatForLeads() = serverUTCOffsetFormatForLeads
    @JvmStatic @JvmName("algoliaDateFormatOf") fun getAlgoliaDateFormat() = algoliaDateFormat
    @JvmStatic @JvmName("summaryDateFormatOf") fun getSummaryDateFormat() = summaryDateFormat
    @JvmStatic @JvmName("amPmTimeFormatOf") fun getAmPmTimeFormat() = amPmTimeFormat
}
