package sg.talbenia.dealers.ui.your_auction

import sg.talbenia.base.base.BaseView
import sg.talbenia.dealers.models.objects.Auction

interface IYourAuctionView : BaseView {

    fun loadData(auctionList: MutableList<out Auction?>)

    fun showLoadMore(isShow: Boolean)

    fun showNoInternetState()

    /**
     * The two overloads find the row either by list position or by auction id.
     */
    fun updateAuctionListItem(pos: Int, auction: Auction?)

    fun updateAuctionListItem(auctionId: String?, auction: Auction?)

    fun onRestartAuctionSuccess()

    fun onCancelAuctionSuccess(message: String)

    fun onPublishAuctionSuccess(message: String)
}
