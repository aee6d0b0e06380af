/*
 * Collects a dealer's identity and company details, plus ID-card and business-card photos, and
 * hands them to a verification presenter. The photo rows talk to the activity through local
 * broadcasts. A chooser request records which row asked and opens the image picker, and the
 * picker's results go back to that row for upload. Delete requests go to both rows. On submit, the
 * form text becomes a UserVerifyObject, and for Thai country codes the uploaded photos are also
 * encoded as base64 data URIs and attached. The presenter then calls back through the view methods
 * to flag fields or show success.
 */
package sg.talbenia.dealers.ui.forms.user_verify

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
import com.esafirm.imagepicker.features.registerImagePicker

import sg.talbenia.base.store.User
import sg.talbenia.base.store.UserHelper
import sg.talbenia.base.utils.ImageUtil
import sg.talbenia.base.utils.LocaleHelper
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
import sg.talbenia.dealers.utils.isThaiCode

open class UserVerifyAccountActivity : BaseActivity(), IUserVerifyView, IGetImageView {

    private var presenter: UserVerifyPresenter? = null
    /**
     * Maximum number of images the picker lets the user select in one launch.
     */
    private val photoLimitCount = 3
    private val imageDirectory = "Camera"
    lateinit var userPhotoIDView: UserPhotoIDView
    lateinit var userPhotoView: UserPhotoView
    lateinit var getImagePresenter: GetImagePresenter
    /**
     * Key of the row that last asked for an image. The chooser broadcast sets it and the picker
     * callback reads it; only documents and documentsid route anywhere.
     */
    var photoKey: String? = null
    @JvmField var editActivationCode: TextFields? = null
    @JvmField var editCompany: TextFields? = null
    @JvmField var editCompanyLocation: TextFields? = null
    @JvmField var editCompanyRegNo: TextFields? = null
    @JvmField var editEmail: TextFields? = null
    @JvmField var editLineId: TextFields? = null
    @JvmField var editName: TextFields? = null
    @JvmField var editPhone: TextFields? = null

    /**
     * The receiver is registered only while the activity is in the foreground and removed in
     * onPause, so broadcasts sent while paused are not handled.
     */
    override fun onResume() {
        super.onResume()
        registerBroadCastReceiver()
    }

    /**
     * Reads userPhotoIDView, userPhotoView and editLineId, so they must be assigned before this
     * runs. The presenters are created here, and until then submit does nothing because presenter
     * is null.
     */
    fun init() {
        title?.setText(R.string.side_verify_user_account)
        toolbar?.let {
            setSupportActionBar(it)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowTitleEnabled(false)
        }
        // Thai country codes hide the activation code and show Line ID and both photo rows; other
        // codes do the reverse. With no stored contact, visibility stays as laid out.
        UserHelper.getUserContact()?.let {
            if (isThaiCode(it.countryCode)) {
                findViewById<TextFields>(R.id.edit_activation_code)?.visibility = View.GONE
                editLineId!!.visibility = View.VISIBLE
                userPhotoIDView.visibility = View.VISIBLE
                userPhotoView.visibility = View.VISIBLE
            } else {
                findViewById<TextFields>(R.id.edit_activation_code)?.visibility = View.VISIBLE
                editLineId!!.visibility = View.GONE
                userPhotoIDView.visibility = View.GONE
                userPhotoView.visibility = View.GONE
            }
        }
        userPhotoIDView.setTitle(getString(R.string.id_card))
        userPhotoView.setTitle(getString(R.string.business_card))
        getImagePresenter = GetImagePresenter(this)
        presenter = UserVerifyPresenter(this)
    }

    fun registerBroadCastReceiver() {
        val intentFilter = IntentFilter()
        intentFilter.addAction(REQUEST_DELETE_PHOTO)
        intentFilter.addAction(REQUEST_IMAGE_CHOOSER)
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(broadcastReceiver, intentFilter)
    }

    /**
     * Lazy so that registration and both unregister calls use the same receiver instance.
     */
    private val broadcastReceiver: BroadcastReceiver by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (!TextUtils.isEmpty(intent.action)) {
                    val action = intent.action
                    if (action != null) {
                        when (action) {
                            REQUEST_DELETE_PHOTO -> {

                                // Both rows receive the same category and id, and either extra may
                                // be null if the sender omitted it.
                                val deleteCategory: String? = intent.getStringExtra(DELETE_PHOTO_CATEGORY)
                                val deletePhotoId: String? = intent.getStringExtra(DELETE_PHOTO_ID)
                                userPhotoIDView.deletePhoto(deleteCategory, deletePhotoId)
                                userPhotoView.deletePhoto(deleteCategory, deletePhotoId)
                            }
                            REQUEST_IMAGE_CHOOSER -> {
                                // The extra names which row asked for an image; the picker
                                // callback uses it later, after the user picks.
                                photoKey = intent.getStringExtra(REQUEST_IMAGE_CHOOSER)
                                openImagePicker()

                            }
                            "upload_photo_success" -> {
                                // nothing to do for a finished upload
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver)
    }

    override fun onPause() {
        super.onPause()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver)
    }

    /**
     * Rebuilds the attachment list from scratch each time, so repeated taps do not duplicate
     * files.
     */
    fun onSubmitClicked() {
        uploadImageList.clear()
        if (isThaiCode(user?.countryCode)) {

            // Thai users must have at least the first ID image uploaded; otherwise a toast shows
            // and nothing is submitted.
            if (userPhotoIDView.hasUploadedFirstImage()) {
                val userVerify = generateUser()
                // Business-card photos are appended before ID photos, and all of them carry the
                // documents category.
                generateUserImages()
                getUserPhotoIdImages()
                userVerify.setFiles(uploadImageList)
                presenter?.submitUserVerification(userVerify)
            } else {
                Toast.makeText(this, R.string.photo_does_not_upload, Toast.LENGTH_SHORT).show()
            }
        } else {
            // Non-Thai submissions send only the form text, with no files.
            val userVerify = generateUser()
            presenter?.submitUserVerification(userVerify)
        }

    }

    private val constantJsonCategory = "documents"
    /**
     * Shared by the two collectors and the submit step, and filled only during onSubmitClicked.
     */
    private var uploadImageList: ArrayList<File> = ArrayList()

    /**
     * Encodes each business-card photo that has both a photo and a URI; null items or photos are
     * skipped. For a base64 body abc, the entry text is data:image/jpg;base64,abc.
     */
    fun generateUserImages() {
        if (userPhotoView.getUserUploadedPhotos().isNotEmpty()) {
            for (item in userPhotoView.getUserUploadedPhotos()) {
                item?.let {
                    val photo = it.photo
                    val uri = photo?.imageUri
                    if (photo != null && uri != null) {
                        val bitmap = photo.bitmap
                        val baseText = ImageUtil.getBase64Image(bitmap, this, uri)
                        val dataImageText = "data:image/jpg;base64,$baseText"
                        val file = File(constantJsonCategory, dataImageText)
                        uploadImageList.add(file)
                    }
                }
            }
        }
    }

    /**
     * Uses the same encoding as generateUserImages but for the ID-card row. Here only the URI is
     * null-checked, not the item or the photo.
     */
    fun getUserPhotoIdImages() {
        if (userPhotoIDView.getUserUploadedPhotos().isNotEmpty()) {
            for (item in userPhotoIDView.getUserUploadedPhotos()) {
                if (item.photo.imageUri != null) {
                    val bitmap = item.photo.bitmap
                    val baseText = ImageUtil.getBase64Image(bitmap, this, item.photo.imageUri)
                    val dataImageText = "data:image/jpg;base64,$baseText"
                    val file = File(constantJsonCategory, dataImageText)
                    uploadImageList.add(file)
                }
            }
        }
    }

    /**
     * Every field reference is force-unwrapped, so this throws if any TextFields was never
     * assigned. The user id may be null when no user is loaded.
     */
    fun generateUser(): UserVerifyObject {
        val phone = editPhone!!.text
        val name = editName!!.text
        val lineId = editLineId!!.text
        val email = editEmail!!.text
        val company = editCompany!!.text
        val companyRegNo = editCompanyRegNo!!.text
        val companyLocation = editCompanyLocation!!.text
        val activationCode = editActivationCode!!.text
        return UserVerifyObject(name = name, companyLocation = companyLocation, phone = phone, companyRegNo = companyRegNo, companyName = company, activationCode = activationCode, userId = user?.userId, email = email, lineId = lineId)
    }

    /**
     * Marks required fields that are empty. Line ID counts only while visible, and email and
     * activation code are never flagged here.
     */
    override fun showMissingFields() {
        if (TextUtils.isEmpty(editName!!.text)) editName!!.error = getString(R.string.required)
        if (TextUtils.isEmpty(editPhone!!.text)) editPhone!!.error = getString(R.string.required)
        if (editLineId?.isVisible!!) {
            if (TextUtils.isEmpty(editLineId!!.text)) editLineId?.error = getString(R.string.required)
        }
        if (TextUtils.isEmpty(editCompany!!.text)) editCompany!!.error = getString(R.string.required)
        if (TextUtils.isEmpty(editCompanyLocation!!.text)) editCompanyLocation!!.error = getString(R.string.required)
    }

    override fun showInvalidPhoneNumber() {
        editPhone?.setError(getString(R.string.error_invalid_phone))
    }

    override fun showInvalidEmailAddress() {
        editEmail?.setError(getString(R.string.error_invalid_email))
    }

    /**
     * The returned user is not used; only the dialog is shown.
     */
    override fun showVerificationSuccess(user: User?) {
        showSuccessDialog()
    }

    /**
     * The whole list goes to both rows; null or empty data leaves them unchanged.
     */
    override fun loadImages(data: List<UploadImageResult.UploadImageResultData>?) {
        if (data != null) {
            if (data.isNotEmpty()) {
                userPhotoIDView.loadPhotos(data)
                userPhotoView.loadPhotos(data)
            }
        }
    }

    /**
     * Registered as a property initializer so the launcher exists before the activity starts, as
     * activity result registration requires.
     */
    private val imagePickerLauncher = registerImagePicker {
        if (it.isEmpty()) return@registerImagePicker
        it.forEach { image ->
            val bitmapImage = ImageUtil.getBitmapImage(java.io.File(image.path))
            // Images whose bitmap cannot be decoded from their path are skipped without notice.
            if (bitmapImage != null) {
                val imageUri = Uri.fromFile(java.io.File(image.path))
                // New photos start in the UPLOADING state before the row uploads them.
                val photo = UploadPhoto(imageUri, "UPLOADING", bitmapImage)
                photo.bitmap = bitmapImage
                photo.imageUri = imageUri

                // Any other photoKey, including null, drops the image.
                when (photoKey) {
                    "documents" -> {
                        userPhotoView.setUserId(this.user?.userId)
                        userPhotoView.uploadNewPhoto(photo = photo, needScrollView = false)
                    }
                    "documentsid" -> {
                        userPhotoIDView.setUserId(this.user?.userId)
                        userPhotoIDView.uploadNewPhoto(photo = photo, needScrollView = false)
                    }
                }
            }
        }
    }

    private fun openImagePicker() {
        imagePickerLauncher.launch(createConfig(photoLimitCount))
    }

    /**
     * The dialog is not cancelable, so only its button closes it. That button sets the
     * language-change flag and finishes this activity.
     */
    fun showSuccessDialog() {
        val mainDialog = MaterialDialog.Builder(this)
                .customView(R.layout.dialog_success, true)
                .cancelable(false)
                .build()

        val successImage = mainDialog.findViewById(R.id.success_img) as ImageView
        successImage.setImageResource(R.mipmap.ic_congratulation)

        val title = mainDialog.findViewById(R.id.title) as TextView
        title.setText(R.string.user_verification_success_title)

        val desc = mainDialog.findViewById(R.id.desc) as TextView
        desc.setText(R.string.user_verification_success_desc)

        val backBtn = mainDialog.findViewById(R.id.back_home_btn) as TextView
        backBtn.setText(R.string.back_to_home)
        backBtn.setOnClickListener {
            mainDialog.dismiss()
            LocaleHelper.setChangeLanguage(true)
            finish()
        }

        mainDialog.show()
    }

    companion object {
        /**
         * Broadcast actions and extra keys shared with the photo rows; REQUEST_IMAGE_CHOOSER
         * serves as both an action and an extra key.
         */
        const val REQUEST_DELETE_PHOTO = "request_upload_delete_photo"
        const val REQUEST_IMAGE_CHOOSER = "request_image_chooser"
        const val DELETE_PHOTO_CATEGORY = "delete_photo_category"
        const val DELETE_PHOTO_ID = "delete_photo_id"
    }
}
