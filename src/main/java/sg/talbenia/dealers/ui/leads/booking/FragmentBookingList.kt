/*
 * Shows a paged, pull-to-refresh list of bookings that can be narrowed to a date range, acting as
 * the view for a BookingsPresenter. The view fields must be assigned before init runs, because
 * init wires them up, creates the adapter and presenter, and starts the first load. refresh resets
 * the paging state and calls loadMore, which asks the presenter for the next page. The presenter
 * answers through onBookingListReceived or the failure callbacks, which stop the spinner and clear
 * isLoadingMore. currentPage, totalPages and isLoadingMore are shared by these paths, and they
 * stop overlapping or out-of-range page requests.
 */
package sg.talbenia.dealers.ui.leads.booking

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.mikepenz.fastadapter.adapters.FastItemAdapter

import java.util.Date

import sg.talbenia.dealers.R
import sg.talbenia.dealers.custom.EndlessRecyclerOnScrollListener
import sg.talbenia.dealers.custom.font.CustomFont
import sg.talbenia.dealers.utils.DateUtil
import sg.talbenia.dealers.utils.DialogUtil

open class FragmentBookingList : Fragment(), SimpleFragmentInterface, BookingsContract.View {
    private var bookingListAdapter: FastItemAdapter<BookingListItem>? = null
    @JvmField
    var bookingListView: RecyclerView? = null
    private var bookingsPresenter: BookingsPresenter? = null
    @JvmField
    var dateHeaderText: CustomFont? = null
    @JvmField
    var editDateContainer: View? = null
    @JvmField
    var emptyViewContainer: View? = null
    @JvmField
    var emptyViewText: CustomFont? = null
    @JvmField
    var swipeToRefresh: SwipeRefreshLayout? = null
    @JvmField
    var viewCalendarLabel: CustomFont? = null
    /**
     * Starts at 1 so that, after a reset, the check in loadMore (0 < 1) lets page 1 be requested.
     */
    private var totalPages = 1
    private var currentPage = 0
    /**
     * Set before each presenter request and cleared when a response or failure arrives, so
     * scrolling cannot start a second request while one is pending.
     */
    private var isLoadingMore = false
    private var loadMoreThreshold = 10
    var name: String = ""
    var isRejectTab: Boolean = false

    override fun onQueryUpdate(popularCategory: String) {}

    /**
     * isRejectTab must be set before this runs, because it is copied to the presenter only once,
     * here. bookingListView must also be non-null, since it is force-unwrapped below.
     */
    fun init() {
        emptyViewText?.setText(getString(R.string.my_bookings_empty_list_message))

        // Show calendar icon — clicking opens calendar dialog
        editDateContainer?.visibility = View.VISIBLE
        editDateContainer?.setOnClickListener { showCalendarDialog() }
        // The header shows a trailing "X" while a filter is active, so tapping it removes the
        // filter.
        dateHeaderText?.setOnClickListener { clearCalendarFilter() }

        swipeToRefresh?.setOnRefreshListener({
            refresh()
        })
        bookingListAdapter = FastItemAdapter()
        val linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        linearLayoutManager.isMeasurementCacheEnabled = false
        bookingListView?.setLayoutManager(linearLayoutManager)
        bookingListView?.setAdapter(bookingListAdapter)
        // The page number the listener passes in is ignored, and loadMore uses the fragment's own
        // counters instead, so paging stays consistent after refresh resets them.
        val endlessRecyclerOnScrollListener: EndlessRecyclerOnScrollListener = object : EndlessRecyclerOnScrollListener(linearLayoutManager, loadMoreThreshold) {
            override fun onLoadMore(currentPage: Int) {
                loadMore()
            }
        }
        bookingListView?.addOnScrollListener(endlessRecyclerOnScrollListener)
        bookingListView?.addOnItemTouchListener(RecyclerTouchListener(activity,
                bookingListView!!,
                object : RecyclerTouchListener.ClickListener {
                    override fun onClick(view: View?, position: Int) {
                        // A tap only redraws all items and does nothing with the position.
                        bookingListAdapter?.notifyAdapterDataSetChanged()
                    }

                    override fun onLongClick(view: View?, position: Int) {

                    }

                }))
        bookingsPresenter = BookingsPresenter(this)
        bookingsPresenter?.setRejectTabType(isRejectTab)
        refresh()
    }

    override fun getFragment(): Fragment = this

    override fun getTitle(): String = name

    override fun onShow() {
        refresh()
    }

    override fun onRefresh() {
        refresh()
    }

    /**
     * A page numbered 1 or lower replaces the list, and later pages are appended. Within each
     * page, today's bookings are moved to the front, and each group keeps its original order.
     */
    override fun onBookingListReceived(page: Int, totalPages: Int, bookingList: ArrayList<BookingsData.BookingInformation>) {
        swipeToRefresh?.isRefreshing = false
        isLoadingMore = false
        currentPage = page
        this.totalPages = totalPages
        if (currentPage <= 1) {
            bookingListAdapter?.clear()
        }
        var currentDate: String? = null
        var adapterItem: BookingListItem
        val todayBookings: MutableList<BookingListItem> = ArrayList()
        val futureBookings: MutableList<BookingListItem> = ArrayList()
        for (bookingInfo in bookingList) {
            adapterItem = BookingListItem()
            // Compared with the previous booking in this page only, so the first item of every
            // page always gets a header because currentDate starts null.
            adapterItem.showDateHeader = currentDate != bookingInfo.dateTitle
            currentDate = bookingInfo.dateTitle
            adapterItem.bookingInformation = bookingInfo
            adapterItem.bookingInterface = bookingInterface
            if (bookingInfo.isToday()) {
                todayBookings.add(adapterItem)
            } else {
                futureBookings.add(adapterItem)
            }
        }
        // Example: a page [A today, B later, C today] is added as [A, C, B].
        futureBookings.addAll(0, todayBookings)
        bookingListAdapter?.add(futureBookings)
        // Elvis binds tighter than the comparison, so this reads as (itemCount ?: 0) <= 0. It
        // counts every item loaded so far, and a null adapter counts as empty.
        toggleEmptyView(bookingListAdapter?.itemCount ?: 0 <= 0)
    }

    /**
     * Existing items are kept, and clearing the flag lets a later scroll or refresh try again.
     */
    override fun onBookingListFetchFailed(message: String) {
        showError(message)
        swipeToRefresh?.isRefreshing = false
        isLoadingMore = false
    }

    /**
     * Reloads from page 1 so the cancelled booking's new state is shown.
     */
    override fun onCancelBookingSuccess() {
        refresh()
    }

    override fun onCancelBookingFailed(message: String) {
        showError(message)
        swipeToRefresh?.isRefreshing = false
        isLoadingMore = false
    }

    override fun showError(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * The header label is updated at once, while the spinner keeps running until the presenter
     * reports the filtered results or a failure.
     */
    fun showCalendarDialog() {
        DialogUtil.showDateRangeDialog(childFragmentManager,
                object : DialogUtil.DateRangeCallback {
                    override fun onDatesSelected(startDate: Long?, endDate: Long?) {
                        updateDateRangeDisplay(startDate, endDate)
                        swipeToRefresh?.isRefreshing = true
                        bookingsPresenter?.filterDateRange(startDate, endDate)
                    }
                })
    }

    /**
     * Passing null for both dates tells the presenter to drop the date filter.
     */
    fun clearCalendarFilter() {
        dateHeaderText?.text = getString(R.string.all_label)
        swipeToRefresh?.isRefreshing = true
        bookingsPresenter?.filterDateRange(null, null)
    }

    /**
     * A label stays null when its date is null or no date format is available. Example: only a
     * start date gives "start    X". With no start label the text falls back to the all label,
     * even if an end date exists.
     */
    fun updateDateRangeDisplay(startDate: Long?, endDate: Long?) {
        var startLabel: String? = null
        var endLabel: String? = null
        if (startDate != null) {
            val dateFormat = DateUtil.getPromotionDateFormat()
            if (dateFormat != null) {
                startLabel = dateFormat.format(Date(startDate))
            }
        }
        if (endDate != null) {
            val dateFormat = DateUtil.getPromotionDateFormat()
            if (dateFormat != null) {
                endLabel = dateFormat.format(Date(endDate))
            }
        }

        val displayText = if (startLabel != null) {
            if (endLabel != null) {
                "$startLabel to $endLabel" + "    X"
            } else {
                startLabel + "    X"
            }
        } else {
            getString(R.string.all_label)
        }
        dateHeaderText?.text = displayText
    }

    /**
     * The swipe layout is hidden along with the list, so pull-to-refresh is not available while
     * the empty view is showing.
     */
    fun toggleEmptyView(isEmpty: Boolean) {
        if (isEmpty) {
            emptyViewContainer?.visibility = View.VISIBLE
            bookingListView?.visibility = View.GONE
            swipeToRefresh?.visibility = View.GONE
        } else {
            emptyViewContainer?.visibility = View.GONE
            bookingListView?.visibility = View.VISIBLE
            swipeToRefresh?.visibility = View.VISIBLE
        }
    }

    /**
     * Attached to every item in onBookingListReceived, so item buttons reach the presenter through
     * this fragment.
     */
    private val bookingInterface: BookingListItem.BookingInterface = object : BookingListItem.BookingInterface {
        override fun onViewCalendar() {
            showCalendarDialog()
        }

        override fun onResubmit(bookingListItem: BookingListItem) {
            val bookingInformation = bookingListItem.bookingInformation
            if (bookingInformation != null) {
                // The force-unwrap throws if the fragment is no longer attached to a context.
                bookingsPresenter?.resubmitBooking(context!!, bookingInformation)
            }
        }

        override fun onCancelBooking(bookingListItem: BookingListItem) {
            val bookingInformation = bookingListItem.bookingInformation
            if (bookingInformation != null) {
                swipeToRefresh?.isRefreshing = true
                // Blocks page loads while the cancel is pending. The flag is cleared by
                // onCancelBookingFailed, or by the refresh that onCancelBookingSuccess triggers.
                isLoadingMore = true
                bookingsPresenter?.cancelBooking(bookingInformation)
            }
        }
    }

    // Method has to be public, cause it is called from the other classes.
    fun loadMore() {
        // Example: with currentPage 2 and totalPages 2, nothing is requested.
        if (!isLoadingMore && currentPage < totalPages) {
            isLoadingMore = true
            swipeToRefresh?.isRefreshing = true
            bookingsPresenter?.loadBookings(currentPage + 1)
        }
    }

    // Method has to be public, cause it is called from the other classes.
    fun refresh() {
        // Clearing isLoadingMore first makes sure the loadMore call below always requests page 1,
        // even if an earlier request is still pending.
        currentPage = 0
        totalPages = 1
        isLoadingMore = false
        loadMore()
    }

    /**
     * Turns raw touches on the list into tap and long-press callbacks with the adapter position,
     * without taking the touch away from the list.
     */
    class RecyclerTouchListener(context: Context?, recyclerView: RecyclerView, private val clickListener: ClickListener?) : RecyclerView.OnItemTouchListener {
        private val gestureDetector: GestureDetector = GestureDetector(context,
                object : GestureDetector.SimpleOnGestureListener() {
                    // Returning true makes the detector report the tap-up event as handled, and
                    // that result is what triggers onClick in onInterceptTouchEvent.
                    override fun onSingleTapUp(e: MotionEvent): Boolean {
                        return true
                    }

                    // A long press is reported from the detector's own callback, not from
                    // onInterceptTouchEvent.
                    override fun onLongPress(e: MotionEvent) {
                        val child = recyclerView.findChildViewUnder(e.x, e.y)
                        if (child != null && clickListener != null) {
                            clickListener.onLongClick(child, recyclerView.getChildPosition(child))
                        }
                    }
                })

        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            val child = rv.findChildViewUnder(e.x, e.y)
            if (child != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
                clickListener.onClick(child, rv.getChildPosition(child))
            }
            // Returning false lets item views and scrolling still receive every touch.
            return false
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
        interface ClickListener {
            fun onClick(view: View?, position: Int)
            fun onLongClick(view: View?, position: Int)
        }
    }
}
