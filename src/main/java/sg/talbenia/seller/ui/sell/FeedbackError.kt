/*
 * Records a failed feedback request as the error state, carrying the caught exception.
 */
package sg.talbenia.seller.ui.sell

import sg.talbenia.lib_network.lead.entity.FeedbackEntity
import sg.talbenia.seller.entity.api.SellCarApiInfo
import sg.talbenia.seller.entity.api.ViewState

class FeedbackError(
    private val e: Exception
) : Update<FeedbackEntity> {

    /**
     * Data and statusName are left out of copy, so any feedback loaded before stays in the result.
     */
    override fun invoke(feedbackEntity: SellCarApiInfo<FeedbackEntity>) =
        feedbackEntity.copy(
            loading = false,
            error = e,
            state = ViewState.Error.state
        )
}
