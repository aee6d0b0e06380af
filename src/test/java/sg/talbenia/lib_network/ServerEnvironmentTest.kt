package sg.talbenia.lib_network

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sg.talbenia.base.entity.WebSocketConfig
import sg.talbenia.base.utils.APP_ENVIRONMENT
import sg.talbenia.base.utils.ServerEnvironmentConfig
import sg.talbenia.lib_network.lead.LeadApiUrl

/** Which backend the app talks to follows the stored environment name; production otherwise. */
@RunWith(RobolectricTestRunner::class)
class ServerEnvironmentTest {

    @Test
    fun hostsFollowTheStoredEnvironment() {
        ServerEnvironmentConfig.initialize(RuntimeEnvironment.getApplication())
        ServerEnvironmentConfig.saveEnvironmentName("eks_qa")
        assertEquals("https://api-qa.dev.example/api/v1/mobile/user", ApiUrlConfig.getUserAccountUrl())
        assertEquals("https://api-qa.dev.example/api/v2/mobile/sellers/leads", LeadApiUrl.getLeadListApi("/api/v2/mobile/sellers/leads"))

        ServerEnvironmentConfig.saveEnvironmentName("no-such-environment")
        assertEquals(APP_ENVIRONMENT.ENV_PRODUCTION, ServerEnvironmentConfig.getAppEnvironment())
        assertEquals("https://api.production.example/oauth/token", ApiUrlConfig.getSystemOauthUrl())
        assertEquals("https://auction-api.production.example", ApiUrlConfig.getEnvironmentV2())
    }

    @Test
    fun realtimeChannelTakesTheServedConfigOverTheDefaults() {
        ServerEnvironmentConfig.initialize(RuntimeEnvironment.getApplication())
        ServerEnvironmentConfig.saveEnvironmentName(APP_ENVIRONMENT.ENV_PRODUCTION.envName)
        ServerEnvironmentConfig.saveSocketConfig(null)
        assertEquals("socket.example", ServerEnvironmentConfig.getSocketHost())
        assertEquals("https://api.production.example/api/broadcasting/auth", ServerEnvironmentConfig.getSocketAuthUrl())

        ServerEnvironmentConfig.saveSocketConfig(WebSocketConfig().apply {
            host = "ws.example"
            authUrl = "/api/v2/broadcasting/auth"
        })
        assertEquals("ws.example", ServerEnvironmentConfig.getSocketHost())
        assertEquals("https://api.production.example/api/v2/broadcasting/auth", ServerEnvironmentConfig.getSocketAuthUrl())
        // A value the served config leaves out keeps the environment's own.
        assertEquals("SOCKET_KEY_PLACEHOLDER", ServerEnvironmentConfig.getSocketKey())
    }
}
