package sg.talbenia.dealers.ui.auction.detailv2.th.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import sg.talbenia.dealers.R
import sg.talbenia.dealers.models.objects.BaseThAuction

/**
 * The auction's defect photos with their part, defect type and description. Hidden when the
 * auction has none.
 */
open class THDetailDefectsView : THDetailTypedPhotosView {
    @JvmField
    var cacatRecyclerView: RecyclerView? = null

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    fun init() {
        init(R.string.defects_title, cacatRecyclerView)
    }

    fun loadData(auction: BaseThAuction) {
        showPhotos(auction, BaseThAuction.AUCTION_DETAIL_CACAT)
    }
}
