/*
 * Callbacks a promotions presenter drives on its view: page limits, one page of data, the
 * load-more footer and an offline state.
 */
package sg.talbenia.dealers.ui.promotion.view

import sg.talbenia.base.base.BaseView
import sg.talbenia.dealers.models.objects.Promotion

interface IPromotionsView : BaseView {

    fun setMaxPage(maxPage: Int)

    fun loadData(promotions: List<Promotion>?, currentPage: Int)

    fun showLoadMore(isShown: Boolean)

    fun showNoInternetState()
}
