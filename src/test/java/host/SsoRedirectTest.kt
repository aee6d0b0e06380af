package host

import android.content.Intent
import java.io.File
import net.openid.appauth.CarroSso
import net.openid.appauth.CarroSsoConfig
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import sg.talbenia.base.utils.ServerEnvironmentConfig

/**
 * Job 3, the sign-in service's part: the wrapper opens the authorize page in the browser, the
 * redirect it sends back is exchanged at the token endpoint, and the answer reaches the listener.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SsoRedirectTest {

    @Test fun browserRedirectIsExchangedForTheUsersToken() {
        val host = Host(File("target/run-tests/sso-redirect"))
        val config = CarroSsoConfig(ServerEnvironmentConfig.overrideHost("https://sso.example"),
            ServerEnvironmentConfig.overrideHost("https://api.sso.example/api/oauth/token"), "PRODUCTION_CLIENT_ID",
            "app://sg.talbenia.dealer", mapOf("auth_country" to "SG", "auth_method" to "phone", "auth_phone_number" to ""))
        var answer: Pair<Boolean, String>? = null
        host.launch(Intent().setClassName(host.app, "androidx.appcompat.app.AppCompatActivity"))
        CarroSso.getInstance().initCarroSso(host.top!!, config) { ok, body -> answer = ok to body }

        assertTrue(host.runUntil(20) { answer != null })
        assertTrue(answer!!.first)
        val token = JSONObject(answer!!.second).getJSONObject("data").getString("access_token")
        assertEquals("101", host.backend.state.tokens[token])
        host.close()
    }
}
