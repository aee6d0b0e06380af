package sg.talbenia.base.utils

import java.util.Locale
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sg.talbenia.base.store.DefaultConfig
import sg.talbenia.base.utils.DateTimeUtils.DateFormatType

/** Server times are UTC; the screens show them in the device's zone, in their own formats. */
@RunWith(RobolectricTestRunner::class)
class DateTimeUtilsTest {
    private val zone = TimeZone.getDefault()
    private val locale = Locale.getDefault()

    @Before
    fun inSingapore() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Singapore"))
        Locale.setDefault(Locale.US)
    }

    @After
    fun restore() {
        TimeZone.setDefault(zone)
        Locale.setDefault(locale)
    }

    @Test
    fun serverTimesAreShownInLocalTime() {
        // A campaign or auction end late in the UTC day falls on the next day in Singapore.
        val end = DateTimeUtils.convertUTCToLocalDate(DateFormatType.yyyyMMdd_T_HHmmss_SSSSSS, "2024-03-05T16:30:00.000000Z")
        assertEquals("06 March 2024 00:30", DateTimeUtils.convertDate(end, DateFormatType.ddMMMMyyyyHHmm))
        assertEquals("12:30 AM, 06 Mar 2024", DateTimeUtils.convertDate(end, DateFormatType.hhmma_ddMMMyyyy))
        // An auction's end in epoch milliseconds, and a lead's date reformatted as it stands.
        assertEquals("05 Mar 2024", DateTimeUtils.convertDate(1709627400000L, DateFormatType.ddMMMyyyy))
        assertEquals("05 Mar 2024",
            DateTimeUtils.convertDate("2024-03-05T16:30:00.000000Z", DateFormatType.yyyyMMdd_T_HHmmss_SSSSSS, DateFormatType.ddMMMyyyy))
        // Text that is no date shows nothing rather than failing the screen.
        assertNull(DateTimeUtils.convertUTCToLocalDate(DateFormatType.yyyyMMdd, "soon"))
        assertEquals("", DateTimeUtils.convertDate("soon", DateFormatType.yyyyMMdd_HHmmss, DateFormatType.ddMMMyyyy))
    }

    @Test
    fun serverMicrosecondsAreNotReadAsMilliseconds() {
        // 16:30:00.999999 UTC is 999 ms past 16:30, not 999999 ms (about 16 minutes).
        val end = DateTimeUtils.convertUTCToLocalDate(DateFormatType.yyyyMMdd_T_HHmmss_SSSSSS, "2024-03-05T16:30:00.999999Z")
        assertEquals(1709656200999L, end?.time)
        val late = DateTimeUtils.convertUTCToLocalDate(DateFormatType.yyyyMMdd_T_HHmmss_SSSSSS, "2024-03-05T16:30:59.999999Z")
        assertEquals("06 March 2024 00:30", DateTimeUtils.convertDate(late, DateFormatType.ddMMMMyyyyHHmm))
        // The server's now, which the 40 s extension window is measured from, is read the same way.
        DefaultConfig.initialize(RuntimeEnvironment.getApplication())
        DefaultConfig.saveServerTime("2024-03-05T16:30:00.999999")
        assertEquals(1709656200999L, DateUtil.getServerNowTime()?.time)
    }

    @Test
    fun serverNowIsTheStoredServerTime() {
        DefaultConfig.initialize(RuntimeEnvironment.getApplication())
        DefaultConfig.saveServerTime("2024-03-05T16:30:00.000000")
        assertEquals(1709656200000L, DateUtil.getServerNowTime()?.time)
        // An auction ending 30 s after the server's now is inside the 40 s extension window.
        assertEquals(true, DateUtil.withinFortySeconds(java.util.Date(1709656230000L)))
        assertEquals(false, DateUtil.withinFortySeconds(java.util.Date(1709656260000L)))
    }
}
