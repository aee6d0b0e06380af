/*
 * Places the auction-reject response passed to the constructor into the request state, ends
 * loading and sets Success.
 */
package sg.talbenia.seller.ui.sell

import sg.talbenia.lib_network.lead.BaseResultEntity
import sg.talbenia.lib_network.lead.entity.LeadReject
import sg.talbenia.seller.entity.api.SellCarApiInfo
import sg.talbenia.seller.entity.api.ViewState

class RejectAuctionSuccessUpdate(
    private val leadReject: BaseResultEntity<LeadReject>
) : (SellCarApiInfo<LeadReject>) -> SellCarApiInfo<LeadReject> {
    /**
     * Error keeps the value it had in send, so it is null only after a loading update.
     */
    override fun invoke(send: SellCarApiInfo<LeadReject>): SellCarApiInfo<LeadReject> =
        send.copy(
            data = leadReject,
            isLoading = false,
            state = ViewState.Success.state
        )
}
