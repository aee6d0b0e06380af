/*
 * Gson maps a lead record into these nested holders, so a reader walks them with safe calls, e.g.
 * ticket?.inventory?.transmissionShortForm, and treats every level as possibly null. Location and
 * Status are also the shapes AppointmentData reads, so changing them changes both parses.
 * AppointmentStatus maps a status string to one of four constants through fromTitle and never
 * throws.
 */
package sg.talbenia.dealers.network.v2.leads

import com.google.gson.annotations.SerializedName

/**
 * A seller lead with its car details (additional_data), its ticket and the appointments booked
 * for it. Every field stays null when its key is absent.
 */
class LeadsDataResponse {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("additional_data")
    var additionalData: AdditionalData? = null

    @SerializedName("ticket")
    var ticket: Ticket? = null

    @SerializedName("appointments")
    var appointments: List<Appointment>? = null

    @SerializedName("files")
    var files: List<File>? = null

    class AdditionalData {
        @SerializedName("seller_type")
        var sellerType: String? = null

        @SerializedName("make_id")
        var makeId: String? = null

        @SerializedName("make")
        var make: String? = null

        @SerializedName("model_id")
        var modelId: String? = null

        @SerializedName("model")
        var model: String? = null

        @SerializedName("submodel_id")
        var subModelId: String? = null

        @SerializedName("submodel")
        var subModel: String? = null

        /**
         * The year is kept as a String, so a value like "2015" is neither checked nor converted.
         */
        @SerializedName("year_of_manufacture")
        var yearOfManufacture: String? = null

        @SerializedName("transmission")
        var transmission: String? = null

        @SerializedName("registration_number")
        var registrationNumber: String? = null

        @SerializedName("owner_name")
        var owneName: String? = null

        @SerializedName("phone_number")
        var phoneNumber: String? = null

        /**
         * These are nullable Booleans: an absent key gives null, so a check like == true treats
         * absent as false.
         */
        @SerializedName("interchange")
        var interchange: Boolean? = null

        @SerializedName("have_outstanding_loan")
        var have_outstanding_loan: Boolean? = null

        /**
         * Prices are Long, so a JSON number with a fraction fails the parse instead of being
         * rounded.
         */
        @SerializedName("price")
        var price: Long? = null

        @SerializedName("expected_price")
        var expectedPrice: Long? = null
    }

    /**
     * Only the inventory's transmission_short_form is read from the ticket; Gson ignores the rest
     * of it.
     */
    class Ticket {
        @SerializedName("inventory")
        var inventory: Inventory? = null
    }

    class Inventory {
        @SerializedName("transmission_short_form")
        var transmissionShortForm: String? = null
    }

    /**
     * Carries the same id, start_time, location and status as AppointmentData, plus
     * time_slot_data, which only this shape reads.
     */
    class Appointment {
        @SerializedName("id")
        var id: String? = null

        @SerializedName("start_time")
        var startTime: String? = null

        @SerializedName("location")
        var location: Location? = null

        @SerializedName("status")
        var status: Status? = null

        @SerializedName("time_slot_data")
        var timeSlotData: TimeSlotData? = null
    }

    class TimeSlotData {
        @SerializedName("post_code")
        var postCode: String? = null
    }

    class Location {
        @SerializedName("display_name")
        var displayName: String? = null
    }

    class Status {
        @SerializedName("id")
        var id: String? = null

        @SerializedName("name")
        var name: String? = null

        @SerializedName("display_name")
        var displayName: String? = null
    }

    /**
     * base64 is kept as the raw string Gson reads; nothing here decodes it.
     */
    class File {
        @SerializedName("id")
        var id: String? = null

        @SerializedName("url")
        var url: String? = null

        @SerializedName("file_name")
        var file_name: String? = null

        @SerializedName("base64")
        var base64: String? = null
    }

    /**
     * An appointment's status name; fromTitle gives UNKNOWN for null or unmatched names.
     */
    enum class AppointmentStatus(val title: String) {
        SCHEDULED("appointment-scheduled"),
        SCHEDULE_CONFIRMED("appointment-schedule-confirmed"),
        UNSUCCESSFUL("appointment-unsuccessful"),
        UNKNOWN("unknown");

        companion object {
            /**
             * Strings are compared with ==, so the match is exact and case-sensitive.
             * "appointment-scheduled" gives SCHEDULED, "Appointment-Scheduled" gives UNKNOWN, and
             * "unknown" matches UNKNOWN directly.
             */
            fun fromTitle(title: String?): AppointmentStatus {
                // values() builds a fresh array on each call and the scan runs in declaration
                // order, so if two constants shared a title the first would win. Null matches none
                // of them because every title is non-null.
                return values().firstOrNull { it.title == title } ?: UNKNOWN
            }
        }
    }
}
