/*
 * Sends Thai auction create, update and publish requests through UploadApi, with each network call
 * subscribed on the io scheduler and its result observed on the main thread. Create and update
 * share the same result handling: loading is dismissed, then the view gets uploadAuctionSuccess
 * with the returned data, or uploadAuctionFail when the data is null. Publish subscribes with no
 * observer, so its response never reaches the view. Every chain uses safe calls, so a null
 * uploadApi means no request is sent and no view callback runs.
 */
package sg.talbenia.dealers.ui.upload.th

import android.util.Log

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import sg.talbenia.base.base.BaseObserver
import sg.talbenia.dealers.models.objects.UploadResult
import sg.talbenia.dealers.network.UploadApi
import sg.talbenia.dealers.ui.upload.auction.data.thai.ThaiAuctionUploadEntity
import sg.talbenia.lib_network.ApiUrlConfig

class UploadThaiAuctionPresenter(private val uploadThaiAuctionView: IUploadThaiAuctionView) {

    fun createThaiNewAuction(thaiAuctionUploadEntity: ThaiAuctionUploadEntity) {
        val endPoint = ApiUrlConfig.getUploadAuctionUrlForThai()

        Log.e("url", "url in upload" + endPoint)

        UploadApi().uploadApi
                ?.uploadThaiNewAuction(endPoint, thaiAuctionUploadEntity)
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribeOn(Schedulers.io())
                ?.subscribe(object : BaseObserver<UploadResult>(uploadThaiAuctionView) {
                    override fun onNext(t: UploadResult) {
                        uploadThaiAuctionView.dismissLoading()
                        // A response that arrives with null data is reported as a failure, not a
                        // success.
                        if (t?.data != null) {
                            uploadThaiAuctionView.uploadAuctionSuccess(t.data!!)
                        } else {
                            uploadThaiAuctionView.uploadAuctionFail()
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }
                })
    }

    /**
     * Sends the request and discards the response, so the view gets no loading, success or fail
     * callback.
     */
    fun updateAuctionToPublish(thaiAuctionUploadEntity: ThaiAuctionUploadEntity) {
        // A missing auction id yields the literal string "null" as the endpoint
        var endPoint = thaiAuctionUploadEntity.auctionId?.let { ApiUrlConfig.getUpdateAuctionForPublishUrlForThai(it) }.toString()
        UploadApi().uploadApi
                ?.updateAuctionToPublish(endPoint)
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribeOn(Schedulers.io())
                ?.subscribe()
    }

    fun updateThaiAuction(thaiAuctionUploadEntity: ThaiAuctionUploadEntity) {

        // Unlike publish, a missing auction id leaves this endpoint null, and it is passed on as
        // null.
        var endPoint = thaiAuctionUploadEntity.auctionId?.let { ApiUrlConfig.getUpdateAuctionUrlForThai(it) }

        // Shown here and dismissed only in onNext, so any error is left to BaseObserver's
        // handling.
        uploadThaiAuctionView.showLoading()

        UploadApi().uploadApi
                ?.updateThaiAuction(endPoint, thaiAuctionUploadEntity)
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribeOn(Schedulers.io())
                ?.subscribe(object : BaseObserver<UploadResult>(uploadThaiAuctionView) {
                    override fun onNext(t: UploadResult) {
                        uploadThaiAuctionView.dismissLoading()
                        if (t?.data != null) {
                            uploadThaiAuctionView.uploadAuctionSuccess(t.data!!)
                        } else {
                            uploadThaiAuctionView.uploadAuctionFail()
                        }
                    }

                })
    }
}
