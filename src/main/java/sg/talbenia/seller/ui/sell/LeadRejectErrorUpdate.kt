/*
 * Turns a lead-reject request state into its failed form, storing the exception given to the
 * constructor.
 */
package sg.talbenia.seller.ui.sell

import sg.talbenia.lib_network.lead.entity.LeadReject
import sg.talbenia.seller.entity.api.SellCarApiInfo
import sg.talbenia.seller.entity.api.ViewState

class LeadRejectErrorUpdate(
    private val e: Exception
) : (SellCarApiInfo<LeadReject>) -> SellCarApiInfo<LeadReject> {
    /**
     * Data is not cleared, so a result from an earlier success stays next to the error.
     */
    override fun invoke(send: SellCarApiInfo<LeadReject>): SellCarApiInfo<LeadReject> =
        send.copy(
            isLoading = false,
            state = ViewState.Error.state,
            error = e
        )
}
