/*
 * Marks the lead list as loading for a given status name.
 */
package sg.talbenia.seller.ui.sell

import java.util.ArrayList

import sg.talbenia.lib_network.lead.entity.LeadEntity
import sg.talbenia.seller.entity.api.SellCarApiInfo
import sg.talbenia.seller.entity.api.ViewState

class LeadListLoading(
        private val statusName : String?
): Update<ArrayList<LeadEntity>> {
    /**
     * statusName is set here, before any result arrives, and a null replaces the old one; error is
     * cleared and earlier rows stay.
     */
    override fun invoke(leadListEntity: SellCarApiInfo<ArrayList<LeadEntity>>) =
        leadListEntity.copy(loading = true, error = null, state = ViewState.Loading.state,statusName = statusName)
}
