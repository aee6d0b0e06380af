/*
 * Runs a local JDK HTTP server in place of the API, points the app's host at it, and drives
 * CVAHomeViewModel.getCvaList through its real use case and repository. The LiveData observer
 * records every state, so the order from initial to loading to success can be checked. The handler
 * records the Authorization header, which shows that the saved access token is sent. A second
 * call, with the server answering 500, must end in the error state while keeping the cars from the
 * first call.
 */
package sg.talbenia.cva.ui.home

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sg.talbenia.base.store.SPUtils
import sg.talbenia.base.store.UserHelper
import sg.talbenia.base.utils.ServerEnvironmentConfig
import sg.talbenia.lib_network.lead.Repository

/**
 * The agent's car list goes from loading to the listed cars, or to an error the screen can show,
 * through the use case, repository and request chain the home screen uses.
 */
@RunWith(RobolectricTestRunner::class)
class CvaListStateTest {
    /**
     * Port 0 lets the system pick a free port, which is read back from server.address when the
     * host override is set.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    /**
     * The handler reads status on each request, so changing it between calls turns the same
     * endpoint into a failure.
     */
    private var status = 200
    private var authorization: String? = null

    @After
    fun stop() {
        // Stops the server and clears the host override, so later tests do not reach this server.
        server.stop(0)
        ServerEnvironmentConfig.hostOverride = null
    }

    @Test
    fun carListLoadsOrFails() {
        server.createContext("/api/v2/mobile/financing-agent/agent-financing-forms") { exchange ->
            authorization = exchange.requestHeaders.getFirst("Authorization")
            val body = """{"data":[{"car_plate":"SGX1234A","id":"7","overdue_date":"2024-03-05","status":"pending","title":"Honda Jazz"}]}"""
                .toByteArray()
            exchange.sendResponseHeaders(status, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        ServerEnvironmentConfig.hostOverride = "http://127.0.0.1:${server.address.port}"
        SPUtils.initialize(RuntimeEnvironment.getApplication(), "test")
        // The token is saved before the first request, so that request can carry it as a Bearer
        // header.
        UserHelper.saveAccessToken("agent-token")

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val viewModel = CVAHomeViewModel(CVAUseCase(Repository()))
        val states = ArrayList<Int>()
        var last: CVApiInfo<ArrayList<sg.talbenia.lib_network.lead.entity.CvaListingEntity>>? = null
        // The observer is tied to the started activity, so it receives each change. The first
        // recorded state, -1, is the value the list holds before getCvaList runs.
        viewModel.cvaList.observe(activity) { states.add(it.state); last = it }

        viewModel.getCvaList()
        awaitState { last?.state == ViewState.Success.state }
        assertEquals(listOf(-1, ViewState.Loading.state, ViewState.Success.state), states)
        assertEquals("SGX1234A", last?.cvaResultEntity?.data?.first()?.car_plate)
        assertEquals("Bearer agent-token", authorization)

        status = 500
        viewModel.getCvaList()
        awaitState { last?.state == ViewState.Error.state }
        // The cars already shown stay while the error is reported.
        assertEquals("SGX1234A", last?.cvaResultEntity?.data?.first()?.car_plate)
        // Loading is false once the failure is reported.
        assertEquals(false, last?.loading)
    }

    /**
     * Polls for up to 10 seconds, idling the main looper each round so that posted LiveData
     * updates reach the observer. It returns without failing on timeout, which leaves the
     * assertions after it to fail.
     */
    private fun awaitState(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
