/*
 * Shows an auction's first meetup as a table of label and value rows, plus a tip whose highlighted
 * part starts a call to the auction's contact number. The view starts hidden in init, and loadData
 * stores the auction and user and makes it visible only when shouldShowMeetupView passes; nothing
 * here hides it again, so a later failing check leaves it visible. showMeetUpView attaches a fresh
 * adapter from itemAdapter and wires the tip's clickable span to the same call method that a tap
 * on the tip triggers.
 */
package sg.talbenia.dealers.ui.auction.detail

import android.content.Context
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter

import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.Click
import org.androidannotations.annotations.EView
import org.androidannotations.annotations.ViewById

import sg.talbenia.base.store.Permissions
import sg.talbenia.base.store.User
import sg.talbenia.base.utils.LogUtil
import sg.talbenia.dealers.R
import sg.talbenia.dealers.custom.font.CustomFont
import sg.talbenia.dealers.models.adapters.TableItem
import sg.talbenia.dealers.models.objects.BaseAuction
import sg.talbenia.dealers.services.callPhoneNumber
import sg.talbenia.dealers.utils.DateUtil
import sg.talbenia.dealers.utils.isThaiCode

@EView
open class DetailMeetUpView : LinearLayout {


    var user: User? = null
    var auction: BaseAuction? = null

    @JvmField
    @ViewById(R.id.recycler_view)
    var recyclerView: RecyclerView? = null

    @JvmField
    @ViewById(R.id.tip)
    var tip: CustomFont? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    @AfterViews
    fun init() {
        visibility = View.GONE
    }

    fun loadData(auction: BaseAuction?, user: User?) {
        this.auction = auction
        this.user = user
        if (shouldShowMeetupView(auction)) {
            showMeetUpView()
        }
    }

    fun showMeetUpView() {


        val layoutManager = LinearLayoutManager(this.context)
        this.recyclerView!!.layoutManager = layoutManager
        this.recyclerView!!.adapter = itemAdapter

        visibility = View.VISIBLE
        // Colours the highlighted part of the tip with colorPrimary and makes that part clickable.
        tip!!.setHighLightText(
                resources.getString(R.string.detail_meetup_schedule_tip),
                resources.getString(R.string.detail_meetup_schedule_tip_high_light),
                ContextCompat.getColor(tip!!.context,
                        R.color.colorPrimary), object : ClickableSpan() {


            override fun onClick(widget: View) {
                callContactNumber()
            }
        })

    }

    @Click(R.id.tip)
    fun callContactNumber() {
        // auction!! throws if no auction was loaded; an empty or null number shows a toast instead
        // of dialling.
        val phone = auction!!.contactNumber
        if (!TextUtils.isEmpty(phone)) {
            context.callPhoneNumber(phone)
        } else {
            Toast.makeText(context, R.string.no_phone_number_error_msg, Toast.LENGTH_SHORT).show()
        }
    }


    /**
     * Checks run in order: a non-null auction, a currency code accepted by isThaiCode, status type
     * "auctions-scheduled", then the current user being assignee, creator, owner or the awarded
     * bidder, where any one role is enough.
     */
    open  fun shouldShowMeetupView(auction: BaseAuction?): Boolean {
        return if (auction == null) {
            false
        } else if (!isThaiCode(auction.currencyCode)) {
            false
        } else if ("auctions-scheduled" != auction.status.type) {
            false
        } else if (!Permissions.isAssignee(auction.assigneeId)
                && !Permissions.isCreator(auction.creatorId)
                && !Permissions.isOwner(auction.ownerId)
                && !Permissions.isAwardBid(auction.awarded?.userProfile?.userId)) {
            false
        } else
            true


    }

    /**
     * Builds a new adapter on every read and takes only the first meetup; rows come in the order
     * date, time, location, remark, each added only when its value is present.
     */
    protected open val itemAdapter: FastItemAdapter<TableItem>
        get() {
            val adapter = FastItemAdapter<TableItem>()
            if (auction == null || auction!!.meetups == null) {
                return adapter
            }
            if (auction!!.meetups.size == 0) {
                return adapter
            }
            val meetup = auction!!.meetups[0]

            try {
                if (meetup?.startTime != null) {
                    // startTime is in seconds and is scaled to milliseconds for the formatters, so
                    // 90 becomes 90000.
                    val date = meetup.startTime!!.toLong() * 1000
                    adapter.add(getTableItem(resources.getString(R.string.meetup_data), DateUtil.getSimpleDateFormat()?.format(date)))
                    adapter.add(getTableItem(resources.getString(R.string.meetup_time), DateUtil.getSelfServeHourMinutesDateFormat()?.format(date)))
                }
            } catch (e: Exception) {
                // A parse or format failure is logged, and the address and notes rows are still
                // added afterwards.
                LogUtil.e(e)
            }

            if (meetup != null)
            if (!TextUtils.isEmpty(meetup.address)) {
                adapter.add(getTableItem(resources.getString(R.string.meetup_location), meetup.address.toString()))
            }

            if (meetup != null)
            if (!TextUtils.isEmpty(meetup.notes)) {
                adapter.add(getTableItem(resources.getString(R.string.meetup_remark), meetup.notes))
            }
            return adapter
        }

    private fun getTableItem(title: String, desc: String?): TableItem {
        return TableItem(title, desc, 0.34f, 0.66f)
    }


}
