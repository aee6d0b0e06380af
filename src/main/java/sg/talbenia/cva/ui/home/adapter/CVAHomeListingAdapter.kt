/*
 * Binds CVA listing rows into a RecyclerView and styles a status badge for each listing status.
 * For approved listings only, it runs a per-row CountDownTimer toward a deadline derived from
 * overdue_date. Each holder owns its current timer, and the adapter also records every started
 * timer in countDownMap, keyed by the hash code of the row's countdown layout. Timers are
 * cancelled on rebind, or all at once through clearCountTimer. A finished timer posts
 * CVARefreshListEvent on the default EventBus instead of changing the row itself, and tapping a
 * row opens that listing's detail screen.
 */
package sg.talbenia.cva.ui.home.adapter

import android.content.Context
import android.os.CountDownTimer
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.util.Date
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import sg.talbenia.base.extensions.getResourceColor
import sg.talbenia.base.route.CVARoutePath
import sg.talbenia.base.utils.DateTimeUtils
import sg.talbenia.cva.R
import sg.talbenia.cva.databinding.CvaItemListingBinding
import sg.talbenia.cva.ui.home.event.CVARefreshListEvent
import sg.talbenia.lib_network.lead.entity.CvaListingEntity

class CVAHomeListingAdapter(
    var context: Context,
    var data: MutableList<CvaListingEntity>,
) : RecyclerView.Adapter<CVAHomeListingAdapter.CvaHomeListingViewHolder>() {
    /**
     * Holds the timers started by onBindViewHolder that have not been replaced or cleared. There
     * is one entry per countdown layout, because a rebind of the same view removes its old key
     * before a new timer is put.
     */
    private var countDownMap: SparseArray<CountDownTimer>? = SparseArray()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CvaHomeListingViewHolder {
        val itemView = LayoutInflater.from(context)
        val view = CvaItemListingBinding.inflate(itemView, parent, false)
        return CvaHomeListingViewHolder(view)
    }

    /**
     * Holders are recycled across listings with different statuses, so every bind first stops the
     * holder's previous timer and then restyles every view that the status branches touch.
     */
    override fun onBindViewHolder(holder: CvaHomeListingViewHolder, position: Int) {
        holder.mItemView?.apply {
            data[position].let {
                title.text = it.title
                carPlate.text = it.car_plate
                // Without this cancel, a recycled holder's old timer would keep ticking and
                // overwrite day, hour and minute text that now belongs to a different listing.
                holder.countDownTimer?.cancel()
                countDownMap?.remove(layoutCountDown.hashCode())
                // Status strings are matched exactly and case-sensitively. Pending and Rejected
                // share the pending colours, Approved and Sold share the approved colours, and any
                // unmatched value falls to the completed style.
                when (it.status) {
                    "Pending" -> {
                        status.apply {
                            setTextColor(
                                this.context.getResourceColor(
                                    R.color.component_cva_list_state_pending_text
                                )
                            )
                            setBackgroundResource(R.drawable.bg_cva_listing_state_pending)
                            text = status.context.getString(R.string.cva_pending)
                        }
                        timeStatus.apply {
                            visibility = View.VISIBLE
                            text = timeStatus.context.getString(R.string.cva_listing_not_started)
                        }
                        // The time background is reset because a countdown tick may have left the
                        // last-day background on this recycled view.
                        layoutTime.setBackgroundResource(R.drawable.bg_cva_listing_time)
                        layoutCountDown.visibility = View.GONE
                    }

                    "Approved" -> {
                        status.apply {
                            setTextColor(
                                this.context.getResourceColor(
                                    R.color.component_cva_list_state_approved_text
                                )
                            )
                            setBackgroundResource(R.drawable.bg_cva_listing_state_approved)
                            text = status.context.getString(R.string.cva_approved)
                        }
                        timeStatus.visibility = View.GONE
                        layoutCountDown.visibility = View.VISIBLE

                        // 倒计时
                        if (null != holder.countDownTimer) {
                            holder.countDownTimer?.cancel()
                            countDownMap?.remove(layoutCountDown.hashCode())
                        }

                        // now is the current Date formatted with the yyyyMMdd_HHmmss pattern and
                        // then passed through the same convertUTCToLocalDate step used for the
                        // deadline, so both operands of the subtraction come out of DateTimeUtils.
                        val now =
                            DateTimeUtils.convertUTCToLocalDate(
                                DateTimeUtils.DateFormatType.yyyyMMdd_HHmmss,
                                DateTimeUtils.convertDate(
                                    Date(),
                                    DateTimeUtils.DateFormatType.yyyyMMdd_HHmmss,
                                )
                            )
                        // overdue_date is parsed with the date-only pattern. A null result makes
                        // millisInFuture 0.
                        val overdueTime = DateTimeUtils.convertUTCToLocalDate(
                            DateTimeUtils.DateFormatType.yyyyMMdd,
                            it.overdue_date
                        )
                        // 截止日期加 22 小时后的剩余时间
                        val millisInFuture = if (null == overdueTime) 0L else {
                            // Example: if overdueTime is 14 hours after now, millisInFuture is 14
                            // h + 22 h = 36 h, which is 129,600,000 ms and breaks down as 1 day,
                            // 12 hours and 0 minutes.
                            overdueTime.time - now!!.time + 79200000L
                        }
                        var countMillisInFuture = millisInFuture

                        // A deadline that has already passed gives a negative value, which is
                        // clamped to 0. A CountDownTimer started with no remaining time calls
                        // onFinish at once, so binding an expired approved listing posts
                        // CVARefreshListEvent during onBindViewHolder.
                        if (millisInFuture <= 0) {
                            countMillisInFuture = 0L
                        }

                        // The timer ticks every second, but only days, hours and minutes are
                        // displayed, so the visible text changes at most once a minute.
                        holder.countDownTimer =
                            object : CountDownTimer(countMillisInFuture, 1000L) {
                                override fun onTick(millisUntilFinished: Long) {
                                    // Each unit is the total in that unit minus what the larger
                                    // units already account for. For example, 90,061,000 ms gives
                                    // days 1, hours 25 − 24 = 1 and minutes 1501 − 1440 − 60 = 1,
                                    // and the remaining second is dropped.
                                    val days =
                                        TimeUnit.MILLISECONDS.toDays(millisUntilFinished)
                                    val hours =
                                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished) -
                                        TimeUnit.DAYS.toHours(days)
                                    val minutes =
                                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                                        TimeUnit.DAYS.toMinutes(days) -
                                        TimeUnit.HOURS.toMinutes(hours)

                                    // With at least one full day left, the normal background and
                                    // info colour are used. Under 24 hours, the row switches to
                                    // the last-day background with white text.
                                    if (days > 0) {
                                        layoutTime.setBackgroundResource(R.drawable.bg_cva_listing_time)
                                        day.setTextColor(
                                            context.getResourceColor(
                                                R.color.component_cva_list_info
                                            )
                                        )
                                        hour.setTextColor(
                                            context.getResourceColor(
                                                R.color.component_cva_list_info
                                            )
                                        )
                                        minute.setTextColor(
                                            context.getResourceColor(
                                                R.color.component_cva_list_info
                                            )
                                        )
                                    } else {
                                        layoutTime.setBackgroundResource(R.drawable.bg_cva_listing_time_last)
                                        day.setTextColor(
                                            context.getResourceColor(
                                                R.color.component_white
                                            )
                                        )
                                        hour.setTextColor(
                                            context.getResourceColor(
                                                R.color.component_white
                                            )
                                        )
                                        minute.setTextColor(
                                            context.getResourceColor(
                                                R.color.component_white
                                            )
                                        )
                                    }

                                    // Each value gets its unit suffix from string resources.
                                    // Values are not zero-padded, so 5 minutes shows as 5 followed
                                    // by the minutes suffix.
                                    day.text = days.toString() + context.getString(
                                        R.string.cva_listing_day_lower
                                    )
                                    hour.text = hours.toString() + context.getString(
                                        R.string.cva_listing_hour_lower
                                    )
                                    minute.text = minutes.toString() + context.getString(
                                        R.string.cva_listing_minutes_lower
                                    )
                                }

                                // The row does not update itself on expiry; refreshing is left to
                                // whichever subscriber handles CVARefreshListEvent.
                                override fun onFinish() {
                                    EventBus.getDefault().post(CVARefreshListEvent())
                                }
                            }
                        // The map entry for this countdown layout is replaced by the new timer,
                        // matching the remove done earlier in this bind.
                        holder.countDownTimer?.start()
                        countDownMap?.put(
                            layoutCountDown.hashCode(),
                            holder.countDownTimer as CountDownTimer
                        )
                    }

                    "Rejected" -> {
                        status.apply {
                            setTextColor(
                                this.context.getResourceColor(
                                    R.color.component_cva_list_state_pending_text
                                )
                            )
                            setBackgroundResource(R.drawable.bg_cva_listing_state_pending)
                            text = status.context.getString(R.string.cva_rejected)
                        }
                        timeStatus.apply {
                            visibility = View.VISIBLE
                            text = timeStatus.context.getString(R.string.cva_listing_not_started)
                        }
                        layoutTime.setBackgroundResource(R.drawable.bg_cva_listing_time)
                        layoutCountDown.visibility = View.GONE
                    }

                    "Overdue" -> {
                        status.apply {
                            setTextColor(
                                this.context.getResourceColor(
                                    R.color.component_cva_list_state_overdue_text
                                )
                            )
                            setBackgroundResource(R.drawable.bg_cva_listing_state_overdue)
                            text = status.context.getString(R.string.cva_overdue)
                        }
                        timeStatus.apply {
                            visibility = View.VISIBLE
                            text = timeStatus.context.getString(R.string.cva_listing_ended)
                        }
                        layoutTime.setBackgroundResource(R.drawable.bg_cva_listing_time)
                        layoutCountDown.visibility = View.GONE
                    }

                    "Sold" -> {
                        status.apply {
                            setTextColor(
                                this.context.getResourceColor(
                                    R.color.component_cva_list_state_approved_text
                                )
                            )
                            setBackgroundResource(R.drawable.bg_cva_listing_state_approved)
                            text = status.context.getString(R.string.cva_sold)
                        }
                        timeStatus.apply {
                            visibility = View.VISIBLE
                            text = timeStatus.context.getString(R.string.cva_listing_ended)
                        }
                        layoutTime.setBackgroundResource(R.drawable.bg_cva_listing_time)
                        layoutCountDown.visibility = View.GONE
                    }

                    else -> {
                        status.apply {
                            setTextColor(
                                this.context.getResourceColor(
                                    R.color.component_cva_list_state_completed_text
                                )
                            )
                            setBackgroundResource(R.drawable.bg_cva_listing_state_completed)
                            text = status.context.getString(R.string.cva_completed)
                        }
                        timeStatus.apply {
                            visibility = View.VISIBLE
                            text = timeStatus.context.getString(R.string.cva_listing_ended)
                        }
                        layoutTime.setBackgroundResource(R.drawable.bg_cva_listing_time)
                        layoutCountDown.visibility = View.GONE
                    }
                }
                // position is captured when the row is bound, and the listener reads id and
                // car_plate from data at that index when tapped.
                layoutItem.setOnClickListener {
                    CVARoutePath.launchCVADetailActivity(data[position].id, data[position].car_plate)
                }
            }
        }
    }

    /**
     * Cancels every timer recorded in countDownMap and empties the map. Holders still reference
     * their cancelled timers, and a later bind cancels again before replacing them. The adapter
     * stops timers nowhere else, so ticks continue until this runs or the row is rebound.
     */
    fun clearCountTimer() {
        countDownMap?.let {
            for (i in 0 until it.size()) {
                val key: Int = it.keyAt(i)
                val timer = it.valueAt(i)
                timer.cancel()
            }
        }
        countDownMap?.clear()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * mItemView is assigned the binding at construction and is never cleared in this adapter.
     * countDownTimer is the timer last started for this holder and stays null until an approved
     * listing is bound.
     */
    class CvaHomeListingViewHolder(itemView: CvaItemListingBinding) :
        RecyclerView.ViewHolder(itemView.root) {
        var mItemView: CvaItemListingBinding? = itemView
        var countDownTimer: CountDownTimer? = null
    }
}
