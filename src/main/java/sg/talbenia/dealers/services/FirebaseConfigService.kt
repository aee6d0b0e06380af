/*
 * Holds one Remote Config client for the app and applies fetched values at start-up and on every
 * real-time update. It copies the SSO environment settings into ServerEnvironmentConfig so that
 * other code can read them without Firebase. Construction sets a zero fetch interval and the
 * in-app defaults, starts a first fetch-and-activate, and registers an update listener. Each
 * successful activation from those two paths runs handleConfigSync, which also toggles performance
 * collection and posts a RemoteConfigEvent on the default EventBus.
 */
package sg.talbenia.dealers.services

import com.google.firebase.Firebase
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import org.greenrobot.eventbus.EventBus
import sg.talbenia.base.utils.LogUtil
import sg.talbenia.base.utils.ServerEnvironmentConfig
import sg.talbenia.dealers.R
import sg.talbenia.dealers.models.events.RemoteConfigEvent
import sg.talbenia.dealers.models.objects.RemoteSsoModel

class FirebaseConfigService private constructor(){

    private val firebaseConfig = Firebase.remoteConfig

    companion object {
        private const val TAG = "FirebaseConfigService"
        /**
         * The private constructor together with this eagerly created instance makes the service a
         * singleton; its init block runs when the class is first loaded.
         */
        val instance = FirebaseConfigService()
        /**
         * Zero disables fetch throttling, so every fetchAndActivate goes to the server instead of
         * returning cached values.
         */
        const val FETCH_INTERVAL_IN_SECONDS = 0L
        const val DEBUG_FETCH_INTERVAL_IN_SECONDS = 0L
        const val CARRO_PERFORMANCE_ENABLED_KEY = "carro_performance_enabled"
        const val CARRO_STAGING_PERFORMANCE_ENABLED_KEY = "carro_staging_performance_enabled"
        const val GENIE_PERFORMANCE_ENABLED_KEY = "genie_performance_enabled"
        const val GENIE_STAGING_PERFORMANCE_ENABLED_KEY = "genie_staging_performance_enabled"
    }

    init {
        val configSettings = remoteConfigSettings {
            minimumFetchIntervalInSeconds = FETCH_INTERVAL_IN_SECONDS
        }
        firebaseConfig.setConfigSettingsAsync(configSettings)
        // Until a fetch succeeds, getBoolean and getString return the defaults from this XML
        // resource for every key.
        firebaseConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        firebaseConfig.fetchAndActivate()
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    LogUtil.d(TAG, "============ On Firebase Fetch Sync ==============")
                    handleConfigSync()
                } else {
                    LogUtil.d(TAG, "Fetch error: ${task.exception?.message}", task.exception)
                }
            }
        firebaseConfig.addOnConfigUpdateListener(object : ConfigUpdateListener {
            override fun onUpdate(configUpdate: ConfigUpdate) {
                // An update notification does not activate values by itself, so they are fetched
                // and activated here before being applied.
                firebaseConfig.fetchAndActivate().addOnCompleteListener { task ->
                    if (task.isSuccessful) handleConfigSync()
                    else {
                        LogUtil.d(TAG, "Fetch error: ${task.exception?.message}", task.exception)
                    }
                }
            }

            override fun onError(error: FirebaseRemoteConfigException) {
                LogUtil.w(TAG, "Config update error with code: " + error.code, error)
            }
        })
    }

    private fun handleConfigSync() {
        val carroPerformanceEnabled: Boolean = firebaseConfig.getBoolean(CARRO_PERFORMANCE_ENABLED_KEY)
        // Performance collection follows only CARRO_PERFORMANCE_ENABLED_KEY here.
        FirebasePerformance.getInstance().isPerformanceCollectionEnabled = carroPerformanceEnabled
        // The same RemoteSsoModel key names are used for reading and for writing, so
        // ServerEnvironmentConfig mirrors these four Remote Config entries one-to-one.
        val remoteSsoModel = RemoteSsoModel("carro")
        val carroSsoDataConfig = firebaseConfig.getString(remoteSsoModel.carroSsoDataConfig)
        val enableCarroProd = firebaseConfig.getBoolean(remoteSsoModel.enableCarroSsoProd)
        val enableCarroQa = firebaseConfig.getBoolean(remoteSsoModel.enableCarroSsoQa)
        val enableCarroStaging = firebaseConfig.getBoolean(remoteSsoModel.enableCarroSsoStaging)
        ServerEnvironmentConfig.setString(remoteSsoModel.carroSsoDataConfig, carroSsoDataConfig)
        ServerEnvironmentConfig.setBoolean(remoteSsoModel.enableCarroSsoProd, enableCarroProd)
        ServerEnvironmentConfig.setBoolean(remoteSsoModel.enableCarroSsoQa, enableCarroQa)
        ServerEnvironmentConfig.setBoolean(remoteSsoModel.enableCarroSsoStaging, enableCarroStaging)
        // The event is posted only after the values are stored, so subscribers can read
        // ServerEnvironmentConfig in their handlers.
        EventBus.getDefault().post(RemoteConfigEvent(true))
    }

    /**
     * Activates newer values but, unlike the init paths, neither runs handleConfigSync nor posts
     * an event.
     */
    fun sync() {
        firebaseConfig.fetchAndActivate()
    }

}
