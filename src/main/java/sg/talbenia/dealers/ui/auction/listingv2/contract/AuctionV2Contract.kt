/*
 * Defines the contract between an auction listing screen and its presenter. The screen calls
 * Presenter methods for user actions: loading pages with filters, accepting or rejecting bids,
 * setting or removing max bids, following auctions and asking for filter suggestions. Results come
 * back through View callbacks. Most actions have matching success and failure callbacks, and the
 * live, pending, favourite and preview listings each have their own callbacks.
 */
package sg.talbenia.dealers.ui.auction.listingv2.contract

import sg.talbenia.dealers.models.objects.BaseThAuction
import sg.talbenia.dealers.models.objects.FilterReturnObject
import sg.talbenia.dealers.network.v2.auction.AuctionSocketModel
import sg.talbenia.dealers.network.v2.auction.LiveAuctionData
import sg.talbenia.dealers.network.v2.auction.RelatedAuction
import sg.talbenia.dealers.services.v2.AuctionService

interface AuctionV2Contract {
    interface View {
        fun showLiveAuctions(listType: AuctionService.ListType, auctions: ArrayList<LiveAuctionData>)
        fun showPendingLiveAuctions(listType: AuctionService.ListType,auctions: ArrayList<LiveAuctionData>)
        fun showFavouriteLiveAuctions(listType: AuctionService.ListType,auctions: ArrayList<LiveAuctionData>)
        /**
         * Carries one page of results along with the total page count, so the view can tell
         * whether more pages remain.
         */
        fun onLiveAuctionsReceived(auctions: ArrayList<LiveAuctionData>, page: Int , totalPages: Int)
        fun onAuctionsFetchFailed(message: String?)
        fun onError(message: String)

        fun maxBid(liveAuction: BaseThAuction)
        fun placePrefix(liveAuction: BaseThAuction)

        /**
         * Accept and reject each report back through a success callback with the auction or a
         * failure callback with the thrown error.
         */
        fun onAcceptBidSucceeded(liveAuction: LiveAuctionData)
        fun onAcceptBidFailed(exception: Throwable)

        fun onRejectBidSucceeded(liveAuction: LiveAuctionData)
        fun onRejectBidFailed(exception: Throwable)

        fun onBidsUpdateReceived(bids: List<AuctionSocketModel.LiveBid>)

        /**
         * The auction id says which listing the related auctions belong to.
         */
        fun onRelatedAuctionsChanged(auctionId: String, relatedAuctions: List<RelatedAuction>)

        fun removeMaxBid()
        fun showMaxBidError(error: String)

        fun suggestListForFilter(filterSuggest: List<FilterReturnObject>)
        /**
         * Preview suggestions and preview errors have their own callbacks, separate from the plain
         * filter ones.
         */
        fun suggestListForFilterPreview(filterSuggest: List<FilterReturnObject>)

        fun suggestListForFilterError(error: String)
        fun suggestListForFilterErrorPreview(error: String)

        /**
         * Every argument except followed may be null, so the view must handle a missing count or
         * list.
         */
        fun updateFollowCountAndUserObjects(
            followCount: Int?,
            followAuctionList: List<Int>?,
            followed: Boolean
        )
    }

    interface Presenter {
        /**
         * Every filter is optional, and the sets may be null. orderBy defaults to an empty string,
         * and that default applies to callers using this interface.
         */
        fun loadAuctions(channel:String?,
                         make: String?,
                         model: String?,
                         minPrice: String?,
                         maxPrice: String?,
                         minMileAge: String?,
                         maxMileAge: String?,
                         minManufacture: String?,
                         maxManufacture: String?,
                         page: Int,filter: HashSet<String>?,auctionSession: HashSet<String>?,orderBy:String?="")

        fun acceptBid(liveAuction: LiveAuctionData)
        fun rejectBid(liveAuction: LiveAuctionData)

        /**
         * Auction ids and bid amounts are passed as strings, not numbers.
         */
        fun setMaxBiddingPrice(auctionId: String, amount: String)

        fun removeMaxBiddingPrice(auctionId: String)

        fun setBiddingPrice(auctionId: String, amount: String)

        fun getRelatedAuctions(auctionId: String)

        fun reloadAuctions()

        fun fetchOfflineLiveAuctions()

        fun fetchOfflinePreviewAuctions()

        /**
         * The list type chosen here is the same enum that the View's show callbacks receive.
         */
        fun changListType(listType: AuctionService.ListType)

        fun getFilterSuggest(listType: AuctionService.ListType)

        fun follow(auctionId: String)

        fun unFollow(auctionId: String)

        fun addFilter(keyword: String?)

        fun sgAuctions(make: String?,
                       model: String?,
                       sort: String?)

        fun followAuction(id: String)

        fun unFollowAuction(id: String)
    }
}
