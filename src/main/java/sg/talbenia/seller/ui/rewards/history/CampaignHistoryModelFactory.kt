/*
 * Hands ViewModelProvider a CampaignHistoryViewModel whatever class is requested, wiring it to a
 * SellListingUseCase over a new Repository each time create is called.
 */
package sg.talbenia.seller.ui.rewards.history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import sg.talbenia.lib_network.lead.Repository
import sg.talbenia.seller.ui.sell.SellListingUseCase

/**
 * Builds the screen's CampaignHistoryViewModel on a fresh repository.
 */
object CampaignHistoryModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        CampaignHistoryViewModel(SellListingUseCase(Repository())) as T
}
