/*
 * Turns each repository call into a channel of state-changing actions for a ViewStateStore.
 * produceActions starts a producer in a fresh MainScope, so each call gets its own main-thread
 * coroutine, and the channel closes once the block ends. Every use-case method follows the same
 * order. It sends a Loading action that clears any old error, then awaits the repository's
 * deferred result. It then sends either Success carrying the result or Error carrying the caught
 * exception.
 */
package sg.talbenia.cva.ui.home

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.produce
import sg.talbenia.lib_network.lead.Action
import sg.talbenia.lib_network.lead.Repository
import sg.talbenia.lib_network.lead.entity.CvaDeleteImageEntity
import sg.talbenia.lib_network.lead.entity.CvaDetailEntity
import sg.talbenia.lib_network.lead.entity.CvaListingEntity
import sg.talbenia.lib_network.lead.entity.CvaUploadImageEntity

/**
 * A new MainScope is built on every call, so the producer's lifetime is bounded by its own block
 * and by cancelling the returned channel, not by any caller's scope.
 */
fun <T> produceActions(
    f: suspend ProducerScope<Action<T>>.() -> Unit
): ReceiveChannel<Action<T>> = MainScope().produce(block = f)

/**
 * Wraps a copy-style lambda in Action so use-case blocks can write send { copy(...) }. By its
 * type, the lambda takes a state and returns the next one.
 */
suspend inline fun <T> ProducerScope<Action<T>>.send(noinline f: T.() -> T) {
    send(Action(f))
}

class CVAUseCase(private val repository: Repository) {

    fun getCvaListInfo(): ReceiveChannel<Action<CVApiInfo<ArrayList<CvaListingEntity>>>> = produceActions<CVApiInfo<ArrayList<CvaListingEntity>>> {

        send {
            // Sent before the request starts so observers can show progress at once. error = null
            // drops a failure left over from an earlier run of the same request.
            copy(loading = true, error = null, state = ViewState.Loading.state)
        }

        try {

            val cvaList = repository.getCvaListResultEntity().await()
            send {
                // Moves state from Loading (0) to Success (1) and replaces whatever result the
                // state held before.
                copy(cvaResultEntity = cvaList, loading = false, state = ViewState.Success.state)
            }

        } catch (e: Exception) {
            // cvaResultEntity is not named, so whatever data the state already held is kept after a
            // failed request. Any exception thrown by the repository call or by await ends up here.
            send { copy(loading = false, error = e, state = ViewState.Error.state) }
        }
    }

    /**
     * Same Loading, await, Success-or-Error sequence as the list request, for the record
     * identified by id.
     */
    fun getCvaDetailInfo(id: String): ReceiveChannel<Action<CVApiInfo<CvaDetailEntity>>> = produceActions<CVApiInfo<CvaDetailEntity>> {

        send {
            copy(loading = true, error = null, state = ViewState.Loading.state)
        }

        try {

            val cvaDetail = repository.getCvaDetailResultEntity(id).await()
            send {
                copy(cvaResultEntity = cvaDetail, loading = false, state = ViewState.Success.state)
            }

        } catch (e: Exception) {
            send { copy(loading = false, error = e, state = ViewState.Error.state) }
        }
    }

    /**
     * fileName reaches the repository unchanged; the ViewModel always passes proof_of_transfer.
     */
    fun uploadCvaImageInfo(fromId:String,file: String, fileName: String): ReceiveChannel<Action<CVApiInfo<CvaUploadImageEntity>>> = produceActions<CVApiInfo<CvaUploadImageEntity>> {

        send {
            copy(loading = true, error = null, state = ViewState.Loading.state)
        }

        try {

            val uploadImage = repository.cvaUploadImageEntity(fromId,file, fileName).await()

            send {
                copy(cvaResultEntity = uploadImage, loading = false, state = ViewState.Success.state)
            }

        } catch (e: Exception) {
            send { copy(loading = false, error = e, state = ViewState.Error.state) }
        }
    }

    fun deleteCvaImageInfo(fromId: String, fileId: String): ReceiveChannel<Action<CVApiInfo<CvaDeleteImageEntity>>> = produceActions<CVApiInfo<CvaDeleteImageEntity>> {

        send {
            copy(loading = true, error = null, state = ViewState.Loading.state)
        }

        try {

            val deleteImage = repository.cvaDeleteImageEntity(fromId, fileId).await()

            send {
                copy(cvaResultEntity = deleteImage, loading = false, state = ViewState.Success.state)
            }

        } catch (e: Exception) {
            send { copy(loading = false, error = e, state = ViewState.Error.state) }
        }
    }

    fun submitProofOfTransfer(fromId:String): ReceiveChannel<Action<CVApiInfo<CvaDetailEntity>>> = produceActions<CVApiInfo<CvaDetailEntity>> {

        send {
            copy(loading = true, error = null, state = ViewState.Loading.state)
        }

        try {

            val submit = repository.submitProofOfTransfer(fromId).await()

            send {
                copy(cvaResultEntity = submit, loading = false, state = ViewState.Success.state)
            }

        } catch (e: Exception) {
            send { copy(loading = false, error = e, state = ViewState.Error.state) }
        }
    }

}
