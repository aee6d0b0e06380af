/*
 * Binds an auction to a wide listing row and picks what the description and extra-info lines show
 * from the auction's currency code, with separate Thai, Indonesian and Singaporean layouts.
 * setAuctionData sets the photo click, lets the base class bind, then runs handleCountrySpecific
 * and last blurs or unblurs the price by permission. The localized Resources and the transmission
 * and fuel key lists are cached in fields on first use and never reset. So they stay tied to the
 * currency of the first auction that needed them on this holder.
 */
package sg.talbenia.dealers.models.adapters.viewholders

import android.content.res.Resources
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import sg.talbenia.base.store.Permissions
import sg.talbenia.dealers.MainApplication_
import sg.talbenia.dealers.R
import sg.talbenia.dealers.models.objects.BaseAuction
import sg.talbenia.dealers.ui.forms.VerifyAccountPopupActivity_
import sg.talbenia.dealers.utils.FormatUtil
import sg.talbenia.dealers.utils.IntentUtil
import sg.talbenia.dealers.utils.getLocale
import sg.talbenia.dealers.utils.getLocalizedResources
import sg.talbenia.dealers.utils.isIndonesiaCode
import sg.talbenia.dealers.utils.isSingaporeCode
import sg.talbenia.dealers.utils.isThaiCode

class WideListingItemViewHolder(
        itemView: View
) : ListingItemViewHolder(itemView) {

    /**
     * Nullable because findViewById returns null when the inflated layout lacks the id; only the
     * Indonesian branch makes this row visible.
     */
    var additionalView: LinearLayout? = itemView.findViewById<LinearLayout>(R.id.additional_info_view)
    var additionalInfo: TextView? = itemView.findViewById<TextView>(R.id.additional_info)
    /**
     * Filled lazily by getLocalizedResources and never cleared, even when the holder is bound to
     * another auction.
     */
    var res: Resources? = null

    // Resources for the locale of the auction's currency, created once per holder
    fun getLocalizedResources(): Resources? {
        // With no auction bound yet this returns null without caching, so a later call can still
        // build the Resources.
        if (res == null) {
            auction?.let {
                val locale = it.currencyCode.getLocale()
                res = MainApplication_.getInstance().getLocalizedResources(locale)
            }
        }
        return res
    }

    /**
     * Loaded once from transmission_type_key; the position of each key must match its title in
     * transmission_type_title.
     */
    var transmissionKeyArray: List<String>? = null

    // Maps a transmission key to its localized title by index
    private fun getLocalizedTransmission(transmission: String?): String? {
        // Null or empty keys skip the lookup and come back unchanged.
        if (transmission.isNullOrEmpty()) return transmission
        // If no localized Resources can be had, the raw key is returned by the elvis fallback.
        return getLocalizedResources()?.let { res ->
            if (transmissionKeyArray == null) {
                // The key array is spread into a list so indexOf can be used; the title array is
                // still fetched on every lookup.
                transmissionKeyArray = listOf(*res.getStringArray(R.array.transmission_type_key))
                val index = transmissionKeyArray?.indexOf(transmission)
                // A key missing from the array gives index -1, so the raw key is shown instead of
                // a title.
                if (index == null || index == -1) return transmission
                return res.getStringArray(R.array.transmission_type_title)[index]
            } else {
                val index = transmissionKeyArray?.indexOf(transmission)
                if (index == null || index == -1) return transmission
                return res.getStringArray(R.array.transmission_type_title)[index]
            }
        } ?: transmission
    }

    var fuelKeyArray: List<String>? = null

    // Maps a fuel type key to its localized title by index
    private fun getLocalizedFuelType(fuelType: String?): String? {
        // Unlike the transmission lookup there is no empty check: a null key finds no match,
        // returns -1 and yields null.
        return getLocalizedResources()?.let { res ->
            if (fuelKeyArray == null) {
                fuelKeyArray = listOf(*res.getStringArray(R.array.fuel_type_key))
                val index = fuelKeyArray?.indexOf(fuelType)
                if (index == null || index == -1) return fuelType
                return res.getStringArray(R.array.fuel_type_title)[index]
            } else {
                val index = fuelKeyArray?.indexOf(fuelType)
                if (index == null || index == -1) return fuelType
                return res.getStringArray(R.array.fuel_type_title)[index]
            }
        } ?: fuelType
    }

    /**
     * Only these three currencies change anything; for any other one the base binding and the
     * current additionalView visibility stay as they were.
     */
    override fun handleCountrySpecific() {
        super.handleCountrySpecific()

        if (auction?.currencyCode.isThaiCode()) {
            additionalView?.visibility = View.GONE
            // Fallback order is the timestamp format, then the createdAt string with its label,
            // then a dash.
            if (!TextUtils.isEmpty(auction?.createdAtTimestamp)) {
                desc?.run {
                    setText(FormatUtil.createdAtTimestampFormat(itemView.context, auction?.createdAtTimestamp, true))
                }
            } else if (!TextUtils.isEmpty(auction?.createdAt)) {
                desc?.run {
                    setText(FormatUtil.createdAtFormat(itemView.context.getString(R.string.created_at), auction?.createdAt))
                }
            } else {
                desc?.run {
                    setText(itemView.context.getString(R.string.dash))
                }
            }
        } else if (auction?.currencyCode.isIndonesiaCode()) {
            additionalView?.visibility = View.VISIBLE

            // Both titles are resolved before use because listingAdditionalInfoFormat takes them
            // as plain strings.
            val transmission = getLocalizedTransmission(auction?.inventory?.transmission)
            val fuelType = getLocalizedFuelType(auction?.inventory?.fuelType)

            desc?.run {
                // A missing province or city is passed as an empty string rather than null.
                setText(FormatUtil.yearLocationFormat(
                        itemView.context.getString(R.string.dot),
                        auction?.inventory?.manufactureYear,
                        if (auction?.inventory?.province != null) auction?.inventory?.province?.displayName else "",
                        if (auction?.inventory?.city != null) auction?.inventory?.city?.displayName else ""
                ))
            }

            additionalInfo?.run {
                val fixedParams = auction?.inventory?.additionalData
                val mileage = fixedParams?.mileage
                // The extra-info line is filled only when mileage is known; otherwise its text is
                // cleared to null so a recycled row keeps no old value.
                text = if (mileage != null) {
                    FormatUtil.listingAdditionalInfoFormat(
                            itemView.context,
                            auction?.currencyCode,
                            auction?.purchasePrice,
                            mileage,
                            auction?.inventory?.regData?.taxExpirationDate,
                            auction?.inventory?.carPlate,
                            auction?.inventory?.color,
                            fuelType,
                            transmission,
                            auction?.referencePrice
                    )
                } else {
                    null
                }
            }
        } else if (auction?.currencyCode.isSingaporeCode()) {
            additionalView?.visibility = View.GONE

            // Even with inventory and regData present, a null mileage makes the let return null,
            // so the description is set to null, not a dash.
            if (auction?.inventory != null && auction?.inventory?.regData != null) {
                desc?.run {
                    setText(auction?.inventory?.additionalData?.mileage?.let { mileage ->
                        FormatUtil.regDateFormat(
                                itemView.context.getString(R.string.registered),
                                itemView.context.getString(R.string.dot),
                                auction?.inventory?.regData?.firstRegDate,
                                mileage
                        )
                    })
                }
            } else {
                // Show dash if fields are null
                desc?.run {
                    setText(itemView.context.getString(R.string.dash))
                }
            }
        }

    }

    override fun setAuctionData(auc: BaseAuction?) {
        // The listener captures auc from this call, so each binding replaces the previous target
        // auction.
        photoListView?.setClickListener {
            IntentUtil.toV2DetailResult(itemView.context, auc?.auctionId, null, false, 1)
        }
        super.setAuctionData(auc)
        // Runs after the base binding so the country-specific text overwrites the description set
        // there.
        handleCountrySpecific()
        if (Permissions.allowedToShowPrices()) {
            price?.run { FormatUtil.removeFilter(this) }
            // The empty listener replaces a popup listener left from an earlier binding of this
            // row in which prices were hidden.
            price?.setOnClickListener { }
        } else {
            // Without permission the price is blurred and tapping it opens the account
            // verification popup.
            price?.run { FormatUtil.applyBlurFilter(this) }
            price?.setOnClickListener { VerifyAccountPopupActivity_.intent(itemView.context).start() }
        }
    }
}
