/*
 * Contract for a view that receives fetched rewards, or null on failure.
 */
package sg.talbenia.dealers.ui.home.rewards

import sg.talbenia.base.base.BaseView
import sg.talbenia.dealers.models.objects.Reward

interface ITopRewardView : BaseView {

    fun loadRewardList(rewards: List<Reward>?)

}
