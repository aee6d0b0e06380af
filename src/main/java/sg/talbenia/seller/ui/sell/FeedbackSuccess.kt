/*
 * Stores a finished feedback response as the feedback state's data and marks it successful.
 */
package sg.talbenia.seller.ui.sell

import sg.talbenia.lib_network.lead.BaseResultEntity
import sg.talbenia.lib_network.lead.entity.FeedbackEntity
import sg.talbenia.seller.entity.api.SellCarApiInfo
import sg.talbenia.seller.entity.api.ViewState

class FeedbackSuccess(
    private val feedback: BaseResultEntity<FeedbackEntity>
) : Update<FeedbackEntity> {

    /**
     * loading is set to false to end the loading flag that FeedbackLoading raised; error and
     * statusName pass through from the incoming value.
     */
    override fun invoke(feedbackEntity: SellCarApiInfo<FeedbackEntity>) =
        feedbackEntity.copy(
            data = feedback,
            loading = false,
            state = ViewState.Success.state
        )
}
