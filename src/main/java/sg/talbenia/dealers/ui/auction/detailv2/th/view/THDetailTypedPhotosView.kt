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
import sg.talbenia.dealers.models.adapters.PhotoItem
import sg.talbenia.dealers.models.objects.BaseThAuction

/**
 * A detail section with the auction's photos of one type and their count. Hidden when the auction
 * has none.
 */
abstract class THDetailTypedPhotosView : LinearLayout {
    @JvmField
    var title: TextView? = null
    @JvmField
    var imageNum: TextView? = null
    @JvmField
    var rlImage: RelativeLayout? = null

    private val adapter = FastItemAdapter<PhotoItem>()

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    protected fun init(titleId: Int, recyclerView: RecyclerView?) {
        title?.setText(titleId)
        recyclerView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        recyclerView?.adapter = adapter
    }

    protected fun showPhotos(auction: BaseThAuction, type: String) {
        val photos = auction.getDetailPhotosByType(type)
        if (photos.isEmpty()) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        adapter.set(photos.map { PhotoItem(it.url, it.title, it.desc) })
        imageNum?.text = photos.size.toString()
    }
}
