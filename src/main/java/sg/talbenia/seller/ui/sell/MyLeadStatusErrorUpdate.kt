/*
 * Moves a seller's lead-status list request into its error form, holding the exception passed in
 * at construction.
 */
package sg.talbenia.seller.ui.sell

import sg.talbenia.lib_network.lead.entity.MYLeadStatusEntity
import sg.talbenia.seller.entity.api.SellCarApiInfo
import sg.talbenia.seller.entity.api.ViewState

class MyLeadStatusErrorUpdate(
    private val e: Exception
) : (SellCarApiInfo<ArrayList<MYLeadStatusEntity>>) -> SellCarApiInfo<ArrayList<MYLeadStatusEntity>> {
    /**
     * Loading stops and the exception is stored; data is left unchanged, so a list fetched before
     * the failure stays available.
     */
    override fun invoke(send: SellCarApiInfo<ArrayList<MYLeadStatusEntity>>): SellCarApiInfo<ArrayList<MYLeadStatusEntity>> =
        send.copy(
            isLoading = false,
            state = ViewState.Error.state,
            error = e
        )
}
