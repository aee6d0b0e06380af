/*
 * Keeps one Pusher websocket connection for live auction data and turns its private-channel events
 * into EventBus posts, stored server time and stored session state. initWebSocket builds a client
 * with a bearer-token authorizer, and startPusher connects it. The first CONNECTED state change
 * then posts StartLiveChannelsEvent, after which the subscribe methods can join the country, time
 * and user channels; before that they return without subscribing. Every subscription feeds the
 * shared channelListener, which routes by event name to the handle methods. Time-update events
 * refresh latestReceiveTime, and checkSocketStatus, socketStatus and the connection listener use
 * its age to judge liveness and rebuild the connection through reconnection.
 */
package sg.talbenia.dealers.network.v2.auction

import com.pusher.client.Pusher
import com.pusher.client.PusherOptions
import com.pusher.client.channel.PrivateChannel
import com.pusher.client.channel.PrivateChannelEventListener
import com.pusher.client.channel.PusherEvent
import com.pusher.client.connection.ConnectionEventListener
import com.pusher.client.connection.ConnectionState
import com.pusher.client.connection.ConnectionStateChange
import com.pusher.client.util.HttpAuthorizer

import java.io.Serializable
import java.util.Date
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus

import sg.talbenia.base.event.RefreshSellAuctionsEvent
import sg.talbenia.base.store.DefaultConfig
import sg.talbenia.base.store.UserHelper
import sg.talbenia.base.utils.JsonHelper
import sg.talbenia.base.utils.LogUtil
import sg.talbenia.base.utils.ServerEnvironmentConfig
import sg.talbenia.base.utils.isMalaysiaCode
import sg.talbenia.dealers.models.events.RefreshOfflinePreviewListingEvent
import sg.talbenia.dealers.models.events.RefreshOnlineListingEvent
import sg.talbenia.dealers.network.v2.auction.AuctionSocketModel.EventData
import sg.talbenia.dealers.network.v2.auction.AuctionSocketModel.FollowData
import sg.talbenia.dealers.network.v2.auction.AuctionSocketModel.LiveBid
import sg.talbenia.dealers.network.v2.auction.AuctionSocketModel.LiveBids
import sg.talbenia.dealers.network.v2.auction.AuctionSocketModel.SessionState
import sg.talbenia.dealers.network.v2.auction.AuctionSocketModel.SessionStates
import sg.talbenia.dealers.network.v2.auction.AuctionSocketModel.Time
import sg.talbenia.dealers.network.v2.event.FollowDataEvent
import sg.talbenia.dealers.network.v2.event.LiveBidsEvent
import sg.talbenia.dealers.network.v2.event.RequestSessionStateEvent
import sg.talbenia.dealers.network.v2.event.SessionCheckEvent
import sg.talbenia.dealers.network.v2.event.SessionStateEvent
import sg.talbenia.dealers.network.v2.event.SnapItStateEvent
import sg.talbenia.dealers.network.v2.event.StartLiveChannelsEvent
import sg.talbenia.dealers.utils.IssueCaptureManagement
import sg.talbenia.lib_network.lead.entity.AuctionOfLead
import sg.talbenia.seller.entity.event.UpdateSellAuctionEvent

/**
 * Only one instance exists, created in the companion object through the private constructor, so
 * all fields below are shared by every caller of that instance.
 */
class AuctionSocketService private constructor() : Serializable {

    /**
     * Each type string is compared with the incoming Pusher event name in channelListener and is
     * passed to subscribePrivate as an event name to bind; AUCTIONS_V2_LIVE_UPDATE and
     * AUCTIONS_V2_UPDATE_USERS carry the same string.
     */
    enum class ChannelEventType(val type: String) {
        AUCTIONS_V2_LIVE_UPDATE("auctions_v2_live_update"),
        AUCTIONS_V2_TIME_UPDATE("time_update"),
        AUCTIONS_V2_UPDATE_USERS("auctions_v2_live_update"),
        AUCTIONS_V2_UPDATE_USERS_FOLLOW_AUCTION("follow-auctions"),
        AUCTIONS_V2_UPDATE_SESSION_STATE("session-state-update"),
        AUCTIONS_V2_AUCTIONS_PUBLISHED("auction_published"),
        UNKNOWN("unknown")
    }

    /**
     * The id becomes the suffix of the country channel name, e.g. SINGAPORE gives
     * private-auctions.v2.live_update.countries.1; UNKNOWN is rejected before any name is built.
     */
    enum class Country(val code:String,val id:String) {
        MALAYSIA("MY", "49"),
        THAILAND("TH", "3"),
        INDONESIA("ID", "2"),
        SINGAPORE("SG", "1"),
        UNKNOWN("", "")
    }

    /**
     * Pairs a channel name with the PrivateChannel returned by subscribePrivate; isConnected is
     * true only when that channel exists and the library reports it subscribed.
     */
    class SubscribedChannel(
        var channelName: String,
    ) {
        var channel: PrivateChannel? = null
        val isConnected: Boolean
            get() = channel != null && channel!!.isSubscribed
    }

    interface EventListener<T> {
        fun onEventReceived(event: T)
    }

    private var pusher: Pusher? = null

    /**
     * Keyed by full channel name, so subscribing the same name again replaces the entry;
     * unsubscribedChannels walks it to leave each channel before a rebuild.
     */
    private val subscribedChannels = HashMap<String, SubscribedChannel>()

    /**
     * Receives the bid list of non-Malaysia auctions-update events after the EventBus post; a
     * HashSet keeps one registration per listener object.
     */
    private val auctionEventListeners = HashSet<EventListener<List<LiveBid>>>()

    private val updateTimeListeners = HashSet<EventListener<Time>>()
    /**
     * False until the first CONNECTED change after initWebSocket, then true so
     * StartLiveChannelsEvent is posted once per connection; onError with an exception sets it back
     * to false.
     */
    private var isConnection = false
    /**
     * Time of the last time-update event or of the last reconnection; while null, the staleness
     * checks never trigger a reconnect.
     */
    private var latestReceiveTime: Date? = null

    /**
     * Leaves old subscriptions before disconnecting, because unsubscribedChannels only
     * unsubscribes while the state is still CONNECTED, then replaces pusher with a new,
     * unconnected client; startPusher must follow for it to connect.
     */
    @Synchronized
    fun initWebSocket() {
        isConnection = false
        // close all old subscriptions
        unsubscribedChannels()

        // disconnect from previous open connection if any
        disconnection()

        val authHeaders = HashMap<String, String>().apply {
            // The token is read on each rebuild, so a reconnection authorizes private channels
            // with the current access token.
            this["Authorization"] = "Bearer ${UserHelper.getAccessToken()}"
        }

        val authorizer = HttpAuthorizer(ServerEnvironmentConfig.getSocketAuthUrl()).apply {
            this.setHeaders(authHeaders)
        }

        val options = PusherOptions().apply {
            this.setHost(ServerEnvironmentConfig.getSocketHost())
            this.setAuthorizer(authorizer)
            // 1000 seconds, i.e. 1,000,000 ms, is used as the library's activity timeout.
            this.setActivityTimeout(SOCKET_ACTIVITY_TIMEOUT)
            // A positive port override switches to that ws port without TLS; zero or negative
            // keeps the library defaults.
            if (ServerEnvironmentConfig.socketPortOverride > 0) {
                this.setWsPort(ServerEnvironmentConfig.socketPortOverride)
                this.setUseTLS(false)
            }
        }

        LogUtil.d(TAG, "pusher socket host: ${ServerEnvironmentConfig.getSocketHost()}")
        pusher = Pusher(ServerEnvironmentConfig.getSocketKey(), options)
    }

    /**
     * Acts only once latestReceiveTime is set; with no time event for 6000 ms or more it rebuilds
     * the connection, e.g. last event at 1,000 ms and a check at 7,000 ms gives 6000 and
     * reconnects.
     */
    fun checkSocketStatus() {
        if (latestReceiveTime != null && Date().time - latestReceiveTime!!.time >= 6000) {
            reconnection()
        }
    }

    /**
     * True only while the last time event is under 6000 ms old; a null latestReceiveTime gives
     * false.
     */
    val socketStatus: Boolean
        @Synchronized get() {
            return latestReceiveTime != null && Date().time - latestReceiveTime!!.time < 6000
        }

    /**
     * Disconnects first if already CONNECTED so connect starts a fresh session; binding
     * ConnectionState.ALL lets connectionEventListener see every transition.
     */
    @Synchronized
    fun startPusher() {
        if (connectionState == ConnectionState.CONNECTED) {
            pusher?.disconnect()
        }
        pusher?.connect(connectionEventListener, ConnectionState.ALL)
    }

    @Synchronized
    fun reconnection() {
        // Stamping the time first gives the new connection a 6000 ms grace period in
        // checkSocketStatus and a 3000 ms one in the connection listener, so neither fires again
        // at once.
        latestReceiveTime = Date()
        initWebSocket()
        DefaultConfig.saveServerTime(null)
        startPusher()
    }

    private fun handleUpdateTimeEvent(event: PusherEvent) {
        try {
            // Stamped before parsing, so any time-update event counts as a sign of life even if
            // its payload fails to parse.
            latestReceiveTime = Date()
            val time = JsonHelper.getGson().fromJson(event.data, Time::class.java)
            time.time?.let {
                DefaultConfig.saveServerTime(it)
            }

            // Listeners are called only when time is present; a parse failure is swallowed by the
            // catch before anything is saved or notified.
            updateTimeListeners.forEach { listener ->
                if (time.time != null) {
                    listener.onEventReceived(time)
                }
            }
        } catch (e: Exception) {

        }
    }

    private fun handleUpdateSessionState(event: PusherEvent) {
        try {
            val sessionState = JsonHelper.getGson().fromJson(event.data, SessionState::class.java)
            // The state is saved only when present, but SessionStateEvent is posted either way.
            sessionState.state?.let {
                DefaultConfig.saveExtendedState(it)
            }
            EventBus.getDefault().post(SessionStateEvent(sessionState))
        } catch (e: Exception) {

        }
    }

    private fun handleAuctionsPublished(event: PusherEvent) {
        val userContact = UserHelper.getUserContact()
        // Malaysia users only get a list refresh; the payload is not parsed for them.
        if (isMalaysiaCode(userContact?.countryCode)) {
            EventBus.getDefault().post(RefreshSellAuctionsEvent())
            return
        }
        try {
            val data = JsonHelper.getGson().fromJson(event.data, LiveBids::class.java)
            // Bids are split by channel into offline and online-or-missing; any other channel
            // value lands in neither list, and an empty or null list posts nothing.
            val offlineBids = data.data?.filter { it.channel == "offline" }
            val onlineBids = data.data?.filter { it.channel == "online" || it.channel == null }
            if (offlineBids?.isNotEmpty() == true) {
                EventBus.getDefault().post(RefreshOfflinePreviewListingEvent(offlineBids))
            }
            if (onlineBids?.isNotEmpty() == true) {
                EventBus.getDefault().post(RefreshOnlineListingEvent(onlineBids))
            }
        } catch (e: Exception) {

        }
    }

    private fun handleAuctionLiveUpdateEvent(event: PusherEvent) {

        try {
            // Parsed first only to read the inner event name; each branch then parses the same
            // payload again into its own model.
            val eventData = JsonHelper.getGson().fromJson(event.data, EventData::class.java)

            when (eventData.event) {
                // SnapItStateEvent carries the whole payload, then each bid is mapped into an
                // AuctionOfLead with its bid fields set and the remaining positions null, and
                // posted as one UpdateSellAuctionEvent per bid.
                EVENT_NAME_SNAP_IT_REVEAL, EVENT_NAME_SNAP_IT_DISABLE -> {
                    val data = JsonHelper.getGson().fromJson(event.data, LiveBids::class.java)
                    EventBus.getDefault().post(SnapItStateEvent(data))
                    data.data?.forEach {
                        val updateAuction = AuctionOfLead(
                            it.auctionId,
                            it.statusName,
                            it.currentAmount,
                            it.highestBid?.bidAmount,
                            it.bidCount,
                            it.biddersCount,
                            null,
                            null,
                            null,
                            null,
                            it.extendedTimeEnd,
                            null,
                            null,
                        )
                        EventBus.getDefault().post(
                            UpdateSellAuctionEvent(
                                updateAuction
                            )
                        )
                    }
                }

                // Like handleUpdateSessionState, but the state is read from the nested data object
                // and a SessionCheckEvent follows.
                EVENT_NAME_SESSION_STATE_UPDATE -> {
                    val sessionState = JsonHelper.getGson().fromJson(event.data, SessionStates::class.java)
                    sessionState.data?.state?.let {
                        DefaultConfig.saveExtendedState(it)
                    }
                    EventBus.getDefault().post(SessionStateEvent(sessionState.data))
                    EventBus.getDefault().post(SessionCheckEvent())
                }

                EVENT_NAME_FOLLOW_AUCTIONS -> {
                    val followData = JsonHelper.getGson().fromJson(event.data, FollowData::class.java)
                    EventBus.getDefault().post(FollowDataEvent(followData))
                }

                EVENT_NAME_AUCTIONS_UPDATE -> {
                    val data = JsonHelper.getGson().fromJson(event.data, LiveBids::class.java)

                    val userContact = UserHelper.getUserContact()
                    // For Malaysia users the bids go out only as per-auction
                    // UpdateSellAuctionEvents; the return skips LiveBidsEvent, the session checks
                    // and auctionEventListeners.
                    if (isMalaysiaCode(userContact?.countryCode)) {
                        data.data?.forEach {
                            val updateAuction = AuctionOfLead(
                                it.auctionId,
                                it.statusName,
                                it.currentAmount,
                                it.highestBid?.bidAmount,
                                it.bidCount,
                                it.biddersCount,
                                null,
                                null,
                                null,
                                null,
                                it.extendedTimeEnd,
                                null,
                                null,
                            )
                            EventBus.getDefault().post(
                                UpdateSellAuctionEvent(
                                    updateAuction
                                )
                            )
                        }
                        return
                    }

                    // The flags record whether the event came from a users channel and whether the
                    // raw JSON text contains the active_max_bid or snap_it_bids keys, matched as
                    // plain substrings.
                    EventBus.getDefault().post(
                        LiveBidsEvent(
                            data,
                            event.channelName.contains(LIVE_UPDATE_USERS_CHANNEL),
                            event.data.contains("active_max_bid"),
                            event.data.contains("snap_it_bids")
                        )
                    )
                    // One SessionCheckEvent is posted per bid that has an extendedTimeEnd, so
                    // three such bids post three events.
                    data.data?.forEach {
                        if (it.extendedTimeEnd != null) {
                            EventBus.getDefault().post(SessionCheckEvent())
                        }
                    }
                    auctionEventListeners.forEach { listener ->
                        data.data?.let {
                            listener.onEventReceived(it)
                        }
                    }
                }

                else -> {
                    LogUtil.e(TAG, "unHandleAuctionEvent : ${JsonHelper.serialize(eventData)}")
                }
            }
        } catch (e: Exception) {

        }
    }

    /**
     * One listener serves every channel, so routing depends only on the event name, not on which
     * channel delivered it.
     */
    private val channelListener = object : PrivateChannelEventListener {
        override fun onEvent(pusherEvent: PusherEvent?) {
            LogUtil.i(TAG,"pusher onEvent : ${JsonHelper.serialize(pusherEvent)}")
            // The live-update and users types share one string, so live updates from both country
            // and user channels match the first branch and reach handleAuctionLiveUpdateEvent.
            when (pusherEvent?.eventName) {
                ChannelEventType.AUCTIONS_V2_LIVE_UPDATE.type -> {
                    handleAuctionLiveUpdateEvent(pusherEvent!!)
                }

                ChannelEventType.AUCTIONS_V2_TIME_UPDATE.type -> {
                    handleUpdateTimeEvent(pusherEvent!!)
                }

                ChannelEventType.AUCTIONS_V2_UPDATE_USERS.type -> {
                    handleAuctionLiveUpdateEvent(pusherEvent!!)
                }

                ChannelEventType.AUCTIONS_V2_UPDATE_SESSION_STATE.type -> {
                    handleUpdateSessionState(pusherEvent!!)
                }

                ChannelEventType.AUCTIONS_V2_AUCTIONS_PUBLISHED.type -> {
                    handleAuctionsPublished(pusherEvent!!)
                }

                else -> {
                    LogUtil.d(TAG, "pusher unhandled event : $pusherEvent")
                }
            }
        }

        override fun onSubscriptionSucceeded(channelName: String?) {
            try {
                // Serializing wraps the name as a JSON string; the substring check matches any
                // country channel, e.g. private-auctions.v2.live_update.countries.49, and then
                // asks for the current session state.
                val result = JsonHelper.serialize(channelName)
                LogUtil.d(TAG, "pusher onSubscriptionSucceeded ==>  $result")
                if (result.contains(LIVE_UPDATE_COUNTRY_CHANNEL)) {
                    EventBus.getDefault().post(RequestSessionStateEvent())
                }
            } catch (e: Exception) {
            }
        }

        override fun onAuthenticationFailure(message: String?, e: Exception?) {
            LogUtil.e(TAG, "pusher onAuthenticationFailure : $message $e")
        }
    }

    /**
     * Mirrors the last reported state; the subscribe methods and unsubscribedChannels only act
     * while it is CONNECTED.
     */
    private var connectionState: ConnectionState = ConnectionState.DISCONNECTED
    private var connectionEventListener = object : ConnectionEventListener {
        override fun onConnectionStateChange(change: ConnectionStateChange) {
            connectionState = change.currentState
            // Only the first CONNECTED after initWebSocket, or after an onError carrying an
            // exception, posts StartLiveChannelsEvent, so channels are not rejoined on every
            // transition.
            if (connectionState == ConnectionState.CONNECTED && !isConnection) {
                isConnection = true
                EventBus.getDefault().post(StartLiveChannelsEvent())
                IssueCaptureManagement.captureWebSocketState("Connection", System.currentTimeMillis())
            } else if (latestReceiveTime != null && Date().time - latestReceiveTime!!.time > 3000) {
                if (connectionState == ConnectionState.DISCONNECTED) {
                    IssueCaptureManagement.captureWebSocketState("UnConnection", System.currentTimeMillis())
                    reconnection()
                }
            }
        }

        override fun onError(message: String?, code: String?, e: Exception?) {
            IssueCaptureManagement.captureWebSocketError(message,System.currentTimeMillis(), code, e)
            // Only errors carrying an exception reset isConnection, so the next CONNECTED change
            // posts StartLiveChannelsEvent again.
            if (e != null) {
                isConnection = false
            }
        }

    }

    /**
     * Does nothing for UNKNOWN or before CONNECTED; otherwise it first unsubscribes any channel of
     * the same name so a repeat call replaces it, records the entry, and binds live-update,
     * session-state and published events.
     */
    @Synchronized
    fun subscribeToLiveAuctionsByCountry(country: Country) {
        if (country == Country.UNKNOWN) {
            LogUtil.d(TAG, "-> subscribe failed, unsupported country $country")
            return
        }
        if (connectionState != ConnectionState.CONNECTED) {
            return
        }
        val channelName = "$LIVE_UPDATE_COUNTRY_CHANNEL.${country.id}".let {
            "private-$it"
        }
        pusher?.unsubscribe(channelName)
        val subscribedChannel = SubscribedChannel(channelName)
        subscribedChannels[channelName] = subscribedChannel
        subscribedChannel.channel =
            pusher?.subscribePrivate(
                channelName,
                channelListener,
                ChannelEventType.AUCTIONS_V2_LIVE_UPDATE.type,
                ChannelEventType.AUCTIONS_V2_UPDATE_SESSION_STATE.type,
                ChannelEventType.AUCTIONS_V2_AUCTIONS_PUBLISHED.type
            )

    }

    /**
     * Same replace-then-subscribe steps on the single private-auctions.v2.time channel; only
     * time-update events are bound, and these feed the liveness checks.
     */
    @Synchronized
    fun subscribeTime() {
        if (connectionState != ConnectionState.CONNECTED) {
            return
        }
        val channelName = "$LIVE_UPDATE_TIME_CHANNEL".let {
            "private-$it"
        }
        pusher?.unsubscribe(channelName)
        val subscribedChannel = SubscribedChannel(channelName)
        subscribedChannels[channelName] = subscribedChannel
        subscribedChannel.channel =
            pusher?.subscribePrivate(channelName, channelListener, ChannelEventType.AUCTIONS_V2_TIME_UPDATE.type)

    }

    /**
     * Builds a per-user name, e.g. userId 42 gives private-auctions.v2.live_update.users.42, then
     * subscribes as the other methods do, binding live-update and follow-auctions events.
     */
    @Synchronized
    fun subscribeUsers(userId: String) {
        if (connectionState != ConnectionState.CONNECTED) {
            return
        }
        val channelName = LIVE_UPDATE_USERS_CHANNEL.plus(".").plus(userId).let {
            "private-$it"
        }
        pusher?.unsubscribe(channelName)
        val subscribedChannel = SubscribedChannel(channelName)
        subscribedChannels[channelName] = subscribedChannel
        subscribedChannel.channel = pusher?.subscribePrivate(
            channelName, channelListener, ChannelEventType.AUCTIONS_V2_UPDATE_USERS.type,
            ChannelEventType.AUCTIONS_V2_UPDATE_USERS_FOLLOW_AUCTION.type
        )

    }

    /**
     * Only disconnects; subscriptions and the map are left to unsubscribedChannels.
     */
    @Synchronized
    fun disconnection() {
        pusher?.disconnect()
    }

    @Synchronized
    fun unsubscribedChannels() {
        // The return inside forEach leaves the whole method, so when not CONNECTED no channel is
        // unsubscribed and the map is not cleared.
        subscribedChannels.forEach { (channelName, _) ->
            if (connectionState != ConnectionState.CONNECTED) {
                return
            }
            pusher?.unsubscribe(channelName)
        }
        subscribedChannels.clear()
    }

    /**
     * Not synchronized, unlike the subscribe methods; adding the same listener object twice keeps
     * one entry.
     */
    fun addAuctionEventListener(eventListener: EventListener<List<LiveBid>>) {
        auctionEventListeners.add(eventListener)
    }

    companion object {
        val TAG: String = AuctionSocketService::class.java.simpleName

        /**
         * Base names only; the subscribe methods add the private- prefix and, for countries and
         * users, a dot and the id.
         */
        private const val LIVE_UPDATE_COUNTRY_CHANNEL = "auctions.v2.live_update.countries"
        private const val LIVE_UPDATE_TIME_CHANNEL = "auctions.v2.time"
        private const val LIVE_UPDATE_USERS_CHANNEL = "auctions.v2.live_update.users"

        /**
         * Values of the inner event field read by handleAuctionLiveUpdateEvent, separate from the
         * Pusher event names in ChannelEventType.
         */
        private const val EVENT_NAME_SESSION_STATE_UPDATE = "session-state-update"
        private const val EVENT_NAME_AUCTIONS_UPDATE = "auctions-update"
        private const val EVENT_NAME_FOLLOW_AUCTIONS = "follow-auctions"
        private const val EVENT_NAME_SNAP_IT_REVEAL = "snap-it-reveal"
        private const val EVENT_NAME_SNAP_IT_DISABLE = "snap-it-disable"

        private val SOCKET_ACTIVITY_TIMEOUT = TimeUnit.SECONDS.toMillis(1000L)
        /**
         * Created eagerly with the companion object; getInstance returns this same object.
         */
        @JvmField
        val instance = AuctionSocketService()

        fun getInstance() = instance
    }

}
