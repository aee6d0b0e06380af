/*
 * Hands ViewModelProvider a FeedbackModel whatever class is requested, wiring it to a
 * SellListingUseCase over a new Repository on each create call.
 */
package sg.talbenia.seller.ui.profile.feedback

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import sg.talbenia.lib_network.lead.Repository
import sg.talbenia.seller.ui.sell.SellListingUseCase

/**
 * Builds the screen's FeedbackModel on a fresh repository.
 */
object FeedbackModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        FeedbackModel(SellListingUseCase(Repository())) as T
}
