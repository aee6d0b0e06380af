/*
 * Lets FeedBackActivity submit feedback: feedbackApi passes the content, version and OS to
 * SellListingUseCase.feedback and hands the result to a ViewStateStore, whose state the activity
 * observes.
 */
package sg.talbenia.seller.ui.profile.feedback

import androidx.lifecycle.ViewModel
import sg.talbenia.lib_network.lead.ViewStateStore
import sg.talbenia.lib_network.lead.entity.FeedbackEntity
import sg.talbenia.seller.entity.api.SellCarApiInfo
import sg.talbenia.seller.ui.sell.SellListingUseCase

class FeedbackModel(private val sellListingUseCase: SellListingUseCase) : ViewModel() {

    /**
     * Starts from an empty SellCarApiInfo.
     */
    val feedback = ViewStateStore(SellCarApiInfo<FeedbackEntity>())

    fun feedbackApi(
        content: String?,
        appVersion: String?,
        deviceOs: String?
    ) {
        feedback.dispatchActions(
            sellListingUseCase.feedback(content, appVersion, deviceOs)
        )
    }

    override fun onCleared() {
        feedback.cancel()
    }

}
