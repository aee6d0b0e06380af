/*
 * Contract through which the promotion presenter hands its loaded list to a view.
 */
package sg.talbenia.dealers.ui.home.promotion

import sg.talbenia.base.base.BaseView
import sg.talbenia.dealers.models.objects.Promotion

interface IPromotionView : BaseView{
    fun loadPromotions(promotions: List<Promotion>?)
}
