// Stand-in for the second RudderStack SDK copy (com.rudderstack2, not served): analytics is an outside service; the client accepts calls and sends or keeps nothing.
package com.rudderstack2.android.sdk.core

import android.content.Context

class RudderTraits {
    /**
     * Drops the pair and returns itself, unlike the SDK, which keeps it as a trait.
     */
    fun put(key: String, value: Any?): RudderTraits = this
}

class RudderOption

class RudderConfig private constructor(val dataPlaneUrl: String?) {
    class Builder {
        private var dataPlaneUrl: String? = null
        fun withDataPlaneUrl(url: String?): Builder = apply { dataPlaneUrl = url }
        fun build(): RudderConfig = RudderConfig(dataPlaneUrl)
    }
}

class Rudder2Client private constructor() {
    fun identify(userId: String?, traits: RudderTraits?, option: RudderOption?) {}

    companion object {
        private val instance = Rudder2Client()

        @JvmStatic
        fun getInstance(context: Context, writeKey: String?, config: RudderConfig?): Rudder2Client = instance
    }
}
