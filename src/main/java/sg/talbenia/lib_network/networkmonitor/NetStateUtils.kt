/*
 * Classifies the active connection with ConnectivityManager's activeNetworkInfo. For mobile data,
 * it refines the result with TelephonyManager's subtype and roaming flag. The result is an integer
 * code that the monitor compares against 0 and 1.
 */
package sg.talbenia.lib_network.networkmonitor

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.telephony.TelephonyManager

class NetStateUtils {
    companion object {
        // Returns 0 for no network, 1 for Wi-Fi, 2/3/4 for 2G/3G/4G mobile data.
        fun getAPNType(context: Context?): Int {
            var netType = 0
            val connMgr =
                context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo: NetworkInfo? = connMgr.activeNetworkInfo
            // With no active network, for example in airplane mode, the method returns the initial
            // 0.
            if (networkInfo == null) {
                return netType
            }
            val nType: Int = networkInfo.type
            if (nType == ConnectivityManager.TYPE_MOBILE) {
                val nSubType: Int = networkInfo.subtype
                val telephonyManager = context?.getSystemService(
                    Context.TELEPHONY_SERVICE
                ) as TelephonyManager
                // Because && binds tighter than ||, roaming is checked only for LTE, EVDO_0 and
                // CDMA. UMTS, HSDPA, GPRS and EDGE match whether or not the device is roaming.
                netType = if (nSubType == TelephonyManager.NETWORK_TYPE_LTE && !telephonyManager
                        .isNetworkRoaming
                ) {
                    4
                } else if (nSubType == TelephonyManager.NETWORK_TYPE_UMTS
                    || nSubType == TelephonyManager.NETWORK_TYPE_HSDPA
                    || nSubType == TelephonyManager.NETWORK_TYPE_EVDO_0 && !telephonyManager
                        .isNetworkRoaming
                ) {
                    3
                } else if (nSubType == TelephonyManager.NETWORK_TYPE_GPRS
                    || nSubType == TelephonyManager.NETWORK_TYPE_EDGE
                    || nSubType == TelephonyManager.NETWORK_TYPE_CDMA && !telephonyManager
                        .isNetworkRoaming
                ) {
                    2
                } else {
                    // Any other mobile subtype lands here as 2, including LTE while roaming. So a
                    // mobile connection always yields 2, 3 or 4, never 0.
                    2
                }
            } else if (nType == ConnectivityManager.TYPE_WIFI) {
                netType = 1
            }
            return netType
        }
    }
}
