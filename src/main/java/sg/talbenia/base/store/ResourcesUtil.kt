/*
 * Country helpers match a code against either its currency or its country code, using exact,
 * case-sensitive comparison, so null or any other value gives false. getBidMultiplier and the
 * deprecated getLocale map ID/IDR and TH/THB to their own values. Any other input, including
 * Malaysia codes and null, falls back to the Singapore value.
 */
package sg.talbenia.base.store

import android.content.Context
import android.content.res.Resources
import java.util.Locale

const val SG_MULTIPLIER_BID = 100
const val SG_NAME = "Singapore"
const val SG_CURRENCY = "SGD"
const val SG_COUNTRY_CODE = "SG"
/**
 * None of the helpers below accept this code, so isIndonesiaCode("IN") is false.
 */
const val ID_ALT_COUNTRY_CODE = "IN"

const val MY_CURRENCY = "MYR"
const val MY_COUNTRY_CODE = "MY"

const val ID_NAME = "Indonesia"
const val ID_MULTIPLIER_BID = 500000
const val ID_CURRENCY = "IDR"
const val ID_COUNTRY_CODE = "ID"

const val TH_NAME = "Thailand"
const val TH_MULTIPLIER_BID = 2500
const val TH_CURRENCY = "THB"
const val TH_COUNTRY_CODE = "TH"

fun isSingaporeCode(countryCode: String?): Boolean {
    return when {
        SG_CURRENCY == countryCode -> true
        SG_COUNTRY_CODE == countryCode -> true
        else -> false
    }
}

fun isThaiCode(countryCode: String?): Boolean {
    return when {
        TH_CURRENCY == countryCode -> true
        TH_COUNTRY_CODE == countryCode -> true
        else -> false
    }
}

fun isIndonesiaCode(countryCode: String?): Boolean {
    return when {
        ID_CURRENCY == countryCode -> true
        ID_COUNTRY_CODE == countryCode -> true
        else -> false
    }
}

/**
 * This extension property lets Kotlin write code.isIndonesiaCode, and Java sees it as
 * indonesiaCode(String).
 */
val String?.isIndonesiaCode: Boolean
    @JvmName("indonesiaCode") get() = isIndonesiaCode(this)

/**
 * With no argument, the check uses the current user's country code; if there is no contact, the
 * code is null and the result is false.
 */
fun isMalaysiaCode(countryCode: String? = UserHelper.getUserContact()?.countryCode): Boolean {
    return when {
        MY_CURRENCY == countryCode -> true
        MY_COUNTRY_CODE == countryCode -> true
        else -> false
    }
}

/**
 * The extension compiles to isMalaysiaCode(String), the same JVM signature as the top-level
 * function, so it needs another name.
 */
@JvmName("isMalaysiaCodeOf")
fun String?.isMalaysiaCode(): Boolean = isMalaysiaCode(this)

@Deprecated(message = "this should not be used anymore, This will just route to the default locale")
fun getLocalizedResources(
    context: Context?,
    desiredLocale: Locale
): Resources? {
    return context?.resources
}

@Deprecated(message = "this should not be used anymore, This will just route to the default locale")
fun getLocale(countryCode: String?): Locale {
    return when (countryCode) {
        ID_COUNTRY_CODE, ID_CURRENCY -> Locale("in", "ID")
        TH_COUNTRY_CODE, TH_CURRENCY -> Locale("th", "TH")
        else -> Locale("en", "SG")
    }
}

/**
 * For example, "IDR" gives 500000 and "TH" gives 2500, while "MYR" or null gives 100.
 */
fun getBidMultiplier(countryCode: String?): Int {
    return when (countryCode) {
        ID_COUNTRY_CODE, ID_CURRENCY -> ID_MULTIPLIER_BID
        TH_COUNTRY_CODE, TH_CURRENCY -> TH_MULTIPLIER_BID
        else -> SG_MULTIPLIER_BID
    }
}
