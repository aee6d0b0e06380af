/*
 * Fills a priority-purchase panel in one of two modes. `loadAuction` shows the buy-now price and
 * highlights the user's remaining quota. `noDataLoad` hides the price block, highlights a day
 * count in a message and relabels the confirm button. `showPurchasePrice` decides whether an
 * auction qualifies, and the caller wires close and confirm through `setInit`.
 */
package sg.talbenia.dealers.ui.auction.detailv2.th.dialog

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView
import java.math.BigDecimal

import sg.talbenia.base.store.UserHelper
import sg.talbenia.dealers.R
import sg.talbenia.dealers.models.objects.BaseThAuction
import sg.talbenia.dealers.utils.DateUtil
import sg.talbenia.dealers.utils.FormatUtil

open class PriorityPurchaseView : LinearLayout{
    @JvmField
    @BindView(R.id.priority_purchase_close)
    var priorityPurchaseClose: ImageView? = null
    @JvmField
    @BindView(R.id.title)
    var title: TextView? = null
    @JvmField
    @BindView(R.id.purchase_explain)
    var purchaseExplain: TextView? = null
    @JvmField
    @BindView(R.id.price)
    var price: TextView? = null
    @JvmField
    @BindView(R.id.priority_layout)
    var priorityLayout: LinearLayout? = null
    @JvmField
    @BindView(R.id.no_priority)
    var noPriority: TextView? = null
    @JvmField
    @BindView(R.id.confirm)
    var confirmBtn: TextView? = null

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    /**
     * Close and confirm are the panel's only click targets.
     */
    open fun setInit(closeClick: View.OnClickListener, confirmClick: View.OnClickListener) {
        priorityPurchaseClose?.setOnClickListener(closeClick)
        confirmBtn?.setOnClickListener(confirmClick)
    }

    /**
     * Price text uses the auction's currency. The quota comes from the current user contact.
     */
    open fun loadAuction(auction: BaseThAuction?) {
        priorityLayout?.visibility = visibility
        noPriority?.visibility = GONE
        price?.text = FormatUtil.getTextWithCurrency(
            auction?.currencyCode,
            auction?.purchasePrice
        )
        val user = UserHelper.getUserContact()
        // With no user contact, the quota shown is 0.
        val claimsLeft = user?.getBuyItNowQuota() ?: 0
        // The string resource uses "2" as the placeholder for the quota
        var explain = context.getString(R.string.priority_purchase_content_one).replace("2", "$claimsLeft")
        // The span starts at the first occurrence of the quota digits and covers one character.
        // For example, a quota of 3 makes "3" bold at 1.2 times the size.
        val start = explain.indexOf(claimsLeft.toString())
        val spannableString = SpannableString(explain)
        spannableString.setSpan(StyleSpan(Typeface.BOLD), start, start + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(RelativeSizeSpan(1.2f), start, start + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        purchaseExplain?.text = spannableString
    }

    open fun noDataLoad(auction: BaseThAuction?) {
        priorityLayout?.visibility = GONE
        noPriority?.visibility = VISIBLE
        title?.text = context.getString(R.string.no_priority_purchase_title)
        // The day count from `DateUtil` is inserted together with the localized day word.
        val dayLetCount = DateUtil.distanceMondayDays()
        // The string resource uses "2" as the placeholder for the day count
        var explain = context.getString(R.string.no_priority_purchase_content)
                .replace(
                    "2",
                    "$dayLetCount ${context.getString(R.string.priority_purchase_day)}"
                )
        val start = explain.indexOf(dayLetCount.toString())
        val spannableString =
            SpannableString(explain)
        // The bold span covers the number, the space and the day word. For example, a count of 4
        // bolds the whole "4" plus the space and the day label.
        spannableString.setSpan(StyleSpan(Typeface.BOLD), start, start + "$dayLetCount ${context.getString(R.string.priority_purchase_day)}".length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        noPriority?.text = spannableString
        // In this mode, confirm is labeled for going to the marketplace.
        confirmBtn?.text = context.getString(R.string.go_to_marketplace)
    }
    /**
     * Returns false for a freemium user, for an auction that disallows purchase now, or for a null
     * price. A null user contact is not treated as freemium.
     */
    open fun showPurchasePrice(auction: BaseThAuction): Boolean {
        var partner = UserHelper.getUserContact()
        if (partner != null && partner.isFreemium()) {
            return false
        } else if (!auction.allowPurchaseNow) {
            return false
        } else if (auction.purchasePrice == null) {
            return false
        }
        // A price of zero or less also returns false, so only a positive price is shown.
        return auction.purchasePrice!! > BigDecimal.ZERO
    }
}
