/*
 * Fills a lead detail request with the response passed to the constructor, ends loading and sets
 * the Success state.
 */
package sg.talbenia.seller.ui.sell

import sg.talbenia.lib_network.lead.BaseResultEntity
import sg.talbenia.lib_network.lead.entity.MYLeadDetailEntity
import sg.talbenia.seller.entity.api.SellCarApiInfo
import sg.talbenia.seller.entity.api.ViewState

class MyLeadDetailSuccessUpdate(
    private val leadDetail: BaseResultEntity<MYLeadDetailEntity>
) : (SellCarApiInfo<MYLeadDetailEntity>) -> SellCarApiInfo<MYLeadDetailEntity> {
    /**
     * Error is not touched, so a value left by an earlier failure survives unless a loading update
     * ran before this one.
     */
    override fun invoke(send: SellCarApiInfo<MYLeadDetailEntity>): SellCarApiInfo<MYLeadDetailEntity> =
        send.copy(
            data = leadDetail,
            isLoading = false,
            state = ViewState.Success.state
        )
}
