/*
 * Profile tab fragment that shows the user's personal profile, lets the user replace the profile
 * picture, and hosts the notification and settings menu entries. A new picture passes through a
 * chain: the picker returns a file, the cropper makes a square crop, onActivityResult wraps the
 * result in UploadPhoto and posts it on EventBus, and this fragment's subscriber encodes it and
 * hands it to ProfilePresenter. EventBus registration happens in initView and ends in onDestroy,
 * and the same registration receives LogoutAppEvent. On resume, a main-thread handler shows a
 * persona guide after a short delay when permission and config allow it.
 */
package sg.talbenia.dealers.ui.loginprofile

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import com.alibaba.android.arouter.launcher.ARouter
import com.esafirm.imagepicker.features.registerImagePicker
import com.esafirm.imagepicker.model.Image
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView
import java.io.File
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import sg.talbenia.base.event.LogoutAppEvent
import sg.talbenia.base.store.DefaultConfig
import sg.talbenia.base.store.Permissions
import sg.talbenia.base.store.SPUtils
import sg.talbenia.base.store.UserHelper
import sg.talbenia.base.utils.ImageUtil
import sg.talbenia.base.utils.UploadPhoto
import sg.talbenia.base.utils.createConfig
import sg.talbenia.dealers.R
import sg.talbenia.dealers.base.BaseFragment
import sg.talbenia.dealers.models.objects.PersonalProfile
import sg.talbenia.dealers.services.FirebaseService
import sg.talbenia.dealers.ui.loginprofile.event.ImagePickerEvent
import sg.talbenia.dealers.ui.loginprofile.view.IconNotifyView
import sg.talbenia.dealers.ui.loginprofile.view.IconNotifyView_
import sg.talbenia.dealers.ui.loginprofile.view.ItemsView
import sg.talbenia.dealers.ui.loginprofile.view.ProfileView
import sg.talbenia.dealers.ui.splash.SplashActivity_
import sg.talbenia.dealers.utils.CheckSocketStateAndTime
import sg.talbenia.dealers.utils.FormatUtil

class ProfileFragment : BaseFragment(), IProfileView {
    private var presenter: ProfilePresenter? = null

    /**
     * This view and the next two are set in onCreateView and stay null until then.
     */
    var profileView: ProfileView? = null

    var versionInfo: TextView? = null

    var itemsView: ItemsView? = null

    /**
     * It holds the fragment only weakly, and its pending messages are removed in onDestroy.
     */
    var mHandler = Companion.ActionHandler(this)
    private var iconNotifyView: IconNotifyView? = null
    private var rootView: View? = null

    /**
     * Only the first picked image is used. An empty result, or a file that ImageUtil cannot turn
     * into a bitmap, does nothing. The crop is fixed at 1:1 and its result comes back to this
     * fragment through onActivityResult.
     */
    private val imagePickerLauncher = registerImagePicker { images: List<Image> ->
        if (images.isEmpty()) return@registerImagePicker
        val image = File(images.first().path)
        if (ImageUtil.getBitmapImage(image) != null) {
            val cropUri = Uri.fromFile(image)
            // No crop is started once the fragment has no activity.
            if (activity != null) {

                CropImage.activity(cropUri)
                    .setGuidelines(CropImageView.Guidelines.ON)
                    .setAspectRatio(1, 1)
                    .start(requireContext(), this)
            }
        }
    }

    /**
     * Delivered on the main thread; the event is posted from onActivityResult after a successful
     * crop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getPickerImage(imagePickerEvent: ImagePickerEvent) {
        uploadProfilePicture(imagePickerEvent.uploadPhoto)
    }

    /**
     * Signs out of FirebaseService, clears SPUtils storage, and restarts at the splash screen in a
     * fresh task so the old back stack is dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun logoutApp(event: LogoutAppEvent) {
        FirebaseService.logout(context)
        SPUtils.clear()
        SplashActivity_.intent(context).isLoggedOut(true).flags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK).start()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.fragment_profile, container, false)
        // Without this, onCreateOptionsMenu would not be called for this fragment.
        setHasOptionsMenu(true)
        profileView = rootView?.findViewById(R.id.profileView)
        versionInfo = rootView?.findViewById(R.id.versionInfo)
        itemsView = rootView?.findViewById(R.id.itemsView)

        initView()
        return rootView
    }

    fun initView() {
        val iconToSelect = R.id.action_tab_profile
        setFragmentTag(iconToSelect)
        // The guard matters because EventBus throws if the same subscriber registers twice, and
        // initView runs again whenever the view is recreated.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        versionInfo?.let {
            it.text = FormatUtil.getVersionNumber()
            it.setOnClickListener {
                CheckSocketStateAndTime.onMultipleClicked(it.context, null, null)
            }
        }

        // A new presenter is made on each initView, so a recreated view requests the profile and
        // membership again.
        presenter = ProfilePresenter(this)
        presenter?.getPersonalProfile()
        presenter?.getPersonalUserMemberShip()
    }

    override fun onResume() {
        super.onResume()
        // Both checks must pass; the guide then appears DELAY_TIME (300 ms) later through
        // ActionHandler instead of during resume itself.
        if (Permissions.allowedToChangePersona() && DefaultConfig.getGuideValue(
                "guide_persona"
            )
        ) {
            mHandler.sendEmptyMessageDelayed(0, DELAY_TIME)
        }
    }

    override fun loadData(profile: PersonalProfile) {
        // The callback lets ProfileView ask for a new picture without knowing about the picker.
        profileView?.setPersonalProfile(profile, object :
            ProfileView.ProfilePictureCallback {
            override fun onRequestImageSelection() {
                openImagePicker()
            }
        })
    }

    private fun openImagePicker() {
        val config = createConfig(1)
        imagePickerLauncher.launch(config)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Only the cropper's request code is handled here.
            CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE -> {
                val result = CropImage.getActivityResult(data)
                // The crop screen reports success or failure through the result code
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // A successful crop that has no uri posts nothing.
                        if (result.uri != null) {
                            val uploadImage = UploadPhoto(
                                result.uri,
                                "UPLOADING",
                                result.bitmap
                            )
                            EventBus.getDefault().post(
                                ImagePickerEvent(uploadImage)
                            )
                        }
                    }
                    // Crop errors show the cropper's message in a long toast; other result codes,
                    // such as a cancel, are ignored.
                    CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE -> {
                        Toast.makeText(
                            requireContext(),
                            result.error.message,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
        }
    }

    /**
     * Builds "data:image/jpg;base64," followed by the encoded image and sends it to the presenter;
     * a null photo does nothing.
     */
    private fun uploadProfilePicture(uploadPhoto: UploadPhoto?) {
        if (uploadPhoto != null) {
            val context = this.context
            val base64EncodedImage = context?.let { ImageUtil.getBase64Image(uploadPhoto.bitmap, it, uploadPhoto.imageUri) }
            val imageDataUri = "data:image/jpg;base64,${base64EncodedImage!!}"
            presenter?.uploadProfilePicture(imageDataUri)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Clearing messages stops a pending persona guide from running after the fragment is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null)
    }

    override fun onUploadProfilePictureSuccess() {
        profileView?.refreshProfile()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.setting, menu)
        val menuItem = menu.findItem(R.id.notification)
        // The notification item uses a custom action view and is hidden for agents; the settings
        // item is handled in onOptionsItemSelected.
        iconNotifyView = IconNotifyView_.build(context)
        menuItem.actionView = iconNotifyView
        menuItem.isVisible = !UserHelper.isAgent()
        if (iconNotifyView != null) {
            iconNotifyView!!.showNotifyLayout()
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.setting) {
            // Settings opens by ARouter path, not by an explicit intent.
            ARouter.getInstance().build("/common/setting").navigation()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * These BaseView callbacks are left empty, so presenter calls for loading, errors or empty
     * state have no visible effect on this screen.
     */
    override fun showErrorMessage(errorMessage: String?) {}
    override fun showLoading() {}
    override fun dismissLoading() {}
    override fun refreshData() {}
    override fun showEmptyState() {}

    companion object {
        const val ACTION_PERSONA_GUIDE = 100
        const val REQUEST_IMAGE_PICKER = 2998
        const val REQUEST_EDIT_PREFS = 2988
        const val DELAY_TIME = 300L

        /**
         * Bound to the main looper, so showGuide runs on the UI thread. Any message shows the
         * guide whatever its what value, and if the fragment has already been collected, nothing
         * happens.
         */
        class ActionHandler(fragment: ProfileFragment) :
            Handler(Looper.getMainLooper()) {

            private var mFragment: WeakReference<ProfileFragment>? =
                WeakReference(fragment)

            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                val fragment = mFragment?.get()
                if (fragment != null) {
                    fragment.itemsView?.showGuide(fragment.requireActivity())
                }
            }
        }
    }
}
