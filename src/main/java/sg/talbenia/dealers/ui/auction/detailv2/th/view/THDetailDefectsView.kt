package sg.talbenia.dealers.ui.auction.detailv2.th.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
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
 * The auction's defect photos with their part, defect type and description. Hidden when the
 * auction has none.
 */
open class THDetailDefectsView : LinearLayout {
    @JvmField
    var title: TextView? = null
    @JvmField
    var imageNum: TextView? = null
    @JvmField
    var rlImage: RelativeLayout? = null
    @JvmField
    var cacatRecyclerView: RecyclerView? = null

    private val adapter = FastItemAdapter<PhotoItem>()

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    fun init() {
        title?.setText(R.string.defects_title)
        cacatRecyclerView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        cacatRecyclerView?.adapter = adapter
    }

    fun loadData(auction: BaseThAuction) {
        showPhotos(this, adapter, imageNum, auction, BaseThAuction.AUCTION_DETAIL_CACAT)
    }

    companion object {
        /**
         * Fills the list with the auction's photos of the given type and shows their count.
         */
        fun showPhotos(view: View, adapter: FastItemAdapter<PhotoItem>, imageNum: TextView?, auction: BaseThAuction, type: String) {
            val photos = auction.getDetailPhotosByType(type)
            if (photos.isEmpty()) {
                view.visibility = View.GONE
                return
            }
            view.visibility = View.VISIBLE
            adapter.set(photos.map { PhotoItem(it.url, it.title, it.desc) })
            imageNum?.text = photos.size.toString()
        }
    }
}
