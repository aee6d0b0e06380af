/*
 * Stateless object that marks the campaign history list as loading.
 */
package sg.talbenia.seller.ui.sell

import java.util.ArrayList

import sg.talbenia.lib_network.lead.entity.CampaignHistoryEntity
import sg.talbenia.seller.entity.api.SellCarApiInfo
import sg.talbenia.seller.entity.api.ViewState

object CampaignHistoryLoading : Update<ArrayList<CampaignHistoryEntity>> {

    /**
     * Resets error to null so a retry after a failure drops the old exception, while data and
     * statusName stay as they were.
     */
    override fun invoke(campaignHistoryEntity: SellCarApiInfo<ArrayList<CampaignHistoryEntity>>) =
        campaignHistoryEntity.copy(loading = true, error = null, state = ViewState.Loading.state)
}
