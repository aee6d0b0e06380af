/*
 * Hands ViewModelProvider a SellListingViewModel whatever class is requested, built on a
 * SellListingUseCase over a new Repository on each create call.
 */
package sg.talbenia.seller.ui.sell

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import sg.talbenia.lib_network.lead.Repository

/**
 * Builds the screen's SellListingViewModel on a fresh repository.
 */
object SellListingViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        SellListingViewModel(SellListingUseCase(Repository())) as T
}
