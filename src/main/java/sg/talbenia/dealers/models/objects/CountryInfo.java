/*
 * Package-private Serializable model of a country's id, country code and currency code, visible
 * only inside this package.
 */
package sg.talbenia.dealers.models.objects;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

class CountryInfo implements Serializable {
    @SerializedName("id")
    int id;

    @SerializedName("country_code")
    String countryCode;

    @SerializedName("currency_code")
    String currencyCode;
}
