/*
 * Loads one campaign's detail from the repository and reports it as a sequence of state updates:
 * loading first, then either success carrying the data or error carrying the caught exception.
 */
package sg.talbenia.seller.ui.rewards

import sg.talbenia.lib_network.lead.Repository
import sg.talbenia.lib_network.lead.entity.CampaignDetail
import sg.talbenia.seller.entity.api.SellCarApiInfo
import sg.talbenia.seller.entity.api.ViewState
import sg.talbenia.seller.ui.sell.produceActions
import sg.talbenia.seller.ui.sell.send

class CampaignUseCase(
    private val repo: Repository,
) {

    fun getCampaignDetail(
        id: String
    ) = produceActions<SellCarApiInfo<CampaignDetail>> {
        // Clears any earlier error before the request, so a retry does not keep showing the
        // previous failure.
        send { it.copy(isLoading = true, error = null, state = ViewState.Loading.state) }
        try {
            val data = repo.getCampaignDetail(id).await()
            send { it.copy(data = data, isLoading = false, state = ViewState.Success.state) }
        } catch (e: Exception) {
            send { it.copy(isLoading = false, error = e, state = ViewState.Error.state) }
        }
    }
}
