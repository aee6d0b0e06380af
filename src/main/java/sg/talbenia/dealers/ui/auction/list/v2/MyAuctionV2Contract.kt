/*
 * Defines the two sides of the auction list screen. The presenter takes user actions: switching
 * list type, reloading or paging, following auctions, accepting or rejecting the highest bid,
 * asking for related auctions and the live channel. The view receives list pages, live bid
 * updates, related auctions and errors. Each bid action has its own success callback, which
 * carries the auction, and its own failure callback, which carries the error.
 */
package sg.talbenia.dealers.ui.auction.list.v2

import sg.talbenia.dealers.network.v2.auction.LiveAuctionDataMytukar
import sg.talbenia.dealers.network.v2.auction.MytukarAuctionSocketService
import sg.talbenia.dealers.network.v2.auction.RelatedAuction
import sg.talbenia.dealers.services.v2.MytukarAuctionService

interface MyAuctionV2Contract {
    interface Presenter {

        fun changListType(listType: MytukarAuctionService.ListType)

        fun reloadAuctions()

        fun loadAuctions(page: Int)

        fun addFilter(keyword: String)

        fun followAuction(id: String)

        fun unFollowAuction(id: String)

        fun acceptBid(liveAuctionMytukar: LiveAuctionDataMytukar)

        fun rejectBid(liveAuctionMytukar: LiveAuctionDataMytukar)

        fun getRelatedAuctions(auctionId: String)

        fun subscribeLiveChannel()

        fun unSubscribeLiveChannel()
    }

    interface View {
        /**
         * Paged results from loadAuctions. For list types without paging, the view gets an empty
         * list with page 1 of 1.
         */
        fun onLiveAuctionsReceived(auctionMytukars: ArrayList<LiveAuctionDataMytukar>, page: Int, totalPages: Int)

        /**
         * Unpaged lists carry the list type they belong to, because the presenter forwards them
         * for every type, not just the current one.
         */
        fun showLiveAuctions(
            listType: MytukarAuctionService.ListType,
            auctionMytukars: ArrayList<LiveAuctionDataMytukar>
        )

        fun onAuctionsFetchFailed(message: String?)

        fun onBidUpdateReceived(bid: MytukarAuctionSocketService.LiveBid)

        fun onBidsUpdateReceived(bids: List<MytukarAuctionSocketService.LiveBid>)

        fun onRelatedAuctionsChanged(auctionId: String, relatedAuctions: List<RelatedAuction>)

        fun onError(message: String)

        fun onAcceptBidSucceeded(liveAuctionMytukar: LiveAuctionDataMytukar)

        fun onAcceptBidFailed(exception: Throwable)

        fun onRejectBidSucceeded(liveAuctionMytukar: LiveAuctionDataMytukar)

        fun onRejectBidFailed(exception: Throwable)
    }
}
