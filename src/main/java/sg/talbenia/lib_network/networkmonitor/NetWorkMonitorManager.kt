/*
 * A single shared manager that watches connectivity changes once init has been given the
 * Application. Depending on API level, it registers one of three listeners: a default-network
 * callback on 26 and up, a callback for a built NetworkRequest on 21 to 25, or a
 * connectivity-change broadcast receiver below that. On each change the listener asks
 * NetStateUtils.getAPNType for the current type. When that is 0, or when a network is lost, it
 * posts NoNetEvent to the default EventBus.
 */
package sg.talbenia.lib_network.networkmonitor

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.os.Build
import org.greenrobot.eventbus.EventBus
import sg.talbenia.base.event.NoNetEvent
import java.util.Locale

class NetWorkMonitorManager private constructor() {
    /**
     * Assigned in init before any listener is registered, so the callbacks that read it always see
     * the application.
     */
    private var application: Application? = null

    fun init(application: Application) {
        this.application = application
        initMonitor()
    }

    private fun initMonitor() {
        val connectivityManager =
            application?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The branch taken here decides which listener delivers changes. onDestroy undoes only the
        // broadcast receiver path, matching the below-LOLLIPOP branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            connectivityManager.registerDefaultNetworkCallback(networkCallback)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val networkRequester = NetworkRequest.Builder().build()
            connectivityManager.registerNetworkCallback(networkRequester, networkCallback)
        } else {
            val filter = IntentFilter()
            filter.addAction(ANDROID_NET_CHANGE_ACTION)
            application?.registerReceiver(receiver, filter)
        }
    }

    private fun onDestroy() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            application?.unregisterReceiver(receiver)
        }
    }

    var receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            // The action is matched case-insensitively. A null action compares false, so the
            // broadcast is ignored.
            if (action?.lowercase(Locale.ROOT)
                    .equals(ANDROID_NET_CHANGE_ACTION.lowercase(Locale.ROOT))
            ) {
                val type: Int =
                    NetStateUtils.getAPNType(context)
                // A 0 from getAPNType posts NoNetEvent. A 1 maps to WIFI, and 2 to 4 map to GPRS.
                if (type != 0) {
                    when (type) {
                        1 -> NetWorkState.WIFI
                        else -> NetWorkState.GPRS
                    }
                } else {
                    EventBus.getDefault().post(NoNetEvent())
                    NetWorkState.NONE
                }
            }
        }
    }

    private val networkCallback: ConnectivityManager.NetworkCallback =
        object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                // The callback supplies no Context, so the stored application is passed instead.
                val type: Int =
                    NetStateUtils.getAPNType(application)
                if (type != 0) {
                    when (type) {
                        1 -> NetWorkState.WIFI
                        else -> NetWorkState.GPRS
                    }
                } else {
                    EventBus.getDefault().post(NoNetEvent())
                    NetWorkState.NONE
                }
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                // Below API 26 the callback covers every network, so NoNetEvent is posted only
                // when no other network is still connected.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O || NetStateUtils.getAPNType(application) == 0) {
                    EventBus.getDefault().post(NoNetEvent())
                }
            }
        }


    companion object {
        private const val ANDROID_NET_CHANGE_ACTION = "android.net.conn.CONNECTIVITY_CHANGE"
        /**
         * Created eagerly with the companion, and instance always returns this one object. Every
         * caller of init therefore works on the same manager.
         */
        private val ourInstance = NetWorkMonitorManager()
        const val TAG = "NetWorkMonitor >>> : "
        val instance: NetWorkMonitorManager get() = ourInstance
    }
}
