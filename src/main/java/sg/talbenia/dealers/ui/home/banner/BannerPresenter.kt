/*
 * Fetches the home banner list on an IO thread and hands the result to an IBannerView on the main
 * thread. A response without banner data, or any request error, becomes the view's empty state.
 * The app name sent with the request is fixed when the presenter is built, from the stored user's
 * country code.
 */
package sg.talbenia.dealers.ui.home.banner

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import sg.talbenia.base.base.BaseObserver
import sg.talbenia.base.store.UserHelper
import sg.talbenia.dealers.models.objects.Banner
import sg.talbenia.dealers.network.HomeApi
import sg.talbenia.dealers.utils.isMalaysiaCode
import sg.talbenia.lib_network.ApiUrlConfig

class BannerPresenter(val bannerView: IBannerView) {
    /**
     * This is read once at construction, so a later change of the user's country only takes effect
     * in a new presenter.
     */
    private val appName = if (isMalaysiaCode(UserHelper.getUserContact()?.countryCode)) "wholesale-app" else ""

    fun getBannerList(): Unit? {
        HomeApi.homeApiClient()!!
            .getBanner(ApiUrlConfig.getBannersUrl(), appName)
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribeOn(Schedulers.io())
            ?.subscribe(object : BaseObserver<Banner>(bannerView) {
                override fun onNext(t: Banner) {
                    if (t?.hasBannerData() == true) {
                        bannerView.loadBannerContent(t.bannerData())
                    } else bannerView.showEmptyState()
                }

                override fun onError(e: Throwable) {
                    bannerView.showEmptyState()
                }
            })
        return Unit
    }

}
