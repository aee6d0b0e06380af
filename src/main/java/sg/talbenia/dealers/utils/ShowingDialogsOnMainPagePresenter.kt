/*
 * Chains the startup dialogs of the main page and then loads pending reviews for the view. The
 * chain starts in requestVersionConfig, whose finished callback runs requestAnnouncements, whose
 * own callback runs requestPendingReviews for page 1, so the dialogs appear in a fixed order:
 * version check, then announcements, then reviews. Review list requests run on the IO scheduler
 * and deliver results to mView on the main thread. Submitting and skipping a review are sent on
 * the IO scheduler and report nothing back to the view.
 */
package sg.talbenia.dealers.utils

import android.content.Context
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import sg.talbenia.base.base.BaseObserver
import sg.talbenia.base.base.BasePayloadData
import sg.talbenia.base.store.ReviewCount
import sg.talbenia.dealers.announcement.AnnouncementView
import sg.talbenia.dealers.models.objects.Review
import sg.talbenia.dealers.network.ReviewApi
import sg.talbenia.lib_network.ApiUrlConfig

/**
 * mView is nullable and read at delivery time, so setting it to null before a response arrives
 * means the result is dropped instead of reaching a dead view.
 */
class ShowingDialogsOnMainPagePresenter(
    val context: Context,
    var mView: MainPageView?
) {

    interface MainPageView {
        fun showPendingReviews(reviewList: List<Review>, totalPage: Int)

        fun showMorePendingReviews(reviewList: List<Review>)
    }

    interface OnProcessFinishedListener {
        fun onProcessFinished()
    }

    /**
     * Kept as one instance so the version check can hand control to the announcement step once it
     * finishes.
     */
    private val onProcessFinishedListener = object : OnProcessFinishedListener {
        override fun onProcessFinished() {
            requestAnnouncements(context)
        }
    }

    /**
     * Loads the first page of a list and reports the page count so the view can ask for more
     * through requestMorePendingReviews; if reviewApiClient() returns null, nothing is requested
     * and the view is never called.
     */
    fun requestPendingReviews(page: Int) {
        val url = ApiUrlConfig.pendingReviewsUrl
        ReviewApi.reviewApiClient()?.getPendingReviews(url, page)
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribeOn(Schedulers.io())
            ?.subscribe(object : BaseObserver<BasePayloadData<List<Review>>>(null) {
                override fun onNext(t: BasePayloadData<List<Review>>) {
                    val data = t.data
                    val metaData = t.getMetaData()
                    // Falls back to 1 page when metadata or pagination is absent, which makes the
                    // view treat the list as complete.
                    val totalPage = metaData?.pagination?.totalPages ?: 1
                    // An empty or null list calls neither view method, so no review dialog is
                    // shown.
                    if (!data.isNullOrEmpty()) {
                        mView?.showPendingReviews(data, totalPage)
                    }
                }
            })
    }

    /**
     * Appends a later page; unlike the first-page request it ignores pagination metadata and
     * passes only the items.
     */
    fun requestMorePendingReviews(page: Int) {
        val url = ApiUrlConfig.pendingReviewsUrl
        ReviewApi.reviewApiClient()?.getPendingReviews(url, page)
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribeOn(Schedulers.io())
            ?.subscribe(object : BaseObserver<BasePayloadData<List<Review>>>(null) {
                override fun onNext(t: BasePayloadData<List<Review>>) {
                    val data = t.data
                    if (!data.isNullOrEmpty()) {
                        mView?.showMorePendingReviews(data)
                    }
                }
            })
    }

    fun requestVersionConfig() {
        VersionUpdateCheckingHelper.Builder(context)
            .isFromSplashScreen(false)
            .setListener(onProcessFinishedListener)
            .build()
            .checkVersion()
    }

    /**
     * Called from the version-check callback; when the announcements finish, pending reviews load
     * from page 1.
     */
    fun requestAnnouncements(context: Context) {
        AnnouncementView.init(context, object : OnProcessFinishedListener {
            override fun onProcessFinished() {
                requestPendingReviews(1)
            }
        }).checkAndShowAnnouncements()
    }

    /**
     * The three ratings are sent as strings, and the request subscribes without handlers, so its
     * outcome never reaches mView.
     */
    fun submitReview(reviewId: String, feedback: String?, reviewCount: ReviewCount) {
        val url = ApiUrlConfig.getSubmitPendingReviewUrl(reviewId)
       ReviewApi.reviewApiClient()?.submitReview(url, feedback,reviewCount.priceSatisfaction.toString(),reviewCount.serviceManner.toString(),reviewCount.timeliness.toString())
            ?.subscribeOn(Schedulers.io())?.
           subscribe()
    }

    /**
     * Sent the same way as submitReview, with nothing reported back to the view.
     */
    fun skipReview(reviewId: String) {
        val url = ApiUrlConfig.getSkipPendingReviewUrl(reviewId)
        ReviewApi.reviewApiClient()?.skipReview(url)
            ?.subscribeOn(Schedulers.io())?.
            subscribe()

    }

}
