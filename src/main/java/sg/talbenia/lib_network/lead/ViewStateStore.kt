package sg.talbenia.lib_network.lead

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.launch

/**
 * Holds one screen state, starting from [initialState]. Each Action received applies to the
 * current state on the main thread, and observers see every resulting state.
 */
class ViewStateStore<T : Any>(initialState: T) {
    private val scope = MainScope()
    private val liveData = MutableLiveData(initialState)

    fun observe(owner: LifecycleOwner, observer: Observer<T>) {
        liveData.observe(owner, observer)
    }

    fun hasObservers() = liveData.hasObservers()

    /**
     * Applies the actions of [channel] in the order they arrive, until it closes or cancel is
     * called.
     */
    fun dispatchActions(channel: ReceiveChannel<Action<T>>) {
        scope.launch {
            for (action in channel) {
                liveData.value = action(liveData.value!!)
            }
        }
    }

    /**
     * Stops every dispatch still running; the store takes no actions afterwards.
     */
    fun cancel() {
        scope.cancel()
    }
}
