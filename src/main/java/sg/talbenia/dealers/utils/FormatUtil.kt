/*
 * Turns raw listing, bid, user and date values into display strings for the dealer app, with a few
 * helpers that restyle a TextView. Most methods build text in a StringBuilder and add a separator
 * only when a part is non-empty, so missing values drop out instead of leaving gaps. Money and
 * count output branches on the currency code through the isThaiCode, isMalaysiaCode and
 * isIndonesiaCode extension checks, while the suffix helpers shorten large numbers using the two
 * TreeMap threshold tables. Date text is parsed and re-formatted with DateUtil formatters, and
 * failures become "-", null or omitted text rather than exceptions. The object keeps two lazily
 * created shared instances, a number format and a blur filter, which every caller reuses once
 * built.
 */
package sg.talbenia.dealers.utils

import android.annotation.SuppressLint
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
import java.text.NumberFormat
import java.util.Calendar
import java.util.Currency
import java.util.Date
import java.util.Locale
import java.util.TreeMap
import java.util.regex.Pattern

import kotlin.jvm.JvmStatic

import org.apache.commons.lang3.StringUtils

import sg.talbenia.base.store.UserHelper
import sg.talbenia.base.utils.APP_ENVIRONMENT
import sg.talbenia.base.utils.LogUtil
import sg.talbenia.base.utils.ServerEnvironmentConfig
import sg.talbenia.dealers.R
import sg.talbenia.dealers.models.objects.Inventory

@Suppress("MemberVisibilityCanBePrivate")
object FormatUtil {

    /**
     * Builds the visible version label from a hard-coded version, the signed-in user's id in
     * parentheses when a contact exists, and the environment name with a leading space for any
     * environment other than production.
     */
    fun getVersionNumber(): String {
        // The contact is read twice, once for the null check and once for the id, so the id is
        // only taken after a non-null result.
        val userStr = if (UserHelper.getUserContact() != null) {
            "(${UserHelper.getUserContact()!!.userId})"
        } else {
            ""
        }
        return "v4.7.25 build 8485${userStr}" +
                when (ServerEnvironmentConfig.getAppEnvironment()) {
                    APP_ENVIRONMENT.ENV_PRODUCTION -> ""
                    else -> " ${ServerEnvironmentConfig.getAppEnvironment().envName}"
                }


    }

    /**
     * Unlike getVersionNumber, the parentheses are always present and "-" stands in for the user
     * id when nobody is signed in, and no environment name is added.
     */
    fun getFeedbackVersionNumber(): String {
        val userStr = if (UserHelper.getUserContact() != null) {
            UserHelper.getUserContact()!!.userId
        } else {
            "-"
        }
        return "v4.7.25 build 8485 ($userStr)"
    }

    /**
     * Null or empty input is rejected before matching, so the Android email pattern only sees real
     * text and must match the whole string.
     */
    fun checkForValidEmail(email: String?): Boolean {
        return if (TextUtils.isEmpty(email)) {
            false
        } else {
            Patterns.EMAIL_ADDRESS.matcher(email).matches()
        }
    }

    /**
     * Yearly depreciation as ((bid - scrap) / monthsLeft) * 12; for example a bid of 60000, a
     * scrap value of 0 and 60 months give 1000 per month and 12000 per year.
     */
    fun calculateDepreciation(
        bid: BigDecimal, scrapValue: BigDecimal?, monthsLeft: Int
    ): BigDecimal {
        // Any failure returns zero: monthsLeft of 0 makes divide throw ArithmeticException, and a
        // null scrapValue makes subtract throw. DECIMAL128 caps the quotient at 34 digits, so a
        // non-terminating division such as 100 / 3 is rounded instead of throwing.
        return try {
            // dep = ((bid-scrap) / months left) * 12 (month)
            bid.subtract(scrapValue)
                .divide(BigDecimal(monthsLeft), MathContext.DECIMAL128)
                .multiply(BigDecimal(12))

        } catch (e: Exception) {
            BigDecimal(0)
        }
    }

    /**
     * Shared grouping formatter, created on first use and then returned to every caller;
     * DecimalFormat built from a pattern takes its separator symbols from the default locale at
     * creation time.
     */
    private var mNumberFormat: NumberFormat? = null
    fun getNumberFormat(): NumberFormat? {
        if (mNumberFormat == null) {
            // The "#,###" pattern groups by thousands and has no fraction digits, so 1234567
            // becomes "1,234,567" under a locale that groups with commas.
            mNumberFormat = DecimalFormat("#,###")
        }
        return mNumberFormat
    }

    @JvmStatic
    fun capitalizeFirstLetter(text: String): String {
        // Needs non-empty text, because substring(0, 1) throws on an empty string; "fuel" becomes
        // "Fuel".
        return text.substring(0, 1).uppercase(Locale.getDefault()) + text.substring(1)
    }

    @JvmStatic
    fun getCurrencySymbol(currencyCode: String?): String {
        // A null or empty code gets "$" without consulting any locale.
        if (TextUtils.isEmpty(currencyCode)) {
            return "$"
        }
        return if (currencyCode.isThaiCode()) {
            "\u0e3f"
        } else if (currencyCode.isMalaysiaCode()) {
            "RM"
        } else {
            // Other codes get a Currency for the locale returned by getLocale(), and the symbol is
            // rendered for that same locale.
            val currency = Currency.getInstance(currencyCode.getLocale())
            currency.getSymbol(currencyCode.getLocale())
        }
    }

    @JvmStatic
    fun getTextWithCurrency(currencyCode: String?, price: Long?): String {
        // A null price shows as "-". Indonesian codes get the symbol, a space and the short suffix
        // form; other codes get the symbol joined directly to the grouped number, so a null code
        // and 1500 give "$1,500".
        return if (price != null) {
            if (currencyCode.isIndonesiaCode()) {
                "${getCurrencySymbol(currencyCode)} ${formatIndoSuffix(price)}"
            } else {
                val numberFormat = FormatUtil.getNumberFormat()
                "${getCurrencySymbol(currencyCode)}${numberFormat?.format(price)}"
            }
        } else {
            "-"
        }
    }

    /**
     * Int overload that widens to Long, so both overloads share the same thresholds.
     */
    fun getNumberFormat(pointValue: Int, currencyCode: String?): String? = getNumberFormat(pointValue.toLong(), currencyCode)

    fun getNumberFormat(pointValue: Long, currencyCode: String?): String? {
        // Values under 1000, including every negative value, are returned as plain digits with no
        // grouping.
        return if (pointValue < 1000) {
            pointValue.toString()
        } else {
            if (currencyCode.isIndonesiaCode()) {
                // The German locale groups with '.', so an Indonesian 1500000 becomes "1.500.000",
                // while other codes use the shared comma-style formatter.
                val format = NumberFormat.getNumberInstance(Locale.GERMANY)
                format.format(pointValue)
            } else {
                val numberFormat = FormatUtil.getNumberFormat()
                numberFormat?.format(pointValue)
            }
        }
    }

    /**
     * Takes text that may start with the currency symbol, strips that prefix and re-formats the
     * rest. What remains must be plain digits for toLong(); for example "$2500" with a null code
     * becomes "2500" and then "2,500".
     */
    fun getPartnerBidNumberFormat(pointValue: String, currencyCode: String?): String? {
        val pointVal = pointValue.removePrefix(getCurrencySymbol(currencyCode))

        return if (pointVal.toLong() < 1000) {
            pointVal
        } else {
            if (currencyCode.isIndonesiaCode()) {
                val format = NumberFormat.getNumberInstance(Locale.GERMANY)
                format.format(pointVal.toLong())
            } else {
                val numberFormat = FormatUtil.getNumberFormat()
                numberFormat?.format(pointVal.toLong())
            }
        }
    }

    @JvmStatic
    fun getTextWithCurrency(currencyCode: String?, price: BigDecimal?): String {
        // Unlike the Long overload, the Indonesian branch puts no space between the symbol and the
        // suffix text.
        return if (price != null) {
            if (currencyCode.isIndonesiaCode()) {
                "${FormatUtil.getCurrencySymbol(currencyCode)}${
                    formatIndoSuffix(
                        price.toLong()
                    )
                }"
            } else {
                // The integer formatter for Locale.US groups with commas and drops fractions;
                // price.toLong() also truncates, so 1999.99 is shown as 1,999.
                val formatter = NumberFormat
                    .getIntegerInstance(Locale.US) as DecimalFormat
                val symbols = formatter.decimalFormatSymbols
                formatter.decimalFormatSymbols = symbols
                "${FormatUtil.getCurrencySymbol(currencyCode)}${formatter.format(price.toLong())}"
            }
        } else {
            "-"
        }
    }

    @JvmStatic
    fun getTextWithCurrencyFillIn(currencyCode: String?, price: BigDecimal?): String {
        // Same as the BigDecimal getTextWithCurrency except that the Indonesian branch adds a
        // space and uses formatIndoFillInSuffix, which keeps at least one decimal digit, for
        // example 2000 becomes "2.0 rb".
        return if (price != null) {
            if (currencyCode.isIndonesiaCode()) {
                "${FormatUtil.getCurrencySymbol(currencyCode)} ${
                    formatIndoFillInSuffix(
                        price.toLong()
                    )
                }"
            } else {
                val formatter = NumberFormat
                    .getIntegerInstance(Locale.US) as DecimalFormat
                val symbols = formatter.decimalFormatSymbols
                formatter.decimalFormatSymbols = symbols
                "${FormatUtil.getCurrencySymbol(currencyCode)}${formatter.format(price.toLong())}"
            }
        } else {
            "-"
        }
    }

    /**
     * Picks a support number by currency code; a null or unmatched code falls through to the last
     * number.
     */
    @JvmStatic
    fun getNationalHotline(currencyCode: String?): String {
        return if (currencyCode.isThaiCode()) {
            "+6620000000"
        } else if (currencyCode.isIndonesiaCode()) {
            "+620000000000"
        } else if (currencyCode.isMalaysiaCode()) {
            "+60300000000"
        } else {
            "+6560000000"
        }
    }

    @JvmStatic
    fun getCountryCode(phoneCode: String?): String {
        // Maps a dialing prefix to a two-letter country code; null or any unlisted prefix falls
        // back to "SG".
        return when (phoneCode) {
            "62" -> "ID"
            "60" -> "MY"
            "66" -> "TH"
            else -> {
                "SG"
            }
        }
    }

    // used for thousands number
    fun getFormattedNumber(`val`: Int?): String {
        // Null is shown as "0". The Locale.US instance groups with commas, so 12345 becomes
        // "12,345".
        if (`val` == null) return "0"
        val formatter: DecimalFormat = NumberFormat.getInstance(Locale.US) as DecimalFormat
        val symbols = formatter.decimalFormatSymbols
        formatter.decimalFormatSymbols = symbols
        return formatter.format(`val`)
    }

    /**
     * For a BigDecimal the default number instance keeps up to three fraction digits, so 1234.5678
     * becomes "1,234.568".
     */
    fun getFormattedNumber(value: BigDecimal?): String {
        if (value == null) return "0"
        val formatter: DecimalFormat = NumberFormat.getInstance(Locale.US) as DecimalFormat
        val symbols = formatter.decimalFormatSymbols
        formatter.decimalFormatSymbols = symbols
        return formatter.format(value)
    }

    // get correct bid text from car list.
    fun getBidText(
        context: Context, currencyCode: String?, price: BigDecimal?, startPrice: BigDecimal?
    ): String {
        // if we have user bid. then show this text.
        // else we will check car list bid price ( if we have list price ) then show if doesn't have anything. just show "no bid"
        return if (price != null && price.toLong() > 0L) {
            // The user's own bid wins when it is positive after truncation to a whole number, so a
            // price of 0.5 counts as no bid.
            getTextWithCurrency(currencyCode, price)
        } else {
            // we doesn't have user bid. then check list bid price
            if (startPrice != null && startPrice.toLong() > 0L) {
                // The listing's start price is the fallback, under the same
                // positive-after-truncation test.
                getTextWithCurrency(currencyCode, startPrice)
            } else {
                // Without either price the localized no-bid text is shown.
                context.getString(R.string.no_bid)
            }
        }
    }

    /**
     * Re-formats an Algolia-style date string for display; a null or unparseable input, or a null
     * formatter hit by !!, yields null.
     */
    fun formatOriginalRegistrationDate(originalRegDate: String?): String? {
        return try {
            val date: Date? = DateUtil.getAlgoliaDateFormat()!!.parse(originalRegDate)
            DateUtil.getSimpleDateFormat()!!.format(date)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Same idea using the self-serve raw format for input and a month-year format for output, with
     * null on any failure.
     */
    fun formatTaxExpirationDate(taxExpDate: String?): String? {
        return try {
            val date: Date? = DateUtil.getSelfServeRawDateFormat()!!.parse(taxExpDate)
            DateUtil.getMonthYearFormat()!!.format(date)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Splits on "_" and capitalizes every segment, so "fuel_type" becomes "Fuel Type " with a
     * trailing space. Each segment must be non-empty, since capitalizeFirstLetter throws on an
     * empty string, so input like "a__b" fails.
     */
    @JvmStatic
    fun getMetadataFormat(text: String): String {
        val sb = StringBuilder()
        val items = text.split("_")
        if (items.isNotEmpty()) {
            for (item in items) {
                sb.append(capitalizeFirstLetter(item))
                sb.append(" ")
            }
        } else {
            sb.append(text)
        }
        return sb.toString()
    }

    @JvmStatic
    fun getMileageString(mileage: String): String {
        // Digit-only text is grouped and given a " km" suffix, for example "15000" becomes "15,000
        // km". Any other text, including an empty string, is passed through with " km" appended.
        return if (mileage.isNotEmpty() && TextUtils.isDigitsOnly(mileage)) {
            val numberFormat = FormatUtil.getNumberFormat()
            "${numberFormat?.format(mileage.toLong())} km"
        } else {
            "$mileage km"
        }
    }

    @JvmStatic
    fun getMileageThString(mileage: String): String {
        // Same check as getMileageString but without the unit, so "15000" becomes "15,000" and
        // non-digit text is returned unchanged.
        return if (mileage.isNotEmpty() && TextUtils.isDigitsOnly(mileage)) {
            val numberFormat = FormatUtil.getNumberFormat()
            "${numberFormat?.format(mileage.toLong())}"
        } else {
            mileage
        }
    }

    @JvmStatic
    fun getTimeConversion(time: String?): String {
        // Starts as "-" so that any parse or format failure leaves the placeholder in place of a
        // date.
        var timeConversion = "-"
        try {
            val my = DateUtil.getAlgoliaDateFormat()!!.parse(time)
            timeConversion = DateUtil.getSimpleDateFormat()!!.format(my)
        } catch (e: Exception) {

        }

        return timeConversion
    }

    @JvmStatic
    fun getAlgoliaDateStamp(time: String?): String? {
        var timeConversion: String? = null
        try {
            val myDate = DateUtil.getAlgoliaDateFormat()?.parse(time)
            // Converts epoch milliseconds to whole seconds by integer division, so 1700000000999
            // ms gives "1700000000".
            timeConversion = myDate?.let { it.time / 1000 }.toString()
        } catch (e: Exception) {

        }

        return timeConversion
    }

    fun getShortenMileageString(mileage: String): String {
        // Shortens digit-only mileage with formatSuffix and removes a trailing "K", so "15000"
        // gives "15 km" and "1500" gives "1.5 km". Larger values keep their suffix, so "1500000"
        // gives "1.5M km". Zero, empty or non-digit input gives "".
        if (mileage.isNotEmpty() && TextUtils.isDigitsOnly(mileage)) {
            val mileageNum = mileage.toLong()
            if (mileageNum > 0L) {
                return "${
                    if (formatSuffix(mileageNum).endsWith("K")) {
                        formatSuffix(mileageNum).substring(
                            0,
                            formatSuffix(mileageNum).length - 1
                        )
                    } else {
                        formatSuffix(mileageNum)
                    }
                } km"
            } else {
                return ""
            }
        } else {
            return ""
        }
    }

    /**
     * Goes through a Calendar but gives the same output as getTimeConversion, returning "-" when
     * parsing fails.
     */
    fun formatDate(date: String?): String {
        var formattedDate = "-"
        try {
            val cal = Calendar.getInstance()
            cal.time = DateUtil.getAlgoliaDateFormat()!!.parse(date)
            formattedDate = DateUtil.getSimpleDateFormat()!!.format(cal.time)
        } catch (e: Exception) {

        }

        return formattedDate
    }

    // format reg date with date and mileage.
    fun regDateFormat(
        registerTitle: String,
        dot: String,
        regDate: String?,
        mileage: String
    ): String {
        // Title, a space and the date always appear, with the date as "-" if unparseable. The dot
        // and mileage are added only when the shortened mileage is non-empty, so "Reg", "•", a
        // date and "15000" give "Reg <date> • 15 km".
        val displayText = StringBuilder()
        displayText.append(registerTitle)
        displayText.append(" ")
        displayText.append(formatDate(regDate))
        val mileageText = getShortenMileageString(mileage)
        if (!TextUtils.isEmpty(mileageText)) {
            displayText.append(" ")
            displayText.append(dot)
            displayText.append(" ")
            displayText.append(mileageText)
        }
        return displayText.toString()
    }

    /**
     * Province and city are joined by the dot resource with no added spaces. A city alone
     * therefore starts with the dot, and when both are empty the result is "-".
     */
    fun locationFormat(context: Context, province: String?, city: String?): String {
        val displayText = StringBuilder()
        if (!TextUtils.isEmpty(province)) {
            displayText.append(province)
        }
        if (!TextUtils.isEmpty(city)) {
            displayText.append(context.getString(R.string.dot))
            displayText.append(city)
        }
        return if (TextUtils.isEmpty(displayText.toString())) {
            "-"
        } else {
            displayText.toString()
        }
    }

    @JvmStatic
    fun getIndonesiaLocationStr(inventory: Inventory): String {
        // Collects province, city and address in that order, skipping empty ones, and joins them
        // with ", "; an inventory with none of them gives an empty string.
        val displayText = mutableListOf<String?>()
        if (!TextUtils.isEmpty(inventory.province?.displayName)) {
            displayText.add(inventory.province?.displayName)
        }
        if (!TextUtils.isEmpty(inventory.city?.displayName)) {
            displayText.add(inventory.city?.displayName)
        }

        if (!TextUtils.isEmpty(inventory.additionalData?.address)) {
            displayText.add(inventory.additionalData?.address)

        }
        return StringUtils.join(displayText, ", ")
    }

    fun yearLocationFormat(
        dot: String,
        manufactureYear: String?,
        province: String?,
        city: String?
    ): String {
        // Year and province are each followed by " dot ", and city ends the text; an empty result
        // becomes "-".
        val displayText = StringBuilder()
        if (!TextUtils.isEmpty(manufactureYear)) {
            displayText.append(manufactureYear)
            displayText.append(" ")
            displayText.append(dot)
            displayText.append(" ")
        }
        if (!TextUtils.isEmpty(province)) {
            displayText.append(province)
            displayText.append(" ")
            displayText.append(dot)
            displayText.append(" ")
        }
        if (!TextUtils.isEmpty(city)) {
            displayText.append(city)
        }


        return if (TextUtils.isEmpty(displayText.toString())) {
            "-"
        } else {
            displayText.toString()
        }
    }

    /**
     * The null check on createdAt sits inside the try, so a null timestamp is logged and shown as
     * "-" like any parse failure.
     */
    fun createdAtTimestampFormat(context: Context, createdAt: String?, withWording: Boolean): String {
        return try {
            val calender = Calendar.getInstance()
            calender.time = DateUtil.getDateFromTimeStamp(createdAt!!)
            // When withWording is set, the localized created-at label and a space are placed
            // before the date.
            val int = StringBuilder()
            if (withWording) {
                int.append(context.getString(R.string.created_at))
                int.append(" ")
            }
            int.append(DateUtil.getSelfServeDisplayDateFormat()!!.format(calender.time))
            int.toString()
        } catch (ex: Exception) {
            LogUtil.e(ex)
            "-"
        }
    }

    /**
     * Parses createdAt with the self-serve raw format and puts the given title in front of the
     * display date, falling back to "-" after logging on any failure.
     */
    fun createdAtFormat(createAtTitle: String, createdAt: String?): String {
        return try {
            val calender = Calendar.getInstance()
            calender.time = DateUtil.getSelfServeRawDateFormat()!!.parse(createdAt)
            "$createAtTitle ${DateUtil.getSelfServeDisplayDateFormat()!!.format(calender.time)}"
        } catch (ex: Exception) {
            LogUtil.e(ex)
            "-"
        }
    }

    /**
     * A null inventory gives an empty string instead of reaching the three-part overload.
     */
    fun carMakeModelFormat(inventory: Inventory?): String {
        return if (inventory != null) {
            carMakeModelFormat(inventory.make, inventory.model, inventory.subModel)
        } else {
            ""
        }
    }

    @JvmStatic
    fun carMakeModelFormat(make: String?, model: String?, subModel: String?): String {
        // Joins make, model and sub-model with single spaces, adding a space only when something
        // came before, so a missing make does not leave a leading space.
        val displayText = StringBuilder()
        if (!TextUtils.isEmpty(make)) {
            displayText.append(make)
        }
        if (!TextUtils.isEmpty(model)) {
            if (!TextUtils.isEmpty(displayText.toString())) {
                displayText.append(" ")
            }
            displayText.append(model)
        }
        if (!TextUtils.isEmpty(subModel)) {
            if (!TextUtils.isEmpty(displayText.toString())) {
                displayText.append(" ")
            }
            displayText.append(subModel)
        }
        return displayText.toString()
    }

    @JvmStatic
    fun regDateOwners(context: Context, regDate: String?, owners: String): String {
        val displayText = StringBuilder()
        if (!TextUtils.isEmpty(regDate)) {
            // A date that fails to parse is logged and simply left out, so the owners part still
            // renders.
            try {
                val cal = Calendar.getInstance()
                cal.time = DateUtil.getAlgoliaDateFormat()!!.parse(regDate)
                val regDateText = DateUtil.getSimpleDateFormat()!!.format(cal.time)
                displayText.append(regDateText)
            } catch (e: Exception) {
                LogUtil.e(e)
            }

        }
        // The dot separator follows the date only when a date was written.
        if (!TextUtils.isEmpty(displayText.toString())) {
            displayText.append(" ")
            displayText.append(context.getString(R.string.dot))
            displayText.append(" ")
        }
        if (!TextUtils.isEmpty(owners)) {
            // A numeric owner count is followed by the plural resource chosen for that count.
            // Non-numeric text is padded with spaces on both sides instead.
            if (TextUtils.isDigitsOnly(owners)) {
                displayText.append(owners)
                displayText.append(context.resources.getQuantityString(R.plurals.owner, owners.toInt()))
            } else {
                displayText.append(" ")
                displayText.append(owners)
                displayText.append(" ")
            }
        }

        return displayText.toString()
    }

    fun getDepreciationFormatted(
        context: Context?,
        currencyCode: String?,
        bid: BigDecimal,
        scrapValue: BigDecimal?,
        monthsLeft: Int
    ): String {
        // Reuses calculateDepreciation, so every failure there arrives here as zero.
        val dep = calculateDepreciation(bid, scrapValue, monthsLeft)
        val res = StringBuilder()
        // A result that truncates to zero, including any magnitude below 1, gives an empty string
        // and no currency text.
        return if (dep.toLong() == 0L) {
            ""
        } else {
            res.append(getTextWithCurrency(currencyCode, dep)).toString()
        }
    }

    @JvmStatic
    fun getBidCount(context: Context, bidCount: Int): String {
        // The count chooses the plural form of the bid resource and is written directly before it.
        return "$bidCount${context.resources.getQuantityString(R.plurals.bid, bidCount)}"
    }

    /**
     * Same text as getBidCount wrapped in parentheses.
     */
    fun getBidOfferCount(context: Context, bidCount: Int): String {
        return "($bidCount${context.resources.getQuantityString(R.plurals.bid, bidCount)})"
    }

    /**
     * Created once from the text size of the first TextView passed in, and the same filter is then
     * applied to every later view whatever its text size.
     */
    private var filter: BlurMaskFilter? = null
    fun applyBlurFilter(textView: TextView) {
        // Create blur filter if we don't have one
        if (filter == null) {
            // The radius is half the text size, so a 32px text size gives a blur radius of 16.
            val radius: Float = textView.textSize / 2
            filter = BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL)
        }
        // The software layer is needed because BlurMaskFilter is not drawn on hardware-accelerated
        // layers.
        textView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        textView.paint.maskFilter = filter
    }

    fun removeFilter(textView: TextView) {
        // Only the mask filter is cleared, so the view keeps the software layer type set by
        // applyBlurFilter.
        textView.paint.maskFilter = null
    }

    /*
    * @return
    * 1. user organization and role format - Organization - Role
    * */
    @JvmStatic
    fun userOrganizationRoleFormat(organization: String?, role: String?): String {
        // The " - " separator is added whenever an organization is present, even when the role is
        // empty.
        val displayText = StringBuilder()
        if (!TextUtils.isEmpty(organization)) {
            displayText.append(organization)
            displayText.append(" - ")
        }
        if (!TextUtils.isEmpty(role)) {
            displayText.append(role)
        }

        return displayText.toString()
    }

    /*
   * @return
   * 1. phone number format - display name (+country code)
   * */
    @SuppressLint("CheckResult")
    fun phoneNumberFormat(countryCode: String, displayName: String?): String {
        // Gives "Name (+code)"; either part is skipped when empty, so a code alone gives "
        // (+code)" with a leading space.
        val displayText = StringBuilder()
        if (!TextUtils.isEmpty(displayName)) {
            displayText.append(displayName)
        }
        if (!TextUtils.isEmpty(countryCode)) {
            displayText.append(" (+$countryCode)")
        }

        return displayText.toString()
    }

    /*
    * @return
    * 1. Country code and phone number format - +country code phone number
    * */
    @SuppressLint("CheckResult")
    fun phoneNumberCountryCodeFormat(countryCode: String?, phoneNumber: String?): String {
        // Gives "+code number", where the code is followed by a space only when it is present.
        val displayText = StringBuilder()
        if (!TextUtils.isEmpty(countryCode)) {
            displayText.append("+")
            displayText.append(countryCode)
            displayText.append(" ")
        }
        if (!TextUtils.isEmpty(phoneNumber)) {
            displayText.append(phoneNumber)
        }

        return displayText.toString()
    }

    /*
    * parsing bid price to bid confirmation message format
    * */
    fun bidConfirmationFormat(message: String, bidAmount: String?): String {
        // Replaces every occurrence of the {bid_amount} placeholder in the message; bidAmount must
        // be non-null because of the !! assertion.
        return message.replace("{bid_amount}", bidAmount!!)
    }

    fun listingAdditionalInfoFormat(
        context: Context,
        currencyCode: String?,
        buyNowPrice: BigDecimal?,
        mileage: String,
        taxExpiryDate: String?,
        carPlate: String?,
        color: String?,
        fuelTye: String?,
        transmission: String?,
        referencePrice: BigDecimal?
    ): String {
        // Parts are added in the order transmission, color, fuel type, mileage, tax expiry, car
        // plate, buy-now price and reference price. A " dot " separator is placed before a part
        // whenever earlier text exists.
        val displayText = StringBuilder()
        if (!TextUtils.isEmpty(transmission)) {
            displayText.append(transmission)
        }
        if (!TextUtils.isEmpty(color)) {
            if (!TextUtils.isEmpty(displayText.toString())) {
                displayText.append(" ")
                displayText.append(context.getString(R.string.dot))
                displayText.append(" ")
            }
            displayText.append(color)
        }
        if (!TextUtils.isEmpty(fuelTye)) {
            if (!TextUtils.isEmpty(displayText.toString())) {
                displayText.append(" ")
                displayText.append(context.getString(R.string.dot))
                displayText.append(" ")
            }
            displayText.append(fuelTye)
        }

        if (!TextUtils.isEmpty(mileage)) {
            if (!TextUtils.isEmpty(displayText.toString())) {
                displayText.append(" ")
                displayText.append(context.getString(R.string.dot))
                displayText.append(" ")
            }
            // Mileage goes through getMileageString, so digit-only values come out grouped with a
            // " km" unit.
            displayText.append(getMileageString(mileage))
        }

        if (!TextUtils.isEmpty(taxExpiryDate)) {
            if (!TextUtils.isEmpty(displayText.toString())) {
                displayText.append(" ")
                displayText.append(context.getString(R.string.dot))
                displayText.append(" ")
            }
            // The tax expiry is parsed with the Algolia format and shown as month and year after
            // its label; a failure is logged and the date text is skipped.
            try {
                val cal = Calendar.getInstance()
                cal.time =
                    DateUtil.getAlgoliaDateFormat()!!.parse(taxExpiryDate)
                val formattedDate = DateUtil.getMonthYearFormat()!!.format(cal.time)
                displayText.append(context.getString(R.string.additional_info_tax_expiry))
                displayText.append(" ")
                displayText.append(formattedDate)
            } catch (ex: Exception) {
                LogUtil.e(ex)
            }

        }

        if (!TextUtils.isEmpty(carPlate)) {
            if (!TextUtils.isEmpty(displayText.toString())) {
                displayText.append(" ")
                displayText.append(context.getString(R.string.dot))
                displayText.append(" ")
            }
            displayText.append(context.getString(R.string.additional_info_car_plate))
            displayText.append(" ")
            // Only the first run of non-digit characters of the plate is shown, taken from
            // splitCarplate.
            displayText.append(splitCarplate(carPlate))
        }
        // toInt() truncates, so a buy-now price below 1 counts as absent, as zero does.
        if (buyNowPrice != null && buyNowPrice.toInt() != 0) {
            if (!TextUtils.isEmpty(displayText.toString())) {
                displayText.append(" ")
                displayText.append(context.getString(R.string.dot))
                displayText.append(" ")
            }
            displayText.append(context.getString(R.string.additional_info_buy_now_price))
            displayText.append(" ")
            displayText.append(getTextWithCurrency(currencyCode, buyNowPrice))
        }

        if (referencePrice != null && referencePrice.toInt() != 0) {
            displayText.append(" ")
            displayText.append(context.getString(R.string.dot))
            displayText.append(" ")
            displayText.append(context.getString(R.string.additional_info_reference_price))
            displayText.append(" ")
            displayText.append(getTextWithCurrency(currencyCode, referencePrice))
        }


        return displayText.toString()
    }

    fun approvalRequestDetail(name: String?, timestamp: String?): String {
        val displayText = StringBuilder()
        if (!TextUtils.isEmpty(name)) {
            // The name and the formatted timestamp are joined by ", " only when both are present;
            // a timestamp that fails to parse is logged and dropped.
            displayText.append(name)
        }
        if (!TextUtils.isEmpty(timestamp)) {
            if (!TextUtils.isEmpty(displayText.toString())) {
                displayText.append(", ")
            }
            try {
                val cal = Calendar.getInstance()
                cal.time = DateUtil.getDateFromTimeStamp(timestamp!!)
                displayText.append(DateUtil.getSelfServeDisplayDateFormat()!!.format(cal.time))
            } catch (ex: Exception) {
                LogUtil.e(ex)
            }
        }
        return displayText.toString()
    }

    fun approvalListDetail(
        context: Context,
        count: String?,
        price: BigDecimal?,
        year: String?
    ): String {
        // Builds "count label • price • year". The price always uses the Indonesian suffix form
        // whatever the currency, so 1500000 is shown as "1.5 jt".
        val displayText = StringBuilder()
        if (!TextUtils.isEmpty(count)) {
            displayText.append(count)
            displayText.append(" ")
            displayText.append(context.getString(R.string.approval_done))
        }
        if (price != null) {
            if (!TextUtils.isEmpty(displayText.toString())) {
                displayText.append(" ")
            }
            displayText.append(context.getString(R.string.dot))
            displayText.append(" ")
            displayText.append(formatIndoSuffix(price.toLong()))
        }
        if (!TextUtils.isEmpty(year)) {
            if (!TextUtils.isEmpty(displayText.toString())) {
                displayText.append(" ")
            }
            displayText.append(context.getString(R.string.dot))
            displayText.append(" ")
            displayText.append(year)
        }

        return displayText.toString()
    }

    fun splitCarplate(content: String?): String {
        // Returns the first run of non-digit characters, so "SBA1234X" gives "SBA", and input made
        // only of digits gives "". The loop body returns on the first match, so later runs are
        // never read.
        val pattern = Pattern.compile("\\D+")
        val matcher = pattern.matcher(content)
        while (matcher.find()) {
            return matcher.group(0)
        }
        return ""
    }

    /**
     * Returns the source untouched, so the text is never masked even though the view holds a
     * PasswordTransformationMethod.
     */
    class NumericKeyBoardTransformationMethod : PasswordTransformationMethod() {
        override fun getTransformation(source: CharSequence, view: View): CharSequence {
            return source
        }
    }

    /**
     * Thresholds sorted by key, from which floorEntry picks the largest one not above the value;
     * each key is 1000 times the one before.
     */
    private val suffixes: TreeMap<Long, String> = object : TreeMap<Long, String>() {
        init {
            put(1_000L, "K")
            put(1_000_000L, "M")
            put(1_000_000_000L, "G")
            put(1_000_000_000_000L, "T")
            put(1_000_000_000_000_000L, "P")
            put(1_000_000_000_000_000_000L, "E")
        }
    }

    /**
     * Four thresholds only, so every value from a trillion up takes the "T" suffix.
     */
    private val indoSuffixes: TreeMap<Long, String> = object : TreeMap<Long, String>() {
        init {
            put(1_000L, "rb")
            put(1_000_000L, "jt")
            put(1_000_000_000L, "M")
            put(1_000_000_000_000L, "T")
        }
    }

    /*
    * This is format for getting and listing value
    * 1 thousand will return string K
    * 1 million will return string M
    * 1 billion will return string G
    * 1 trillion will return string T
    * 1 quadrillion will return string P
    * 1 quintillion will return string E
    * */
    @JvmStatic
    fun formatSuffix(value: Int): String = formatSuffix(value.toLong())

    /**
     * Worked cases: 1500 matches the 1000 "K" entry and truncated is 1500 / 100 = 15, which gives
     * "1.5K". 1000 gives truncated 10 and no decimal, so "1K". 12000 gives 120, which is not under
     * 100, so "12K".
     */
    @JvmStatic
    fun formatSuffix(value: Long): String {
        // Long.MIN_VALUE cannot be negated without overflow, so it is moved up by one before the
        // sign is handled.
        if (value == java.lang.Long.MIN_VALUE) return formatSuffix(java.lang.Long.MIN_VALUE + 1)
        // Negative values are formatted through their absolute value with a "-" in front, so -1500
        // becomes "-1.5K".
        if (value < 0) return "-" + formatSuffix(-value)
        if (value < 1000) return java.lang.Long.toString(value) //deal with easy case

        val entry: Map.Entry<Long, String> = suffixes.floorEntry(value)
        val divideBy = entry.key
        // Dividing by a tenth of the threshold keeps one extra digit, so at most one decimal digit
        // is kept, and it is kept only while the shortened number is below 10.
        val truncated = value / (divideBy / 10) //the number part of the output times 10
        val suffix = entry.value

        // The decimal is shown only when truncated is below 100 and not a multiple of 10, so 1.0
        // is shown as "1" and 1.5 is kept.
        val hasDecimal = truncated < 100 && truncated / 10.0 != (truncated / 10).toDouble()
        val sb = StringBuilder()
        if (hasDecimal) sb.append(truncated / 10.0) else sb.append(truncated / 10)
        sb.append(suffix)
        return sb.toString()
    }

    /*
    * This is format for getting and listing value
    * 1 thousand will return string rb
    * 1 million will return string jt
    * 1 billion will return string M
    * 1 trillion will return string T
    * */

    fun formatIndoSuffix(value: Long): String {
        // Values below 1000, including negatives, find no entry and are formatted whole with the
        // default locale's number instance.
        val entry: Map.Entry<Long, String>? = indoSuffixes.floorEntry(value)
        return if (entry != null) {
            val divideBy = entry.key
            // The division is done in floating point, so 1500000 matches the million "jt" entry
            // and gives 1.5, shown as "1.5 jt".
            val dividedValue: Double = value.toDouble() / divideBy
            val suffix = entry.value
            // "#.####" keeps up to four decimals and drops trailing zeros, so an exact 2000 gives
            // "2 rb".
            val format = DecimalFormat("#.####")
            var symbols = format.decimalFormatSymbols
            symbols.decimalSeparator = '.'
            symbols.groupingSeparator = '.'
            format.decimalFormatSymbols = symbols
            format.isDecimalSeparatorAlwaysShown = false
            "${format.format(dividedValue)} $suffix"
        } else {
            val numberFormat: DecimalFormat =
                NumberFormat.getInstance() as DecimalFormat
            numberFormat.format(value)
        }
    }

    fun formatIndoFillInSuffix(value: Long): String {
        // Same lookup as formatIndoSuffix, and values below 1000 are again formatted whole with
        // the default locale.
        val entry: Map.Entry<Long, String>? = indoSuffixes.floorEntry(value)
        return if (entry != null) {
            val divideBy = entry.key
            val dividedValue: Double = value.toDouble() / divideBy
            val suffix = entry.value
            // "#.0###" forces at least one decimal, so 2000 gives "2.0 rb" and 1234567 gives
            // "1.2346 jt".
            val format = DecimalFormat("#.0###")
            var symbols = format.decimalFormatSymbols
            symbols.decimalSeparator = '.'
            symbols.groupingSeparator = '.'
            format.decimalFormatSymbols = symbols
            format.isDecimalSeparatorAlwaysShown = false
            "${format.format(dividedValue)} $suffix"
        } else {
            val numberFormat: DecimalFormat =
                NumberFormat.getInstance() as DecimalFormat
            numberFormat.format(value)
        }
    }

    /*
    * remove currency and spaces from current text.
    * */
    fun removeCurrency(currencyCode: String?, text: String): String {
        // Removes every occurrence of the resolved symbol and then trims; with a null code the "$"
        // symbol is removed, so "$ 1,500" gives "1,500".
        return text.replace(getCurrencySymbol(currencyCode), "").trim()
    }

    /**
     * Round number to 1 decimal place
     * **/
    @JvmStatic
    fun roundToOneDecimalDigit(value: Double): String {
        // Fixes '.' as the decimal separator whatever the default locale. At most one decimal is
        // kept and a zero decimal is dropped, so 3.14159 gives "3.1" and 2.0 gives "2".
        val formatter = DecimalFormat("#.#")
        var symbols = formatter.decimalFormatSymbols
        symbols.decimalSeparator = '.'
        formatter.decimalFormatSymbols = symbols
        return formatter.format(value)
    }

    /*
    * App version with version name and version code.
    * */
    fun getAppVersion(): String {
        // A fixed version string with no user id or environment name, unlike getVersionNumber.
        return "V4.7.25 8485"
    }




}
