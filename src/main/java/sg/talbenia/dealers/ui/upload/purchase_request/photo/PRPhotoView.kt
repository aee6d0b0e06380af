package sg.talbenia.dealers.ui.upload.purchase_request.photo

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter
import com.mikepenz.fastadapter.listeners.ClickEventHook

import sg.talbenia.base.utils.UploadPhoto
import sg.talbenia.dealers.custom.GridSpacingItemDecoration
import sg.talbenia.dealers.models.adapters.UploadPhotoItem
import sg.talbenia.dealers.models.objects.UploadImageResult
import sg.talbenia.dealers.ui.upload.purchase_request.PurchaseRequestActivity
import sg.talbenia.dealers.utils.UnitConverter

/**
 * A grid of the purchase request photos of one collection (key). Its first tile asks the screen
 * for the image chooser.
 */
open class PRPhotoView : LinearLayout {

    lateinit var title: TextView
    lateinit var recyclerView: RecyclerView

    private val photoAdapter = FastItemAdapter<UploadPhotoItem>()
    var key: String? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    fun init() {
        recyclerView.layoutManager = GridLayoutManager(context, 3)
        recyclerView.addItemDecoration(
                GridSpacingItemDecoration(3, UnitConverter.convertDpToPixel(16f, context), false))
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.isFocusable = false
        recyclerView.adapter = photoAdapter

        photoAdapter.add(addTile())
        photoAdapter.addEventHook(object : ClickEventHook<UploadPhotoItem>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is UploadPhotoItem.UploadPhotoAdapterViewHolder) viewHolder.itemView else null
            }

            override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<UploadPhotoItem>,
                    item: UploadPhotoItem) {
                if (item.photo.uploadStatus == "add_state") {
                    // The action is also the extra key, carrying this view's collection.
                    val intent = Intent(PurchaseRequestActivity.REQUEST_PR_IMAGE_CHOOSER)
                    intent.putExtra(PurchaseRequestActivity.REQUEST_PR_IMAGE_CHOOSER, key)
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
                }
            }
        })
    }

    private fun addTile() = UploadPhotoItem(UploadPhoto("add_state"), null, false, true, UploadPhoto.Type.NONE)

    /**
     * Shows the given photos after the add tile.
     */
    fun loadPhotos(images: List<UploadImageResult.UploadImageResultData>?) {
        photoAdapter.clear()
        photoAdapter.add(addTile())
        images?.forEach {
            photoAdapter.add(UploadPhotoItem(UploadPhoto(it.url, it.id, false, "uploaded"), null, false,
                    true, UploadPhoto.Type.NONE))
        }
        photoAdapter.notifyAdapterDataSetChanged()
    }

    /**
     * File ids of the photos that reached the server.
     */
    fun getImageIds(): List<String> = photoAdapter.adapterItems
            .map { it.photo }
            .filter { it.uploadStatus == "uploaded" && !it.fileId.isNullOrEmpty() }
            .map { it.fileId }
}
