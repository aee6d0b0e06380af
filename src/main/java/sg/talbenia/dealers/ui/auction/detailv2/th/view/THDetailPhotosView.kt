package sg.talbenia.dealers.ui.auction.detailv2.th.view

import android.content.Context
import android.util.AttributeSet
import sg.talbenia.dealers.models.objects.BaseThAuction
import sg.talbenia.dealers.models.objects.Photo
import sg.talbenia.dealers.ui.auction.detailv2.sg.view.SGDetailPhotosView

/**
 * Photo pager of the TH detail screen; the same pager, indicator and counts as the SG one, on the
 * TH layout.
 */
open class THDetailPhotosView : SGDetailPhotosView {
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * An auction without photos leaves the pager as it was.
     */
    fun loadPhotoData(photoList: List<Photo>?, auction: BaseThAuction, auctionStatus: String?, isOffline: Boolean) {
        if (!photoList.isNullOrEmpty()) loadPhotoData(photoList, auction)
    }
}
