/*
 * Loads auction lists, filter suggestions, related auctions, follow changes and bids for one list
 * screen, and passes each result or error to the view it was built with. List events come from
 * AuctionService through one listener object, which is registered at construction and again on
 * every reload. Direct requests each build their own callback, which turns the response into a
 * single view call. The current listType decides which list reloadAuctions and loadAuctions
 * request, so changListType must set it before reloading. Related auctions are cached per auction
 * id, and follow changes also update the stored user contact.
 */
package sg.talbenia.dealers.ui.auction.listingv2.presenter

import android.text.TextUtils

import sg.talbenia.base.base.BasePayloadData
import sg.talbenia.base.store.UserHelper
import sg.talbenia.base.utils.LogUtil
import sg.talbenia.dealers.models.objects.Auction
import sg.talbenia.dealers.models.objects.FilterReturnObject
import sg.talbenia.dealers.models.objects.ThBiddingCard
import sg.talbenia.dealers.models.objects.ThFavorites
import sg.talbenia.dealers.network.v2.Callback
import sg.talbenia.dealers.network.v2.auction.AuctionApiService
import sg.talbenia.dealers.network.v2.auction.AuctionEventListener
import sg.talbenia.dealers.network.v2.auction.AuctionSocketModel
import sg.talbenia.dealers.network.v2.auction.AuctionV2Data
import sg.talbenia.dealers.network.v2.auction.AuctionV2SellerData
import sg.talbenia.dealers.network.v2.auction.LiveAuctionData
import sg.talbenia.dealers.network.v2.auction.RelatedAuction
import sg.talbenia.dealers.services.v2.AuctionService
import sg.talbenia.dealers.ui.auction.listingv2.contract.AuctionV2Contract

/**
 * listType is mutable and is read by reloadAuctions, loadAuctions and the fetch-failure handler,
 * so changing it redirects later requests and error handling.
 */
class AuctionV2Presenter(var listType:AuctionService.ListType, var view:AuctionV2Contract.View): AuctionV2Contract.Presenter {


    /**
     * Maps an auction id to its last related-auction response; a null response is stored too and
     * then counts as no cached list.
     */
    private var relateAuctionsCache = HashMap<String,List<RelatedAuction>?>()

    /**
     * A single instance so that the object added to AuctionService is the same one
     * removeAuctionListener later removes.
     */
    private val auctionListener = object : AuctionEventListener {
        // Routes by the list type carried by the event, not by the presenter's own listType, so
        // pending and live results both reach the view whichever list is showing; events for other
        // types are dropped.
        override fun onLiveAuctionsReceived(listType: AuctionService.ListType, auctions: ArrayList<LiveAuctionData>) {
            if (listType == AuctionService.ListType.PENDING) {
                getViewOrThrow().showPendingLiveAuctions(listType, auctions)
            }
            if (AuctionService.ListType.LIVE_AUCTION == listType) {
                getViewOrThrow().showLiveAuctions(listType, auctions)
            }
        }

        // Favourite lists are passed on for every list type, with no filter.
        override fun onAuctionFavouriteListReceived(listType: AuctionService.ListType, auctions: ArrayList<LiveAuctionData>) {
            getViewOrThrow().showFavouriteLiveAuctions(listType, auctions)
        }

        override fun onAuctionUpdated(auction: AuctionV2Data) {
        }
        override fun onAuctionUpdated(auction: AuctionV2SellerData) {
        }
        // Unlike the list events above, failures are shown only when they match the list this
        // presenter currently has.
        override fun onAuctionListFetchFailed(listType: AuctionService.ListType, error: Throwable) {
            if (listType == this@AuctionV2Presenter.listType) {
                getViewOrThrow().onAuctionsFetchFailed(error.message)
            }
        }
        override fun onAuctionPreviewListReceived(listType: AuctionService.ListType, auctions: ArrayList<Auction>) {
        }
        override fun onAuctionListReceived(listType: AuctionService.ListType, auctions: ArrayList<Auction>) {
        }

        override fun onLiveUpdate(bids: List<AuctionSocketModel.LiveBid>) {
        }

        override fun onLiveUpdate(bid: AuctionSocketModel.LiveBid) {
        }
    }

    /**
     * Registering here means events can reach the view as soon as the presenter exists, before any
     * reload is requested.
     */
    init {
        AuctionService.getInstance().addAuctionListener(auctionListener)
    }

    /**
     * Stops the list events reaching the view, once the view is gone.
     */
    fun removeAuctionListener() {
        AuctionService.getInstance().removeAuctionListener(auctionListener)
    }

    /**
     * Most callbacks reach the view through this method rather than through the view field
     * directly.
     */
    internal fun getViewOrThrow(): AuctionV2Contract.View {

        return view ?: throw Exception("view not attached")

    }

    /**
     * The endpoint is chosen by PENDING versus the rest, while the view method is chosen by
     * LIVE_AUCTION versus the rest. For example, PENDING uses the preview endpoint and the preview
     * view methods, LIVE_AUCTION uses the live endpoint and the live methods, and AUCTION uses the
     * live endpoint but the preview view methods.
     */
    override fun getFilterSuggest(listType: AuctionService.ListType){
        val callback = object : AuctionService.onAutoSuggestLiveReceive{
            override fun onAutoSuggestLivePage(session: MutableList<FilterReturnObject>) {
                if(listType == AuctionService.ListType.LIVE_AUCTION) {
                    getViewOrThrow().suggestListForFilter(session)
                }else{
                    getViewOrThrow().suggestListForFilterPreview(session)
                }
            }

            override fun onAutoSuggestError(error: String) {
                if(listType == AuctionService.ListType.LIVE_AUCTION) {
                    getViewOrThrow().suggestListForFilterError(error)
                }else{
                    getViewOrThrow().suggestListForFilterErrorPreview(error)
                }
            }

        }

        if(listType == AuctionService.ListType.PENDING) {
            AuctionApiService.getInstance().getFilterAutoSuggestPreview(callback)
        }else{
            AuctionApiService.getInstance().getFilterAutoSuggestLive(callback)
        }
    }

    /**
     * The field is set before reloadAuctions runs, because the reload reads listType to pick the
     * request.
     */
    override fun changListType(listType:AuctionService.ListType){
        this.listType = listType
        reloadAuctions()
    }

    /**
     * Requests page 0 of pending auctions with channel "offline" and every other filter null; the
     * page goes to the same view method as the live lists.
     */
    override fun fetchOfflinePreviewAuctions()
    {
        val callback = object : AuctionService.PagedDataCallback {
            override fun onPagedAuctionList(auctions: ArrayList<LiveAuctionData>, page: Int, totalPages: Int) {
                getViewOrThrow().onLiveAuctionsReceived(auctions,page, totalPages)

            }
        }

        AuctionService.getInstance().getAuctionsPending(0,"offline",null,null,null,null,null,null,null,null,null,null,null,Callback = callback)

    }

    /**
     * Mirrors the pending variant, but for live auctions: page 0, channel "offline", no other
     * filters.
     */
    override fun fetchOfflineLiveAuctions() {
        val callback = object : AuctionService.PagedDataCallback {
            override fun onPagedAuctionList(auctions: ArrayList<LiveAuctionData>, page: Int, totalPages: Int) {
                getViewOrThrow().onLiveAuctionsReceived(auctions,page, totalPages)
            }
        }

        AuctionService.getInstance().getLiveAuctions(0,"offline",null,null,null,null,null,null,null,null,null,null,null,Callback = callback)
    }

    /**
     * Registers the listener again first, so a presenter whose listener was removed receives the
     * results of this reload.
     */
    override fun reloadAuctions() {

        AuctionService.getInstance().addAuctionListener(auctionListener)

        // These calls pass no callback object, so any result reaches the view only through
        // auctionListener. For LIVE_AUCTION and PENDING that means onLiveAuctionsReceived; list
        // types without a branch request nothing.
        when (listType) {
            AuctionService.ListType.AUCTION -> AuctionService.getInstance().getAuctions()
            AuctionService.ListType.LIVE_AUCTION -> AuctionService.getInstance().getLiveAuctions(0,null,null,null,null,null,null,null,null,null,null,null,null,null)
            AuctionService.ListType.PREVIEW -> AuctionService.getInstance().getAuctionsPreview()
            AuctionService.ListType.FOLLOW_LIST -> AuctionService.getInstance().getFollowList()
            AuctionService.ListType.ENDED -> AuctionService.getInstance().getAuctionsEnded()
            AuctionService.ListType.PENDING -> AuctionService.getInstance().getAuctionsPending(0,null,null,null,null,null,null,null,null,null,null,null,null,null)
            AuctionService.ListType.COMPLETED -> AuctionService.getInstance().getAuctionsCompleted()
            AuctionService.ListType.HISTORY -> AuctionService.getInstance().getAuctionsHistory()
            else -> {}
        }
    }

    /**
     * Only LIVE_AUCTION and PENDING use the channel, make, model, price, mileage, manufacture,
     * filter, session and order arguments. ENDED and COMPLETED get only the page number, and
     * FOLLOW_LIST gets none of them.
     */
    override fun loadAuctions(
        channel: String?,
        make: String?,
        model: String?,
        minPrice: String?,
        maxPrice: String?,
        minMileAge: String?,
        maxMileAge: String?,
        minManufacture: String?,
        maxManufacture: String?,
        page: Int,
        filter:HashSet<String>?,
        auctionSession:HashSet<String>?,
        orderBy:String?
    ) {

        // Each page is passed on as it arrives, with the page number and total page count reported
        // by the service.
        val callback = object : AuctionService.PagedDataCallback{
            override fun onPagedAuctionList(auctions: ArrayList<LiveAuctionData>, page: Int, totalPages: Int) {
                getViewOrThrow().onLiveAuctionsReceived(auctions,page, totalPages)
            }
        }

        when (listType) {
            AuctionService.ListType.LIVE_AUCTION -> AuctionService.getInstance().getLiveAuctions(page,channel, make, model, minPrice, maxPrice, minMileAge, maxMileAge, minManufacture, maxManufacture, filter, auctionSession, orderBy, Callback = callback)
            // getFollowList gets no callback here, so the view receives no page through this call.
            AuctionService.ListType.FOLLOW_LIST -> AuctionService.getInstance().getFollowList()
            AuctionService.ListType.ENDED -> AuctionService.getInstance().getAuctionsEnded(page,Callback = callback)
            AuctionService.ListType.PENDING -> AuctionService.getInstance().getAuctionsPending(page,channel, make, model, minPrice, maxPrice, minMileAge, maxMileAge, minManufacture, maxManufacture, filter, auctionSession, orderBy,Callback = callback)
            AuctionService.ListType.COMPLETED -> AuctionService.getInstance().getAuctionsCompleted(page,Callback = callback)
            else -> {
                // Other list types are not paged here: answer with a single empty page
                callback.onPagedAuctionList(ArrayList<LiveAuctionData>(), page = 1, totalPages = 1)
                LogUtil.d("Unhandled Paged Auction List $listType")
            }
        }
    }

    /**
     * fetchSgAuction takes sort before make and model, so the arguments are reordered from this
     * method's own order; its first two arguments are passed as null.
     */
    override fun sgAuctions(make: String?,model:String?,sort: String?) {
        val callback = object : AuctionService.PagedDataCallback {
            override fun onPagedAuctionList(auctions: ArrayList<LiveAuctionData>, page: Int, totalPages: Int) {
                getViewOrThrow().onLiveAuctionsReceived(auctions,page, totalPages)
            }
        }

        AuctionService.getInstance().fetchSgAuction(null, null, sort, make, model, callback)
    }

    override fun addFilter(keyword: String?) {

    }

    /**
     * This delegates to AuctionService and leaves the stored user contact alone; follow and
     * unFollow below go through AuctionApiService and also update that contact.
     */
    override fun followAuction(id: String) {
        AuctionService.getInstance().followAuction(id)
    }

    override fun unFollowAuction(id: String) {
        AuctionService.getInstance().unFollowAuction(id)
    }

    /**
     * The accepted bid is the auction's highestBidId. With no id, no request is sent and the view
     * gets onError instead. On success the view receives the original LiveAuctionData, not the
     * response.
     */
    override fun acceptBid(liveAuction: LiveAuctionData){
        val bidId = liveAuction.highestBidId

        if (bidId != null) {
            sg.talbenia.dealers.services.v2.AuctionService.getInstance().acceptBid(bidId, liveAuction.auctionId, object : Callback<AuctionApiService.AcceptBidResponse?> {
                override fun onFail(exception: Throwable) {
                    getViewOrThrow().onAcceptBidFailed(exception)
                }

                override fun onSuccess(result: AuctionApiService.AcceptBidResponse?) {
                    getViewOrThrow().onAcceptBidSucceeded(liveAuction)
                }
            })
        } else {
            getViewOrThrow().onError("Failed to accept bid: bid id not found")
        }
    }

    /**
     * Same flow as acceptBid, with the reject endpoint and the reject view methods.
     */
    override fun rejectBid(liveAuction: LiveAuctionData){
        val bidId = liveAuction.highestBidId

        if (bidId != null) {
            sg.talbenia.dealers.services.v2.AuctionService.getInstance().rejectBid(bidId, liveAuction.auctionId, object : Callback<AuctionApiService.RejectBidResponse?> {
                override fun onFail(exception: Throwable) {
                    getViewOrThrow().onRejectBidFailed(exception)
                }

                override fun onSuccess(result: AuctionApiService.RejectBidResponse?) {
                    getViewOrThrow().onRejectBidSucceeded(liveAuction)
                }
            })
        } else {
            getViewOrThrow().onError("Failed to reject bid: bid id not found")
        }
    }

    /**
     * A cached list is shown at once, and a network request is still sent every time to refresh
     * it. For example, the first call for an id shows nothing until the response arrives; a second
     * call shows the cached list immediately and then the fresh one.
     */
    override fun getRelatedAuctions(auctionId: String) {
        val auctionObj = relateAuctionsCache[auctionId]
        auctionObj?.let {
            view.onRelatedAuctionsChanged(auctionId,it)
        }

        // The related auctions are asked to include bid count, bidder count, highest bid, location
        // and inventories.
        val listInclude = HashSet<AuctionApiService.Include>()
        listInclude.add(AuctionApiService.Include.BID_COUNT)
        listInclude.add(AuctionApiService.Include.BIDDER_COUNT)
        listInclude.add(AuctionApiService.Include.HIGHEST_BID)
        listInclude.add(AuctionApiService.Include.LOCATION)
        listInclude.add(AuctionApiService.Include.INVENTORIES)

        AuctionApiService.getInstance().getRelatedAuctions(auctionId, listInclude, object : Callback<List<RelatedAuction>?> {
            override fun onFail(exception: Throwable) {
                getViewOrThrow().onError("Failed to get history: ${exception.message}")
            }

            override fun onSuccess(result: List<RelatedAuction>?) {
                // The cache is written before the null check, so a null response replaces an
                // earlier list and later calls show nothing from the cache.
                relateAuctionsCache[auctionId] = result
                result?.let {
                    getViewOrThrow().onRelatedAuctionsChanged(auctionId, result)
                }
            }

        })
    }

    /**
     * auctionId must parse as an Int, because toInt throws NumberFormatException otherwise.
     */
    override fun follow(auctionId: String) {
        AuctionApiService.getInstance().follow(auctionId, object : Callback<List<ThFavorites>?> {
            override fun onFail(exception: Throwable) {
                getViewOrThrow().onError("Failed to get history: ${exception.message}")
            }

            override fun onSuccess(result: List<ThFavorites>?) {
                if (result != null) {
                    // The saved id list is copied into a new ArrayList, and the id is added only
                    // if it is missing. For example, [3, 7] with "9" becomes [3, 7, 9], while "7"
                    // leaves it unchanged. If the user has no saved list, it stays null and
                    // nothing is added.
                    val user = UserHelper.getUserContact()
                    val fArray: ArrayList<Int>? =
                            if (user != null && user.followedAuctionsIds != null)
                                user.followedAuctionsIds!!.toCollection(ArrayList())
                            else null
                    if (fArray != null) {
                        if (!fArray.contains(auctionId.toInt())) {
                            fArray.add(auctionId.toInt())
                        }
                    }

                    user?.followedAuctionsIds = fArray
                    if (user != null) {
                        UserHelper.saveUserContact(user)
                    }

                    // The view gets a count of 0, the updated id list and true for follow; a null
                    // result skips both the save and this call.
                    getViewOrThrow().updateFollowCountAndUserObjects(0, user?.followedAuctionsIds, true)

                }

            }
        })
    }

    override fun unFollow(auctionId: String) {
        AuctionApiService.getInstance().unFollow(auctionId, object : Callback<List<ThFavorites>?> {
            override fun onFail(exception: Throwable) {
                //TODO?: handle error?
            }

            // Mirrors follow: the id is removed from a copy of the saved list, for example [3, 7,
            // 9] with "7" becomes [3, 7]. The contact is then saved and the view is told with
            // false.
            override fun onSuccess(result: List<ThFavorites>?) {
                if (result != null) {
                    val user = UserHelper.getUserContact()
                    val fArray: ArrayList<Int>? =
                            if (user != null && user.followedAuctionsIds != null)
                                user.followedAuctionsIds!!.toCollection(ArrayList())
                            else null
                    // On a list of Int, remove takes the element and not an index, so the value
                    // equal to the auction id is removed.
                    if (fArray != null) {
                        if (fArray.contains(auctionId.toInt())) {
                            fArray.remove(auctionId.toInt())
                        }
                    }


                    user?.followedAuctionsIds = fArray
                    if (user != null) {
                        UserHelper.saveUserContact(user)
                    }

                    getViewOrThrow().updateFollowCountAndUserObjects(0, user?.followedAuctionsIds, false)

                }
            }
        })
    }


    /**
     * Success and failure can both carry errors. A response whose errors text is null or empty
     * counts as success and passes data.auction to maxBid when present. Otherwise the errors text
     * goes to showMaxBidError.
     */
    override fun setMaxBiddingPrice(auctionId: String, amount: String) {

        AuctionApiService.getInstance().placeMaxBid(auctionId, amount, object : Callback<BasePayloadData<ThBiddingCard>> {
            override fun onSuccess(result: BasePayloadData<ThBiddingCard>) {

                if (TextUtils.isEmpty(result.errors)) {
                    result.data?.auction?.let { getViewOrThrow().maxBid(it) }

                } else {
                    result.errors?.let { getViewOrThrow().showMaxBidError(it) }
                }
            }

            // A transport failure with no message shows nothing to the view.
            override fun onFail(exception: Throwable) {
                exception.message?.let { getViewOrThrow().showMaxBidError(it) }

            }

        })
    }

    /**
     * A successful bid passes the response's auction to placePrefix; a null auction produces no
     * view call.
     */
    override fun setBiddingPrice(auctionId: String, amount: String) {

        AuctionApiService.getInstance().placeBid(auctionId, amount, object : Callback<ThBiddingCard> {
            override fun onSuccess(result: ThBiddingCard) {
                result.auction?.let { getViewOrThrow().placePrefix(it) }
            }

            override fun onFail(exception: Throwable) {
                exception.message?.let { getViewOrThrow().onError(it) }
            }

        })
    }

    /**
     * Success calls removeMaxBid even when the response body is null.
     */
    override fun removeMaxBiddingPrice(auctionId: String) {
        AuctionApiService.getInstance().removeMaxBid(auctionId, object : Callback<ThBiddingCard?> {
            override fun onFail(exception: Throwable) {
                exception.message?.let { getViewOrThrow().onError(it) }
            }

            override fun onSuccess(result: ThBiddingCard?) {
                getViewOrThrow().removeMaxBid()
            }

        })
    }

}
