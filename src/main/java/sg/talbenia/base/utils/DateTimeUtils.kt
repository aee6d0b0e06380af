/*
 * Parses and formats date strings through the DateFormatType patterns. Each call builds a new
 * SimpleDateFormat, since that class keeps parse state and is not thread-safe. Before parsing with
 * the microsecond pattern, the fraction is trimmed to milliseconds. Failures come back as null or
 * an empty string rather than as an exception.
 */
package sg.talbenia.base.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateTimeUtils {

    enum class DateFormatType(val timeFormat: String) {
        yyyyMMdd("yyyy-MM-dd"),
        yyyyMMdd_HHmmss("yyyy-MM-dd HH:mm:ss"),
        yyyyMMdd_T_HHmmss_SSSSSS("yyyy-MM-dd'T'HH:mm:ss.SSSSSS"),
        ddMMMyyyy("dd MMM yyyy"),
        MMMMyyyy("MMMM yyyy"),
        ddMMMMyyyyHHmm("dd MMMM yyyy HH:mm"),
        hhmma_ddMMMyyyy("hh:mm a, dd MMM yyyy")
    }

    /**
     * Reads [utcDate] as UTC time in the given format; null when it is null or does not parse.
     */
    @JvmStatic
    fun convertUTCToLocalDate(dateFormatType: DateFormatType, utcDate: String?): Date? {
        if (utcDate == null) return null
        // The default locale decides the month names, so "dd MMM yyyy" text parses only when it is
        // in that locale's language.
        val sdf = SimpleDateFormat(dateFormatType.timeFormat, Locale.getDefault())
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        return try {
            // The pattern keeps SSSSSS, which SimpleDateFormat reads as a count of milliseconds. A
            // trimmed ".123" gives 123 ms, whereas ".123456" would add 123456 ms, about two
            // minutes.
            sdf.parse(toMillisPrecision(dateFormatType, utcDate))
        } catch (e: ParseException) {
            null
        }
    }

    /**
     * Group 1 keeps the dot and three digits, so "10:20:30.123456" becomes "10:20:30.123"; a
     * fraction of three digits or fewer does not match and stays unchanged.
     */
    private val microseconds = Regex("(\\.\\d{3})\\d+")

    /**
     * Six fraction digits are microseconds; only the first three, the milliseconds, are kept, as a
     * ".SSS" pattern reads them.
     */
    @JvmStatic
    fun toMillisPrecision(date: String): String = date.replace(microseconds, "\$1")

    /** [date] to the millisecond when [dateFormatType] reads six fraction digits, else as it is. */
    @JvmStatic
    fun toMillisPrecision(dateFormatType: DateFormatType, date: String): String =
        if (dateFormatType == DateFormatType.yyyyMMdd_T_HHmmss_SSSSSS) toMillisPrecision(date) else date

    /**
     * [date] in local time in the given format; an empty string for null.
     */
    @JvmStatic
    fun convertDate(date: Date?, dateFormatType: DateFormatType): String {
        if (date == null) return ""
        // Uses the device's time zone, unlike convertUTCToLocalDate.
        return SimpleDateFormat(dateFormatType.timeFormat, Locale.getDefault()).format(date)
    }

    @JvmStatic
    fun convertDate(timeInMillis: Long, dateFormatType: DateFormatType): String =
        convertDate(Date(timeInMillis), dateFormatType)

    /**
     * Rewrites [date] from one format into another, both in local time; an empty string when it is
     * null or does not parse.
     */
    @JvmStatic
    fun convertDate(date: String?, from: DateFormatType, to: DateFormatType): String {
        if (date == null) return ""
        return try {
            convertDate(SimpleDateFormat(from.timeFormat, Locale.getDefault()).parse(toMillisPrecision(from, date)), to)
        } catch (e: ParseException) {
            ""
        }
    }
}
