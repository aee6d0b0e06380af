/*
 * Drives a dealer account-verification form: it shows or hides fields and photo sections by the
 * user's country code, collects pictures through an image picker, and hands the field text to
 * VerifyPresenter, reacting to its VerifyView callbacks. The photo sections talk back through
 * local broadcasts. A chooser request stores photoKey and opens the picker, whose results go to
 * the business-card or ID-card view by that key; a delete request goes to both views. The receiver
 * is registered in onResume and removed in onPause and onDestroy. Leaving by back or destroy
 * deletes uploaded photos in the background unless submission succeeded.
 */
package sg.talbenia.dealers.ui.forms.verify

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.afollestad.materialdialogs.MaterialDialog
import com.esafirm.imagepicker.features.ImagePickerLauncher
import com.esafirm.imagepicker.features.registerImagePicker
import java.io.File
import sg.talbenia.base.utils.ImageUtil
import sg.talbenia.base.utils.UploadPhoto
import sg.talbenia.base.utils.createConfig
import sg.talbenia.dealers.R
import sg.talbenia.dealers.base.BaseActivity
import sg.talbenia.dealers.custom.TextFields
import sg.talbenia.dealers.models.objects.UploadImageResult
import sg.talbenia.dealers.ui.upload.image.GetImagePresenter
import sg.talbenia.dealers.ui.upload.image.IGetImageView
import sg.talbenia.dealers.ui.upload.image.UserPhotoIDView
import sg.talbenia.dealers.ui.upload.image.UserPhotoView
import sg.talbenia.dealers.utils.AnalyticsHelper
import sg.talbenia.dealers.utils.isIndonesiaCode
import sg.talbenia.dealers.utils.isSingaporeCode
import sg.talbenia.dealers.utils.isThaiCode

/**
 * Fills both VerifyView (submission outcome) and IGetImageView (loaded images); user, title and
 * toolbar are not declared here and come from BaseActivity.
 */
open class AccountVerificationActivity : BaseActivity(), VerifyView, IGetImageView {

    companion object {
        /**
         * Used both as a broadcast action and as the extra key that carries the photo key, so a
         * chooser intent puts its key under its own action name.
         */
        const val REQUEST_IMAGE_CHOOSER = "request_image_chooser"
        /**
         * Action for delete requests; its category and file id travel in the two extras below.
         */
        const val REQUEST_DELETE_PHOTO = "request_upload_delete_photo"
        const val DELETE_PHOTO_CATEGORY = "delete_photo_category"
        const val DELETE_PHOTO_ID = "delete_photo_id"
    }

    private var presenter: VerifyPresenter? = null
    /**
     * Set only on a successful submission; it makes deleteUserImages return early, so accepted
     * photos are kept on exit.
     */
    var isVerifySuccess = false
    /**
     * "documents" routes picked images to userPhotoView and "documentsid" to userPhotoIDView; with
     * any other value or null, picked images are dropped.
     */
    var photoKey: String? = null

    /**
     * These fields are dereferenced with !! in init, submission and error display, so they must be
     * assigned before any of those run.
     */
    @JvmField var editCompany: TextFields? = null
    @JvmField var editCompanyLocation: TextFields? = null
    @JvmField var editCompanyRegNo: TextFields? = null
    @JvmField var editEmail: TextFields? = null
    @JvmField var editLineId: TextFields? = null
    @JvmField var editName: TextFields? = null
    @JvmField var editPhone: TextFields? = null

    /**
     * Created as a property initializer, so the picker is registered when the activity object is
     * constructed.
     */
    private val imagePickerLauncher: ImagePickerLauncher = registerImagePicker { images ->
        if (images.isEmpty()) return@registerImagePicker
        // Each picked image is uploaded separately; for example, three images with photoKey
        // "documents" start three uploads on userPhotoView.
        for (image in images) {
            val imgFile = File(image.path)
            val bitmap = ImageUtil.getBitmapImage(imgFile)
            // Files that do not decode to a bitmap are skipped without any message.
            if (bitmap != null) {
                val photoUri = Uri.fromFile(imgFile)
                val uploadPhoto = UploadPhoto(photoUri, "UPLOADING", bitmap)

                when (photoKey) {
                    "documents" -> {
                        // The user id is set before each upload so the view uploads under the
                        // current user, who may be null.
                        userPhotoView.setUserId(user?.userId)
                        userPhotoView.uploadNewPhoto(uploadPhoto, true)
                    }
                    "documentsid" -> {
                        userPhotoIDView.setUserId(user?.userId)
                        userPhotoIDView.uploadNewPhoto(uploadPhoto, true)
                    }
                }
            }
        }
    }

    lateinit var getImagePresenter: GetImagePresenter
    lateinit var userPhotoView: UserPhotoView
    lateinit var userPhotoIDView: UserPhotoIDView

    /**
     * Lazy gives one receiver instance, so the unregister calls remove the same object that
     * onResume registered.
     */
    private val broadcastReceiver: BroadcastReceiver by lazy {
        object: BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Intents with a null or empty action are ignored.
                if (TextUtils.isEmpty(intent.action)) return

                when (intent.action) {
                    "upload_photo_success" -> {
                        // Success DO NOTHING
                    }
                    REQUEST_DELETE_PHOTO -> {
                        val category = intent.getStringExtra(DELETE_PHOTO_CATEGORY)
                        val fileId = intent.getStringExtra(DELETE_PHOTO_ID)

                        // Delete extra user upload photos
                        userPhotoView.deletePhoto(category, fileId)
                        // The delete goes to both photo views whichever one sent it; each gets the
                        // same category and file id.
                        userPhotoIDView.deletePhoto(category, fileId)
                    }
                    REQUEST_IMAGE_CHOOSER -> {
                        // Stores the key before launching, because the picker result arrives later
                        // and reads photoKey to pick the target view.
                        photoKey = intent.getStringExtra(REQUEST_IMAGE_CHOOSER)
                        openImagePicker()
                    }
                }
            }
        }
    }

    /**
     * Sets up the toolbar, photo titles and presenters, then adjusts the form for the user's
     * country; a null user leaves the layout defaults and the phone field editable.
     */
    fun init() {
        title?.setText(R.string.side_verify_account)
        if (toolbar != null) {
            setSupportActionBar(toolbar)
            // The !! relies on setSupportActionBar having just installed a non-null toolbar.
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowTitleEnabled(false)
        }

        userPhotoIDView.setTitle(getString(R.string.id_card))
        userPhotoView.setTitle(getString(R.string.business_card))

        presenter = VerifyPresenter(this)
        // Both presenters are created here, so getImagePresenter, being lateinit, throws if read
        // before init.
        getImagePresenter = GetImagePresenter(this)

        if (user != null) {
            editPhone!!.setText(user?.phone)
            // Phone comes from the user record and is locked, so it cannot be edited on this form.
            editPhone!!.setEnabled(false)

            // Thailand shows both photo sections, Line ID, location and referral name. Indonesia
            // requires email, hides Line ID, shows location and leaves the photo views as laid
            // out. Any other country hides both photo sections, Line ID, location and referral,
            // and requires email.
            if (isThaiCode(user?.countryCode)) {
                // Extra Verify form
                userPhotoView.visibility = View.VISIBLE
                userPhotoIDView.visibility = View.VISIBLE
                editLineId!!.visibility = View.VISIBLE
                editCompanyLocation!!.visibility = View.VISIBLE

                // Display referral name for Thailand
                findViewById<TextFields>(R.id.edit_referral_name)?.visibility = View.VISIBLE
            } else if (isIndonesiaCode(user?.countryCode)) {
                // Extra Verify form for Indonesia
                editEmail!!.setRequired(true) // Indonesia email is a mandatory field
                editLineId!!.visibility = View.GONE
                editCompanyLocation!!.visibility = View.VISIBLE

                // Hide referral name for Indonesia
                findViewById<TextFields>(R.id.edit_referral_name)?.visibility = View.GONE
            } else {
                // Other country
                userPhotoIDView.visibility = View.GONE
                userPhotoView.visibility = View.GONE
                editEmail!!.setRequired(true) // email is a mandatory field
                editLineId!!.visibility = View.GONE
                editCompanyLocation!!.visibility = View.GONE

                // Hide referral name for the rest of the other country
                findViewById<TextFields>(R.id.edit_referral_name)?.visibility = View.GONE
            }
        }
    }

    fun registerBroadCastReceiver() {
        val filter = IntentFilter()
        filter.addAction(REQUEST_DELETE_PHOTO)
        filter.addAction(REQUEST_IMAGE_CHOOSER)
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, filter)
    }

    /**
     * Thai users must have a first ID-card image uploaded before submission; every other country
     * submits at once and leaves validation to the presenter.
     */
    fun onSubmitClicked() {
        AnalyticsHelper.instance.track("dealer_submit_press")

        if (isThaiCode(user?.countryCode)) {
            val isUpload = userPhotoIDView.hasUploadedFirstImage()
            if (isUpload) {
                verificationSubmission()
            } else {
                AnalyticsHelper.instance.track("dealer_submit_verify_failed")
                Toast.makeText(this, R.string.photo_does_not_upload, Toast.LENGTH_SHORT).show()
            }
        } else {
            verificationSubmission()
        }
    }

    /**
     * Only records the failure event; the message is not displayed.
     */
    override fun submitFailed(message: String?) {
        AnalyticsHelper.instance.track("dealer_submit_failed")
    }

    override fun onResume() {
        super.onResume()
        registerBroadCastReceiver()
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the registration in onResume, so broadcasts sent while paused are not
        // handled.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
    }

    /**
     * Argument order must match VerifyPresenter.signUp. The referral field is looked up with !!,
     * so the layout must contain it even where it is set to GONE.
     */
    fun verificationSubmission() {
        presenter!!.signUp(
            editName!!.getText(), editLineId!!.getText(), editCompany!!.getText(), editCompanyRegNo!!.getText(),
            editCompanyLocation!!.getText(), editPhone!!.getText(), editEmail!!.getText(),
            findViewById<TextFields>(R.id.edit_referral_name)!!.getText()
        )
    }

    fun openImagePicker() {
        this.imagePickerLauncher.launch(createConfig(3))
    }

    override fun showInvalidEmailAddress() {
        AnalyticsHelper.instance.track("dealer_submit_verify_failed")
        Toast.makeText(this, R.string.error_invalid_email, Toast.LENGTH_LONG).show()
    }

    override fun showInvalidPhoneNo() {
        AnalyticsHelper.instance.track("dealer_submit_verify_failed")
        Toast.makeText(this, R.string.error_invalid_phone, Toast.LENGTH_LONG).show()
    }

    /**
     * Shows one toast, then flags each empty required field: per-country fields first, then name,
     * company and phone for everyone.
     */
    override fun showMissingInformation() {
        AnalyticsHelper.instance.track("dealer_submit_verify_failed")
        Toast.makeText(this, R.string.error_message_missing_fields, Toast.LENGTH_LONG).show()
        if (user != null) {
            // Country-specific required fields
            if (isSingaporeCode(user?.countryCode)) {
                if (editEmail!!.isEmpty()) editEmail!!.setError(getString(R.string.required))
            } else if (isThaiCode(user?.countryCode)) {
                // The isVisible checks skip fields hidden for this country, so no error is set on
                // a field the user cannot see.
                if (editLineId!!.isVisible && editLineId!!.isEmpty()) editLineId!!.setError(getString(R.string.required)) // Show error.
                if (editCompanyLocation!!.isVisible && editCompanyLocation!!.isEmpty()) editCompanyLocation!!.setError(
                    getString(R.string.required)
                ) // Show error.

            } else if (isIndonesiaCode(user?.countryCode)) {
                if (editEmail!!.isEmpty()) editEmail!!.setError(getString(R.string.required))
                if (editCompanyLocation!!.isVisible && editCompanyLocation!!.isEmpty()) editCompanyLocation!!.setError(
                    getString(R.string.required)
                ) // Show error.
            }
        }

        if (editName!!.isEmpty()) editName!!.setError(getString(R.string.required)) // Show error.
        if (editCompany!!.isEmpty()) editCompany!!.setError(getString(R.string.required)) // Show error.
        if (editPhone!!.isEmpty()) editPhone!!.setError(getString(R.string.required)) // Show error.
    }

    override fun showVerifySubmissionSuccess() {
        AnalyticsHelper.instance.track("dealer_submit_success")
        // Set before the dialog opens so that the later finish, which runs onDestroy, keeps the
        // uploaded photos.
        isVerifySuccess = true

        // Not cancelable, so the only way out is the button, which returns RESULT_OK and finishes.
        val dialog = MaterialDialog.Builder(this)
            .customView(R.layout.dialog_success, true)
            .cancelable(false)
            .build()

        (dialog.findViewById(R.id.success_img) as ImageView).setImageResource(R.mipmap.ic_congratulation)
        (dialog.findViewById(R.id.title) as TextView).setText(R.string.success_account_verify_submission_title)
        (dialog.findViewById(R.id.desc) as TextView).setText(R.string.success_account_verify_submission_desc)
        val button = dialog.findViewById(R.id.back_home_btn) as TextView
        button.setText(R.string.back_to_home)
        button.setOnClickListener() {
            setResult(RESULT_OK)
            dialog.dismiss()
            finish()
        }
        dialog.show()
    }

    override fun onDestroy() { // Cancel last upload image
        // Unregisters again here as well as in onPause.
        deleteUserImages()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
        super.onDestroy()
    }

    override fun onBackPressed() { // Cancel last upload image
        deleteUserImages()
        super.onBackPressed()
    }

    @Suppress("SENSELESS_COMPARISON")
    fun deleteUserImages() {
        if (isVerifySuccess) return

        // Only photos with a file id are deleted; those without one are left alone.
        val uploadedBusinessCards = userPhotoView.userUploadedPhotos.filter {it?.photo?.fileId != null}
        userPhotoView.setUserId(user?.userId)
        for (photo in uploadedBusinessCards) {
            // Deletions run in the background because the activity is closing.
            userPhotoView.deletePhotoInBackground(photo?.photo?.category, photo?.photo?.fileId)
        }

        val uploadedIDCards = userPhotoIDView.userUploadedPhotos.filter {it.photo.fileId != null}
        userPhotoIDView.setUserId(user?.userId)
        for (photo in uploadedIDCards) {
            userPhotoIDView.deletePhotoInBackground(photo.photo.category, photo.photo.fileId)
        }
    }

    override fun loadImages(data: List<UploadImageResult.UploadImageResultData>?) {
        // A null or empty list is ignored; otherwise both photo views receive the same full list.
        if (data == null || data.size <= 0) return

        userPhotoView.loadPhotos(data)
        userPhotoIDView.loadPhotos(data)
    }
}
