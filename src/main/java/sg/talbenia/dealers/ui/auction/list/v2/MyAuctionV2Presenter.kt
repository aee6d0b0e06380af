/*
 * Connects the auction list view to the shared auction service and live socket service.
 * Construction registers an event listener and subscribes to live auctions for the user's country.
 * After that, bid updates and unpaged lists flow from the service through the listener to the
 * view. reloadAuctions starts fetches whose results return only through that listener, while
 * loadAuctions passes a one-off paged callback that reports straight to the view. Bid accept and
 * reject, and related-auction lookups, call the services with callbacks that report success or
 * failure to the view. Related auctions are also cached per auction id.
 */
package sg.talbenia.dealers.ui.auction.list.v2

import sg.talbenia.base.utils.LogUtil
import sg.talbenia.dealers.base.BaseActivity
import sg.talbenia.dealers.models.objects.Auction
import sg.talbenia.dealers.network.v2.Callback
import sg.talbenia.dealers.network.v2.auction.AuctionV2Data
import sg.talbenia.dealers.network.v2.auction.AuctionV2SellerData
import sg.talbenia.dealers.network.v2.auction.LiveAuctionDataMytukar
import sg.talbenia.dealers.network.v2.auction.MytukarAuctionApiService
import sg.talbenia.dealers.network.v2.auction.MytukarAuctionEventListener
import sg.talbenia.dealers.network.v2.auction.MytukarAuctionSocketService
import sg.talbenia.dealers.network.v2.auction.RelatedAuction
import sg.talbenia.dealers.services.v2.MytukarAuctionService

class MyAuctionV2Presenter(
    var listType: MytukarAuctionService.ListType,
    var view: MyAuctionV2Contract.View
) : MyAuctionV2Contract.Presenter {

    /**
     * Registered with the singleton service, so it receives events for every list type. Only fetch
     * failures are filtered, and only against the presenter's listType at the moment the failure
     * arrives.
     */
    private val auctionListener = object : MytukarAuctionEventListener {
        override fun onLiveUpdate(bid: MytukarAuctionSocketService.LiveBid) {
            view.onBidUpdateReceived(bid)
        }

        override fun onLiveUpdate(bids: List<MytukarAuctionSocketService.LiveBid>) {
            view.onBidsUpdateReceived(bids)
        }

        override fun onLiveAuctionsReceived(
            listType: MytukarAuctionService.ListType,
            auctionMytukars: ArrayList<LiveAuctionDataMytukar>
        ) {
            view.showLiveAuctions(listType, auctionMytukars)
        }

        override fun onAuctionListFetchFailed(
            listType: MytukarAuctionService.ListType,
            error: Throwable
        ) {
            // A failure for another list type, for example ENDED while PENDING is shown, is
            // dropped so the view does not show an error for a list it is not displaying.
            if (listType == this@MyAuctionV2Presenter.listType) {
                view.onAuctionsFetchFailed(error.message)
            }
        }

        override fun onAuctionListReceived(
            listType: MytukarAuctionService.ListType,
            auctions: ArrayList<Auction>
        ) {
        }

        override fun onAuctionUpdated(auction: AuctionV2Data) = Unit
        override fun onAuctionUpdated(auction: AuctionV2SellerData) = Unit
    }

    /**
     * Maps auction id to its last successful related-auction result. Entries are written only in
     * getRelatedAuctions on success, and a later success overwrites them.
     */
    private var relateAuctionsCache: HashMap<String, List<RelatedAuction>> = HashMap()

    /**
     * Runs at construction, so a new presenter starts listening and subscribes to the live channel
     * before any method is called.
     */
    init {
        MytukarAuctionService.getInstance().addAuctionListener(auctionListener)
        startLiveChannel()
    }

    fun startLiveChannel() {
        // Only the code "MY" selects MALAYSIA. A null user or any other code, such as "SG",
        // subscribes with UNKNOWN.
        val country = when {
            BaseActivity.user?.countryCode == "MY" -> MytukarAuctionSocketService.Country.MALAYSIA
            else -> MytukarAuctionSocketService.Country.UNKNOWN
        }

        MytukarAuctionSocketService.getInstance().subscribeToLiveAuctionsByCountry(country)
    }

    override fun changListType(listType: MytukarAuctionService.ListType) {
        // Must be set before reloading, because reloadAuctions branches on this field.
        this.listType = listType
        reloadAuctions()
    }

    override fun reloadAuctions() {
        // Registers the listener again before each fetch, since these service calls take no
        // callback and their results arrive only through it.
        MytukarAuctionService.getInstance().addAuctionListener(auctionListener)

        // List types without a branch fall to the empty else, and no fetch is started for them.
        when (listType) {
            MytukarAuctionService.ListType.AUCTION -> {
                MytukarAuctionService.getInstance().getAuctions()
            }
            MytukarAuctionService.ListType.LIVE_AUCTION -> {
                MytukarAuctionService.getInstance().getLiveAuctions()
            }
            MytukarAuctionService.ListType.PREVIEW -> {
                MytukarAuctionService.getInstance().getAuctionsPreview()
            }
            MytukarAuctionService.ListType.FOLLOW_LIST -> {
                MytukarAuctionService.getInstance().getFollowList()
            }
            MytukarAuctionService.ListType.ENDED -> {
                MytukarAuctionService.getInstance().getAuctionsEnded()
            }
            MytukarAuctionService.ListType.PENDING -> {
                MytukarAuctionService.getInstance().getAuctionsPending()
            }
            MytukarAuctionService.ListType.COMPLETED -> {
                MytukarAuctionService.getInstance().getAuctionsCompleted()
            }
            MytukarAuctionService.ListType.HISTORY -> {
                MytukarAuctionService.getInstance().getAuctionsHistory()
            }
            else -> {
            }
        }
    }

    override fun loadAuctions(page: Int) {
        // Reports directly to the view instead of through the listener, so paged results are not
        // checked against the current list type.
        val callback = object : MytukarAuctionService.PagedDataCallback {
            override fun onPagedAuctionList(
                auctionMytukars: ArrayList<LiveAuctionDataMytukar>,
                page: Int,
                totalPages: Int
            ) {
                view.onLiveAuctionsReceived(auctionMytukars, page, totalPages)
            }
        }

        when (listType) {
            MytukarAuctionService.ListType.LIVE_AUCTION -> MytukarAuctionService.getInstance().getLiveAuctions(page, callback)
            MytukarAuctionService.ListType.ENDED -> MytukarAuctionService.getInstance().getAuctionsEnded(page, callback)
            MytukarAuctionService.ListType.PENDING -> MytukarAuctionService.getInstance().getAuctionsPending(page, callback)
            MytukarAuctionService.ListType.COMPLETED -> MytukarAuctionService.getInstance().getAuctionsCompleted(page, callback)
            else -> {
                // For non-paged types, the view still gets an answer: an empty list as page 1 of
                // 1.
                callback.onPagedAuctionList(ArrayList(), 1, 1)
                LogUtil.d("Unhandled Paged Auction List $listType")
            }
        }
    }

    override fun addFilter(keyword: String) {
    }

    override fun followAuction(id: String) {
        MytukarAuctionService.getInstance().followAuction(id)
    }

    override fun unFollowAuction(id: String) {
        MytukarAuctionService.getInstance().unFollowAuction(id)
    }

    override fun acceptBid(liveAuctionMytukar: LiveAuctionDataMytukar) {
        // Bids are accepted by the auction's highest bid id. If it is null, only an error reaches
        // the view.
        val bidId = liveAuctionMytukar.highestBidId
        if (bidId != null) {
            // Nothing is sent when the seller's agent fee is missing
            val agentFee = liveAuctionMytukar.auctionSeller?.agentFee
            agentFee?.let {
                MytukarAuctionService.getInstance()
                    .acceptBid(bidId, liveAuctionMytukar.auctionId, agentFee.toInt(),
                        object : Callback<MytukarAuctionApiService.AcceptBidResponse> {
                            override fun onSuccess(result: MytukarAuctionApiService.AcceptBidResponse) {
                                view.onAcceptBidSucceeded(liveAuctionMytukar)
                            }

                            override fun onFail(exception: Throwable) {
                                view.onAcceptBidFailed(exception)
                            }
                        })
            }

        } else {
            view.onError("Failed to accept bid: bid id not found")
        }
    }

    override fun rejectBid(liveAuctionMytukar: LiveAuctionDataMytukar) {
        val bidId = liveAuctionMytukar.highestBidId
        // Same rule as acceptBid: without a highest bid id, no request is made and the view
        // receives an error instead.
        if (bidId != null) {
            MytukarAuctionService.getInstance()
                .rejectBid(bidId, liveAuctionMytukar.auctionId,
                    object : Callback<MytukarAuctionApiService.RejectBidResponse> {
                        override fun onSuccess(result: MytukarAuctionApiService.RejectBidResponse) {
                            view.onRejectBidSucceeded(liveAuctionMytukar)
                        }

                        override fun onFail(exception: Throwable) {
                            view.onRejectBidFailed(exception)
                        }
                    })

        } else {
            view.onError("Failed to reject bid: bid id not found")
        }
    }

    /**
     * Can notify the view twice for one id: once at once from the cache, and again when the fresh
     * result arrives. The network fetch always runs, cached or not.
     */
    override fun getRelatedAuctions(auctionId: String) {
        val cachedValue = relateAuctionsCache[auctionId]
        if (cachedValue != null) {
            view.onRelatedAuctionsChanged(auctionId, cachedValue)
        }

        // Asks the API to include bid count, bidder count, highest bid, location and inventories
        // with each related auction.
        val includes = HashSet<MytukarAuctionApiService.Include>()
        includes.add(MytukarAuctionApiService.Include.BID_COUNT)
        includes.add(MytukarAuctionApiService.Include.BIDDER_COUNT)
        includes.add(MytukarAuctionApiService.Include.HIGHEST_BID)
        includes.add(MytukarAuctionApiService.Include.LOCATION)
        includes.add(MytukarAuctionApiService.Include.INVENTORIES)


        MytukarAuctionApiService.getInstance().getRelatedAuctions(
            auctionId,
            includes,
            object : Callback<List<RelatedAuction>> {
                override fun onSuccess(result: List<RelatedAuction>) {
                    // Cached before notifying the view, so the next call for this id can show this
                    // result at once.
                    relateAuctionsCache[auctionId] = result
                    result?.let {
                        view.onRelatedAuctionsChanged(auctionId, result)
                    }
                }

                override fun onFail(exception: Throwable) {
                    // The service message is appended to a fixed prefix, for example "Failed to
                    // get history: timeout".
                    view.onError("Failed to get history: ${exception.message}")
                }
            })
    }

    override fun subscribeLiveChannel() {
        // Uses the same country selection as construction.
        startLiveChannel()
    }

    override fun unSubscribeLiveChannel() {
        // Picks the country with the same rule as startLiveChannel.
        val country = if (BaseActivity.user?.countryCode == "MY") {
            MytukarAuctionSocketService.Country.MALAYSIA
        } else {
            MytukarAuctionSocketService.Country.UNKNOWN
        }
    }
}
