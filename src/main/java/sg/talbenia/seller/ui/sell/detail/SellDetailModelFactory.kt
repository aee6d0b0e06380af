package sg.talbenia.seller.ui.sell.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import sg.talbenia.lib_network.lead.Repository
import sg.talbenia.seller.ui.sell.SellListingUseCase

/**
 * Builds the screen's SellerDetailViewModel on a fresh repository.
 */
object SellDetailModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        SellerDetailViewModel(SellListingUseCase(Repository())) as T
}
