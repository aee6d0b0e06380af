/*
 * Maps the JSON keys postcode and location_id onto two nullable string properties for Gson.
 */
package sg.talbenia.dealers.network.v2.leads

import com.google.gson.annotations.SerializedName

class PostCodeData {
    @SerializedName("postcode")
    var postalCode: String? = null

    @SerializedName("location_id")
    var locationId: String? = null
}
