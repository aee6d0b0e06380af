/*
 * Shows the user's ID-document photos in a three-column grid and lets the user add, upload, retry
 * and delete them through an UploadImagePresenter, which reports back through the IUploadImageView
 * callbacks. init must run after title and recyclerView are assigned. It puts an "add_state"
 * placeholder at position 0; tapping it broadcasts an image-chooser request tagged with KEY. New
 * photos are appended as "UPLOADING" and sent as base64 data URIs. The presenter's callbacks
 * locate rows by matching category, and loadPhotos rebuilds the list from server data, keeping
 * only the "documentsid" collection.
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

open class UserPhotoIDView : LinearLayout, IUploadImageView {

    /**
     * Created in init; every method that calls presenter!! throws if it runs before init.
     */
    private var presenter: UploadImagePresenter? = null
    /**
     * Built on the first showLoading call and reused afterwards.
     */
    private var progressDialog: MaterialDialog? = null

    /**
     * Holds the placeholder at position 0 followed by the photos, so every index-based scan also
     * visits the placeholder.
     */
    private val photoAdapter:FastItemAdapter<UploadPhotoItem> = FastItemAdapter()

    private var userId: String? = null

    /**
     * Assigned from outside; init dereferences it with !!, so it must be set first.
     */
    @JvmField
    var title: TextView? = null

    /**
     * Assigned from outside and required by init, like title.
     */
    @JvmField
    var recyclerView: RecyclerView? = null

    fun getUserUploadedPhotos():List<UploadPhotoItem> = photoAdapter.adapterItems
    /**
     * Exposes the same list under this name to Java callers; the placeholder item is included.
     */
    val userUploadedPhotos: List<UploadPhotoItem> @JvmName("userUploadedPhotos") get() = getUserUploadedPhotos()

    /**
     * Asks the server to delete by fileId; the row is removed only when showDeletePhotoSuccess
     * reports back.
     */
    fun deletePhotoInBackground(category:String?, fileId:String?) {
        presenter!!.deleteUserImage(userId,fileId,category)
    }

    val isVisible:Boolean get() = visibility == View.VISIBLE
    constructor (context:Context?) : super(context)
    constructor (context:Context?,attrs:AttributeSet?) : super(context,attrs)
    constructor (context:Context?,attrs:AttributeSet?,defStyleAttr:Int) : super(context,attrs,defStyleAttr)

    /**
     * Left empty, so the view adds no context-menu entries.
     */
    override fun onCreateContextMenu(menu:ContextMenu,v:View,menuInfo:ContextMenu.ContextMenuInfo?) {
    }
    fun setTitle(viewTitle:String) {
        this.title?.text = viewTitle
    }

    fun init() {
        title!!.setText(R.string.user_content_photo_id)
        this.presenter = UploadImagePresenter(this)
        val layoutManager = GridLayoutManager(context,3)
        recyclerView!!.layoutManager = layoutManager
        // 16dp is converted to pixels. The column count of 3 given to the decoration matches the
        // GridLayoutManager span count.
        val spaceSize = UnitConverter.convertDpToPixel(16.toFloat(),context).toInt()
        recyclerView!!.addItemDecoration(GridSpacingItemDecoration(3,spaceSize,false))
        recyclerView!!.isNestedScrollingEnabled = false
        recyclerView!!.isFocusable = false
        recyclerView!!.adapter = photoAdapter
        // The placeholder captures userId as it is now, so setUserId should be called before init.
        photoAdapter.add(UploadPhotoItem(UploadPhoto("add_state"),userId,false,true,sg.talbenia.base.utils.UploadPhoto.Type.DOCUMENT))
        photoAdapter.addEventHook(object:ClickEventHook<UploadPhotoItem>() {
            override fun onBind(viewHolder:RecyclerView.ViewHolder):View? {
                // Only UploadPhotoAdapterViewHolder rows get the click hook; returning null binds
                // nothing for any other holder.
                return (if (viewHolder is UploadPhotoItem.UploadPhotoAdapterViewHolder) viewHolder else null)?.itemView
            }

            override fun onClick(v:View,position:Int,fastAdapter:FastAdapter<UploadPhotoItem>,item:UploadPhotoItem) {
                val photo = item.getPhoto()
                if (photo?.uploadStatus == "add_state") {
                    // The action and the extra share one name, and the extra's value KEY tells the
                    // receiver which view asked for an image.
                    val intent = Intent("request_image_chooser")
                    intent.putExtra("request_image_chooser",KEY)
                    LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent)
                } else if (photo.uploadStatus == "failed_upload") {
                    // Only failed uploads are retried. The row is redrawn as UPLOADING before the
                    // request starts, and taps on any other status do nothing.
                    photo.uploadStatus = "UPLOADING"
                    photoAdapter.notifyAdapterItemChanged(position)
                    uploadImage(photo)
                }
            }
        })
    }

    /**
     * The value is stored as userId and used for every later upload, delete and new item.
     */
    fun setUserId(auctionId:String?) {
        this.userId = auctionId
    }

    // Position 0 always holds the "add photo" placeholder, so the first real photo is at 1.
    fun hasUploadedFirstImage():Boolean {

        // If the item at 1 has a null photo, the dereference throws; the exception is logged and
        // the method returns false.
        return if (this.photoAdapter.getItem(1) != null) {
            try {
                return if (this.photoAdapter.getItem(1)!!.getPhoto().uploadStatus == "uploaded") true else false
            } catch (ex:NullPointerException) {
                LogUtil.e(ex)
            }
            false
        } else {
            false
        }
    }

    /**
     * A null photo is ignored. With upload false, the photo is added as already "uploaded" and no
     * request is sent. With upload true, it is added as "UPLOADING" and sent to the server.
     */
    fun uploadNewPhoto(photo:UploadPhoto?,upload:Boolean = true, needScrollView: Boolean = false) {
        if (photo != null) {
            if (!upload) {
                photo!!.uploadStatus = "uploaded"
                photoAdapter.add(UploadPhotoItem(photo,this.userId,false,true,sg.talbenia.base.utils.UploadPhoto.Type.DOCUMENT))
                // This updates the first row with the same category, which is the row just added
                // unless an earlier row shares that category.
                showUploadStatusChange(photo)
            } else {
                photo!!.uploadStatus = "UPLOADING"
                photoAdapter.add(UploadPhotoItem(photo,this.userId,false,true,sg.talbenia.base.utils.UploadPhoto.Type.DOCUMENT))
                uploadImage(photo)
            }
            photoAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Acts only on the first row whose category matches. A row with a fileId exists on the server,
     * so deletion is requested and the row stays until showDeletePhotoSuccess. A row without one
     * is removed locally at once.
     */
    fun deletePhoto(category:String?,fileId:String?) {
        var i = 0
        val n = photoAdapter.getItemCount()
        while (i < n) {
            val item = photoAdapter.getItem(i)!!
            val upPhoto = item.getPhoto()
            if (upPhoto?.category == category) {
                if (!TextUtils.isEmpty(upPhoto?.fileId)) {
                    presenter!!.deleteUserImage(userId,fileId,category)
                } else {
                    this.photoAdapter.remove(i)
                    photoAdapter.notifyAdapterItemChanged(i)
                }
                break
            }
            i++
        }
    }

    /**
     * Updates only the first row whose category matches and redraws it.
     */
    fun updateAnnotations(category:String,hasAnnotation:Boolean) {
        var i = 0
        val n = photoAdapter.getItemCount()
        while (i < n) {
            val item = photoAdapter.getAdapterItem(i)
            if (category == item.getPhoto().category) {
                item.setHasAnnotation(hasAnnotation)
                photoAdapter.notifyAdapterItemChanged(i)
                break
            }
            i++
        }
    }

    override fun loadPhotos(data:List<UploadImageResult.UploadImageResultData>) {
        // The list is cleared and the placeholder re-added so that it stays at position 0 after
        // every reload.
        photoAdapter.clear()
        this.photoAdapter.add(UploadPhotoItem(UploadPhoto("add_state"),this.userId,false,true,sg.talbenia.base.utils.UploadPhoto.Type.DOCUMENT))
        if (data.isNotEmpty()) {
            for (image in data) {
                // Same string as KEY; images from other collections are skipped.
                if (image.collectionName == "documentsid") {
                    val hasAnnotation = hasAnnotation(image)
                    // Server images are marked "uploaded", so tapping them triggers no retry.
                    this.photoAdapter.add(UploadPhotoItem(UploadPhoto(image.url,image.id,hasAnnotation,"uploaded"),this.userId,false,true,sg.talbenia.base.utils.UploadPhoto.Type.DOCUMENT))
                }
            }
        }
        photoAdapter.notifyAdapterDataSetChanged()
    }

    private fun hasAnnotation(image:UploadImageResult.UploadImageResultData):Boolean {
        // Returns false when customProperties is null. Because && binds tighter than ||, each
        // feature is checked only with its own field. For example, if Carpart is disallowed but
        // carPartId is set, and Description is allowed with a non-empty imageDescription, the
        // result is true.
        val customProperties = image.customProperties ?: return false
        return isAnnotationFeatureAllowed(Annotations.Carpart) && !TextUtils.isEmpty(customProperties.carPartId) || isAnnotationFeatureAllowed(Annotations.DefectType) && !TextUtils.isEmpty(customProperties.defectTypeId) || isAnnotationFeatureAllowed(
            Annotations.DocumentType) && !TextUtils.isEmpty(customProperties.documentTypeId) || isAnnotationFeatureAllowed(Annotations.Description) && !TextUtils.isEmpty(customProperties.imageDescription)
    }

    override fun showLoading() {
        // The dialog cannot be cancelled by the user, so only dismissLoading closes it; later
        // calls only re-show it when it is hidden.
        if (progressDialog == null) {
            progressDialog = MaterialDialog.Builder(context).customView(R.layout.dialog_loading,true).cancelable(false).show()
        }
        if (!progressDialog!!.isShowing) {
            progressDialog!!.show()
        }
    }

    /**
     * Does nothing if showLoading has never run.
     */
    override fun dismissLoading() {
        if (progressDialog != null) {
            progressDialog!!.dismiss()
        }
    }

    override fun showErrorMessage(errorMessage:String?) {
        Toast.makeText(getContext(),errorMessage,Toast.LENGTH_LONG).show()
    }

    fun uploadImage(photo:UploadPhoto) {
        val bitmap = photo.bitmap
        // Builds a JPEG data URI from ImageUtil's base64 output; the category is sent along so the
        // presenter's callbacks can find the row again.
        val imageToUpload = "data:image/jpg;base64," + ImageUtil.getBase64Image(bitmap,getContext(),photo.imageUri)
        presenter!!.uploadUserImage(userId,imageToUpload,photo.category)
    }

    /**
     * The fileId is copied only when it is non-empty, so a status update without an id keeps the
     * one the row already has.
     */
    override fun showUploadStatusChange(photo:UploadPhoto) {
        var i = 0
        val n = photoAdapter.getItemCount()
        while (i < n) {
            val item = photoAdapter.getAdapterItem(i)
            if (photo.category == item.getPhoto().category) {
                item.changeStatus(photo.uploadStatus)
                if (!TextUtils.isEmpty(photo.fileId)) {
                    item.setFileId(photo.fileId)
                }
                photoAdapter.notifyAdapterItemChanged(i)
                break
            }
            i++
        }
    }

    /**
     * Removes only the first row whose category matches.
     */
    override fun showDeletePhotoSuccess(category:String) {
        var i = 0
        val n = photoAdapter.getItemCount()
        while (i < n) {
            if (category == photoAdapter.getAdapterItem(i).getPhoto().category) {
                photoAdapter.remove(i)
                photoAdapter.notifyAdapterItemChanged(i)
                break
            }
            i++
        }
    }

    /**
     * Intentionally shows nothing; the placeholder remains the only row.
     */
    override fun showEmptyState() {}

    override fun showDeletePhotoFailed(errorMessage:String) {
        Toast.makeText(getContext(),errorMessage,Toast.LENGTH_LONG).show()
    }

    /**
     * Checks features against the DOCUMENT type only, matching the type every item in this view is
     * created with.
     */
    private fun isAnnotationFeatureAllowed(annotationFeature:Annotations):Boolean {
        return isAnnotationTypeAllowed(UploadPhoto.Type.DOCUMENT,annotationFeature)
    }

    companion object {
        /**
         * Used both as the chooser-request extra and as the collection name kept by loadPhotos.
         */
        const val KEY = "documentsid"
    }
}
