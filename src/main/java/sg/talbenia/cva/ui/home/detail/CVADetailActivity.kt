/*
 * Shows one CVA request in detail and manages uploading, deleting and submitting its
 * proof-of-transfer image. On creation the activity fills its id and carPlate from intent extras,
 * then asks CVAHomeViewModel for the detail. Four LiveData observers drive the UI: the detail
 * result, image upload, image delete and proof submission. The upload flow is a small state
 * machine kept in layoutPayment.imageState and isClickBtn. Clicks and picker results move it
 * forward, and the upload and delete observers write each new state back. An EventBus refresh
 * event re-requests the detail, and onDestroy releases the countdown, the EventBus registration
 * and the coroutine scope.
 */
package sg.talbenia.cva.ui.home.detail

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.esafirm.imagepicker.features.ImagePickerLauncher
import com.esafirm.imagepicker.features.registerImagePicker
import com.esafirm.imagepicker.model.Image
import id.zelory.compressor.Compressor
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import sg.talbenia.base.base.ImageCallBack
import sg.talbenia.base.entity.FormPoto
import sg.talbenia.base.event.NoNetEvent
import sg.talbenia.base.route.SellerRouterPath
import sg.talbenia.base.utils.ImageUtil
import sg.talbenia.base.utils.createConfig
import sg.talbenia.components.dialog.CommonTipDialog
import sg.talbenia.components.dialog.DeleteImageDialog
import sg.talbenia.base.utils.DeviceUtil
import sg.talbenia.cva.R
import sg.talbenia.cva.databinding.CvaActivityDetailBinding
import sg.talbenia.base.base.BaseActivity
import sg.talbenia.cva.ui.home.CVAHomeViewModel
import sg.talbenia.cva.ui.home.ViewState
import sg.talbenia.cva.ui.home.event.CVARefreshDetailEvent
import sg.talbenia.cva.ui.home.view.CVADetailPhotosFragment
import sg.talbenia.dealers.trackevent.CVAEventTrack
import sg.talbenia.dealers.trackevent.CVAEventTrackHelper
import sg.talbenia.lib_network.lead.entity.CvaFiles

class CVADetailActivity : BaseActivity() {

    /**
     * Filled from the "id" extra. While it is null, no detail request, upload or submission is
     * sent.
     */
    @JvmField
    var id: String? = null
    @JvmField
    var carPlate: String? = null
    private lateinit var binding: CvaActivityDetailBinding
    /**
     * Only the first picked image is used. Its path is kept in imagePath so a failed upload can be
     * retried and the delete dialog can show it. The image is previewed locally before the upload
     * starts.
     */
    private var viewPage: ViewPager? = null
    private val fragments: MutableList<Fragment> = mutableListOf()
    private var mAdapter: MyAdapter? = null
    lateinit var cvaHomeViewModel: CVAHomeViewModel
    var imagePath: String = ""
    var imageId: String? = null
    private var progressDialog: MaterialDialog? = null
    private val photoList: ArrayList<FormPoto> = arrayListOf()
    private val mScope = MainScope()

    private val imagePickerLauncher: ImagePickerLauncher = registerImagePicker {
        if (it.isEmpty()) return@registerImagePicker
        imagePath = it[0].path
        binding.contentDetail.layoutPayment.showLocalImage(it[0].path)
        // Compression is a suspend call, so it runs in mScope, which is cancelled in onDestroy.
        mScope.launch {
            uploadImage(imagePath)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here so timeEndRefreshDetail receives refresh events; the registration is
        // undone in onDestroy.
        EventBus.getDefault().register(this)
        cvaHomeViewModel = ViewModelProvider(
            this,
            CVADetailModelFactory()
        ).get(CVAHomeViewModel::class.java)
        binding = CvaActivityDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Injection must run before carPlate is used as the toolbar title and before id is used
        // for the first detail request.
        ARouter.getInstance().inject(this)
        setSupportActionBar(binding.contentDetail.cvaDetailToolbar.toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(false)
            show()
        }
        binding.contentDetail.cvaDetailToolbar.title.text = carPlate
        binding.contentDetail.cvaDetailToolbar.headerLogo.visibility = View.GONE

        // The observers are attached after this request, which works because LiveData delivers its
        // latest value to a newly attached observer.
        id?.let { cvaHomeViewModel.getCvaDetail(it) }
        initViewPage()
        initDetailListener()
        initClickListener()
        initImageUploadAndDelete()
        initSubmit()
    }

    private fun initDetailListener() {
        // Loading shows the blocking dialog. Success fills every section from the returned data.
        // Error posts NoNetEvent and closes the screen.
        cvaHomeViewModel.cvaDetail.observe(this) {
            when (it.state) {
                ViewState.Loading.state -> {
                    showLoading()
                }
                ViewState.Success.state -> {
                    dismissLoading()
                    // Only files whose item name is car_front or car_back go into the photo pager.
                    // If none match, the pager keeps whatever pages it already had.
                    it.cvaResultEntity?.data?.let { data ->
                        data.files?.let { files ->
                            val result = files.filter { file ->
                                file.custom_properties.file_item_name == "car_front" ||
                                    file.custom_properties.file_item_name == "car_back"
                            }
                            if (result.isNotEmpty()) {
                                refreshViewPage(result)
                            }
                        }
                        binding.contentDetail.run {
                            detailTitle.visibility = View.VISIBLE
                            layoutCarDetails.loadCarDetail(
                                getString(R.string.cva_car_details),
                                data.car_details
                            )
                            layoutDocuments.loadDocuments(getString(R.string.cva_documents), data)
                            layoutPrice.loadPrice(getString(R.string.cva_price), data.price)
                            layoutPayment.loadData(data)
                            layoutFinanced.loadData(data)
                            layoutStatus.loadData(data.status)
                            layoutBottom.loadData(data)
                        }
                    }
                }
                ViewState.Error.state -> {
                    dismissLoading()
                    EventBus.getDefault().post(NoNetEvent())
                    finish()
                }
            }
        }
    }

    private fun initViewPage() {
        viewPage = binding.contentDetail.detailPhotosViewpager
        val params = viewPage?.layoutParams
        // The pager's height is 55% of the screen width; for example, a width of 1080 px gives a
        // height of 594 px.
        params?.height =
            (DeviceUtil.getDisplayWidthInPx(this@CVADetailActivity) * 0.55).toInt()
        viewPage?.layoutParams = params

        mAdapter = MyAdapter(supportFragmentManager)
        viewPage?.adapter = mAdapter
    }

    private fun initClickListener() {
        // The imageState value picks the action: UPLOAD_LOADING means no image yet and opens the
        // picker, UPLOAD_FAIL retries the last path, and UPLOAD_SUCCESS opens the photo viewer.
        binding.contentDetail.layoutPayment.ivUploadImage?.setOnClickListener {
            // isClickBtn is false while an upload or delete request is in progress, so taps are
            // ignored until the observer re-enables it.
            if (!binding.contentDetail.layoutPayment.isClickBtn) {
                return@setOnClickListener
            }
            when (binding.contentDetail.layoutPayment.imageState) {
                UPLOAD_LOADING -> {
                    imagePickerLauncher.launch(createConfig(1))
                }
                UPLOAD_FAIL -> {
                    mScope.launch {
                        uploadImage(imagePath)
                    }
                }
                UPLOAD_SUCCESS -> {
                    photoList.clear()
                    var proofOfTransferUrl = binding.contentDetail.layoutPayment.proofOfTransferUrl
                    // Prefers the server URL of the proof and falls back to the local picked path
                    // when no URL is set.
                    proofOfTransferUrl = when {
                        proofOfTransferUrl.isNullOrEmpty() -> imagePath
                        else -> proofOfTransferUrl
                    }
                    photoList.add(FormPoto(proofOfTransferUrl))
                    // The last argument is true when the viewer gets the local path rather than a
                    // server URL.
                    SellerRouterPath.launchSellerPhoto(
                        photoList,
                        0,
                        binding.contentDetail.layoutPayment.proofOfTransferUrl.isNullOrEmpty()
                    )
                }
            }
        }
        binding.contentDetail.layoutPayment.ivClose?.setOnClickListener {
            DeleteImageDialog().showDeleteImageDialog(this, imagePath, object : ImageCallBack {
                override fun onChangeImagePath(imageList: List<Image>) {
                    // Deletion is requested only once imageId is known, and imageId is set by a
                    // successful upload.
                    imageId?.let { uploadedImageId -> cvaHomeViewModel.deleteImage(id!!, uploadedImageId) }
                }
            })
        }
        // Works like the image click, except that the UPLOAD_SUCCESS state submits the proof
        // instead of opening the viewer, and tracking events are sent.
        binding.contentDetail.layoutBottom.submitBtn?.setOnClickListener {
            if (!binding.contentDetail.layoutPayment.isClickBtn) {
                return@setOnClickListener
            }
            when (binding.contentDetail.layoutPayment.imageState) {
                UPLOAD_LOADING -> {
                    imagePickerLauncher.launch(createConfig(1))
                    val params = HashMap<String, String?>()
                    params["request_id"] = id
                    CVAEventTrackHelper.sendTrackEvent(CVAEventTrack.CVA_CLICKED_UPLOAD_PROOF, params)
                }
                UPLOAD_FAIL -> {
                    mScope.launch {
                        uploadImage(imagePath)
                    }
                }
                UPLOAD_SUCCESS -> {
                    // The proof is submitted only while the bottom bar is visible.
                    if (binding.contentDetail.layoutBottom.visibility == View.VISIBLE) {
                        val params = HashMap<String, String?>()
                        params["request_id"] = id
                        params["time_count"] = eventTrackTimeCount()
                        CVAEventTrackHelper.sendTrackEvent(
                            CVAEventTrack.CVA_SUBMIT_PROOF_TRANSFER,
                            params
                        )
                        id?.let { cvaHomeViewModel.submitProofOfTransfer(it) }
                    }
                }
            }
        }
    }

    /**
     * Compresses the picked file, encodes it as Base64 and hands it to the view model. The result
     * arrives through the uploadImage observer. Nothing is sent when id is null.
     */
    suspend fun uploadImage(filePath: String) {
        val compressedImageFile = Compressor.compress(this, File(filePath))
        val proofOfTransfer = ImageUtil.fileToBase64(compressedImageFile)
        id?.let { cvaHomeViewModel.uploadImage(it, proofOfTransfer) }
    }

    private fun initImageUploadAndDelete() {
        // Loading blocks clicks and hides the fail marker. Success moves to UPLOAD_SUCCESS, shows
        // the close button, switches the bottom bar to submit and keeps the server image id. Error
        // moves to UPLOAD_FAIL so the next tap retries.
        cvaHomeViewModel.uploadImage.observe(this) {
            binding.contentDetail.layoutPayment.run {
                when (it.state) {
                    ViewState.Loading.state -> {
                        displayProgressBar(true)
                        displayUploadFail(false)
                        isClickBtn = false
                    }
                    ViewState.Success.state -> {
                        displayProgressBar(false)
                        displayClose(true)
                        setProofOfTransferText(getString(R.string.cva_detail_not_submitted))
                        setImageState(UPLOAD_SUCCESS)
                        isClickBtn = true
                        binding.contentDetail.layoutBottom.loadSubmit()
                        it.cvaResultEntity?.data?.id?.let { id ->
                            imageId = id
                        }
                    }
                    ViewState.Error.state -> {
                        displayProgressBar(false)
                        displayUploadFail(true)
                        setImageState(UPLOAD_FAIL)
                        isClickBtn = true
                    }
                }
            }
        }

        // A successful delete resets everything back to the no-image state: it clears imagePath,
        // imageId and the preview, sets UPLOAD_LOADING and switches the bottom bar back to upload.
        // A failed delete restores the close button.
        cvaHomeViewModel.deleteImage.observe(this) {
            binding.contentDetail.layoutPayment.run {
                when (it.state) {
                    ViewState.Loading.state -> {
                        displayProgressBar(true)
                        displayClose(false)
                        isClickBtn = false
                    }
                    ViewState.Success.state -> {
                        displayProgressBar(false)
                        setProofOfTransferText(getString(R.string.cva_detail_not_uploaded))
                        imagePath = ""
                        imageId = null
                        deleteLocalImage()
                        setImageState(UPLOAD_LOADING)
                        isClickBtn = true
                        binding.contentDetail.layoutBottom.loadUpload()
                    }
                    ViewState.Error.state -> {
                        displayProgressBar(false)
                        displayClose(true)
                        isClickBtn = true
                    }
                }
            }
        }
    }

    private fun initSubmit() {
        // On success, a confirmation dialog is shown, and the financed, status, bottom and payment
        // sections are reloaded from the returned data.
        cvaHomeViewModel.submitProof.observe(this) {
            when (it.state) {
                ViewState.Loading.state -> {
                    showLoading()
                }
                ViewState.Success.state -> {
                    dismissLoading()
                    CommonTipDialog(
                        getString(R.string.cva_dialog_submit_successful),
                        getString(R.string.cva_dialog_submit_successful_message)
                    ).showDialog(this)
                    it.cvaResultEntity?.data?.let { data ->
                        binding.contentDetail.run {
                            layoutFinanced.loadData(data)
                            layoutStatus.loadData(data.status)
                            layoutBottom.loadData(data)
                            layoutPayment.loadData(data)
                        }
                    }
                }
                ViewState.Error.state -> {
                    dismissLoading()
                }
            }
        }
    }

    private fun refreshViewPage(cvaFiles: List<CvaFiles>) {
        // The page indicator is shown only when there is more than one photo.
        if (cvaFiles.size > 1) {
            binding.contentDetail.circleIndicatorDetail.run {
                visibility = View.VISIBLE
                configureIndicator(
                    20,
                    20,
                    20,
                    R.animator.component_cva_scale_with_alpha,
                    0,
                    R.drawable.ic_cva_detail_banner_check,
                    R.drawable.ic_cva_detail_banner_unchecked
                )
            }
        } else {
            binding.contentDetail.circleIndicatorDetail.visibility = View.GONE
        }
        // The adapter reads this list directly, so the list is replaced before
        // notifyDataSetChanged is called.
        fragments.clear()
        cvaFiles.forEach {
            fragments.add(CVADetailPhotosFragment.newInstance(it))
        }
        mAdapter?.notifyDataSetChanged()
        // The indicator is bound again with the new page count after the adapter has been updated.
        binding.contentDetail.circleIndicatorDetail.setViewPager(viewPage, cvaFiles.size)
    }

    override fun onDestroy() {
        super.onDestroy()
        fragments.clear()
        // Stops the financed countdown, removes the EventBus subscription and cancels any pending
        // compress or upload coroutine.
        binding.contentDetail.layoutFinanced.clearFinancedCountDown()
        EventBus.getDefault().unregister(this)
        mScope.cancel()
    }

    /**
     * Declared as an inner class so it reads the activity's fragments list. With
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page's fragment reaches the resumed
     * state.
     */
    inner class MyAdapter(fm: FragmentManager) :
        FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount(): Int {
            return fragments.size
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return ""
        }
    }

    private fun showLoading() {
        // The dialog is built once, cannot be cancelled, and is reused across later detail and
        // submit requests.
        if (progressDialog == null) {
            progressDialog = MaterialDialog.Builder(this)
                .customView(R.layout.cva_dialog_loading, true)
                .cancelable(false)
                .show()
        }
        if (!progressDialog!!.isShowing) {
            progressDialog!!.show()
        }
    }

    private fun dismissLoading() {
        progressDialog?.run {
            dismiss()
        }
    }

    /**
     * These are the values compared against layoutPayment.imageState; UPLOAD_LOADING is the state
     * that has no image yet.
     */
    companion object {
        const val UPLOAD_LOADING = "upload_loading"
        const val UPLOAD_FAIL = "upload_fail"
        const val UPLOAD_SUCCESS = "upload_success"
    }

    // Time already spent of the seven-day countdown, as "x hrs/y mins"
    private fun eventTrackTimeCount(): String {
        // countDownStr is subtracted from a millisecond total, so it is used here as the
        // milliseconds remaining.
        val sevenDays = (60 * 60 * 24 * 7) * 1000L
        val timeCount = sevenDays - binding.contentDetail.layoutFinanced.countDownStr
        val day = TimeUnit.MILLISECONDS.toDays(timeCount)
        // Days are folded back into hours for the text. For example, 5 days 2 hrs 30 mins
        // remaining gives 1 day 21 hrs 30 mins spent, which is returned as "45 hrs/30 mins".
        val hour = TimeUnit.MILLISECONDS.toHours(timeCount) - TimeUnit.DAYS.toHours(day)
        val minusNotHours = TimeUnit.MILLISECONDS.toMinutes(timeCount) -
            TimeUnit.DAYS.toMinutes(day) - TimeUnit.HOURS.toMinutes(hour)
        return (day * 24 + hour).toString() + " hrs/" + minusNotHours.toString() + " mins"
    }
    /**
     * Runs on the main thread because it triggers a view model request whose result updates the
     * views through the detail observer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun timeEndRefreshDetail(cvaRefreshDetailEvent: CVARefreshDetailEvent) {
        id?.let { cvaHomeViewModel.getCvaDetail(it) }
    }
}
