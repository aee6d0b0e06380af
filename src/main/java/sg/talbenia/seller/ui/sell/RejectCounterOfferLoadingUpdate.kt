/*
 * Puts a counter-offer reject request into loading. It is a single stateless object shared by
 * every call.
 */
package sg.talbenia.seller.ui.sell

import sg.talbenia.lib_network.lead.entity.LeadReject
import sg.talbenia.seller.entity.api.SellCarApiInfo
import sg.talbenia.seller.entity.api.ViewState

object RejectCounterOfferLoadingUpdate : (SellCarApiInfo<LeadReject>) -> SellCarApiInfo<LeadReject> {
    /**
     * Previous data stays visible while error is set to null.
     */
    override fun invoke(send: SellCarApiInfo<LeadReject>): SellCarApiInfo<LeadReject> =
        send.copy(
            isLoading = true,
            error = null,
            state = ViewState.Loading.state
        )
}
