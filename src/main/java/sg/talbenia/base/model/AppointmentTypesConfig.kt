/*
 * Gson model for a config response whose data array lists appointment types, each pairing a
 * display title with an integer value.
 */
package sg.talbenia.base.model

import com.google.gson.annotations.SerializedName

class AppointmentTypesConfig {
    @SerializedName("data")
    var appointmentTypes: List<AppointmentType>? = null

    class AppointmentType {
        @SerializedName("title")
        var title: String? = null

        @SerializedName("value")
        var value: Int? = null
    }
}
