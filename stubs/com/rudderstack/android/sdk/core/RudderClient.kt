// Stand-in for the RudderStack Android SDK core (not served): analytics is an outside service; the client accepts calls and sends or keeps nothing.
package com.rudderstack.android.sdk.core

import android.content.Context

class RudderProperty {
    /**
     * Drops the pair and returns itself, unlike the SDK, which keeps it for the event.
     */
    fun putValue(key: String, value: Any?): RudderProperty = this
}

class RudderTraits {
    fun put(key: String, value: Any?): RudderTraits = this
}

abstract class RudderIntegration {
    interface Factory {
        fun key(): String
    }
}

class RudderConfig private constructor(val dataPlaneUrl: String?, val factories: List<RudderIntegration.Factory>, val logLevel: Int) {
    class Builder {
        private var dataPlaneUrl: String? = null
        private val factories = ArrayList<RudderIntegration.Factory>()
        private var logLevel = 0
        fun withDataPlaneUrl(url: String?): Builder = apply { dataPlaneUrl = url }
        fun withFactory(factory: RudderIntegration.Factory): Builder = apply { factories.add(factory) }
        fun withLogLevel(level: Int): Builder = apply { logLevel = level }
        fun build(): RudderConfig = RudderConfig(dataPlaneUrl, factories, logLevel)
    }
}

class RudderClient private constructor() {
    fun track(event: String, property: RudderProperty?) {}
    fun screen(event: String, property: RudderProperty?) {}
    fun identify(traits: RudderTraits?) {}
    fun identify(userId: String?) {}

    companion object {
        private val instance = RudderClient()

        /**
         * Ignores context, writeKey and config here, unlike the SDK, which sets the client up from
         * them.
         */
        @JvmStatic
        fun getInstance(context: Context, writeKey: String?, config: RudderConfig?): RudderClient = instance
    }
}
