/*
 * Shows a three-column grid of photos with an add tile, uploads new photos through the presenter
 * and deletes a photo when it is tapped. The host assigns recyclerView, title and defaultView,
 * then calls init, which wires the adapter and click handling. Status strings stored on each
 * UploadPhoto drive behaviour: "failed_upload" items retry on tap, and "uploaded" items count for
 * hasUploadedPhotos. When shouldUploadFile is false, network steps are skipped and the same
 * callbacks fire locally, so the host interface sees the same events either way.
 */
package sg.talbenia.dealers.ui.upload.image.v2

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.MaterialDialog
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter

import sg.talbenia.base.store.UserHelper
import sg.talbenia.base.utils.ImageUtil
import sg.talbenia.base.utils.UploadPhoto
import sg.talbenia.dealers.R
import sg.talbenia.dealers.custom.GridSpacingItemDecoration
import sg.talbenia.dealers.models.adapters.UploadPhotoItem
import sg.talbenia.dealers.utils.UnitConverter

open class ImageUploadView : LinearLayout,ImageUploadContract.View
{
    @JvmField
    var recyclerView: RecyclerView? = null

    @JvmField
    var title: TextView? = null

    @JvmField
    var defaultView: View? = null

    // A single add tile instance, put back at the start of the list by init and by setPhotos
    // unless display-only mode is on.
    private val ADD_PHOTO_ITEM = UploadPhotoItem(UploadPhoto("add_state"), "", false, true, UploadPhoto.Type.NONE)
    private val photoAdapter = FastItemAdapter<UploadPhotoItem>()
    private var userId: String? = null
    // When false, uploads and deletes never reach the presenter; photos are marked uploaded or
    // removed locally.
    var shouldUploadFile = true
    private var displayOnlyMode = false
    private var progressDialog: MaterialDialog? = null

    private var imageUploadViewInterface: ImageUploadViewInterface? = null
    private var presenter: ImageUploadPresenter? = null

    // Per-item click handler given to each photo item; it deletes the tapped photo.
    private val photoClickHandler = UploadPhotoItem.ItemClickListener { position, photo -> handlePhotoClick(this, position, photo) }

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    // Precondition: title and recyclerView must be assigned before this call, as both are
    // dereferenced with !!. The user id is read once here; if there is no contact, userId stays
    // null and later uploads and deletes are skipped.
    open fun init()
    {
        title!!.setText(R.string.upload_picture_title)
        presenter = ImageUploadPresenter(this)

        userId = UserHelper.getUserContact()?.userId

        val manager = GridLayoutManager(context, 3)
        recyclerView!!.layoutManager = manager
        recyclerView!!.addItemDecoration(GridSpacingItemDecoration(3, UnitConverter.convertDpToPixel(16f, context), false))
        recyclerView!!.isNestedScrollingEnabled = false
        recyclerView!!.isFocusable = false
        recyclerView!!.adapter = photoAdapter

        // Users with country code "MY" have defaultView hidden; all others, including when there
        // is no contact, see it.
        if (UserHelper.getUserContact()?.countryCode == "MY")
        {
            if (defaultView != null)
            {
                defaultView!!.visibility = View.GONE
            }
        }
        else
        {
            defaultView?.visibility = View.VISIBLE
        }

        // Tapping a failed item retries its upload; tapping the add item asks for a new photo
        photoAdapter.setOnClickListener { v, _, item, position ->
            val photo = item?.getPhoto()

            if (photo != null && photo.uploadStatus == "failed_upload")
            {
                // The status changes before the redraw, so the item shows it is in progress while
                // the request runs; a second failure sets it back to "failed_upload" in the
                // presenter.
                photo.uploadStatus = "UPLOADING"
                photoAdapter.notifyAdapterItemChanged(position)
                uploadImage(photo)
            }
            else if (photo?.uploadStatus == "add_state")
            {
                imageUploadViewInterface?.onAddPhotoPressed()
            }
            true
        }
        ADD_PHOTO_ITEM.setItemClickListener(photoClickHandler)
        photoAdapter.add(ADD_PHOTO_ITEM)
    }

    override fun showErrorMessage(errorMessage: String?)
    {
        Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show()
    }

    // One dialog is created lazily and reused; it cannot be cancelled, so it stays until
    // dismissLoading runs.
    override fun showLoading()
    {
        if (progressDialog == null)
        {
            progressDialog = MaterialDialog.Builder(context).customView(R.layout.dialog_loading, true).cancelable(false).show()
        }

        if (!progressDialog!!.isShowing)
        {
            progressDialog!!.show()
        }
    }

    override fun dismissLoading()
    {
        progressDialog?.dismiss()
    }

    open val userUploadedPhotos: List<UploadPhotoItem>
        get() = photoAdapter.adapterItems

    // Rebuilds the list from scratch. For example, with two photos and display-only mode off,
    // there are three items: the add tile at position 0, then the photos in order. A null list
    // leaves only the add tile, or nothing in display-only mode.
    override fun setPhotos(data: ArrayList<UploadPhoto>?)
    {
        photoAdapter.clear()

        if (!displayOnlyMode)
        {
            photoAdapter.add(ADD_PHOTO_ITEM)
        }

        if (data != null)
        {
            for (item in data)
            {
                val photoItem = UploadPhotoItem(item, "", false, true, UploadPhoto.Type.NONE)
                photoItem.setItemClickListener(photoClickHandler)
                // Items copy the flag as it is now, so setDisplayOnlyMode must be called before
                // setPhotos to affect them.
                photoItem.setDisplayOnlyMode(displayOnlyMode)
                photoAdapter.add(photoItem)
            }
        }
        photoAdapter.notifyAdapterDataSetChanged()
    }

    // Removes only the first item whose photo category equals the given string, then stops, since
    // positions shift after a removal.
    override fun showDeletePhotoSuccess(category: String?)
    {
        for (position in 0 until photoAdapter.itemCount)
        {
            if (category == photoAdapter.getAdapterItem(position).getPhoto().category)
            {
                photoAdapter.remove(position)
                photoAdapter.notifyAdapterItemChanged(position)
                break
            }
        }
    }

    override fun showDeletePhotoFailed(errorMessage: String?)
    {
        Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show()
    }

    // The presenter already updated the photo object in place, so a full refresh is enough to draw
    // its new status.
    override fun photoUploaded(photo: UploadPhoto)
    {
        imageUploadViewInterface?.photoUploaded(photo)
        photoAdapter.notifyDataSetChanged()
    }

    override fun photoDeleted(photo: UploadPhoto)
    {
        Log.e("checking"," removed id in image upload"+photo.id)
        imageUploadViewInterface?.photoDeleted(photo)
        photoAdapter.notifyDataSetChanged()
    }

    open fun setImageUploadViewInterface(handler: ImageUploadViewInterface)
    {
        this.imageUploadViewInterface = handler
    }

    open fun setDisplayOnlyMode(value: Boolean)
    {
        this.displayOnlyMode = value
    }

    // The add tile counts as an item, so once init has added it this is false.
    open val isEmpty: Boolean
        get() = photoAdapter.itemCount <= 0

    // A null photo is ignored; otherwise the photo is appended after the existing items and shown
    // before its upload starts.
    open fun uploadNewPhoto(photo: UploadPhoto?)
    {
        if (photo != null)
        {
            val photoItem = UploadPhotoItem(photo, "", false, true, UploadPhoto.Type.NONE)
            photoItem.setItemClickListener(photoClickHandler)
            photoAdapter.add(photoItem)
            photoAdapter.notifyDataSetChanged()

            uploadImage(photo)
        }
    }

    open fun hasUploadedPhotos(): Boolean
    {
        val adapterItems = photoAdapter.adapterItems

        return adapterItems.any { it.photo.uploadStatus == "uploaded" }
    }

    // The base64 payload is built just before sending, so a retry recomputes it. With no userId,
    // nothing is sent and the status stays as it was.
    private fun uploadImage(photo: UploadPhoto?)
    {
        if (shouldUploadFile)
        {
            if (userId != null && photo != null)
            {
                photo.base64 = ImageUtil.getBase64Image(photo, context)
                presenter!!.uploadImage(userId!!, photo)
            }
        }
        else
        {
            // Local mode reports the photo as uploaded at once, matching the callback that follows
            // a real upload.
            photo?.uploadStatus = "uploaded"
            photo?.let { photoUploaded(it) }
        }
    }

    // In upload mode, the view changes only after the server confirms deletion; in local mode, the
    // photo is dropped immediately.
    private fun handlePhotoClick(imageUploadView: ImageUploadView, position: Int, photo: UploadPhoto?)
    {
        if (imageUploadView.shouldUploadFile)
        {
            if (imageUploadView.userId != null && photo != null)
            {
                presenter!!.deleteImage(userId!!, photo)
            }
        }
        else
        {
            imageUploadView.photoDeleted(photo!!)
            imageUploadView.showDeletePhotoSuccess(photo.id)
        }
    }

    // Callbacks the host implements to react to the add tile and to track which photos were
    // uploaded or deleted.
    interface ImageUploadViewInterface
    {
        fun onAddPhotoPressed()
        fun photoUploaded(photo: UploadPhoto)
        fun photoDeleted(photo: UploadPhoto)
    }
}
