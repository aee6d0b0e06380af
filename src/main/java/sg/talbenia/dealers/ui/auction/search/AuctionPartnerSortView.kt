/*
 * Shows a row of three sort options (title, registration date and end time), each with a label, a
 * check mark and a direction icon. It keeps the chosen key in `sort` and redraws all three options
 * together through changeSortStatus. init hides the view and resets to title ascending, and
 * changeView applies a key from outside without posting anything. The three click methods flip the
 * chosen option's direction and post an AuctionSearchEvent on the default EventBus carrying
 * auctionType and the new key. The view fields are nullable and are not assigned in this class, so
 * any update to a field that is still null is skipped.
 */
package sg.talbenia.dealers.ui.auction.search

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import org.greenrobot.eventbus.EventBus

import sg.talbenia.base.event.AuctionSearchEvent
import sg.talbenia.base.extensions.getResourceColor
import sg.talbenia.components.view.font.CustomFont
import sg.talbenia.dealers.R

open class AuctionPartnerSortView : LinearLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Check marks, shown only beside the selected option.
     */
    @JvmField
    var ivEndTimeCheck: ImageView? = null
    @JvmField
    var ivRedDateCheck: ImageView? = null
    @JvmField
    var ivAuctionTitleCheck: ImageView? = null

    /**
     * Direction icons: ascending or descending on the selected option, the unchecked icon on the
     * other two.
     */
    @JvmField
    var ivEndTimeCat: ImageView? = null
    @JvmField
    var ivRedDateCat: ImageView? = null
    @JvmField
    var ivAuctionTitle: ImageView? = null

    @JvmField
    var endTimeText: CustomFont? = null
    @JvmField
    var redDateText: CustomFont? = null
    @JvmField
    var auctionTitle: CustomFont? = null

    /**
     * Current sort key; this class only stores companion constants, but changeView stores any
     * non-null string it is given.
     */
    var sort: String = AUCTION_TITLE_ASCENDING
    /**
     * Sent as the first argument of each posted event; replaced by initType.
     */
    private var auctionType: String = "auctions_search"

    companion object {
        const val RED_DATE_DESCENDING = "original_registration_date_desc"
        const val RED_DATE_ASCENDING = "original_registration_date_asc"
        const val AUCTION_TITLE_DESCENDING = "title_desc"
        const val AUCTION_TITLE_ASCENDING = "title_asc"
        const val END_TIME_DESCENDING = "time_end_desc"
        const val END_TIME_ASCENDING = "time_end_asc"
    }

    /**
     * Posts no event, because changeSortStatus runs here without isClick.
     */
    fun init() {
        this.visibility = View.GONE
        sort = AUCTION_TITLE_ASCENDING
        // show default check
        changeSortStatus(true, false, false)
    }

    fun initType(type: String) {
        auctionType = type
    }

    /**
     * A null key leaves sort unchanged and matches no branch, so it falls to else and checks end
     * time, with the icon drawn from the stored key; any unknown string behaves the same way.
     */
    fun changeView(sort: String?) {
        sort?.let {
            this.sort = it
        }
        when (sort) {
            // check title
            AUCTION_TITLE_ASCENDING, AUCTION_TITLE_DESCENDING -> {
                changeSortStatus(true, false, false)
            }
            // check red date
            RED_DATE_DESCENDING, RED_DATE_ASCENDING -> {
                changeSortStatus(false, true, false)
            }
            // check end time
            else -> {
                changeSortStatus(false, false, true)
            }
        }
    }

    /**
     * Selects the title option; clicking it again reverses direction, e.g. title_asc becomes
     * title_desc and an event is posted.
     */
    fun latestPublishedClick() {
        changeSortStatus(true, false, false, true)
    }

    fun redDateClick() {
        changeSortStatus(false, true, false, true)
    }

    fun endTimeClick() {
        changeSortStatus(false, false, true, true)
    }

    /**
     * Each of the three blocks colours its label, shows or hides its check and picks its icon.
     * With isClick the selected block flips sort between its own two keys, so a click that arrives
     * from another option lands on ascending: with sort at time_end_desc, redDateClick finds no
     * match for original_registration_date_asc, draws the ascending icon and sets
     * original_registration_date_asc.
     */
    private fun changeSortStatus(latest: Boolean, redDate: Boolean, endTime: Boolean, isClick: Boolean = false) {
        // title
        auctionTitle?.setTextColor(
            context.getResourceColor(
                if (latest) R.color.colorPrimary else R.color.bidding_list_item_title
            )
        )
        ivAuctionTitleCheck?.visibility = if (latest) View.VISIBLE else View.GONE
        if (latest) {
            if (isClick) {
                // Only the exact ascending key goes to descending; the descending key or any other
                // option's key goes to ascending.
                if (sort.equals(AUCTION_TITLE_ASCENDING)) {
                    ivAuctionTitle?.setImageResource(R.drawable.ic_partner_sort_desc)
                    sort = AUCTION_TITLE_DESCENDING
                } else {
                    ivAuctionTitle?.setImageResource(R.drawable.ic_partner_sort_asc)
                    sort = AUCTION_TITLE_ASCENDING
                }
            } else {
                // Without a click the icon only mirrors the stored key, and anything other than
                // title_asc shows descending.
                if (sort.equals(AUCTION_TITLE_ASCENDING)) {
                    ivAuctionTitle?.setImageResource(R.drawable.ic_partner_sort_asc)
                } else {
                    ivAuctionTitle?.setImageResource(R.drawable.ic_partner_sort_desc)
                }
            }
        } else {
            ivAuctionTitle?.setImageResource(R.drawable.ic_partner_sort_uncheck)
        }

        // red date
        redDateText?.setTextColor(
            context.getResourceColor(
                if (redDate) R.color.colorPrimary else R.color.bidding_list_item_title
            )
        )
        ivRedDateCheck?.visibility = if (redDate) View.VISIBLE else View.GONE
        if (redDate) {
            if (isClick) {
                if (sort.equals(RED_DATE_ASCENDING)) {
                    ivRedDateCat?.setImageResource(R.drawable.ic_partner_sort_desc)
                    sort = RED_DATE_DESCENDING
                } else {
                    ivRedDateCat?.setImageResource(R.drawable.ic_partner_sort_asc)
                    sort = RED_DATE_ASCENDING
                }
            } else {
                if (sort.equals(RED_DATE_ASCENDING)) {
                    ivRedDateCat?.setImageResource(R.drawable.ic_partner_sort_asc)
                } else {
                    ivRedDateCat?.setImageResource(R.drawable.ic_partner_sort_desc)
                }
            }
        } else {
            ivRedDateCat?.setImageResource(R.drawable.ic_partner_sort_uncheck)
        }

        // end time
        endTimeText?.setTextColor(
            context.getResourceColor(
                if (endTime) R.color.colorPrimary else R.color.bidding_list_item_title
            )
        )
        ivEndTimeCheck?.visibility = if (endTime) View.VISIBLE else View.GONE
        if (endTime) {
            if (isClick) {
                if (sort.equals(END_TIME_ASCENDING)) {
                    ivEndTimeCat?.setImageResource(R.drawable.ic_partner_sort_desc)
                    sort = END_TIME_DESCENDING
                } else {
                    ivEndTimeCat?.setImageResource(R.drawable.ic_partner_sort_asc)
                    sort = END_TIME_ASCENDING
                }
            } else {
                if (sort.equals(END_TIME_ASCENDING)) {
                    ivEndTimeCat?.setImageResource(R.drawable.ic_partner_sort_asc)
                } else {
                    ivEndTimeCat?.setImageResource(R.drawable.ic_partner_sort_desc)
                }
            }
        } else {
            ivEndTimeCat?.setImageResource(R.drawable.ic_partner_sort_uncheck)
        }

        // Posting after all three blocks means the event carries the key as already flipped above;
        // a call without isClick never posts.
        if (isClick)
            EventBus.getDefault()
                .post(AuctionSearchEvent(auctionType, null, null, null, true, sort))
    }
}
