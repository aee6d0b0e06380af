package sg.talbenia.cva.ui.home

import kotlinx.coroutines.channels.ReceiveChannel
import sg.talbenia.lib_network.lead.Action
import sg.talbenia.lib_network.lead.Repository
import sg.talbenia.lib_network.lead.entity.CvaDeleteImageEntity
import sg.talbenia.lib_network.lead.entity.CvaDetailEntity
import sg.talbenia.lib_network.lead.entity.CvaListingEntity
import sg.talbenia.lib_network.lead.entity.CvaUploadImageEntity

/**
 * Each method returns a channel of state updates: a Loading update first, then either a Success or
 * an Error update.
 */
class CVAUseCase(private val repository: Repository) {

    fun getCvaListInfo(): ReceiveChannel<Action<CVApiInfo<ArrayList<CvaListingEntity>>>> = produceActions<CVApiInfo<ArrayList<CvaListingEntity>>> {

        send {
            // Fields not named in copy keep their previous values, so error is cleared here rather
            // than in the Success update that follows.
            copy(isLoading = true, error = null, state = ViewState.Loading.getState())
        }

        try {

            val cvaList = repository.getCvaListResultEntity().await()
            send {
                copy(data = cvaList, isLoading = false, state = ViewState.Success.getState())
            }

        } catch (e: Exception) {
            // data is not named, so whatever data the state already held is kept after a failed
            // request. Any exception thrown by the repository call or by await ends up here.
            send { copy(isLoading = false, error = e, state = ViewState.Error.getState()) }
        }
    }

    fun getCvaDetailInfo(id: String): ReceiveChannel<Action<CVApiInfo<CvaDetailEntity>>> = produceActions<CVApiInfo<CvaDetailEntity>> {

        send {
            copy(isLoading = true, error = null, state = ViewState.Loading.getState())
        }

        try {

            val cvaDetail = repository.getCvaDetailResultEntity(id).await()
            send {
                copy(data = cvaDetail, isLoading = false, state = ViewState.Success.getState())
            }

        } catch (e: Exception) {
            // As in the list call, the previous detail data is kept when the request fails.
            send { copy(isLoading = false, error = e, state = ViewState.Error.getState()) }
        }
    }

    fun uploadCvaImageInfo(fromId:String,file: String, fileName: String): ReceiveChannel<Action<CVApiInfo<CvaUploadImageEntity>>> = produceActions<CVApiInfo<CvaUploadImageEntity>> {

        send {
            copy(isLoading = true, error = null, state = ViewState.Loading.getState())
        }

        try {

            val uploadImage = repository.cvaUploadImageEntity(fromId,file, fileName).await()

            send {
                copy(data = uploadImage, isLoading = false, state = ViewState.Success.getState())
            }

        } catch (e: Exception) {
            send { copy(isLoading = false, error = e, state = ViewState.Error.getState()) }
        }
    }

    fun deleteCvaImageInfo(fromId: String, fileId: String): ReceiveChannel<Action<CVApiInfo<CvaDeleteImageEntity>>> = produceActions<CVApiInfo<CvaDeleteImageEntity>> {

        send {
            copy(isLoading = true, error = null, state = ViewState.Loading.getState())
        }

        try {

            val deleteImage = repository.cvaDeleteImageEntity(fromId, fileId).await()

            send {
                copy(data = deleteImage, isLoading = false, state = ViewState.Success.getState())
            }

        } catch (e: Exception) {
            send { copy(isLoading = false, error = e, state = ViewState.Error.getState()) }
        }
    }

    /**
     * The result has the same entity type as getCvaDetailInfo.
     */
    fun submitProofOfTransfer(fromId:String): ReceiveChannel<Action<CVApiInfo<CvaDetailEntity>>> = produceActions<CVApiInfo<CvaDetailEntity>> {

        send {
            copy(isLoading = true, error = null, state = ViewState.Loading.getState())
        }

        try {

            val submit = repository.submitProofOfTransfer(fromId).await()

            send {
                copy(data = submit, isLoading = false, state = ViewState.Success.getState())
            }

        } catch (e: Exception) {
            send { copy(isLoading = false, error = e, state = ViewState.Error.getState()) }
        }
    }

}
