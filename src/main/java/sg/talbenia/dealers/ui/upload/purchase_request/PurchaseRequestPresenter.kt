/*
 * Submits a purchase request over the network and reports loading, success or the server's error
 * text back to the view.
 */
package sg.talbenia.dealers.ui.upload.purchase_request

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import retrofit2.Response

import sg.talbenia.dealers.models.objects.PurchaseRequest
import sg.talbenia.dealers.network.PurchaseRequestApi
import sg.talbenia.lib_network.ApiUrlConfig
import sg.talbenia.base.base.BaseObserver

class PurchaseRequestPresenter(prView: IPurchaseRequestView) {
    /**
     * Nullable holder for the view; each call on it goes through ?., so once it is null those
     * callbacks do nothing.
     */
    var purchaseRequestView: IPurchaseRequestView? = prView

    fun submitPurchaseRequest(data: PurchaseRequest) {
        purchaseRequestView?.showLoading()
        val url = ApiUrlConfig.getSubmitPurchaseRequestUrl()
        // Work is subscribed on the io scheduler and observed on the main thread, so onNext
        // updates the view on the UI thread.
        PurchaseRequestApi.purchaseRequestApiClient()?.submitPurchaseRequest(url, data)
            ?.observeOn(AndroidSchedulers.mainThread())?.subscribeOn(Schedulers.io())
            ?.subscribe(object : BaseObserver<Response<Void>>(purchaseRequestView) {
                override fun onNext(response: Response<Void>) {
                    purchaseRequestView?.dismissLoading()
                    if (response.isSuccessful()) {
                        purchaseRequestView?.onSubmitRequestSucess()
                    } else {
                        val body = response.errorBody()
                        // Stays null when the response has no error body, so showErrorMessage may
                        // receive null.
                        var message: String? = null
                        if (body != null) {
                            message = body.string()
                        }
                        purchaseRequestView?.showErrorMessage(message)
                    }

                }
            })
    }

}
