/*
 * Describes an appointment request as JSON for Gson, with each property mapped to the key named in
 * its SerializedName annotation. Every property starts as null, so with Gson's default settings
 * any property left unset is left out of the output. Two nested types shape the additional_data
 * object and the entries of the files array.
 */
package sg.talbenia.dealers.network.v2.leads

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class AppointmentRequestData {
    @SerializedName("key")
    var key: String? = null

    @SerializedName("start_time")
    var startTime: String? = null

    @SerializedName("start_time_full")
    var startTimeFull: String? = null

    @SerializedName("location_id")
    var locationId: String? = null

    @SerializedName("notes")
    var notes: String? = null

    @SerializedName("files")
    var files: ArrayList<File>? = null

    /**
     * The JSON keys name, email and phone map to properties that carry an owners prefix.
     */
    @SerializedName("name")
    var ownersName: String? = null

    @SerializedName("email")
    var ownersEmail: String? = null

    @SerializedName("phone")
    var ownersPhone: String? = null

    @SerializedName("licence_plate_number")
    var licencePlateNumber: String? = null

    @SerializedName("make")
    var make: String? = null

    @SerializedName("model")
    var model: String? = null

    @SerializedName("submodel")
    var submodel: String? = null

    /**
     * Year, target price and loan amount are held as strings, so any number formatting is up to
     * the caller.
     */
    @SerializedName("manufacture_year")
    var manufactureYear: String? = null

    @SerializedName("target_price")
    var targetPrice: String? = null

    @SerializedName("outstanding_loan_amount")
    var outstandingLoanAmount: String? = null

    @SerializedName("additional_data")
    var additionalData: AdditionalData? = null

    /**
     * Boolean? gives three states: null leaves the key out, while true and false are sent as JSON
     * booleans.
     */
    @SerializedName("interchange")
    var interchange: Boolean? = null

    @SerializedName("have_outstanding_loan")
    var haveOutstandingLoan: Boolean? = null

    @SerializedName("seller_type")
    var sellerType: String? = null

    @SerializedName("transmission")
    var transmission: String? = null

    @SerializedName("make_id")
    var makeId: String? = null

    @SerializedName("model_id")
    var modelId: String? = null

    @SerializedName("submodel_id")
    var subModelId: String? = null

    /**
     * The JSON key postcode is read and written through a property named inspection_code.
     */
    @SerializedName("postcode")
    var inspection_code: String? = null

    @SerializedName("starting_price")
    var startingPrice: String? = null

    @SerializedName("time_slot")
    var timeSlot: String? = null

    @SerializedName("address")
    var address: String? = null

    class AdditionalData {
        @SerializedName("inspection_slot_type")
        var inspectionSlotType: String? = null
    }

    class File {
        @SerializedName("file")
        var file: String? = null

        @SerializedName("original_file_name")
        var originalFileName: String? = null
    }
}
