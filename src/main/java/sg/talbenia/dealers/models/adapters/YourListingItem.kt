package sg.talbenia.dealers.models.adapters

import android.view.View
import sg.talbenia.dealers.R
import sg.talbenia.dealers.models.adapters.viewholders.YourListingItemViewHolder
import sg.talbenia.dealers.models.objects.Auction

/**
 * Row of the seller's own auctions, with the menu of actions on the auction and a live countdown.
 */
class YourListingItem(auction: Auction?) : CountDownListingItem<YourListingItemViewHolder>(auction) {
    override val type: Int
        get() = R.layout.view_your_listing_item
    override val layoutRes: Int
        get() = R.layout.view_your_listing_item

    override fun getViewHolder(v: View): YourListingItemViewHolder = YourListingItemViewHolder(v)
}
