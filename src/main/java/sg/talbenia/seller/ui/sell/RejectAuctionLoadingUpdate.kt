/*
 * Puts an auction-reject request into loading. The stateless object is shared by every call.
 */
package sg.talbenia.seller.ui.sell

import sg.talbenia.lib_network.lead.entity.LeadReject
import sg.talbenia.seller.entity.api.SellCarApiInfo
import sg.talbenia.seller.entity.api.ViewState

object RejectAuctionLoadingUpdate : (SellCarApiInfo<LeadReject>) -> SellCarApiInfo<LeadReject> {
    /**
     * Clearing error keeps an earlier failure from showing during the new request.
     */
    override fun invoke(send: SellCarApiInfo<LeadReject>): SellCarApiInfo<LeadReject> =
        send.copy(
            isLoading = true,
            error = null,
            state = ViewState.Loading.state
        )
}
