/*
 * Puts a lead detail request into loading. The object carries no fields, so the same instance can
 * be reused for every request.
 */
package sg.talbenia.seller.ui.sell

import sg.talbenia.lib_network.lead.entity.MYLeadDetailEntity
import sg.talbenia.seller.entity.api.SellCarApiInfo
import sg.talbenia.seller.entity.api.ViewState

object MyLeadDetailLoadingUpdate : (SellCarApiInfo<MYLeadDetailEntity>) -> SellCarApiInfo<MYLeadDetailEntity> {
    /**
     * Data stays as it was while error is set to null.
     */
    override fun invoke(send: SellCarApiInfo<MYLeadDetailEntity>): SellCarApiInfo<MYLeadDetailEntity> =
        send.copy(
            isLoading = true,
            error = null,
            state = ViewState.Loading.state
        )
}
