/*
 * Marks a reject-reason list request as failed and keeps the exception passed to the constructor
 * in the error field.
 */
package sg.talbenia.seller.ui.sell

import sg.talbenia.lib_network.lead.entity.RejectReasonEntity
import sg.talbenia.seller.entity.api.SellCarApiInfo
import sg.talbenia.seller.entity.api.ViewState

class RejectReasonErrorUpdate(
    private val e: Exception
) : (SellCarApiInfo<ArrayList<RejectReasonEntity>>) -> SellCarApiInfo<ArrayList<RejectReasonEntity>> {
    /**
     * Only loading, state and error change, so reasons loaded by an earlier success stay in data.
     */
    override fun invoke(send: SellCarApiInfo<ArrayList<RejectReasonEntity>>): SellCarApiInfo<ArrayList<RejectReasonEntity>> =
        send.copy(
            isLoading = false,
            state = ViewState.Error.state,
            error = e
        )
}
