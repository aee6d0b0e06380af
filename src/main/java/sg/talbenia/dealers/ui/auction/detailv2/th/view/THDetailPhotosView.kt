package sg.talbenia.dealers.ui.auction.detailv2.th.view

import android.content.Context
import android.util.AttributeSet
import sg.talbenia.dealers.models.objects.BaseThAuction
import sg.talbenia.dealers.models.objects.Photo
import sg.talbenia.dealers.ui.auction.detailv2.sg.view.SGDetailPhotosView
import sg.talbenia.dealers.ui.photo_viewer.PhotoViewerBiddingButtonActivity_

/**
 * Photo pager of the TH detail screen; the same pager, indicator and counts as the SG one, on the
 * TH layout.
 */
open class THDetailPhotosView : SGDetailPhotosView {
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * An auction without photos leaves the pager as it was. A tap opens the photos full screen on
     * the page shown, with the auction's bidding bar.
     */
    fun loadPhotoData(photoList: List<Photo>?, auction: BaseThAuction, auctionStatus: String?, isOffline: Boolean) {
        if (photoList.isNullOrEmpty()) return
        setClickListener {
            PhotoViewerBiddingButtonActivity_.intent(context).photoList(ArrayList(photoList)).currPosition(viewpager?.currentItem ?: 0)
                .auction(auction).auctionStatus(auctionStatus).isOffline(isOffline).start()
        }
        loadPhotoData(photoList, auction)
    }
}
