/*
 * Shows an auction's document photos as a three-column grid and runs their uploads. The first tile
 * is an "add" tile that broadcasts a request for an image chooser, and every tile after it is a
 * photo. init() must run after title and recyclerView are assigned, because it creates the
 * presenter and wires the adapter. New photos are appended and sent to UploadImagePresenter as
 * base64 data URIs. The IUploadImageView callbacks then find tiles by photo category to update,
 * reload or remove them.
 */
package sg.talbenia.dealers.ui.upload.image

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.AttributeSet
import android.view.ContextMenu
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.MaterialDialog
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter
import com.mikepenz.fastadapter.listeners.ClickEventHook

import sg.talbenia.base.utils.ImageUtil
import sg.talbenia.base.utils.UploadPhoto
import sg.talbenia.base.utils.UploadPhoto.Type
import sg.talbenia.dealers.R
import sg.talbenia.dealers.configs.Annotations
import sg.talbenia.dealers.configs.isAnnotationTypeAllowed
import sg.talbenia.dealers.custom.GridSpacingItemDecoration
import sg.talbenia.dealers.models.adapters.UploadPhotoItem
import sg.talbenia.dealers.models.objects.UploadImageResult
import sg.talbenia.dealers.utils.UnitConverter

open class DocumentPhotoView : LinearLayout, IUploadImageView {

    /**
     * After init or loadPhotos, index 0 holds the add tile and photos start at index 1. The
     * counting and lookup methods below rely on that layout.
     */
    private val photoAdapter = FastItemAdapter<UploadPhotoItem>()
    lateinit var title: TextView
    lateinit var recyclerView: RecyclerView

    /**
     * Created in init(). Uploading or deleting before init() throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var presenter: UploadImagePresenter
    private var auctionId: String? = null
    private var progressDialog: MaterialDialog? = null
    /**
     * Read only when a tile is created, so changing it later leaves existing tiles as they were.
     */
    var isEditable = true

    val isVisible: Boolean
        get() = visibility == View.VISIBLE

    constructor(context: Context) : super(context) {
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
    }

    fun init() {
        title.setText(R.string.documents_title)

        presenter = UploadImagePresenter(this)
        // The span count of 3 must match the column count given to GridSpacingItemDecoration
        // below.
        val gridLayoutManager = GridLayoutManager(context, 3)
        recyclerView.layoutManager = gridLayoutManager

        val spacingInPixels = UnitConverter.convertDpToPixel(16f, context)
        val decoration = GridSpacingItemDecoration(3, spacingInPixels, false)
        recyclerView.addItemDecoration(decoration)
        // Turning off nested scrolling lets the grid scroll with its parent, so the grid does not
        // scroll on its own.
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.isFocusable = false

        recyclerView.adapter = photoAdapter

        // First tile opens the image chooser
        val previewPhoto = UploadPhoto("add_state")
        // This tile takes the auctionId and isEditable values current at init time, so
        // setAuctionId should be called first.
        photoAdapter.add(UploadPhotoItem(previewPhoto, auctionId, true, isEditable, Type.DOCUMENT))
        photoAdapter.addEventHook(object : ClickEventHook<UploadPhotoItem>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is UploadPhotoItem.UploadPhotoAdapterViewHolder) {
                    viewHolder.itemView
                } else null
            }

            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<UploadPhotoItem>,
                item: UploadPhotoItem
            ) {
                val photo = item.photo
                // The add tile opens the chooser. A failed tile is retried by marking it
                // UPLOADING, redrawing it and uploading the same photo again. Any other status
                // ignores the click.
                if (photo.uploadStatus == "add_state") {
                    val broadcastIntent = Intent("request_image_chooser")
                    // The extra carries KEY so that whoever receives the broadcast can tell which
                    // view asked for an image.
                    broadcastIntent.putExtra("request_image_chooser", KEY)
                    LocalBroadcastManager.getInstance(context).sendBroadcast(broadcastIntent)
                } else if (photo.uploadStatus == "failed_upload") {
                    photo.uploadStatus = "UPLOADING"
                    photoAdapter.notifyAdapterItemChanged(position)
                    uploadImage(photo)
                }
            }
        })
    }

    /**
     * Call this before init() or loadPhotos(), since both copy these values into the tiles they
     * create.
     */
    fun setAuctionId(auctionId: String?, permission: Boolean) {
        this.auctionId = auctionId
        isEditable = permission
    }

    fun getTotalImages(): Int {
        // Subtracts the add tile. For example, 4 adapter items give 3 images.
        return photoAdapter.adapterItemCount - 1
    }

    fun hasUploadedFirstImage(): Boolean {
        // Index 1 is the first photo after the add tile.
        return photoAdapter.getItem(1)!!.photo.uploadStatus == "uploaded"
    }

    override fun showEmptyState() {

    }

    /**
     * A null photo is ignored. Otherwise the tile is added first and then uploaded, so the later
     * status callbacks can find it by category.
     */
    fun uploadNewPhoto(photo: UploadPhoto?) {
        photo?.let {
            photoAdapter.add(UploadPhotoItem(it, auctionId, true, isEditable, Type.DOCUMENT))
            photoAdapter.notifyDataSetChanged()
            uploadImage(it)
        }
    }

    override fun onCreateContextMenu(menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo?) {
    }

    /**
     * Acts only on the first tile whose category matches. A photo with a fileId is deleted through
     * the presenter and removed later in showDeletePhotoSuccess. A photo without one was never
     * stored, so it is removed here at once.
     */
    fun deletePhoto(category: String?, fileId: String?) {
        val itemCount = photoAdapter.itemCount
        for (i in 0 until itemCount) {
            val photo = photoAdapter.getItem(i)!!.photo
            if (photo.category == category) {
                if (!photo.fileId.isNullOrEmpty()) presenter.deleteImage(auctionId, fileId, category)
                else {
                    photoAdapter.remove(i)
                    photoAdapter.notifyAdapterItemChanged(i)
                }
                break
            }
        }
    }

    override fun loadPhotos(data: List<UploadImageResult.UploadImageResultData>) {
        // Clearing also removes the add tile, so it is put back first to keep index 0 reserved.
        photoAdapter.clear()
        photoAdapter.add(UploadPhotoItem(UploadPhoto("add_state"), auctionId, true, isEditable, Type.DOCUMENT))
        if (data.isNotEmpty()) {
            for (j in data.indices) {
                val img = data[j]
                // Results from other collections are skipped, so only document images appear here.
                if (img.collectionName == KEY) {
                    photoAdapter.add(
                        UploadPhotoItem(
                            UploadPhoto(img.url, img.id, hasAnnotation(img), "uploaded"),
                            auctionId,
                            true,
                            isEditable, Type.DOCUMENT
                        )
                    )
                }
            }
        }
        photoAdapter.notifyAdapterDataSetChanged()
    }

    /**
     * Returns true if any annotation field that is allowed for document photos is non-empty.
     * Returns false when customProperties is null.
     */
    private fun hasAnnotation(image: UploadImageResult.UploadImageResultData): Boolean {
        val customProperties = image.customProperties

        if (customProperties != null) {
            if (isAnnotationFeatureAllowed(Annotations.Carpart) && !TextUtils.isEmpty(customProperties.carPartId)) {
                return true
            }
            if (isAnnotationFeatureAllowed(Annotations.DefectType) && !TextUtils.isEmpty(customProperties.defectTypeId)) {
                return true
            }
            // && binds tighter than ||, so this reads as (document type allowed and set) or
            // (description allowed and set).
            if (isAnnotationFeatureAllowed(Annotations.DocumentType) && !TextUtils.isEmpty(customProperties.documentTypeId) ||
                isAnnotationFeatureAllowed(
                    Annotations.Description
                ) && !TextUtils.isEmpty(customProperties.imageDescription)
            ) {
                return true
            }
        }

        return false
    }

    override fun showLoading() {
        // The dialog is built once and then reused for later calls.
        if (progressDialog == null) {
            progressDialog = MaterialDialog.Builder(context)
                .customView(R.layout.dialog_loading, true)
                .cancelable(false)
                .show()
        }
        if (!progressDialog!!.isShowing) progressDialog!!.show()
    }

    override fun dismissLoading() {
        progressDialog?.dismiss()
    }

    override fun showErrorMessage(errorMessage: String?) {
        Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show()
    }

    /**
     * The photo's category is passed along so that the upload callbacks can match this tile.
     */
    fun uploadImage(photo: UploadPhoto) {
        val bitmap = photo.bitmap
        val base64 = ImageUtil.getBase64Image(bitmap, context, photo.imageUri)
        // Wraps the base64 output as a JPEG data URI, for example "data:image/jpg;base64,<bytes>".
        val path = "data:image/jpg;base64,$base64"
        presenter.uploadImage(KEY, auctionId, path, photo.category)
    }

    /**
     * Updates the first tile whose category matches. The existing fileId is replaced only when the
     * incoming one is non-empty.
     */
    override fun showUploadStatusChange(photo: UploadPhoto) {
        val itemCount = photoAdapter.itemCount
        for (i in 0 until itemCount) {
            val uploadPhotoItem = photoAdapter.getAdapterItem(i)
            if (photo.category == uploadPhotoItem.photo.category) {
                uploadPhotoItem.changeStatus(photo.uploadStatus)
                if (!TextUtils.isEmpty(photo.fileId)) {
                    uploadPhotoItem.setFileId(photo.fileId)
                }
                photoAdapter.notifyAdapterItemChanged(i)
                break
            }
        }
    }

    /**
     * Called after a server-side delete. It removes the first tile whose category matches.
     */
    override fun showDeletePhotoSuccess(category: String) {
        val itemCount = photoAdapter.itemCount
        for (k in 0 until itemCount) {
            val uploadPhotoItem = photoAdapter.getAdapterItem(k)
            if (category == uploadPhotoItem.photo.category) {
                photoAdapter.remove(k)
                photoAdapter.notifyAdapterItemChanged(k)
                break
            }
        }
    }

    override fun showDeletePhotoFailed(errorMessage: String) {
        Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show()
    }

    private fun isAnnotationFeatureAllowed(feature: Annotations): Boolean {
        return isAnnotationTypeAllowed(Type.DOCUMENT, feature)
    }

    /**
     * Sets the annotation flag on the first matching tile and redraws only that tile.
     */
    fun updateAnnotations(category: String, hasAnnotation: Boolean) {
        val itemCount = photoAdapter.itemCount
        for (k in 0 until itemCount) {
            val uploadPhotoItem = photoAdapter.getAdapterItem(k)
            if (category == uploadPhotoItem.photo.category) {
                uploadPhotoItem.setHasAnnotation(hasAnnotation)
                photoAdapter.notifyAdapterItemChanged(k)
                break
            }
        }
    }

    companion object {
        /**
         * Used both as the collection name for uploads and loading, and as the extra that
         * identifies this view in the chooser broadcast.
         */
        const val KEY = "documents"
    }

}
