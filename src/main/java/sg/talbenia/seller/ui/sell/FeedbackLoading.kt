/*
 * Stateless object that switches the feedback state to loading.
 */
package sg.talbenia.seller.ui.sell

import sg.talbenia.lib_network.lead.entity.FeedbackEntity
import sg.talbenia.seller.entity.api.SellCarApiInfo
import sg.talbenia.seller.entity.api.ViewState

object FeedbackLoading : Update<FeedbackEntity> {

    /**
     * Error becomes null at the start of each request; data is kept.
     */
    override fun invoke(feedbackEntity: SellCarApiInfo<FeedbackEntity>) =
        feedbackEntity.copy(loading = true, error = null, state = ViewState.Loading.state)
}
