package sg.talbenia.dealers.ui.offline.detail

import sg.talbenia.base.base.BaseView
import sg.talbenia.dealers.models.objects.AuctionBidIncrement
import sg.talbenia.dealers.models.objects.BaseThAuction
import sg.talbenia.dealers.models.objects.CalculatorResponse
import sg.talbenia.dealers.models.objects.ThAuction
import sg.talbenia.dealers.network.v2.auction.AuctionV2MetaDetailData

/**
 * What OfflineDetailPresenter reports to the offline auction detail screen, and the bid actions
 * the screen takes.
 */
interface IOfflineAuctionDetailView : BaseView {

    fun showDetailResult(auction: ThAuction?, fromRestart: Boolean)

    fun showMetaDetail(result: AuctionV2MetaDetailData)

    fun dataIsNotValid()

    fun finishDetail()

    fun updateAuctionListItem(auctionId: String?)

    fun placeBidPrice(thAuction: BaseThAuction, isSuccess: Boolean)

    fun placeMaxBidPrice(thAuction: BaseThAuction, isSuccess: Boolean)

    fun removeMaxBidPrice(isSuccess: Boolean)

    fun showMaxBidError(errorMessage: String)

    fun showSnapError(errorMessage: String)

    fun submitBid(bidAmount: String?)

    fun submitPurchaseNowBid()

    fun getAuctionBiddingPrice(auctionBidIncrement: AuctionBidIncrement)

    fun displayBidAmountCalculatorResult(data: CalculatorResponse.CalculatorData?, additionalData: String?, sourceView: String?)

    fun displayDepreciationCalculatorResult(data: CalculatorResponse.CalculatorData?, additionalData: String?, sourceView: String?)

    fun showCalculatorError()
}
