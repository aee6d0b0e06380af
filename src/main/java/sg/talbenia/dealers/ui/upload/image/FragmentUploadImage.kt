/*
 * Coordinates three photo sections of an auction upload screen: the sections send picker and
 * delete requests as local broadcasts, and this fragment checks them against country and
 * permissions, then routes the work back to the matching section. init must run first, since it
 * registers the receiver and creates the presenter. setAuctionId then asks the presenter for
 * stored images, which come back through loadImages. Picked images are decoded, rotated and handed
 * to the section named by photoKey, which is saved when a chooser request arrives. onSubmitClicked
 * checks photo counts for Thai and Indonesian users before signalling success.
 */
package sg.talbenia.dealers.ui.upload.image

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.afollestad.materialdialogs.MaterialDialog
import com.esafirm.imagepicker.features.registerImagePicker
import com.esafirm.imagepicker.model.Image

import java.io.File

import org.greenrobot.eventbus.EventBus

import sg.talbenia.base.store.Permissions
import sg.talbenia.base.store.User
import sg.talbenia.base.store.UserHelper
import sg.talbenia.base.utils.createConfig
import sg.talbenia.base.utils.ImageUtil
import sg.talbenia.base.utils.UploadPhoto
import sg.talbenia.dealers.R
import sg.talbenia.dealers.models.objects.UploadImageResult
import sg.talbenia.dealers.ui.upload.th.event.UploadAuctionSuccessEvent
import sg.talbenia.dealers.utils.isIndonesiaCode
import sg.talbenia.dealers.utils.isThaiCode

/**
 * The photo views are public fields assigned from outside; most methods here dereference them with
 * !!, so they must be set before broadcasts, picker results or deletions arrive.
 */
open class FragmentUploadImage : Fragment(), IGetImageView {
    @JvmField
    var btnSubmit: TextView? = null
    @JvmField
    var submitView: RelativeLayout? = null
    @JvmField
    var auctionPhotoView: AuctionPhotoView? = null
    @JvmField
    var documentPhotoView: DocumentPhotoView? = null
    @JvmField
    var defectsView: DefectsPhotoView? = null
    /**
     * Written by the chooser branch just before the picker opens and read in the picker result, so
     * it ties each result to the section that asked for it.
     */
    private var photoKey: String? = null
    var organiztionId : String?= null
    var userId : String?= null
    var isEditable : Boolean = false


    /**
     * Registered at construction so the launcher exists before the fragment starts, as
     * activity-result registration requires.
     */
    private val imagePickerLauncher = registerImagePicker { result: List<Image> ->
        if(result.isEmpty())
            return@registerImagePicker

        for(single in result) {
            val imageFile = File(single.path)
            // A file that fails to decode gives null, and that image is skipped without any
            // message.
            val bitmapImage = ImageUtil.getBitmapImage(imageFile)
            bitmapImage?.let {
                val imageUri = Uri.fromFile(imageFile)
                // Without an attached context the rotated bitmap is null, but the photo is still
                // sent to its section.
                val rotated = context?.let { ctx ->
                    ImageUtil.rotateImageIfRequired(
                        it,
                        ctx,
                        imageUri
                    )
                }
                val photo = UploadPhoto(imageUri, "UPLOADING", rotated)

                // Any other key, including null, matches no branch, so the photo is silently
                // dropped.
                when (photoKey) {
                    "default" ->
                        auctionPhotoView!!.uploadNewPhoto(photo)
                    "defects" ->
                        defectsView!!.uploadNewPhoto(photo)
                    "documents" ->
                        documentPhotoView!!.uploadNewPhoto(photo)
                }
            }
        }
    }

    // Handles photo chooser and delete requests sent by the photo views
    private val broadcastReceiver = object : BroadcastReceiver() {
        // Every view uses this one receiver, so each request carries its payload in intent extras
        // rather than in separate actions.
        override fun onReceive(context: Context, intent: Intent) {
            if (TextUtils.isEmpty(intent.action))
                return
            when (intent.action) {
                UPLOAD_PHOTO_SUCCESS -> {}
                REQUEST_DELETE_PHOTO -> {

                    val userContact: User? = UserHelper.getUserContact()
                    // For Thai users, both inner branches need allowedToEditAllAuctions, so the
                    // delete runs with that permission whatever isEditable is, and never without
                    // it. Other countries always delete.
                    if (isThaiCode(userContact?.countryCode)) {
                        if(Permissions.allowedToEditAllAuctions(organiztionId, userId) && isEditable)
                            deleteImage(intent)
                        else if(Permissions.allowedToEditAllAuctions(organiztionId, userId) && !isEditable)
                            deleteImage(intent)
                    }else {
                        deleteImage(intent)
                    }

                }
                REQUEST_IMAGE_CHOOSER -> {
                    val userContact: User? = UserHelper.getUserContact()
                    // For Thai users, the picker opens in every case except one: the user lacks
                    // allowedToEditAllAuctions while isEditable is true. Other countries always
                    // open it.
                    if (isThaiCode(userContact?.countryCode)) {
                        if(!Permissions.allowedToEditAllAuctions(organiztionId, userId) && !isEditable) {
                            photoKey = intent.getStringExtra(REQUEST_IMAGE_CHOOSER)
                            openImagePicker()
                        }else if(Permissions.allowedToEditAllAuctions(organiztionId, userId) && !isEditable){
                            photoKey = intent.getStringExtra(REQUEST_IMAGE_CHOOSER)
                            openImagePicker()
                        }else if(Permissions.allowedToEditAllAuctions(organiztionId, userId)  && isEditable) {
                            photoKey = intent.getStringExtra(REQUEST_IMAGE_CHOOSER)
                            openImagePicker()
                        }
                    }else {
                        photoKey = intent.getStringExtra(REQUEST_IMAGE_CHOOSER)
                        openImagePicker()
                    }
                }
            }
        }
    }

    fun isEdit(editable: Boolean) {
        isEditable = editable
    }

    /**
     * The same category and id go to all three views, and each view decides whether the photo is
     * one of its own.
     */
    fun deleteImage(intent: Intent) {
        val category = intent.getStringExtra(DELETE_PHOTO_CATEGORY)
        val id = intent.getStringExtra(DELETE_PHOTO_ID)
        auctionPhotoView!!.deletePhoto(category,id)
        documentPhotoView!!.deletePhoto(category,id)
        defectsView!!.deletePhoto(category,id)
    }

    fun isEditToUploadImage(organization: String, userId: String){
        this.organiztionId= organization
        this.userId= userId
    }

    /**
     * Call this once the views are bound; the presenter it creates is what setAuctionId needs to
     * fetch images.
     */
    fun init() {
        val intentFilter = IntentFilter()
        intentFilter.addAction(REQUEST_DELETE_PHOTO)
        intentFilter.addAction(REQUEST_IMAGE_CHOOSER)
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(broadcastReceiver, intentFilter)
        presenter = GetImagePresenter(this)

        // Edit mode always gets the edit label, while the create label is set only for Thai users.
        // Otherwise the button keeps its layout text.
        if (isEditable) {
            btnSubmit?.setText(resources.getString(R.string.popup_edit_auction))
        } else {
            val userContact: User? = UserHelper.getUserContact()
            if (isThaiCode(userContact?.countryCode)) {
                btnSubmit?.setText(resources.getString(R.string.create_auction_button))
            }
        }
    }

    private var presenter: GetImagePresenter? = null

    private fun openImagePicker() {
        imagePickerLauncher.launch(createConfig(16))
    }

    /**
     * Undoes the registration made in init, so the receiver stops getting broadcasts once the
     * fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(requireContext())
            .unregisterReceiver(broadcastReceiver)
    }

    override fun showEmptyState() {
    }

    private var progressDialog : MaterialDialog? = null
    /**
     * The dialog is built once and reused; it cannot be cancelled, so only dismissLoading hides
     * it.
     */
    override fun showLoading() {
        if(progressDialog == null) {
            progressDialog = MaterialDialog.Builder(requireContext())
                .customView(R.layout.dialog_loading, true)
                .cancelable(false)
                .build()
        }
        progressDialog!!.show()
    }

    override fun dismissLoading() {
        progressDialog?.dismiss()
    }

    override fun showErrorMessage(errorMessage: String?) {
        Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show()
    }

    fun updateAnnotation(category: String?, hasAnnotation: Boolean) {
        // Only visible sections take the annotation flag, and a null category updates none of
        // them.
        if (defectsView != null && defectsView?.visibility == View.VISIBLE && category != null) {
            defectsView!!.updateAnnotations(category, hasAnnotation)
        }
        if (documentPhotoView != null && documentPhotoView?.visibility == View.VISIBLE && category != null) {
            documentPhotoView?.updateAnnotations(category, hasAnnotation)
        }
        if (auctionPhotoView != null && auctionPhotoView?.visibility == View.VISIBLE && category != null) {
            auctionPhotoView!!.updateAnnotations(category, hasAnnotation)
        }
    }

    override fun loadImages(data: List<UploadImageResult.UploadImageResultData>) {
        // An empty list leaves the sections unchanged rather than clearing them.
        if (data.isNotEmpty()) {
            auctionPhotoView?.loadPhotos(data)
            // When documentPhotoView is null the safe call does nothing, so in effect document
            // photos load only when that view is visible.
            if (documentPhotoView == null || documentPhotoView?.isVisible == true) {
                documentPhotoView?.loadPhotos(data)
            }
            defectsView!!.loadPhotos(data)
        }
    }

    fun setAuctionId(auctionId: String?) {
        // Annotations are allowed if the user passes either the upload-image check or the
        // edit-all-auctions check.
        val addAnnotations : Boolean =  Permissions.allowToCheckForUploadImage(organiztionId,userId) || Permissions.allowedToEditAllAuctions(organiztionId,userId)
        auctionPhotoView?.setAuctionId(auctionId, addAnnotations)
        documentPhotoView?.setAuctionId(auctionId, addAnnotations)
        defectsView?.setAuctionId(auctionId, addAnnotations)
        // If init has not run yet, presenter is null and no images are requested.
        presenter?.getImages(auctionId)
    }

    fun onSubmitClicked() {
        val userContact: User? = UserHelper.getUserContact()
        // Thai and Indonesian users must have at least one auction photo, and the first one must
        // have finished uploading. For example, with totalImages 3 but the first image still
        // uploading, the error toast is shown. If auctionPhotoView is null, nothing happens at
        // all.
        if (isThaiCode(userContact?.countryCode) || isIndonesiaCode(userContact?.countryCode)) {
            auctionPhotoView?.let {
                val totalImages: Int = it.totalImages
                if (totalImages < 1 || !it.hasUploadedFirstImage()) {
                    //upload image failed
                    Toast.makeText(
                            context,
                            R.string.error_missing_photos,
                            Toast.LENGTH_LONG
                    ).show()
                } else {
                    // upload image success
                    if (isThaiCode(userContact?.countryCode) ) {
                        // Thai success goes through EventBus, while Indonesia and every other
                        // country use the local "upload_image_success" broadcast.
                        EventBus.getDefault().post(UploadAuctionSuccessEvent())
                    } else {
                        LocalBroadcastManager.getInstance(requireContext())
                                .sendBroadcast(Intent("upload_image_success"))
                    }
                }
            }
        } else {
            // upload image success
            LocalBroadcastManager.getInstance(requireContext())
                    .sendBroadcast(Intent("upload_image_success"))
        }
    }

    /**
     * These action and extra strings must match the ones the photo views put into their
     * broadcasts, or the receiver will not match them.
     */
    companion object {
        private const val UPLOAD_PHOTO_SUCCESS = "upload_photo_success"
        const val REQUEST_IMAGE_CHOOSER =  "request_image_chooser"
        const val REQUEST_DELETE_PHOTO = "request_upload_delete_photo"
        const val DELETE_PHOTO_CATEGORY= "delete_photo_category"
        const val DELETE_PHOTO_ID= "delete_photo_id"
        const val HAS_ANNOTATION = "has_annotation"
        const val REQUEST_ANNOTATION = 8965
    }
}
