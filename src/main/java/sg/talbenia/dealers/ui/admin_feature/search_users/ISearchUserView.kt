/*
 * View contract extending BaseView that receives a possibly null CarData list or a load-error
 * signal.
 */
package sg.talbenia.dealers.ui.admin_feature.search_users

import sg.talbenia.base.base.BaseView
import sg.talbenia.dealers.models.objects.CarData

interface ISearchUserView : BaseView {
    fun showDealersList(dealerList: List<CarData>?)

    fun loadError()
}
