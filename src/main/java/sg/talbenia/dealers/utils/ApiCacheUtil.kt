/*
 * Stores the country list as Gson JSON in a private SharedPreferences file. initialize must run
 * first, or the other calls throw on the null store.
 */
package sg.talbenia.dealers.utils

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import kotlin.jvm.JvmStatic
import sg.talbenia.dealers.models.objects.CountryListResponse

object ApiCacheUtil {

    private var sPref: SharedPreferences? = null
    private const val COUNTRY_LIST = "country_list"
    private const val API_CACHE_NAME = "api_cache_name"

    /**
     * Only the first call with a non-null context takes effect; a null context leaves the store
     * unset.
     */
    fun initialize(context: Context?) {
        if (sPref == null) {
            sPref = context?.getSharedPreferences(API_CACHE_NAME, Context.MODE_PRIVATE)
        }
    }

    @JvmStatic
    fun saveCountryList(countryList: CountryListResponse) {
        val editor = sPref!!.edit()
        editor.putString(COUNTRY_LIST, Gson().toJson(countryList))
        editor.apply()
    }

    /**
     * Returns null when nothing is saved.
     */
    fun getCountryList(): CountryListResponse? {
        return Gson().fromJson(
            sPref!!.getString(COUNTRY_LIST, null),
            CountryListResponse::class.java
        )
    }

    fun clear() {
        sPref!!.edit().clear().apply()
    }

}
