/*
 * Reports a restart to the presenter's view only when the Retrofit response is successful (2xx);
 * other statuses cause no extra view call.
 */
package sg.talbenia.dealers.ui.your_auction

import retrofit2.Response

import sg.talbenia.base.base.BaseObserver

class RestartAuctionObserver(private val presenter: YourAuctionPresenter, view: IYourAuctionView): BaseObserver<Response<Void>>(view) {
    override fun onNext(t: Response<Void>) {
        super.onNext(t)
        if (t.isSuccessful) {
            presenter.yourView.onRestartAuctionSuccess()
        }
    }
}
