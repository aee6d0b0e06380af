/*
 * Requests the current month's campaign rewards and forwards the data or the error to the
 * ISellerHomeView the presenter was built with.
 */
package sg.talbenia.dealers.ui.home.seller

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import sg.talbenia.base.base.BaseObserver
import sg.talbenia.base.base.BasePayloadData
import sg.talbenia.dealers.network.HomeApi
import sg.talbenia.lib_network.ApiUrlConfig

class SellerHomePresenter(private val view: ISellerHomeView) {

    /**
     * Fetches the agent's campaign rewards of the current month; the result or the error goes to
     * the view on the main thread.
     */
    fun fetchRewardsInfo() {
        // If homeApiClient() returns null, the whole chain is skipped and no view callback is
        // made.
        HomeApi.homeApiClient()
            ?.getCampaignTotalEarnOfMonth(ApiUrlConfig.getCampaignTotalEarnOfMonth())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribeOn(Schedulers.io())
            ?.subscribe(object : BaseObserver<BasePayloadData<CampaignInfoCurrentMonth>>(view) {
                override fun onNext(t: BasePayloadData<CampaignInfoCurrentMonth>) {
                    // The base observer handles the result first, then the view receives the data,
                    // which may be null.
                    super.onNext(t)
                    view.onRewardsAmountFetched(t.data)
                }

                override fun onError(e: Throwable) {
                    // The base observer handles the error before the view is told.
                    super.onError(e)
                    view.onFetchCampaignInfoError(e)
                }
            })
    }
}
