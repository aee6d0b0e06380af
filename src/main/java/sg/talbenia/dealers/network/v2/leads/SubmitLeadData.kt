/*
 * Builds the nested JSON body for submitting a lead: a ticket object holding additional_data, an
 * appointment object, and a documents array of strings. Each property maps to its JSON key through
 * a SerializedName annotation for Gson.
 */
package sg.talbenia.dealers.network.v2.leads

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class SubmitLeadData {
    @SerializedName("ticket")
    var ticket: Ticket? = null

    @SerializedName("appointment")
    var appointment: Appointment? = null

    /**
     * Starts as an empty list, so an untouched instance sends an empty array instead of leaving
     * the key out.
     */
    @SerializedName("documents")
    var documents: ArrayList<String> = ArrayList<String>()

    class AdditionalData {
        // Price and expected price are Long here, so Gson writes them as JSON numbers, not
        // strings.
        @SerializedName("price")
        var price: Long? = null

        @SerializedName("make")
        var make: String? = null

        @SerializedName("model")
        var model: String? = null

        @SerializedName("transmission")
        var transmission: String? = null

        @SerializedName("year_of_manufacture")
        var yearOfManufacture: String? = null

        @SerializedName("expected_price")
        var expectedPrice: Long? = null

        @SerializedName("interchange")
        var interchange: Boolean? = null
    }

    class Appointment {
        @SerializedName("start_time")
        var startTime: String? = null

        // Only serialized by Gson; not exposed
        @SerializedName("location_id")
        private var locationId: Int? = null

        /**
         * Defaults to mobile and has no setter, so each serialized appointment carries that value
         * unless Gson has read in a different one.
         */
        @SerializedName("location_name")
        private var locationName: String? = "mobile"

        @SerializedName("notes")
        var notes: String? = null

        @SerializedName("address")
        var address: String? = null
    }

    class Ticket {
        @SerializedName("additional_data")
        var additionalData: AdditionalData? = null
    }
}
