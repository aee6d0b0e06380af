package sg.talbenia.dealers.models.adapters

import android.view.View
import sg.talbenia.dealers.R
import sg.talbenia.dealers.models.adapters.viewholders.WideListingItemViewHolder
import sg.talbenia.dealers.models.objects.Auction

/**
 * Row of a listing (recommended auctions) with the auction's photos and a live countdown.
 */
class WideListingItem(auction: Auction?) : CountDownListingItem<WideListingItemViewHolder>(auction) {
    override val type: Int
        get() = R.layout.view_wide_listing_item
    override val layoutRes: Int
        get() = R.layout.view_wide_listing_item

    override fun getViewHolder(v: View): WideListingItemViewHolder = WideListingItemViewHolder(v)
}
