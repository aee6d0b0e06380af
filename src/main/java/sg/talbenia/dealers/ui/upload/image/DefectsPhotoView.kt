/*
 * A grid of defect photos for one auction, built as a LinearLayout, that runs their upload, retry
 * and deletion through UploadImagePresenter, which reports back through the IUploadImageView
 * callbacks. init and loadPhotos put an "add_state" tile first. Tapping that tile broadcasts a
 * local "request_image_chooser" intent carrying KEY, and the chosen photo comes back through
 * uploadNewPhoto, which appends a tile and starts its upload. The recyclerView and title fields
 * must be bound, and setAuctionId called, before init, since init dereferences both views with !!
 * and its first tile captures auctionId. Presenter callbacks find the tile to change by matching
 * photo category, and the first match wins.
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

open class DefectsPhotoView : LinearLayout, IUploadImageView {
    private var auctionId: String? = null
    private var progressDialog: MaterialDialog? = null
    private var presenter: UploadImagePresenter? = null
    @JvmField
    var recyclerView: RecyclerView? = null
    @JvmField
    var title: TextView? = null
    /**
     * Read when each later tile is built; the tile made by init is always editable whatever this
     * holds.
     */
    var isEditable = true
    private val photoAdapter = FastItemAdapter<UploadPhotoItem>()

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    override fun onCreateContextMenu(menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo?) {
    }

    override fun showEmptyState() {}

    /**
     * Call once: a second call would add another spacing decoration, another add tile and another
     * click hook.
     */
    fun init() {
        title!!.setText(R.string.defects_title)
        presenter = UploadImagePresenter(this)
        recyclerView!!.layoutManager = GridLayoutManager(context, 3)
        val column = 3
        recyclerView!!.addItemDecoration(GridSpacingItemDecoration(column,
                UnitConverter.convertDpToPixel(16f, context), false))
        recyclerView!!.setNestedScrollingEnabled(false)
        recyclerView!!.setFocusable(false)
        recyclerView!!.adapter = photoAdapter
        // Leading tile that opens the image chooser
        photoAdapter.add(UploadPhotoItem(UploadPhoto("add_state"), auctionId, true, true, UploadPhoto.Type.DEFECT))
        // The hook is bound to the whole item view of each photo view holder, so a tap anywhere on
        // a tile reaches onClick.
        photoAdapter.addEventHook(object : ClickEventHook<UploadPhotoItem>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                if (viewHolder is UploadPhotoItem.UploadPhotoAdapterViewHolder) {
                    return viewHolder.itemView
                }
                return null
            }

            override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<UploadPhotoItem>, item: UploadPhotoItem) {
                val photo = item.photo
                // An add tile asks for an image chooser, and a failed tile is retried by marking
                // it UPLOADING, redrawing it and uploading the same photo again; taps on tiles in
                // any other status do nothing.
                if (photo.uploadStatus == "add_state") {
                    val uploadImageIntent = Intent("request_image_chooser")
                    // The extra names which view made the request, here "defects", so the receiver
                    // can route the chosen image back to it.
                    uploadImageIntent.putExtra("request_image_chooser", KEY)
                    LocalBroadcastManager.getInstance(context).sendBroadcast(uploadImageIntent)
                } else if (photo.uploadStatus == "failed_upload") {
                    photo.uploadStatus = "UPLOADING"
                    photoAdapter.notifyAdapterItemChanged(position)
                    uploadImage(photo)
                }
            }
        })
    }

    fun setAuctionId(auctionId: String?, permission: Boolean) {
        this.auctionId = auctionId
        this.isEditable = permission
    }

    /**
     * A null photo is ignored; the tile is added before the upload starts so that status callbacks
     * can find it by category.
     */
    fun uploadNewPhoto(photo: UploadPhoto?) {
        photo ?: return
        photoAdapter.add(UploadPhotoItem(photo, auctionId, true, isEditable, UploadPhoto.Type.DEFECT))
        photoAdapter.notifyDataSetChanged()
        uploadImage(photo)
    }

    fun uploadImage(photo: UploadPhoto) {
        // The photo's encoding gets a fixed jpg data-URI prefix, and the photo's category goes
        // with it as the key that later callbacks use to find the tile.
        val imageBase64 = "data:image/jpg;base64," +
                ImageUtil.getBase64Image(photo.bitmap, context, photo.imageUri)
        presenter!!.uploadImage(KEY, auctionId, imageBase64, photo.category)
    }

    /**
     * Only the first tile whose category matches is handled. A tile with a fileId is known to the
     * server, so the presenter is asked to delete the fileId passed in here, and the tile stays
     * until showDeletePhotoSuccess. A tile without one is removed at once.
     */
    fun deletePhoto(category: String?, fileId: String?) {
        for (position in 0 until photoAdapter.getItemCount()) {
            val adapterItem = photoAdapter.getItem(position)!!
            val photo = adapterItem.photo
            if (photo.category == category) {
                if (!TextUtils.isEmpty(photo.fileId)) {
                    presenter!!.deleteImage(auctionId, fileId, category)
                } else {
                    photoAdapter.remove(position)
                    photoAdapter.notifyAdapterItemChanged(position)
                }
                break
            }
        }
    }

    /**
     * Rebuilds the grid from the server list. Only entries whose collectionName equals KEY become
     * tiles, each marked "uploaded" with its url and id. An empty list leaves only the add tile.
     */
    override fun loadPhotos(data: List<UploadImageResult.UploadImageResultData>) {
        photoAdapter.clear()
        photoAdapter.add(UploadPhotoItem(UploadPhoto("add_state"), auctionId, true, isEditable, UploadPhoto.Type.DEFECT))
        if (data.isNotEmpty()) {
            for (item in data) {
                if (KEY == item.collectionName) {
                    val hasAnnotation = hasAnnotation(item)
                    photoAdapter.add(UploadPhotoItem(UploadPhoto(
                            item.url,
                            item.id,
                            hasAnnotation,
                            "uploaded"
                    ), auctionId, true, isEditable, UploadPhoto.Type.DEFECT))
                }
            }
        }
        photoAdapter.notifyAdapterDataSetChanged()
    }

    /**
     * Returns true when the image has customProperties and any of the four annotation fields is
     * filled for a type enabled for defects. For example, a carPartId with Carpart disabled is
     * skipped, but a defectTypeId with DefectType enabled still returns true. A null
     * customProperties gives false.
     */
    private fun hasAnnotation(image: UploadImageResult.UploadImageResultData): Boolean {
        val customProperties = image.customProperties ?: return false
        if (isAnnotationFeatureAllowed(Annotations.Carpart)
                && !TextUtils.isEmpty(customProperties.carPartId)) {
            return true
        }

        if (isAnnotationFeatureAllowed(Annotations.DefectType)
                && !TextUtils.isEmpty(customProperties.defectTypeId)) {
            return true
        }

        if (isAnnotationFeatureAllowed(Annotations.DocumentType)
                && !TextUtils.isEmpty(customProperties.documentTypeId)) {
            return true
        }

        return isAnnotationFeatureAllowed(Annotations.Description)
                && !TextUtils.isEmpty(customProperties.imageDescription)
    }

    /**
     * The dialog is built once and reused. The builder's show() displays it on the first call, so
     * the isShowing check only shows it again after dismissLoading.
     */
    override fun showLoading() {
        if (progressDialog == null) {
            progressDialog = MaterialDialog.Builder(context)
                    .customView(R.layout.dialog_loading, true)
                    .cancelable(false)
                    .show()
        }

        if (!progressDialog!!.isShowing) {
            progressDialog!!.show()
        }
    }

    override fun dismissLoading() {
        // Dismissing keeps the instance, so showLoading can reuse it.
        progressDialog?.dismiss()
    }

    override fun showErrorMessage(errorMessage: String?) {
        Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show()
    }

    /**
     * Changes only the first tile with the given category.
     */
    fun updateAnnotations(category: String, hasAnnotation: Boolean) {
        for (position in 0 until photoAdapter.itemCount) {
            val item = photoAdapter.getAdapterItem(position)
            if (category == item.photo.category) {
                item.setHasAnnotation(hasAnnotation)
                photoAdapter.notifyAdapterItemChanged(position)
                break
            }
        }
    }

    override fun showUploadStatusChange(photo: UploadPhoto) {
        for (position in 0 until photoAdapter.itemCount) {
            val adapterItem = photoAdapter.getAdapterItem(position)
            if (photo.category == adapterItem.photo.category) {
                // The fileId is copied only when non-empty, so an id set earlier is kept when a
                // later status update carries none.
                adapterItem.changeStatus(photo.uploadStatus)
                if (!TextUtils.isEmpty(photo.fileId)) {
                    adapterItem.setFileId(photo.fileId)
                }
                photoAdapter.notifyAdapterItemChanged(position)
                break
            }
        }
    }

    /**
     * Runs after the presenter confirms a server delete. It removes the first tile whose category
     * matches.
     */
    override fun showDeletePhotoSuccess(category: String) {
        for (position in 0 until photoAdapter.itemCount) {
            val item = photoAdapter.getAdapterItem(position)
            if (category == item.photo.category) {
                photoAdapter.remove(position)
                photoAdapter.notifyAdapterItemChanged(position)
                break
            }
        }
    }

    override fun showDeletePhotoFailed(errorMessage: String) {
        Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show()
    }

    /**
     * Annotation permissions are always checked for the DEFECT photo type.
     */
    private fun isAnnotationFeatureAllowed(feature: Annotations): Boolean {
        return isAnnotationTypeAllowed(UploadPhoto.Type.DEFECT, feature)
    }

    companion object {
        /**
         * The collection name used in chooser broadcasts and uploads, and to filter the server
         * list in loadPhotos.
         */
        const val KEY = "defects"
    }
}
