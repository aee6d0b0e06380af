/*
 * Turns prices, counts, mileages, dates, names and phone numbers into display strings, with the
 * symbol and separators chosen by a currency code. Price methods branch on isIndonesiaCode,
 * isMalaysiaCode and isThaiCode. Indonesian amounts are shortened through the indoSuffixes
 * thresholds by the formatDotSplit variants. Other amounts use Locale.US integer grouping or the
 * cached "#,###" formatter. Date helpers parse with one DateUtil format, print with another, and
 * turn any exception into "-" or null. The cached number formatter and blur filter are built
 * lazily on first use and then reused by every later caller.
 */
package sg.talbenia.base.utils

import android.content.Context
import android.graphics.BlurMaskFilter
import android.text.TextUtils
import android.text.method.PasswordTransformationMethod
import android.util.Patterns
import android.view.View
import android.widget.TextView

import java.math.BigDecimal
import java.math.MathContext
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Calendar
import java.util.Currency
import java.util.Locale
import java.util.NavigableMap
import java.util.TreeMap
import java.util.regex.Matcher
import java.util.regex.Pattern

import sg.talbenia.base.R
import sg.talbenia.base.store.UserHelper

object FormatUtil {

    /**
     * Built on the first getNumberFormat() call and then reused by every mileage and price method
     * that groups with "#,###".
     */
    private var mNumberFormat: NumberFormat? = null
    /**
     * Built on the first applyBlurFilter call with a radius taken from that first TextView, then
     * reused for every later view whatever its text size.
     */
    private var filter: BlurMaskFilter? = null


    @JvmStatic
    fun capitalizeFirstLetter(text: String): String {
        // Text must be non-empty, because substring(0, 1) throws on an empty string.
        return text.substring(0, 1).uppercase(Locale.getDefault()) + text.substring(1)
    }

    fun getNumberFormat(): NumberFormat? {
        // DecimalFormat(String) takes its separators from the default locale, so in a US locale
        // 1234567 becomes "1,234,567".
        if (mNumberFormat == null) mNumberFormat = DecimalFormat("#,###")

        return mNumberFormat
    }

    /**
     * Null or empty input gives "-". Values under 1000 come back as given. Text that toLong cannot
     * parse, such as "12.5", throws and the catch returns it unchanged, so only whole numbers of
     * 1000 or more get grouped.
     */
    fun getNumberFormat(pointValue: String?, currencyCode: String?): String? {
        if (pointValue.isNullOrEmpty()) {
            return "-"
        }
        try {
            if (pointValue.toLong() < 1000L) {
                return pointValue!!
            }
            var data: String?
            data = if (isIndonesiaCode(currencyCode) == true) {
                // Locale.GERMANY groups with dots, so "1500000" becomes "1.500.000" rather than
                // "1,500,000".
                NumberFormat.getNumberInstance(Locale.GERMANY).format(pointValue.toLong())

            } else {
                getNumberFormat()?.format(pointValue.toLong())
            }
            return data
        } catch (e: Exception) {
            return pointValue!!
        }
    }

    fun isNumeric(text: String): Boolean {
        // matches() needs the whole string to be ASCII digits, and because of the star an empty
        // string also returns true.
        return Pattern.compile("[0-9]*").matcher(text).matches()
    }

    @JvmStatic
    fun getCurrencySymbol(currencyCode: String?): String {
        // A null or empty code short-circuits to "$" without any Currency lookup.
        if (currencyCode.isNullOrEmpty()) return "$"
        return when {
            isThaiCode(currencyCode) -> "\u0e3f"
            isMalaysiaCode(currencyCode) -> "RM"
            else -> {
                // The symbol is taken from the locale that getLocale returns and rendered as that
                // locale shows it. Currency.getInstance throws if that locale's country has no
                // currency.
                Currency.getInstance(getLocale(currencyCode))
                    .getSymbol(getLocale(currencyCode))
            }
        }
    }


    @JvmStatic
    fun getTextWithCurrency(currencyCode: String?, price: BigDecimal?): String {
        var data = ""
        if (price != null) {
            data = if (isIndonesiaCode(currencyCode)) {
                getCurrencySymbol(currencyCode) + formatDotSplit(price.toLong())
            } else {
                val formatter = NumberFormat.getIntegerInstance(Locale.US) as DecimalFormat
                val symbols = formatter.decimalFormatSymbols
                formatter.decimalFormatSymbols = symbols
                getCurrencySymbol(currencyCode) + formatter.format(price.toLong())
            }
        } else {
            data = "-"
        }
        return data
    }

    @JvmStatic
    fun getTextWithCurrency(currencyCode: String?, price: Long?): String {
        var data = ""
        if (price != null) {
            data = if (isIndonesiaCode(currencyCode)) {
                getCurrencySymbol(currencyCode) + " " + formatDotSplit(price)

            } else {
                getCurrencySymbol(currencyCode) + getNumberFormat()?.format(price)

            }
        } else {
            data = "-"
        }
        return data
    }

    @JvmStatic
    fun getTextWithCurrencyFillIn(currencyCode: String?, price: BigDecimal?): String {
        var data = ""
        if (price != null) {
            data = if (isIndonesiaCode(currencyCode)) {
                getCurrencySymbol(currencyCode) + " " + formatDotSplitWithGap(price.toLong())
            } else {
                val formatter = NumberFormat.getIntegerInstance(Locale.US) as DecimalFormat
                val symbols = formatter.decimalFormatSymbols
                formatter.decimalFormatSymbols = symbols
                getCurrencySymbol(currencyCode) + formatter.format(price.toLong())
            }
        } else {
            data = "-"
        }
        return data
    }

    @JvmStatic
    fun getTextWithCurrencyFillInSellFlow(currencyCode: String?, price: BigDecimal?): String {
        var data = ""
        if (price != null) {
            data = if (isIndonesiaCode(currencyCode)) {
                getCurrencySymbol(currencyCode) + formatDotSplitWithoutGaps(price.toLong())
            } else if (isMalaysiaCode(currencyCode)) {
                val priceStr = price.toString()
                val integerPart = priceStr.substringBefore('.')
                val fractionPart = priceStr.substring(integerPart.length)
                getCurrencySymbol(currencyCode) + " " + addSpiltSymbol(integerPart) + fractionPart
            } else {
                val formatter = NumberFormat.getIntegerInstance(Locale.US) as DecimalFormat
                val symbols = formatter.decimalFormatSymbols
                formatter.decimalFormatSymbols = symbols
                getCurrencySymbol(currencyCode) + formatter.format(price.toLong())
            }
        } else {
            data = "-"
        }
        return data
    }

    @JvmStatic
    fun addSpiltSymbol(content: String): String {
        val sb = StringBuilder()

        var i = 0
        val lastIndex = content.length - 1
        val group = lastIndex / 3
        val mode = content.length % 3

        for (c in content.toCharArray()) {
            i++
            sb.append(c)
            // insert a delimiter after every group of three digits, counted from the end
            if (group > 0 && i % 3 == mode && i - 1 != lastIndex) {
                // The delimiter comes from UserHelper, so the grouping character follows the
                // user's setting rather than a fixed comma.
                sb.append(UserHelper.getDelimiter())
            }
        }
        return sb.toString()
    }

    @JvmStatic
    fun getTextWithCurrencyPrice(currencyCode: String?, price: BigDecimal?): String {
        var data = ""
        if (price != null) {
            data = if (isIndonesiaCode(currencyCode)) {
                formatDotSplitWithoutGaps(price.toLong())

            } else {
                val formatter = NumberFormat.getIntegerInstance(Locale.US) as DecimalFormat
                val symbols = formatter.decimalFormatSymbols
                formatter.decimalFormatSymbols = symbols
                formatter.format(price.toLong())
            }
        } else {
            data = "-"
        }
        return data
    }

    @JvmStatic
    fun getNationalHotline(currencyCode: String?): String {
        return when {
            isThaiCode(currencyCode) -> "+6620000000"
            isIndonesiaCode(currencyCode) -> "+628100000000"
            else -> "+6560000000"
        }
    }


    fun checkForValidEmail(email: String?): Boolean {
        // TextUtils.isEmpty covers both null and "", so the email pattern only ever sees a
        // non-empty string.
        if (TextUtils.isEmpty(email)) {
            return false
        } else {
            return Patterns.EMAIL_ADDRESS.matcher(email).matches()
        }
    }

    /**
     * A null value gives "0". Otherwise US grouping is used, so 1234567 gives "1,234,567".
     */
    fun getFormattedNumber(`val`: Int?): String? {
        if (`val` == null) {
            return "0"
        }
        val formatter = NumberFormat.getInstance(Locale.US) as DecimalFormat
        val symbols = formatter.decimalFormatSymbols

        formatter.decimalFormatSymbols = symbols
        return formatter.format(`val`)
    }

    fun getFormattedNumber(value: BigDecimal?): String? {
        if (value == null) {
            return "0"
        }
        // The general US instance keeps at most three fraction digits with half-even rounding, so
        // 1234.5678 gives "1,234.568".
        val formatter = NumberFormat.getInstance(Locale.US) as DecimalFormat
        val symbols = formatter.decimalFormatSymbols

        formatter.decimalFormatSymbols = symbols
        return formatter.format(value)
    }

    /**
     * Yearly depreciation: (bid - scrapValue) / monthsLeft * 12. A bid of 100000, scrap value
     * 40000 and 60 months give 60000 / 60 = 1000, then 12000. DECIMAL128 keeps divisions that
     * never end, such as /7, from throwing. A zero monthsLeft or a null scrapValue throws, and the
     * catch returns 0.
     */
    fun calculateDepreciation(bid: BigDecimal, scrapValue: BigDecimal?, monthsLeft: Int): BigDecimal {
        try {
            return bid
                .subtract(scrapValue)
                .divide(BigDecimal(monthsLeft), MathContext.DECIMAL128)
                .multiply(BigDecimal(12))
        } catch (e: Exception) {
            return BigDecimal(0)
        }
    }

    /**
     * Any parse or format exception, including null input, is swallowed and gives null.
     */
    fun formatOriginalRegistrationDate(originalRegDate: String?): String? {
        try {
            val format = DateUtil.getAlgoliaDateFormat()
            val date = format!!.parse(originalRegDate)
            val dateFormat = DateUtil.getSimpleDateFormat()
            return dateFormat!!.format(date)
        } catch (e: Exception) {
        }

        return null
    }

    /**
     * Same parse-then-reformat pattern with the self-serve raw format and the month-year output.
     * Failures give null.
     */
    fun formatTaxExpirationDate(taxExpDate: String?): String? {
        try {
            val format = DateUtil.getSelfServeRawDateFormat()
            val date = format!!.parse(taxExpDate)
            val dateFormat = DateUtil.getMonthYearFormat()
            return dateFormat!!.format(date)
        } catch (e: Exception) {
        }

        return null
    }

    @JvmStatic
    fun getMetadataFormat(text: String): String {
        val builder = StringBuilder()
        val words = text.split("_").toTypedArray()
        if (words.isNotEmpty()) {
            for (word in words) {
                builder.append(capitalizeFirstLetter(word))
                builder.append(" ")
            }
        } else {
            builder.append(text)
        }
        return builder.toString()
    }

    @JvmStatic
    fun getMileageString(mileage: String): String {
        if (mileage.isNotEmpty() && TextUtils.isDigitsOnly(mileage)) {
            return getNumberFormat()?.format(mileage.toLong()).toString() + " km"
        }
        return mileage + " km"
    }

    @JvmStatic
    fun getMileageThString(mileage: String): String {
        if (mileage.isNotEmpty() && TextUtils.isDigitsOnly(mileage)) {
            return getNumberFormat()?.format(mileage.toLong()).toString()
        }
        return mileage
    }

    @JvmStatic
    fun getTimeConversion(time: String?): String {
        try {
            val format = DateUtil.getAlgoliaDateFormat()
            val date = format!!.parse(time)
            val dateFormat = DateUtil.getSimpleDateFormat()

            return dateFormat!!.format(date)
        } catch (e: Exception) {
        }

        return "-"
    }

    @JvmStatic
    fun getAlgoliaDateStamp(time: String?): String? {
        try {
            val format = DateUtil.getAlgoliaDateFormat()
            val date = format?.parse(time)
            return (date?.time?.div(1000)).toString()
        } catch (e: Exception) {
        }

        return null
    }

    /**
     * Only positive digit strings are shortened: "1530" gives "1.5K km" and "15300" gives "15K
     * km". Zero, non-digit and empty input give "".
     */
    fun getShortenMileageString(mileage: String): String {
        if (!TextUtils.isEmpty(mileage)
            && TextUtils.isDigitsOnly(mileage) && mileage.toLong() > 0
        ) {
            return formatSuffix(mileage.toLong()) + " km"
        }
        return ""
    }

    /**
     * Reads through a Calendar but gives the same output as getTimeConversion, with "-" on any
     * failure.
     */
    fun formatDate(date: String?): String {
        try {
            val calendar = Calendar.getInstance()

            val format = DateUtil.getAlgoliaDateFormat()
            calendar.time = format!!.parse(date)

            val dateFormat = DateUtil.getSimpleDateFormat()
            return dateFormat!!.format(calendar.time)
        } catch (e: Exception) {
        }

        return "-"
    }

    /**
     * The output is the title, a space and the date (or "-"). The dot and the shortened mileage
     * follow only when getShortenMileageString returns something, so zero or non-numeric mileage
     * leaves no dangling dot.
     */
    fun regDateFormat(
        registerTitle: String,
        dot: String,
        regDate: String?,
        mileage: String,
    ): String {
        val builder = StringBuilder()

        builder.append(registerTitle)
            .append(" ")

        builder.append(formatDate(regDate))

        val shortenMileage = getShortenMileageString(mileage)
        if (!TextUtils.isEmpty(shortenMileage)) {
            builder.append(" ")
                .append(dot)
                .append(" ")
                .append(shortenMileage)
        }
        return builder.toString()
    }

    /**
     * Year and province each carry a trailing " dot ", so with a year and a city you get "2019 •
     * City". With only a province the result ends in " • ". All three empty gives "-".
     */
    fun yearLocationFormat(
        dot: String,
        manufactureYear: String?,
        province: String?,
        city: String?,
    ): String {
        val builder = StringBuilder()

        if (!TextUtils.isEmpty(manufactureYear)) {
            builder.append(manufactureYear)
                .append(" ")
                .append(dot)
                .append(" ")
        }
        if (!TextUtils.isEmpty(province)) {
            builder.append(province)
                .append(" ")
                .append(dot)
                .append(" ")
        }

        if (!TextUtils.isEmpty(city)) {
            builder.append(city)
        }

        return if (TextUtils.isEmpty(builder.toString())) {
            "-"
        } else {
            builder.toString()
        }
    }

    @JvmStatic
    fun carMakeModelFormat(make: String?, model: String?, subModel: String?): String {
        val builder = StringBuilder()

        if (!TextUtils.isEmpty(make)) {
            builder.append(make)
        }

        if (!TextUtils.isEmpty(model)) {
            if (!TextUtils.isEmpty(builder.toString())) {
                builder.append(" ")
            }
            builder.append(model)
        }

        if (!TextUtils.isEmpty(subModel)) {
            if (!TextUtils.isEmpty(builder.toString())) {
                builder.append(" ")
            }
            builder.append(subModel)
        }

        return builder.toString()
    }

    /**
     * Gives "" when the depreciation truncates to zero, which also covers the 0 that
     * calculateDepreciation returns on failure. Otherwise the amount is formatted with the
     * BigDecimal getTextWithCurrency.
     */
    fun getDepreciationFormatted(
        context: Context?,
        currencyCode: String?,
        bid: BigDecimal,
        scrapValue: BigDecimal?,
        monthsLeft: Int,
    ): String {
        val builder = StringBuilder()

        val depreciation = calculateDepreciation(bid, scrapValue, monthsLeft)

        if (depreciation.toLong() != 0L) {
            builder
                .append(getTextWithCurrency(currencyCode, depreciation))
        }

        return builder.toString()
    }

    /**
     * BlurMaskFilter is not drawn under hardware acceleration, so the view is switched to a
     * software layer before the filter is set on its paint.
     */
    fun applyBlurFilter(textView: TextView) {
        if (filter == null) {
            val radius = textView.textSize / 2
            filter = BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL)

        }
        textView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        textView.paint.maskFilter = filter
    }

    fun removeFilter(textView: TextView) {
        // Only the mask filter is cleared, so the view stays on the software layer that
        // applyBlurFilter set.
        textView.paint.maskFilter = null
    }

    @JvmStatic
    fun userOrganizationRoleFormat(organization: String?, role: String?): String {
        val builder = StringBuilder()

        if (!TextUtils.isEmpty(organization)) {
            builder.append(organization)
                .append(" ")
                .append("-")
                .append(" ")
        }
        if (!TextUtils.isEmpty(role)) {
            builder.append(role)
        }

        return builder.toString()
    }

    /**
     * Gives "Name (+code)". With an empty name the result starts with a space.
     */
    fun phoneNumberFormat(countryCode: String, displayName: String?): String {
        val builder = StringBuilder()

        if (!TextUtils.isEmpty(displayName)) {
            builder.append(displayName)
        }
        if (!TextUtils.isEmpty(countryCode)) {
            builder.append(" (+$countryCode)")
        }

        return builder.toString()
    }

    /**
     * Gives "+code number". Either part is skipped when empty, and an empty code also drops its
     * trailing space.
     */
    fun phoneNumberCountryCodeFormat(countryCode: String?, phoneNumber: String?): String {
        val builder = StringBuilder()

        if (!TextUtils.isEmpty(countryCode)) {
            builder
                .append("+")
                .append(countryCode)
                .append(" ")
        }
        if (!TextUtils.isEmpty(phoneNumber)) {
            builder.append(phoneNumber)
        }

        return builder.toString()
    }

    /**
     * Replaces every "{bid_amount}" in the message. bidAmount must be non-null or the !! throws.
     */
    fun bidConfirmationFormat(message: String, bidAmount: String?): String {
        var msg = ""
        msg += message.replace("{bid_amount}", bidAmount!!)

        return msg
    }

    /**
     * Returns the first run of non-digit characters, so "AB12C" gives "AB". Input with no
     * non-digits gives "".
     */
    fun splitCarplate(content: String?): String {
        val pattern: Pattern = Pattern.compile("\\D+")
        val matcher: Matcher = pattern.matcher(content)
        var data = ""
        if (matcher.find()) {
            data = matcher.group(0)
        }
        return data
    }

    /**
     * Returns the source unchanged, so the typed text shows in full while the view still holds a
     * PasswordTransformationMethod subtype.
     */
    internal class NumericKeyBoardTransformationMethod : PasswordTransformationMethod() {

        override fun getTransformation(source: CharSequence, view: View): CharSequence {
            return source
        }
    }

    /**
     * floorEntry picks the largest threshold not above the value, which sets both the divisor and
     * the letter formatSuffix uses.
     */
    private val suffixes: NavigableMap<Long, String> = TreeMap<Long, String>().apply {
        this[1000L] = "K" // (1,000.0)
        this[1000000L] = "M" // (1,000,000.0)
        this[1000000000L] = "G" // (1,000,000,000.0)
        this[1000000000000L] = "T" // (1,000,000,000,000.0)
        this[1000000000000000L] = "P" // (1,000,000,000,000,000.0)
        this[1000000000000000000L] = "E" // (1,000,000,000,000,000,000.0)
    }
    /**
     * The largest threshold is 10^12, so bigger values keep "T" with a larger number in front,
     * such as 5×10^15 giving "5000 T".
     */
    private val indoSuffixes: NavigableMap<Long, String> = TreeMap<Long, String>().apply {
        this[1000L] = "rb" // (1,000.0)
        this[1000000L] = "jt" // (1,000,000.0)
        this[1000000000L] = "M" // (1,000,000,000.0)
        this[1000000000000L] = "T" // (1,000,000,000,000.0)

    }

    @JvmStatic
    fun formatSuffix(value: Long): String {
        //Long.MIN_VALUE == -Long.MIN_VALUE so we need an adjustment here
        if (value == Long.MIN_VALUE) return formatSuffix(Long.MIN_VALUE + 1)
        if (value < 0) return "-" + formatSuffix(-value)
        if (value < 1000L) return value.toString() //deal with easy case
        // For 1530 the entry is 1000/"K", truncated is 1530 / 100 = 15, and 15 / 10.0 = 1.5 is not
        // whole, so the result is "1.5K". For 15300, truncated is 153, which is not below 100, so
        // the result is "15K" with no decimal.
        val e: Map.Entry<Long, String> = suffixes.floorEntry(value)
        val divideBy = e.key
        val suffix = e.value
        val truncated = value / (divideBy / 10) //the number part of the output times 10
        val hasDecimal = truncated < 100.0 && truncated / 10.0 != (truncated / 10).toDouble()
        return if (hasDecimal) (truncated / 10.0).toString() + suffix else (truncated / 10).toString() + suffix
    }

    /**
     * Values below 1000, including negatives, have no floor entry and use the default-locale
     * formatter. Otherwise the value is divided by its threshold and printed with up to four
     * decimals: 1234567 gives 1.234567, which prints as "1.2346 jt".
     */
    fun formatDotSplit(value: Long): String {
        var s = ""
        val e: Map.Entry<Long, String>? = indoSuffixes.floorEntry(value)
        if (e != null) {
            val divideBy = e.key
            val suffix = e.value

            val truncated: Double = value.toDouble() / divideBy.toDouble()

            val formatter: DecimalFormat = DecimalFormat("#.####")
            val symbols: DecimalFormatSymbols = formatter.decimalFormatSymbols
            symbols.decimalSeparator = '.'
            symbols.groupingSeparator = '.'
            formatter.decimalFormatSymbols = symbols
            formatter.isDecimalSeparatorAlwaysShown = false

            s = "${formatter.format(truncated)} $suffix"
        } else {
            s = (NumberFormat.getInstance() as DecimalFormat).format(value)

        }

        return s
    }

    /**
     * The "#.0###" pattern forces at least one decimal, so 3000000 gives "3.0 jt" and 1234 gives
     * "1.234 rb".
     */
    fun formatDotSplitWithGap(value: Long): String {

        var s = ""
        val e: Map.Entry<Long, String>? = indoSuffixes.floorEntry(value)
        if (e != null) {
            val divideBy = e.key
            val suffix = e.value

            val truncated: Double = value.toDouble() / divideBy.toDouble()

            val formatter: DecimalFormat = DecimalFormat("#.0###")
            val symbols: DecimalFormatSymbols = formatter.decimalFormatSymbols
            symbols.decimalSeparator = '.'
            symbols.groupingSeparator = '.'
            formatter.decimalFormatSymbols = symbols
            formatter.isDecimalSeparatorAlwaysShown = false

            s = "${formatter.format(truncated)} $suffix"
        } else {
            s = (NumberFormat.getInstance() as DecimalFormat).format(value)

        }

        return s

    }

    /**
     * Same as formatDotSplit but with no space before the suffix, so 2500 gives "2.5rb".
     */
    fun formatDotSplitWithoutGaps(value: Long): String {

        var s = ""
        val e: Map.Entry<Long, String>? = indoSuffixes.floorEntry(value)
        if (e != null) {
            val divideBy = e.key
            val suffix = e.value

            val truncated: Double = value.toDouble() / divideBy.toDouble()

            val formatter: DecimalFormat = DecimalFormat("#.####")
            val symbols: DecimalFormatSymbols = formatter.decimalFormatSymbols
            symbols.decimalSeparator = '.'
            symbols.groupingSeparator = '.'
            formatter.decimalFormatSymbols = symbols
            formatter.isDecimalSeparatorAlwaysShown = false

            s = "${formatter.format(truncated)}$suffix"
        } else {
            s = (NumberFormat.getInstance() as DecimalFormat).format(value)

        }

        return s

    }

    /**
     * Removes every occurrence of the symbol that getCurrencySymbol gives for the code, then
     * trims. A Malaysian code turns "RM 1,200" into "1,200", and a null code removes "$".
     */
    fun removeCurrency(currencyCode: String?, text: String): String {
        return text
            .replace(getCurrencySymbol(currencyCode), "")
            .trim()
    }

    @JvmStatic
    fun roundToOneDecimalDigit(value: Double): String {
        val formatter: DecimalFormat = DecimalFormat("#.#")
        val symbols: DecimalFormatSymbols = formatter.decimalFormatSymbols

        symbols.decimalSeparator = '.'
        formatter.decimalFormatSymbols = symbols

        return formatter.format(value)
    }

    @JvmStatic
    fun formatMalaysiaCurrency(amount: String?): String {
        val currentString: String? =
            amount?.replace(UserHelper.getDelimiter(), "")
                ?.replace("RM ", "")

        var i = 0
        val content: String? = currentString
        val lastIndex = (content?.length ?: 0) - 1
        val group = lastIndex / 3
        val mode = (content?.length ?: 0) % 3

        val sb = StringBuilder()
        val cList: CharArray? = currentString?.toCharArray()
        cList?.let {
            for (c in it) {
                i++
                sb.append(c)
                if (group > 0 && i % 3 == mode && i - 1 != lastIndex) {
                    sb.append(UserHelper.getDelimiter())
                }
            }
        }

        return "RM $sb"
    }

    @JvmStatic
    fun formatCountryPhoneNumber(
        phoneCode: String?,
        phoneNumber: String?,
        context: Context?,
    ): String? {

        if (phoneCode == null || phoneNumber == null)
            return ""

        when (phoneCode) {
            "65" -> {  //SingaPore
                // Singapore numbers must not start with 0 and must be exactly 8 digits long.
                return if (phoneNumber.startsWith("0")) {
                    context?.getString(R.string.error_country_phone_head) + " " + context?.getString(
                        R.string.error_country_phone_first_not_0)
                } else if (phoneNumber.length != 8) {
                    val numberString: String? =
                        context?.getString(R.string.error_country_phone_format)?.replace("0", "8")
                    context?.getString(R.string.error_country_phone_head) + " $numberString"
                } else {
                    null
                }
            }
            "60" -> {  //MY
                // Malaysian numbers must not start with 0 and must be 9 or 10 characters long.
                return if (phoneNumber.startsWith("0")) {
                    context?.getString(R.string.error_country_phone_head) + " " + context?.getString(
                        R.string.error_country_phone_first_not_0)
                } else if (phoneNumber.length !in 9..10) {
                    val numberString: String? = context?.getString(R.string.error_country_phone_format)?.replace("0", "9-10")
                    context?.getString(R.string.error_country_phone_head) + " $numberString"
                } else {
                    null
                }
            }
            "62" -> {  //ID
                // Indonesian numbers must not start with 0 and must be 9 to 12 characters long.
                return if (phoneNumber.startsWith("0")) {
                    context?.getString(R.string.error_country_phone_head) + " " + context?.getString(
                        R.string.error_country_phone_first_not_0)
                } else if (phoneNumber.length !in 9..12) {
                    val numberString: String? = context?.getString(R.string.error_country_phone_format)?.replace("0", "9-12")
                    context?.getString(R.string.error_country_phone_head) + " $numberString"
                } else {
                    null
                }
            }
            "66" -> {  //TH
                // Thai numbers are only checked for a length of 9 or 10. A leading 0 is not
                // rejected.
                return if (phoneNumber.length !in 9..10) {
                    val numberString: String? = context?.getString(R.string.error_country_phone_format)?.replace("0", "9-10")
                    context?.getString(R.string.error_country_phone_head) + " $numberString"
                } else {
                    null
                }
            }
        }
        return ""
    }
}
