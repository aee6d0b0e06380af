/*
 * Requests the signed-in user's staff code and reports the result to an IInsuranceView. The call
 * runs on the io scheduler and is delivered on the main thread. Success and error both let
 * BaseObserver handle them first, then dismiss loading and notify the view.
 */
package sg.talbenia.dealers.ui.web

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import sg.talbenia.base.base.BaseObserver
import sg.talbenia.base.base.BasePayloadData
import sg.talbenia.base.store.UserHelper
import sg.talbenia.dealers.network.HomeApi
import sg.talbenia.lib_network.ApiUrlConfig

class InsurancePresenter(val view: IInsuranceView) {

    fun fetchStaffCode() {
        val url = ApiUrlConfig.getFetchStaffCode()
        view.showLoading()
        val client = HomeApi.homeApiClient()
        // User id, email and name are each read by a separate getUserContact() call, so a missing
        // contact sends nulls. The fixed "AgentApp" label matches the WebView user agent that
        // InsuranceWebActivity sets.
        client?.fetchStaffCode(url, UserHelper.getUserContact()?.userId, "AgentApp", UserHelper.getUserContact()?.email, UserHelper.getUserContact()?.name)
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribeOn(Schedulers.io())
                ?.subscribe(object : BaseObserver<BasePayloadData<StaffCode>>(view) {
                    override fun onNext(t: BasePayloadData<StaffCode>) {
                        super.onNext(t)
                        view.dismissLoading()
                        // data may be null; the activity then uses "-1" as the staff code.
                        view.onStaffCodeFetched(t.data)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view.dismissLoading()
                        view.onFetchStaffCodeError(e)
                    }
                })
    }

}
