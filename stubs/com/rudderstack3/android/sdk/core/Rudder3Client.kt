// Stand-in for the third RudderStack SDK copy (com.rudderstack3, not served): analytics is an outside service; the client accepts calls and sends or keeps nothing.
package com.rudderstack3.android.sdk.core

import android.content.Context

class RudderProperty {
    /**
     * Drops the pair and returns itself, unlike the SDK, which keeps it for the event.
     */
    fun putValue(key: String, value: Any?): RudderProperty = this
}

class RudderConfig private constructor(val dataPlaneUrl: String?) {
    class Builder {
        private var dataPlaneUrl: String? = null
        fun withDataPlaneUrl(url: String?): Builder = apply { dataPlaneUrl = url }
        fun build(): RudderConfig = RudderConfig(dataPlaneUrl)
    }
}

class Rudder3Client private constructor() {
    fun track(event: String, property: RudderProperty?) {}

    companion object {
        private val instance = Rudder3Client()

        @JvmStatic
        fun getInstance(context: Context, writeKey: String?, config: RudderConfig?): Rudder3Client = instance
    }
}
