// Replaces the Pusher realtime host: the Pusher websocket protocol with private-channel auth, and the app's auction channels and events.
package backend

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.java_websocket.WebSocket
import org.java_websocket.handshake.ClientHandshake
import org.java_websocket.server.WebSocketServer
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class PusherServer : WebSocketServer(InetSocketAddress("127.0.0.1", 0)) {
    private val state get() = BackendServer.state
    private class Client(val socketId: String) { val channels = HashSet<String>() }

    private val started = CountDownLatch(1)
    private val ticker = Executors.newSingleThreadScheduledExecutor { Thread(it, "pusher-time").apply { isDaemon = true } }
    private var nextSocket = 1

    fun open() {
        isReuseAddr = true
        start()
        started.await(10, TimeUnit.SECONDS)
        ticker.scheduleAtFixedRate({ broadcast(TIME_CHANNEL, "time_update", json("time" to state.serverTime())) }, 1, 1, TimeUnit.SECONDS)
    }

    fun close() {
        ticker.shutdownNow()
        stop(1000)
    }

    /** What /api/broadcasting/auth hands out and pusher:subscribe must carry: "key:HMAC-SHA256(secret, socket_id:channel)". */
    fun sign(socketId: String, channel: String): String {
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(state.pusherSecret.toByteArray(), "HmacSHA256")) }
        return state.pusherKey + ":" + mac.doFinal("$socketId:$channel".toByteArray()).joinToString("") { "%02x".format(it) }
    }

    override fun onStart() { started.countDown() }

    override fun onOpen(conn: WebSocket, handshake: ClientHandshake) {
        // Only the path is compared, so the query's protocol version is never checked; Pusher
        // refuses a missing or unsupported one with a 4000-range error.
        if (handshake.resourceDescriptor.substringBefore('?') != "/app/${state.pusherKey}") {
            send(conn, "pusher:error", json("message" to "Could not find app by key", "code" to 4001))
            conn.close(4001)
            return
        }
        val client = Client("${synchronized(this) { nextSocket++ }}.${(1000..9999).random()}")
        conn.setAttachment(client)
        send(conn, "pusher:connection_established", gson.toJson(json("socket_id" to client.socketId, "activity_timeout" to 120)))
    }

    override fun onMessage(conn: WebSocket, message: String) {
        val client = conn.getAttachment<Client>() ?: return
        val msg = JsonParser.parseString(message).asJsonObject
        val data = msg.get("data")?.let { if (it.isJsonPrimitive) JsonParser.parseString(it.asString) else it }?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
        // Other events, client- events included, are dropped without reply; Pusher relays client
        // events to a channel's other subscribers when the app enables them.
        when (msg.s("event")) {
            "pusher:ping" -> send(conn, "pusher:pong", "{}")
            "pusher:unsubscribe" -> synchronized(client) { client.channels.remove(data.s("channel")) }
            "pusher:subscribe" -> {
                val channel = data.s("channel") ?: return
                // Only private- channels are checked, so a presence- channel subscribes with no
                // auth and gets no member list; Pusher requires signed auth with channel_data for
                // presence channels and answers with the members.
                if (channel.startsWith("private-") && data.s("auth") != sign(client.socketId, channel)) {
                    send(conn, "pusher:subscription_error", gson.toJson(json("type" to "AuthError", "error" to "Invalid signature", "status" to 401)), channel)
                    return
                }
                synchronized(client) { client.channels.add(channel) }
                send(conn, "pusher_internal:subscription_succeeded", "{}", channel)
                if (channel.startsWith(COUNTRY_CHANNEL)) {
                    val country = state.countries.firstOrNull { channel == COUNTRY_CHANNEL + it.s("id") } ?: return
                    send(conn, "session-state-update", gson.toJson(json("state" to synchronized(state) { state.sessionState(country.s("country_code")) })), channel)
                }
            }
        }
    }

    override fun onClose(conn: WebSocket, code: Int, reason: String?, remote: Boolean) {}

    override fun onError(conn: WebSocket?, ex: Exception) { started.countDown() }

    /** A bid or a new auction: auctions-update on its country channel, and on each bidder's channel with that bidder's own status. */
    fun auctionChanged(a: JsonObject) {
        val time = state.serverTime()
        broadcast(COUNTRY_CHANNEL + a.s("country_id"), "auctions_v2_live_update",
            json("event" to "auctions-update", "data" to listOf(state.auctionView(a, null)), "server_time" to time))
        state.bidderIds(a).forEach { id ->
            broadcast(USER_CHANNEL + id, "auctions_v2_live_update",
                json("event" to "auctions-update", "data" to listOf(state.auctionView(a, id)), "server_time" to time))
        }
    }

    /** A new auction: auction_published on its country channel, then its auctions-update. */
    fun auctionPublished(a: JsonObject) {
        broadcast(COUNTRY_CHANNEL + a.s("country_id"), "auction_published",
            json("data" to listOf(state.auctionView(a, null)), "server_time" to state.serverTime()))
        auctionChanged(a)
    }

    fun sessionStateChanged(country: JsonObject, sessionState: String) =
        broadcast(COUNTRY_CHANNEL + country.s("id"), "session-state-update", json("state" to sessionState))

    fun broadcast(channel: String, event: String, data: JsonObject) {
        val text = gson.toJson(data)
        connections.forEach { conn ->
            val client = conn.getAttachment<Client>() ?: return@forEach
            if (synchronized(client) { channel in client.channels }) send(conn, event, text, channel)
        }
    }

    /** Pusher frames carry "data" as a JSON string. */
    private fun send(conn: WebSocket, event: String, data: Any, channel: String? = null) {
        val frame = json("event" to event, "data" to (data as? String ?: gson.toJson(data)))
        channel?.let { frame.addProperty("channel", it) }
        if (conn.isOpen) conn.send(gson.toJson(frame))
    }

    companion object {
        const val COUNTRY_CHANNEL = "private-auctions.v2.live_update.countries."
        const val USER_CHANNEL = "private-auctions.v2.live_update.users."
        const val TIME_CHANNEL = "private-auctions.v2.time"
    }
}
