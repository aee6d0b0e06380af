/*
 * Wraps a country list response whose "data" array becomes mutable CountryList entries, each with
 * a display name, country code and phone code.
 */
package sg.talbenia.dealers.models.objects

import com.google.gson.annotations.SerializedName

import sg.talbenia.base.base.BaseResponse

class CountryListResponse : BaseResponse() {
    @SerializedName("data")
    var countryList: MutableList<CountryList>? = null

    class CountryList {
        @SerializedName("display_name")
        var displayName: String? = null

        @SerializedName("country_code")
        var name: String? = null

        @SerializedName("phone_code")
        var phoneCode: String? = null
        /**
         * Two entries are equal when their country codes match case-insensitively, so "SG" equals
         * "sg"; when both codes are null, Kotlin's nullable equals also reports them equal.
         */
        override fun equals(other: Any?): Boolean {
            return name.equals((other as CountryList?)?.name, ignoreCase = true)
        }
    }
}
