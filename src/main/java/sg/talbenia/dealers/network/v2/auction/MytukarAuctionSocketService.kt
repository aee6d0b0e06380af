/*
 * Keeps one Pusher websocket client for live auction updates, subscribes it to a private channel
 * per country, and passes decoded bid lists to registered listeners. reload must run before
 * startPusher, because reload builds the client that startPusher connects, and startPusher records
 * every connection state change. Subscribe and unsubscribe calls act only once that recorded state
 * is CONNECTED. Events arriving on a subscribed channel are matched by name, parsed from JSON into
 * LiveBids, and each non-null bid list goes to every listener. The subscribedChannels map and
 * connectionState are shared across these steps, and reload clears the map.
 */
package sg.talbenia.dealers.network.v2.auction

import com.google.gson.annotations.SerializedName
import com.pusher.client.Pusher
import com.pusher.client.PusherOptions
import com.pusher.client.channel.PrivateChannel
import com.pusher.client.channel.PrivateChannelEventListener
import com.pusher.client.channel.PusherEvent
import com.pusher.client.connection.ConnectionEventListener
import com.pusher.client.connection.ConnectionState
import com.pusher.client.connection.ConnectionStateChange
import com.pusher.client.util.HttpAuthorizer
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import sg.talbenia.base.store.UserHelper
import sg.talbenia.base.utils.JsonHelper
import sg.talbenia.base.utils.LogUtil
import sg.talbenia.base.utils.ServerEnvironmentConfig

/**
 * Built only through the private constructor, so every caller shares the single instance held in
 * the companion.
 */
class MytukarAuctionSocketService private constructor() {

    companion object {
        @JvmField
        val instance = MytukarAuctionSocketService()

        fun getInstance() = instance
        val TAG: String = "MytukarAuctionSocketService"
    }

    enum class Type(val text: String) {
        CONNECTION_ESTABLISHED("pusher:connection_established"),
        SUBSCRIBE("pusher:subscribe"),
        UNSUBSCRIBE("pusher:unsubscribe"),
        SUBSCRIPTION_SUCCESS("pusher_internal:subscription_succeeded"),
        UNKNOWN("unknown");

        companion object {
            /**
             * Scans the values in order and returns the first exact text match; any text with no
             * match, such as "foo", falls through to UNKNOWN.
             */
            fun fromText(text: String): Type {
                values().forEach {
                    if (it.text.contentEquals(text)) {
                        return it
                    }
                }
                return UNKNOWN
            }
        }
    }

    /**
     * Gson-decoded payload of a live update event; only data is passed on to listeners, and
     * serverTime is not read in this class.
     */
    data class LiveBids (
        @SerializedName("data")
        var data: List<LiveBid >?,

        @SerializedName("server_time")
        var serverTime: String?
    )

    /**
     * Every field is nullable with a null default, so keys missing from the JSON stay null.
     */
    data class LiveBid (
        // liveUpdateData structure
        @SerializedName("id")
        var auctionId : String? = null,

        @SerializedName("status_name")
        var statusName: String? = null,

        @SerializedName("snap_it_state")
        var snapItState: String ?= null,

        @SerializedName("winning_snap_it_bid")
        var winningSnapItBid: UserBid ?= null,

        @SerializedName("current_amount")
        var currentAmount: BigDecimal ?= null,

        @SerializedName("highest_bid")
        var highestBid: UserBid ?= null,

        @SerializedName("bids")
        var bids: ArrayList<UserBid>? = null,

        @SerializedName("bid_count")
        var bidCount: Int? = null,

        @SerializedName("bidders_ids")
        var biddersIds: ArrayList<String>? = null,

        @SerializedName("bidders_highest_bid")
        var biddersHighestBid: HashMap<String, Long>? = null,

        @SerializedName("extended_time_end")
        var extendedTimeEnd: String? = null
    )

    data class UserBid (
        @SerializedName("user_id")
        var userId : String? = null,

        @SerializedName("bidded_at")
        var biddedAt: String? = null,

        @SerializedName("amount")
        var amount: BigDecimal ?= null
    )

    /**
     * The id becomes the channel suffix: MALAYSIA gives
     * "private-auctions.v2.live_update.countries.49", while UNKNOWN is rejected by both subscribe
     * methods.
     */
    enum class Country(val code: String, val id: String) {
        MALAYSIA("MY", "49"),
        UNKNOWN("", "")
    }

    private var pusher: Pusher? = null
    private val LIVE_UPDATE_COUNTRY_CHANNEL = "auctions.v2.live_update.countries"
    private val LIVE_UPDATE_AUCTIONS_CHANNEL = "auctions.v2.live_update.auctions"
    private val LIVE_UPATE_CHANNEL = "auctions.v2.time"
    /**
     * 30 seconds converted to 30000 milliseconds for setActivityTimeout.
     */
    private val SOCKET_ACTIVITY_TIMEOUT = TimeUnit.SECONDS.toMillis(30)
    /**
     * A null value marks a channel that was unsubscribed, and the next subscribe rebuilds it.
     */
    private val subscribedChannels: HashMap<String, SubscribedChannel?> = HashMap() // channel name to SubscribedChannel
    /**
     * As a HashSet, adding an equal listener twice keeps one entry, so each event reaches it once.
     */
    private val auctionEventListeners: HashSet<EventListener<List<LiveBid>>> = HashSet()
    /**
     * Changed only by the connection listener in startPusher; reload does not reset it.
     */
    private var connectionState = ConnectionState.DISCONNECTED

    /**
     * Disconnects the old client before clearing the map, so no entry refers to a channel of the
     * replaced client.
     */
    fun reload() {
        pusher?.disconnect()
        subscribedChannels.clear()

        val authoriser = HttpAuthorizer(ServerEnvironmentConfig.getSocketAuthUrl())
        val headers = HashMap<String, String>()
        headers["Authorization"] = "Bearer " + UserHelper.getAccessToken()
        authoriser.setHeaders(headers)

        val options = PusherOptions()
        options.setHost(ServerEnvironmentConfig.getSocketHost())
        options.setAuthorizer(authoriser)
        options.setActivityTimeout(SOCKET_ACTIVITY_TIMEOUT)
        // A positive override switches to plain websocket on that port with TLS off; zero or less
        // keeps the library defaults.
        if (ServerEnvironmentConfig.socketPortOverride > 0) {
            options.setWsPort(ServerEnvironmentConfig.socketPortOverride)
            options.setUseTLS(false)
        }
        pusher = Pusher(ServerEnvironmentConfig.getSocketKey(), options)
    }

    /**
     * Does nothing if reload has not run yet, because pusher is still null.
     */
    fun startPusher() {
        pusher?.connect(object : ConnectionEventListener {
            override fun onConnectionStateChange(change: ConnectionStateChange) {
                LogUtil.d(TAG, "pusher.onConnectionStateChange: " + JsonHelper.serialize(change))
                connectionState = change.currentState
            }

            override fun onError(message: String?, code: String?, e: Exception?) {
                LogUtil.d(TAG, "pusher.onError: $message - $code - $e")
            }


        }, ConnectionState.ALL)
    }

    /**
     * One listener shared by all subscriptions, so events from every country channel take the same
     * path.
     */
    private val channelListener = object : PrivateChannelEventListener {
        override fun onEvent(event: PusherEvent?) {
            LogUtil.e(TAG, "pusher onEvent : ${JsonHelper.serialize(event)}")
            // A null event has a null name and lands in the else branch.
            when (event?.eventName) {
                ChannelEventType.AUCTIONS_V2_LIVE_UPDATE.type -> {
                    handleAuctionLiveUpdateEvent(event)
                }
                else -> {
                    LogUtil.d(TAG, "pusher unhandled event : $event")
                }
            }
        }

        override fun onSubscriptionSucceeded(channelName: String?) {
            LogUtil.e(TAG, "pusher onSubscriptionSucceeded : ${JsonHelper.serialize(channelName)}")
        }

        override fun onAuthenticationFailure(message: String?, e: Exception?) {
            LogUtil.e(TAG, "pusher onAuthenticationFailure : $message $e")
        }

    }

    private fun handleAuctionLiveUpdateEvent(event: PusherEvent) {
        // If the payload has no data field, the loop below calls no listener.
        val auctionsData = JsonHelper.getGson().fromJson(event.data, LiveBids::class.java)
        LogUtil.e(TAG, "handleAuctionLiveUpdateEvent : ${JsonHelper.serialize(auctionsData)}")
        for (listener in auctionEventListeners) {
            auctionsData.data?.let { listener.onEventReceived(it) }
        }
    }

    @Synchronized
    fun subscribeToLiveAuctionsByCountry(country: Country) {
        LogUtil.d(TAG, "subscribeToLiveAuctionsByCountry $country")
        if (country == Country.UNKNOWN) {
            LogUtil.d(TAG, "-> subscribe failed, unsupported country $country")
            return
        }

        // Calls made before the connection is up are dropped rather than queued, so the caller
        // must call again after connecting.
        if (connectionState != ConnectionState.CONNECTED) {
            LogUtil.d(TAG, "--> pusher not connected yet")
            return
        }

        val channelName = "private-${LIVE_UPDATE_COUNTRY_CHANNEL}.${country.id}"
        var subbedChannel = subscribedChannels.get(channelName)
        if (subbedChannel == null) {
            subbedChannel = SubscribedChannel(channelName)
            subscribedChannels[channelName] = subbedChannel
        }

        // Subscribes only when no channel is stored, so repeated calls for one country do not
        // subscribe twice.
        if (subbedChannel.channel == null) {
            subbedChannel.channel = pusher?.subscribePrivate(
                channelName,
                channelListener,
                ChannelEventType.AUCTIONS_V2_LIVE_UPDATE.type
            )
        }
    }

    @Synchronized
    fun unSubscribeToLiveAuctionsByCountry(country: Country) {
        LogUtil.d(TAG, "unSubscribeToLiveAuctionsByCountry $country")
        if (country == Country.UNKNOWN) {
            LogUtil.d(TAG, "-> unsubscribe failed, unsupported country $country")
            return
        }

        if (connectionState != ConnectionState.CONNECTED) {
            LogUtil.d(TAG, "--> pusher not connected yet")
            return
        }

        val channelName = "private-${LIVE_UPDATE_COUNTRY_CHANNEL}.${country.id}"
        // Stores null instead of removing the key, so a later subscribe finds a null entry and
        // creates a fresh SubscribedChannel.
        subscribedChannels.put(channelName, null)
        pusher?.unsubscribe(channelName)
    }

    fun addAuctionEventListener(eventListener: EventListener<List<LiveBid>>) {
        auctionEventListeners.add(eventListener)
    }

    enum class ChannelEventType(val type: String) {
        AUCTIONS_V2_LIVE_UPDATE("auctions_v2_live_update"),
        UNKNOWN("unknown")
    }

    class SubscribedChannel(var channelName: String) {
        var channel: PrivateChannel? = null

        fun isConnected(): Boolean {
            // False both before subscribePrivate returns a channel and while the server has not
            // yet confirmed the subscription.
            return channel != null && (channel?.isSubscribed ?: false)
        }
    }

    interface EventListener<T> {
        fun onEventReceived(event: T)
    }
 }
