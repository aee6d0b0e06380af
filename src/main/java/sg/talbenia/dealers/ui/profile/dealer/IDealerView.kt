/*
 * The view contract for the dealer screen: BaseView plus receiving a loaded profile.
 */
package sg.talbenia.dealers.ui.profile.dealer

import sg.talbenia.base.base.BaseView
import sg.talbenia.dealers.models.objects.DealerProfile

interface IDealerView : BaseView {
    fun loadDealerProfile(dealerProfile: DealerProfile?)
}
