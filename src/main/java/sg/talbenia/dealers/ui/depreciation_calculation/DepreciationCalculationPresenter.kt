/*
 * Sends the calculator inputs to a remote depreciation endpoint and shows the answer in the view.
 * A call shows loading, builds the URL and client, runs the request on an IO thread, and on the
 * main thread dismisses loading and binds the response's data object.
 */
package sg.talbenia.dealers.ui.depreciation_calculation

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import sg.talbenia.base.base.BaseObserver
import sg.talbenia.dealers.network.DepreciationApi
import sg.talbenia.dealers.ui.depreciation_calculation.model.DepreciationCalculationResult
import sg.talbenia.lib_network.ApiUrlConfig

class DepreciationCalculationPresenter(val depreCalculationPView: DepreciationCalculationContract.View) : DepreciationCalculationContract.Presenter {

    /**
     * Nothing needs preparing before calculateDepreciation, so this is empty.
     */
    override fun start() {

    }

    override fun calculateDepreciation(makeModel: String?,
                                       price: Int,
                                       arf: Int,
                                       coeQp: String?,
                                       coePqp: String?,
                                       note: String?,
                                       registrationDate: String?,
                                       coeStartDate: String?,
                                       purchaseDate: String?) {

        // Loading is shown first; the success path in onNext is what dismisses it.
        depreCalculationPView.showLoading()
        val url = ApiUrlConfig.getDepreciationUrl()
        val apiService = DepreciationApi.depreciationApiClientApi()

        // Arguments reach the API in the contract's order; if the client is null, the chain is
        // skipped and no request is made.
        apiService?.getCalculateDepreciation(url, makeModel, price, arf, coeQp, coePqp, note, registrationDate, coeStartDate, purchaseDate)
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribeOn(Schedulers.io())
                ?.subscribe(object : BaseObserver<DepreciationCalculationResult>(depreCalculationPView) {
            // Runs on the main thread because of observeOn, so the view can be updated directly.
            override fun onNext(t: DepreciationCalculationResult) {
                depreCalculationPView.dismissLoading()
                // A response with no data object binds null.
                depreCalculationPView.bindCalculation(t.data)
            }
        })
    }



}
