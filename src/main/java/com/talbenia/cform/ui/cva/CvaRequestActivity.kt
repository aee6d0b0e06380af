/*
 * Runs a five-page request form in a ViewPager2 that cannot be swiped: it first fetches a draft
 * form id, then builds four form pages and one success page, all keyed by that id. The pages drive
 * the activity through EventBus events to change page, submit, open the image picker, delete
 * images or leave. Submitting sends the shared companion entity to the draft's submit endpoint
 * and, on success, jumps to the success page at position 4. The companion's id and entity outlive
 * any single activity instance, and the success fragment reads them.
 */
package com.talbenia.cform.ui.cva

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.talbenia.cform.R
import com.talbenia.cform.api.FormApi
import com.talbenia.cform.databinding.CvaActivityReqeustFormBinding
import com.talbenia.cform.entity.CvaRequestEntity
import com.talbenia.cform.entity.FormEntity
import com.talbenia.cform.entity.event.CvaSubmitRequestFormEvent
import com.talbenia.cform.entity.event.CvaSwitchPageEvent
import com.talbenia.cform.entity.event.DeleteImageSuccessEvent
import com.talbenia.cform.entity.event.LeaveFormEvent
import com.talbenia.cform.view.CommonDialog
import com.talbenia.cform.view.DeleteImageDialog
import com.esafirm.imagepicker.features.registerImagePicker
import com.esafirm.imagepicker.model.Image
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import sg.talbenia.base.base.BaseActivity
import sg.talbenia.base.base.BaseResponse
import sg.talbenia.base.base.ImageCallBack
import sg.talbenia.base.event.ImageDeleteEvent
import sg.talbenia.base.event.ImagePickerEvent
import sg.talbenia.base.event.NoNetEvent
import sg.talbenia.base.utils.createConfig
import sg.talbenia.base.utils.LocaleHelper
import sg.talbenia.components.view.CommonToast
import sg.talbenia.dealers.trackevent.CVAEventTrack
import sg.talbenia.dealers.trackevent.CVAEventTrackHelper
import sg.talbenia.lib_network.ApiUrlConfig

class CvaRequestActivity : BaseActivity() {
    private lateinit var binding: CvaActivityReqeustFormBinding
    private lateinit var commonDialog: CommonDialog
    private lateinit var deleteImageDialog: DeleteImageDialog
    private lateinit var fragmentAdapter: CvaReqeustFragmentPagerAdapter
    private val fragments = mutableListOf<Fragment>()

    private val REQUEST_IMAGE_PICKER = 100
    /**
     * Set by each ImagePickerEvent, so picked images go only to the page that asked most recently.
     */
    private var imageCallBack: ImageCallBack? = null
    private var index = -1

    /**
     * Created during construction, because activity-result launchers must be registered before the
     * activity starts. An empty result, such as a cancelled pick, leaves the callback untouched.
     */
    private val imagePickerLauncher = registerImagePicker {
            imagePickerResult ->
        if (imagePickerResult.isEmpty()) {
            return@registerImagePicker
        } else {
            imageCallBack?.onChangeImagePath(imagePickerResult as MutableList<Image>)
        }
    }

    /**
     * requestId stays -1 until the draft fetch succeeds. The entity is one instance for the whole
     * process, and submitRequestForm sends it as it stands.
     */
    companion object {
         var requestId: Int = -1
         val cvaRequestEntity=CvaRequestEntity()
    }

    private var  progressDialog: MaterialDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding=CvaActivityReqeustFormBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registration comes before the fetch, so events posted while the pages load are not lost.
        EventBus.getDefault().register(this);
        ARouter.getInstance().inject(this)
        commonDialog =CommonDialog(this)
        deleteImageDialog= DeleteImageDialog(this)
        binding.root.findViewById<TextView>(R.id.title).text=getString(R.string.cva_request_title)
        val toolbar =binding.root.findViewById<Toolbar>(R.id.toolbar)

        toolbar?.let {
            setSupportActionBar(it)
            supportActionBar?.run {
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowTitleEnabled(false)
            }

            // Page 4 is the success page; leaving it needs no confirmation.
            it.setNavigationOnClickListener {
                if(binding.requestViewPager.currentItem==4){
                    finish()
                }else{
                    commonDialog.showCvaRequestFormConfirmLeave()
                }
            } }

        // The pages are built only after the draft id arrives, so the pager has no adapter until
        // then.
        fetchRequestId()
    }


    /**
     * Loads the draft form on the io scheduler and handles the result on the main thread. On
     * success it stores the id before building the fragments and then the adapter, because both
     * read that id or that list. On failure it posts NoNetEvent, which this activity also receives
     * and which shows the toast, and then it closes.
     */
    private fun fetchRequestId(){
        FormApi().formApi?.requestGetForm("${ApiUrlConfig.getEnvironment()}/api/v2/mobile/financing-agent/agent-financing-forms/draft-form")
            ?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.subscribe(object : Observer<FormEntity> {
                override fun onComplete() {}

                override fun onNext(fromEntity: FormEntity) {
                    requestId=fromEntity.data.id
                    initFragments()
                    initViewPager()
                    dismissLoading()

                }

                override fun onError(e: Throwable) {
                    dismissLoading()
                    EventBus.getDefault().post(NoNetEvent())
                    finish()
                }

                override fun onSubscribe(d: Disposable) {
                    showLoading()
                }

            })
    }

    /**
     * Sends a PUT to the draft's submit endpoint with the shared entity. On success it jumps to
     * the success page without animation and records a tracking event with the id. On failure it
     * shows a toast and leaves the page unchanged.
     */
    private fun submitRequestForm(){
        FormApi().formApi?.submitRequestFormPUT("${ApiUrlConfig.getEnvironment()}/api/v2/mobile/financing-agent/agent-financing-forms/${requestId}/submit",cvaRequestEntity)
            ?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.subscribe(object : Observer<BaseResponse> {
                override fun onComplete() {}

                override fun onNext(fromEntity: BaseResponse) {
                    dismissLoading()
                    binding.requestViewPager.setCurrentItem(4,false)
                    CVAEventTrackHelper.sendTrackEvent(CVAEventTrack.CVA_SUBMIT_CAR_PHOTOS,
                        hashMapOf("request_id" to requestId.toString())
                    )
                }

                override fun onError(e: Throwable) {
                    dismissLoading()
                    showNoNetToast()
                }

                override fun onSubscribe(d: Disposable) {
                    showLoading()
                }

            })
    }

    /**
     * All four form pages use one route, and the "index" extra, 0 to 3, picks the section. The
     * order of the list is the pager position, so the success page, added last, sits at 4, which
     * is the position the back and toolbar checks test.
     */
    private fun initFragments() {
        val baseInfoFragment=ARouter.getInstance()
            .build("/form/requestFormFragment")
            .withInt("request_id", requestId)
            .withInt("index",0)
            .navigation() as Fragment

        val inSpectionReport=ARouter.getInstance()
            .build("/form/requestFormFragment")
            .withInt("request_id", requestId)
            .withInt("index",1)
            .navigation() as Fragment

        val customerInfo=ARouter.getInstance()
            .build("/form/requestFormFragment")
            .withInt("request_id", requestId)
            .withInt("index",2)
            .navigation() as Fragment

        val reasonForLoan=ARouter.getInstance()
            .build("/form/requestFormFragment")
            .withInt("request_id", requestId)
            .withInt("index",3)
            .navigation() as Fragment


        fragments.add(baseInfoFragment)
        fragments.add(inSpectionReport)
        fragments.add(customerInfo)
        fragments.add(reasonForLoan)
        fragments.add(
            ARouter.getInstance()
            .build("/form/requestSuccessFormFragment")
            .withInt("id", requestId)
            .navigation() as Fragment)


    }

    private fun initViewPager() {
        fragmentAdapter = CvaReqeustFragmentPagerAdapter(this, fragments)
        binding.requestViewPager.apply {
            // With swiping off, the page changes only through CvaSwitchPageEvent or a successful
            // submit. A limit of 5 keeps all five pages attached while moving between them.
            isUserInputEnabled = false
            adapter = fragmentAdapter
            offscreenPageLimit = 5
        }
    }

    /**
     * Builds one non-cancelable dialog on first use. The Builder's show() displays it then, and
     * later calls show the same instance again if it is hidden.
     */
    fun showLoading() {
        if (progressDialog == null) {
            progressDialog =
                MaterialDialog.Builder(this)
                    .customView(R.layout.dialog_loading, true).cancelable(false).show()
        }
        if (!progressDialog!!.isShowing()) {
            progressDialog!!.show()
        }
    }


    /**
     * Hides the dialog but keeps the instance, so showLoading can reuse it.
     */
    fun dismissLoading() {
        if (progressDialog != null) {
            progressDialog!!.dismiss()
        }
    }




    @Subscribe(threadMode = ThreadMode.MAIN)
    fun leaveForm(leaveFormEvent: LeaveFormEvent) {
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun switchPage(switchPageEvent: CvaSwitchPageEvent) {
        // Moves to the requested page without animation.
        binding.requestViewPager.setCurrentItem(switchPageEvent.pageIndex,false)

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun submitRequestForm(event: CvaSubmitRequestFormEvent) {
        submitRequestForm()
    }

    /**
     * The back key behaves like the toolbar arrow: it closes directly from the success page and
     * asks for confirmation from any other page.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(binding.requestViewPager.currentItem==4){
                finish()
            }else{
                commonDialog.showCvaRequestFormConfirmLeave()
            }
        }

        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun openImagePicker(imagePickerEvent: ImagePickerEvent) {
        index = imagePickerEvent.index
        imageCallBack = imagePickerEvent.imageCallBack
        // The callback and index are stored even when max is 0 or less, but the picker opens only
        // when at least one image may be chosen.
        if(imagePickerEvent.max>0){
            imagePickerLauncher.launch(createConfig(imagePickerEvent.max))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun deleteImage(imageDeleteEvent: ImageDeleteEvent) {
        // The dialog gets the requester's callback directly, so the result goes back to that page
        // rather than through imageCallBack.
        deleteImageDialog.showDeleteImageDialog(imageDeleteEvent.path,imageDeleteEvent.imageCallBack)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun deleteImageSuccess(deleteImageSuccessEvent: DeleteImageSuccessEvent) {
        CommonToast.showSuccessDeleted(this)
    }

    protected override fun onDestroy() {
        super.onDestroy()

        // This pairs with the registration in onCreate. Events are still delivered while the
        // activity is stopped but not destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showNoNetToast(event: NoNetEvent) {
        showNoNetToast()
    }

    fun showNoNetToast(){
        CommonToast.showNoInternet(this)
    }

    override fun attachBaseContext(newBase: Context?) {
        // Wraps the base context in LocaleHelper's locale before the activity uses it. A null
        // context is passed on unchanged.
        super.attachBaseContext(newBase?.let { LocaleHelper.setLocale(it) })
    }

}
