/*
 * Keeps one shared store of auction state and passes auction lists, live bids, bid results and
 * fetch failures to weakly held AuctionEventListener objects. List requests go through
 * AuctionApiService. Paged responses pass through handlePagedData, and flat lists through
 * handleAuctionListReceived or handleFavAuctionListReceived. Each of these first merges every item
 * into auctionsMap with updateAuction and then reads the shared object back, so every cached list
 * and listener sees the same LiveAuctionData per id. Each ListType has its own ListResponseCache,
 * and several getters republish it instead of sending a request while its one-minute window is
 * open. Socket live bids reach listeners only after init has been called.
 */
package sg.talbenia.dealers.services.v2

import java.lang.ref.WeakReference
import java.util.EnumMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

import sg.talbenia.base.base.BasePayloadData
import sg.talbenia.base.utils.JsonHelper
import sg.talbenia.base.utils.LogUtil
import sg.talbenia.dealers.models.objects.Auction
import sg.talbenia.dealers.models.objects.AuctionSession
import sg.talbenia.dealers.models.objects.FilterReturnObject
import sg.talbenia.dealers.models.objects.ThBiddingCard
import sg.talbenia.dealers.network.v2.Callback
import sg.talbenia.dealers.network.v2.auction.AuctionApiService
import sg.talbenia.dealers.network.v2.auction.AuctionEventListener
import sg.talbenia.dealers.network.v2.auction.AuctionListResponse
import sg.talbenia.dealers.network.v2.auction.AuctionSocketModel
import sg.talbenia.dealers.network.v2.auction.AuctionSocketService
import sg.talbenia.dealers.network.v2.auction.AuctionV2Data
import sg.talbenia.dealers.network.v2.auction.AuctionV2SellerData
import sg.talbenia.dealers.network.v2.auction.GetAuctionDetailsResponse
import sg.talbenia.dealers.network.v2.auction.LiveAuctionData

/**
 * The private constructor leaves the companion's instance as the only AuctionService, so every map
 * below is shared by all callers. auctionsMap, detailsCache and listCache are plain maps with no
 * locking, while the listener map is a ConcurrentHashMap.
 */
class AuctionService private constructor() {
    interface onAuctionSessionReceive {
        fun onAuctionPage(session: List<AuctionSession>)
    }

    interface onAutoSuggestLiveReceive {
        fun onAutoSuggestError(error: String)
        fun onAutoSuggestLivePage(session: MutableList<FilterReturnObject>)

    }

    /**
     * handlePagedData calls this with only the current page's items, plus the page and total
     * counts that the cache holds once any pagination meta has been applied. Both counts default
     * to 1.
     */
    interface PagedDataCallback {
        fun onPagedAuctionList(
            auctions: ArrayList<LiveAuctionData>,
            page: Int,
            totalPages: Int
        )
    }

    interface onPartnerAuctionsFollow {
        fun onFollowSuccess()
        fun onFollowFail(error: String)
    }

    /**
     * One entry per auction id in detailsCache, created on first request. Because lastFetched
     * starts at 0, a new entry is already expired, so the first loadAuctionDetails for an id
     * always goes to the API.
     */
    class DetailsResponseCache(var auctionId: String) {
        var data: GetAuctionDetailsResponse? = null
        var lastFetched = 0L
        var rateLimit = TimeUnit.MINUTES.toMillis(1)

        /**
         * This is true once more than rateLimit ms have passed since lastFetched. For example,
         * with lastFetched 100000 and rateLimit 60000, it is still false at 160000 because 160000
         * < 160000 fails, and it turns true at 160001.
         */
        val isExpired get() = lastFetched + rateLimit < System.currentTimeMillis()
    }

    /**
     * One per ListType, created lazily by getCache. data holds the V1 Auction objects from flat
     * lists, and liveAuctionData is what publishCache republishes. pagedData maps a page number to
     * that page's items. currentPage and totalPages start at 1 and change only when a response
     * carries pagination meta.
     */
    class ListResponseCache(var listType: ListType) {
        var data: ArrayList<Auction>? = null
        var lastFetched = 0L
        var liveAuctionData: ArrayList<LiveAuctionData>? = null
        var pagedData: HashMap<Int, ArrayList<LiveAuctionData>> = HashMap()
        var currentPage = 1
        var totalPages = 1
        var rateLimit = TimeUnit.MINUTES.toMillis(1)

        /**
         * This uses the same rule as DetailsResponseCache. getAuctions, getAuctionsEnded,
         * getAuctionsPending and getAuctionsHistory read it, and those getters or
         * getAuctionsCompleted write lastFetched.
         */
        val isExpired get() = lastFetched + rateLimit < System.currentTimeMillis()
    }

    private val TAG = "AuctionService"
    /**
     * Holds exactly one LiveAuctionData per auction id. The list handlers add these same objects
     * to their lists, so an update merged here shows in every cached list that holds the id.
     */
    private var auctionsMap = HashMap<String, LiveAuctionData>()
    /**
     * Keyed by auction id, and filled lazily by loadAuctionDetails.
     */
    private var detailsCache = HashMap<String, DetailsResponseCache>()
    /**
     * An EnumMap keyed by ListType. getCache is the only place that adds to it.
     */
    private var listCache = EnumMap<ListType, ListResponseCache>(ListType::class.java)
    /**
     * Keyed by listener.hashCode(). A listener whose hashCode equals that of a registered one
     * replaces it, and removal is by the same key.
     */
    private var auctionEventListeners = ConcurrentHashMap<Int, WeakReference<AuctionEventListener>>()

    /**
     * Each type is both a listCache key and the type reported to listeners. LIVE_AUCTION is filled
     * by both getLiveAuctions and fetchSgAuction, while PARTNER_AUCTION is filled by
     * fetchPartnerAuction.
     */
    enum class ListType {
        AUCTION,
        LIVE_AUCTION,
        PREVIEW,
        FOLLOW_LIST,
        ENDED,
        HISTORY,
        PENDING,
        COMPLETED,
        PARTNER_AUCTION,
    }

    /**
     * Registers one socket listener. Each received batch of live bids is logged and handed whole
     * to every listener's onLiveUpdate. The batch does not pass through updateAuction, so
     * auctionsMap does not change here.
     */
    fun init() {
        AuctionSocketService.getInstance()
            .addAuctionEventListener(object : AuctionSocketService.EventListener<List<AuctionSocketModel.LiveBid>> {
                override fun onEventReceived(event: List<AuctionSocketModel.LiveBid>) {
                    LogUtil.d(TAG, "onEventReceived : ${JsonHelper.serialize(event)}")
                    publishEvent(object : EventHandler {
                        override fun doPublish(listener: AuctionEventListener) {
                            listener.onLiveUpdate(event)
                        }
                    })

                }
            })
    }

    /**
     * Merges a single live bid. It returns with no change and no event when auctionId is null.
     * Otherwise it reuses the stored entry, or builds one from the bid, applies the bid to it,
     * stores it under the id and publishes the bid through onLiveUpdate.
     */
    private fun updateAuction(bid: AuctionSocketModel.LiveBid) {
        val key = bid.auctionId ?: return
        val existing = auctionsMap[key] ?: LiveAuctionData.Convert.toAuctionLiveData(bid)
        existing.updateLiveBid(bid)
        auctionsMap[key] = existing
        publishEvent(object : EventHandler {
            override fun doPublish(listener: AuctionEventListener) {
                listener.onLiveUpdate(bid)
            }
        })
    }

    /**
     * Follows the same get-or-create, merge, store and publish pattern as the other overloads, but
     * applies seller data with setAuctionSeller and reports it through onAuctionUpdated. A null id
     * ends the call with no event.
     */
    private fun updateAuction(auction: AuctionV2SellerData) {
        val key = auction.id ?: return
        val existing = auctionsMap[key] ?: LiveAuctionData.Convert.toAuctionLiveData(auction)
        existing.setAuctionSeller(auction)
        auctionsMap[key] = existing
        publishEvent(object : EventHandler {
            override fun doPublish(listener: AuctionEventListener) {
                listener.onAuctionUpdated(auction)
            }
        })
    }

    /**
     * The list handlers call this for every item. It sets both the V2 data and a freshly converted
     * V1 form, so both views of the shared entry match the latest response. Each item publishes
     * its own onAuctionUpdated, so a 20-item list sends 20 of those events before the single list
     * event.
     */
    private fun updateAuction(auction: AuctionV2Data) {
        val key = auction.id ?: return
        val existing = auctionsMap[key] ?: LiveAuctionData.Convert.toAuctionLiveData(auction)
        existing.setAuction(auction)
        existing.setAuctionV1(LiveAuctionData.Convert.toAuctionV1Data(auction))
        auctionsMap[key] = existing
        publishEvent(object : EventHandler {
            override fun doPublish(listener: AuctionEventListener) {
                listener.onAuctionUpdated(auction)
            }
        })
    }

    /**
     * Only a weak reference is stored, so registering does not keep the listener alive. A listener
     * that is collected without being removed is dropped on the next publish.
     */
    fun addAuctionListener(listener: AuctionEventListener) {
        auctionEventListeners[listener.hashCode()] = WeakReference(listener)
    }

    /**
     * Removal uses the hashCode, so a listener's hashCode must not change between add and remove,
     * or the stale slot stays until its reference is cleared.
     */
    fun removeAuctionListener(listener: AuctionEventListener) {
        auctionEventListeners.remove(listener.hashCode())
    }

    /**
     * Gets or creates the cache entry for the id. While the entry is fresh it goes to publishCache
     * and no request is sent. Otherwise it asks the API for the details with the include set built
     * below.
     */
    fun loadAuctionDetails(auctionId: String) {
        val responseCache = detailsCache[auctionId] ?: DetailsResponseCache(auctionId).also {
            detailsCache[auctionId] = it
        }
        if (!responseCache.isExpired) {
            publishCache(responseCache)
            return
        }

        val includes = HashSet<AuctionApiService.Include>()
        includes.add(AuctionApiService.Include.ASSOCIATED_FILES)
        includes.add(AuctionApiService.Include.INVENTORIES)
        includes.add(AuctionApiService.Include.LOCATION)
        includes.add(AuctionApiService.Include.BID_COUNT)
        includes.add(AuctionApiService.Include.BIDDER_COUNT)
        includes.add(AuctionApiService.Include.AWARDED_BID)
        includes.add(AuctionApiService.Include.HIGHEST_BID)
        includes.add(AuctionApiService.Include.TRANSACTIONS_FEES)
        includes.add(AuctionApiService.Include.TRANSACTIONS_INVOICE_DOCUMENTS)
        includes.add(AuctionApiService.Include.TRANSACTIONS_HANDOVER_LOCATION)
        includes.add(AuctionApiService.Include.TRANSACTIONS_FILES)

        // Failures here are only logged, and no error event is published for details requests.
        AuctionApiService.getInstance().getAuctionDetails(
            auctionId,
            includes,
            object : Callback<GetAuctionDetailsResponse?> {
                override fun onFail(exception: Throwable) {
                    LogUtil.d(TAG, "getAuctionDetails error", exception)
                }

                override fun onSuccess(result: GetAuctionDetailsResponse?) {}

            }
        )
    }

    /**
     * The shared path for every paged request. It merges each item into auctionsMap and records
     * the page in the type's cache. It then replaces the cache's liveAuctionData with this page,
     * calls the optional callback and publishes onLiveAuctionsReceived. Example: page 2 of 5 with
     * three items, one of which has a null id, gives livesList of 2, pagedData[2] of those 2,
     * currentPage 2, totalPages 5, and a callback of (2 items, 2, 5).
     */
    private fun handlePagedData(
        type: ListType,
        data: AuctionListResponse<AuctionV2Data>,
        pagedDataCallback: PagedDataCallback?
    ) {
        val livesList = ArrayList<LiveAuctionData>()
        // When data.data is null, livesList stays empty, so the cache is still cleared and
        // listeners get an empty list for this type.
        data.data?.forEach {
            updateAuction(it)
            // An item with a null id is skipped. updateAuction has already returned on it without
            // storing anything.
            val key = it.id ?: return@forEach
            // After updateAuction with a non-null id the map holds the key, so in practice this
            // skip only covers the null-id case.
            val liveData = auctionsMap[key] ?: return@forEach
            livesList.add(liveData)
        }

        val responseCache = getCache(type)
        // With no meta or pagination, currentPage, totalPages and pagedData keep their earlier
        // values, and the callback reports those older counts.
        data.meta?.pagination?.let {
            // A missing page number counts as page 1, which also triggers the new-list branch
            // below.
            responseCache.currentPage = it.currentPage ?: 1
            responseCache.totalPages = it.totalPages ?: 1
            responseCache.pagedData[responseCache.currentPage] = livesList
            // On page 1 a new list object replaces the old one, so a list handed to listeners
            // earlier keeps its contents. On later pages the clear below empties that same object
            // in place.
            if (responseCache.currentPage == 1) {
                responseCache.liveAuctionData = ArrayList<LiveAuctionData>()
            }
        }
        // Covers the first paged response for a type that carried no pagination meta.
        if (responseCache.liveAuctionData == null) {
            responseCache.liveAuctionData = ArrayList<LiveAuctionData>()
        }
        // The cache keeps only the latest page, not a running total. Earlier pages remain
        // reachable only through pagedData.
        responseCache.liveAuctionData?.clear()
        responseCache.liveAuctionData?.addAll(livesList)
        // The callback gets livesList, a separate object from the cached list, so clearing the
        // cache later does not empty what the callback received.
        pagedDataCallback?.let {
            it.onPagedAuctionList(livesList, responseCache.currentPage, responseCache.totalPages)
        }

        // Listeners get the cached list object itself, read when publishEvent runs inside this
        // call, so its contents equal livesList at that moment.
        publishEvent(object : EventHandler {
            override fun doPublish(listener: AuctionEventListener) {
                responseCache.liveAuctionData?.let {
                    listener.onLiveAuctionsReceived(type, it)
                }
            }
        })
    }

    /**
     * Like handleAuctionListReceived, this stores both lists in the cache of its type. The V1
     * list is built before the id check, so an item with a null id appears in data but not in
     * liveAuctionData. For example, 3 items with one null id give lists of 3 and 2.
     */
    private fun handleFavAuctionListReceived(type: ListType, data: List<AuctionV2Data>) {
        LogUtil.d(TAG, "handleAuctionList: $type result: ${JsonHelper.serialize(data)}")
        val auctionList = ArrayList<Auction>()
        val auctionLiveList = ArrayList<LiveAuctionData>()
        data.forEach {
            updateAuction(it)
            auctionList.add(LiveAuctionData.Convert.toAuctionV1Data(it))
            val key = it.id ?: return@forEach
            val liveData = auctionsMap[key] ?: return@forEach
            auctionLiveList.add(liveData)
        }
        // Both lists are replaced with new objects rather than cleared. lastFetched is not touched
        // here, so the caller's timestamp stands.
        val responseCache = getCache(type)
        responseCache.data = auctionList
        responseCache.liveAuctionData = auctionLiveList
        publishEvent(object : EventHandler {
            override fun doPublish(listener: AuctionEventListener) {
                // The only difference from handleAuctionListReceived is this callback. A cached
                // FOLLOW_LIST republished by publishCache would arrive through
                // onLiveAuctionsReceived instead.
                listener.onAuctionFavouriteListReceived(type, auctionLiveList)
            }
        })
    }

    /**
     * Results are published to listeners and written to the list cache.
     */
    private fun handleAuctionListReceived(type: ListType, data: List<AuctionV2Data>) {
        LogUtil.d(TAG, "handleAuctionList: $type result: ${JsonHelper.serialize(data)}")
        val auctionList = ArrayList<Auction>()
        val auctionLiveList = ArrayList<LiveAuctionData>()
        // updateAuction runs first so that the lookup returns the merged shared object. As in the
        // follow-list handler, a null-id item lands in the V1 list but not in the live list.
        data.forEach {
            updateAuction(it)
            auctionList.add(LiveAuctionData.Convert.toAuctionV1Data(it))
            val key = it.id ?: return@forEach
            val liveData = auctionsMap[key] ?: return@forEach
            auctionLiveList.add(liveData)
        }
        val responseCache = getCache(type)
        // Both lists are replaced outright, and pagedData and the page counts stay as they were,
        // since flat lists carry no pagination.
        responseCache.data = auctionList
        responseCache.liveAuctionData = auctionLiveList
        // Listeners receive auctionLiveList, the same object now held as the cache's
        // liveAuctionData.
        publishEvent(object : EventHandler {
            override fun doPublish(listener: AuctionEventListener) {
                listener.onLiveAuctionsReceived(type, auctionLiveList)
            }
        })
    }

    /**
     * The cache for the type is left as it was, including any lastFetched set before the request.
     */
    private fun publishAuctionErrorEvent(type: ListType, exception: Throwable) {
        publishEvent(object : EventHandler {
            override fun doPublish(listener: AuctionEventListener) {
                listener.onAuctionListFetchFailed(type, exception)
            }
        })
    }

    /**
     * Never returns null. The first call for a type creates and stores an empty cache, and every
     * later call returns that same object.
     */
    private fun getCache(listType: ListType): ListResponseCache {
        return listCache[listType] ?: ListResponseCache(listType).also { listCache[listType] = it }
    }

    /**
     * Nothing is published while liveAuctionData is null. For example, a second call made inside
     * the window while the first request is still pending produces no event until the response
     * arrives.
     */
    private fun publishCache(cache: ListResponseCache) {
        cache.liveAuctionData?.let { auctions ->
            publishEvent(object : EventHandler {
                override fun doPublish(listener: AuctionEventListener) {
                    listener.onLiveAuctionsReceived(cache.listType, auctions)
                }
            })
        }
    }

    private fun publishCache(cache: DetailsResponseCache) {
        cache.data?.let {
            publishEvent(object : EventHandler {
                override fun doPublish(listener: AuctionEventListener) {
                }
            })
        }
    }

    fun getAuctions(sortIndex: String, keyword: String, page: Int) {

    }

    /**
     * lastFetched is set before the request is sent, so further calls within the next minute
     * republish the cache instead of requesting again. A null result publishes nothing.
     */
    fun getAuctions() {
        val responseCache = getCache(ListType.AUCTION)
        if (!responseCache.isExpired) {
            publishCache(responseCache)
            return
        }
        responseCache.lastFetched = System.currentTimeMillis()
        AuctionApiService.getInstance()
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
     * The offline lists' form: the channel as typeCar, and no filters.
     */
    fun getLiveAuctions(
        page: Int, typeCar: String?, makesList: Nothing?, regionList: Nothing?, carTypesList: Nothing?,
        minYear: Nothing?, maxYear: Nothing?, minMileage: Nothing?, maxMileage: Nothing?,
        supplierNamesList: Nothing?, maxBid: Nothing?, minBid: Nothing?, filter: Nothing?, callback: PagedDataCallback?
    ) = getLiveAuctions(page, typeCar, null, null, null, null, null, null, null, null, null, null, null, Callback = callback)

    /**
     * Nothing here checks the cache, so every call sends a request. Results are stored and
     * published under LIVE_AUCTION, and the optional callback receives the page.
     */
    fun getLiveAuctions(
        page: Int,
        channel: String?,
        make: String?,
        model: String?,
        minPrice: String?,
        maxPrice: String?,
        minMileAge: String?,
        maxMileAge: String?,
        minManufactureYear: String?,
        maxManufactureYear: String?,
        filter: HashSet<String>?,
        filterSession: HashSet<String>?,
        orderby: String?,
        Callback: PagedDataCallback?
    ) {
        val set: HashSet<AuctionApiService.Include> = HashSet<AuctionApiService.Include>()
        set.add(AuctionApiService.Include.BID_COUNT)
        set.add(AuctionApiService.Include.BIDDER_COUNT)
        set.add(AuctionApiService.Include.HIGHEST_BID)
        set.add(AuctionApiService.Include.ACTIVE_INSPECTION)
        set.add(AuctionApiService.Include.LOCATION)
        set.add(AuctionApiService.Include.INVENTORIES)
        set.add(AuctionApiService.Include.INVENTORIES_INSPECTIONS)
        AuctionApiService.getInstance()
            .getLiveAuctions(
                page,
                channel,
                make,
                model,
                minPrice,
                maxPrice,
                minMileAge,
                maxMileAge,
                minManufactureYear,
                maxManufactureYear,
                set,
                filter,
                orderby,
                object : Callback<AuctionListResponse<AuctionV2Data>> {
                    override fun onSuccess(result: AuctionListResponse<AuctionV2Data>) {
                        LogUtil.d(
                            TAG,
                            "getLiveAuctions result: ${JsonHelper.serialize(result)}"
                        )
                        handlePagedData(ListType.LIVE_AUCTION, result, Callback)
                    }

                    override fun onFail(exception: Throwable) {
                        LogUtil.e(TAG, "GET auction error", exception)
                        publishAuctionErrorEvent(ListType.LIVE_AUCTION, exception)
                    }
                })
    }

    /**
     * Sends the same partner request as fetchPartnerAuction but stores and publishes the result
     * under LIVE_AUCTION. It therefore replaces whatever getLiveAuctions last put in that cache,
     * and listeners see the LIVE_AUCTION type.
     */
    fun fetchSgAuction(
        group_id: String?,
        source: String?,
        sort: String?,
        make: String?,
        model: String?,
        pagedDataCallback: PagedDataCallback?
    ) {
        AuctionApiService.getInstance()
            .fetchPartnerAuctions(
                group_id,
                source,
                sort,
                make,
                model,
                object : Callback<AuctionListResponse<AuctionV2Data>> {
                    override fun onSuccess(result: AuctionListResponse<AuctionV2Data>) {

                        handlePagedData(ListType.LIVE_AUCTION, result, pagedDataCallback)
                    }

                    override fun onFail(exception: Throwable) {
                        publishAuctionErrorEvent(ListType.LIVE_AUCTION, exception)
                    }
                })
    }

    /**
     * Nothing here checks the cache. Results go under PARTNER_AUCTION with the optional callback,
     * and failures are reported under the same type.
     */
    fun fetchPartnerAuction(
        group_id: String?,
        source: String?,
        sort: String?,
        make: String?,
        model: String?,
        pagedDataCallback: PagedDataCallback?
    ) {
        AuctionApiService.getInstance()
            .fetchPartnerAuctions(
                group_id,
                source,
                sort,
                make,
                model,
                object : Callback<AuctionListResponse<AuctionV2Data>> {
                    override fun onSuccess(result: AuctionListResponse<AuctionV2Data>) {

                        handlePagedData(ListType.PARTNER_AUCTION, result, pagedDataCallback)
                    }

                    override fun onFail(exception: Throwable) {
                        publishAuctionErrorEvent(ListType.PARTNER_AUCTION, exception)
                    }
                })
    }

    /**
     * Every call sends a request, with ACTIVE_INSPECTION as the only include. A null result
     * publishes nothing, and a failure publishes a PREVIEW error.
     */
    fun getAuctionsPreview() {
        val includes = HashSet<AuctionApiService.Include>()
        includes.add(AuctionApiService.Include.ACTIVE_INSPECTION)

        AuctionApiService.getInstance()
            .getAuctionsPreview(includes, null, null, object : Callback<List<AuctionV2Data>?> {
                override fun onSuccess(result: List<AuctionV2Data>?) {
                    LogUtil.d(
                        TAG,
                        "getAuctionsPreview result: ${JsonHelper.serialize(result)}"
                    )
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
     * Every call sends a request. Results go through handleFavAuctionListReceived, so listeners
     * hear about them through onAuctionFavouriteListReceived rather than onLiveAuctionsReceived.
     */
    fun getFollowList() {
        AuctionApiService.getInstance()
            .getFollowList(object : Callback<List<AuctionV2Data>?> {
                override fun onSuccess(result: List<AuctionV2Data>?) {
                    LogUtil.d(TAG, "getFollowList result: ${JsonHelper.serialize(result)}")
                    result?.let {
                        handleFavAuctionListReceived(ListType.FOLLOW_LIST, it)

                        it.forEach { items ->
                            items.id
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
     * A fresh cache is republished. Otherwise page 1 is requested without a callback and
     * lastFetched is set, which opens a new one-minute window.
     */
    fun getAuctionsEnded() {
        val responseCache = getCache(ListType.ENDED)
        if (!responseCache.isExpired) {
            publishCache(responseCache)
            return
        }
        getAuctionsEnded(1, null)
        responseCache.lastFetched = System.currentTimeMillis()
    }

    /**
     * The paged form, which does no cache check. Each page passes through handlePagedData, so the
     * ENDED cache's liveAuctionData holds whichever page arrived last.
     */
    fun getAuctionsEnded(page: Int, Callback: PagedDataCallback?) {
        val includes = HashSet<AuctionApiService.Include>()
        includes.add(AuctionApiService.Include.BID_COUNT)
        includes.add(AuctionApiService.Include.BIDDER_COUNT)
        includes.add(AuctionApiService.Include.HIGHEST_BID)
        includes.add(AuctionApiService.Include.ACTIVE_INSPECTION)
        includes.add(AuctionApiService.Include.LOCATION)
        includes.add(AuctionApiService.Include.INVENTORIES)
        AuctionApiService.getInstance()
            .getAuctionsEnded(page, includes, object :
            Callback<AuctionListResponse<AuctionV2Data>> {
            override fun onSuccess(result: AuctionListResponse<AuctionV2Data>) {
                LogUtil.d(TAG, "getAuctionsEnded result: ${JsonHelper.serialize(result)}")
                handlePagedData(ListType.ENDED, result, Callback)
            }

            override fun onFail(exception: Throwable) {
                LogUtil.e(TAG, "getAuctionsEnded error", exception)
                publishAuctionErrorEvent(ListType.ENDED, exception)
            }
        })
    }

    /**
     * Within the window this republishes the cache. Otherwise it requests page 1 with every filter
     * null and no callback, then sets lastFetched.
     */
    fun getAuctionsPending() {
        val responseCache = getCache(ListType.PENDING)
        if (!responseCache.isExpired) {
            publishCache(responseCache)
            return
        }
        getAuctionsPending(1, null, null, null, null, null, null, null, null, null, null, null, null, null)
        responseCache.lastFetched = System.currentTimeMillis()
    }

    /**
     * The offline lists' form: the channel as typeCar, and no filters.
     */
    fun getAuctionsPending(
        page: Int, typeCar: String?, makesList: Nothing?, regionList: Nothing?, carTypesList: Nothing?,
        minYear: Nothing?, maxYear: Nothing?, minMileage: Nothing?, maxMileage: Nothing?,
        supplierNamesList: Nothing?, maxBid: Nothing?, minBid: Nothing?, filter: Nothing?, callback: PagedDataCallback?
    ) = getAuctionsPending(page, typeCar, null, null, null, null, null, null, null, null, null, null, null, Callback = callback)

    /**
     * Builds the include set, turns the two filter sets into query strings and requests the page.
     * Results go through handlePagedData under PENDING. Nothing here checks the cache.
     */
    fun getAuctionsPending(
        page: Int,
        channel: String?,
        make: String?,
        model: String?,
        minPrice: String?,
        maxPrice: String?,
        minMileAge: String?,
        maxMileAge: String?,
        minManufactureYear: String?,
        maxManufactureYear: String?,
        filter: HashSet<String>?,
        filterSession: HashSet<String>?,
        orderby: String?,
        Callback: PagedDataCallback?
    ) {
        val includes = HashSet<AuctionApiService.Include>()
        includes.add(AuctionApiService.Include.BID_COUNT)
        includes.add(AuctionApiService.Include.BIDDER_COUNT)
        includes.add(AuctionApiService.Include.HIGHEST_BID)
        includes.add(AuctionApiService.Include.ACTIVE_INSPECTION)
        includes.add(AuctionApiService.Include.LOCATION)
        includes.add(AuctionApiService.Include.INVENTORIES)


        // Empty session queries are sent as null
        val option = LiveAuctionData.Convert.toAuctionSessionQuery(filter)
        var filter_data: String? = null
        if (!option.isNullOrEmpty()) {
            filter_data = LiveAuctionData.Convert.toAuctionSessionQuery(filter)
        }
        // The session set is converted on its own, so one query can be sent while the other stays
        // null.
        val optionSession = LiveAuctionData.Convert.toAuctionSessionQuery(filterSession)
        var filter_dataSession: String? = null
        if (!optionSession.isNullOrEmpty()) {
            filter_dataSession = LiveAuctionData.Convert.toAuctionSessionQuery(filterSession)
        }

        AuctionApiService.getInstance()
            .getAuctionsPending(
                page,
                channel,
                make,
                model,
                minPrice,
                maxPrice,
                minMileAge,
                maxMileAge,
                minManufactureYear,
                maxManufactureYear,
                includes,
                filter_data,
                filter_dataSession,
                orderby,
                object : Callback<AuctionListResponse<AuctionV2Data>> {
                    override fun onSuccess(result: AuctionListResponse<AuctionV2Data>) {
                        LogUtil.d(
                            TAG,
                            "getAuctionsPending result: ${JsonHelper.serialize(result)}"
                        )
                        handlePagedData(ListType.PENDING, result, Callback)
                    }

                    override fun onFail(exception: Throwable) {
                        LogUtil.e(TAG, "getAuctionsPending error", exception)
                        publishAuctionErrorEvent(ListType.PENDING, exception)
                    }
                })
    }

    /**
     * Unlike the other no-argument getters, this one does not check expiry, so each call requests
     * page 1 and then resets lastFetched.
     */
    fun getAuctionsCompleted() {
        val responseCache = getCache(ListType.COMPLETED)
        getAuctionsCompleted(1, null)
        responseCache.lastFetched = System.currentTimeMillis()
    }

    /**
     * Adds transaction data to the usual bid and inventory includes. Results and failures are
     * reported under COMPLETED.
     */
    fun getAuctionsCompleted(page: Int, Callback: PagedDataCallback?) {
        val includes = HashSet<AuctionApiService.Include>()
        includes.add(AuctionApiService.Include.BID_COUNT)
        includes.add(AuctionApiService.Include.BIDDER_COUNT)
        includes.add(AuctionApiService.Include.HIGHEST_BID)
        includes.add(AuctionApiService.Include.ACTIVE_INSPECTION)
        includes.add(AuctionApiService.Include.LOCATION)
        includes.add(AuctionApiService.Include.INVENTORIES)
        includes.add(AuctionApiService.Include.TRANSACTIONS)
        includes.add(AuctionApiService.Include.TRANSACTIONS_FILES)

        AuctionApiService.getInstance()
            .getAuctionsCompleted(page, includes, object :
            Callback<AuctionListResponse<AuctionV2Data>> {
            override fun onSuccess(result: AuctionListResponse<AuctionV2Data>) {
                LogUtil.d(
                    TAG,
                    "getAuctionsPending result: ${JsonHelper.serialize(result)}"
                )
                handlePagedData(ListType.COMPLETED, result, Callback)
            }

            override fun onFail(exception: Throwable) {
                LogUtil.e(TAG, "getAuctionsPending error", exception)
                publishAuctionErrorEvent(ListType.COMPLETED, exception)
            }
        })
    }

    /**
     * A flat-list fetch behind the cache window. Its result goes through
     * handleAuctionListReceived, so HISTORY never gets page counts or pagedData.
     */
    fun getAuctionsHistory() {
        val responseCache = getCache(ListType.HISTORY)
        if (!responseCache.isExpired) {
            publishCache(responseCache)
            return
        }
        val includes = HashSet<AuctionApiService.Include>()
        includes.add(AuctionApiService.Include.BID_COUNT)
        includes.add(AuctionApiService.Include.BIDDER_COUNT)
        includes.add(AuctionApiService.Include.AWARDED_BID)
        includes.add(AuctionApiService.Include.HIGHEST_BID)
        includes.add(AuctionApiService.Include.ACTIVE_INSPECTION)
        includes.add(AuctionApiService.Include.TRANSACTIONS_FEES)
        includes.add(AuctionApiService.Include.TRANSACTIONS_INVOICE_DOCUMENTS)
        includes.add(AuctionApiService.Include.TRANSACTIONS_HANDOVER_LOCATION)
        includes.add(AuctionApiService.Include.TRANSACTIONS_DELIVERY_LOCATION)

        // Set before the request, as in getAuctions, so calls made while it is in flight within
        // the minute hit the cache path.
        responseCache.lastFetched = System.currentTimeMillis()
        AuctionApiService.getInstance()
            .getAuctionsHistory(includes, object :
            Callback<List<AuctionV2Data>?> {
            override fun onSuccess(result: List<AuctionV2Data>?) {
                LogUtil.e(
                    TAG,
                    "getAuctionsHistory result: ${JsonHelper.serialize(result)}"
                )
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
     * On success, any data in the response is merged through updateAuction, which publishes
     * onAuctionUpdated, before the caller's callback runs. Listeners therefore see the change
     * first. The callback receives the result even when it or its data is null, and failures are
     * passed to it unchanged.
     */
    fun acceptBid(bidId: String, auctionId: String, callback: Callback<AuctionApiService.AcceptBidResponse?>) {
        val includes = HashSet<AuctionApiService.Include>()
        includes.add(AuctionApiService.Include.BID_COUNT)
        includes.add(AuctionApiService.Include.BIDDER_COUNT)
        includes.add(AuctionApiService.Include.HIGHEST_BID)
        includes.add(AuctionApiService.Include.ACTIVE_INSPECTION)
        includes.add(AuctionApiService.Include.LOCATION)
        includes.add(AuctionApiService.Include.INVENTORIES)
        includes.add(AuctionApiService.Include.STATUS)
        AuctionApiService.getInstance()
            .acceptBid(includes, bidId, auctionId, object :
            Callback<AuctionApiService.AcceptBidResponse?> {
            override fun onSuccess(result: AuctionApiService.AcceptBidResponse?) {
                LogUtil.d(TAG, "acceptBid result: ${JsonHelper.serialize(result)}")
                result?.data?.let {
                    updateAuction(it)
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
     * Follows the same order as acceptBid: the returned data is merged and published, then the
     * caller's callback gets the result or the failure.
     */
    fun rejectBid(bidId: String, auctionId: String, callback: Callback<AuctionApiService.RejectBidResponse?>) {
        val includes = HashSet<AuctionApiService.Include>()
        includes.add(AuctionApiService.Include.BID_COUNT)
        includes.add(AuctionApiService.Include.BIDDER_COUNT)
        includes.add(AuctionApiService.Include.HIGHEST_BID)
        includes.add(AuctionApiService.Include.ACTIVE_INSPECTION)
        includes.add(AuctionApiService.Include.LOCATION)
        includes.add(AuctionApiService.Include.INVENTORIES)
        includes.add(AuctionApiService.Include.STATUS)

        AuctionApiService.getInstance()
            .rejectBid(includes, bidId, auctionId, object :
            Callback<AuctionApiService.RejectBidResponse?> {
            override fun onSuccess(result: AuctionApiService.RejectBidResponse?) {
                LogUtil.d(TAG, "rejectBid result: ${JsonHelper.serialize(result)}")
                result?.data?.let {
                    updateAuction(it)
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
     * The result is only logged, and the FOLLOW_LIST cache is not changed, so getFollowList has to
     * be called for listeners to see the new list. A failure logs exception.cause rather than the
     * exception.
     */
    fun followAuction(auctionId: String) {
        AuctionApiService.getInstance()
            .followAuction(auctionId, object : Callback<Any?> {
                override fun onSuccess(result: Any?) {
                    LogUtil.d(TAG, "follow auction result: ${JsonHelper.serialize(result)}")
                }

                override fun onFail(exception: Throwable) {
                    LogUtil.e(TAG, "follow auction error", exception.cause)
                }
            })
    }

    /**
     * Only logs the outcome. Neither the follow list nor any cache changes.
     */
    fun unFollowAuction(auctionId: String) {
        AuctionApiService.getInstance()
            .unFollowAuction(auctionId, object : Callback<String?> {
                override fun onSuccess(result: String?) {
                    LogUtil.d(
                        TAG,
                        "unfollow auction result: ${JsonHelper.serialize(result)}"
                    )
                }

                override fun onFail(exception: Throwable) {
                    LogUtil.e(TAG, "unfollow auction error", exception)
                }
            })
    }

    /**
     * The returned ThBiddingCard is only logged. Nothing here changes auctionsMap or publishes an
     * event.
     */
    fun placeBid(auctionId: String, amount: String) {
        AuctionApiService.getInstance()
            .placeBid(auctionId, amount, object : Callback<ThBiddingCard> {
                override fun onSuccess(result: ThBiddingCard) {
                    LogUtil.d(TAG, "place bid result: ${JsonHelper.serialize(result)}")
                }

                override fun onFail(exception: Throwable) {
                    LogUtil.e(TAG, "place bid error", exception)
                }
            })
    }


    /**
     * Only the payload's data is logged. No state changes and no event is published.
     */
    fun placeMaxBid(auctionId: String, amount: String) {
        AuctionApiService.getInstance()
            .placeMaxBid(auctionId, amount, object : Callback<BasePayloadData<ThBiddingCard>> {
                override fun onSuccess(result: BasePayloadData<ThBiddingCard>) {
                    LogUtil.d(TAG, "place max bid result: ${JsonHelper.serialize(result.data)}")
                }

                override fun onFail(exception: Throwable) {
                    LogUtil.e(TAG, "place max bid error", exception)
                }
            })
    }

    /**
     * Only auctionId is sent to the API, and the outcome is only logged.
     */
    fun removeMaxBid(auctionId: String, amount: String) {
        AuctionApiService.getInstance()
            .removeMaxBid(auctionId, object : Callback<ThBiddingCard?> {
                override fun onSuccess(result: ThBiddingCard?) {
                    LogUtil.d(TAG, "remove max bid result: ${JsonHelper.serialize(result)}")
                }

                override fun onFail(exception: Throwable) {
                    LogUtil.e(TAG, "remove max bid error", exception)
                }
            })
    }


    /**
     * The result is only logged, with no cache update and no event.
     */
    fun placeSnapIt(auctionId: String, amount: String) {
        AuctionApiService.getInstance()
            .placeSnapIt(auctionId, amount, object : Callback<BasePayloadData<ThBiddingCard>?> {
                override fun onSuccess(result: BasePayloadData<ThBiddingCard>?) {
                    LogUtil.d(TAG, "placeSnapIt result: ${JsonHelper.serialize(result)}")
                }

                override fun onFail(exception: Throwable) {
                    LogUtil.e(TAG, "placeSnapIt error", exception)
                }
            })
    }

    /**
     * Only auctionId is sent, and the outcome is only logged.
     */
    fun removeSnapIt(auctionId: String, amount: Int) {
        AuctionApiService.getInstance()
            .removeSnapIt(auctionId, object : Callback<ThBiddingCard?> {
                override fun onSuccess(result: ThBiddingCard?) {
                    LogUtil.d(TAG, "removeSnapIt result: ${JsonHelper.serialize(result)}")
                }

                override fun onFail(exception: Throwable) {
                    LogUtil.e(TAG, "removeSnapIt error", exception)
                }
            })
    }


    /**
     * Calls the handler synchronously, on the caller's thread, for each listener whose reference
     * is still set. Iterating a ConcurrentHashMap does not fail if listeners are added or removed
     * meanwhile, but a listener added during the loop may or may not be reached.
     */
    private fun publishEvent(handler: EventHandler) {
        // Listeners that were garbage collected are dropped after publishing
        val removeKeySet = HashSet<Int>()
        for ((key, value) in auctionEventListeners) {
            val listener = value.get()
            if (listener != null) {
                handler.doPublish(listener)
            } else {
                removeKeySet.add(key)
            }
        }

        // Keys are removed only after the loop, so the map is not modified while it is being
        // walked here.
        for (id in removeKeySet) {
            auctionEventListeners.remove(id)
        }
    }


    /**
     * Each publish wraps one listener call in an instance of this interface, which lets
     * publishEvent handle cleared references in one place for every event kind.
     */
    interface EventHandler {
        fun doPublish(listener: AuctionEventListener)
    }

    /**
     * The instance is created when the companion is initialized, and getInstance returns that same
     * object on every call.
     */
    companion object {
        private val instance: AuctionService = AuctionService()
        fun getInstance(): AuctionService{
            return instance
        }
    }
}
