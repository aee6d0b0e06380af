/*
 * Works like the inspection booking error update, but for rejecting a counter offer: the exception
 * is stored, loading is turned off and the state becomes Error.
 */
package sg.talbenia.seller.ui.sell

import sg.talbenia.lib_network.lead.entity.LeadReject
import sg.talbenia.seller.entity.api.SellCarApiInfo
import sg.talbenia.seller.entity.api.ViewState

class RejectCounterOfferErrorUpdate(private val e: Exception): (SellCarApiInfo<LeadReject>) -> SellCarApiInfo<LeadReject> {

	override fun invoke(info: SellCarApiInfo<LeadReject>): SellCarApiInfo<LeadReject> {
		return info.copy(error = e, isLoading = false, state = ViewState.Error.state)
	}
}
