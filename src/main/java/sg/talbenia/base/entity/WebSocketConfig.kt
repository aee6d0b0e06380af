/*
 * A plain mutable holder whose three fields start null until they are filled.
 */
package sg.talbenia.base.entity

/**
 * The realtime channel settings from the ws-config endpoint. A null field falls back to the
 * environment's default.
 */
class WebSocketConfig {
    var host: String? = null

    var key: String? = null

    var authUrl: String? = null
}
