/*
 * Wraps a set of auction REST endpoints in a callback-style API for Android screens. One shared
 * instance builds a Retrofit implementation of Contract when it is created. Each public method
 * calls one Contract endpoint, runs it on the IO scheduler, and passes either the response or an
 * error converted by parseError to a Callback on the main thread. Include sets go through
 * LiveAuctionDataMytukar.Convert.toStringQuery to become the include query parameter. The only
 * shared state is the mutable client field: reloadClient replaces it, and while it is null every
 * method does nothing.
 */
package sg.talbenia.dealers.network.v2.auction

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.net.SocketTimeoutException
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

import sg.talbenia.base.base.BasePayloadData
import sg.talbenia.base.store.UserHelper
import sg.talbenia.base.utils.JsonHelper
import sg.talbenia.base.utils.readErrorBody
import sg.talbenia.dealers.models.objects.Bid
import sg.talbenia.dealers.network.v2.Callback
import sg.talbenia.dealers.network.v2.onSuccess
import sg.talbenia.dealers.network.v2.leads.LeadsApiService
import sg.talbenia.lib_network.ApiUrlConfig
import sg.talbenia.lib_network.NetworkUtil

/**
 * The private constructor and the companion's instance field keep a single shared service.
 * Construction runs init, so the Retrofit client exists before any caller can reach the object.
 */
class MytukarAuctionApiService private constructor() {

    /**
     * The value is sent verbatim as the sort query parameter. In this class only
     * getAuctionsHistory sends a sort, and it always sends TIME_START.
     */
    enum class Sort(var value: String) {
        TIME_START("-time_start"),
    }

    /**
     * The public methods take a nullable HashSet of these entries and hand it to
     * LiveAuctionDataMytukar.Convert.toStringQuery. Whatever string that returns, null included,
     * is sent as the include query argument.
     */
    enum class Include(var value: String) {
        ACTIVE_INSPECTION("active_inspection"),
        ASSOCIATED_FILES("associated_files"),
        INVENTORIES("inventories"),
        INVENTORIES_INSPECTIONS("inventories.inspections"),
        LOCATION("location"),
        BID_COUNT("bid_count"),
        BIDDER_COUNT("bidder_count"),
        AWARDED_BID("awarded_bid"),
        HIGHEST_BID("highest_bid"),
        STATUS("status"),
        TRANSACTIONS_FEES("transactions.fees"),
        TRANSACTIONS_INVOICE_DOCUMENTS("transactions.invoice.documents"),
        TRANSACTIONS_HANDOVER_LOCATION("transactions.handover_location"),
        TRANSACTIONS_DELIVERY_LOCATION("transactions.delivery_location"),
        TRANSACTIONS("transactions"),
        TRANSACTIONS_FILES("transactions.external_files")

    }


    interface Contract {
        @GET("/api/v2/mobile/sellers/auctions")
        fun getAuctions(): Observable<BasePayloadData<List<AuctionV2Data>>>

        /**
         * This list and the ended, pending and completed lists come back as AuctionListResponse
         * rather than BasePayloadData. Their wrappers therefore pass the whole response to the
         * callback instead of unwrapping data.
         */
        @GET("/api/v2/mobile/sellers/auctions/live")
        fun getLiveAuctions(
            @Query("page") page: Int,
            @Query("include") include: String?
        ): Observable<AuctionListResponse<AuctionV2SellerData>>

        @GET("/api/v2/mobile/dealers/auctions/preview")
        fun getAuctionsPreview(@Query("include") include: String?): Observable<BasePayloadData<List<AuctionV2Data>>>

        @GET("/api/v2/mobile/dealers/auctions/follow-list")
        fun getFollowList(): Observable<BasePayloadData<List<AuctionV2Data>>>

        @GET("/api/v2/mobile/sellers/auctions/ended")
        fun getAuctionsEnded(
            @Query("page") page: Int, @Query("include") include: String?
        ): Observable<AuctionListResponse<AuctionV2SellerData>>

        @GET("/api/v2/mobile/sellers/auctions/pending")
        fun getAuctionsPending(
            @Query("page") page: Int, @Query("include") include: String?
        ): Observable<AuctionListResponse<AuctionV2SellerData>>

        @GET("/api/v2/mobile/sellers/auctions/completed")
        fun getAuctionsCompleted(
            @Query("page") page: Int, @Query("include") include: String?
        ): Observable<AuctionListResponse<AuctionV2SellerData>>

        @GET("/api/v2/mobile/dealers/auctions/history")
        fun getAuctionsHistory(
            @Query("sort") sort: String,
            @Query("include") include: String?
        ): Observable<BasePayloadData<List<AuctionV2Data>>>

        @GET("/api/v2/mobile/sellers/auctions/{auctionId}/related")
        fun getRelatedAuctions(
            @Path("auctionId") auctionId: String?,
            @Query("include") include: String?
        ): Observable<BasePayloadData<List<RelatedAuction>>>

        @FormUrlEncoded
        @POST("/api/v2/mobile/dealers/auctions/follow")
        fun followAuction(
            @Field("auction_id") auctionId: String?
        ): Observable<BasePayloadData<String>>

        @FormUrlEncoded
        @POST("/api/v2/mobile/dealers/auctions/unfollow")
        fun unFollowAuction(
            @Field("auction_id") auctionId: String?
        ): Observable<BasePayloadData<String>>

        /**
         * amount is a String form field, so the client does no numeric formatting or checks and
         * the text goes out exactly as given.
         */
        @FormUrlEncoded
        @POST("/api/v2/dealers/bids")
        fun placeBid(
            @Field("auction_id") auctionId: String,
            @Field("amount") amount: String
        ): Observable<BasePayloadData<String>>

        @FormUrlEncoded
        @POST("/api/v2/mobile/dealers/max-bids")
        fun placeMaxBid(
            @Field("auction_id") auctionId: String,
            @Field("amount") amount: String
        ): Observable<BasePayloadData<String>>

        /**
         * The auction id travels only in the path, and the DELETE carries no body.
         */
        @DELETE("/api/v2/mobile/dealers/max-bids/{auctionId}")
        fun removeMaxBid(@Path("auctionId") auctionId: String): Observable<BasePayloadData<String>>

        @FormUrlEncoded
        @POST("/api/v2/mobile/dealers/snap-it-bids")
        fun placeSnapIt(
            @Field("auction_id") auctionId: String,
            @Field("amount") amount: String
        ): Observable<BasePayloadData<String>>

        @DELETE("/api/v2/mobile/dealers/snap-it-bids/{auctionId}")
        fun removeSnapIt(@Path("auctionId") auctionId: String): Observable<BasePayloadData<String>>

        @GET("/api/v2/mobile/dealers/auctions/{auctionId}/detail")
        fun getAuctionDetails(
            @Path("auctionId") auctionId: String?,
            @Query("include") include: String?
        ): Observable<BasePayloadData<GetAuctionDetailsResponse>>

        /**
         * The bid id goes in the path, and auction_id and agent_fee go in the form body. include
         * goes on the URL as a query parameter even though this is a PUT. agent_fee is sent as the
         * decimal text of the Int.
         */
        @FormUrlEncoded
        @PUT("/api/v2/mobile/dealers/bids/{bidId}/accept")
        fun acceptBid(
            @Path("bidId") bidId: String,
            @Field("auction_id") auctionId: String,
            @Field("agent_fee") agentField: Int,
            @Query("include") include: String?
        ): Observable<AcceptBidResponse>

        /**
         * This has the same layout as acceptBid without agent_fee. The response is read as
         * RejectBidResponse directly, with no BasePayloadData envelope.
         */
        @FormUrlEncoded
        @PUT("/api/v2/mobile/dealers/bids/{bidId}/reject")
        fun rejectBid(
            @Path("bidId") bidId: String,
            @Field("auction_id") auctionId: String,
            @Query("include") include: String?
        ): Observable<RejectBidResponse>

        /**
         * Unlike the form-encoded bid calls, this sends StoreBidRequestData as a JSON body,
         * serialized by the Gson from JsonHelper.getGson(). No wrapper in this class calls it, so
         * it is reached through client.
         */
        @POST("/api/v2/mobile/dealers/bids")
        fun storeBid(
            @Body data: StoreBidRequestData?
        ): Observable<BasePayloadData<Bid>>

        /**
         * The path sits outside the /api/v2 tree. The reply is parsed straight into AuthResponse
         * without an envelope.
         */
        @FormUrlEncoded
        @POST("/api/broadcasting/auth")
        fun authenticateChannel(
            @Field("socket_id") socketId: String,
            @Field("channel_name") channelName: String
        ): Observable<AuthResponse>
    }

    /**
     * This field is nullable and publicly writable. Every wrapper calls through ?., so while it is
     * null no request is made and the callback is never invoked. An Observable created before a
     * reload keeps using the old client.
     */
    var client: Contract? = null

    init {
        reloadClient()
    }

    /**
     * Each call builds a brand-new Retrofit, reading ApiUrlConfig.getEnvironment() and
     * JsonHelper.getGson() at that moment. Call it again after the environment changes so that
     * later requests use the new base URL. The previous client is simply dropped.
     */
    fun reloadClient() {
        val retrofit = Retrofit.Builder()
            .baseUrl(ApiUrlConfig.getEnvironment())
            .addConverterFactory(
                GsonConverterFactory.create(
                    JsonHelper.getGson()
                )
            )
            .addCallAdapterFactory(
                RxJava2CallAdapterFactory.create()
            )
            .client(
                NetworkUtil.getInstance().createHttpClient(object : NetworkUtil.HttpClientInterface {
                    // Returns UserHelper's current token each time it is called, not a value
                    // captured when the client was built. How the token is attached to requests is
                    // decided inside NetworkUtil.
                    override fun getToken(): String? {
                        return UserHelper.getAccessToken()
                    }

                    // This is a constant, so every client built here reports the same app value to
                    // NetworkUtil.
                    override fun getXApp(): String {
                        return "carro"
                    }
                })
            )
            .build()
        client = retrofit.create(Contract::class.java)
    }

    /**
     * This shows the pattern every wrapper shares. subscribeOn(io) runs the request on the IO pool
     * no matter where it sits in the chain. observeOn(mainThread) moves onNext and onError to the
     * main thread. onSubscribe discards the Disposable, so the request cannot be cancelled from
     * here and the callback fires even if the caller has gone away.
     */
    fun getAuctions(callback: Callback<List<AuctionV2Data>>) {
        client?.getAuctions()?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribeOn(Schedulers.io())
            ?.subscribe(object : Observer<BasePayloadData<List<AuctionV2Data>>> {
                // BasePayloadData is unwrapped, and only its data reaches the callback.
                override fun onNext(t: BasePayloadData<List<AuctionV2Data>>) {
                    callback.onSuccess(t.data)
                }

                // Every other failure, HTTP errors included, goes through parseError. On a timeout
                // neither onSuccess nor onFail runs, so the caller receives no signal at all.
                override fun onError(e: Throwable) {
                    // Timeouts are not reported to the caller
                    if (e !is SocketTimeoutException) {
                        callback.onFail(parseError(e))
                    }
                }

                // The Observable sends one onNext and then completes, so success is reported only
                // from onNext and completion needs no action.
                override fun onComplete() {}

                override fun onSubscribe(d: Disposable) {}
            })
    }

    /**
     * page is forwarded unchecked, so zero or negative values reach the server as they are.
     * Timeouts are swallowed here, as in getAuctions.
     */
    fun getLiveAuctions(
        page: Int,
        include: HashSet<Include>?,
        callback: Callback<AuctionListResponse<AuctionV2SellerData>>
    ) {
        client?.getLiveAuctions(page, LiveAuctionDataMytukar.Convert.toStringQuery(include))
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribeOn(Schedulers.io())
            ?.subscribe(object : Observer<AuctionListResponse<AuctionV2SellerData>> {
                override fun onNext(t: AuctionListResponse<AuctionV2SellerData>) {
                    callback.onSuccess(t)
                }

                override fun onError(e: Throwable) {
                    if (e !is SocketTimeoutException) {
                        callback.onFail(parseError(e))
                    }
                }

                override fun onComplete() {}

                override fun onSubscribe(d: Disposable) {}
            })
    }

    /**
     * Unlike the seller lists, this method sends every error, timeouts included, to onFail.
     */
    fun getAuctionsPreview(include: HashSet<Include>?, callback: Callback<List<AuctionV2Data>>) {
        client?.getAuctionsPreview(LiveAuctionDataMytukar.Convert.toStringQuery(include))
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribeOn(Schedulers.io())
            ?.subscribe(object : Observer<BasePayloadData<List<AuctionV2Data>>> {
                override fun onNext(t: BasePayloadData<List<AuctionV2Data>>) {
                    callback.onSuccess(t.data)
                }

                override fun onError(e: Throwable) {
                    callback.onFail(parseError(e))
                }

                override fun onComplete() {}

                override fun onSubscribe(d: Disposable) {}
            })
    }

    /**
     * This endpoint takes no parameters. Every error, timeouts included, reaches onFail.
     */
    fun getFollowList(callback: Callback<List<AuctionV2Data>>) {
        client?.getFollowList()?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribeOn(Schedulers.io())
            ?.subscribe(object : Observer<BasePayloadData<List<AuctionV2Data>>> {
                override fun onNext(t: BasePayloadData<List<AuctionV2Data>>) {
                    callback.onSuccess(t.data)
                }

                override fun onError(e: Throwable) {
                    callback.onFail(parseError(e))
                }

                override fun onComplete() {}

                override fun onSubscribe(d: Disposable) {}
            })
    }

    /**
     * This has the same shape and timeout handling as getLiveAuctions, against the ended endpoint.
     */
    fun getAuctionsEnded(
        page: Int,
        include: HashSet<Include>?,
        callback: Callback<AuctionListResponse<AuctionV2SellerData>>
    ) {
        client?.getAuctionsEnded(
            page,
            LiveAuctionDataMytukar.Convert.toStringQuery(include)
        )
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribeOn(Schedulers.io())
            ?.subscribe(object : Observer<AuctionListResponse<AuctionV2SellerData>> {
                override fun onNext(t: AuctionListResponse<AuctionV2SellerData>) {
                    callback.onSuccess(t)
                }

                override fun onError(e: Throwable) {
                    if (e !is SocketTimeoutException) {
                        callback.onFail(parseError(e))
                    }
                }

                override fun onComplete() {}

                override fun onSubscribe(d: Disposable) {}
            })
    }

    /**
     * This has the same shape and timeout handling as getLiveAuctions, against the pending
     * endpoint.
     */
    fun getAuctionsPending(
        page: Int,
        include: HashSet<Include>?,
        callback: Callback<AuctionListResponse<AuctionV2SellerData>>
    ) {
        client?.getAuctionsPending(
            page,
            LiveAuctionDataMytukar.Convert.toStringQuery(include)
        )
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribeOn(Schedulers.io())
            ?.subscribe(object : Observer<AuctionListResponse<AuctionV2SellerData>> {
                override fun onNext(t: AuctionListResponse<AuctionV2SellerData>) {
                    callback.onSuccess(t)
                }

                override fun onError(e: Throwable) {
                    if (e !is SocketTimeoutException) {
                        callback.onFail(parseError(e))
                    }
                }

                override fun onComplete() {}

                override fun onSubscribe(d: Disposable) {}
            })
    }

    /**
     * This has the same shape and timeout handling as getLiveAuctions, against the completed
     * endpoint.
     */
    fun getAuctionsCompleted(
        page: Int,
        include: HashSet<Include>?,
        callback: Callback<AuctionListResponse<AuctionV2SellerData>>
    ) {
        client?.getAuctionsCompleted(
            page,
            LiveAuctionDataMytukar.Convert.toStringQuery(include)
        )
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribeOn(Schedulers.io())
            ?.subscribe(object : Observer<AuctionListResponse<AuctionV2SellerData>> {
                override fun onNext(t: AuctionListResponse<AuctionV2SellerData>) {
                    callback.onSuccess(t)
                }

                override fun onError(e: Throwable) {
                    if (e !is SocketTimeoutException) {
                        callback.onFail(parseError(e))
                    }
                }

                override fun onComplete() {}

                override fun onSubscribe(d: Disposable) {}
            })
    }

    fun getAuctionsHistory(
        include: HashSet<Include>?,
        callback: Callback<List<AuctionV2Data>>
    ) {
        // The sort is fixed to TIME_START, so the caller controls only the include set and never
        // the order. Timeouts are swallowed.
        client?.getAuctionsHistory(
            Sort.TIME_START.value, LiveAuctionDataMytukar.Convert.toStringQuery(include)
        )
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribeOn(Schedulers.io())
            ?.subscribe(object : Observer<BasePayloadData<List<AuctionV2Data>>> {
                override fun onNext(t: BasePayloadData<List<AuctionV2Data>>) {
                    callback.onSuccess(t.data)
                }

                override fun onError(e: Throwable) {
                    if (e !is SocketTimeoutException) {
                        callback.onFail(parseError(e))
                    }
                }

                override fun onComplete() {}

                override fun onSubscribe(d: Disposable) {}
            })
    }

    fun getRelatedAuctions(
        auctionId: String,
        include: HashSet<Include>?,
        callback: Callback<List<RelatedAuction>>
    ) {
        client?.getRelatedAuctions(auctionId, LiveAuctionDataMytukar.Convert.toStringQuery(include))
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribeOn(Schedulers.io())
            ?.subscribe(object : Observer<BasePayloadData<List<RelatedAuction>>> {
                override fun onNext(t: BasePayloadData<List<RelatedAuction>>) {
                    callback.onSuccess(t.data)
                }

                override fun onError(e: Throwable) {
                    callback.onFail(parseError(e))
                }

                override fun onComplete() {}

                override fun onSubscribe(d: Disposable) {}
            })
    }

    /**
     * The callback receives the data string from the envelope. Every error, timeouts included,
     * reaches onFail.
     */
    fun followAuction(auctionId: String, callback: Callback<String>) {
        client?.followAuction(auctionId)?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribeOn(Schedulers.io())
            ?.subscribe(object : Observer<BasePayloadData<String>> {
                override fun onNext(t: BasePayloadData<String>) {
                    callback.onSuccess(t.data)
                }

                override fun onError(e: Throwable) {
                    callback.onFail(parseError(e))
                }

                override fun onComplete() {}

                override fun onSubscribe(d: Disposable) {}
            })
    }

    /**
     * This mirrors followAuction against the unfollow endpoint, with the same error handling.
     */
    fun unFollowAuction(auctionId: String, callback: Callback<String>) {
        client?.unFollowAuction(auctionId)?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribeOn(Schedulers.io())
            ?.subscribe(object : Observer<BasePayloadData<String>> {
                override fun onNext(t: BasePayloadData<String>) {
                    callback.onSuccess(t.data)
                }

                override fun onError(e: Throwable) {
                    callback.onFail(parseError(e))
                }

                override fun onComplete() {}

                override fun onSubscribe(d: Disposable) {}
            })
    }

    /**
     * This is the plain form-encoded bid. A timeout reaches onFail here, unlike in the list reads,
     * so the caller always hears about an unanswered bid.
     */
    fun placeBid(auctionId: String, amount: String, callback: Callback<String>) {
        client?.placeBid(auctionId, amount)?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribeOn(Schedulers.io())
            ?.subscribe(object : Observer<BasePayloadData<String>> {
                override fun onNext(t: BasePayloadData<String>) {
                    callback.onSuccess(t.data)
                }

                override fun onError(e: Throwable) {
                    callback.onFail(parseError(e))
                }

                override fun onComplete() {}

                override fun onSubscribe(d: Disposable) {}
            })
    }

    /**
     * This has the same form fields as placeBid but posts to the max-bids endpoint.
     */
    fun placeMaxBid(auctionId: String, amount: String, callback: Callback<String>) {
        client?.placeMaxBid(auctionId, amount)?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribeOn(Schedulers.io())
            ?.subscribe(object : Observer<BasePayloadData<String>> {
                override fun onNext(t: BasePayloadData<String>) {
                    callback.onSuccess(t.data)
                }

                override fun onError(e: Throwable) {
                    callback.onFail(parseError(e))
                }

                override fun onComplete() {}

                override fun onSubscribe(d: Disposable) {}
            })
    }

    /**
     * Removal is keyed only by auction id, so the server must find the entry from that id and the
     * signed-in user.
     */
    fun removeMaxBid(auctionId: String, callback: Callback<String>) {
        client?.removeMaxBid(auctionId)?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribeOn(Schedulers.io())
            ?.subscribe(object : Observer<BasePayloadData<String>> {
                override fun onNext(t: BasePayloadData<String>) {
                    callback.onSuccess(t.data)
                }

                override fun onError(e: Throwable) {
                    callback.onFail(parseError(e))
                }

                override fun onComplete() {}

                override fun onSubscribe(d: Disposable) {}
            })
    }

    /**
     * This has the same form fields as placeBid but posts to the snap-it endpoint.
     */
    fun placeSnapIt(auctionId: String, amount: String, callback: Callback<String>) {
        client?.placeSnapIt(auctionId, amount)?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribeOn(Schedulers.io())
            ?.subscribe(object : Observer<BasePayloadData<String>> {
                override fun onNext(t: BasePayloadData<String>) {
                    callback.onSuccess(t.data)
                }

                override fun onError(e: Throwable) {
                    callback.onFail(parseError(e))
                }

                override fun onComplete() {}

                override fun onSubscribe(d: Disposable) {}
            })
    }

    /**
     * This has the same id-only DELETE shape as removeMaxBid, against the snap-it endpoint.
     */
    fun removeSnapIt(auctionId: String, callback: Callback<String>) {
        client?.removeSnapIt(auctionId)?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribeOn(Schedulers.io())
            ?.subscribe(object : Observer<BasePayloadData<String>> {
                override fun onNext(t: BasePayloadData<String>) {
                    callback.onSuccess(t.data)
                }

                override fun onError(e: Throwable) {
                    callback.onFail(parseError(e))
                }

                override fun onComplete() {}

                override fun onSubscribe(d: Disposable) {}
            })
    }

    /**
     * The callback receives data unwrapped from BasePayloadData. Every error, timeouts included,
     * reaches onFail.
     */
    fun getAuctionDetails(
        auctionId: String,
        include: HashSet<Include>?,
        callback: Callback<GetAuctionDetailsResponse>
    ) {
        client?.getAuctionDetails(auctionId, LiveAuctionDataMytukar.Convert.toStringQuery(include))
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribeOn(Schedulers.io())
            ?.subscribe(object : Observer<BasePayloadData<GetAuctionDetailsResponse>> {
                override fun onNext(t: BasePayloadData<GetAuctionDetailsResponse>) {
                    callback.onSuccess(t.data)
                }

                override fun onError(e: Throwable) {
                    callback.onFail(parseError(e))
                }

                override fun onComplete() {}

                override fun onSubscribe(d: Disposable) {}
            })
    }

    /**
     * include comes first here but last in Contract.acceptBid, and the call below reorders the
     * arguments. Changing either signature means checking this mapping.
     */
    fun acceptBid(
        include: HashSet<Include>?,
        bidId: String,
        auctionId: String,
        agentFee: Int,
        callback: Callback<AcceptBidResponse>
    ) {
        client?.acceptBid(bidId, auctionId, agentFee, LiveAuctionDataMytukar.Convert.toStringQuery(include))
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribeOn(Schedulers.io())
            ?.subscribe(object : Observer<AcceptBidResponse> {
                // The whole AcceptBidResponse is passed on, so the caller gets both the success
                // message and data.
                override fun onNext(t: AcceptBidResponse) {
                    callback.onSuccess(t)
                }

                override fun onError(e: Throwable) {
                    callback.onFail(parseError(e))
                }

                override fun onComplete() {}

                override fun onSubscribe(d: Disposable) {}
            })
    }

    /**
     * This has the same argument reordering as acceptBid, minus agentFee.
     */
    fun rejectBid(
        include: HashSet<Include>?,
        bidId: String,
        auctionId: String,
        callback: Callback<RejectBidResponse>
    ) {
        client?.rejectBid(bidId, auctionId, LiveAuctionDataMytukar.Convert.toStringQuery(include))
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribeOn(Schedulers.io())
            ?.subscribe(object : Observer<RejectBidResponse> {
                // The whole RejectBidResponse is passed on, including its success message.
                override fun onNext(t: RejectBidResponse) {
                    callback.onSuccess(t)
                }

                override fun onError(e: Throwable) {
                    callback.onFail(parseError(e))
                }

                override fun onComplete() {}

                override fun onSubscribe(d: Disposable) {}
            })
    }

    /**
     * The socket id and channel name go as form fields, and the callback receives the parsed
     * AuthResponse unchanged.
     */
    fun authenticateChannel(
        socketId: String,
        channelName: String,
        callback: Callback<AuthResponse>
    ) {
        client?.authenticateChannel(socketId, channelName)
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribeOn(Schedulers.io())
            ?.subscribe(object : Observer<AuthResponse> {
                // The override order inside the observer does not matter. RxJava calls onSubscribe
                // first regardless.
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(t: AuthResponse) {
                    callback.onSuccess(t)
                }

                override fun onError(e: Throwable) {
                    callback.onFail(parseError(e))
                }

                override fun onComplete() {}
            })
    }

    // Wraps the server's error list from an HTTP error body into an Exception
    internal fun parseError(e: Throwable): Throwable {
        // Every exception other than HttpException is returned as the same object, so timeouts and
        // parse failures reach onFail unchanged.
        var throwable: Throwable = e
        if (e is HttpException) {
            // The TypeToken carries the ErrorResponse type to readErrorBody so the body can be
            // decoded into it.
            val errorsType =
                object : TypeToken<LeadsApiService.ErrorResponse>() {}.type
            // This uses the plain companion Gson, not JsonHelper.getGson(). Any custom adapters
            // from JsonHelper do not apply when reading error bodies. A missing or non-JSON error
            // body gives no errors.
            val errorResponse: LeadsApiService.ErrorResponse? = readErrorBody(gson, e, errorsType)
            // The original exception is kept as the cause, so the status code is still reachable
            // through it. The message is toString of the errors list. If errorResponse or its
            // errors are null, Kotlin's nullable toString gives the literal text null.
            throwable = Exception(errorResponse?.errors.toString(), e)
        }
        return throwable
    }

    /**
     * The server replies with success and data at the top level, without the BasePayloadData
     * envelope. Gson leaves missing fields null, so both can be null even when onSuccess is
     * called.
     */
    class AcceptBidResponse {
        @SerializedName("success")
        var success: Success? = null

        @SerializedName("data")
        var data: AuctionV2SellerData? = null
    }

    /**
     * This has the same shape as AcceptBidResponse, kept as its own type for rejectBid's reply.
     */
    class RejectBidResponse {
        @SerializedName("success")
        var success: Success? = null

        @SerializedName("data")
        var data: AuctionV2SellerData? = null
    }

    /**
     * This holds the message from the success object. message is null when the server omits it.
     */
    class Success {
        @SerializedName("message")
        var message: String? = null
    }

    /**
     * Gson fills auth from the auth key and leaves it null when the key is absent. As a data class
     * it gets value-based equals and copy.
     */
    data class AuthResponse(
        @SerializedName("auth")
        var auth: String? = null
    )

    companion object {
        private const val API_VERSION = "/api/v2"
        /**
         * This is a Gson with default settings, used only by parseError to read error bodies.
         */
        private val gson = Gson()

        @JvmField
        val instance = MytukarAuctionApiService()

        /**
         * Returns the same object as instance, for callers that prefer a method call.
         */
        fun getInstance() = instance
    }
}
