/*
 * Loads offline auctions for the listing screen and fetches related auctions for one auction,
 * sending every result to the view it holds. Both listing fetches ask AuctionService for page 0 of
 * type "offline" with every filter left null, and pass each page unchanged to
 * onLiveAuctionsReceived. Related auctions are first replayed from a per-auction cache and then
 * requested again from AuctionApiService, and the fresh result replaces the cache entry. Because
 * view is a var read when each callback runs, results go to whichever view is set at that moment.
 */
package sg.talbenia.dealers.ui.offline.listing

import sg.talbenia.dealers.network.v2.Callback
import sg.talbenia.dealers.network.v2.auction.AuctionApiService
import sg.talbenia.dealers.network.v2.auction.AuctionApiService.Include
import sg.talbenia.dealers.network.v2.auction.LiveAuctionData
import sg.talbenia.dealers.network.v2.auction.RelatedAuction
import sg.talbenia.dealers.services.v2.AuctionService

class OfflinePresenter(var view: OfflineContract.View) : OfflineContract.Presenter {
    /**
     * Keyed by auction id; a value is null when the server answered with a null list, and the
     * lookup below treats that the same as a missing entry.
     */
    private val relateAuctionsCache = HashMap<String, MutableList<RelatedAuction>?>()

    override fun fetchOfflinePreviewAuctions() {
        // Page 0 with every filter null asks for the unfiltered first page; only the paged-list
        // callback is overridden here.
        AuctionService.getInstance().getAuctionsPending(
            page = 0,
            typeCar = "offline",
            makesList = null,
            regionList = null,
            carTypesList = null,
            minYear = null,
            maxYear = null,
            minMileage = null,
            maxMileage = null,
            supplierNamesList = null,
            maxBid = null,
            minBid = null,
            filter = null,
            callback = object : AuctionService.PagedDataCallback {
                override fun onPagedAuctionList(auctions: ArrayList<LiveAuctionData>, page: Int, totalPages: Int) {
                    view.onLiveAuctionsReceived(auctions, page, totalPages)
                }
            }
        )
    }

    /**
     * Results arrive through the same view method as the pending fetch, so the view cannot tell
     * the two sources apart.
     */
    override fun fetchOfflineLiveAuctions() {
        AuctionService.getInstance().getLiveAuctions(
            page = 0,
            typeCar = "offline",
            makesList = null,
            regionList = null,
            carTypesList = null,
            minYear = null,
            maxYear = null,
            minMileage = null,
            maxMileage = null,
            supplierNamesList = null,
            maxBid = null,
            minBid = null,
            filter = null,
            callback = object : AuctionService.PagedDataCallback {
                override fun onPagedAuctionList(auctions: ArrayList<LiveAuctionData>, page: Int, totalPages: Int) {
                    view.onLiveAuctionsReceived(auctions, page, totalPages)
                }
            }
        )
    }

    override fun getRelatedAuctions(auctionId: String) {
        // Show cached results first, then refresh from the network
        relateAuctionsCache.get(auctionId)?.let {
            view.onRelatedAuctionsChanged(auctionId, it)
        }

        // Asks the server to embed bid and bidder counts, highest bid, location and inventories in
        // each related auction.
        val includes = HashSet<Include>()
        includes.add(Include.BID_COUNT)
        includes.add(Include.BIDDER_COUNT)
        includes.add(Include.HIGHEST_BID)
        includes.add(Include.LOCATION)
        includes.add(Include.INVENTORIES)
        AuctionApiService.getInstance().getRelatedAuctions(auctionId, includes, object : Callback<List<RelatedAuction>?> {
            override fun onSuccess(result: List<RelatedAuction>?) {
                // A null result still overwrites an earlier cached list, so the next call shows
                // nothing from the cache until a later success.
                relateAuctionsCache.put(auctionId, result?.toMutableList())
                // The view gets its own copy, separate from the cached list, so changes it makes
                // never reach the cache.
                result?.let { view.onRelatedAuctionsChanged(auctionId, result.toMutableList()) }
            }

            override fun onFail(exception: Throwable) {
                view.onError("Failed to get history: " + exception.message)
            }
        })
    }
}
