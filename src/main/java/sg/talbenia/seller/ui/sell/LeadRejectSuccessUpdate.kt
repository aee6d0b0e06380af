/*
 * Puts a successful lead-reject response into the request state and stops loading.
 */
package sg.talbenia.seller.ui.sell

import sg.talbenia.lib_network.lead.BaseResultEntity
import sg.talbenia.lib_network.lead.entity.LeadReject
import sg.talbenia.seller.entity.api.SellCarApiInfo
import sg.talbenia.seller.entity.api.ViewState

class LeadRejectSuccessUpdate(
    private val leadReject: BaseResultEntity<LeadReject>
) : (SellCarApiInfo<LeadReject>) -> SellCarApiInfo<LeadReject> {
    /**
     * Error keeps the value it had in send, so it is null only if an earlier loading update
     * cleared it.
     */
    override fun invoke(send: SellCarApiInfo<LeadReject>): SellCarApiInfo<LeadReject> =
        send.copy(
            data = leadReject,
            isLoading = false,
            state = ViewState.Success.state
        )
}
