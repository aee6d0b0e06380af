/*
 * Connection kinds; the monitor maps every mobile type to GPRS.
 */
package sg.talbenia.lib_network.networkmonitor

enum class NetWorkState {
    WIFI, GPRS, NONE
}
