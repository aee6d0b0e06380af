package sg.talbenia.cva.ui.home.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import sg.talbenia.cva.ui.home.CVAHomeViewModel
import sg.talbenia.cva.ui.home.CVAUseCase
import sg.talbenia.lib_network.lead.Repository

/**
 * Builds the detail page's CVAHomeViewModel on a fresh repository.
 */
class CVADetailModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        CVAHomeViewModel(CVAUseCase(Repository())) as T
}
