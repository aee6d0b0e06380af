package sg.talbenia.seller.ui.sell.detail

import androidx.lifecycle.ViewModel
import sg.talbenia.lib_network.lead.ViewStateStore
import sg.talbenia.lib_network.lead.entity.LeadDetailEntity
import sg.talbenia.lib_network.lead.entity.MYLeadDetailEntity
import sg.talbenia.seller.entity.api.SellCarApiInfo
import sg.talbenia.seller.ui.sell.SellListingUseCase

class SellerDetailViewModel(private val sellListingUseCase: SellListingUseCase) : ViewModel() {

    val leadDetail = ViewStateStore(SellCarApiInfo<LeadDetailEntity>())

    val myLeadDetail = ViewStateStore(SellCarApiInfo<MYLeadDetailEntity>())

    fun getLeadDetail(id: String) {
        leadDetail.dispatchActions(sellListingUseCase.getLeadDetailInfo(id))
    }

    fun getMYLeadDetail(id: String) {
        myLeadDetail.dispatchActions(sellListingUseCase.getMYLeadDetailInfo(id))
    }

    override fun onCleared() {
        leadDetail.cancel()
        myLeadDetail.cancel()
    }
}
