/*
 * Moves a lead-status list request into loading. It holds no state, so one shared object serves
 * every call.
 */
package sg.talbenia.seller.ui.sell

import sg.talbenia.lib_network.lead.entity.LeadStatusEntity
import sg.talbenia.seller.entity.api.SellCarApiInfo
import sg.talbenia.seller.entity.api.ViewState

object LeadStatusLoadingUpdate : (SellCarApiInfo<ArrayList<LeadStatusEntity>>) -> SellCarApiInfo<ArrayList<LeadStatusEntity>> {
    /**
     * Clearing error here keeps an old failure from showing beside a later success.
     */
    override fun invoke(send: SellCarApiInfo<ArrayList<LeadStatusEntity>>): SellCarApiInfo<ArrayList<LeadStatusEntity>> =
        send.copy(
            isLoading = true,
            error = null,
            state = ViewState.Loading.state
        )
}
