/*
 * Builds the lead list error state from a caught exception and a status name.
 */
package sg.talbenia.seller.ui.sell

import java.util.ArrayList

import sg.talbenia.lib_network.lead.entity.LeadEntity
import sg.talbenia.seller.entity.api.SellCarApiInfo
import sg.talbenia.seller.entity.api.ViewState

class LeadListError(
        private val e: Exception,
        private val statusName : String?
): Update<ArrayList<LeadEntity>> {
    /**
     * statusName is replaced by the constructor value, so the error is tagged with the status
     * given by the caller; earlier list data is kept.
     */
    override fun invoke(leadListEntity: SellCarApiInfo<ArrayList<LeadEntity>>) =
        leadListEntity.copy(
            loading = false,
            error = e,
            state = ViewState.Error.state,
            statusName = statusName
        )
}
