/*
 * Declares the callbacks through which the rewards presenter drives the paged grid view.
 */
package sg.talbenia.dealers.ui.rewards.view

import sg.talbenia.base.base.BaseView
import sg.talbenia.dealers.models.objects.Reward

interface IRewardView : BaseView {

    fun loadData(rewards: List<Reward>, currentPage: Int)

    fun showNoInternetState()

    fun setMaxPage(maxPage: Int)

    fun showLoadMore(isShown: Boolean)
}
