/*
 * Requests an auction's detail by id from the AuctionApiService singleton and passes a successful
 * result to the view's showMetaData. The failure callback does nothing, so the view hears only
 * about successes.
 */
package sg.talbenia.dealers.ui.auction.detailv2.th.meta

import sg.talbenia.dealers.network.v2.Callback
import sg.talbenia.dealers.network.v2.auction.AuctionApiService
import sg.talbenia.dealers.network.v2.auction.AuctionV2MetaDetailData

class MetaDetailPresenter(var metaDataView: IMetaDetailView) {

    fun fetchAuctionDetail(auctionId: String) {
        AuctionApiService.getInstance()
                .getAuctionDetail(auctionId, object : Callback<AuctionV2MetaDetailData> {
                    override fun onSuccess(result: AuctionV2MetaDetailData) {
                        metaDataView.showMetaData(result)
                    }

                    override fun onFail(exception: Throwable) {

                    }

                })
    }
}
