/*
 * Stateless object that marks a lead reject state as loading.
 */
package sg.talbenia.seller.ui.sell

import sg.talbenia.lib_network.lead.entity.LeadReject
import sg.talbenia.seller.entity.api.SellCarApiInfo
import sg.talbenia.seller.entity.api.ViewState

object LeadRejectLoading : Update<LeadReject> {

    /**
     * Clears any earlier error and keeps existing data and statusName while the request runs.
     */
    override fun invoke(leadRejectEntity: SellCarApiInfo<LeadReject>) =
        leadRejectEntity.copy(loading = true, error = null, state = ViewState.Loading.state)
}
