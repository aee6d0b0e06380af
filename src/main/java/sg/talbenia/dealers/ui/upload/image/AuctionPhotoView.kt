/*
 * Shows auction photos in a three-column grid, with an "add" tile first and one tile per photo
 * after it. Upload and delete requests go to an UploadImagePresenter, which reports back through
 * the IUploadImageView callbacks below. Those callbacks find the tile to update by photo category.
 * recyclerView and title must be assigned, and setAuctionId called, before init, because init
 * reads auctionId and isEditable into the add tile. Tapping the add tile sends a local
 * "request_image_chooser" broadcast carrying KEY, and tapping a failed tile retries its upload.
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
import sg.talbenia.dealers.R
import sg.talbenia.dealers.configs.Annotations
import sg.talbenia.dealers.configs.isAnnotationTypeAllowed
import sg.talbenia.dealers.custom.GridSpacingItemDecoration
import sg.talbenia.dealers.models.adapters.UploadPhotoItem
import sg.talbenia.dealers.models.objects.UploadImageResult
import sg.talbenia.dealers.utils.UnitConverter

open class AuctionPhotoView : LinearLayout, IUploadImageView {
    /**
     * Assigned from outside; init dereferences both this and title with !!, so they must be set
     * first.
     */
    @JvmField
    var recyclerView: RecyclerView? = null
    @JvmField
    var title: TextView? = null

    /**
     * After init or loadPhotos, position 0 holds the add tile and photo tiles follow in the order
     * they were added.
     */
    private val photoAdapter = FastItemAdapter<UploadPhotoItem>()
    private var presenter: UploadImagePresenter? = null
    private var auctionId: String? = null
    private var progressDialog: MaterialDialog? = null
    /**
     * Copied into each item as it is created, so a later change does not affect tiles that already
     * exist.
     */
    var isEditable = true

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    fun init() {
        title!!.setText(R.string.upload_picture_title)
        presenter = UploadImagePresenter(this)

        // The span count of 3 must match the 3 passed to the spacing decoration, or the gaps will
        // not line up with the columns.
        val photoLayoutManager = GridLayoutManager(context, 3)
        recyclerView!!.layoutManager = photoLayoutManager
        val itemDecoration = GridSpacingItemDecoration(3, UnitConverter.convertDpToPixel(16f, context), false)
        recyclerView!!.addItemDecoration(itemDecoration)
        recyclerView!!.isNestedScrollingEnabled = false
        recyclerView!!.isFocusable = false

        recyclerView!!.adapter = photoAdapter
        // The "add_state" status is what onClick checks to tell the add tile apart from photo
        // tiles.
        photoAdapter.add(UploadPhotoItem(UploadPhoto("add_state"), auctionId, true, isEditable, UploadPhoto.Type.AUCTION))
        photoAdapter.addEventHook(object : ClickEventHook<UploadPhotoItem>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is UploadPhotoItem.UploadPhotoAdapterViewHolder) {
                    viewHolder.itemView
                } else null
            }

            override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<UploadPhotoItem>, item: UploadPhotoItem) {
                val photo = item.photo
                // Clicks on tiles in any other status, such as uploaded or uploading, do nothing.
                if (photo.uploadStatus == "add_state") {
                    val intent = Intent("request_image_chooser")
                    intent.putExtra("request_image_chooser", KEY)
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
                } else if (photo.uploadStatus == "failed_upload") {
                    // The status is changed and the tile redrawn before the retry starts, so the
                    // tile shows progress during the upload.
                    photo.uploadStatus = "UPLOADING"
                    photoAdapter.notifyAdapterItemChanged(position)
                    uploadImage(photo)
                }
            }
        })

    }

    /**
     * Affects only items created afterwards, so call it before init or loadPhotos.
     */
    fun setAuctionId(auctionId: String?, isEditable: Boolean) {
        this.auctionId = auctionId
        this.isEditable = isEditable
    }

    /**
     * Subtracts one for the add tile; for example, the add tile plus 4 photos gives 4.
     */
    val totalImages: Int
        get() = photoAdapter.adapterItemCount - 1

    /**
     * Index 1 is the first photo after the add tile, so at least one photo must exist or the !!
     * throws.
     */
    fun hasUploadedFirstImage(): Boolean {
        return photoAdapter.getItem(1)!!.photo.uploadStatus == "uploaded"
    }

    /**
     * A null photo is ignored. The tile is added before the upload starts so
     * showUploadStatusChange can find it by category.
     */
    fun uploadNewPhoto(photo: UploadPhoto?) {
        if (photo == null) return
        photoAdapter.add(UploadPhotoItem(photo, auctionId, true, isEditable, UploadPhoto.Type.AUCTION))
        photoAdapter.notifyDataSetChanged()
        uploadImage(photo)
    }

    /**
     * Acts only on the first tile whose category matches. A photo that already has a file id is
     * deleted through the presenter and removed later in showDeletePhotoSuccess. A photo with no
     * file id yet is removed from the list at once.
     */
    fun deletePhoto(category: String?, fileId: String?) {
        for (i in 0 until photoAdapter.itemCount) {
            val photo = photoAdapter.getItem(i)!!.photo
            if (photo.category == category) {
                if (!TextUtils.isEmpty(photo.fileId)) {
                    presenter!!.deleteImage(auctionId, fileId, category)
                } else {
                    photoAdapter.remove(i)
                    photoAdapter.notifyAdapterItemChanged(i)
                }
                return
            }
        }
    }

    /**
     * Rebuilds the list from scratch: the add tile first, then only results whose collectionName
     * equals KEY, each marked "uploaded".
     */
    override fun loadPhotos(data: List<UploadImageResult.UploadImageResultData>) {
        photoAdapter.clear()
        photoAdapter.add(UploadPhotoItem(UploadPhoto("add_state"), auctionId, true, isEditable, UploadPhoto.Type.AUCTION))
        if (!data.isEmpty()) {
            for (image in data) {
                if (image.collectionName == KEY) {
                    val hasAnnotation = hasAnnotation(image)
                    val status = UploadPhoto(image.url, image.id, hasAnnotation, "uploaded")
                    photoAdapter.add(UploadPhotoItem(status, auctionId, true, isEditable, UploadPhoto.Type.AUCTION))
                }
            }
        }

        photoAdapter.notifyAdapterDataSetChanged()

    }

    /**
     * Returns true if any annotation type allowed by config has a non-empty value. The else-if
     * chain moves on to the next type when an allowed type is empty. Returns false when
     * customProperties is null.
     */
    private fun hasAnnotation(image: UploadImageResult.UploadImageResultData): Boolean {
        val customProperty = image.customProperties
        var hasAnnotation = false

        if (customProperty != null) {
            if (isAnnotationFeatureAllowed(Annotations.Carpart) && !TextUtils.isEmpty(customProperty.carPartId)) {
                hasAnnotation = true
            } else if (isAnnotationFeatureAllowed(Annotations.DefectType) && !TextUtils.isEmpty(customProperty.defectTypeId)) {
                hasAnnotation = true
            } else if (isAnnotationFeatureAllowed(Annotations.DocumentType) && !TextUtils.isEmpty(customProperty.documentTypeId)) {
                hasAnnotation = true
            } else if (isAnnotationFeatureAllowed(Annotations.Description) && !TextUtils.isEmpty(customProperty.imageDescription)) {
                hasAnnotation = true
            }
        }
        return hasAnnotation
    }

    /**
     * The dialog is built once, then reused on later calls. It is not cancelable, so the user
     * cannot dismiss it while a request runs.
     */
    override fun showLoading() {
        if (progressDialog == null) {
            progressDialog = MaterialDialog.Builder(context).customView(R.layout.dialog_loading, true).cancelable(false).show()
        }

        if (!progressDialog!!.isShowing) {
            progressDialog!!.show()
        }
    }

    /**
     * Does nothing if showLoading was never called.
     */
    override fun dismissLoading() {
        if (progressDialog != null) {
            progressDialog!!.dismiss()
        }
    }

    override fun showErrorMessage(errorMessage: String?) {
        Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show()
    }

    fun uploadImage(photo: UploadPhoto) {
        // Builds a JPEG base64 data URI. Passing photo.category lets the presenter's status
        // callbacks match the result to this tile.
        val imageData = "data:image/jpg;base64," + ImageUtil.getBase64Image(photo.bitmap, context, photo.imageUri)
        presenter!!.uploadImage(KEY, auctionId, imageData, photo.category)
    }

    /**
     * Updates only the first tile with a matching category.
     */
    fun updateAnnotations(category: String, hasAnnotation: Boolean) {
        for (i in 0 until photoAdapter.itemCount) {
            val item = photoAdapter.getAdapterItem(i)
            if (category == item.photo.category) {
                item.setHasAnnotation(hasAnnotation)
                photoAdapter.notifyAdapterItemChanged(i)
                break
            }
        }
    }

    override fun showEmptyState() {
        // NO-OP
    }

    /**
     * Updates the first tile with the same category. The file id is replaced only when the result
     * carries one, so an empty value never clears a stored id.
     */
    override fun showUploadStatusChange(photo: UploadPhoto) {
        for (i in 0 until photoAdapter.itemCount) {
            val item = photoAdapter.getAdapterItem(i)
            if (photo.category != item.photo.category) continue

            item.changeStatus(photo.uploadStatus)
            if (!TextUtils.isEmpty(photo.fileId)) {
                item.setFileId(photo.fileId)
            }
            photoAdapter.notifyAdapterItemChanged(i)
            break
        }
    }

    /**
     * Completes a delete sent to the presenter by deletePhoto, removing the first tile whose
     * category matches.
     */
    override fun showDeletePhotoSuccess(category: String) {
        for (i in 0 until photoAdapter.itemCount) {
            if (category == photoAdapter.getAdapterItem(i).photo.category) {
                photoAdapter.remove(i)
                photoAdapter.notifyAdapterItemChanged(i)
                break
            }
        }
    }

    override fun showDeletePhotoFailed(errorMessage: String) {
        Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show()
    }

    override fun onCreateContextMenu(menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo?) {
        // NO-OP
    }

    // Check if the client allows certain feature based on config
    private fun isAnnotationFeatureAllowed(feature: Annotations): Boolean {
        return isAnnotationTypeAllowed(UploadPhoto.Type.AUCTION, feature)
    }

    companion object {
        /**
         * Used three ways: as the collection name for uploads, as the extra in the chooser
         * broadcast, and to filter the results in loadPhotos.
         */
        const val KEY = "default"
    }
}
