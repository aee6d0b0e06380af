package host

import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sg.talbenia.base.store.UserHelper
import sg.talbenia.base.utils.JsonHelper
import sg.talbenia.base.utils.ServerEnvironmentConfig
import sg.talbenia.dealers.network.OauthApi
import sg.talbenia.dealers.network.v2.auction.AuctionSocketModel.LiveBid
import sg.talbenia.dealers.network.v2.auction.AuctionSocketService
import sg.talbenia.dealers.network.v2.event.SessionStateEvent
import sg.talbenia.dealers.network.v2.event.StartLiveChannelsEvent
import sg.talbenia.lib_network.ApiUrlConfig
import sg.talbenia.lib_network.NetworkUtil

/** A bid posted to the backend stand-in reaches the app's subscribed realtime client. */
@RunWith(RobolectricTestRunner::class)
class LiveBidTest {
    private val host = Host(File("target/run-tests/live-bid"))
    private val socket = AuctionSocketService.instance

    private val subscribed = CountDownLatch(1)

    /** The main screen's part: subscribe once the socket is connected; the channel answers with its session state. */
    private val channels = object {
        @Subscribe fun on(event: StartLiveChannelsEvent) =
            socket.subscribeToLiveAuctionsByCountry(AuctionSocketService.Country.SINGAPORE)
        @Subscribe fun on(event: SessionStateEvent) = subscribed.countDown()
    }

    @After fun tearDown() {
        EventBus.getDefault().unregister(channels)
        socket.disconnection()
    }

    @Test fun aBidReachesTheSubscribedClientAsLiveUpdate() {
        val state = host.backend.state
        val watcher = synchronized(state) { state.issueToken(state.user("101")!!) }
        val bidder = synchronized(state) { state.issueToken(state.user("102")!!) }
        // A signed-in device: its token, its client and the socket config the splash fetches.
        host.clearAppData()
        UserHelper.saveAccessToken(watcher)
        NetworkUtil.getInstance().createRetrofit(ApiUrlConfig.getEnvironment(), watcher, JsonHelper.getGson(), "carro")
        ServerEnvironmentConfig.saveSocketConfig(
            OauthApi.oAuthApi()!!.getSocketConfig(ApiUrlConfig.getSocketConfig()).blockingFirst().data)

        val updates = LinkedBlockingQueue<List<LiveBid>>()
        EventBus.getDefault().register(channels)
        socket.initWebSocket()
        socket.addAuctionEventListener(object : AuctionSocketService.EventListener<List<LiveBid>> {
            override fun onEventReceived(event: List<LiveBid>) { updates.add(event) }
        })
        socket.startPusher()
        assertTrue(subscribed.await(10, TimeUnit.SECONDS))

        val amount = synchronized(state) {
            val a = state.auction("1001")
            state.currentAmount(a) + a.get("bid_increment").asBigDecimal
        }
        val http = URL(host.backend.httpUrl + "/api/v2/mobile/dealers/bids").openConnection() as HttpURLConnection
        http.requestMethod = "POST"
        http.doOutput = true
        http.setRequestProperty("Authorization", "Bearer $bidder")
        http.outputStream.use { it.write("auction_id=1001&amount=$amount".toByteArray()) }
        assertEquals(200, http.responseCode)

        val bid = updates.poll(10, TimeUnit.SECONDS)?.firstOrNull { it.auctionId == "1001" }
        assertNotNull(bid)
        assertEquals(0, amount.compareTo(bid!!.currentAmount))
    }
}
