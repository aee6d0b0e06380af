package sg.talbenia.dealers.ui.upload.purchase_request.photo

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.ContextMenu
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter
import com.mikepenz.fastadapter.listeners.ClickEventHook

import sg.talbenia.base.utils.ImageUtil
import sg.talbenia.base.utils.UploadPhoto
import sg.talbenia.dealers.custom.GridSpacingItemDecoration
import sg.talbenia.dealers.models.adapters.UploadPhotoItem
import sg.talbenia.dealers.models.objects.UploadImageResult
import sg.talbenia.dealers.ui.upload.purchase_request.PurchaseRequestActivity
import sg.talbenia.dealers.utils.UnitConverter

/**
 * A grid of the purchase request photos of one collection (key). Its first tile asks the screen
 * for the image chooser; the photos picked are uploaded under the key.
 */
open class PRPhotoView : LinearLayout, IPrUploadView {

    lateinit var title: TextView
    lateinit var recyclerView: RecyclerView

    private val photoAdapter = FastItemAdapter<UploadPhotoItem>()
    private val presenter = PrPhotoPresenter(this)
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
     * Shows the picked photo as uploading and sends it as a base64 data URI under this collection.
     * Its delete button deletes the uploaded file.
     */
    fun uploadNewPhoto(photo: UploadPhoto) {
        photoAdapter.add(UploadPhotoItem(photo, null, false, true, UploadPhoto.Type.NONE).apply {
            setItemClickListener { _, uploaded -> presenter.deleteImage(uploaded.fileId, uploaded.category) }
        })
        presenter.uploadImage(key, "data:image/jpg;base64," + ImageUtil.getBase64Image(photo, context), photo.category)
    }

    /**
     * The photo of the same category takes the new status, and its file id once uploaded.
     */
    override fun showUploadStatusChange(photo: UploadPhoto) {
        val item = photoAdapter.adapterItems.firstOrNull { it.photo.category == photo.category } ?: return
        item.changeStatus(photo.uploadStatus)
        if (!photo.fileId.isNullOrEmpty()) item.setFileId(photo.fileId)
        photoAdapter.notifyAdapterDataSetChanged()
    }

    override fun showDeletePhotoSuccess(category: String?) {
        photoAdapter.adapterItems.indexOfFirst { it.photo.category == category }.takeIf { it >= 0 }?.let { photoAdapter.remove(it) }
    }

    override fun showLoading() {}

    override fun dismissLoading() {}

    override fun showEmptyState() {}

    override fun onCreateContextMenu(menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo?) {}

    override fun showErrorMessage(errorMessage: String?) {
        Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show()
    }

    /**
     * File ids of the photos that reached the server.
     */
    fun getImageIds(): List<String> = photoAdapter.adapterItems
            .map { it.photo }
            .filter { it.uploadStatus == "uploaded" && !it.fileId.isNullOrEmpty() }
            .map { it.fileId }
}
