/*
 * Moves the campaign history list into the error state with the caught exception.
 */
package sg.talbenia.seller.ui.sell

import java.util.ArrayList

import sg.talbenia.lib_network.lead.entity.CampaignHistoryEntity
import sg.talbenia.seller.entity.api.SellCarApiInfo
import sg.talbenia.seller.entity.api.ViewState

class CampaignHistoryError(
    private val e: Exception
) : Update<ArrayList<CampaignHistoryEntity>> {

    /**
     * Only loading, error and state are named in copy, so the earlier list and statusName are kept
     * as they were.
     */
    override fun invoke(campaignHistoryEntity: SellCarApiInfo<ArrayList<CampaignHistoryEntity>>) =
        campaignHistoryEntity.copy(
            loading = false,
            error = e,
            state = ViewState.Error.state
        )
}
