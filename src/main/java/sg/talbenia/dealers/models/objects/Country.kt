/*
 * Holds one country's code, currency code and numeric id, each nullable, as read from JSON keys.
 */
package sg.talbenia.dealers.models.objects

import com.google.gson.annotations.SerializedName

data class Country(
    @SerializedName("country_code")
    val countryCode: String?,
    @SerializedName("currency_code")
    val currencyCode: String?,
    @SerializedName("id")
    val id: Int?
)
