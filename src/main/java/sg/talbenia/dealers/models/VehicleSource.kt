/*
 * Gson model for one vehicle source option, read from the "title" and "value" JSON keys.
 */
package sg.talbenia.dealers.models

import com.google.gson.annotations.SerializedName

data class VehicleSource(
    @SerializedName("title")
    val vehicleSourceTitle: String?,
    @SerializedName("value")
    val vechicleSourceValue: String?
)
