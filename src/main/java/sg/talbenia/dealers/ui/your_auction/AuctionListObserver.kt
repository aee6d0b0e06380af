/*
 * Delivers an auction-list response to the presenter's view and hides the load-more indicator,
 * which is also hidden when the request fails.
 */
package sg.talbenia.dealers.ui.your_auction

import java.io.IOException

import sg.talbenia.base.base.BaseObserver
import sg.talbenia.dealers.models.objects.AuctionListResult

class AuctionListObserver(private val presenter: YourAuctionPresenter, view: IYourAuctionView): BaseObserver<AuctionListResult>(view) {
    override fun onNext(responses: AuctionListResult) {
        super.onNext(responses)
        // A null list leaves both the view's data and the load-more indicator untouched.
        responses.auctionList?.let { list ->
            presenter.yourView.loadData(list)
            presenter.yourView.showLoadMore(false)
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        presenter.yourView.showLoadMore(false)
        // Only I/O errors switch the view to its no-internet state.
        if (e is IOException) {
            presenter.yourView.showNoInternetState()
        }
    }
}
