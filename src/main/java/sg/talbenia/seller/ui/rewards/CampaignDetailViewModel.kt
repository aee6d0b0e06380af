/*
 * Holds the campaign detail store for CampaignDetailActivity. fetchCampaignDetail passes the use
 * case's result for an id into that store, and the activity observes its state changes.
 */
package sg.talbenia.seller.ui.rewards

import androidx.lifecycle.ViewModel
import sg.talbenia.lib_network.lead.Repository
import sg.talbenia.lib_network.lead.ViewStateStore
import sg.talbenia.lib_network.lead.entity.CampaignDetail
import sg.talbenia.seller.entity.api.SellCarApiInfo

class CampaignDetailViewModel : ViewModel() {

    private val usecase = CampaignUseCase(Repository())

    /**
     * Starts from an empty SellCarApiInfo until the first dispatch.
     */
    val campaignDetail = ViewStateStore(SellCarApiInfo<CampaignDetail>())

    fun fetchCampaignDetail(id: String) {
        campaignDetail.dispatchActions(usecase.getCampaignDetail(id))
    }
}
