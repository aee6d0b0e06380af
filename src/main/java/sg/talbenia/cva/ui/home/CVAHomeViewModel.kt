/*
 * Holds one state store per CVA request (list, detail, image upload, image delete and proof
 * submission), each seeded with an empty CVApiInfo. Each public method asks CVAUseCase for a
 * channel of state actions and passes it to the matching store through dispatchActions. A screen
 * observing a store therefore sees Loading, then Success or Error. onCleared cancels all five
 * stores when the ViewModel is discarded.
 */
package sg.talbenia.cva.ui.home

import androidx.lifecycle.ViewModel
import sg.talbenia.lib_network.lead.ViewStateStore
import sg.talbenia.lib_network.lead.entity.CvaDeleteImageEntity
import sg.talbenia.lib_network.lead.entity.CvaDetailEntity
import sg.talbenia.lib_network.lead.entity.CvaListingEntity
import sg.talbenia.lib_network.lead.entity.CvaUploadImageEntity

class CVAHomeViewModel(
    private val cvaUseCase: CVAUseCase
) : ViewModel(){

    val cvaList = ViewStateStore<CVApiInfo<ArrayList<CvaListingEntity>>>(CVApiInfo())
    val cvaDetail = ViewStateStore<CVApiInfo<CvaDetailEntity>>(CVApiInfo())
    val uploadImage = ViewStateStore<CVApiInfo<CvaUploadImageEntity>>(CVApiInfo())
    val deleteImage = ViewStateStore<CVApiInfo<CvaDeleteImageEntity>>(CVApiInfo())
    val submitProof = ViewStateStore<CVApiInfo<CvaDetailEntity>>(CVApiInfo())

    fun getCvaList(){
        cvaList.dispatchActions(cvaUseCase.getCvaListInfo())
    }

    fun getCvaDetail(id:String){
        cvaDetail.dispatchActions(cvaUseCase.getCvaDetailInfo(id))
    }

    fun uploadImage(fromId:String, file:String){
        // The third argument is fixed here, so every upload goes to the repository with the name
        // proof_of_transfer.
        uploadImage.dispatchActions(cvaUseCase.uploadCvaImageInfo(fromId, file, "proof_of_transfer"))
    }

    fun deleteImage(fromId:String, fileId:String){
        deleteImage.dispatchActions(cvaUseCase.deleteCvaImageInfo(fromId, fileId))
    }

    fun submitProofOfTransfer(fromId: String){
        submitProof.dispatchActions(cvaUseCase.submitProofOfTransfer(fromId))
    }

    override fun onCleared() {
        super.onCleared()
        cvaList.cancel()
        cvaDetail.cancel()
        uploadImage.cancel()
        deleteImage.cancel()
        submitProof.cancel()
    }
}
