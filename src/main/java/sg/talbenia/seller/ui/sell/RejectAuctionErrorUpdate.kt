/*
 * Marks an auction-reject request as failed and stores the exception given to the constructor.
 */
package sg.talbenia.seller.ui.sell

import sg.talbenia.lib_network.lead.entity.LeadReject
import sg.talbenia.seller.entity.api.SellCarApiInfo
import sg.talbenia.seller.entity.api.ViewState

class RejectAuctionErrorUpdate(
    private val e: Exception
) : (SellCarApiInfo<LeadReject>) -> SellCarApiInfo<LeadReject> {
    /**
     * Data is not cleared, so an earlier reject result stays next to the error.
     */
    override fun invoke(send: SellCarApiInfo<LeadReject>): SellCarApiInfo<LeadReject> =
        send.copy(
            isLoading = false,
            state = ViewState.Error.state,
            error = e
        )
}
