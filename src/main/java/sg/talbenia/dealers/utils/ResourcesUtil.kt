/*
 * Maps country codes and currency codes to regional settings. Each check accepts either the
 * two-letter country code or the currency code of one market, and the lookups fall back to the
 * Singapore values for anything unmatched, null included. Every function has a String? extension
 * twin, renamed for JVM callers, that passes the receiver straight through.
 */
package sg.talbenia.dealers.utils

import android.content.Context
import android.content.res.Resources
import java.util.Locale
import sg.talbenia.base.store.UserHelper

@Deprecated("this should not be used anymore, This will just route to the default locale")
fun getLocalizedResources(context: Context?, desiredLocale: Locale): Resources? {
    // Returns the context's resources as they are, or null when the context is null.
    return context?.resources
}

fun isSingaporeCode(countryCode: String?): Boolean {
    return when (countryCode) {
        SG_CURRENCY, SG_COUNTRY_CODE -> true
        else -> false
    }
}

@JvmName("isSingaporeCodeOf")
fun String?.isSingaporeCode(): Boolean = isSingaporeCode(this)

fun isThaiCode(countryCode: String?): Boolean {
    return when (countryCode) {
        TH_COUNTRY_CODE, TH_CURRENCY -> true
        else -> false
    }
}

@JvmName("isThaiCodeOf")
fun String?.isThaiCode(): Boolean = isThaiCode(this)

/**
 * The default reads the user's contact on each call that omits the argument; only "ID" and "IDR"
 * match, not ID_ALT_COUNTRY_CODE.
 */
fun isIndonesiaCode(countryCode: String? = UserHelper.getUserContact()?.countryCode): Boolean {
    return when (countryCode) {
        ID_COUNTRY_CODE, ID_CURRENCY -> true
        else -> false
    }
}

/**
 * The receiver is passed explicitly, so a null receiver yields false instead of falling back to
 * the user's contact.
 */
@JvmName("isIndonesiaCodeOf")
fun String?.isIndonesiaCode(): Boolean = isIndonesiaCode(this)

fun isMalaysiaCode(countryCode: String? = UserHelper.getUserContact()?.countryCode): Boolean {
    return when (countryCode) {
        MY_COUNTRY_CODE, MY_CURRENCY -> true
        else -> false
    }
}

@JvmName("isMalaysiaCodeOf")
fun String?.isMalaysiaCode(): Boolean = isMalaysiaCode(this)

/**
 * E.g. "THB" gives 2500 and "ID" gives 500000, while "MY", null or unknown codes get the Singapore
 * value 100.
 */
fun getBidMultiplier(countryCode: String?): Int {
    return when (countryCode) {
        TH_COUNTRY_CODE, TH_CURRENCY -> TH_MULTIPLIER_BID
        ID_COUNTRY_CODE, ID_CURRENCY -> ID_MULTIPLIER_BID
        else -> SG_MULTIPLIER_BID
    }
}

@JvmName("getBidMultiplierOf")
fun String?.getBidMultiplier(): Int = getBidMultiplier(this)

@Deprecated("this should not be used anymore, This will just route to the default locale")
fun getLocale(countryCode: String?): Locale {
    return when (countryCode) {
        TH_COUNTRY_CODE, TH_CURRENCY -> Locale("th", "TH")
        // Uses "in" as the language code for Indonesian.
        ID_COUNTRY_CODE, ID_CURRENCY -> Locale("in", "ID")
        else -> Locale("en", "SG")
    }
}

@JvmName("getLocaleOf")
fun String?.getLocale(): Locale = getLocale(this)

const val ID_COUNTRY_CODE = "ID"
const val ID_ALT_COUNTRY_CODE = "IN"
const val ID_CURRENCY = "IDR"
const val ID_NAME = "Indonesia"
const val ID_MULTIPLIER_BID = 500000
const val TH_COUNTRY_CODE = "TH"
const val TH_CURRENCY = "THB"
const val TH_NAME = "Thailand"
const val TH_MULTIPLIER_BID = 2500
const val SG_COUNTRY_CODE = "SG"
const val SG_CURRENCY = "SGD"
const val SG_NAME = "Singapore"
const val SG_MULTIPLIER_BID = 100
/**
 * Malaysia has no name or bid multiplier here, so getBidMultiplier treats its codes as Singapore.
 */
const val MY_COUNTRY_CODE = "MY"
const val MY_CURRENCY = "MYR"
