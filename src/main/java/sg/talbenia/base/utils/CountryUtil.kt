/*
 * Classifies Singapore, Thailand, Indonesia and Malaysia codes, picks a Locale from such a code,
 * and resolves localized text for the current user. Checks match the exact, case-sensitive
 * constants at the bottom, so callers may pass a country or a currency code.
 */
package sg.talbenia.base.utils

import sg.talbenia.base.store.User
import sg.talbenia.base.store.UserHelper
import java.util.Locale

/**
 * True for "SGD" or "SG"; "sg" or null give false.
 */
fun isSingaporeCode(countryCode: String?):Boolean{
    return when(countryCode){
        SG_CURRENCY ->true
        SG_COUNTRY_CODE ->true
        else ->false
    }
}

fun isThaiCode(countryCode: String?):Boolean{
    return when(countryCode){
        TH_CURRENCY ->true
        TH_COUNTRY_CODE ->true
        else ->false
    }
}

fun isIndonesiaCode(countryCode: String?):Boolean{
    return when(countryCode){
        ID_CURRENCY ->true
        ID_COUNTRY_CODE ->true
        else ->false
    }
}

/**
 * JvmName keeps this extension from clashing with the top-level function, since both would compile
 * to a static method taking one String.
 */
@JvmName("isIndonesiaCodeOf")
fun String?.isIndonesiaCode(): Boolean = isIndonesiaCode(this)

fun isMalaysiaCode(countryCode: String?):Boolean{
    return when(countryCode){
        MY_CURRENCY ->true
        MY_COUNTRY_CODE ->true
        else ->false
    }
}

@JvmName("isMalaysiaCodeOf")
fun String?.isMalaysiaCode(): Boolean = isMalaysiaCode(this)

/**
 * Malaysian codes and null fall to the else branch, so getLocale("MYR") yields en-SG; Indonesia
 * uses the "in" language code.
 */
fun getLocale(countryCode: String?):Locale{
    return when(countryCode){
        SG_CURRENCY ->Locale("en","SG")
        SG_COUNTRY_CODE ->Locale("en","SG")
        TH_CURRENCY ->Locale("th","TH")
        TH_COUNTRY_CODE ->Locale("th","TH")
        ID_CURRENCY ->Locale("in","ID")
        ID_COUNTRY_CODE ->Locale("in","ID")
        else ->Locale("en","SG")
    }
}

/**
 * Reads the user's language code from UserHelper and uses getLocalCountry to make it a key; with a
 * null code the key is "en", so {"en":"Car"} yields "Car", and no match yields an empty string.
 */
fun getContentOfCountry(name: Any?): String {
    if (name != null) {
        if (name is ArrayList<*>) {
            name as ArrayList<Map<String, String>>
            // map serves only as a loop: the first map holding the key returns from the whole
            // function.
            name.map {
                if (it.containsKey(getLocalCountry(UserHelper.getUserContact()?.locale?.languageCode))) {
                    return it[getLocalCountry(UserHelper.getUserContact()?.locale?.languageCode)]!!
                }
            }
        } else if (name is String) {
            return name.toString()
        } else {
            // Any other non-null type is cast to Map, which throws ClassCastException if it is not
            // one.
            name as Map<*, *>
            if(name.containsKey(getLocalCountry(UserHelper.getUserContact()?.locale?.languageCode))) {
                return name[getLocalCountry(UserHelper.getUserContact()?.locale?.languageCode)] as String
            }
        }
    }
    return ""
}

@JvmName("contentOfCountry")
fun Any?.getContentOfCountry(): String = getContentOfCountry(this)

fun getLocalCountry(countryCode: String?): String {
    return countryCode ?: "en"
}

const val MY_COUNTRY_CODE="MY"
const val SG_COUNTRY_CODE="SG"
const val TH_COUNTRY_CODE="TH"
const val ID_COUNTRY_CODE="ID"
const val ID_ALT_COUNTRY_CODE="IN"

const val MY_CURRENCY="MYR"
const val SG_CURRENCY="SGD"
const val TH_CURRENCY="THB"
const val ID_CURRENCY="IDR"

const val ID_NAME="Indonesia"
const val SG_NAME="Singapore"
const val TH_NAME="Thailand"
