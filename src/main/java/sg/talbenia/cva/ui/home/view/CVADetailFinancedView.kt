/*
 * Shows the financed block of a detail screen for one CvaDetailEntity. The view starts hidden and
 * becomes visible once loadData is called. loadData then picks a layout state from the entry's
 * status string. For "Approved", a one-second CountDownTimer fills the day, hour and minute fields
 * and restyles them as the deadline nears. When that timer finishes, it posts
 * CVARefreshDetailEvent on the default EventBus. At most one timer is held at a time: each
 * loadData cancels the previous one. clearFinancedCountDown stops the timer without changing what
 * is shown.
 */
package sg.talbenia.cva.ui.home.view

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import java.util.Date
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import sg.talbenia.base.extensions.getResourceColor
import sg.talbenia.base.utils.DateTimeUtils
import sg.talbenia.cva.R
import sg.talbenia.cva.databinding.CvaViewDetailFinancedBinding
import sg.talbenia.cva.ui.home.event.CVARefreshDetailEvent
import sg.talbenia.lib_network.lead.entity.CvaDetailEntity

class CVADetailFinancedView : LinearLayout {
    /**
     * Bound once in initView; every later access goes through ?. so a missing binding just skips
     * the update.
     */
    private var financedDetails: CvaViewDetailFinancedBinding? = null
    /**
     * Remaining milliseconds from the latest tick; it keeps its last value after cancel or finish
     * and is never reset here.
     */
    var countDownStr: Long = 0L
    /**
     * Only set for the "Approved" status; replaced on each loadData and cleared by
     * clearFinancedCountDown.
     */
    private var mCountDown: CountDownTimer? = null

    constructor(context: Context?) : super(context!!, null) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context!!,
        attrs,
        defStyle
    ) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs, 0) {
        initView()
    }

    private fun initView() {
        // Hidden until loadData runs, so an unloaded view takes no space in its parent.
        visibility = GONE
        // Passing this as the parent attaches the layout's children directly to this LinearLayout,
        // and the returned root is this view, which bind then reads.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.cva_view_detail_financed, this)
        financedDetails = CvaViewDetailFinancedBinding.bind(view)
    }


    fun loadData(cvaDetail: CvaDetailEntity) {
        // Cancelling first keeps a reload from leaving two timers writing the same fields and each
        // posting a refresh event.
        mCountDown?.let {
            it.cancel()
            mCountDown = null
        }
        visibility = VISIBLE
        changeStatusView(cvaDetail)
    }

    private fun changeStatusView(cvaDetail: CvaDetailEntity) {
        // Statuses match exact strings; anything unlisted, including other casings, falls to the
        // else branch.
        when (cvaDetail.status) {
            "Approved" -> {
                financedDetails?.apply {
                    layoutCountDown.visibility = VISIBLE
                    timeStatus.visibility = GONE
                    // A missing amount_approved entry shows "-".
                    tvFinanced.text = cvaDetail.price["amount_approved"] as String? ?: "-"
                    // The current time is formatted with the yyyyMMdd_HHmmss pattern and passed
                    // through the same converter as expire, so both values come from one
                    // conversion path.
                    val now = DateTimeUtils.convertUTCToLocalDate(
                        DateTimeUtils.DateFormatType.yyyyMMdd_HHmmss,
                        DateTimeUtils.convertDate(Date(), DateTimeUtils.DateFormatType.yyyyMMdd_HHmmss)
                    )
                    // The overdue date is parsed with a date-only pattern, so it carries no time
                    // of day before 22 hours are added.
                    val expire = DateTimeUtils.convertUTCToLocalDate(
                        DateTimeUtils.DateFormatType.yyyyMMdd,
                        cvaDetail.overdue_date
                    )
                    // Counts down to 22:00 local time on the overdue date
                    var diff = if (null == expire) {
                        0L
                    } else {
                        // Example: expire is the overdue day at 00:00 and now is 10:00 the same
                        // day, so diff is -10 h + 22 h = 12 h.
                        expire.time - now!!.time + (22 * 60 * 60 * 1000)
                    }
                    // A past deadline clamps to 0; CountDownTimer with zero duration calls
                    // onFinish right on start, so a refresh event is posted at once.
                    diff = if (diff > 0) diff else 0

                    mCountDown = object : CountDownTimer(diff, 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                            countDownStr = millisUntilFinished
                            // Hours and minutes are remainders after whole days and hours.
                            // Example: 1 d 3 h 25 m 40 s gives days 1, hours 27 - 24 = 3, minutes
                            // 1645 - 1440 - 180 = 25; seconds are dropped.
                            val days = TimeUnit.MILLISECONDS.toDays(millisUntilFinished)
                            val hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished) -
                                TimeUnit.DAYS.toHours(days)
                            val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                                TimeUnit.DAYS.toMinutes(days) - TimeUnit.HOURS.toMinutes(hours)
                            // With a full day or more left, the normal background and info colour
                            // are used. Under 24 hours (days 0), the view switches to the "last"
                            // background and white text.
                            if (days > 0) {
                                financedDetails?.layoutTime?.setBackgroundResource(R.drawable.bg_cva_detail_time)
                                financedDetails?.day?.setTextColor(
                                    context.getResourceColor(R.color.component_cva_list_info)
                                )
                                financedDetails?.hour?.setTextColor(
                                    context.getResourceColor(R.color.component_cva_list_info)
                                )
                                financedDetails?.minute?.setTextColor(
                                    context.getResourceColor(R.color.component_cva_list_info)
                                )
                                financedDetails?.dayName?.setTextColor(
                                    context.getResourceColor(R.color.component_cva_list_info)
                                )
                                financedDetails?.hourName?.setTextColor(
                                    context.getResourceColor(R.color.component_cva_list_info)
                                )
                                financedDetails?.minuteName?.setTextColor(
                                    context.getResourceColor(R.color.component_cva_list_info)
                                )
                            } else {
                                financedDetails?.layoutTime?.setBackgroundResource(R.drawable.bg_cva_detail_time_last)
                                financedDetails?.day?.setTextColor(
                                    context.getResourceColor(R.color.component_white)
                                )
                                financedDetails?.hour?.setTextColor(
                                    context.getResourceColor(R.color.component_white)
                                )
                                financedDetails?.minute?.setTextColor(
                                    context.getResourceColor(R.color.component_white)
                                )
                                financedDetails?.dayName?.setTextColor(
                                    context.getResourceColor(R.color.component_white)
                                )
                                financedDetails?.hourName?.setTextColor(
                                    context.getResourceColor(R.color.component_white)
                                )
                                financedDetails?.minuteName?.setTextColor(
                                    context.getResourceColor(R.color.component_white)
                                )

                            }
                            financedDetails?.day?.text = days.toString()
                            financedDetails?.hour?.text = hours.toString()
                            financedDetails?.minute?.text = minutes.toString()
                        }

                        override fun onFinish() {
                            // Signals a subscriber to reload the detail; this view does nothing
                            // else when the countdown ends.
                            EventBus.getDefault().post(CVARefreshDetailEvent())
                        }
                    }
                    mCountDown?.start()
                }

            }
            "Rejected" -> {
                financedDetails?.apply {
                    // The default background is reset because an earlier Approved tick may have
                    // left the "last" variant on layoutTime.
                    layoutTime.setBackgroundResource(R.drawable.bg_cva_detail_time)
                    layoutCountDown.visibility = GONE
                    timeStatus.visibility = VISIBLE
                    timeStatus.text =
                        timeStatus.context.getString(R.string.cva_listing_not_started)
                    tvFinanced.text = context.getString(R.string.cva_request_rejected)
                }
            }
            "Pending" -> {
                financedDetails?.apply {
                    layoutTime.setBackgroundResource(R.drawable.bg_cva_detail_time)
                    layoutCountDown.visibility = GONE
                    timeStatus.visibility = VISIBLE
                    timeStatus.text =
                        timeStatus.context.getString(R.string.cva_listing_not_started)
                    tvFinanced.text = context.getString(R.string.cva_request_submitted)
                }
            }
            "Sold", "Overdue" -> {
                financedDetails?.apply {
                    layoutTime.setBackgroundResource(R.drawable.bg_cva_detail_time)
                    layoutCountDown.visibility = GONE
                    timeStatus.visibility = VISIBLE
                    timeStatus.text =
                        timeStatus.context.getString(R.string.cva_listing_ended)
                    tvFinanced.text = context.getString(R.string.cva_request_paid)
                }
            }
            else -> {
                // An unrecognised status shows the ended text but still shows the approved amount,
                // or "-" when it is missing.
                financedDetails?.apply {
                    layoutTime.setBackgroundResource(R.drawable.bg_cva_detail_time)
                    layoutCountDown.visibility = GONE
                    timeStatus.visibility = VISIBLE
                    timeStatus.text =
                        timeStatus.context.getString(R.string.cva_listing_ended)
                    tvFinanced.text = cvaDetail.price["amount_approved"] as String? ?: "-"
                }
            }
        }
    }

    /**
     * Cancel does not run onFinish, so no refresh event is posted; the view stays visible with its
     * last tick values.
     */
    fun clearFinancedCountDown() {
        mCountDown?.cancel()
        mCountDown = null
    }
}
