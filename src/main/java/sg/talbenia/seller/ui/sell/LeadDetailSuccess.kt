/*
 * Holds a lead detail response and applies it to the detail state as a success.
 */
package sg.talbenia.seller.ui.sell

import sg.talbenia.lib_network.lead.BaseResultEntity
import sg.talbenia.lib_network.lead.entity.LeadDetailEntity
import sg.talbenia.seller.entity.api.SellCarApiInfo
import sg.talbenia.seller.entity.api.ViewState

class LeadDetailSuccess(
    private val leadDetail: BaseResultEntity<LeadDetailEntity>
) : Update<LeadDetailEntity> {

    /**
     * A new value is returned by copy, so the incoming state object is not changed in place; data
     * is replaced by the stored response.
     */
    override fun invoke(leadDetailEntity: SellCarApiInfo<LeadDetailEntity>) =
        leadDetailEntity.copy(
            data = leadDetail,
            loading = false,
            state = ViewState.Success.state
        )
}
