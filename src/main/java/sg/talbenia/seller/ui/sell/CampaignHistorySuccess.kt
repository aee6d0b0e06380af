/*
 * Writes a loaded campaign history response into the list state and marks it successful.
 */
package sg.talbenia.seller.ui.sell

import java.util.ArrayList

import sg.talbenia.lib_network.lead.BaseResultEntity
import sg.talbenia.lib_network.lead.entity.CampaignHistoryEntity
import sg.talbenia.seller.entity.api.SellCarApiInfo
import sg.talbenia.seller.entity.api.ViewState

class CampaignHistorySuccess(
    private val campaignHistory: BaseResultEntity<ArrayList<CampaignHistoryEntity>>
) : Update<ArrayList<CampaignHistoryEntity>> {

    /**
     * The response replaces data as a whole rather than being appended, so each success holds only
     * the latest response's list; error is left as the incoming state had it.
     */
    override fun invoke(campaignHistoryEntity: SellCarApiInfo<ArrayList<CampaignHistoryEntity>>) =
        campaignHistoryEntity.copy(
            data = campaignHistory,
            loading = false,
            state = ViewState.Success.state
        )
}
