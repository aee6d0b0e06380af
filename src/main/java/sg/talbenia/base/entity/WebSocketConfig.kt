package sg.talbenia.base.entity

import com.google.gson.annotations.SerializedName

/**
 * The realtime channel settings from the ws-config endpoint. A null field falls back to the
 * environment's default.
 */
class WebSocketConfig {
    @SerializedName("host")
    var host: String? = null

    @SerializedName("key")
    var key: String? = null

    @SerializedName("auth_url")
    var authUrl: String? = null
}
