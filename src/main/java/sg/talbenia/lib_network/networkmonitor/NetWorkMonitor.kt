/*
 * Runtime-visible function marker listing network states; by default it lists all three.
 */
package sg.talbenia.lib_network.networkmonitor

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class NetWorkMonitor(vararg val monitorFilter: NetWorkState = [NetWorkState.GPRS, NetWorkState.WIFI, NetWorkState.NONE])
