/*
 * Callbacks that the presenter invokes on the main thread to deliver list pages and submission
 * outcomes.
 */
package sg.talbenia.dealers.ui.ended_bids

import sg.talbenia.dealers.models.objects.Auction

interface IEndedBidsView {
    fun setErrorStatus()
    fun setSuccessStatus(endedBidsList: List<Auction>?, maxPage: Int)
    fun submitSuccess(accountActivated: Boolean)
    fun submitError(error: String?)
}
