/*
 * Wraps the dealer auction HTTP endpoints in one shared Retrofit client and offers one
 * callback-based method per request. The companion creates the only instance, and its init builds
 * the Contract proxy through reloadClient. Each request method asks ApiUrlConfig for the URL where
 * the endpoint takes @Url, then calls the matching Contract method. It runs the request on the IO
 * scheduler and delivers the result on the Android main thread to an observer built around the
 * caller's Callback. Most of those observers also receive this service, and parseError turns HTTP
 * failures into exceptions that carry the server's error list.
 */
package sg.talbenia.dealers.network.v2.auction

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.HashSet
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url
import sg.talbenia.base.base.BasePayloadData
import sg.talbenia.base.store.UserHelper
import sg.talbenia.base.utils.JsonHelper
import sg.talbenia.base.utils.readErrorBody
import sg.talbenia.dealers.models.objects.AuctionSession
import sg.talbenia.dealers.models.objects.Bid
import sg.talbenia.dealers.models.objects.FilterReturnObject
import sg.talbenia.dealers.models.objects.PartnerBidingCard
import sg.talbenia.dealers.models.objects.ThAuction
import sg.talbenia.dealers.models.objects.ThBiddingCard
import sg.talbenia.dealers.models.objects.ThFavorites
import sg.talbenia.dealers.network.v2.Callback
import sg.talbenia.dealers.network.v2.leads.LeadsApiService
import sg.talbenia.dealers.services.v2.AuctionService
import sg.talbenia.dealers.ui.filter.update.FilterOptionObject
import sg.talbenia.lib_network.ApiUrlConfig
import sg.talbenia.lib_network.NetworkUtil

/**
 * The constructor is private, so callers reach the single object through the companion's instance
 * field or getInstance().
 */
class AuctionApiService private constructor() {
    /**
     * This field is public and nullable. Every request method reaches it through client?., so if
     * it is ever null the call is skipped silently and the callback is never invoked. reloadClient
     * replaces it as a whole.
     */
    var client: Contract? = null

    /**
     * Building the client here means it exists as soon as the companion creates the instance,
     * before any request method can run.
     */
    init {
        reloadClient()
    }

    /**
     * Rebuilds the proxy from whatever ApiUrlConfig.getEnvironment() returns now, with a fresh
     * HTTP client from NetworkUtil. Only requests made after this call use the new base URL.
     * Observables already created from the old proxy keep using the old Retrofit instance.
     */
    fun reloadClient() {
        // RxJava2CallAdapterFactory.create() yields synchronous Observables that run the HTTP call
        // on whichever thread subscribes. That is why every wrapper below adds
        // subscribeOn(Schedulers.io()). Responses are parsed with JsonHelper's Gson, not with the
        // companion's plain Gson that parseError uses.
        val retrofit = Retrofit.Builder()
            .baseUrl(ApiUrlConfig.getEnvironment())
            .addConverterFactory(GsonConverterFactory.create(JsonHelper.getGson()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(
                NetworkUtil.getInstance().createHttpClient(
                    ReloadClientRetrofitClient()
                )
            )
            .build()
        client = retrofit.create(Contract::class.java)
    }

    interface Contract {
        /**
         * Sends the same auction_id field as follow, but its payload is untyped. unFollowAuction
         * expects a String payload, while follow and unFollow expect favourites lists.
         */
        @FormUrlEncoded
        @POST
        fun followAuction(
            @Url url: String,
            @Field("auction_id") auctionId: String,
        ): Observable<BasePayloadData<Any>>

        @FormUrlEncoded
        @POST
        fun unFollowAuction(
            @Url url: String,
            @Field("auction_id") auctionId: String,
        ): Observable<BasePayloadData<String>>

        /**
         * The only endpoint here with no parameters at all.
         */
        @GET("/api/v2/mobile/dealers/auctions")
        fun getAuctions(): Observable<BasePayloadData<List<AuctionV2Data>>>

        /**
         * Bracketed names encode nested filters, for example filter[mileage][min]. Every filter
         * value is a String, so numeric ranges must be formatted by the caller. A page of results
         * comes back in AuctionListResponse rather than in the BasePayloadData envelope.
         */
        @GET
        fun getLiveAuctions(
            @Url url: String,
            @Query("page") page: Int,
            @Query("filter[channel]") channel: String?,
            @Query("filter[make]") make: String?,
            @Query("filter[model]") model: String?,
            @Query("filter[current_amount][min]") minPrice: String?,
            @Query("filter[current_amount][max]") maxPrice: String?,
            @Query("filter[mileage][min]") minMileAge: String?,
            @Query("filter[mileage][max]") maxMileAge: String?,
            @Query("filter[manufacture_year][min]") minManufactureYear: String?,
            @Query("filter[manufacture_year][max]") maxManufatureYear: String?,
            @Query("include") include: String?,
            @Query("filter[quick_category_tags]") filter: String?,
            @Query("filter[order_by]") orderBy: String?
        ): Observable<AuctionListResponse<AuctionV2Data>>

        /**
         * Partner auctions
         */
        @GET
        fun getPartnerAuctions(
            @Url url: String,
            @Query("filter[group_id]") groupId: String?,
            @Query("filter[source]") source: String?,
            @Query("filter[order_by]") sort: String?,
            @Query("filter[make]") make: String?,
            @Query("filter[model]") model: String?,
        ): Observable<AuctionListResponse<AuctionV2Data>>

        /**
         * Sends no query. getPartnerFilterAutoSuggest hits the same path with query, group and
         * source filters. This payload is typed as MutableList, whereas the partner variant
         * returns a read-only List.
         */
        @GET("/api/v2/mobile/dealers/auctions/live/filter-make-model")
        fun getFilterAutoSuggestLive(
        ): Observable<BasePayloadData<MutableList<FilterReturnObject>>>

        //Partner Filter
        @GET("/api/v2/mobile/dealers/auctions/live/filter-make-model")
        fun getPartnerFilterAutoSuggest(
            @Query("query") query: String?,
            @Query("filter[group_id]") groupId: String?,
            @Query("filter[source]") source: String?
        ): Observable<BasePayloadData<List<FilterReturnObject>>>

        /**
         * The preview counterpart of getFilterAutoSuggestLive, with the same MutableList payload
         * and no parameters.
         */
        @GET("/api/v2/mobile/dealers/auctions/preview/filter-make-model")
        fun getFilterAutoSuggestPreview(
        ): Observable<BasePayloadData<MutableList<FilterReturnObject>>>

        @GET("/api/v2/mobile/sellers/auctions/{auctionId}/related")
        fun getRelatedAuctions(
            @Path("auctionId") auctionId: String,
            @Query("include") include: String?
        ): Observable<BasePayloadData<List<RelatedAuction>>>

        /**
         * sort is non-null here, so the parameter is always sent. The wrapper fills it from
         * Sort.TIME_START.
         */
        @GET("/api/v2/mobile/dealers/auctions/history")
        fun getAuctionsHistory(
            @Query("sort") sort: String,
            @Query("include") include: String?,
        ): Observable<BasePayloadData<List<AuctionV2Data>>>


        /**
         * A fixed-path follow whose payload is the favourites list. A null auctionId leaves
         * auction_id out of the form body, but the request is still sent.
         */
        @FormUrlEncoded
        @POST("/api/v2/mobile/dealers/auctions/follow")
        fun follow(@Field("auction_id") auctionId: String?): Observable<BasePayloadData<List<ThFavorites>>>

        /**
         * The mirror of follow on the unfollow path, with the same null handling and the same
         * favourites payload.
         */
        @FormUrlEncoded
        @POST("/api/v2/mobile/dealers/auctions/unfollow")
        fun unFollow(@Field("auction_id") auctionId: String?): Observable<BasePayloadData<List<ThFavorites>>>

        /**
         * Trades a socket id and a channel name for the auth string held in AuthResponse. This
         * reply is not wrapped in BasePayloadData.
         */
        @POST("/api/broadcasting/auth")
        @FormUrlEncoded
        fun authenticateChannel(
            @Field("socket_id") socketId: String,
            @Field("channel_name") channelName: String
        ): Observable<AuthResponse>

        /**
         * The whole URL comes from ApiUrlConfig.getFollowList(), so there are no other parameters.
         */
        @GET
        fun getFollowList(
            @Url url: String
        ): Observable<BasePayloadData<List<AuctionV2Data>>>

        /**
         * A fixed sellers path with paging, unlike getAuctionsCompleted, which gets its URL at
         * runtime.
         */
        @GET("/api/v2/mobile/sellers/auctions/ended")
        fun getAuctionsEnded(
            @Query("page") page: Int,
            @Query("include") include: String?
        ): Observable<AuctionListResponse<AuctionV2Data>>

        /**
         * Its URL comes from ApiUrlConfig.getAuctionsCompleted(), and page and include are added
         * as query parameters.
         */
        @GET
        fun getAuctionsCompleted(
            @Url url: String,
            @Query("page") page: Int,
            @Query("include") include: String?
        ): Observable<AuctionListResponse<AuctionV2Data>>

        /**
         * Auction detail
         */
        @GET
        fun getAuctionDetail(@Url url: String): Observable<BasePayloadData<AuctionV2MetaDetailData>>

        /**
         * Takes the same filter set as getLiveAuctions plus filter[auction_session]. Here the tag
         * filter and the session arrive as ready-made strings rather than as a set.
         */
        @GET
        fun getAuctionsPending(
            @Url url: String,
            @Query("page") page: Int,
            @Query("filter[channel]") channel: String?,
            @Query("filter[make]") make: String?,
            @Query("filter[model]") model: String?,
            @Query("filter[current_amount][min]") minPrice: String?,
            @Query("filter[current_amount][max]") maxPrice: String?,
            @Query("filter[mileage][min]") minMileAge: String?,
            @Query("filter[mileage][max]") maxMileAge: String?,
            @Query("filter[manufacture_year][min]") minManufactureYear: String?,
            @Query("filter[manufacture_year][max]") maxManufatureYear: String?,
            @Query("include") include: String?,
            @Query("filter[quick_category_tags]") filter: String?,
            @Query("filter[auction_session]") auctionSession: String?,
            @Query("filter[order_by]") orderBy: String?
        ): Observable<AuctionListResponse<AuctionV2Data>>

        /**
         * Only the include list is sent, and the result is a plain list in the envelope rather
         * than a paged response.
         */
        @GET
        fun getAuctionsPreview(
            @Url url: String,
            @Query("include") include: String?,
        ): Observable<BasePayloadData<List<AuctionV2Data>>>

        /**
         * Returns a ThAuction, a different shape from the AuctionV2MetaDetailData that
         * getAuctionDetail returns.
         */
        @GET("/api/v2/mobile/dealers/auctions/ended/{auctionId}")
        fun getAuctionDetailEnded(
            @Path("auctionId") auctionId: String,
        ): Observable<BasePayloadData<ThAuction>>

        /**
         * country is omitted from the query when it is null.
         */
        @GET
        fun getLiveFilterSession(
            @Url url: String,
            @Query("country") country: String?
        ): Observable<BasePayloadData<List<FilterOptionObject>>>

        @GET
        fun getPreviewFilterSession(
            @Url url: String
        ): Observable<BasePayloadData<List<FilterOptionObject>>>

        /**
         * Returns AuctionSession objects, while the live and preview session calls return
         * FilterOptionObject.
         */
        @GET
        fun getFilterSession(
            @Url url: String
        ): Observable<BasePayloadData<List<AuctionSession>>>

        /**
         * auction_id and amount go as form fields. amount is a String, so number formatting is
         * left to the caller.
         */
        @FormUrlEncoded
        @POST
        fun placeBid(
            @Url url: String,
            @Field("auction_id") auctionId: String,
            @Field("amount") amount: String,
        ): Observable<BasePayloadData<ThBiddingCard>>

        /**
         * The only bidding call that also sends user_id.
         */
        @FormUrlEncoded
        @POST("/api/v2/mobile/dealers/auctions/priority-purchase")
        fun priorityPurchase(
            @Field("auction_id") auctionId: String,
            @Field("user_id") userId: String,
            @Field("amount") amount: String,
        ): Observable<BasePayloadData<ThBiddingCard>>

        /**
         * Sends StoreBidRequestData as a JSON body through the Gson converter instead of as form
         * fields.
         */
        @POST
        fun storeBid(
            @Url url: String,
            @Body data: StoreBidRequestData
        ): Observable<BasePayloadData<Bid>>

        /**
         * The same form fields as placeBid, but posted to the max-bid URL the caller supplies.
         */
        @FormUrlEncoded
        @POST
        fun placeMaxBid(
            @Url url: String,
            @Field("auction_id") auctionId: String,
            @Field("amount") amount: String,
        ): Observable<BasePayloadData<ThBiddingCard>>

        /**
         * Removal sends no body, so the auction is identified only by the URL, which the wrapper
         * builds from auctionId.
         */
        @DELETE
        fun removeMaxBid(
            @Url url: String
        ): Observable<BasePayloadData<ThBiddingCard>>

        /**
         * The same form fields as placeBid, posted to the snap-it URL.
         */
        @FormUrlEncoded
        @POST
        fun placeSnapIt(
            @Url url: String,
            @Field("auction_id") auctionId: String,
            @Field("amount") amount: String,
        ): Observable<BasePayloadData<ThBiddingCard>>

        /**
         * Like removeMaxBid, a DELETE with no body whose URL identifies the auction.
         */
        @DELETE
        fun removeSnapIt(
            @Url url: String
        ): Observable<BasePayloadData<ThBiddingCard>>

        /**
         * Returns GetAuctionDetailsResponse, a third detail shape alongside getAuctionDetail and
         * getAuctionDetailEnded.
         */
        @GET
        fun getAuctionDetails(
            @Url url: String,
            @Query("include") include: String?
        ): Observable<BasePayloadData<GetAuctionDetailsResponse>>

        /**
         * A PUT with a form body. bidId goes in the path, auction_id in the body and include in
         * the query string. The reply is AcceptBidResponse rather than BasePayloadData.
         */
        @FormUrlEncoded
        @PUT("/api/v2/mobile/dealers/bids/{bidId}/accept")
        fun acceptBid(
            @Path("bidId") bidId: String,
            @Field("auction_id") auctionId: String,
            @Query("include") include: String?
        ): Observable<AcceptBidResponse>

        /**
         * The mirror of acceptBid on the reject path, returning RejectBidResponse.
         */
        @FormUrlEncoded
        @PUT("/api/v2/mobile/dealers/bids/{bidId}/reject")
        fun rejectBid(
            @Path("bidId") bidId: String,
            @Field("auction_id") auctionId: String,
            @Query("include") include: String?
        ): Observable<RejectBidResponse>

        //partner Bid
        @FormUrlEncoded
        @POST
        fun partnerPlaceBid(
            @Url url: String,
            @Field("auction_id") auctionId: String,
            @Field("amount") amount: String,
            @Field("bid_type") bidType: String,
        ): Observable<BasePayloadData<PartnerBidingCard>>


    }


    /**
     * Every wrapper follows this pattern. observeOn(mainThread) delivers events on the UI thread,
     * and subscribeOn(io) moves the subscription, and with it the synchronous HTTP call, onto the
     * IO pool. The order of the two operators does not change this. If client is null the chain
     * short-circuits and nothing is delivered.
     */
    fun getAuctions(callback: Callback<List<AuctionV2Data>>) {
        client?.getAuctions()?.observeOn(AndroidSchedulers.mainThread())?.subscribeOn(Schedulers.io())
            ?.subscribe(GetAuctionsObserver(callback, this))
    }

    /**
     * UserHelper.getUserContact() may return null. In that case the country is null and Retrofit
     * omits the parameter.
     */
    fun getAuctionLiveSession(callback: Callback<List<FilterOptionObject>>) {
        client?.getLiveFilterSession(
            ApiUrlConfig.getLiveFilterSession(),
            UserHelper.getUserContact()?.countryCode
        )?.observeOn(AndroidSchedulers.mainThread())?.subscribeOn(Schedulers.io())
            ?.subscribe(GetAuctionLiveSessionObserver(callback, this))
    }


    /**
     * The URL comes from ApiUrlConfig.getPreviewFilterSession(). No country is sent, unlike the
     * live session request.
     */
    fun getAuctionPreviewSession(callback: Callback<List<FilterOptionObject>>) {
        client?.getPreviewFilterSession(ApiUrlConfig.getPreviewFilterSession())
            ?.observeOn(AndroidSchedulers.mainThread())?.subscribeOn(Schedulers.io())
            ?.subscribe(GetAuctionPreviewSessionObserver(callback, this))
    }

    /**
     * The filter set is converted into one tag query string, which is sent only when the result is
     * non-empty. For example, if the conversion gives null or an empty string, tagFilter is null
     * and filter[quick_category_tags] is left out instead of being sent blank. The include enums
     * are turned into one string by LiveAuctionData.Convert.toStringQuery.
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
        maxManufatureYear: String?,
        include: HashSet<Include>?,
        filter: HashSet<String>?,
        orderBy: String?,
        callback: Callback<AuctionListResponse<AuctionV2Data>>,
    ) {
        // This value is computed only to test for emptiness. The same conversion runs a second
        // time to produce the value that is actually sent.
        val filterAuctionSession =
            LiveAuctionData.Convert.toAuctionSessionQuery(filter)

        // Session tags are only sent when there are any
        val tagFilter = if (filterAuctionSession?.isNotEmpty() == true) {
            LiveAuctionData.Convert.toAuctionSessionQuery(filter)
        } else null
        client?.getLiveAuctions(
            ApiUrlConfig.getLiveAuctions(), page,
            channel, make, model, minPrice, maxPrice, minMileAge,
            maxMileAge, minManufactureYear, maxManufatureYear,
            LiveAuctionData.Convert.toStringQuery(include),
            tagFilter,
            orderBy
        )?.observeOn(AndroidSchedulers.mainThread())?.subscribeOn(Schedulers.io())?.subscribe(
            LiveAuctionsObserver(callback, this)
        )
    }

    /**
     * Reuses the live auctions URL. The filter argument is sent as filter[group_id], and sort is
     * sent as filter[order_by].
     */
    fun fetchPartnerAuctions(
        filter: String?,
        source: String?,
        sort: String?,
        make: String?,
        model: String?,
        callback: Callback<AuctionListResponse<AuctionV2Data>>,
    ) {

        client?.getPartnerAuctions(
            ApiUrlConfig.getLiveAuctions(),
            filter,
            source,
            sort,
            make,
            model
        )?.observeOn(AndroidSchedulers.mainThread())?.subscribeOn(Schedulers.io())?.subscribe(
            FetchPartnerAuctionsObserver(callback, this)
        )
    }

    fun getAuctionsPreview(
        include: HashSet<Include>?,
        filter: String?,
        popularCategory: String?,
        callback: Callback<List<AuctionV2Data>>,
    ) {
        client?.getAuctionsPreview(
            ApiUrlConfig.getAuctionsPreview(),
            LiveAuctionData.Convert.toStringQuery(include),
        )?.observeOn(AndroidSchedulers.mainThread())?.subscribeOn(Schedulers.io())?.subscribe(
            GetAuctionsPreviewObserver(callback, this)
        )
    }

    /**
     * The URL comes entirely from ApiUrlConfig, and the list is delivered through
     * FollowListObserver.
     */
    fun getFollowList(callback: Callback<List<AuctionV2Data>>) {
        client?.getFollowList(ApiUrlConfig.getFollowList())
            ?.observeOn(AndroidSchedulers.mainThread())?.subscribeOn(Schedulers.io())
            ?.subscribe(FollowListObserver(callback, this))
    }

    /**
     * auctionId fills the fixed ended-detail path, so no URL lookup is needed.
     */
    fun getAuctionDetailEnded(
        auctionId: String,
        callback: Callback<ThAuction>,
    ) {
        client?.getAuctionDetailEnded(auctionId)
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribeOn(Schedulers.io())
            ?.subscribe(GetAuctionDetailEndedObserver(callback, this))
    }

    fun getAuctionDetail(
        auctionId: String,
        callback: Callback<AuctionV2MetaDetailData>,
    ) {
        client?.getAuctionDetail(ApiUrlConfig.getAuctionDetail(auctionId))
            ?.observeOn(AndroidSchedulers.mainThread())?.subscribeOn(Schedulers.io())
            ?.subscribe(GetAuctionDetailObserver(callback, this))
    }


    /**
     * A paged sellers endpoint. page is passed through unchanged and include is converted to its
     * query string.
     */
    fun getAuctionsEnded(
        page: Int,
        include: HashSet<Include>?,
        callback: Callback<AuctionListResponse<AuctionV2Data>>,
    ) {
        client?.getAuctionsEnded(page, LiveAuctionData.Convert.toStringQuery(include))
            ?.observeOn(AndroidSchedulers.mainThread())?.subscribeOn(Schedulers.io())
            ?.subscribe(GetAuctionsEndedObserver(callback, this))
    }

    /**
     * Unlike getLiveAuctions, filter is forwarded as given: an empty string is still sent, and
     * only null drops it. auctionSession travels as its own filter[auction_session] value.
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
        maxManufatureYear: String?,
        include: HashSet<Include>?,
        filter: String?,
        auctionSession: String?,
        orderBy: String?,
        callback: Callback<AuctionListResponse<AuctionV2Data>>,
    ) {
        client?.getAuctionsPending(
            ApiUrlConfig.getAuctionsPending(), page,
            channel, make, model, minPrice, maxPrice, minMileAge,
            maxMileAge, minManufactureYear, maxManufatureYear,
            LiveAuctionData.Convert.toStringQuery(include),
            filter, auctionSession, orderBy
        )?.observeOn(AndroidSchedulers.mainThread())?.subscribeOn(Schedulers.io())
            ?.subscribe(GetAuctionsPendingObserver(callback, this))
    }

    /**
     * The URL comes from ApiUrlConfig, with page and the converted include added as queries.
     */
    fun getAuctionsCompleted(
        page: Int,
        include: HashSet<Include>?,
        callback: Callback<AuctionListResponse<AuctionV2Data>>,
    ) {
        client?.getAuctionsCompleted(
            ApiUrlConfig.getAuctionsCompleted(),
            page,
            LiveAuctionData.Convert.toStringQuery(include)
        )
            ?.observeOn(AndroidSchedulers.mainThread())?.subscribeOn(Schedulers.io())
            ?.subscribe(GetAuctionsCompletedObserver(callback, this))
    }

    /**
     * auctionId fills the sellers related path, and include is converted for the query.
     */
    fun getRelatedAuctions(
        auctionId: String,
        include: HashSet<Include>?,
        callback: Callback<List<RelatedAuction>>,
    ) {
        client?.getRelatedAuctions(
            auctionId,
            LiveAuctionData.Convert.toStringQuery(include)
        )
            ?.observeOn(AndroidSchedulers.mainThread())?.subscribeOn(Schedulers.io())
            ?.subscribe(RelatedAuctionsObserver(callback, this))
    }

    /**
     * History is always requested with the sort value from Sort.TIME_START. Callers cannot choose
     * another order.
     */
    fun getAuctionsHistory(
        include: HashSet<Include>?,
        callback: Callback<List<AuctionV2Data>>,
    ) {
        client?.getAuctionsHistory(
            Sort.TIME_START.value,
            LiveAuctionData.Convert.toStringQuery(include)
        )
            ?.observeOn(AndroidSchedulers.mainThread())?.subscribeOn(Schedulers.io())
            ?.subscribe(GetAuctionsHistoryObserver(callback, this))
    }

    /**
     * Posts to ApiUrlConfig.followAuction() and delivers an untyped payload, whereas follow()
     * delivers favourites.
     */
    fun followAuction(auctionId: String, callback: Callback<Any>) {
        client?.followAuction(ApiUrlConfig.followAuction(), auctionId)
            ?.observeOn(AndroidSchedulers.mainThread())?.subscribeOn(Schedulers.io())
            ?.subscribe(FollowAuctionObserver(callback, this))
    }

    /**
     * The auto-suggest observers receive only the AuctionService listener, not this service.
     */
    fun getFilterAutoSuggestLive(callback: AuctionService.onAutoSuggestLiveReceive) {
        client?.getFilterAutoSuggestLive()
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribeOn(Schedulers.io())
            ?.subscribe(GetFilterAutoSuggestLiveObserver(callback))
    }

    /**
     * Calls getPartnerFilterAutoSuggest, the live filter-make-model path, with query,
     * filter[group_id] and filter[source]. Any of these that are null are left out.
     */
    fun getAuctionsFilterLive(
        query: String?,
        groupId: String?,
        source: String?,
        callback: Callback<List<FilterReturnObject>>,
    ) {
        client?.getPartnerFilterAutoSuggest(query, groupId, source)
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribeOn(Schedulers.io())
            ?.subscribe(GetAuctionsFilterLiveObserver(callback, this))
    }

    /**
     * The preview auto-suggest request also hands its observer only the listener.
     */
    fun getFilterAutoSuggestPreview(auctionsCallback: AuctionService.onAutoSuggestLiveReceive) {
        client?.getFilterAutoSuggestPreview()
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribeOn(Schedulers.io())
            ?.subscribe(FilterAutoSuggestPreviewObserver(auctionsCallback))
    }

    /**
     * Posts to ApiUrlConfig.unFollowAuction(), and the callback receives a String payload.
     */
    fun unFollowAuction(auctionId: String, callback: Callback<String>) {
        client?.unFollowAuction(ApiUrlConfig.unFollowAuction(), auctionId)
            ?.observeOn(AndroidSchedulers.mainThread())?.subscribeOn(Schedulers.io())
            ?.subscribe(UnFollowAuctionObserver(callback, this))
    }

    /**
     * Posts to the URL from ApiUrlConfig.storeBid() through the form-encoded placeBid endpoint,
     * not through the JSON-body storeBid endpoint.
     */
    fun placeBid(
        auctionId: String,
        amount: String,
        callback: Callback<ThBiddingCard>,
    ) {
        client?.placeBid(ApiUrlConfig.storeBid(), auctionId, amount)
            ?.observeOn(AndroidSchedulers.mainThread())?.subscribeOn(Schedulers.io())
            ?.subscribe(PlaceBidObserver(callback, this))
    }

    /**
     * The callback is typed on the whole BasePayloadData envelope, whereas placeBid's callback is
     * typed on ThBiddingCard.
     */
    fun placeMaxBid(
        auctionId:
        String, amount: String,
        callback: Callback<BasePayloadData<ThBiddingCard>>,
    ) {
        client?.placeMaxBid(ApiUrlConfig.placeMaxBid(), auctionId, amount)
            ?.observeOn(AndroidSchedulers.mainThread())?.subscribeOn(Schedulers.io())
            ?.subscribe(PlaceMaxBidObserver(callback, this))
    }

    /**
     * The removal URL carries the auction id, and nothing else is sent.
     */
    fun removeMaxBid(auctionId: String, callback: Callback<ThBiddingCard>) {
        client?.removeMaxBid(ApiUrlConfig.removeMaxBid(auctionId))
            ?.observeOn(AndroidSchedulers.mainThread())?.subscribeOn(Schedulers.io())
            ?.subscribe(RemoveMaxBidObserver(callback, this))
    }

    /**
     * As with placeMaxBid, the callback is typed on the BasePayloadData envelope.
     */
    fun placeSnapIt(
        auctionId:
        String, amount: String,
        callback: Callback<BasePayloadData<ThBiddingCard>>,
    ) {
        client?.placeSnapIt(ApiUrlConfig.placeSnapIt(), auctionId, amount)
            ?.observeOn(AndroidSchedulers.mainThread())?.subscribeOn(Schedulers.io())
            ?.subscribe(PlaceSnapItObserver(callback, this))
    }

    fun removeSnapIt(auctionId: String, callback: Callback<ThBiddingCard>) {
        client?.removeSnapIt(ApiUrlConfig.removeSnapIt(auctionId))
            ?.observeOn(AndroidSchedulers.mainThread())?.subscribeOn(Schedulers.io())
            ?.subscribe(RemoveSnapItObserver(callback, this))
    }

    /**
     * The only bid wrapper that names the user explicitly, through userId. It uses a fixed path
     * rather than an ApiUrlConfig URL.
     */
    fun priorityPurchase(
        auctionId: String, userId: String,
        amount: String,
        callback: Callback<ThBiddingCard>,
    ) {
        client?.priorityPurchase(auctionId, userId, amount)
            ?.observeOn(AndroidSchedulers.mainThread())?.subscribeOn(Schedulers.io())
            ?.subscribe(PriorityPurchaseObserver(callback, this))
    }

    /**
     * Uses the fixed follow path, and the callback receives the resulting favourites list.
     */
    fun follow(auctionId: String, callback: Callback<List<ThFavorites>>) {
        client?.follow(
            auctionId
        )
            ?.observeOn(AndroidSchedulers.mainThread())?.subscribeOn(Schedulers.io())
            ?.subscribe(FollowObserver(callback, this))
    }

    /**
     * The counterpart of follow, which also delivers the favourites list.
     */
    fun unFollow(auctionId: String, callback: Callback<List<ThFavorites>>) {
        client?.unFollow(
            auctionId
        )
            ?.observeOn(AndroidSchedulers.mainThread())?.subscribeOn(Schedulers.io())
            ?.subscribe(UnFollowObserver(callback, this))
    }

    /**
     * ApiUrlConfig builds the URL from auctionId, and include is converted for the query.
     */
    fun getAuctionDetails(
        auctionId: String, include: HashSet<Include>?,
        callback: Callback<GetAuctionDetailsResponse>,
    ) {
        client?.getAuctionDetails(
            ApiUrlConfig.getAuctionDetails(auctionId),
            LiveAuctionData.Convert.toStringQuery(include)
        )
            ?.observeOn(AndroidSchedulers.mainThread())?.subscribeOn(Schedulers.io())
            ?.subscribe(GetAuctionDetailsObserver(callback, this))
    }


    /**
     * include comes first in this signature but is sent as the query string, while bidId fills the
     * path and auctionId goes in the form body.
     */
    fun acceptBid(
        include: HashSet<Include>?,
        bidId: String,
        auctionId: String,
        callback: Callback<AcceptBidResponse>,
    ) {
        client?.acceptBid(
            bidId, auctionId,
            LiveAuctionData.Convert.toStringQuery(include)
        )
            ?.observeOn(AndroidSchedulers.mainThread())?.subscribeOn(Schedulers.io())
            ?.subscribe(AcceptBidObserver(callback, this))
    }

    /**
     * The same argument routing as acceptBid, but on the reject path.
     */
    fun rejectBid(
        include: HashSet<Include>?,
        bidId: String,
        auctionId: String,
        callback: Callback<RejectBidResponse>,
    ) {
        client?.rejectBid(
            bidId, auctionId,
            LiveAuctionData.Convert.toStringQuery(include)
        )
            ?.observeOn(AndroidSchedulers.mainThread())?.subscribeOn(Schedulers.io())
            ?.subscribe(RejectBidObserver(callback, this))
    }


    /**
     * The observer receives the AuthResponse itself, not a BasePayloadData envelope.
     */
    fun authenticateChannel(
        socketId: String,
        channelName: String,
        callback: Callback<AuthResponse>,
    ) {
        client?.authenticateChannel(socketId, channelName)
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribeOn(Schedulers.io())
            ?.subscribe(AuthenticateChannelObserver(callback, this))
    }

    /**
     * Posts to ApiUrlConfig.partnerClosedBids() with bid_type in addition to auction_id and
     * amount. The callback is typed on the BasePayloadData envelope.
     */
    fun partnerPlaceBid(
        auctionId: String,
        amount: String, bidType: String,
        callback: Callback<BasePayloadData<PartnerBidingCard>>,
    ) {
        client?.partnerPlaceBid(
            ApiUrlConfig.partnerClosedBids(), auctionId, amount, bidType
        )?.observeOn(AndroidSchedulers.mainThread())?.subscribeOn(Schedulers.io())
            ?.subscribe(PartnerPlaceBidObserver(callback, this))
    }

    /**
     * Failures that are not HttpException come back unchanged. For an HttpException, the error
     * body is read with the companion's Gson into LeadsApiService.ErrorResponse. That is wrapped
     * in a new Exception whose message is errors.toString() and whose cause is the original. If
     * readErrorBody returns null, the message becomes the text "null", because Kotlin's toString()
     * on a null receiver returns that.
     */
    internal fun parseError(e: Throwable): Throwable {
        var error = e
        if (e is HttpException) {
            // The anonymous TypeToken subclass captures the type as a java.lang.reflect.Type,
            // which is what readErrorBody takes.
            val paramaterizedType = object : TypeToken<LeadsApiService.ErrorResponse>() {}
            val typeToken = paramaterizedType.type

            val errorResponse: LeadsApiService.ErrorResponse? = readErrorBody(gson, e, typeToken)
            error = Exception(errorResponse?.errors.toString(), e)
        }
        return error
    }

    /**
     * The reply from the broadcasting auth endpoint. Because every parameter has a default, a
     * no-arg constructor exists, so auth stays null when the field is absent.
     */
    data class AuthResponse(
        @SerializedName("auth") var auth: String? = null,
    )

    /**
     * Not wrapped in BasePayloadData. data holds an AuctionV2SellerData and success carries the
     * server message.
     */
    class AcceptBidResponse {
        @SerializedName("data")
        var data: AuctionV2SellerData? = null

        @SerializedName("success")
        var success: Success? = null
    }

    /**
     * The same shape as AcceptBidResponse, used for the reject reply.
     */
    class RejectBidResponse {
        @SerializedName("data")
        var data: AuctionV2SellerData? = null

        @SerializedName("success")
        var success: Success? = null
    }

    /**
     * Holds the message field of the success object in the accept and reject replies.
     */
    class Success {

        @SerializedName("message")
        var message: String? = null
    }

    /**
     * Each constant's value is the literal token passed through
     * LiveAuctionData.Convert.toStringQuery into an include query. Values are sent exactly as
     * written, dots included.
     */
    enum class Include(var value: String) {
        ACTIVE_INSPECTION(
            "active_inspection"
        ),
        ASSOCIATED_FILES(
            "associated_files"
        ),
        INVENTORIES(
            "inventories"),
        INVENTORIES_INSPECTIONS(
            "inventories.inspections"
        ),
        LOCATION(
            "location"
        ),
        BID_COUNT(
            "bid_count"

        ),
        BIDDER_COUNT(
            "bidder_count"

        ),
        AWARDED_BID(
            "awarded_bid"

        ),
        HIGHEST_BID(
            "highest_bid"
        ),
        STATUS(
            "status"
        ),

        TRANSACTIONS_FEES(
            "transactions.fees"
        ),
        /**
         * The concatenation happens at compile time and gives the value
         * transactions.invoice.documents.
         */
        TRANSACTIONS_INVOICE_DOCUMENTS(
            "transactions" +
                    ".invoice.documents"
        ),
        TRANSACTIONS_HANDOVER_LOCATION(
            "transactions" +
                    ".handover_location"
        ),
        TRANSACTIONS_DELIVERY_LOCATION(
            "transactions" +
                    ".delivery_location"
        ),

        TRANSACTIONS(
            "transactions"

        ),
        TRANSACTIONS_FILES(
            "transactions.external_files"
        ); //String defining the values for the query param
    }

    /**
     * The value is passed verbatim as the sort query of getAuctionsHistory.
     */
    enum class Sort(var value: String) {
        TIME_START("-time_start")
    }

    /**
     * Holds the singleton and the Gson that parseError uses.
     */
    companion object {
        private const val API_VERSION = "/api/v2"
        /**
         * A Gson with default settings, separate from JsonHelper.getGson(), so error-body parsing
         * does not share the response converter's configuration.
         */
        private val gson = Gson()
        @JvmField
        val instance = AuctionApiService()

        fun getInstance() = instance
    }
}
