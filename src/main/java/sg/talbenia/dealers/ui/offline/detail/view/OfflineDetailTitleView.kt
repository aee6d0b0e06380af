/*
 * Fills the title block of the offline auction detail screen from a ThAuction: flag labels, an
 * optional province line, the title, and a price with a heading that depends on bid state. Views
 * are bound via @ViewById, and init runs after binding. For users not allowed to see prices, init
 * blurs the price and makes a tap open the account verification popup. loadData repeats that
 * permission step after writing the price, so the filter matches the permission at load time.
 */
package sg.talbenia.dealers.ui.offline.detail.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.ViewById

import sg.talbenia.base.store.Permissions
import sg.talbenia.dealers.R
import sg.talbenia.dealers.models.objects.ThAuction
import sg.talbenia.dealers.ui.auction.detailv2.th.view.THLabelsFlexView
import sg.talbenia.dealers.ui.forms.VerifyAccountPopupActivity_
import sg.talbenia.dealers.utils.FormatUtil
import sg.talbenia.dealers.utils.isThaiCode

open class OfflineDetailTitleView : LinearLayout {

    @JvmField
    @ViewById(R.id.key_information)
    var keyInformation: TextView? = null

    @JvmField
    @ViewById(R.id.labels)
    var labelsView: THLabelsFlexView? = null

    @JvmField
    @ViewById(R.id.title)
    var title: TextView? = null

    @JvmField
    @ViewById(R.id.highest_bid_title)
    var highestBidTitle: TextView? = null
    @JvmField
    @ViewById(R.id.price)
    var price: TextView? = null

    @JvmField
    @ViewById(R.id.tag_you)
    var tagYou: TextView? = null

    @JvmField
    @ViewById(R.id.duration_text)
    var durationText: TextView? = null

    @JvmField
    @ViewById(R.id.highest_bid_and_star_layout)
    var highestBidAndStarLayout: RelativeLayout? = null

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)


    @AfterViews
    fun init() {
        if (Permissions.allowedToShowPrices()) {
            price?.let {
                FormatUtil.removeFilter(it)
            }
        } else {
            price?.let {
                FormatUtil.applyBlurFilter(it)
                it.setOnClickListener { _ -> VerifyAccountPopupActivity_.intent(it.context).start() }
            }
        }

    }

    /**
     * This is the public entry point. It resolves the title and hands off to the private overload
     * that writes the heading and price.
     */
    fun loadData(auction: ThAuction) {
        labelsView?.setFlags(auction, true)
        showInformation(auction)

        // TextUtils.isEmpty treats both null and "" as empty, so either falls back to make and
        // model joined by a space.
        if (!TextUtils.isEmpty(auction.title)) {
            loadData(auction, auction.title)
        } else {
            loadData(auction, auction.make + " " + auction.model)
        }
        if (Permissions.allowedToShowPrices()) {
            price?.let {
                FormatUtil.removeFilter(it)
            }
        } else {
            price?.let {
                FormatUtil.applyBlurFilter(it)
                it.setOnClickListener { _ -> VerifyAccountPopupActivity_.intent(it.context).start() }

            }
        }

    }


    fun showInformation(auction: ThAuction?) {
        // Only ever shows the province line, for auctions whose currency code passes isThaiCode.
        // It never hides the line, so for other currencies the view keeps whatever visibility and
        // text it already had.
        if (auction?.currencyCode.isThaiCode()) {
            keyInformation?.visibility = View.VISIBLE
            keyInformation?.text = auction?.province
        }
    }


    private fun loadData(auction: ThAuction, titleString: String) {
        title?.text = titleString
        // A recorded highest bid wins and shows highestBidAmount under the current price heading.
        // With no bid, an ended auction shows currentAmount under the same heading, and any other
        // auction shows startPrice under the start price heading.
        if (auction.highestBid != null) {
            highestBidTitle?.text = context.getString(R.string.current_price)
            price?.text = FormatUtil.getTextWithCurrencyFillIn(auction.currencyCode, auction.highestBidAmount)
        } else if (auction.statusName == "auctions-ended") {
            highestBidTitle?.text = context.getString(R.string.current_price)
            price?.text = FormatUtil.getTextWithCurrencyFillIn(auction.currencyCode, auction.currentAmount)
        } else {
            highestBidTitle?.text = context.getString(R.string.detail_metadata_start_price)
            price?.text = FormatUtil.getTextWithCurrencyFillIn(auction.currencyCode, auction.startPrice)
        }
    }

    fun hideHighestBidAndStarLayout() {
        highestBidAndStarLayout?.visibility = View.GONE
    }

}
