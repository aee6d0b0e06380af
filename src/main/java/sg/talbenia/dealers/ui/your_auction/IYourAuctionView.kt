package sg.talbenia.dealers.ui.your_auction

import sg.talbenia.base.base.BaseView
import sg.talbenia.dealers.models.objects.Auction

interface IYourAuctionView : BaseView {

    fun loadData(mAuctionList: List<Auction>)

    fun showLoadMore(isShow: Boolean)

    fun showNoInternetState()

    /**
     * The two overloads find the row either by list position or by bid number.
     */
    fun updateAuctionListItem(pos: Int, item: Auction)

    fun updateAuctionListItem(bidNo: String, item: Auction)

    fun onRestartAuctionSuccess()

    fun onCancelAuctionSuccess(message: String)

    fun onPublishAuctionSuccess(message: String)
}
