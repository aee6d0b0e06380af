/*
 * Stores the reject-reason list response passed to the constructor, ends loading and sets the
 * Success state. A new instance is built for each response.
 */
package sg.talbenia.seller.ui.sell

import sg.talbenia.lib_network.lead.BaseResultEntity
import sg.talbenia.lib_network.lead.entity.RejectReasonEntity
import sg.talbenia.seller.entity.api.SellCarApiInfo
import sg.talbenia.seller.entity.api.ViewState

class RejectReasonSuccessUpdate(
    private val rejectReason: BaseResultEntity<ArrayList<RejectReasonEntity>>
) : (SellCarApiInfo<ArrayList<RejectReasonEntity>>) -> SellCarApiInfo<ArrayList<RejectReasonEntity>> {
    /**
     * Error is left as send had it, so it depends on a loading update having cleared it first.
     */
    override fun invoke(send: SellCarApiInfo<ArrayList<RejectReasonEntity>>): SellCarApiInfo<ArrayList<RejectReasonEntity>> =
        send.copy(
            data = rejectReason,
            isLoading = false,
            state = ViewState.Success.state
        )
}
