/*
 * Declares the callbacks through which a presenter reports the outcome of an auction upload.
 */
package sg.talbenia.dealers.ui.upload.th

import sg.talbenia.base.base.BaseView
import sg.talbenia.dealers.models.objects.Auction

interface IUploadThaiAuctionView : BaseView {
    fun uploadAuctionSuccess(auction: Auction)

    fun uploadAuctionFail()
}
