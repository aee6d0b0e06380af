/*
 * Fetches one page of rewards and reports the outcome to the view. The request is subscribed on
 * the io scheduler and observed on the main thread, so view callbacks run on the UI thread. The
 * view sees showLoading first. A response then leads to dismissLoading, setMaxPage, loadData and a
 * hidden footer. An error leads to dismissLoading and a hidden footer, plus the no-internet state
 * for an IOException.
 */
package sg.talbenia.dealers.ui.rewards.view

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import sg.talbenia.base.base.BasePayloadData
import sg.talbenia.dealers.models.objects.Reward
import sg.talbenia.dealers.network.HomeApi
import sg.talbenia.lib_network.ApiUrlConfig

class RewardsPresenter(
        private val rewardsView: IRewardView) {

    fun fetchRewards(page: Int) {
        val url = ApiUrlConfig.getRewardUrl()

        // Loading is shown before the request is subscribed.
        rewardsView.showLoading()
        HomeApi.homeApiClient()
                ?.getRewardList(url, page)
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribeOn(Schedulers.io())
                ?.doOnNext { rewardListResponse: BasePayloadData<List<Reward>> ->
                    rewardsView.dismissLoading()
                    // Null data shows the empty state. Non-null data without pagination metadata
                    // loads nothing into the view.
                    if (rewardListResponse.data != null) {
                        rewardsView.dismissLoading()
                        if (rewardListResponse.metaData != null && rewardListResponse.metaData!!.pagination != null) {
                            rewardListResponse.let {
                                // totalPages becomes the bound at which the view stops asking for
                                // more pages.
                                rewardsView.setMaxPage(
                                        rewardListResponse.metaData?.pagination?.totalPages!!
                                )
                                if (rewardListResponse.data != null) {
                                    // The page number passed on is the server's currentPage, which
                                    // the view uses to decide between replacing and appending.
                                    rewardsView.loadData(rewardListResponse.data!!, rewardListResponse.metaData?.pagination?.currentPage!!)
                                }
                            }
                        }
                    } else {
                        rewardsView.showEmptyState()
                    }
                    // The footer is hidden after every successful response, whatever its data.
                    rewardsView.showLoadMore(false)
                }
                ?.doOnError { error ->
                    rewardsView.dismissLoading()
                    rewardsView.showLoadMore(false)
                    // Only an IOException shows the no-internet state; other errors show no error
                    // state.
                    if (error is IOException) {
                        rewardsView.showNoInternetState()
                    }
                }
                ?.subscribe()

    }
}
