/*
 * Builds one row of the booking list for a FastAdapter RecyclerView, showing a booking's date,
 * time, title, location, status, car plate and post code. The owner sets bookingInformation,
 * showDateHeader and bookingInterface on each item before it is bound. The ViewHolder reads these
 * in bindView and sends calendar, cancel and resubmit taps back through bookingInterface. The
 * booking's status sets the colour of the status label and decides whether the resubmit and more
 * buttons appear. The more button toggles a cancel button, and a tap on the top area hides it
 * again.
 */
package sg.talbenia.dealers.ui.leads.booking

import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import sg.talbenia.dealers.R
import sg.talbenia.dealers.custom.font.CustomFont
import sg.talbenia.dealers.network.v2.leads.LeadsDataResponse

class BookingListItem : AbstractItem<BookingListItem.ViewHolder>() {

    /**
     * When true, the row shows the date header container above the booking; the owner decides
     * which rows carry it.
     */
    var showDateHeader = false

    /**
     * Source of every text field in the row; when null, each text is set to null and fromTitle
     * receives null.
     */
    var bookingInformation : BookingsData.BookingInformation? = null
    /**
     * Receiver for tap callbacks; when null, taps on calendar, cancel and resubmit do nothing.
     */
    var bookingInterface : BookingInterface? = null

    /**
     * The owner implements this; cancel and resubmit pass back the tapped item so the owner can
     * read its bookingInformation.
     */
    interface BookingInterface {

        fun onViewCalendar()

        fun onCancelBooking(bookingItem : BookingListItem)

        fun onResubmit(bookingItem : BookingListItem)

    }

    /**
     * Every booking row reports type 0, so the adapter treats all rows as one view type that
     * shares layoutRes.
     */
    override val type: Int
        get() = 0

    override val layoutRes: Int
        get() = R.layout.view_holder_booking_list_item

    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v)
    }

    class ViewHolder(val view: View) : FastAdapter.ViewHolder<BookingListItem>(view) {

        private val editDateContainer: RelativeLayout = view.findViewById(R.id.edit_date_container)
        private val dateHeaderText: CustomFont = view.findViewById(R.id.date_header_text)
        private val viewCalendar: CustomFont = view.findViewById(R.id.view_calendar_label)
        private val titleText: CustomFont = view.findViewById(R.id.title_text)
        private val dateInfoText: CustomFont = view.findViewById(R.id.date_info_text)
        private val timeInfoText: CustomFont = view.findViewById(R.id.time_info_text)
        private val locationInfoText: CustomFont = view.findViewById(R.id.location_info_text)
        private val statusInfoText: CustomFont = view.findViewById(R.id.status_info_text)
        private val carPlateText: CustomFont = view.findViewById(R.id.car_plate_info_text)
        private val resubmitButton: CustomFont = view.findViewById(R.id.resubmit_button)
        private val moreButton: AppCompatImageView = view.findViewById(R.id.more_button)
        private val cancelButton: View = view.findViewById(R.id.cancel_button)
        private val topTier : View = view.findViewById(R.id.top_tier)
        private val postCode : CustomFont = view.findViewById(R.id.post_info_text)

        /**
         * Recycled holders keep the previous row's visibilities and listeners, so each visibility
         * below is set on every bind, not only when a view is shown.
         */
        override fun bindView(item: BookingListItem, payloads: List<Any>) {

            //Set text
            dateInfoText.text = item.bookingInformation?.dateTitle
            timeInfoText.text = item.bookingInformation?.timeTitle
            titleText.text = item.bookingInformation?.title
            locationInfoText.text = item.bookingInformation?.locationTitle
            statusInfoText.text = item.bookingInformation?.statusTitle
            carPlateText.text = item.bookingInformation?.carPlate
            postCode.text = item.bookingInformation?.postCode

            if(item.showDateHeader){
                editDateContainer.visibility = View.VISIBLE
            } else {
                editDateContainer.visibility = View.GONE
            }

            // Writing the check as == true also covers a null bookingInformation, which goes to
            // the else branch and shows a null date title.
            if(item.bookingInformation?.isToday() == true){
                dateHeaderText.text = view.context.getString(R.string.today_label)
            } else {
                dateHeaderText.text = item.bookingInformation?.dateTitle
            }

            viewCalendar.visibility = View.INVISIBLE

            viewCalendar.setOnClickListener {
                item.bookingInterface?.onViewCalendar()
            }

            // Tapping the top area collapses the cancel button that the more button opened.
            topTier.setOnClickListener {
                cancelButton.visibility = View.GONE
            }

            resubmitButton.setOnClickListener {
                item.bookingInterface?.onResubmit(item)
            }

            // The status enum's name is mapped back through fromTitle. For example, an
            // UNSUCCESSFUL booking gets the resubmit button and a red label but no more button.
            val status = LeadsDataResponse.AppointmentStatus.fromTitle(item.bookingInformation?.status?.name)

            if(status == LeadsDataResponse.AppointmentStatus.UNSUCCESSFUL){
                resubmitButton.visibility = View.VISIBLE
            } else {
                resubmitButton.visibility = View.GONE
            }

            // Both start hidden. Only SCHEDULED and SCHEDULE_CONFIRMED turn the more button back
            // on in the when below, so the cancel button can be reached only for those two
            // statuses.
            moreButton.visibility = View.GONE
            cancelButton.visibility = View.GONE

            // Toggles the cancel button: the first tap shows it and the second hides it.
            moreButton.setOnClickListener {
                if(cancelButton.visibility == View.VISIBLE){
                    cancelButton.visibility = View.GONE
                } else {
                    cancelButton.visibility = View.VISIBLE
                }
            }

            cancelButton.setOnClickListener {
                item.bookingInterface?.onCancelBooking(item)
            }

            when(status){
                LeadsDataResponse.AppointmentStatus.SCHEDULED -> {
                    statusInfoText.background = ContextCompat.getDrawable(view.context, R.color.bg_status_blue)
                    statusInfoText.setTextColor(ContextCompat.getColor(view.context, R.color.text_status_blue))
                    moreButton.visibility = View.VISIBLE
                }
                LeadsDataResponse.AppointmentStatus.SCHEDULE_CONFIRMED -> {
                    statusInfoText.background = ContextCompat.getDrawable(view.context, R.color.bg_status_green)
                    statusInfoText.setTextColor(ContextCompat.getColor(view.context, R.color.text_status_green))
                    moreButton.visibility = View.VISIBLE
                }
                LeadsDataResponse.AppointmentStatus.UNSUCCESSFUL -> {
                    statusInfoText.background = ContextCompat.getDrawable(view.context, R.color.bg_status_red)
                    statusInfoText.setTextColor(ContextCompat.getColor(view.context, R.color.text_status_red))
                }
                else -> {
                    statusInfoText.background = ContextCompat.getDrawable(view.context, R.color.bg_status_green)
                    statusInfoText.setTextColor(ContextCompat.getColor(view.context, R.color.text_status_green))
                }
            }


        }

        /**
         * Nothing is released here; the next bindView overwrites the listeners and visibilities.
         */
        override fun unbindView(item: BookingListItem) {

        }


    }
}
