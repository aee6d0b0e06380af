package sg.talbenia.dealers.ui.auction.detailv2.th.dialog

import android.content.Context
import android.util.AttributeSet

import sg.talbenia.dealers.ui.offline.detail.dialog.OfflineBiddingDetailInformationView

/**
 * Bid count, bidder count and top bids of the bidding sheet; the same view and layout ids as the
 * offline sheet's.
 */
open class BiddingDetailInformationView : OfflineBiddingDetailInformationView {

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
}
