package sg.talbenia.cva.ui.home

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.produce
import sg.talbenia.lib_network.lead.Action

/**
 * Runs the block on a fresh MainScope; the channel closes when the block returns.
 */
fun <T> produceActions(
    f: suspend ProducerScope<Action<T>>.() -> Unit
): ReceiveChannel<Action<T>> = MainScope().produce(block = f)

suspend inline fun <T> ProducerScope<Action<T>>.send(noinline f: T.() -> T) {
    send(Action(f))
}
