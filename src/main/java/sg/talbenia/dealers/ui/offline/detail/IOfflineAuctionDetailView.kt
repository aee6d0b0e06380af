package sg.talbenia.dealers.ui.offline.detail

import sg.talbenia.dealers.models.objects.AuctionBidIncrement
import sg.talbenia.dealers.models.objects.BaseThAuction
import sg.talbenia.dealers.models.objects.CalculatorResponse
import sg.talbenia.dealers.network.v2.auction.AuctionV2MetaDetailData
import sg.talbenia.dealers.ui.auction.detailv2.contract.IAuctionDetailLoadView

/**
 * What OfflineDetailPresenter reports to the offline auction detail screen, and the bid actions
 * the screen takes.
 */
interface IOfflineAuctionDetailView : IAuctionDetailLoadView {

    fun showMetaDetail(result: AuctionV2MetaDetailData)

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
