/*
 * Shows one user's document photos in a three-column grid, backed by a FastItemAdapter whose first
 * item is an "add_state" placeholder tile. Tapping the placeholder sends a local
 * "request_image_chooser" broadcast tagged with KEY. New photos come in through uploadNewPhoto,
 * which adds a tile and passes a base64 data URI to an UploadImagePresenter. The presenter answers
 * through the IUploadImageView callbacks, and each callback finds its tile by matching photo
 * category. init must run before any upload or delete, because it creates the presenter, wires the
 * grid and adds the placeholder.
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
import sg.talbenia.base.utils.LogUtil
import sg.talbenia.base.utils.UploadPhoto
import sg.talbenia.dealers.R
import sg.talbenia.dealers.configs.Annotations
import sg.talbenia.dealers.configs.isAnnotationTypeAllowed
import sg.talbenia.dealers.custom.GridSpacingItemDecoration
import sg.talbenia.dealers.models.adapters.UploadPhotoItem
import sg.talbenia.dealers.models.objects.UploadImageResult
import sg.talbenia.dealers.utils.UnitConverter

open class UserPhotoView : LinearLayout, IUploadImageView {

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * The adapter's item list is the only record of photos here. After init or loadPhotos,
     * position 0 is the placeholder, so real photos start at position 1.
     */
    private val photoAdapter = FastItemAdapter<UploadPhotoItem>()
    /**
     * This id is copied into every UploadPhotoItem and every presenter call, so setUserId should
     * run before init for the placeholder to carry it.
     */
    private var userId: String? = null
    /**
     * showLoading creates this dialog once and reuses it, so each view has at most one loading
     * dialog.
     */
    private var progressDialog: MaterialDialog? = null

    @JvmField
    var title: TextView? = null

    @JvmField
    var recyclerView: RecyclerView? = null

    private var presenter: UploadImagePresenter? = null

    fun isVisible(): Boolean {
        return visibility == View.VISIBLE
    }

    fun setTitle(viewTitle: String) {
        title?.text = viewTitle
    }

    /**
     * title and recyclerView must be non-null here or the !! throws. Calling init twice would add
     * a second decoration, a second placeholder and a second click hook.
     */
    fun init() {
        title!!.setText(R.string.employee_badge)

        presenter = UploadImagePresenter(this)

        val mLayoutManager = GridLayoutManager(context, 3)
        recyclerView!!.layoutManager = mLayoutManager
        recyclerView!!.addItemDecoration(GridSpacingItemDecoration(3, UnitConverter.convertDpToPixel(16f, context), false))
        recyclerView!!.isNestedScrollingEnabled = false
        recyclerView!!.isFocusable = false
        recyclerView!!.adapter = photoAdapter

        photoAdapter.add(UploadPhotoItem(UploadPhoto("add_state"),
                userId, false, true, UploadPhoto.Type.DOCUMENT))

        // Only UploadPhotoAdapterViewHolder rows bind the click to their whole item view; other
        // holders return null and get no click.
        photoAdapter.addEventHook(object : ClickEventHook<UploadPhotoItem>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is UploadPhotoItem.UploadPhotoAdapterViewHolder)
                    viewHolder.itemView
                else
                    null
            }

            override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<UploadPhotoItem>, item: UploadPhotoItem) {
                val photo = item.photo
                // Only two statuses react to a tap: "add_state" asks for an image through the
                // local broadcast, and "failed_upload" retries by marking the tile UPLOADING,
                // redrawing it and re-sending. Taps on any other status do nothing.
                if (photo.uploadStatus == "add_state") {
                    val intent = Intent("request_image_chooser")
                    intent.putExtra("request_image_chooser", KEY)
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
                } else if (photo.uploadStatus == "failed_upload") {
                    photo.uploadStatus = "UPLOADING"
                    photoAdapter.notifyAdapterItemChanged(position)
                    uploadImage(photo)
                }
            }
        })
    }

    fun getUserUploadedPhotos(): List<UploadPhotoItem> {
        return photoAdapter.adapterItems
    }
    /**
     * Exposes the same list to Java as userUploadedPhotos; the list includes the placeholder.
     */
    val userUploadedPhotos: List<UploadPhotoItem> @JvmName("userUploadedPhotos") get() = getUserUploadedPhotos()

    fun setUserId(userId: String?) {
        this.userId = userId
    }

    /**
     * A null photo does nothing. With upload false, the photo counts as already stored: it is
     * marked "uploaded" and that status is applied to the first tile with the same category. With
     * upload true, it is marked UPLOADING and sent, and its final status arrives later through
     * showUploadStatusChange.
     */
    fun uploadNewPhoto(photo: UploadPhoto?, upload: Boolean = true, needScrollView: Boolean = false) {
        photo?.let {
            if (!upload) {
                it.uploadStatus = "uploaded"
                photoAdapter.add(UploadPhotoItem(it, userId, false, true, UploadPhoto.Type.DOCUMENT))
                showUploadStatusChange(it)
            } else {
                it.uploadStatus = "UPLOADING"
                photoAdapter.add(UploadPhotoItem(it, userId, false, true, UploadPhoto.Type.DOCUMENT))
                uploadImage(it)
            }
            photoAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Subtracts one for the placeholder, so a placeholder plus two photos gives 3 - 1 = 2. An
     * empty adapter, as before init, gives -1.
     */
    fun getTotalImages(): Int {
        return photoAdapter.adapterItemCount - 1
    }

    /**
     * Position 1 is the first photo after the placeholder. The result is true only when that
     * photo's status is "uploaded"; a NullPointerException is logged and gives false.
     */
    fun hasUploadedFirstImage(): Boolean {
        if (photoAdapter.getItem(1) != null) {
            try {
                val image = photoAdapter.getItem(1)!!.photo
                return image.uploadStatus == "uploaded"
            } catch (e: NullPointerException) {
                LogUtil.e(e)
            }

        }

        return false
    }

    /**
     * Only asks the presenter to delete; the list changes later, when showDeletePhotoSuccess is
     * called.
     */
    fun deletePhotoInBackground(category: String?, fileId: String?) {
        presenter!!.deleteUserImage(userId, fileId, category)
    }

    /**
     * Handles only the first tile whose category matches. If that tile has a fileId, the presenter
     * is asked to delete it with the fileId argument, and the tile stays until success is
     * reported. Without a fileId the tile is removed locally at once.
     */
    fun deletePhoto(category: String?, fileId: String?) {
        for (i in 0 until photoAdapter!!.itemCount) {
            val photo = photoAdapter.getItem(i)?.photo
            if (photo?.category == category) {

                if (!TextUtils.isEmpty(photo?.fileId)) {
                    presenter!!.deleteUserImage(userId, fileId, category)
                } else {
                    photoAdapter.remove(i)
                    photoAdapter.notifyAdapterItemChanged(i)
                }

                break
            }
        }
    }

    /**
     * Sets the annotation flag on the first tile with a matching category and redraws only that
     * tile.
     */
    fun updateAnnotations(category: String, hasAnnotation: Boolean) {
        for (i in 0 until photoAdapter.itemCount) {
            val photoItem = photoAdapter.getAdapterItem(i)
            if (category == photoItem.photo.category) {
                photoItem.setHasAnnotation(hasAnnotation)
                photoAdapter.notifyAdapterItemChanged(i)
                break
            }
        }
    }

    /**
     * Rebuilds the grid from server data: it restores the placeholder and adds only entries whose
     * collectionName equals KEY, each marked "uploaded". For example, three results with two in
     * "documents" leave three items, and getTotalImages returns 2.
     */
    override fun loadPhotos(data: List<UploadImageResult.UploadImageResultData>) {
        photoAdapter.clear()
        photoAdapter.add(UploadPhotoItem(UploadPhoto("add_state"), userId, false, true, UploadPhoto.Type.DOCUMENT))
        if (data.isNotEmpty()) {
            for (image in data) {
                if (image.collectionName == KEY) {
                    val hasAnnotation = hasAnnotation(image)
                    photoAdapter.add(UploadPhotoItem(UploadPhoto(image.url, image.id, hasAnnotation, "uploaded"),
                            userId, false, true, UploadPhoto.Type.DOCUMENT))
                }
            }
        }
        photoAdapter.notifyAdapterDataSetChanged()
    }

    /**
     * Null customProperties gives false. Otherwise the result is true when any annotation kind
     * that is enabled for DOCUMENT photos has a non-empty value: car part, defect type, document
     * type or description.
     */
    private fun hasAnnotation(image: UploadImageResult.UploadImageResultData): Boolean {
        val metadata = image.customProperties
        if (metadata != null) {
            if (isAnnotationFeatureAllowed(Annotations.Carpart) && !TextUtils.isEmpty(metadata.carPartId)) {
                return true
            } else if (isAnnotationFeatureAllowed(Annotations.DefectType) && !TextUtils.isEmpty(metadata.defectTypeId)) {
                return true
            } else if (isAnnotationFeatureAllowed(Annotations.DocumentType) && !TextUtils.isEmpty(metadata.documentTypeId) ||
                    isAnnotationFeatureAllowed(Annotations.Description) && !TextUtils.isEmpty(metadata.imageDescription)) {
                return true
            }
        }

        return false
    }

    override fun onCreateContextMenu(menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo?) {
        // do nothing
    }

    /**
     * The first call builds and shows a non-cancelable dialog from dialog_loading. Later calls
     * re-show the same dialog if it is hidden.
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

    /**
     * Dismissing keeps the instance, so showLoading can reuse it.
     */
    override fun dismissLoading() {
        progressDialog?.dismiss()
    }

    override fun showEmptyState() {
        // empty state is not handled here
    }


    /**
     * upload image as a base64 data uri
     *
     * @param photo photo to be uploaded
     */
    fun uploadImage(photo: UploadPhoto) {
        // Both the bitmap and the URI go to ImageUtil.getBase64Image, and the result is prefixed
        // as a JPEG data URI. The presenter must exist, which means init has already run.
        val bitmap = photo.bitmap
        val imageUri = photo.imageUri

        val image = "data:image/jpg;base64,${ImageUtil.getBase64Image(bitmap, context, imageUri)}"
        presenter!!.uploadUserImage(userId, image, photo.category)
    }


    override fun showErrorMessage(errorMessage: String?) {
        Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show()
    }

    /**
     * Copies the status onto the first tile with the same category. fileId is copied only when it
     * is non-empty, so an update that carries only a status keeps the tile's existing id.
     */
    override fun showUploadStatusChange(photo: UploadPhoto) {
        for (i in 0 until photoAdapter.itemCount) {
            val photoItem = photoAdapter.getAdapterItem(i)
            if (photo.category == photoItem.photo.category) {
                photoItem.changeStatus(photo.uploadStatus)
                if (!TextUtils.isEmpty(photo.fileId)) {
                    photoItem.setFileId(photo.fileId)
                }
                photoAdapter.notifyAdapterItemChanged(i)
                break
            }
        }
    }

    /**
     * Removes only the first tile whose category matches.
     */
    override fun showDeletePhotoSuccess(category: String) {
        for (i in 0 until photoAdapter.itemCount) {
            val photo = photoAdapter.getAdapterItem(i).photo
            if (category == photo.category) {
                photoAdapter.remove(i)
                photoAdapter.notifyAdapterItemChanged(i)
                break
            }
        }
    }

    override fun showDeletePhotoFailed(errorMessage: String) {
        Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show()
    }

    /**
     * Annotation rules are always checked for the DOCUMENT type, the type of every item this view
     * creates.
     */
    private fun isAnnotationFeatureAllowed(feature: Annotations): Boolean {
        return isAnnotationTypeAllowed(UploadPhoto.Type.DOCUMENT, feature)
    }

    companion object {

        /**
         * loadPhotos filters on this collection name, and the chooser broadcast carries it as its
         * extra.
         */
        const val KEY = "documents"
    }
}
