package sg.talbenia.cva.ui.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import sg.talbenia.lib_network.lead.Repository

/**
 * Builds the home page's CVAHomeViewModel on a fresh repository.
 */
object CVAHomeModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        CVAHomeViewModel(CVAUseCase(Repository())) as T
}
