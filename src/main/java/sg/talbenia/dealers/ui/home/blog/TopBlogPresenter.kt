package sg.talbenia.dealers.ui.home.blog

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import sg.talbenia.dealers.network.HomeApi
import sg.talbenia.lib_network.ApiUrlConfig

class TopBlogPresenter(private val topView: ITopBlogView) {

    fun fetchTopReads() {
        // Always asks for page 1. If the client is null, nothing is requested. A failed request
        // reaches the view as no data, which ends its loading.
        HomeApi.homeApiClient()?.getTopReads(ApiUrlConfig.getTopReadsUrl(), 1)
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribeOn(Schedulers.io())
            ?.doOnNext { response ->
                topView.loadTopReads(response?.data)
            }
            ?.subscribe({ }, { topView.loadTopReads(null) })
    }
}
