/*
 * Keeps one in-memory registry of auctions keyed by id and fills it from three sources: live bids
 * pushed through the socket service, seller-side paged lists, and plain auction lists from the API
 * service. Each fetch method builds a set of includes, calls the API service and, on success,
 * passes the result to handlePagedData or handleAuctionListReceived. Those merge every item into
 * the shared map through the updateAuction overloads, then store the result in a per-ListType
 * cache. Every notification goes through publishEvent, which calls each weakly held listener that
 * is still alive. init must run before live bids reach the registry.
 */
package sg.talbenia.dealers.services.v2

import java.io.IOException
import java.lang.ref.WeakReference
import java.util.ConcurrentModificationException
import java.util.EnumMap

import sg.talbenia.base.utils.JsonHelper
import sg.talbenia.base.utils.LogUtil
import sg.talbenia.dealers.models.objects.Auction
import sg.talbenia.dealers.network.v2.Callback
import sg.talbenia.dealers.network.v2.onSuccess
import sg.talbenia.dealers.network.v2.auction.AuctionListResponse
import sg.talbenia.dealers.network.v2.auction.AuctionV2Data
import sg.talbenia.dealers.network.v2.auction.AuctionV2SellerData
import sg.talbenia.dealers.network.v2.auction.GetAuctionDetailsResponse
import sg.talbenia.dealers.network.v2.auction.LiveAuctionDataMytukar
import sg.talbenia.dealers.network.v2.auction.MytukarAuctionApiService
import sg.talbenia.dealers.network.v2.auction.MytukarAuctionEventListener
import sg.talbenia.dealers.network.v2.auction.MytukarAuctionSocketService

/**
 * A single instance is created eagerly in the companion object, and the private constructor blocks
 * any other. All maps below are instance fields shared by every public method and every network
 * callback.
 */
class MytukarAuctionService private constructor() {

    private val TAG = "MytukarAuctionService"
    /**
     * Maps auction id to its merged live data. Once an entry exists, the updateAuction overloads
     * mutate that same object in place. The list caches store these same objects, so a later bid
     * or seller update is also visible through any list already handed to a listener.
     */
    private val auctionsMapMytukar: HashMap<String, LiveAuctionDataMytukar> = HashMap()
    /**
     * One entry per auction id. The entry is created on the first loadAuctionDetails call for that
     * id and is never removed in this class.
     */
    private val detailsCache: HashMap<String, DetailsResponseCache> = HashMap()
    /**
     * Holds at most one cache per ListType, created lazily by getCache.
     */
    private val listCache: EnumMap<ListType, ListResponseCache> = EnumMap(ListType::class.java)
    /**
     * Keyed by listener.hashCode(), so registering the same listener twice keeps one entry, and
     * two listeners with equal hash codes replace each other. WeakReference means registration
     * does not keep a listener alive. An entry is removed only by publishEvent, after its referent
     * has been collected.
     */
    private val auctionEventListeners = HashMap<Int, WeakReference<MytukarAuctionEventListener>>()

    companion object {
        private val instance = MytukarAuctionService()

        fun getInstance() = instance
    }

    /**
     * Starts the socket connection and subscribes to batches of live bids. Each bid in a batch is
     * merged, which fires one onLiveUpdate per bid. After that, the whole batch is published once
     * more as a list.
     */
    fun init() {
        MytukarAuctionSocketService.getInstance().startPusher()
        MytukarAuctionSocketService.getInstance().addAuctionEventListener(object :
            MytukarAuctionSocketService.EventListener<List<MytukarAuctionSocketService.LiveBid>> {
            override fun onEventReceived(event: List<MytukarAuctionSocketService.LiveBid>) {
                LogUtil.e(TAG, "onEventReceived : ${JsonHelper.serialize(event)}")
                // If a ConcurrentModificationException escapes updateAuction, the rest of the
                // batch is not merged, but the batch-level event below is still published.
                try {
                    for (bid in event) {
                        updateAuction(bid)
                    }
                }catch (e: ConcurrentModificationException) {
                    // ignored
                }

                // Runs after the per-bid loop, so listeners see each single-bid update before the
                // list form of the same batch.
                publishEvent(object : EventHandler {
                    override fun doPublish(listener: MytukarAuctionEventListener) {
                        listener.onLiveUpdate(event)
                    }
                })
            }
        })
    }

    /**
     * Refreshes page 1 of the live list, the preview list and the follow list. Each starts its own
     * request, and their results reach listeners independently through separate callbacks.
     */
    fun reloadData() {
        getLiveAuctions()
        getAuctionsPreview()
        getFollowList()
    }

    /**
     * A bid with a null auctionId is dropped without any event. For an unknown id, the entry is
     * first built from the bid itself and then gets updateLiveBid like any existing entry. For
     * example, the first bid for "A" creates the entry, and a second bid for "A" updates that same
     * object.
     */
    private fun updateAuction(bid: MytukarAuctionSocketService.LiveBid) {
        bid.auctionId?.let {
            var auctionMytukar = auctionsMapMytukar[it]
            if (auctionMytukar == null)
                auctionMytukar = LiveAuctionDataMytukar.Convert.toAuctionLiveData(bid)

            auctionMytukar.updateLiveBid(bid)
            // For an existing entry this re-puts the same object. For a new one it is the step
            // that adds it to the registry.
            auctionsMapMytukar[it] = auctionMytukar
            publishEvent(object : EventHandler {
                override fun doPublish(listener: MytukarAuctionEventListener) {
                    listener.onLiveUpdate(bid)
                }
            })
        }
    }

    /**
     * Merges seller-side data. An item without an id is skipped. Otherwise auctionSeller is
     * replaced wholesale with the incoming object, and listeners get onAuctionUpdated with the
     * seller data.
     */
    private fun updateAuction(auction: AuctionV2SellerData) {
        auction.id?.let {
            var auctionMytukar = auctionsMapMytukar[it]
            if (auctionMytukar == null)
                auctionMytukar = LiveAuctionDataMytukar.Convert.toAuctionLiveData(auction)

            auctionMytukar.auctionSeller = auction
            auctionsMapMytukar[it] = auctionMytukar
            publishEvent(object : EventHandler {
                override fun doPublish(listener: MytukarAuctionEventListener) {
                    listener.onAuctionUpdated(auction)
                }
            })
        }
    }

    /**
     * Merges v2 auction data. Both the auction field and the auctionV1 field are refreshed
     * together, so the two views on the entry come from the same incoming object. Items with a
     * null id are skipped and fire no event.
     */
    private fun updateAuction(auction: AuctionV2Data) {
        auction.id?.let {
            var auctionMytukar = auctionsMapMytukar[it]
            if (auctionMytukar == null)
                auctionMytukar = LiveAuctionDataMytukar.Convert.toAuctionLiveData(auction)

            auctionMytukar.auction = auction
            auctionMytukar.auctionV1 = LiveAuctionDataMytukar.Convert.toAuctionV1Data(auction)
            auctionsMapMytukar[it] = auctionMytukar
            publishEvent(object : EventHandler {
                override fun doPublish(listener: MytukarAuctionEventListener) {
                    listener.onAuctionUpdated(auction)
                }
            })
        }
    }

    /**
     * The only way to register; there is no explicit removal, so a listener stops receiving events
     * only after it has been garbage-collected.
     */
    fun addAuctionListener(listener: MytukarAuctionEventListener) {
        auctionEventListeners[listener.hashCode()] = WeakReference(listener)
    }

    /**
     * Gets or creates the per-id cache, then either republishes a fresh cache or starts a detail
     * request with the full set of includes.
     */
    fun loadAuctionDetails(auctionId: String) {

        var cache = detailsCache[auctionId]
        if (cache == null) {
            cache = DetailsResponseCache(auctionId)
            detailsCache[auctionId] = cache
        }

        // A cache is fresh only while now is at most lastFetched + rateLimit. A newly created
        // cache has lastFetched 0, so it is always expired and the first call for any id goes to
        // the network.
        if (!cache.isExpired()) {
            publishCache(cache)
            return
        }

        // The includes tell the API which related resources to embed in the response. A HashSet
        // means adding the same include twice has no effect.
        val includes = HashSet<MytukarAuctionApiService.Include>()
        includes.add(MytukarAuctionApiService.Include.ASSOCIATED_FILES)
        includes.add(MytukarAuctionApiService.Include.INVENTORIES)
        includes.add(MytukarAuctionApiService.Include.LOCATION)
        includes.add(MytukarAuctionApiService.Include.BID_COUNT)
        includes.add(MytukarAuctionApiService.Include.BIDDER_COUNT)
        includes.add(MytukarAuctionApiService.Include.AWARDED_BID)
        includes.add(MytukarAuctionApiService.Include.HIGHEST_BID)
        includes.add(MytukarAuctionApiService.Include.TRANSACTIONS_FEES)
        includes.add(MytukarAuctionApiService.Include.TRANSACTIONS_INVOICE_DOCUMENTS)
        includes.add(MytukarAuctionApiService.Include.TRANSACTIONS_HANDOVER_LOCATION)
        includes.add(MytukarAuctionApiService.Include.TRANSACTIONS_FILES)
        MytukarAuctionApiService.getInstance()
            .getAuctionDetails(auctionId, includes, object : Callback<GetAuctionDetailsResponse?> {
                override fun onSuccess(result: GetAuctionDetailsResponse?) {
                }

                override fun onFail(exception: Throwable) {
                    // A failure is only logged. No error event reaches listeners for detail
                    // requests.
                    LogUtil.d(TAG, "getAuctionDetails error", exception)
                }
            })
    }

    /**
     * Merges one page of seller-side results into the registry and into the paged cache for the
     * given type. Items without an id are merged nowhere and are absent from the page list. The
     * page list holds the registry's objects, not the raw response items.
     */
    private fun handlePagedData(
        type: ListType,
        data: AuctionListResponse<AuctionV2SellerData>,
        pagedDataCallback: PagedDataCallback?
    ) {
        val listAuctionMytukars = ArrayList<LiveAuctionDataMytukar>()
        data.data?.let {
            for (auctionV2SellerData in it) {
                updateAuction(auctionV2SellerData)
                auctionV2SellerData.id?.let {

                    val auction = auctionsMapMytukar[it]
                    if (auction != null) {
                        listAuctionMytukars.add(auction)
                    }
                }
            }
        }

        // The cache must exist before the pagination fields are written, which getCache
        // guarantees.
        val cache = getCache(type)

        data.meta?.let {
            it.pagination?.let { paging ->
                cache.currentPage = paging.currentPage ?: 1
                cache.totalPages = paging.totalPages ?: 1

                // put returns the list previously stored for this page number, or null the first
                // time that page is loaded.
                val previousPage = cache.pagedData.put(cache.currentPage, listAuctionMytukars)
                // Page 1 restarts the combined list as a new empty list, dropping every page
                // loaded before from it. pagedData still keeps those older pages. For a later
                // page, the previous copy of that page is removed first, so reloading a page
                // replaces it instead of duplicating it. For example, with pages 1 and 2 loaded at
                // 10 items each, reloading page 2 removes its old 10 items and appends the new 10
                // at the end.
                if(cache.currentPage == 1)
                    cache.liveAuctionDatumMytukars = ArrayList()
                else
                    previousPage?.let { old -> cache.liveAuctionDatumMytukars?.removeAll(old) }
            }
        }

        // Covers a response with no meta or pagination on a cache that has never been filled. In
        // that case the page fields keep their old values and the items are appended.
        if (cache.liveAuctionDatumMytukars == null)
            cache.liveAuctionDatumMytukars = ArrayList()

        cache.liveAuctionDatumMytukars?.let { auctionMytukars ->
            auctionMytukars.addAll(listAuctionMytukars)
        }

        // The optional callback gets only this page, with the page numbers recorded in the cache.
        // Listeners get the whole combined list, read from the cache when the event is published.
        pagedDataCallback?.onPagedAuctionList(listAuctionMytukars, cache.currentPage, cache.totalPages)
        publishEvent(object : EventHandler {
            override fun doPublish(listener: MytukarAuctionEventListener) {
                cache.liveAuctionDatumMytukars?.let {
                    listener.onLiveAuctionsReceived(type, it)
                }
            }
        })
    }

    /**
     * Handles the non-paged lists. The whole list replaces what the cache held for this type
     * instead of being appended.
     */
    private fun handleAuctionListReceived(type: ListType, data: List<AuctionV2Data>) {

        LogUtil.d(TAG, "handleAuctionList: $type result: ${JsonHelper.serialize(data)}")

        val listAuction = ArrayList<Auction>()
        val listAuctionMytukars = ArrayList<LiveAuctionDataMytukar>()

        // Each item is merged into the registry first, so the lookup below finds the entry even if
        // the id was new. An item with a null id still gets a v1 Auction in listAuction but has no
        // live entry, so the two lists can differ in length.
        for (auctionV2Data in data) {
            updateAuction(auctionV2Data)

            val auctionV1 = LiveAuctionDataMytukar.Convert.toAuctionV1Data(auctionV2Data)
            listAuction.add(auctionV1)
            auctionV2Data.id?.let {
                val auction = auctionsMapMytukar[it]
                if (auction != null) {
                    listAuctionMytukars.add(auction)
                }
            }
        }

        val cache = getCache(type)
        cache.data = listAuction
        // clear() empties the previous list object in place before the field points at the new
        // list. A listener still holding that list from an earlier event will see it become empty.
        cache.liveAuctionDatumMytukars?.clear()
        cache.liveAuctionDatumMytukars = listAuctionMytukars

        // For each listener, the v1 list is delivered before the live-data list of the same type.
        publishEvent(object : EventHandler {
            override fun doPublish(listener: MytukarAuctionEventListener) {
                listener.onAuctionListReceived(type, listAuction)
                listener.onLiveAuctionsReceived(type, listAuctionMytukars)
            }
        })
    }

    /**
     * Tells every live listener that the fetch for this list type failed, passing the original
     * exception.
     */
    private fun publishAuctionErrorEvent(type: ListType, exception: Throwable) {
        publishEvent(object : EventHandler {
            override fun doPublish(listener: MytukarAuctionEventListener) {
                listener.onAuctionListFetchFailed(type, exception)
            }
        })
    }

    /**
     * Lazily creates the cache so that every fetch path, and every callback later, sees the same
     * object for a type.
     */
    private fun getCache(listType: ListType): ListResponseCache {
        var cache = listCache[listType]
        if (cache == null) {
            cache = ListResponseCache(listType)
            listCache[listType] = cache
        }
        return cache
    }

    /**
     * Republishes only the parts that are non-null. The v1 list and the live list go out as two
     * separate passes over the listeners.
     */
    private fun publishCache(cache: ListResponseCache) {
        cache.data?.let {data ->
            publishEvent(object : EventHandler {
                override fun doPublish(listener: MytukarAuctionEventListener) {
                    listener.onAuctionListReceived(cache.listType, data)
                }
            })
        }
        cache.liveAuctionDatumMytukars?.let {data ->
            publishEvent(object : EventHandler {
                override fun doPublish(listener: MytukarAuctionEventListener) {
                    listener.onLiveAuctionsReceived(cache.listType, data)
                }
            })
        }
    }

    private fun publishCache(cache: DetailsResponseCache) {
        cache.data?.let {

            publishEvent(object : EventHandler {
                override fun doPublish(listener: MytukarAuctionEventListener) {
                }
            })
        }
    }

    fun getAuctions(sortIndex: String, keyword: String, page: Int) {

    }

    /**
     * lastFetched is stamped when the request is made, not when a response arrives. A null result
     * publishes nothing, neither a list nor an error.
     */
    fun getAuctions() {

        val cache = getCache(ListType.AUCTION)

        cache.lastFetched = System.currentTimeMillis()
        MytukarAuctionApiService.getInstance()
            .getAuctions(object : Callback<List<AuctionV2Data>?> {
                override fun onSuccess(result: List<AuctionV2Data>?) {
                    result?.let {
                        handleAuctionListReceived(ListType.AUCTION, it)
                    }
                }

                override fun onFail(exception: Throwable) {
                    LogUtil.e(TAG, "GET auction error", exception)
                    publishAuctionErrorEvent(ListType.AUCTION, exception)
                }
            })
    }

    /**
     * Loads page 1 with no page callback, so only registered listeners see the result. The stamp
     * is written after getLiveAuctions returns.
     */
    fun getLiveAuctions() {
        val cache = getCache(ListType.LIVE_AUCTION)

        getLiveAuctions(1, null)

        cache.lastFetched = System.currentTimeMillis()
    }

    /**
     * Any page can be requested. The callback, if given, gets that page alone, while listeners get
     * the combined list built by handlePagedData.
     */
    fun getLiveAuctions(page: Int, pagedDataCallback: PagedDataCallback?) {
        val includes = HashSet<MytukarAuctionApiService.Include>()
        includes.add(MytukarAuctionApiService.Include.BID_COUNT)
        includes.add(MytukarAuctionApiService.Include.BIDDER_COUNT)
        includes.add(MytukarAuctionApiService.Include.HIGHEST_BID)
        includes.add(MytukarAuctionApiService.Include.ACTIVE_INSPECTION)
        includes.add(MytukarAuctionApiService.Include.LOCATION)
        includes.add(MytukarAuctionApiService.Include.INVENTORIES)
        includes.add(MytukarAuctionApiService.Include.INVENTORIES_INSPECTIONS)

        MytukarAuctionApiService.getInstance().getLiveAuctions(page, includes,
            object : Callback<AuctionListResponse<AuctionV2SellerData>> {
                override fun onSuccess(result: AuctionListResponse<AuctionV2SellerData>) {

                    LogUtil.e(TAG, "getLiveAuctions result: ${JsonHelper.serialize(result)}")

                    handlePagedData(ListType.LIVE_AUCTION, result, pagedDataCallback)
                }

                override fun onFail(exception: Throwable) {
                    LogUtil.e(TAG, "GET auction error", exception)
                    publishAuctionErrorEvent(ListType.LIVE_AUCTION, exception)
                }
            })
    }

    /**
     * Asks only for the active inspection include and replaces the PREVIEW cache with the result.
     */
    fun getAuctionsPreview() {
        val cache = getCache(ListType.PREVIEW)

        val includes = HashSet<MytukarAuctionApiService.Include>()
        includes.add(MytukarAuctionApiService.Include.ACTIVE_INSPECTION)

        cache.lastFetched = System.currentTimeMillis()
        MytukarAuctionApiService.getInstance().getAuctionsPreview(includes,
            object : Callback<List<AuctionV2Data>?> {
                override fun onSuccess(result: List<AuctionV2Data>?) {
                    LogUtil.d(TAG, "getAuctionsPreview result: ${JsonHelper.serialize(result)}")
                    result?.let {
                        handleAuctionListReceived(ListType.PREVIEW, it)
                    }
                }

                override fun onFail(exception: Throwable) {
                    LogUtil.e(TAG, "GET auction preview error", exception)
                    publishAuctionErrorEvent(ListType.PREVIEW, exception)
                }
            })
    }

    /**
     * Replaces the FOLLOW_LIST cache, then logs each returned auction separately.
     */
    fun getFollowList() {
        val cache = getCache(ListType.FOLLOW_LIST)

        cache.lastFetched = System.currentTimeMillis()
        MytukarAuctionApiService.getInstance().getFollowList(object : Callback<List<AuctionV2Data>?> {
            override fun onSuccess(result: List<AuctionV2Data>?) {

                LogUtil.d(TAG, "getFollowList result: ${JsonHelper.serialize(result)}")
                result?.let {
                    handleAuctionListReceived(ListType.FOLLOW_LIST, it)

                    for (auction in it) {
                        LogUtil.e(TAG, "getFollowList auction: ${JsonHelper.serialize(auction)}")
                        auction.id
                    }
                }
            }

            override fun onFail(exception: Throwable) {
                LogUtil.e(TAG, "GET follow list error", exception)
                publishAuctionErrorEvent(ListType.FOLLOW_LIST, exception)
            }
        })
    }

    /**
     * Loads page 1 of ended auctions with no page callback and stamps lastFetched after the call.
     */
    fun getAuctionsEnded() {
        val cache = getCache(ListType.ENDED)
        getAuctionsEnded(1, null)

        cache.lastFetched = System.currentTimeMillis()
    }

    fun getAuctionsEnded(page: Int, pagedDataCallback: PagedDataCallback?) {
        val includes = HashSet<MytukarAuctionApiService.Include>()
        includes.add(MytukarAuctionApiService.Include.BID_COUNT)
        includes.add(MytukarAuctionApiService.Include.BIDDER_COUNT)
        includes.add(MytukarAuctionApiService.Include.HIGHEST_BID)
        includes.add(MytukarAuctionApiService.Include.ACTIVE_INSPECTION)
        includes.add(MytukarAuctionApiService.Include.LOCATION)
        includes.add(MytukarAuctionApiService.Include.INVENTORIES)

        MytukarAuctionApiService.getInstance().getAuctionsEnded(page, includes, object :
            Callback<AuctionListResponse<AuctionV2SellerData>> {
            override fun onSuccess(result: AuctionListResponse<AuctionV2SellerData>) {
                LogUtil.e(TAG, "getAuctionsEnded result: ${JsonHelper.serialize(result)}")
                handlePagedData(ListType.ENDED, result, pagedDataCallback)
            }

            override fun onFail(exception: Throwable) {
                // An IOException is logged only, so listeners get no failure event for it. Any
                // other exception is also published to listeners under ENDED.
                if (exception is IOException) {
                    LogUtil.e(TAG, "getAuctionsEnded error", exception)
                } else {
                    LogUtil.e(TAG, "getAuctionsEnded error", exception)
                    publishAuctionErrorEvent(ListType.ENDED, exception)
                }
            }
        })
    }

    /**
     * Loads page 1 of pending auctions with no page callback. It uses the same include set as
     * ended auctions.
     */
    fun getAuctionsPending() {
        val cache = getCache(ListType.PENDING)
        getAuctionsPending(1, null)

        cache.lastFetched = System.currentTimeMillis()
    }

    /**
     * Pending failures of every kind are both logged and published, unlike ended and completed,
     * which keep IOException out of listener events.
     */
    fun getAuctionsPending(page: Int, pagedDataCallback: PagedDataCallback?) {
        val includes = HashSet<MytukarAuctionApiService.Include>()
        includes.add(MytukarAuctionApiService.Include.BID_COUNT)
        includes.add(MytukarAuctionApiService.Include.BIDDER_COUNT)
        includes.add(MytukarAuctionApiService.Include.HIGHEST_BID)
        includes.add(MytukarAuctionApiService.Include.ACTIVE_INSPECTION)
        includes.add(MytukarAuctionApiService.Include.LOCATION)
        includes.add(MytukarAuctionApiService.Include.INVENTORIES)

        MytukarAuctionApiService.getInstance().getAuctionsPending(page, includes, object :
            Callback<AuctionListResponse<AuctionV2SellerData>> {
            override fun onSuccess(result: AuctionListResponse<AuctionV2SellerData>) {
                LogUtil.e(TAG, "getAuctionsPending result: ${JsonHelper.serialize(result)}")
                handlePagedData(ListType.PENDING, result, pagedDataCallback)
            }

            override fun onFail(exception: Throwable) {
                LogUtil.e(TAG, "getAuctionsPending error", exception)
                publishAuctionErrorEvent(ListType.PENDING, exception)
            }
        })
    }

    /**
     * Loads page 1 of completed auctions and stamps lastFetched after the call.
     */
    fun getAuctionsCompleted() {
        val cache = getCache(ListType.COMPLETED)
        getAuctionsCompleted(1, null)

        cache.lastFetched = System.currentTimeMillis()
    }

    /**
     * Adds the transaction and transaction-file includes on top of the set used for ended and
     * pending auctions.
     */
    fun getAuctionsCompleted(page: Int, pagedDataCallback: PagedDataCallback?) {
        val includes = HashSet<MytukarAuctionApiService.Include>()
        includes.add(MytukarAuctionApiService.Include.BID_COUNT)
        includes.add(MytukarAuctionApiService.Include.BIDDER_COUNT)
        includes.add(MytukarAuctionApiService.Include.HIGHEST_BID)
        includes.add(MytukarAuctionApiService.Include.ACTIVE_INSPECTION)
        includes.add(MytukarAuctionApiService.Include.LOCATION)
        includes.add(MytukarAuctionApiService.Include.INVENTORIES)
        includes.add(MytukarAuctionApiService.Include.TRANSACTIONS)
        includes.add(MytukarAuctionApiService.Include.TRANSACTIONS_FILES)

        MytukarAuctionApiService.getInstance().getAuctionsCompleted(page, includes, object :
            Callback<AuctionListResponse<AuctionV2SellerData>> {
            override fun onSuccess(result: AuctionListResponse<AuctionV2SellerData>) {
                LogUtil.e(TAG, "getAuctionsPending result: ${JsonHelper.serialize(result)}")
                handlePagedData(ListType.COMPLETED, result, pagedDataCallback)
            }

            override fun onFail(exception: Throwable) {
                // As with ended auctions, an IOException is logged only, and any other failure is
                // also published under COMPLETED.
                if (exception is IOException) {
                    LogUtil.e(TAG, "getAuctionsEnded error", exception)
                } else {
                    LogUtil.e(TAG, "getAuctionsEnded error", exception)
                    publishAuctionErrorEvent(ListType.COMPLETED, exception)
                }
            }
        })
    }

    /**
     * Uses the replace-whole-list path and requests award, fee, invoice, handover and delivery
     * details. It asks for no inventory or location includes.
     */
    fun getAuctionsHistory() {
        val cache = getCache(ListType.HISTORY)

        val includes = HashSet<MytukarAuctionApiService.Include>()
        includes.add(MytukarAuctionApiService.Include.BID_COUNT)
        includes.add(MytukarAuctionApiService.Include.BIDDER_COUNT)
        includes.add(MytukarAuctionApiService.Include.AWARDED_BID)
        includes.add(MytukarAuctionApiService.Include.HIGHEST_BID)
        includes.add(MytukarAuctionApiService.Include.ACTIVE_INSPECTION)
        includes.add(MytukarAuctionApiService.Include.TRANSACTIONS_FEES)
        includes.add(MytukarAuctionApiService.Include.TRANSACTIONS_INVOICE_DOCUMENTS)
        includes.add(MytukarAuctionApiService.Include.TRANSACTIONS_HANDOVER_LOCATION)
        includes.add(MytukarAuctionApiService.Include.TRANSACTIONS_DELIVERY_LOCATION)

        cache.lastFetched = System.currentTimeMillis()
        MytukarAuctionApiService.getInstance().getAuctionsHistory(includes,
            object : Callback<List<AuctionV2Data>?> {
                override fun onSuccess(result: List<AuctionV2Data>?) {
                    LogUtil.e(TAG, "getAuctionsHistory result: ${JsonHelper.serialize(result)}")
                    result?.let {
                        handleAuctionListReceived(ListType.HISTORY, it)
                    }
                }

                override fun onFail(exception: Throwable) {
                    LogUtil.e(TAG, "getAuctionsHistory error", exception)
                    publishAuctionErrorEvent(ListType.HISTORY, exception)
                }
            })
    }

    /**
     * agentFee is passed through to the API unchanged. The include set adds STATUS to the usual
     * bid and inventory includes.
     */
    fun acceptBid(
        bidId: String,
        auctionId: String,
        agentFee: Int,
        callback: Callback<MytukarAuctionApiService.AcceptBidResponse>
    ) {
        val includes = HashSet<MytukarAuctionApiService.Include>()
        includes.add(MytukarAuctionApiService.Include.BID_COUNT)
        includes.add(MytukarAuctionApiService.Include.BIDDER_COUNT)
        includes.add(MytukarAuctionApiService.Include.HIGHEST_BID)
        includes.add(MytukarAuctionApiService.Include.ACTIVE_INSPECTION)
        includes.add(MytukarAuctionApiService.Include.LOCATION)
        includes.add(MytukarAuctionApiService.Include.INVENTORIES)
        includes.add(MytukarAuctionApiService.Include.STATUS)


        MytukarAuctionApiService.getInstance().acceptBid(includes, bidId, auctionId, agentFee,
            object : Callback<MytukarAuctionApiService.AcceptBidResponse?> {
                // The returned auction is merged through the updateAuction overload that matches
                // its type, which also notifies listeners. This happens before the caller's
                // callback, so listener events come first. The callback gets the result even when
                // it is null.
                override fun onSuccess(result: MytukarAuctionApiService.AcceptBidResponse?) {
                    LogUtil.d(TAG, "acceptBid result: ${JsonHelper.serialize(result)}")
                    if (result != null) {
                        result.data?.let {
                            updateAuction(it)
                        }
                    }
                    callback.onSuccess(result)
                }

                override fun onFail(exception: Throwable) {
                    LogUtil.e(TAG, "acceptBid error", exception)
                    callback.onFail(exception)
                }
            })
    }

    /**
     * Mirrors acceptBid without an agent fee. The merge and listener events happen before the
     * caller's callback runs.
     */
    fun rejectBid(
        bidId: String,
        auctionId: String,
        callback: Callback<MytukarAuctionApiService.RejectBidResponse>
    ) {
        val includes = HashSet<MytukarAuctionApiService.Include>()
        includes.add(MytukarAuctionApiService.Include.BID_COUNT)
        includes.add(MytukarAuctionApiService.Include.BIDDER_COUNT)
        includes.add(MytukarAuctionApiService.Include.HIGHEST_BID)
        includes.add(MytukarAuctionApiService.Include.ACTIVE_INSPECTION)
        includes.add(MytukarAuctionApiService.Include.LOCATION)
        includes.add(MytukarAuctionApiService.Include.INVENTORIES)
        includes.add(MytukarAuctionApiService.Include.STATUS)

        MytukarAuctionApiService.getInstance().rejectBid(includes, bidId, auctionId,
            object :
                Callback<MytukarAuctionApiService.RejectBidResponse?> {
                override fun onSuccess(result: MytukarAuctionApiService.RejectBidResponse?) {
                    LogUtil.d(TAG, "rejectBid result: ${JsonHelper.serialize(result)}")
                    if (result != null) {
                        result.data?.let {
                            updateAuction(it)
                        }
                    }
                    callback.onSuccess(result)
                }

                override fun onFail(exception: Throwable) {
                    LogUtil.e(TAG, "rejectBid error", exception)
                    callback.onFail(exception)
                }
            })
    }

    /**
     * Results of follow and unfollow are only logged. Neither updates the registry, the
     * FOLLOW_LIST cache or any listener.
     */
    fun followAuction(auctionId: String) {
        MytukarAuctionApiService.getInstance().followAuction(auctionId, object : Callback<String?> {
            override fun onSuccess(result: String?) {
                LogUtil.d(TAG, "follow auction result: ${JsonHelper.serialize(result)}")
            }

            override fun onFail(exception: Throwable) {
                LogUtil.e(TAG, "follow auction error", exception)
            }
        })
    }

    fun unFollowAuction(auctionId: String) {
        MytukarAuctionApiService.getInstance().unFollowAuction(auctionId,
            object : Callback<String?> {
                override fun onSuccess(result: String?) {
                    LogUtil.d(TAG, "unfollow auction result: ${JsonHelper.serialize(result)}")
                }

                override fun onFail(exception: Throwable) {
                    LogUtil.e(TAG, "unfollow auction error", exception)
                }
            })
    }

    /**
     * Sends the bid amount as a string, as given. The outcome is only logged, and there is no
     * caller callback and no registry change here.
     */
    fun placeBid(auctionId: String, amount: String) {
        MytukarAuctionApiService.getInstance().placeBid(auctionId, amount, object : Callback<String?> {
            override fun onSuccess(result: String?) {
                LogUtil.d(TAG, "place bid result: ${JsonHelper.serialize(result)}")
            }

            override fun onFail(exception: Throwable) {
                LogUtil.e(TAG, "place bid error", exception)
            }
        })
    }

    /**
     * Same shape as placeBid. The outcome is only logged.
     */
    fun placeMaxBid(auctionId: String, amount: String) {

        MytukarAuctionApiService.getInstance().placeMaxBid(auctionId, amount, object : Callback<String?> {
            override fun onSuccess(result: String?) {
                LogUtil.e(TAG, "place max bid result: ${JsonHelper.serialize(result)}")
            }

            override fun onFail(exception: Throwable) {
                LogUtil.e(TAG, "place max bid error", exception)
            }
        })
    }

    /**
     * The API call takes only the auction id, and the outcome is only logged.
     */
    fun removeMaxBid(auctionId: String, amount: String) {
        MytukarAuctionApiService.getInstance().removeMaxBid(auctionId, object : Callback<String?> {
            override fun onSuccess(result: String?) {
                LogUtil.d(TAG, "remove max bid result: ${JsonHelper.serialize(result)}")
            }

            override fun onFail(exception: Throwable) {
                LogUtil.e(TAG, "remove max bid error", exception)
            }
        })
    }

    /**
     * The outcome is only logged, and nothing in the registry changes here.
     */
    fun placeSnapIt(auctionId: String, amount: String) {
        MytukarAuctionApiService.getInstance().placeSnapIt(auctionId, amount, object : Callback<String?> {
            override fun onSuccess(result: String?) {
                LogUtil.d(TAG, "placeSnapIt result: ${JsonHelper.serialize(result)}")
            }

            override fun onFail(exception: Throwable) {
                LogUtil.e(TAG, "placeSnapIt error", exception)
            }
        })
    }

    /**
     * The API call takes only the auction id, and the result is only logged.
     */
    fun removeSnapIt(auctionId: String, amount: Int) {
        MytukarAuctionApiService.getInstance().removeSnapIt(auctionId, object : Callback<String?> {
            override fun onSuccess(result: String?) {
                LogUtil.d(TAG, "removeSnapIt result: ${JsonHelper.serialize(result)}")
            }

            override fun onFail(exception: Throwable) {
                LogUtil.e(TAG, "removeSnapIt error", exception)
            }
        })
    }

    /**
     * Wraps one notification so publishEvent can apply it to each live listener in turn.
     */
    interface EventHandler {
        fun doPublish(listener: MytukarAuctionEventListener)
    }

    /**
     * Delivers the event to every listener whose referent is still alive, and collects the ids of
     * collected ones. Those entries are removed in a second loop, because removing them while
     * iterating the HashMap would throw ConcurrentModificationException. For the same reason, a
     * doPublish that registers a new listener changes the map during this iteration.
     */
    private fun publishEvent(handler: EventHandler) {
        val deadEntries = HashSet<Int>()
        for ((listenerId, listener) in auctionEventListeners) {
            val l = listener.get()
            if (l != null) {
                handler.doPublish(l)
            } else {
                deadEntries.add(listenerId)
            }
        }

        for (key in deadEntries) {
            auctionEventListeners.remove(key)
        }
    }

    /**
     * Selects the cache and tags listener events. AUCTION, PREVIEW, FOLLOW_LIST and HISTORY go
     * through the replace-whole-list path. LIVE_AUCTION, ENDED, PENDING and COMPLETED go through
     * the paged path.
     */
    enum class ListType {
        AUCTION, LIVE_AUCTION, PREVIEW, FOLLOW_LIST, ENDED, HISTORY, PENDING, COMPLETED
    }

    /**
     * Receives one page only, with the current page and total pages taken from the response's
     * pagination, or 1 when it is absent.
     */
    interface PagedDataCallback {
        fun onPagedAuctionList(auctionMytukars: ArrayList<LiveAuctionDataMytukar>,
                               page: Int, totalPages: Int)
    }

    /**
     * Per-auction detail cache with a freshness window of rateLimit milliseconds, 1000 by default.
     */
    class DetailsResponseCache(var auctionId: String) {
        var data: GetAuctionDetailsResponse? = null
        var lastFetched: Long = 0
        var rateLimit: Long = 1000

        /**
         * The comparison is strict. With lastFetched 5000 and rateLimit 1000, the cache is still
         * fresh at 6000 and expired from 6001 on.
         */
        fun isExpired(): Boolean {
            return ((lastFetched + rateLimit) < System.currentTimeMillis())
        }
    }

    /**
     * Per-type list cache. data holds v1 auctions only on the replace path.
     * liveAuctionDatumMytukars is the combined live list on both paths. pagedData maps page number
     * to that page's items on the paged path only.
     */
    class ListResponseCache(var listType: ListType) {
        var data: ArrayList<Auction>? = null
        var liveAuctionDatumMytukars: ArrayList<LiveAuctionDataMytukar>? = null
        var pagedData: HashMap<Int, ArrayList<LiveAuctionDataMytukar>> = HashMap()
        var lastFetched: Long = 0
        var currentPage = 1
        var totalPages = 1
        var rateLimit: Long = 1000

        /**
         * Uses the same strict window as the details cache. For example, with lastFetched 5000 and
         * rateLimit 1000, the cache becomes expired from 6001.
         */
        fun isExpired(): Boolean {
            return ((lastFetched + rateLimit) < System.currentTimeMillis())
        }
    }
}
