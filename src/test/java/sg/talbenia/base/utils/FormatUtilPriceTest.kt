package sg.talbenia.base.utils

import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sg.talbenia.base.store.SPUtils

/** Prices in the sell flow: each country's currency sign and digit grouping. */
@RunWith(RobolectricTestRunner::class)
class FormatUtilPriceTest {

    @Test
    fun pricesAreGroupedInEachCountrysWay() {
        SPUtils.initialize(RuntimeEnvironment.getApplication(), "test")
        assertEquals("RM 12,345", FormatUtil.getTextWithCurrencyFillInSellFlow(MY_COUNTRY_CODE, BigDecimal(12345)))
        assertEquals("RM 1,234,567", FormatUtil.formatMalaysiaCurrency("1234567"))
        // Formatting an already formatted amount gives the same text.
        assertEquals("RM 1,234,567", FormatUtil.formatMalaysiaCurrency("RM 1,234,567"))
        assertEquals("$1,234", FormatUtil.getTextWithCurrencyFillInSellFlow(SG_CURRENCY, BigDecimal("1234.99")))
        assertEquals("-", FormatUtil.getTextWithCurrencyFillInSellFlow(SG_CURRENCY, null))
    }

    @Test
    fun aMalaysianPriceWithCentsKeepsItsFraction() {
        SPUtils.initialize(RuntimeEnvironment.getApplication(), "test")
        // Only the whole ringgit are grouped; the point and the cents follow as they are.
        assertEquals("RM 50,000.00", FormatUtil.getTextWithCurrencyFillInSellFlow(MY_COUNTRY_CODE, BigDecimal("50000.00")))
    }
}
