/*
 * Drives a bookings screen by fetching paged leads, converting them into display records and
 * reporting the results to a view. Filter and tab settings live in a BookingsData instance and are
 * read on each loadBookings call, so they affect only fetches made after they are set. The shared
 * leadsCallback resets the accumulated list when page 1 arrives and appends later pages, while the
 * view receives only each page's new items.
 */
package sg.talbenia.dealers.ui.leads.booking

import android.content.Context

import sg.talbenia.base.store.SPUtils
import sg.talbenia.base.utils.JsonHelper
import sg.talbenia.dealers.network.v2.Callback
import sg.talbenia.dealers.network.v2.leads.GetLeadsResponse
import sg.talbenia.dealers.network.v2.leads.LeadsApiService
import sg.talbenia.dealers.network.v2.leads.LeadsDataResponse
import sg.talbenia.dealers.ui.leads.CarDetailsData

/**
 * The view is nullable, and every callback reaches it through a safe call, so setting it to null
 * silences all results.
 */
class BookingsPresenter(var view: BookingsContract.View?) : BookingsContract.Presenter {
    private var bookingsData: BookingsData = BookingsData()

    override fun reloadData() {
        // Shows the cached records at once as page 1 of 1, then refetches page 1, whose arrival
        // clears and replaces them.
        view?.onBookingListReceived(1, 1, bookingsData.appointments)
        loadBookings(1)
    }

    override fun setRejectTabType(value: Boolean) {
        bookingsData.isRejectTab = value
    }

    override fun filterDateRange(start: Long?, end: Long?) {
        bookingsData.startDate = start
        bookingsData.endDate = end
        loadBookings(1)
    }

    /**
     * Each request reads the current filter fields, so any page fetched after a filter change uses
     * the new values.
     */
    override fun loadBookings(page: Int) {
        LeadsApiService.getInstance().getLeads(
            page,
            bookingsData.startDate,
            bookingsData.endDate,
            bookingsData.isRejectTab,
            leadsCallback
        )
    }

    override fun resubmitBooking(context: Context, bookingInformation: BookingsData.BookingInformation) {
        val carDetailsData = CarDetailsData.Convert.toCarDetails(bookingInformation.leadsDataResponse)
        // Stores the converted car details as JSON under a fixed key. Each call overwrites the
        // previous entry, and no network request is made.
        SPUtils.setString("LEADS_PERSIST_KEY", JsonHelper.serialize(carDetailsData))
    }

    override fun cancelBooking(bookingInformation: BookingsData.BookingInformation) {
        val leadId = bookingInformation.leadId
        val bookingId = bookingInformation.appointmentId
        // Both ids must be present. Otherwise nothing is sent and the view receives no callback.
        if (leadId != null && bookingId != null) {
            LeadsApiService.getInstance().cancelAppointment(
                leadId,
                bookingId,
                object :
                    Callback<LeadsDataResponse> {
                    override fun onSuccess(result: LeadsDataResponse) {
                        view?.onCancelBookingSuccess()
                    }

                    override fun onFail(exception: Throwable) {
                        view?.onCancelBookingFailed("Error: ${exception.message}")
                    }
                })
        }
    }

    /**
     * One callback serves every loadBookings request, and missing pagination defaults to page 1 of
     * 1, which clears the list. For example, receiving page 2 of 3 keeps page 1's items and
     * appends page 2's, while the view gets only page 2's items.
     */
    private val leadsCallback: Callback<GetLeadsResponse> = object : Callback<GetLeadsResponse> {
        override fun onSuccess(result: GetLeadsResponse) {
            val data = result.data ?: ArrayList()
            val currentPage = result.meta?.pagination?.currentPage ?: 1
            val totalPages = result.meta?.pagination?.totalPages ?: 1
            if(currentPage==1) {
                bookingsData.appointments.clear()
            }
            val filteredList = ArrayList<BookingsData.BookingInformation>()

            for (item in data) {
                filteredList.add(BookingsData.Convert.toBookingInformation(item))
            }

            bookingsData.appointments.addAll(filteredList)
            view?.onBookingListReceived(currentPage, totalPages, filteredList)
        }

        override fun onFail(exception: Throwable) {
            view?.onBookingListFetchFailed("Error: ${exception.message}")
        }
    }
}
