/*
 * Runs the seller verification form: it fetches bank identity codes through the presenter, fills
 * in the user's phone number and shows or hides the photo sections by country (Thailand, Malaysia
 * or other). The photo views ask for the image picker by local broadcast, and the picked files are
 * uploaded into whichever view the broadcast's key names. On submit, the form and the required
 * uploads are checked before the presenter is asked to verify, and the presenter reports back
 * through the contract callbacks. Until a verification succeeds, leaving the screen deletes the
 * photos uploaded so far.
 */
package sg.talbenia.dealers.ui.forms.seller_verify

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.afollestad.materialdialogs.MaterialDialog
import com.esafirm.imagepicker.features.registerImagePicker
import com.esafirm.imagepicker.model.Image

import java.io.File

import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.ViewById
import org.greenrobot.eventbus.EventBus

import sg.talbenia.base.event.SubmitAgentVerifySuccessEvent
import sg.talbenia.base.extensions.hideKeyboard
import sg.talbenia.base.store.User
import sg.talbenia.base.store.UserHelper
import sg.talbenia.base.utils.ImageUtil
import sg.talbenia.base.utils.UploadPhoto
import sg.talbenia.base.utils.createConfig
import sg.talbenia.dealers.MainActivity_
import sg.talbenia.dealers.R
import sg.talbenia.dealers.base.BaseActivity
import sg.talbenia.dealers.custom.font.CustomFont
import sg.talbenia.dealers.models.objects.BankListResponse
import sg.talbenia.dealers.models.objects.UploadImageResult
import sg.talbenia.dealers.trackevent.MyEventTrack
import sg.talbenia.dealers.ui.forms.seller_verify.view.SellerVerifyView
import sg.talbenia.dealers.ui.leads.SimpleDropdownAdapter
import sg.talbenia.dealers.ui.upload.image.GetImagePresenter
import sg.talbenia.dealers.ui.upload.image.IGetImageView
import sg.talbenia.dealers.ui.upload.image.UserPhotoMYView
import sg.talbenia.dealers.ui.upload.image.UserPhotoView
import sg.talbenia.dealers.utils.AnalyticsHelper
import sg.talbenia.dealers.utils.isMalaysiaCode
import sg.talbenia.dealers.utils.isThaiCode

@EActivity(R.layout.activity_sell_verify)
open class SellerVerifyActivity : BaseActivity(), SellerVerifyContract.View, IGetImageView {

    @ViewById
    lateinit var topViewControl: NestedScrollView
    @ViewById
    lateinit var sellerVerifyView: SellerVerifyView

    @ViewById
    lateinit var userPhotoView: UserPhotoView

    @ViewById
    lateinit var userPhotoIDView: UserPhotoMYView

    @ViewById
    lateinit var btnSubmit: CustomFont

    /**
     * Assigned in init, which runs after the views are bound, so no contract method may touch it
     * before then.
     */
    override lateinit var presenter: SellerVerifyContract.Presenter

    var getImagePresenter: GetImagePresenter? = null

    /**
     * Key taken from the last REQUEST_IMAGE_CHOOSER broadcast; the picker callback reads it to
     * choose the upload target ("documents" or "documentsid").
     */
    private var photoKey: String? = null

    /**
     * Set true only in the success branch that shows the dialog; while false, deleteUserImages
     * removes uploaded photos.
     */
    var isVerifySuccess: Boolean = false
    private var bankAdapter: SimpleDropdownAdapter<BankListResponse.BankList>? = null

    /**
     * Registering here and unregistering in onPause means picker and delete broadcasts only reach
     * the screen while it is in the foreground.
     */
    override fun onResume() {
        super.onResume()
        registerBroadCastReceiver()
    }

    // Removes the photos uploaded in this session unless the verification went through
    fun deleteUserImages() {
        if (isVerifySuccess) {
            return
        }

        // Only photos that already have a server file id can be deleted; entries still uploading
        // or failed have none and are skipped.
        val filter = userPhotoView.userUploadedPhotos.filter { it?.photo?.fileId != null }
        // The user id is set before deleting so the view can address the right account's files.
        userPhotoView.setUserId(user?.userId)

        filter.forEach {
            userPhotoView.deletePhotoInBackground(it?.photo?.category, it?.photo?.fileId)
        }

    }

    /**
     * Cleanup runs before super.onDestroy, while the views still hold their list of uploads.
     */
    override fun onDestroy() {
        deleteUserImages()

        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver)
    }

    override fun onPause() {
        super.onPause()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver)
    }

    override fun onBackPressed() {
        deleteUserImages()
        super.onBackPressed()
    }

    @SuppressLint("ClickableViewAccessibility")
    @AfterViews
    fun init() {
        // Runs once the views are bound; the order below matters because the submit handler and
        // visibility rules use presenter and user.
        title?.setText(R.string.register_agent_title)

        toolbar?.let {
            setSupportActionBar(toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowTitleEnabled(false)
        }

        presenter = SellerVerifyPresenter(this)
        // The bank list arrives later through showBankAccountList, which installs the spinner
        // adapter.
        presenter.fetchSellerBankCode()

        user?.let {
            UserHelper.getUserContact()?.run {
                phone?.let {
                    // The second argument is true only for Thai users, so the form can lay itself
                    // out for that country.
                    sellerVerifyView.loadData(it, checkCountryCode(user))
                }
            }
        }

        bankAdapter = SimpleDropdownAdapter(this)

        // Returning false hides the keyboard and lets the scroll view handle the touch.
        topViewControl.setOnTouchListener { v, _ ->
            v.hideKeyboard()
            false
        }

        btnSubmit.setOnClickListener {

            AnalyticsHelper.getInstance().track("seller_submit_press")
            // Thai users are validated against the first image in userPhotoView. Everyone else
            // must have a successful upload in userPhotoIDView when it is shown (it is hidden for
            // countries other than Thailand and Malaysia).
            if (user?.countryCode.isThaiCode()) {
                if (sellerVerifyView.isAllFilled(checkCountryCode(user)) &&
                        userPhotoView.hasUploadedFirstImage()) {
                    presenter.requestSellerVerify(sellerVerifyView.data)
                } else {
                    // Only one toast is shown: a missing bank code takes priority over a missing
                    // photo, while showMissingInformation still marks every empty field.
                    if (sellerVerifyView.spinnerBnCNumber.selectionPosition == 0) {
                        Toast.makeText(this, "Please Select Bank Identity Code", Toast.LENGTH_SHORT).show()
                    } else if (!userPhotoView.hasUploadedFirstImage()) {
                        Toast.makeText(this, R.string.photo_does_not_upload, Toast.LENGTH_SHORT).show()
                    }

                    sellerVerifyView.showMissingInformation(checkCountryCode(user))
                    AnalyticsHelper.getInstance().track("seller_submit_verify_failed")
                }
            } else {
                // For Malaysian users the ID view is visible, so a successful upload is required;
                // for other countries it is hidden and only the form fields are checked.
                if (sellerVerifyView.isAllFilled(checkCountryCode(user)) && (!userPhotoIDView.isVisible() || userPhotoIDView
                                .uploadingStatus == UserPhotoMYView.UploadStatus.UPLOAD_SUCCESS)) {

                    AnalyticsHelper.getInstance().track(MyEventTrack.SUBMIT_REGISTRATION_FORM)
                    presenter.requestSellerVerifyMy(sellerVerifyView.getMYData())
                } else {

                    if (userPhotoIDView.uploadingStatus != UserPhotoMYView.UploadStatus.UPLOAD_SUCCESS) {
                        userPhotoIDView.setError("Please upload your name card")
                    }

                    if (sellerVerifyView.spinnerBnCNumber.selectionPosition == 0) {
                        sellerVerifyView.spinnerBnCNumber.setError("Please select your bank identity code")
                    }

                    sellerVerifyView.showMissingInformation(checkCountryCode(user))
                }
            }
        }

        // Thai users see both photo sections and the referral field; Malaysian users get the ID
        // upload and a "Next" button; everyone else has all three hidden.
        if (checkCountryCode(user)) {
            userPhotoView.visibility = View.VISIBLE
            userPhotoIDView.visibility = View.VISIBLE
            sellerVerifyView.editReferralName.visibility = View.VISIBLE
        } else if (checkCountryCodeMY(user)) {
            userPhotoIDView.visibility = View.VISIBLE
            btnSubmit.text = "Next"
            btnSubmit.isAllCaps = false
        } else {
            userPhotoView.visibility = View.GONE
            userPhotoIDView.visibility = View.GONE
            sellerVerifyView.editReferralName.visibility = View.GONE
        }

        getImagePresenter = GetImagePresenter(this)
    }


    /**
     * Lazy so the same receiver instance is used by register and both unregister calls.
     */
    private val broadcastReceiver by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Intents with no action are ignored before dispatch.
                if (TextUtils.isEmpty(intent.action)) return
                when (intent.action) {
                    REQUEST_DELETE_PHOTO -> {
                        val category = intent.getStringExtra(DELETE_PHOTO_CATEGORY)
                        val fileId = intent.getStringExtra(DELETE_PHOTO_ID)
                        // Delete requests carry the photo's category and file id as extras; both
                        // are passed on as read, even if missing.
                        userPhotoView.deletePhoto(category, fileId)
                    }
                    UPLOAD_PHOTO_SUCCESS -> {
                    }

                    REQUEST_IMAGE_CHOOSER -> {
                        // The extra under the same name as the action holds the key that tells the
                        // picker callback which view gets the images.
                        photoKey = intent.getStringExtra(REQUEST_IMAGE_CHOOSER)
                        openImagePicker()
                    }

                }
            }
        }
    }

    /**
     * Only the delete and chooser actions are in the filter, so just these two reach the receiver.
     */
    fun registerBroadCastReceiver() {
        val filter = IntentFilter()
        filter.addAction(REQUEST_DELETE_PHOTO)
        filter.addAction(REQUEST_IMAGE_CHOOSER)
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, filter)
    }

    /**
     * True only for a Malaysian country code; a null user gives the result of isMalaysiaCode on
     * null.
     */
    fun checkCountryCodeMY(user: User?) = user?.countryCode.isMalaysiaCode()

    /**
     * Despite the generic name, this checks for a Thai country code, and every "checkCountryCode"
     * call in the file means "is Thai".
     */
    fun checkCountryCode(user: User?) = user?.countryCode.isThaiCode()

    /**
     * Each picked file is decoded to a bitmap; files that fail to decode are skipped and the rest
     * are still uploaded with status "UPLOADING".
     */
    private val imagePickerLauncher = registerImagePicker { results: List<Image> ->
        if (results.isEmpty()) return@registerImagePicker

        for (result in results) {
            val image = File(result.path)
            val bitmapImage = ImageUtil.getBitmapImage(image) ?: continue
            val uri = Uri.fromFile(image)
            val uploadPhoto = UploadPhoto(uri, "UPLOADING", bitmapImage)
            // A photoKey other than the two known keys, including null, uploads nothing.
            when (photoKey) {
                "documents" -> {
                    userPhotoView.setUserId(user?.userId)
                    userPhotoView.uploadNewPhoto(uploadPhoto, true)
                }

                "documentsid" -> {
                    userPhotoIDView.setUserId(user?.userId)
                    userPhotoIDView.uploadImage(uploadPhoto)
                }
            }
        }
    }

    private fun openImagePicker() {
        // createConfig gets 1 for Malaysian users and 3 for everyone else.
        imagePickerLauncher.launch(createConfig(if (user?.countryCode.isMalaysiaCode()) {
            1
        } else {
            3
        }))
    }

    /**
     * Presenter failures reach the user as a long toast with the server's message; the form stays
     * as it was.
     */
    override fun showVerifyError(message: String?) {
        AnalyticsHelper.getInstance().track("seller_submit_failed")
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    override fun verifySuccess() {
        AnalyticsHelper.getInstance().track("seller_submit_success")
        // Malaysian users go straight to the main screen with a sticky event that is kept for
        // later subscribers; others stay here until they dismiss the success dialog.
        if (user?.countryCode.isMalaysiaCode()) {
            EventBus.getDefault().postSticky(SubmitAgentVerifySuccessEvent())

            MainActivity_.intent(this).start()
            finish()
        } else {
            showVerifySuccessDialog()
            // Set after the dialog is shown, so later calls to deleteUserImages keep the uploaded
            // photos.
            isVerifySuccess = true
        }
    }


    override fun showVerifySuccessDialog() {
        // Not cancelable, so the back-to-home button is the only way out and always returns
        // RESULT_OK.
        val dialog = MaterialDialog.Builder(this)
                .customView(R.layout.dialog_success, true)
                .cancelable(false)
                .build()
        (dialog.findViewById(R.id.success_img) as ImageView).setImageResource(R.mipmap.ic_congratulation)
        (dialog.findViewById(R.id.title) as TextView).setText(R.string.success_account_verify_submission_title)
        (dialog.findViewById(R.id.desc) as TextView).setText(R.string.success_account_verify_submission_desc)
        val actionButton = dialog.findViewById(R.id.back_home_btn) as TextView
        actionButton.setText(R.string.back_to_home)
        actionButton.setOnClickListener { v ->
            dialog.dismiss()
            setResult(Activity.RESULT_OK)
            finish()
        }

        dialog.show()
    }


    override fun showBankAccountList(bankListResponse: ArrayList<BankListResponse.BankList>) {
        // A placeholder is put at index 0 so that selectionPosition 0 means no bank chosen, as the
        // submit checks expect; with 5 banks from the server the adapter holds 6 and the first
        // real bank is at index 1.
        val newList = arrayListOf<BankListResponse.BankList>()
        val bank = BankListResponse.BankList()
        bank.name = "Select Bank Identity Code"
        newList.add(bank)
        newList.addAll(bankListResponse)
        bankAdapter?.setItems(newList)
        sellerVerifyView.spinnerBnCNumber.spinner.adapter = bankAdapter
        sellerVerifyView.spinnerBnCNumber.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
                // Grey text marks the placeholder as unchosen; any real choice gets the normal
                // text color.
                if (position == 0) {
                    (view as TextView).setTextColor(ContextCompat.getColor(this@SellerVerifyActivity, R.color.award_grey))
                } else {
                    (view as TextView).setTextColor(ContextCompat.getColor(this@SellerVerifyActivity, R.color.dark_text_color))
                }

                // Any new selection clears an earlier "select your bank identity code" error.
                sellerVerifyView.spinnerBnCNumber.setError(null)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    override fun loadImages(data: MutableList<UploadImageResult.UploadImageResultData>?) {
        // Null or empty results are ignored, so existing thumbnails stay; otherwise both photo
        // views get the same list.
        if (data != null && data.size > 0) {
            userPhotoView.loadPhotos(data)
            userPhotoIDView.loadPhotos(data)
        }
    }

    /**
     * Action names and extra keys shared with the photo views that send these local broadcasts.
     */
    companion object {

        const val REQUEST_IMAGE_CHOOSER = "request_image_chooser"
        const val REQUEST_DELETE_PHOTO = "request_upload_delete_photo"
        const val UPLOAD_PHOTO_SUCCESS = "upload_photo_success"
        const val DELETE_PHOTO_CATEGORY = "delete_photo_category"
        const val DELETE_PHOTO_ID = "delete_photo_id"
    }

}
