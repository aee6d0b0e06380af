package sg.talbenia.dealers.ui.home.rewards

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import sg.talbenia.dealers.network.HomeApi
import sg.talbenia.lib_network.ApiUrlConfig

class RewardPresenter(private val topView: ITopRewardView) {

    fun fetchTopRewards(currentPage: Int) {
        val rewardUrl = ApiUrlConfig.getRewardUrl()
        // The request runs on the io scheduler and results arrive on the main thread, so
        // loadRewardList may update views. If homeApiClient() returns null, no request is made. A
        // failed request reaches the view as a null list, which ends its loading.
        HomeApi.homeApiClient()?.getRewardList(rewardUrl, currentPage)
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribeOn(Schedulers.io())
                ?.doOnNext { data -> topView.loadRewardList(data.data) }
                ?.subscribe({ }, { topView.loadRewardList(null) })
    }
}
