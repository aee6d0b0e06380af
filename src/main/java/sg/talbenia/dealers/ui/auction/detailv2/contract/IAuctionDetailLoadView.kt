package sg.talbenia.dealers.ui.auction.detailv2.contract

import sg.talbenia.base.base.BaseView
import sg.talbenia.dealers.models.objects.ThAuction

/**
 * What SgDetailPresenter's detail loads report to the SG, TH and offline auction detail screens.
 */
interface IAuctionDetailLoadView : BaseView {

    fun showDetailResult(auction: ThAuction?, fromRestart: Boolean)

    fun dataIsNotValid()

    fun finishDetail()
}
