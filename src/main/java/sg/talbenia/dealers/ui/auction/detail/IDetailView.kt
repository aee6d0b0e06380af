/*
 * Detail screen contract extending the base detail callbacks. It adds results for loading an
 * auction, reject reasons, and placing or removing bid, max-bid and snap-it prices, each reported
 * with a success flag. It also covers dealer lists, bid increments, invalid data, and depreciation
 * or bid amount calculator results or errors.
 */
package sg.talbenia.dealers.ui.auction.detail

import sg.talbenia.dealers.models.RejectReason
import sg.talbenia.dealers.models.objects.Auction
import sg.talbenia.dealers.models.objects.AuctionBidIncrement
import sg.talbenia.dealers.models.objects.CalculatorResponse
import sg.talbenia.dealers.models.objects.CarData

interface IDetailView : IBaseDetailView {

    fun showDetailResult(auction: Auction, fromRestart: Boolean, auctionStatusRequest: Boolean)

    fun loadReason(reason: List<RejectReason>)

    fun showHello()

    fun placeBidPrice(auction: String, isSuccess: Boolean)

    fun removeMaxBidPrice(isSuccess: Boolean)

    fun placeMaxBidPrice(maxBidPrice: String, isSuccess: Boolean)

    fun placeSnapItPrice(snapItPrice: String, isSuccess: Boolean)

    fun removeSnapItPrice(isSuccess: Boolean)

    fun loadDealersList(dealersList: MutableList<CarData>)

    fun getAuctionBiddingPrice(auctionBidIncrement: AuctionBidIncrement)

    fun dataIsNotValid()

    fun displayDepreciationCalculatorResult(
            data: CalculatorResponse.CalculatorData,
            additionalData: String?,
            sourceView: String)

    fun displayBidAmountCalculatorResult(
            data: CalculatorResponse.CalculatorData,
            additionalData: String?,
            sourceView: String)

    fun showCalculatorError()

}
