/*
 * Models a payload whose data field holds SSO endpoint settings for the staging, qa and production
 * environments. Each environment is an SsoData with auth, token and logout URLs plus a client id
 * and redirect URI, and any level may be null when absent from the JSON.
 */
package sg.talbenia.dealers.models.objects

import com.google.gson.annotations.SerializedName

class RemoteSsoRequest {
    @SerializedName("data")
    var remoteData : RemoteSsoRequestData? = null

    class RemoteSsoRequestData{
        @SerializedName("staging")
        var stagingData : SsoData? = null
        @SerializedName("qa")
        var qaData : SsoData? = null
        @SerializedName("production")
        var productionData: SsoData? = null
    }

    class SsoData{
        @SerializedName("auth_url")
        var authUrl: String? = null
        @SerializedName("token_url")
        var tokenUrl: String? = null
        @SerializedName("logout_url")
        var logoutUrl: String? = null
        @SerializedName("client_id")
        var clientId: String? = null
        @SerializedName("redirect_uri")
        var redirectUri: String? = null
    }
}
