/*
 * Shows one appointment time slot as a FastAdapter list item. The caller sets the slot data and
 * the selection and appointment-type flags, and bindView turns them into the time text, an
 * availability line and a background. For inspection appointments, a slot with no slots left is
 * shown as full and disabled. Other types always count as available and hide the availability
 * line.
 */
package sg.talbenia.dealers.ui.leads

import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import sg.talbenia.dealers.R
import sg.talbenia.dealers.custom.font.CustomFont

open class TimeListItem: AbstractItem<TimeListItem.ViewHolder>() {
    var timeSlotData: CarDetailsData.TimeSlot? = null
    var isSlotSelected: Boolean = false

    var isInspectionAppointmentType: Boolean = true

    /**
     * All items share view type 0, so any holder for this layout can be reused for any item.
     */
    override val type: Int
        get() = 0

    override val layoutRes: Int
        get() = R.layout.view_holder_time_list_item

    /**
     * Matches by slot id and returns false when this item has no slot or id; for example, id "7"
     * against a null slot compares "7" with null and gives false.
     */
    fun compareData(data: CarDetailsData.TimeSlot?): Boolean {
        return timeSlotData?.id?.equals(data?.id) ?: false
    }

    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v)
    }

    class ViewHolder(val view: View) : FastAdapter.ViewHolder<TimeListItem>(view) {
        private val container: View = view.findViewById(R.id.button_container)
        private val timeText: CustomFont = view.findViewById(R.id.time_text)
        private val timeSlotInfoText: CustomFont = view.findViewById(R.id.time_slot_info_text)

        override fun bindView(item: TimeListItem, payloads: List<Any>) {
            val data: CarDetailsData.TimeSlot? = item.timeSlotData
            var timeString = data?.time

            // Puts a space before the meridiem, so "9:30AM" becomes "9:30 AM".
            timeString = timeString?.replace("AM", " AM")?.replace("PM", " PM")
            timeText.text = timeString

            // full when no slots are left, except for non-inspection appointments
            var hasLeft = (data?.slotsLeft ?: 0) > 0

            // A null or zero slotsLeft counts as full, but only inspection appointments are ever
            // shown as full.
            if (!item.isInspectionAppointmentType) {
                hasLeft = true
            }

            timeSlotInfoText.setTextColor(itemView.context.resources.getColor(R.color.dark_text_color))

            // Both branches use gray_ba and differ only in the message; the selected and full
            // states below then override the color.
            if (hasLeft) {
                timeSlotInfoText.text = view.context.getString(R.string.available_message)
                timeSlotInfoText.setTextColor(ContextCompat.getColor(itemView.context, R.color.gray_ba))
            } else {
                timeSlotInfoText.text = view.context.getString(R.string.no_available_slots_message)
                timeSlotInfoText.setTextColor(ContextCompat.getColor(itemView.context, R.color.gray_ba))
            }

            // Three states: available and selected gets primary colors and the selected
            // background; available and unselected gets dark text with a border; full gets
            // disabled colors and a gray background, whatever isSlotSelected says.
            if (hasLeft) {
                if (item.isSlotSelected) {
                    timeText.setTextColor(ContextCompat.getColor(itemView.context, R.color.colorPrimary))
                    timeSlotInfoText.setTextColor(ContextCompat.getColor(itemView.context, R.color.colorPrimary))
                    container.background = ContextCompat.getDrawable(view.context, R.drawable.button_rounded_corner_selected)
                } else {
                    // The info line keeps the gray_ba color set above.
                    timeText.setTextColor(itemView.context.resources.getColor(R.color.dark_text_color))
                    container.background = ContextCompat.getDrawable(view.context, R.drawable.button_rounded_corner_border)
                }
            } else {
                timeText.setTextColor(itemView.context.resources.getColor(R.color.disable_text_color))
                timeSlotInfoText.setTextColor(itemView.context.resources.getColor(R.color.disable_text_color))
                container.background = ContextCompat.getDrawable(view.context, R.drawable.button_rounded_corner_border_gray_bg)
            }

            // Non-inspection items hide the info line and center the time text in its place.
            if (item.isInspectionAppointmentType) {
                timeSlotInfoText.visibility = View.VISIBLE
            } else {
                timeSlotInfoText.visibility = View.GONE
                timeText.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
            }

        }

        override fun unbindView(item: TimeListItem) {
        }
    }

}
