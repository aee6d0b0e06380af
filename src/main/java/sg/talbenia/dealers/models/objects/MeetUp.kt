/*
 * Describes one appointment: its address, coordinates, notes, status, type and start time, and it
 * can be passed around as Serializable. Two read-only properties turn the start time into display
 * strings through DateUtil formatters. The companion holds appointment status strings.
 */
package sg.talbenia.dealers.models.objects

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import sg.talbenia.base.model.AppointmentTypesConfig.AppointmentType

import sg.talbenia.dealers.utils.DateUtil

class MeetUp : Serializable {
    @SerializedName("id")
    var id: Int? = null

    @SerializedName("address")
    var address: String? = null

    @SerializedName("end_time")
    var endTime: String? = null

    @SerializedName("location_coordinates")
    var locationCoordinates: LocationCoordinates? = null

    @SerializedName("notes")
    var notes: String? = null

    /**
     * Seconds since the epoch: date and time multiply it by 1000 before formatting.
     */
    @SerializedName("start_time")
    var startTime: Long? = null

    @SerializedName("appointment_type_id")
    var appointmentTypeId: Int? = null

    @SerializedName("status")
    var status: Status? = null

    @SerializedName("appointment_type")
    var appointmentType: AppointmentType? = null

    /**
     * Formats startTime as a date; for example, 1_000 seconds becomes 1_000_000 ms. A null
     * startTime throws at the !! and is caught, so the result is null. The result is also null
     * when the formatter is null or formatting throws.
     */
    val date: String?
        get() = try {
            val simpleDateFormat = DateUtil.getSimpleDateFormat()
            simpleDateFormat?.format((startTime!! * 1000))
        } catch (e: Exception) {
            null
        }
    /**
     * Same conversion and null handling as date, but with the hour and minute formatter from
     * DateUtil.
     */
    val time: String?
        get() = try {
            val simpleDateFormat = DateUtil.getSelfServeHourMinutesDateFormat()
            simpleDateFormat?.format((startTime!! * 1000))
        } catch (e: Exception) {
            null
        }

    companion object {
        /**
         * Status strings for appointment events; nothing in this class reads them.
         */
        const val APPOINTMENT_SCHEDULED = "appointment-scheduled"
        const val APPOINTMENT_RESCHEDULED = "appointment-rescheduled"
        const val APPOINTMENT_SCHEDULE_CONFIRMED = "appointment-schedule-confirmed"
    }
}
