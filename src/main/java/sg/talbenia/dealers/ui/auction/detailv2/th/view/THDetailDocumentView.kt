package sg.talbenia.dealers.ui.auction.detailv2.th.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import sg.talbenia.dealers.R
import sg.talbenia.dealers.models.objects.BaseThAuction

/**
 * The auction's document photos with their document type and description, on the defects
 * section's layout. Hidden when the auction has none.
 */
open class THDetailDocumentView : THDetailTypedPhotosView {
    @JvmField
    var dokRecyclerView: RecyclerView? = null

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    fun init() {
        init(R.string.documents_title, dokRecyclerView)
    }

    fun loadData(auction: BaseThAuction) {
        showPhotos(auction, BaseThAuction.AUCTION_DETAIL_DOKUMEN)
    }
}
