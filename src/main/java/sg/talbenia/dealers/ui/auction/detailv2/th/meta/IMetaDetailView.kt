/*
 * Contract through which fetched auction meta detail data is handed to a view.
 */
package sg.talbenia.dealers.ui.auction.detailv2.th.meta

import sg.talbenia.dealers.network.v2.auction.AuctionV2MetaDetailData

interface IMetaDetailView {
    fun showMetaData(result: AuctionV2MetaDetailData)
}
