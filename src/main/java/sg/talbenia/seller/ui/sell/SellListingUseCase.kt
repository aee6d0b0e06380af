package sg.talbenia.seller.ui.sell

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.produce

import sg.talbenia.lib_network.lead.Action

// Runs the block in a new main scope and exposes the actions it sends as a channel
fun <T> produceActions(f: suspend ProducerScope<Action<T>>.() -> Unit): ReceiveChannel<Action<T>> {
	// Each call creates its own MainScope, so the block runs on the main dispatcher. The channel
	// closes when the block returns.
	return MainScope().produce(block = f)
}

// Wraps a state transformation in an Action and sends it to the channel
suspend fun <T> ProducerScope<Action<T>>.send(f: (T) -> T) {
	send(Action(f))
}
