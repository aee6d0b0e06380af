/*
 * Checks BaseObserver's error handling and the HTTP client's handling of a 401, without a device
 * screen or network. A recording BaseView captures what the observer shows, and an interceptor
 * answers every request locally.
 */
package sg.talbenia.base.base

import android.view.ContextMenu
import android.view.View
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response as OkResponse
import okhttp3.ResponseBody.Companion.toResponseBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.Response
import sg.talbenia.base.event.UnauthorizedEvent
import sg.talbenia.lib_network.NetworkUtil

/** What a screen shows when a request fails, and the sign-in path a 401 starts. */
@RunWith(RobolectricTestRunner::class)
class ResponseErrorTest {

    private class ScreenView : BaseView {
        /**
         * Records each call in order, so a test can compare the exact sequence.
         */
        val calls = ArrayList<String>()
        override fun showLoading() { calls.add("showLoading") }
        override fun dismissLoading() { calls.add("dismissLoading") }
        override fun showEmptyState() { calls.add("showEmptyState") }
        override fun showErrorMessage(errorMessage: String?) { calls.add("error: $errorMessage") }
        override fun onCreateContextMenu(menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo?) {}
    }

    @Test
    fun failedRequestShowsTheServersMessageAndEndsLoading() {
        val view = ScreenView()
        val observer = object : BaseObserver<String>(view) {}
        // A 422 whose body lists a phone error is expected to end loading and show that error text
        // as a quoted string.
        observer.onError(HttpException(Response.error<String>(422,
            """{"errors":{"phone":["is taken"]}}""".toResponseBody("application/json".toMediaType()))))
        assertEquals(listOf("dismissLoading", "error: \"is taken\""), view.calls)

        view.calls.clear()
        // A success only ends loading; no error or empty state is shown.
        observer.onNext("ok")
        assertEquals(listOf("dismissLoading"), view.calls)
    }

    class UnauthorizedListener {
        /**
         * Counts UnauthorizedEvent posts while registered on the default bus.
         */
        var count = 0

        @Subscribe
        fun onUnauthorized(event: UnauthorizedEvent) {
            count++
        }
    }

    @Test
    fun unauthorizedAnswerSendsTheUserBackToSignIn() {
        val listener = UnauthorizedListener()
        var authorization: String? = null
        // Registered before the calls and unregistered in finally, so the default bus does not
        // keep this listener for later tests.
        EventBus.getDefault().register(listener)
        try {
            val client = NetworkUtil.getInstance().createHttpClient(object : NetworkUtil.HttpClientInterface {
                override fun getToken() = "token-1"
                override fun getXApp() = "carro"
            }).newBuilder().addInterceptor(Interceptor { chain ->
                authorization = chain.request().header("Authorization")
                val code = if (chain.request().url.encodedPath == "/expired") 401 else 200
                OkResponse.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("")
                    .body("{}".toResponseBody("application/json".toMediaType())).build()
            }).build()

            client.newCall(Request.Builder().url("https://api.production.example/fine").build()).execute().close()
            // A 200 must post no event.
            assertEquals(0, listener.count)
            client.newCall(Request.Builder().url("https://api.production.example/expired").build()).execute().close()
            assertEquals(1, listener.count)
            // The header carries the token from getToken with a Bearer prefix.
            assertEquals("Bearer token-1", authorization)
        } finally {
            EventBus.getDefault().unregister(listener)
        }
    }
}
