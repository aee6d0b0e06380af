/*
 * Receives from the presenter either the month's rewards data, which may be null, or the failure
 * of that request.
 */
package sg.talbenia.dealers.ui.home.seller

import sg.talbenia.base.base.BaseView

/**
 * The seller home screen as SellerHomePresenter drives it: the month's campaign rewards, or the
 * error of fetching them.
 */
interface ISellerHomeView : BaseView {

    fun onRewardsAmountFetched(info: CampaignInfoCurrentMonth?)

    fun onFetchCampaignInfoError(e: Throwable)
}
