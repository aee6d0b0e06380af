/*
 * Pairs a booking-list presenter with its view. The presenter loads pages, filters by a date range
 * whose ends may be null, cancels or resubmits bookings and takes a rejected-tab flag. The view
 * receives pages with their total count, cancel results or error messages.
 */
package sg.talbenia.dealers.ui.leads.booking

import android.content.Context

class BookingsContract {

    interface Presenter {

        fun loadBookings(page : Int)

        fun reloadData()

        fun filterDateRange(start : Long?, end : Long?)

        fun cancelBooking(bookingInformation : BookingsData.BookingInformation)

        fun resubmitBooking(context: Context, bookingInformation : BookingsData.BookingInformation)

        fun setRejectTabType(value : Boolean)

    }

    interface View {

        fun onBookingListReceived(page: Int, totalPages: Int, bookingList : ArrayList<BookingsData.BookingInformation>)

        fun onBookingListFetchFailed(message : String)

        fun onCancelBookingSuccess()

        fun onCancelBookingFailed(message : String)

        fun showError(message : String)

    }
}
