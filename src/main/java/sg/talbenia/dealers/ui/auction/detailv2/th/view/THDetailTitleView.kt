/*
 * Fills the title block of an auction detail screen from a ThAuction: the title, the price label
 * and amount, the row of labels, the favourite toggle, the province line and the extended-bidding
 * notice. Every child view is a public nullable field assigned from outside, so each access is
 * null-guarded, and a view that is still null when init or loadData runs is skipped. loadData
 * stores the auction in mAuction, which the title click listener set up in init reads later. A
 * favourite click sends an analytics event and then a local broadcast whose action is the
 * context's class name plus a fixed suffix.
 */
package sg.talbenia.dealers.ui.auction.detailv2.th.view

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import org.json.JSONObject

import sg.talbenia.base.store.DefaultConfig
import sg.talbenia.base.store.Permissions
import sg.talbenia.dealers.R
import sg.talbenia.dealers.custom.CheckableImageView
import sg.talbenia.dealers.models.objects.ThAuction
import sg.talbenia.dealers.ui.forms.VerifyAccountPopupActivity_
import sg.talbenia.dealers.utils.AnalyticsHelper
import sg.talbenia.dealers.utils.CheckSocketStateAndTime
import sg.talbenia.dealers.utils.FormatUtil
import sg.talbenia.dealers.utils.isThaiCode

open class THDetailTitleView : LinearLayout {
    /**
     * Written only by loadData and read lazily by the title click listener, so a click before
     * loadData passes null start and end times.
     */
    private var mAuction: ThAuction? = null
    @JvmField var tagYou: TextView? = null
    @JvmField var highestBidTitle: TextView? = null
    @JvmField var price: TextView? = null
    @JvmField var title: TextView? = null
    @JvmField var labelsView: THLabelsFlexView? = null
    @JvmField var checkableImageView: CheckableImageView? = null
    @JvmField var highestBidAndStarLayout: RelativeLayout? = null
    @JvmField var biddingExtendedView: TextView? = null
    @JvmField var durationText: TextView? = null
    @JvmField var keyInformation: TextView? = null
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)


    /**
     * Sets up the price access rule and the title click. The same price block is repeated in
     * loadData, so the permission is checked again on every bind.
     */
    fun init() {
        if (Permissions.allowedToShowPrices()) {
            // When prices may be shown, any blur left from an earlier bind is removed, so a reused
            // view does not stay blurred.
            if (price != null) FormatUtil.removeFilter(price!!)
        } else {
            if (price != null) {
                FormatUtil.applyBlurFilter(price!!)
                // Tapping a blurred price opens the account verification popup through
                // VerifyAccountPopupActivity_.
                price!!.setOnClickListener {
                    VerifyAccountPopupActivity_.intent(price!!.context).start()
                }
            }
        }
        title?.setOnClickListener {
            CheckSocketStateAndTime.onMultipleClicked(
                title!!.context, mAuction?.timeStart,
                mAuction?.extendedTimeEnd
            )
        }
    }

    /**
     * The default of false hides the notice, so calling this with no argument clears it.
     */
    fun setDisplayExtendedView(isShown: Boolean = false) {
        if (isShown) {
            biddingExtendedView?.visibility = View.VISIBLE
        } else {
            biddingExtendedView?.visibility = View.GONE
        }
    }

    fun loadData(auction: ThAuction) {
        mAuction = auction
        labelsView?.setFlags(auction, true)
        showInformation(auction)
        // TextUtils.isEmpty treats a null title as empty, so both null and "" fall back to make
        // and model joined by one space, for example "Honda" and "Jazz" give "Honda Jazz".
        when {
            !TextUtils.isEmpty(auction.title) -> loadData(auction, auction.title)
            else -> loadData(auction, auction.make + " " + auction.model)
        }
        if (Permissions.allowedToShowPrices()) {
            if (price != null) FormatUtil.removeFilter(price!!)
        } else {
            if (price != null) {
                FormatUtil.applyBlurFilter(price!!)
                price!!.setOnClickListener {
                    VerifyAccountPopupActivity_.intent(price!!.context).start()
                }
            }
        }


        // Only the exact status "auctions-ended" hides the favourite toggle. Any other status,
        // including null, shows it.
        if (auction.statusName == "auctions-ended") {
            checkableImageView?.visibility  = View.GONE
        } else checkableImageView?.visibility = View.VISIBLE

        // A null favouriteStatus leaves the toggle's current checked state unchanged.
        auction.favouriteStatus?.let {
            checkableImageView?.isChecked = it
        }
        checkableImageView?.setOnClickListener {
            val eventMap = JSONObject()
            // Records isChecked as it reads at the moment the listener runs, and the broadcast
            // below reads the same state.
            eventMap.put("favourite", checkableImageView?.isChecked)
            AnalyticsHelper.instance.sendRudderTrack(
                "clicked_favourite",
                "auction_listing_detail",
                auction.auctionId,
                auction.title,
                null,
                null,
                null,
                auction.countryId,
                eventMap,
                null
            )
            // The action is the context's class name plus "th_detail_auction_favorites", so only
            // receivers registered with that same full string get it. The extra carries the
            // checked state under the suffix key.
            val intent = Intent(context.javaClass.name + "th_detail_auction_favorites")
            intent.putExtra("th_detail_auction_favorites", checkableImageView?.isChecked)
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        }

        // Both a global extended state and an active auction are needed. Every other case hides
        // the notice, so a rebind resets it.
        if (DefaultConfig.extendedState == "extended"
            && auction.statusName == "auctions-active"
        ) {
            setDisplayExtendedView(true)
        } else {
            setDisplayExtendedView(false)
        }
    }

    /**
     * Shows the province only for a Thai currency code. It never hides the line, so a reused view
     * keeps its earlier visibility for other currencies.
     */
    fun showInformation(auction: ThAuction?) {
        if (isThaiCode(auction?.currencyCode)) {
            keyInformation?.visibility = View.VISIBLE
            keyInformation?.text = auction?.province
        }
    }

    /**
     * Picks the label and amount in priority order. With a highest bid it shows the current-price
     * label and highestBidAmount, even for an ended auction. Otherwise an ended auction shows
     * currentAmount, and anything else shows the start-price label and startPrice.
     */
    private fun loadData(auction: ThAuction, titleString: String) {
        title?.text = titleString
        when {
            auction.highestBid != null -> {
                highestBidTitle?.text = getContext().getString(R.string.current_price)
                price?.text =
                    FormatUtil.getTextWithCurrencyFillIn(auction.currencyCode, auction.highestBidAmount)
            }

            auction.statusName == "auctions-ended" -> {
                highestBidTitle?.text = getContext().getString(R.string.current_price)
                price?.text =
                    FormatUtil.getTextWithCurrencyFillIn(auction.currencyCode, auction.currentAmount)
            }

            else -> {
                highestBidTitle?.text = getContext().getString(R.string.detail_metadata_start_price)
                price?.text =
                    FormatUtil.getTextWithCurrencyFillIn(auction.currencyCode, auction.startPrice)
            }
        }
    }

    fun setChecked(checked: Boolean) {
        checkableImageView?.isChecked = checked
    }

    fun hideHighestBidAndStarLayout() {
        highestBidAndStarLayout?.visibility = View.GONE
    }

    /**
     * Also clears the checked state, so a later favourite click starts from unchecked.
     */
    fun hideFollow() {
        checkableImageView?.visibility = View.GONE
        checkableImageView?.isChecked = false
    }
}
