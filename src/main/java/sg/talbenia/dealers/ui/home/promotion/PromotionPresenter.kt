/*
 * Fetches promotions from the home API off the main thread and hands the result to the owning view
 * on the main thread.
 */
package sg.talbenia.dealers.ui.home.promotion

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import sg.talbenia.dealers.network.HomeApi
import sg.talbenia.lib_network.ApiUrlConfig

class PromotionPresenter(private val topView: IPromotionView) {
    fun fetchPromotions() {
        val promotionsUrl = ApiUrlConfig.getPromotionsUrl()

        // With no API client, no request is sent and the view gets no callback.
        HomeApi.homeApiClient()?.let { apiService ->
            apiService.getPromotions(promotionsUrl, 1)
                    ?.observeOn(AndroidSchedulers.mainThread())
                    ?.subscribeOn(Schedulers.io())
                    ?.doOnNext {
                        topView.loadPromotions(it?.data)
                    }
                    ?.subscribe({}, {
                        topView.loadPromotions(null)
                    })
        }

    }
}
