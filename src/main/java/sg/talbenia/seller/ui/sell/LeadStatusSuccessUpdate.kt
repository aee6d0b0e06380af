/*
 * Stores a lead-status list response in the request state, marks it successful and stops loading.
 * Each new result needs a new instance, since the response comes through the constructor.
 */
package sg.talbenia.seller.ui.sell

import sg.talbenia.lib_network.lead.BaseResultEntity
import sg.talbenia.lib_network.lead.entity.LeadStatusEntity
import sg.talbenia.seller.entity.api.SellCarApiInfo
import sg.talbenia.seller.entity.api.ViewState

class LeadStatusSuccessUpdate(
    private val leadStatusResultEntity: BaseResultEntity<ArrayList<LeadStatusEntity>>
) : (SellCarApiInfo<ArrayList<LeadStatusEntity>>) -> SellCarApiInfo<ArrayList<LeadStatusEntity>> {
    /**
     * Error is not reset here, so it relies on a loading update having run first.
     */
    override fun invoke(send: SellCarApiInfo<ArrayList<LeadStatusEntity>>): SellCarApiInfo<ArrayList<LeadStatusEntity>> =
        send.copy(
            data = leadStatusResultEntity,
            isLoading = false,
            state = ViewState.Success.state
        )
}
