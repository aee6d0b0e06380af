/*
 * Sends review-related requests and reports each result to one IReviewView. Each method builds a
 * URL segment with ApiUrlConfig, runs the request on the io scheduler and handles the result on
 * the Android main thread through a BaseObserver tied to the same view. The view is the only state
 * held, so calls are independent and their results reach the view in completion order. The caller
 * drives paging by passing the timestamp and the first-page flag.
 */
package sg.talbenia.dealers.ui.review

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Response
import sg.talbenia.base.base.BaseObserver
import sg.talbenia.base.base.BasePayloadData
import sg.talbenia.base.utils.LogUtil
import sg.talbenia.base.utils.parseErrorMessage
import sg.talbenia.dealers.models.objects.DealerUserProfileResult
import sg.talbenia.dealers.models.objects.MemberShipReturnObject
import sg.talbenia.dealers.models.objects.ReviewResult
import sg.talbenia.dealers.network.AuctionApi
import sg.talbenia.dealers.network.UserApi
import sg.talbenia.lib_network.ApiUrlConfig

class ReviewPresenter(private val reviewView: IReviewView) {

    /**
     * The first page shows the full loading indicator and later clears the adapter, so its results
     * replace the old list. Later pages show only the load-more indicator and append. userId must
     * be non-null, or the !! throws before any request is made.
     */
    fun loadReviewList(userId: String?, timestamp: String?, isFirstPage: Boolean) {
        if (isFirstPage) {
            reviewView.showLoading()
        } else {
            reviewView.showLoadMore(true)
        }
        val urlSegment = ApiUrlConfig.getUserReviewUrl(userId!!)
        // subscribeOn moves the request onto the io scheduler wherever it sits in the chain, while
        // observeOn runs onNext and onError on the main thread, where views may be touched.
        UserApi().getClient()!!.getUserReview(urlSegment, timestamp)
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribeOn(Schedulers.io())
                ?.subscribe(object : BaseObserver<ReviewResult>(reviewView) {
                    override fun onNext(t: ReviewResult) {
                        reviewView.dismissLoading()
                        if (isFirstPage) {
                            reviewView.clearAdapter()
                        }
                        // Only a non-null list reaches the view and ends the load-more indicator.
                        if (t?.reviewList != null) {
                            reviewView.loadData(t.reviewList)
                            reviewView.showLoadMore(false)
                        }
                    }

                    // Clears the load-more indicator after the base error handling, so a failed
                    // later page does not leave it showing.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        reviewView.showLoadMore(false)
                    }
                })
    }

    /**
     * A null userId yields no URL, so no request is sent and the view gets no callback.
     */
    fun getPersonalUserMemberShip(userId: String?) {
        val apiUrl = userId?.let { ApiUrlConfig.personalUserMemberShipUrl(it) }

        apiUrl?.let {
            UserApi().getClient()?.getUserMemberShip(it)
                    ?.observeOn(AndroidSchedulers.mainThread())
                    ?.subscribeOn(Schedulers.io())
                    ?.subscribe(object : BaseObserver<BasePayloadData<MemberShipReturnObject>>(reviewView) {
                        override fun onNext(t: BasePayloadData<MemberShipReturnObject>) {
                            val data = t.data
                            if (data != null) {
                                reviewView.showMemberShipTier(data)
                            }
                        }
                    })
        }
    }

    /**
     * The URL is built from auctionUserId, the reviewed user. Note that the API call takes text
     * before type, the reverse of this signature.
     */
    fun submitReview(
            auctionId: String?,
            auctionUserId: String?,
            reviewerId: String?,
            type: String?,
            text: String?
    ) {
        reviewView.showLoading()
        val urlSegment = ApiUrlConfig.getUserReviewUrl(auctionUserId!!)
        AuctionApi.auctionApiClient()!!.submitAuctionReview(urlSegment, text, type, auctionId, reviewerId)
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribeOn(Schedulers.io())
                ?.subscribe(object : BaseObserver<Response<Void>>(reviewView) {
                    override fun onNext(t: Response<Void>) {
                        reviewView.dismissLoading()
                        // A non-2xx response still arrives in onNext, so success is decided here
                        // by isSuccessful.
                        if (t != null) {
                            if (t.isSuccessful) {
                                reviewView.showSubmitReviewSuccessful()
                            } else {
                                // Reading the error body can throw; any exception is only logged,
                                // and no message reaches the view.
                                try {
                                    var android: String? = "Something went wrong"
                                    val body = t.errorBody()
                                    if (body != null) {
                                        android = parseErrorMessage(body.string())
                                    }
                                    reviewView.showErrorMessage(android)
                                    LogUtil.d(android)
                                } catch (e: Exception) {
                                    LogUtil.e(e)
                                }

                            }
                        }
                    }
                })
    }

    /**
     * userId must be non-null. The profile is forwarded only when present, and no loading
     * indicator is shown.
     */
    fun loadDealerProfile(userId: String?) {
        val urlSegment = ApiUrlConfig.getDealerProfile(userId!!)
        UserApi().getClient()!!.getDealerProfile(urlSegment)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : BaseObserver<DealerUserProfileResult>(reviewView) {
                    override fun onNext(t: DealerUserProfileResult) {
                        if (t?.dealerUserProfile != null) {
                            reviewView.showDealerInfo(t.dealerUserProfile)
                        }
                    }
                })
    }
}
