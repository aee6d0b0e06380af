/*
 * Gson fills this appointment record. Its location and status reuse LeadsDataResponse's nested
 * classes, so they parse the same JSON shape as a lead's appointments, and start_time stays an
 * unparsed string.
 */
package sg.talbenia.dealers.network.v2.leads

import com.google.gson.annotations.SerializedName

/**
 * A booked appointment as the appointments endpoints return it.
 */
class AppointmentData {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("start_time")
    var startTime: String? = null

    @SerializedName("location")
    var location: LeadsDataResponse.Location? = null

    @SerializedName("status")
    var status: LeadsDataResponse.Status? = null
}
