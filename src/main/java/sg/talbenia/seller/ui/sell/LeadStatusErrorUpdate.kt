/*
 * Marks a lead-status list request as failed and records the exception passed to the constructor.
 */
package sg.talbenia.seller.ui.sell

import sg.talbenia.lib_network.lead.entity.LeadStatusEntity
import sg.talbenia.seller.entity.api.SellCarApiInfo
import sg.talbenia.seller.entity.api.ViewState

class LeadStatusErrorUpdate(
    private val e: Exception
) : (SellCarApiInfo<ArrayList<LeadStatusEntity>>) -> SellCarApiInfo<ArrayList<LeadStatusEntity>> {
    /**
     * Only loading, state and error change; a list from a previous success stays in data.
     */
    override fun invoke(send: SellCarApiInfo<ArrayList<LeadStatusEntity>>): SellCarApiInfo<ArrayList<LeadStatusEntity>> =
        send.copy(
            isLoading = false,
            state = ViewState.Error.state,
            error = e
        )
}
