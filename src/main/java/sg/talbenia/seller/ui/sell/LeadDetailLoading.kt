/*
 * Stateless object marking the lead detail state as loading.
 */
package sg.talbenia.seller.ui.sell

import sg.talbenia.lib_network.lead.entity.LeadDetailEntity
import sg.talbenia.seller.entity.api.SellCarApiInfo
import sg.talbenia.seller.entity.api.ViewState

object LeadDetailLoading : Update<LeadDetailEntity> {

    /**
     * Clears the previous error but keeps the previous detail data and statusName.
     */
    override fun invoke(leadDetailEntity: SellCarApiInfo<LeadDetailEntity>) =
        leadDetailEntity.copy(loading = true, error = null, state = ViewState.Loading.state)
}
