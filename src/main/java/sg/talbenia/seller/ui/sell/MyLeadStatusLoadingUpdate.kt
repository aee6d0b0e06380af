/*
 * Starts loading for a seller's lead-status list request. It is stateless, so a single object is
 * shared by all callers.
 */
package sg.talbenia.seller.ui.sell

import sg.talbenia.lib_network.lead.entity.MYLeadStatusEntity
import sg.talbenia.seller.entity.api.SellCarApiInfo
import sg.talbenia.seller.entity.api.ViewState

object MyLeadStatusLoadingUpdate : (SellCarApiInfo<ArrayList<MYLeadStatusEntity>>) -> SellCarApiInfo<ArrayList<MYLeadStatusEntity>> {
    /**
     * Setting error to null here removes a failure recorded by an earlier attempt.
     */
    override fun invoke(send: SellCarApiInfo<ArrayList<MYLeadStatusEntity>>): SellCarApiInfo<ArrayList<MYLeadStatusEntity>> =
        send.copy(
            isLoading = true,
            error = null,
            state = ViewState.Loading.state
        )
}
