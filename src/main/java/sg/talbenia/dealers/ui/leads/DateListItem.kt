/*
 * Renders one selectable date as a FastAdapter list item showing a weekday word and a day-of-month
 * number. Callers set dataItem and isOn, then the adapter calls getViewHolder and bindView, which
 * derives both texts from dataItem's timeMillis and picks one of three styles. compareData lets
 * callers find the item for a given date by its dateStr.
 */
package sg.talbenia.dealers.ui.leads

import android.view.View
import androidx.core.content.ContextCompat
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import java.util.Calendar
import java.util.Date
import sg.talbenia.dealers.R
import sg.talbenia.dealers.custom.font.CustomFont
import sg.talbenia.dealers.utils.DateUtil

class DateListItem : AbstractItem<DateListItem.ViewHolder>() {

    var dataItem : CarDetailsData.DateItem? = null
    var isOn = false
    var hasTimeSlots = false

    /**
     * Matches on dateStr only. Returns false when this item has no dataItem or no dateStr (even if
     * data's dateStr is also null), and when data is null.
     */
    fun compareData(data: CarDetailsData.DateItem?) : Boolean {
        return if(dataItem != null && dataItem!!.dateStr != null) {
            dataItem!!.dateStr==data?.dateStr
        } else {
            false
        }
    }

    /**
     * Every DateListItem reports view type 0, so the adapter treats them all as one view type.
     */
    override val type: Int
        get() = 0

    override val layoutRes: Int
        get() = R.layout.view_holder_date_list_item

    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v)
    }

    class ViewHolder(val view: View) : FastAdapter.ViewHolder<DateListItem>(view) {

        private val container : View = view.findViewById(R.id.button_container)
        private val dayWord: CustomFont = view.findViewById(R.id.day_word_text)
        private val dayNumber: CustomFont = view.findViewById(R.id.day_number_text)

        override fun bindView(item: DateListItem, payloads: List<Any>) {
            val cal = Calendar.getInstance()
            // Without a dataItem, date stays null, so both texts become null and the view shows no
            // day.
            val date = if (item.dataItem != null) Date(item.dataItem!!.timeMillis) else null
            if (date != null) cal.time = date
            // Use the longer abbreviations for Thursday and Tuesday
            dayWord.text = date?.let { DateUtil.getDayWord(view.context, it) }
                ?.replace("Thu", "Thurs")
                ?.replace("Tue", "Tues")
            dayNumber.text = date?.let { cal.get(Calendar.DAY_OF_MONTH).toString() }
            // Selection wins over availability, so a selected holiday still gets the selected
            // style. Otherwise, a dataItem with hasTimeSlots false or isHoliday true is greyed,
            // while a null dataItem fails both checks and gets the normal style.
            if(item.isOn) {
                container.background = ContextCompat.getDrawable(view.context, R.drawable.button_rounded_corner_selected)
                dayWord.isEnabled = true
                dayNumber.isEnabled = true
                dayWord.setTextColor(ContextCompat.getColor(view.context, R.color.colorPrimary))
                dayNumber.setTextColor(ContextCompat.getColor(view.context, R.color.colorPrimary))

            } else if(item.dataItem?.hasTimeSlots==false || item.dataItem?.isHoliday == true){
                dayWord.setTextColor(ContextCompat.getColor(view.context, R.color.light_light_text_color))
                dayNumber.setTextColor(ContextCompat.getColor(view.context, R.color.light_light_text_color))
                container.background = ContextCompat.getDrawable(view.context, R.drawable.button_rounded_corner_border_gray_bg)

            } else {
                dayWord.setTextColor(ContextCompat.getColor(view.context, R.color.dark_text_color))
                dayNumber.setTextColor(ContextCompat.getColor(view.context, R.color.dark_text_color))
                container.background = ContextCompat.getDrawable(view.context, R.drawable.button_rounded_corner_unselected)
            }

        }

        /**
         * Clears the texts when the view is recycled, so a reused holder shows no stale day until
         * it is bound again.
         */
        override fun unbindView(item: DateListItem) {
            dayWord.text = ""
            dayNumber.text = ""
        }

    }
}
