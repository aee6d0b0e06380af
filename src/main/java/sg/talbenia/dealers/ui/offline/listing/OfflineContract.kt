/*
 * Pairs a presenter with a view for the offline auction screens. The presenter loads live
 * auctions, preview auctions and the related auctions of one auction. The view gets error
 * messages, a page of live auctions with its requested page and page total, and related auctions
 * tagged with their auction id.
 */
package sg.talbenia.dealers.ui.offline.listing

import java.util.ArrayList

import sg.talbenia.dealers.network.v2.auction.LiveAuctionData
import sg.talbenia.dealers.network.v2.auction.RelatedAuction

interface OfflineContract {
    interface Presenter {
        fun fetchOfflineLiveAuctions()
        fun fetchOfflinePreviewAuctions()
        fun getRelatedAuctions(auctionId: String)
    }


    interface View {
        fun onError(message: String)
        fun onAuctionsFetchFailed(message: String?)
        fun onLiveAuctionsReceived(
            auctionMarketData: java.util.ArrayList<LiveAuctionData>,
            requestPage: Int,
            totalPages: Int
        )

        fun onRelatedAuctionsChanged(
            auctionId: String,
            relatedAuctions: MutableList<RelatedAuction>
        )
    }
}
