/*
 * Stores a loaded lead list response for a status name and marks the list successful.
 */
package sg.talbenia.seller.ui.sell

import java.util.ArrayList

import sg.talbenia.lib_network.lead.BaseResultEntity
import sg.talbenia.lib_network.lead.entity.LeadEntity
import sg.talbenia.seller.entity.api.SellCarApiInfo
import sg.talbenia.seller.entity.api.ViewState

class LeadListSuccess(
        private val leadList: BaseResultEntity<ArrayList<LeadEntity>>,
        private val statusName : String?
): Update<ArrayList<LeadEntity>> {
    /**
     * Data is replaced by the whole response and statusName by the constructor value, so a null
     * statusName clears the one set by LeadListLoading; error is not touched here.
     */
    override fun invoke(leadListEntity: SellCarApiInfo<ArrayList<LeadEntity>>) =
        leadListEntity.copy(
            data = leadList,
            loading = false,
            state = ViewState.Success.state,
            statusName = statusName
        )
}
