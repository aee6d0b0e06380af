/*
 * Moves a reject-reason list request into loading. Because it holds no state, one shared object
 * serves every call.
 */
package sg.talbenia.seller.ui.sell

import sg.talbenia.lib_network.lead.entity.RejectReasonEntity
import sg.talbenia.seller.entity.api.SellCarApiInfo
import sg.talbenia.seller.entity.api.ViewState

object RejectReasonLoadingUpdate : (SellCarApiInfo<ArrayList<RejectReasonEntity>>) -> SellCarApiInfo<ArrayList<RejectReasonEntity>> {
    /**
     * Setting error to null removes any failure left by an earlier attempt.
     */
    override fun invoke(send: SellCarApiInfo<ArrayList<RejectReasonEntity>>): SellCarApiInfo<ArrayList<RejectReasonEntity>> =
        send.copy(
            isLoading = true,
            error = null,
            state = ViewState.Loading.state
        )
}
