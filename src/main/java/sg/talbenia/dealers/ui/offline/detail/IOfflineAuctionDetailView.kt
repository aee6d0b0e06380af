package sg.talbenia.dealers.ui.offline.detail

import sg.talbenia.dealers.models.objects.BaseThAuction
import sg.talbenia.dealers.models.objects.CalculatorResponse
import sg.talbenia.dealers.ui.auction.detailv2.contract.ISGDetailView

/**
 * What OfflineDetailPresenter reports to the offline auction detail screen, and the bid actions
 * the screen takes. The screen has no snap-it, partner bid or follow, and shows a failed bid's
 * reason as a plain error message.
 */
interface IOfflineAuctionDetailView : ISGDetailView {

    fun displayBidAmountCalculatorResult(data: CalculatorResponse.CalculatorData?, additionalData: String?, sourceView: String?)

    fun displayDepreciationCalculatorResult(data: CalculatorResponse.CalculatorData?, additionalData: String?, sourceView: String?)

    fun showCalculatorError()

    override fun showLowPriceError(errorMessage: String) = showErrorMessage(errorMessage)

    override fun placeSnapItPrice(thAuction: BaseThAuction, isSuccess: Boolean) {}

    override fun removeSnapItPrice(isSuccess: Boolean) {}

    override fun placePartnerBidPrice(auction: BaseThAuction) {}

    override fun showPartnerBidError(errorMessage: String) {}

    override fun updateFollowCountAndUserObject(followCount: Int?, followAuctionList: List<Int>?, isFollow: Boolean) {}
}
