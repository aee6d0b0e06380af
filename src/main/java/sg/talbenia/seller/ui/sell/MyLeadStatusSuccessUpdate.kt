/*
 * Stores a seller's lead-status list response, marks the request successful and stops loading, all
 * through one copy of the incoming state.
 */
package sg.talbenia.seller.ui.sell

import sg.talbenia.lib_network.lead.BaseResultEntity
import sg.talbenia.lib_network.lead.entity.MYLeadStatusEntity
import sg.talbenia.seller.entity.api.SellCarApiInfo
import sg.talbenia.seller.entity.api.ViewState

class MyLeadStatusSuccessUpdate(
    private val myLeadStatusResultEntity: BaseResultEntity<ArrayList<MYLeadStatusEntity>>
) : (SellCarApiInfo<ArrayList<MYLeadStatusEntity>>) -> SellCarApiInfo<ArrayList<MYLeadStatusEntity>> {
    /**
     * Error keeps whatever send held, so a stale exception stays in place unless a loading update
     * cleared it first. A new instance is needed for each response.
     */
    override fun invoke(send: SellCarApiInfo<ArrayList<MYLeadStatusEntity>>): SellCarApiInfo<ArrayList<MYLeadStatusEntity>> =
        send.copy(
            data = myLeadStatusResultEntity,
            isLoading = false,
            state = ViewState.Success.state
        )
}
