/*
 * A past-auction listing row built on ListingItemViewHolder. setAuctionData sets the photo click
 * navigation, gated by currency country and permission, then runs the base binding. After that it
 * rewrites the description line for the auction's country and blurs or unblurs the price depending
 * on priceDisplay. setHistoryData calls setAuctionData first and then adds bid status, ribbon and,
 * when present, bidder rank on the photo list view.
 */
package sg.talbenia.dealers.models.adapters.viewholders

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import sg.talbenia.base.store.Permissions
import sg.talbenia.dealers.R
import sg.talbenia.dealers.models.objects.Auction
import sg.talbenia.dealers.models.objects.BaseAuction
import sg.talbenia.dealers.ui.forms.VerifyAccountPopupActivity_
import sg.talbenia.dealers.utils.FormatUtil
import sg.talbenia.dealers.utils.IntentUtil
import sg.talbenia.dealers.utils.isIndonesiaCode
import sg.talbenia.dealers.utils.isSingaporeCode
import sg.talbenia.dealers.utils.isThaiCode

class HistoryListingItemViewHolder(itemView: View) : ListingItemViewHolder(itemView) {

    var statusView: LinearLayout? = itemView.findViewById(R.id.status_view)
    var statusText: TextView? = itemView.findViewById(R.id.status_text)

    /**
     * For a non-Singapore currency, the photo click does nothing unless
     * Permissions.allowedToLoadGlobalAuctionDetail allows it. Otherwise it opens the detail result
     * screen with the auction id and status type. The listener captures the auc passed at bind
     * time.
     */
    override fun setAuctionData(auc: BaseAuction?) {
        getPhotoListView()?.setClickListener(View.OnClickListener {
            auc?.let {
                if (!isSingaporeCode(it.currencyCode) && !Permissions.allowedToLoadGlobalAuctionDetail()) {
                    return@OnClickListener
                }
                IntentUtil.toV2DetailResult(itemView.context, it.auctionId, it.status?.type, true, 1)
            }
        })
        super.setAuctionData(auc)

        //All country specific info
        handleCountrySpecific()

        // When the price may be shown, the filter is removed and an empty listener replaces any
        // verification listener left from an earlier bind. Otherwise the price is blurred and
        // tapping it opens the account verification popup.
        if (auc != null && auc.priceDisplay()) {
            getPrice()?.let { FormatUtil.removeFilter(it) }
            getPrice()?.setOnClickListener {}
        } else {
            getPrice()?.let { FormatUtil.applyBlurFilter(it) }
            getPrice()?.setOnClickListener {
                VerifyAccountPopupActivity_.intent(itemView.context).start()
            }
        }
    }

    /**
     * The description is chosen by currency country. A Thai auction shows createdAtTimestamp if
     * present, then createdAt, then a dash. An Indonesian auction shows year, province and city.
     * Other auctions with regData show the first registration date and mileage. Anything else
     * shows a dash.
     */
    override fun handleCountrySpecific() {
        super.handleCountrySpecific()

        val auction = getAuction()

        if (isThaiCode(auction?.currencyCode)) {
            if (!TextUtils.isEmpty(getAuction()?.createdAtTimestamp)) {
                getDesc()?.text = FormatUtil.createdAtTimestampFormat(itemView.context, getAuction()?.createdAtTimestamp, true)
            } else if (!TextUtils.isEmpty(getAuction()?.createdAt)) {
                getDesc()?.text = FormatUtil.createdAtFormat(itemView.context.getString(R.string.created_at), getAuction()?.createdAt)
            } else {
                getDesc()?.text = itemView.context.getString(R.string.dash)
            }
        } else if (isIndonesiaCode(getAuction()?.currencyCode)) {
            // A missing province or city object is passed as an empty string, so the location
            // format still receives both arguments.
            val province = if (getAuction()?.inventory?.province != null) {
                getAuction()?.inventory?.province?.displayName
            } else {
                ""
            }
            val city = if (getAuction()?.inventory?.city != null) {
                getAuction()?.inventory?.city?.displayName
            } else {
                ""
            }

            getDesc()?.text = FormatUtil.yearLocationFormat(itemView.context.getString(R.string.dot),
                    getAuction()?.inventory?.manufactureYear,
                    province, city)
        } else if (getAuction()?.inventory != null && getAuction()?.inventory?.regData != null) {
            // Without a mileage the description is left empty
            getDesc()?.text = getAuction()?.inventory?.additionalData?.mileage?.let {
                FormatUtil.regDateFormat(itemView.context.getString(R.string.registered), itemView.context.getString(R.string.dot)
                        , getAuction()?.inventory?.regData?.firstRegDate, it)
            }
        } else {
            getDesc()?.text = itemView.context.getString(R.string.dash)
        }
    }

    /**
     * The base binding runs first, and then the history-specific overlays are drawn on the photo
     * list view. Bidder rank is set only when statusMessage and its rank are both non-null.
     */
    fun setHistoryData(historyAuction: Auction?) {
        setAuctionData(historyAuction)

        getPhotoListView()?.setBidStatus(historyAuction)

        getPhotoListView()?.setBidRibbon(historyAuction)

        if (historyAuction?.statusMessage != null && historyAuction.statusMessage.rank != null) {
            getPhotoListView()?.setBiddderRank(historyAuction)
        }
    }
}
