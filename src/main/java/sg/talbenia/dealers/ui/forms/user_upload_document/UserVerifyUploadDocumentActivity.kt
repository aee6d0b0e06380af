/*
 * Lets a user pick one image per slot in a three-column grid, encodes it and uploads it through
 * the presenter, then shows each slot's upload result. Each UploadPhoto in uploadPhotos backs one
 * UploadDocumentItem in mAdapter, so the activity changes the photo and then calls
 * notifyAdapterDataSetChanged to redraw. A click on an "add_state" slot stores its category in
 * currentCategory and opens the picker, and the picker result finds the photo with that category
 * and uploads it. The presenter reports back through the upload and delete success and fail
 * callbacks, and a DeleteDocumentEvent on EventBus triggers either a server delete or a local
 * reset. recyclerView must be assigned before init runs, and the EventBus registration made in
 * init is undone in onDestroy.
 */
package sg.talbenia.dealers.ui.forms.user_upload_document

import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.esafirm.imagepicker.features.registerImagePicker
import com.esafirm.imagepicker.model.Image
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter
import com.mikepenz.fastadapter.listeners.ClickEventHook
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import sg.talbenia.base.utils.ImageUtil
import sg.talbenia.base.utils.UploadPhoto
import sg.talbenia.base.utils.createConfig
import sg.talbenia.dealers.R
import sg.talbenia.dealers.base.BaseActivity
import sg.talbenia.dealers.custom.GridSpacingItemDecoration
import sg.talbenia.dealers.models.adapters.UploadDocumentItem
import sg.talbenia.dealers.ui.forms.user_upload_document.event.DeleteDocumentEvent
import sg.talbenia.dealers.utils.UnitConverter
import java.io.File

open class UserVerifyUploadDocumentActivity : BaseActivity(), IUserVerifyUploadDocumentView {
    private val mAdapter = FastItemAdapter<UploadDocumentItem>()
    /**
     * Models behind the grid, in the same order as mAdapter's items; every status change is made
     * here and then pushed to the view with notifyAdapterDataSetChanged.
     */
    private val uploadPhotos = arrayListOf<UploadPhoto>()
    private lateinit var mPresenter: UserVerifyUploadDocumentPresenter
    lateinit var recyclerView: RecyclerView
    /**
     * Category of the slot that opened the picker; the picker callback uses it to find which photo
     * receives the chosen image.
     */
    private var currentCategory: String? = null
    private val imagePickerLauncher =
        registerImagePicker { result: List<Image> ->
            if (result.isNotEmpty()) {
                // Only result[0] is used; any other picked images are ignored.
                val imagePicker = result[0]
                val imageFile = File(imagePicker.path)
                val imageUri = Uri.fromFile(imageFile)
                val bitmap = ImageUtil.getBitmapImage(imageFile)
                // If the file cannot be decoded to a bitmap, no photo changes and nothing is
                // uploaded.
                if (bitmap != null) {
                    for (photo in uploadPhotos) {
                        if (photo.category == currentCategory) {
                            photo.bitmap = bitmap
                            photo.imageUri = imageUri
                            mAdapter.notifyAdapterDataSetChanged()
                            uploadDocument(photo)
                            // Stops after the first photo whose category matches, so at most one
                            // slot is updated per pick.
                            return@registerImagePicker
                        }
                    }
                }
            }
        }

    /**
     * Passed unchanged to every presenter upload and delete call, and may be null.
     */
    @JvmField
    var userId: String? = null
    fun doneCLick() {
        finish()
    }

    /**
     * Needs recyclerView to be set first, since the grid setup uses it; also creates mPresenter,
     * which every upload and delete call needs.
     */
    fun init() {
        EventBus.getDefault().register(this)
        title!!.setText(R.string.user_verification_documents_title)
        mPresenter = UserVerifyUploadDocumentPresenter(this)
        initUploadDocumentRecyclerView()
    }

    private fun initUploadDocumentRecyclerView() {
        val gridLayoutManager = GridLayoutManager(this, 3)
        recyclerView.layoutManager = gridLayoutManager
        // Matches the span count given to the GridLayoutManager; the 16 dp gap is converted to
        // pixels for this screen's density.
        val spanCount = 3
        val spacing: Int =
            UnitConverter.convertDpToPixel(16f, this)
        recyclerView.addItemDecoration(GridSpacingItemDecoration(spanCount, spacing, false))
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.isFocusable = false
        recyclerView.adapter = mAdapter

        // Init data
        uploadPhotos.add(UploadPhoto("add_state"))
        // Three placeholder photos give three slots; each item wraps the same UploadPhoto object
        // that stays in uploadPhotos, so changes made to the list show in the grid.
        uploadPhotos.add(UploadPhoto("add_state"))
        uploadPhotos.add(UploadPhoto("add_state"))
        for (photo in uploadPhotos) {
            mAdapter.add(UploadDocumentItem(photo))
        }
        val mclickEventhook = object : ClickEventHook<UploadDocumentItem>() {
            override fun onBind(
                viewHolder: RecyclerView.ViewHolder
            ): View? {
                // Only the upload photo view holder gets the click listener, attached to its whole
                // item view.
                return if (viewHolder is UploadDocumentItem.UploadPhotoAdapterViewHolder) {
                    viewHolder.itemView
                } else null
            }

            override fun onClick(
                v: View, position: Int, fastAdapter: FastAdapter<UploadDocumentItem>,
                item: UploadDocumentItem
            ) {
                val photo = item.photo
                // An "uploaded" slot, or any other status, ignores clicks; a "failed_upload" slot
                // retries with the bitmap and uri it already holds.
                when (photo.uploadStatus) {
                    "add_state" -> {
                        currentCategory = photo.category
                        imagePickerLauncher.launch(createConfig(1))
                    }
                    "failed_upload" -> {
                        uploadDocument(photo)
                    }
                    else -> {
                    }
                }
            }
        }
        mAdapter.addEventHook(mclickEventhook)
    }

    /**
     * Runs on the main thread because it changes adapter state. A non-empty imageId means the
     * image is on the server, so clearing waits for deleteDocumentSuccess; an empty one clears the
     * first slot with the same category at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun deleteDocumentEvent(deleteDocumentEvent: DeleteDocumentEvent) {
        if (!TextUtils.isEmpty(deleteDocumentEvent.imageId)) {
            deleteDocument(deleteDocumentEvent.imageId)
        } else {
            for (photo in uploadPhotos) {
                if (deleteDocumentEvent.category == photo.category) {
                    photo.uploadStatus = "add_state"
                    photo.imageUri = null
                    photo.bitmap = null
                    photo.imageUrl = null
                    mAdapter.notifyAdapterDataSetChanged()
                    return
                }
            }
        }
    }

    override fun deleteDocument(imageId: String) {
        mPresenter.deleteImage(imageId, userId)
    }

    /**
     * Finds the slot by category rather than by object, copying the server's fileId and imageUrl
     * so a later delete can match it by fileId.
     */
    override fun uploadDocumentSuccess(photo: UploadPhoto) {
        for (photoItem in uploadPhotos) {
            if (photo.category == photoItem.category) {
                photoItem.uploadStatus = "uploaded"
                photoItem.fileId = photo.fileId
                photoItem.imageUrl = photo.imageUrl
                mAdapter.notifyAdapterDataSetChanged()
                return
            }
        }
    }

    override fun uploadDocumentFail(photo: UploadPhoto) {
        for (photoItem in uploadPhotos) {
            if (photo.category == photoItem.category) {
                // Keeps bitmap and imageUri so a click can retry the same image.
                photoItem.uploadStatus = "failed_upload"
                mAdapter.notifyAdapterDataSetChanged()
                return
            }
        }
    }

    /**
     * Matches on the fileId set in uploadDocumentSuccess; an id that no slot holds leaves the grid
     * unchanged.
     */
    override fun deleteDocumentSuccess(fileId: String) {
        for (photo in uploadPhotos) {
            if (fileId == photo.fileId) {
                photo.uploadStatus = "add_state"
                photo.imageUri = null
                photo.bitmap = null
                photo.imageUrl = null
                mAdapter.notifyAdapterDataSetChanged()
                return
            }
        }
    }

    override fun deleteDocumentFail(errorMessage: String) {
        Toast.makeText(applicationContext, errorMessage, Toast.LENGTH_LONG).show()
    }

    override fun uploadDocument(photo: UploadPhoto) {
        // imageUri must be set before this runs, as the picker callback does; the base64 text from
        // ImageUtil gets a JPEG data-URI prefix, giving "data:image/jpg;base64," followed by that
        // text.
        val encodeImage = "data:image/jpg;base64," + ImageUtil.getBase64Image(photo.bitmap, this, photo.imageUri!!)
        mPresenter.uploadDocument(userId, encodeImage, photo.category)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in init.
        EventBus.getDefault().unregister(this)
    }
}
