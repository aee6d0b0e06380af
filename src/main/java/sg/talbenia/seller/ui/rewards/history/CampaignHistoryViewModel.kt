/*
 * Holds one ViewStateStore of campaign history responses. The no-argument getter returns it for
 * observing, each paged call dispatches the use case's result into it, and it is cancelled when
 * the view model is cleared.
 */
package sg.talbenia.seller.ui.rewards.history

import androidx.lifecycle.ViewModel
import sg.talbenia.lib_network.lead.ViewStateStore
import sg.talbenia.lib_network.lead.entity.CampaignHistoryEntity
import sg.talbenia.seller.entity.api.SellCarApiInfo
import sg.talbenia.seller.ui.sell.SellListingUseCase

class CampaignHistoryViewModel(
    private val sellListingUseCase: SellListingUseCase
) : ViewModel() {
    private val campaignHistory =
        ViewStateStore<SellCarApiInfo<ArrayList<CampaignHistoryEntity>>>(
            SellCarApiInfo()
        )

    fun getCampaignHistory() = campaignHistory

    fun getCampaignHistory(page: Int) {
        campaignHistory.dispatchActions(
            sellListingUseCase.getCampaignHistory(page)
        )
    }

    override fun onCleared() {
        campaignHistory.cancel()
    }
}
