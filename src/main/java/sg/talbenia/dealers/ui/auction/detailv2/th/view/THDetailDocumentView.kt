package sg.talbenia.dealers.ui.auction.detailv2.th.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import sg.talbenia.dealers.R
import sg.talbenia.dealers.models.adapters.PhotoItem
import sg.talbenia.dealers.models.objects.BaseThAuction

/**
 * The auction's document photos with their document type and description, on the defects
 * section's layout. Hidden when the auction has none.
 */
open class THDetailDocumentView : LinearLayout {
    @JvmField
    var title: TextView? = null
    @JvmField
    var imageNum: TextView? = null
    @JvmField
    var rlImage: RelativeLayout? = null
    @JvmField
    var dokRecyclerView: RecyclerView? = null

    private val adapter = FastItemAdapter<PhotoItem>()

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    fun init() {
        title?.setText(R.string.documents_title)
        dokRecyclerView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        dokRecyclerView?.adapter = adapter
    }

    fun loadData(auction: BaseThAuction) {
        THDetailDefectsView.showPhotos(this, adapter, imageNum, auction, BaseThAuction.AUCTION_DETAIL_DOKUMEN)
    }
}
