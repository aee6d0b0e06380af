/*
 * Picks the single sign-on endpoints and client settings for the current server environment. A
 * JSON string from ServerEnvironmentConfig takes priority; its QA, staging or production section
 * is chosen by the app environment. If that string is empty, or the environment is not one of
 * those listed, the built-in dealer production values are used. A host override, when present,
 * then rewrites the authorization and token endpoints. Any exception along the way returns the
 * dealer production defaults.
 */
package sg.talbenia.dealers.utils

import net.openid.appauth.CarroSsoConfig
import sg.talbenia.base.utils.APP_ENVIRONMENT
import sg.talbenia.base.utils.JsonHelper
import sg.talbenia.base.utils.ServerEnvironmentConfig
import sg.talbenia.dealers.models.objects.RemoteSsoModel
import sg.talbenia.dealers.models.objects.RemoteSsoRequest

/**
 * Built-in settings for each app and environment pair; of these, currentSsoDefaultInfo reads only
 * dealerProductionDefaultInfo.
 */
object SsoConfig {

    private val agentStagingDefaultInfo = CarroSsoConfig(
        "https://cx-sso.example",
        "https://cx-api-sso.example/api/oauth/token",
        "STAGING_CLIENT_ID",
        "app://sg.talbenia.agent.staging"
    )
    private val agentQaDefaultInfo = CarroSsoConfig(
        "https://uat-sso.example",
        "https://uat-api.sso.example/api/oauth/token",
        "QA_CLIENT_ID",
        "app://sg.talbenia.agent.qa"
    )
    private val agentProductionDefaultInfo = CarroSsoConfig(
        "https://sso.example",
        "https://api.sso.example/api/oauth/token",
        "PRODUCTION_CLIENT_ID",
        "app://sg.talbenia.agent"
    )
    private val dealerStagingDefaultInfo = CarroSsoConfig(
        "https://cx-sso.example",
        "https://cx-api-sso.example/api/oauth/token",
        "STAGING_CLIENT_ID",
        "app://sg.talbenia.dealer.staging"
    )
    private val dealerQaDefaultInfo = CarroSsoConfig(
        "https://uat-sso.example",
        "https://uat-api.sso.example/api/oauth/token",
        "QA_CLIENT_ID",
        "app://sg.talbenia.dealer.qa"
    )
    private val dealerProductionDefaultInfo = CarroSsoConfig(
        "https://sso.example",
        "https://api.sso.example/api/oauth/token",
        "PRODUCTION_CLIENT_ID",
        "app://sg.talbenia.dealer"
    )


    /**
     * Builds a new config on each call, with no caching, so changes to the remote JSON or to the
     * host override take effect on the next call.
     */
    fun currentSsoDefaultInfo(): CarroSsoConfig {
        return try {
            // An empty default means a missing remote entry selects the local path below rather
            // than failing.
            val remoteSsoJson = ServerEnvironmentConfig.getString(RemoteSsoModel("carro").carroSsoDataConfig, "")

            // Starts from the production defaults so the empty-JSON branch needs no assignment.
            var ssoInfo = dealerProductionDefaultInfo
            if (remoteSsoJson.isNullOrEmpty()) {
                //use local
            } else {
                // A malformed string makes this parse throw, and the catch at the end then returns
                // the production defaults.
                val remoteSsoInfo = JsonHelper.parse(remoteSsoJson, RemoteSsoRequest::class.java)
                // If the remote JSON lacks the matching section, each field becomes null instead
                // of falling back to the local value.
                ssoInfo = when(ServerEnvironmentConfig.getAppEnvironment()){
                    // Both QA environments read the same qaData section.
                    APP_ENVIRONMENT.ENV_EKS_QA -> {
                        CarroSsoConfig(
                            authorizationEndpointUri = remoteSsoInfo.remoteData?.qaData?.authUrl,
                            tokenEndpointUri = remoteSsoInfo.remoteData?.qaData?.tokenUrl,
                            clientId = remoteSsoInfo.remoteData?.qaData?.clientId,
                            redirectUri = remoteSsoInfo.remoteData?.qaData?.redirectUri
                        )
                    }

                    APP_ENVIRONMENT.ENV_EKS_QA2 -> {
                        CarroSsoConfig(
                            authorizationEndpointUri = remoteSsoInfo.remoteData?.qaData?.authUrl,
                            tokenEndpointUri = remoteSsoInfo.remoteData?.qaData?.tokenUrl,
                            clientId = remoteSsoInfo.remoteData?.qaData?.clientId,
                            redirectUri = remoteSsoInfo.remoteData?.qaData?.redirectUri
                        )
                    }
                    // Both staging environments read the same stagingData section.
                    APP_ENVIRONMENT.ENV_STAGING_CX -> {
                        CarroSsoConfig(
                            authorizationEndpointUri = remoteSsoInfo.remoteData?.stagingData?.authUrl,
                            tokenEndpointUri = remoteSsoInfo.remoteData?.stagingData?.tokenUrl,
                            clientId = remoteSsoInfo.remoteData?.stagingData?.clientId,
                            redirectUri = remoteSsoInfo.remoteData?.stagingData?.redirectUri
                        )
                    }
                    APP_ENVIRONMENT.ENV_STAGING_DX -> {
                        CarroSsoConfig(
                            authorizationEndpointUri = remoteSsoInfo.remoteData?.stagingData?.authUrl,
                            tokenEndpointUri = remoteSsoInfo.remoteData?.stagingData?.tokenUrl,
                            clientId = remoteSsoInfo.remoteData?.stagingData?.clientId,
                            redirectUri = remoteSsoInfo.remoteData?.stagingData?.redirectUri
                        )
                    }
                    APP_ENVIRONMENT.ENV_PRODUCTION -> {
                        CarroSsoConfig(
                            authorizationEndpointUri = remoteSsoInfo.remoteData?.productionData?.authUrl,
                            tokenEndpointUri = remoteSsoInfo.remoteData?.productionData?.tokenUrl,
                            clientId = remoteSsoInfo.remoteData?.productionData?.clientId,
                            redirectUri = remoteSsoInfo.remoteData?.productionData?.redirectUri
                        )
                    }
                    else -> {
                        // Covers any environment not listed above, including ones without a remote
                        // section.
                        dealerProductionDefaultInfo
                    }
                }
            }

            // Only the two endpoint URIs go through overrideHost; the client id and redirect URI
            // stay unchanged, so the redirect still targets the app.
            ServerEnvironmentConfig.hostOverride?.let {
                ssoInfo = CarroSsoConfig(
                    ssoInfo.authorizationEndpointUri?.let { ServerEnvironmentConfig.overrideHost(it) },
                    ssoInfo.tokenEndpointUri?.let { ServerEnvironmentConfig.overrideHost(it) },
                    ssoInfo.clientId,
                    ssoInfo.redirectUri
                )
            }
            ssoInfo
        } catch (exception: Exception) {
            // Also covers failures inside the override step, so callers always get a config and
            // never an exception.
            dealerProductionDefaultInfo
        }
    }

}
