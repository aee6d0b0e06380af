/*
 * Shows one user photo slot and moves it through four upload states. The host must assign the view
 * fields and call init() first, because init creates the presenter and wires the tap listeners.
 * uploadImage stores the photo and sends it as a base64 data URI to the presenter. The
 * IUploadImageView overrides, such as showUploadStatusChange and showDeletePhotoSuccess, change
 * uploadingStatus. updateStatus then redraws the child views from that status. Tapping the slot
 * outside the failed state broadcasts a local request for an image chooser, tagged with KEY.
 */
package sg.talbenia.dealers.ui.upload.image

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.ContextMenu
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.afollestad.materialdialogs.MaterialDialog

import sg.talbenia.base.extensions.isInternetAvailable
import sg.talbenia.base.utils.ImageUtil
import sg.talbenia.base.utils.UploadPhoto
import sg.talbenia.dealers.R
import sg.talbenia.dealers.models.objects.UploadImageResult
import sg.talbenia.dealers.services.ImageService

open class UserPhotoMYView : LinearLayout, IUploadImageView {

    companion object {
        /**
         * Sent as the extra of the chooser broadcast, so a receiver can tell which slot asked for
         * an image.
         */
        const val KEY = "documentsid"
    }

    /**
     * These child views are plain nullable fields set by the host, and every use goes through ?.,
     * so an unassigned view is skipped rather than crashing.
     */
    @JvmField var image: ImageView? = null
    @JvmField var removeImage: View? = null
    @JvmField var progressBar: View? = null
    @JvmField var retryLayout: View? = null
    @JvmField var imageLayout: View? = null

    @JvmField var errorTv: TextView? = null

    /**
     * updateStatus reads this to choose which child views are visible and what the image shows.
     */
    var uploadingStatus = UserPhotoMYView.UploadStatus.EMPTY

    private var userId: String? = null
    private var uploadPhoto: UploadPhoto? = null

    private var presenter: UploadImagePresenter? = null
    private var progressDialog: MaterialDialog? = null


    //region Construction

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    fun isVisible(): Boolean {
        return visibility == View.VISIBLE
    }

    /**
     * Must run before any upload or delete, since uploadImage and the remove listener dereference
     * presenter with !!.
     */
    fun init() {
        presenter = UploadImagePresenter(this)
        imageLayout?.setOnClickListener {
            // In the failed state a tap retries the stored photo instead of opening the chooser.
            if (uploadingStatus == UserPhotoMYView.UploadStatus.UPLOAD_FAIL) {
                uploadImage(uploadPhoto!!)
            } else {
                //Request ImageChooser
                val intent = Intent("request_image_chooser")
                intent.putExtra("request_image_chooser", KEY)
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
            }
        }

        removeImage?.setOnClickListener {
            // Removing after a failure is local only: the status resets and the photo is dropped
            // without a presenter call. Otherwise a blocking dialog shows while the presenter
            // deletes by the stored fileId and category.
            if (uploadingStatus == UserPhotoMYView.UploadStatus.UPLOAD_FAIL) {
                uploadingStatus = UserPhotoMYView.UploadStatus.EMPTY
                uploadPhoto = null
                updateStatus()
            } else {
                showLoading()
                //Delete Photo

                presenter!!.deleteUserImage(userId, uploadPhoto?.fileId, uploadPhoto?.category)
            }

        }
    }

    fun setUserId(auctionId: String?) {
        userId = auctionId
    }

    //endregion

    //region Progress Dialog

    override fun showLoading() {
        // The dialog is built once and reused, and it cannot be cancelled, so the user stays
        // blocked until dismissLoading runs.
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
        if (progressDialog != null) {
            progressDialog!!.dismiss()
        }
    }

    //endregion

    //region Upload

    override fun showDeletePhotoSuccess(category: String?) {
        // Clears the stored photo so a later tap opens the chooser instead of retrying.
        uploadPhoto = null
        uploadingStatus = UserPhotoMYView.UploadStatus.EMPTY
        updateStatus()
        dismissLoading()
    }

    override fun showErrorMessage(errorMessage: String?) {
        Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show()
    }

    fun uploadImage(photo: UploadPhoto) {
        uploadPhoto = photo
        uploadingStatus = UserPhotoMYView.UploadStatus.UPLOADING

        // When offline, the presenter is never called and the status goes straight to UPLOAD_FAIL,
        // so the slot shows the retry layout.
        val isOnline = context.applicationContext.isInternetAvailable()

        if (isOnline) {
            // The prefix is prepended to the encoded image, so a payload "abc" is sent as
            // "data:image/jpg;base64,abc".
            val base64Img = "data:image/jpg;base64," + ImageUtil.getBase64Image(photo.bitmap, context, photo.imageUri)
            presenter!!.uploadUserImage(userId, base64Img, photo.category)
        } else {
            uploadingStatus = UserPhotoMYView.UploadStatus.UPLOAD_FAIL
        }
        updateStatus()
    }

    /**
     * UPLOAD_SUCCESS does not reload the image, so it keeps whatever the UPLOADING branch drew,
     * and it also clears any error text.
     */
    fun updateStatus() {
        when (uploadingStatus) {
            UserPhotoMYView.UploadStatus.EMPTY -> {
                image?.setImageResource(R.drawable.ic_upload_img_bg)
                removeImage?.visibility = View.GONE
                progressBar?.visibility = View.GONE
                retryLayout?.visibility = View.GONE
            }
            UserPhotoMYView.UploadStatus.UPLOADING -> {
                ImageService.loadImage(context, uploadPhoto?.imageUri, ImageService.getSquarePictureOptions(), image)
                removeImage?.visibility = View.GONE
                progressBar?.visibility = View.VISIBLE
                retryLayout?.visibility = View.GONE
            }
            UserPhotoMYView.UploadStatus.UPLOAD_FAIL -> {
                ImageService.loadImage(context, uploadPhoto?.imageUri, ImageService.getSquarePictureOptions(), image)
                removeImage?.visibility = View.VISIBLE
                progressBar?.visibility = View.GONE
                retryLayout?.visibility = View.VISIBLE
            }
            UserPhotoMYView.UploadStatus.UPLOAD_SUCCESS -> {
                removeImage?.visibility = View.VISIBLE
                progressBar?.visibility = View.GONE
                retryLayout?.visibility = View.GONE
                setError(null)
            }
        }
    }


    fun setError(error: String?) {
        // A null or an empty string both take the else branch and hide the error view.
        if (error?.isNotEmpty() == true) {
            errorTv?.text = error
            errorTv?.visibility = View.VISIBLE
        } else {
            errorTv?.text = ""
            errorTv?.visibility = View.GONE
        }
    }

    override fun showDeletePhotoFailed(errorMessage: String) {
        dismissLoading()
        Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show()
    }

    /**
     * A null photo or any status other than the two handled ones leaves uploadingStatus unchanged,
     * but the view is still redrawn.
     */
    override fun showUploadStatusChange(photo: UploadPhoto?) {
        val status = photo?.uploadStatus
        when (status) {
            "uploaded" -> {
                // Copies the category and fileId from the callback onto the stored photo, because
                // the remove listener later passes them to deleteUserImage; if no photo is stored,
                // they are dropped.
                if (uploadPhoto != null) {
                    uploadPhoto!!.category = photo!!.category
                    uploadPhoto!!.fileId = photo.fileId
                }
                uploadingStatus = UserPhotoMYView.UploadStatus.UPLOAD_SUCCESS
            }
            "failed_upload" -> uploadingStatus = UserPhotoMYView.UploadStatus.UPLOAD_FAIL
        }
        updateStatus()
    }

    /**
     * These overrides are empty, so this view ignores photo lists and empty-state callbacks.
     */
    override fun loadPhotos(data: MutableList<UploadImageResult.UploadImageResultData>) {}

    override fun showEmptyState() {}

    fun setTitle(viewTitle: String) {}

    override fun onCreateContextMenu(menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo?) {}


    //endregion

    enum class UploadStatus constructor(status: String) {
        /**
         * The string passed to each constant is not stored in a property, so only the constant
         * names carry meaning.
         */
        EMPTY("empty"),
        UPLOADING("uploading"),
        UPLOAD_FAIL("upload_fail"),
        UPLOAD_SUCCESS("upload_success");
    }


}
