/*
 * Marks a lead detail request as failed and keeps the exception given to the constructor in the
 * error field.
 */
package sg.talbenia.seller.ui.sell

import sg.talbenia.lib_network.lead.entity.MYLeadDetailEntity
import sg.talbenia.seller.entity.api.SellCarApiInfo
import sg.talbenia.seller.entity.api.ViewState

class MyLeadDetailErrorUpdate(
    private val e: Exception
) : (SellCarApiInfo<MYLeadDetailEntity>) -> SellCarApiInfo<MYLeadDetailEntity> {
    /**
     * The detail already held in data is kept, so it can still be read after a failed reload.
     */
    override fun invoke(send: SellCarApiInfo<MYLeadDetailEntity>): SellCarApiInfo<MYLeadDetailEntity> =
        send.copy(
            isLoading = false,
            state = ViewState.Error.state,
            error = e
        )
}
