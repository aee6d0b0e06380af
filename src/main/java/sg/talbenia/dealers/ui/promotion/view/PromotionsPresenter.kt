/*
 * Fetches one page of promotions from the home API and reports the outcome to an IPromotionsView.
 * The request runs on the IO scheduler and results arrive on the Android main thread. Both success
 * and error dismiss the spinner and hide the load-more footer.
 */
package sg.talbenia.dealers.ui.promotion.view

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import sg.talbenia.dealers.network.HomeApi
import sg.talbenia.lib_network.ApiUrlConfig

class PromotionsPresenter(private val promotionsView: IPromotionsView) {

    fun fetchPromotions(page: Int) {
        val url: String = ApiUrlConfig.getPromotionsUrl()

        promotionsView.showLoading()

        // If the API client is null, no request is made and the view stays in its loading state.
        val promotions = HomeApi.homeApiClient()?.getPromotions(url, page)

        promotions?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribeOn(Schedulers.io())
            ?.doOnNext { promotionsContainer ->
                promotionsView.dismissLoading()
                if (promotionsContainer?.data != null) {
                    promotionsView.dismissLoading()
                    if (promotionsContainer.getMetaData() != null) {
                        if (promotionsContainer.getMetaData()!!.getPagination() != null) {
                            // Data reaches the view only when pagination metadata is present;
                            // without it neither setMaxPage nor loadData runs.
                            promotionsView.setMaxPage(promotionsContainer.getMetaData()
                                ?.getPagination()?.getTotalPages()!!)
                            promotionsView.loadData(promotionsContainer.data,
                                promotionsContainer.getMetaData()?.getPagination()?.getCurrentPage()!!)
                        }
                    }
                } else {
                    promotionsView.showEmptyState()
                }
                promotionsView.showLoadMore(false)
            }
            ?.doOnError { e: Throwable ->
                promotionsView.dismissLoading()
                promotionsView.showLoadMore(false)
                // Only I/O errors switch to the offline state; other errors just stop the spinner.
                if (e is IOException) {
                    promotionsView.showNoInternetState()
                }
            }?.subscribe()
    }
}
