/*
 * Converts leads API responses into flat display records for a bookings list, and holds the list
 * and filter settings that a presenter keeps between requests. The Convert object builds each
 * BookingInformation from either a single appointment or a whole lead. In both cases it parses the
 * appointment start time with a server format and reformats it into separate date and time
 * strings. BookingsData itself only stores the accumulated records, the reject-tab flag and the
 * date-range bounds, which callers read when they build requests.
 */
package sg.talbenia.dealers.ui.leads.booking

import java.util.Date

import sg.talbenia.dealers.network.v2.leads.AppointmentData
import sg.talbenia.dealers.network.v2.leads.LeadsDataResponse
import sg.talbenia.dealers.utils.DateUtil
import sg.talbenia.dealers.utils.FormatUtil

/**
 * Mutable state container. The appointments list grows across pages and is cleared only by its
 * owner, never by this class.
 */
class BookingsData {
    var appointments: ArrayList<BookingInformation> = ArrayList()

    var isRejectTab: Boolean = false
    /**
     * Range bounds that filterDateRange copies in and getLeads receives unchanged. Both stay null
     * until they are set.
     */
    var startDate: Long? = null
    var endDate: Long? = null

    object Convert {
        fun toBookingInformation(appointmentData: AppointmentData): BookingInformation {
            val bookingInformation = BookingInformation()
            bookingInformation.appointmentId = appointmentData.id
            // Parsing runs only when a server format is available and startTime is non-null.
            // Otherwise appointmentDate stays null and dateTitle and timeTitle remain null.
            val appointmentDate = DateUtil.getServerUTCOffsetFormat()?.let {
                if (appointmentData.startTime != null) it.parse(appointmentData.startTime)
                else null
            }
            // Both strings come from the same parsed instant, so the date and time always describe
            // one moment.
            appointmentDate?.let {
                bookingInformation.dateTitle = DateUtil.getSimpleDateFormat()?.format(appointmentDate)
                bookingInformation.timeTitle = DateUtil.getAmPmTimeFormat()?.format(appointmentDate)
            }

            bookingInformation.transmissionTitle = "Automatic"
            bookingInformation.title = appointmentData.title
            bookingInformation.locationTitle = appointmentData.location?.displayName

            bookingInformation.statusTitle = appointmentData.status?.displayName
            return bookingInformation
        }

        /**
         * Builds a record from a lead using only its first appointment for id, time, location,
         * status and postcode, so any later appointments are ignored. A null or empty appointments
         * list leaves every appointment-derived field null.
         */
        fun toBookingInformation(leadsDataResponse: LeadsDataResponse): BookingInformation {
            val bookingInformation = BookingInformation()
            bookingInformation.leadsDataResponse = leadsDataResponse
            bookingInformation.leadId = leadsDataResponse.id
            val appointment = leadsDataResponse.appointments?.let {
                if (it.isNotEmpty()) {
                    it[0]
                } else {
                    null
                }
            }

            bookingInformation.appointmentId = appointment?.id
            // Uses the leads-specific server format rather than the one used by the appointment
            // overload.
            val appointmentDate = DateUtil.getServerUTCOffsetFormatForLeads()?.let {
                if (appointment != null && appointment.startTime != null) it.parse(appointment.startTime)
                else null
            }
            appointmentDate?.let {
                bookingInformation.dateTitle = DateUtil.getSimpleDateFormat()?.format(appointmentDate)
                bookingInformation.timeTitle = DateUtil.getAmPmTimeFormat()?.format(appointmentDate)
            }

            bookingInformation.locationTitle = appointment?.location?.displayName

            bookingInformation.statusTitle = appointment?.status?.displayName
            // Status is only filled in when the lead has appointments
            if (!leadsDataResponse.appointments.isNullOrEmpty()) {
                bookingInformation.status = toStatus(appointment?.status)
            }
            bookingInformation.postCode = appointment?.timeSlotData?.postCode

            val additionalData = leadsDataResponse.additionalData

            val year = additionalData?.yearOfManufacture
            val make = additionalData?.make
            val model = additionalData?.subModel
            val transShort = leadsDataResponse.ticket?.inventory?.transmissionShortForm
            // Joins four parts with single spaces. A missing part is interpolated as the text
            // null, so year 2018 with the other three parts null gives "2018 null null null".
            bookingInformation.title = "$year $make $model $transShort"
            // Set only when a transmission is present, with its first letter capitalized.
            bookingInformation.transmissionTitle =
                additionalData?.transmission?.let { FormatUtil.capitalizeFirstLetter(it) }

            bookingInformation.carPlate = additionalData?.registrationNumber

            return bookingInformation
        }

        /**
         * Copies the three fields one-for-one. A null value still yields a non-null Status with
         * all fields null, so the caller always receives an object.
         */
        fun toStatus(value: LeadsDataResponse.Status?): BookingInformation.Status {
            val status = BookingInformation.Status()
            status.displayName = value?.displayName
            status.id = value?.id
            status.name = value?.name
            return status
        }
    }

    /**
     * View Model
     */

    class BookingInformation {
        var leadsDataResponse: LeadsDataResponse? = null

        var leadId: String? = null
        var appointmentId: String? = null

        var dateTitle: String? = null

        var timeTitle: String? = null

        var locationTitle: String? = null

        var title: String? = null

        var transmissionShort: String? = null
        var transmissionTitle: String? = null

        var statusTitle: String? = null
        var status: Status? = null

        var location: Location? = null

        var carPlate: String? = null

        var notes: String? = null

        var postCode: String? = null

        var today: String? = null
        /**
         * Formats today's date with the same formatter as dateTitle and caches it on the first
         * call. The check is a comparison of formatted day strings, so the time of day never
         * affects it.
         */
        fun isToday(): Boolean {
            if (today == null) {
                today = DateUtil.getSimpleDateFormat()?.format(Date())
            }
            return today.equals(dateTitle)
        }

        class Status {
            var displayName: String? = null
            var id: String? = null
            var name: String? = null
        }

        class Location {
            var displayName: String? = null
            var id: String? = null
            var name: String? = null
        }
    }
}
