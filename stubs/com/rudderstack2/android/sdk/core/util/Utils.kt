// Stand-in for the second RudderStack SDK copy's util.Utils (not served): event timestamps.
package com.rudderstack2.android.sdk.core.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object Utils {
    /** The current time as ISO-8601 UTC with milliseconds, e.g. 2024-01-31T08:15:30.123Z. */
    @JvmStatic
    fun getTimeStamp(): String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        .apply { timeZone = TimeZone.getTimeZone("UTC") }
        .format(Date())
}
