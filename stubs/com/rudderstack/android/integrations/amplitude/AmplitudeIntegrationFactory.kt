// Stand-in for the RudderStack Amplitude integration (not served): a factory the config accepts; nothing is sent.
package com.rudderstack.android.integrations.amplitude

import com.rudderstack.android.sdk.core.RudderIntegration

object AmplitudeIntegrationFactory : RudderIntegration.Factory {
    @JvmField
    val FACTORY: RudderIntegration.Factory = this

    override fun key(): String = "Amplitude"
}
