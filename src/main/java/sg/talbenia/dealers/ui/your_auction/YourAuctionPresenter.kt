/*
 * Starts the network calls for the user's auctions and sends each result to an IYourAuctionView.
 * Each call builds its URL through ApiUrlConfig, runs the request on the io scheduler and observes
 * it on the Android main thread. List fetches and restarts go to the two BaseObserver subclasses,
 * which reach the view again through yourView. The other calls update the view inside doOnNext and
 * doOnError and end with an empty subscribe. Awarding a bid chains a detail fetch in the same
 * stream, so the awarded list item can be refreshed.
 */
package sg.talbenia.dealers.ui.your_auction

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import sg.talbenia.base.utils.localizedErrorMessageAndCheckStatus
import sg.talbenia.dealers.network.AuctionApi
import sg.talbenia.dealers.network.UploadApi
import sg.talbenia.dealers.network.UserApi
import sg.talbenia.lib_network.ApiUrlConfig

class YourAuctionPresenter(val yourView: IYourAuctionView) {

    fun getYourAuctions(timestamp: String?, keyword: String?, status: String?, isFirstPage: Boolean) {
        // The first page shows the full-screen loading. Later pages show only the load-more
        // indicator, which AuctionListObserver hides again on success or error.
        if (isFirstPage) {
            yourView.showLoading()
        } else {
            yourView.showLoadMore(true)
        }

        val url = ApiUrlConfig.getUserAuctionsUrl()
        // If no client is returned, the !! throws before any request starts.
        val userApi = UserApi().getClient()!!
        userApi.getUserAuction(url, timestamp, keyword, status)
                .observeOn(AndroidSchedulers.mainThread())
                ?.subscribeOn(Schedulers.io())
                ?.subscribe(AuctionListObserver(this, yourView))
    }

    fun restartAuction(auctionId: String?) {
        yourView.showLoading()
        // auctionId must be non-null, or the !! throws here.
        val restartAuction = ApiUrlConfig.getRestartAuctionUrl(auctionId!!)
        val userApi = UserApi().getClient()!!
        userApi.restartAuction(restartAuction)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(RestartAuctionObserver(this, yourView))
    }

    fun awardBidAndFetchAuction(position: Int, auctionId: String?, bidId: String?) {
        // Both ids must be non-null. These checks run before showLoading.
        val awardBiditionURL = ApiUrlConfig.getAwardBidUrl(auctionId!!, bidId!!)
        yourView.showLoading()
        val auctionApi = AuctionApi.auctionApiClient()!!

        // On success the stream switches to the auction detail request, so doOnNext below receives
        // detail data, not the award response.
        auctionApi.awardBid(awardBiditionURL)
                .flatMap { response ->
                    if (response.isSuccessful) {
                        val auctionUrl = ApiUrlConfig.getAuctionDetailUrl(auctionId)
                        return@flatMap AuctionApi.auctionApiClient()!!.getAuctionDetail(auctionUrl)
                    }
                    else {
                        // Throwing inside flatMap turns a failed award into a stream error, which
                        // doOnError then handles.
                        throw  Exception("Award failed")
                    }
                }
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribeOn(Schedulers.io())
                ?.doOnNext { data ->
                    if (data?.data == null) {
                        yourView.dismissLoading()
                    }
                    // The item at position is replaced with the fetched detail, which may be null.
                    yourView.dismissLoading()
                    yourView.updateAuctionListItem(position, data?.data)
                }
                ?.doOnError {
                    yourView.dismissLoading()
                }
                ?.subscribe()
    }

    fun updateAuctionToPublish(auctionId: String?) {
        // With a null auctionId the let yields null, and toString() turns it into the text "null",
        // which is still sent.
        val uuid = auctionId?.let { ApiUrlConfig.publishAuction(it) }.toString()
        yourView.showLoading()
        val baseUploadApi = UploadApi().getUploadApi()

        baseUploadApi?.updateAuctionToPublish(uuid)
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribeOn(Schedulers.io())
                ?.doOnNext {
                    // Success is reported only when the response carries a message. This branch
                    // does not call dismissLoading itself.
                    it?.successData?.message?.let { message ->
                        yourView.onPublishAuctionSuccess(message)
                    }
                }
                ?.doOnError { error ->
                    yourView.dismissLoading()
                    yourView.showErrorMessage(error.localizedErrorMessageAndCheckStatus)
                }
                ?.subscribe()
    }

    fun cancelCurrentAuction(auctionId: String?) {
        // A null auctionId becomes the text "null" here as well, as in updateAuctionToPublish.
        val uuid = auctionId?.let { ApiUrlConfig.cancelAuction(it) }.toString()
        yourView.showLoading()
        UploadApi().getUploadApi()?.cancel(uuid)
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribeOn(Schedulers.io())
                ?.doOnNext {
                    it?.successData?.message?.let { message ->
                        yourView.onCancelAuctionSuccess(message)
                    }
                }
                ?.doOnError { error ->
                    yourView.dismissLoading()
                    yourView.showErrorMessage(error.localizedErrorMessageAndCheckStatus)
                }
                ?.subscribe()
    }

    fun getAuctionDetail(auctionId: String?) {
        val auctionUrl = ApiUrlConfig.getAuctionDetailUrl(auctionId!!)
        yourView.showLoading()
        AuctionApi.auctionApiClient()!!.getAuctionDetail(auctionUrl)
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribeOn(Schedulers.io())
                ?.doOnNext {
                    yourView.dismissLoading()
                    // Here the list item is matched by auction id, while awardBidAndFetchAuction
                    // matches it by position.
                    yourView.updateAuctionListItem(auctionId, it?.data)
                }
                ?.doOnError {
                    yourView.dismissLoading()
                }
                ?.subscribe()
    }
}
