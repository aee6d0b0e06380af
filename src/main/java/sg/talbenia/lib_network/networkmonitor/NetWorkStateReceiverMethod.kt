/*
 * Holds a reflected Method, its target object and the states it accepts, defaulting to all three.
 * Both properties read straight through to those fields.
 */
package sg.talbenia.lib_network.networkmonitor

import java.lang.reflect.Method

class NetWorkStateReceiverMethod {
    var method: Method? = null
    var target: Any? = null
    var netWorkState: Array<NetWorkState> =
        arrayOf(NetWorkState.GPRS, NetWorkState.WIFI, NetWorkState.NONE)

    var netWorkReceiveMethod: Method?
        get() = method
        set(value) {
            method = value
        }

    val netWorkStates: Array<NetWorkState>
        get() = netWorkState
}
