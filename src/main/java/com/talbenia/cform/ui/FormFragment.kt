/*
 * Shows a server-defined form in a RecyclerView, checks it on submit and keeps a draft of it in
 * shared preferences. On view creation it registers for EventBus events, takes router arguments,
 * clears the stored draft and fetches the form definition. The response is kept in formEntity and
 * handed to the form builder, which owns the row elements. Validation reads the builder's elements
 * and formEntity's items by the same index, so both lists must stay in the same order. Image
 * picking and deletion arrive as EventBus events carrying callbacks, and the picker result is
 * later sent back through the stored callback.
 */
package com.talbenia.cform.ui

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.talbenia.cform.R
import com.talbenia.cform.api.FormApi
import com.talbenia.cform.databinding.FragmentFormBinding
import com.talbenia.cform.entity.FormEntity
import com.talbenia.cform.entity.event.DeleteImageSuccessEvent
import com.talbenia.cform.entity.event.PaymentSubmitEvent
import com.talbenia.cform.helper.FormBuildHelper
import com.talbenia.cform.helper.FormLayouts
import com.talbenia.cform.helper.form
import com.talbenia.cform.view.CommonDialog
import com.talbenia.cform.view.DeleteImageDialog
import com.talbenia.cform.view.FormImageViewRenderer
import com.esafirm.imagepicker.features.registerImagePicker
import com.esafirm.imagepicker.model.Image
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import java.util.regex.Pattern
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.HttpException
import sg.talbenia.base.base.ImageCallBack
import sg.talbenia.base.event.ChangeToAppointmentEvent
import sg.talbenia.base.event.FormSubmitSuccessEvent
import sg.talbenia.base.event.ImageDeleteEvent
import sg.talbenia.base.event.ImagePickerEvent
import sg.talbenia.base.event.NoNetEvent
import sg.talbenia.base.store.SPUtils
import sg.talbenia.base.utils.LogUtil
import sg.talbenia.base.utils.ServerEnvironmentConfig
import sg.talbenia.base.utils.createConfig
import sg.talbenia.base.utils.getContentOfCountry
import sg.talbenia.components.view.CommonToast
import sg.talbenia.dealers.trackevent.IDEventTrack
import sg.talbenia.dealers.trackevent.IDEventTrackHelper
import sg.talbenia.dealers.trackevent.MYEventTrackHelper
import sg.talbenia.dealers.trackevent.MyEventTrack
import sg.talbenia.lib_network.ApiUrlConfig

class FormFragment : Fragment() {
    @JvmField
    @Autowired
    var url: String? = null

    /**
     * Used only when isFromCarPrice is set: a value above zero is written into the target_price
     * item before the rows are built.
     */
    @JvmField
    @Autowired
    var targetPrice = 0

    /**
     * When true, initData copies values and options from the car price calculator JSON stored in
     * preferences into items with the same name.
     */
    @JvmField
    @Autowired
    var isFromCarPrice = false

    var toolbar: Toolbar? = null

    var title: TextView? = null
    var formEntity: FormEntity? = null

    /**
     * Set by openImagePicker and read when the picker returns, so the chosen images go to the row
     * that asked for them.
     */
    private var imageCallBack: ImageCallBack? = null
    private var index = -1
    /**
     * Position of the first element that failed isValid in the last notifyError run; the submit
     * handler scrolls to it and resets it to -1, which means none.
     */
    private var firstErrorMessageIndex = -1
    private var commonDialog: CommonDialog? = null
    private var deleteImageDialog: DeleteImageDialog? = null
    lateinit var fragmentFormBinding: FragmentFormBinding
    /**
     * Assigned only in initData after the form has loaded; members that touch it earlier would
     * throw, which is why onLeaveForm checks isInitialized.
     */
    lateinit var formBuilder: FormBuildHelper

    /**
     * 记录启动操作事件
     */
    private var openGalleryStartTime: Long = 0

    /**
     * Registered as a property initializer because an activity result launcher must be registered
     * before the fragment starts. An empty result, such as a cancelled pick, returns early.
     */
    private val imagePickerLauncher =
        registerImagePicker { result: List<Image> ->
            if (result.isEmpty()) return@registerImagePicker

            // Do something with image
            if (imageCallBack != null) {
                imageCallBack!!.onChangeImagePath(result as MutableList<Image>)
                //图片上传事件埋点
                val nowTime = System.currentTimeMillis()
                // Time from opening the gallery to receiving images; integer division turns it
                // into whole seconds, e.g. 4500 ms is sent as "4".
                val duration = nowTime - openGalleryStartTime
                val extraMap = HashMap<String, String>()
                extraMap["duration "] = (duration / 1000).toString()
                extraMap["timestamp"] = openGalleryStartTime.toString()
                MYEventTrackHelper.sendTrackEvent(MyEventTrack.CLICKED_ADD_REG_CARD, extraMap)
            }
        }

    /**
     * Maps each element's name to its secondValue, or returns an empty map if the form has not
     * been built. Elements with a null name share the empty key, so the last one wins.
     */
    fun onLeaveForm(): HashMap<String, String> {
        val extraMap = HashMap<String, String>()
        if (::formBuilder.isInitialized) {
            for (element in formBuilder.elements) {
                extraMap[element.name ?: ""] = element.secondValue
            }
        }
        return extraMap
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view can be created more than once while the fragment lives, and EventBus rejects a
        // second register of the same subscriber, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Must run before requestForm, which reads the injected url.
        ARouter.getInstance().inject(this)
        fragmentFormBinding = FragmentFormBinding.inflate(inflater)
        commonDialog = CommonDialog(requireContext())
        deleteImageDialog = DeleteImageDialog(requireContext())

        val layoutManager = LinearLayoutManager(requireContext())
        layoutManager.stackFromEnd = true
        fragmentFormBinding.recyclerView.layoutManager = layoutManager
        fragmentFormBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Once scrolling stops, every element's edit view drops focus; this needs
                // formBuilder, so it assumes the form has loaded.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //clear current editItem focus
                    for (element in formBuilder.elements) {
                        element.editView?.clearFocus()
                    }
                }
            }
        })
        fragmentFormBinding.btnSubmit.setOnClickListener {
            // The draft is saved before validation, so the stored copy holds the user's entries
            // even when the form has errors.
            saveDate()
            val isCorrect = notifyError()
            // Only failures of isValid set this index. The row is looked up in the RecyclerView
            // and the outer scroll view moves to its top; a row that is not laid out returns null
            // and no scroll happens.
            if (firstErrorMessageIndex != -1) {
                val linearLayoutManager = fragmentFormBinding.recyclerView.layoutManager
                val view = linearLayoutManager?.findViewByPosition(firstErrorMessageIndex)
                if (view != null) {
                    fragmentFormBinding.formScrollView.smoothScrollTo(0, view.top)
                }
                firstErrorMessageIndex = -1
            }
            if (isCorrect) {
                // The first element is treated as the business manager for tracking; the catch
                // swallows any exception here, including one from an empty element list, so
                // tracking cannot stop the event below.
                try {
                    val extraMap = HashMap<String, String>()
                    extraMap["business_manager"] = formBuilder.elements[0].secondValue
                    MYEventTrackHelper.sendTrackEvent(MyEventTrack.CLICKED_REQUEST_A_QUOTE_DETAILS, extraMap)

                    if (ServerEnvironmentConfig.isCarroWholesaleApp()) {
                        val extraMap = HashMap<String, String>()
                        for (element in formBuilder.elements) {
                            extraMap[element.name ?: ""] = element.secondValue
                        }
                        IDEventTrackHelper.sendTrackEvent(IDEventTrack.SUBMIT_GET_AN_OFFER_FORM, extraMap)
                    }

                    val selectedBM = formBuilder.elements[0].secondValue
                    val initBM = formBuilder.elements[0].defaultValue
                    // SUBMIT_NEW_BM is sent only when the user changed the first element away from
                    // its default value.
                    if (selectedBM != initBM) {
                        val newBMProperties = HashMap<String, String>()
                        newBMProperties["business_manager"] = formBuilder.elements[0].secondValue
                        MYEventTrackHelper.sendTrackEvent(MyEventTrack.SUBMIT_NEW_BM, newBMProperties)
                    }
                } catch (_: Exception) {
                }

                // Posted only when notifyError passed; the screen change is left to whoever
                // subscribes.
                EventBus.getDefault().post(ChangeToAppointmentEvent())
            }
        }
        // Clears any stored draft before the fresh form is requested; saveDate writes it again on
        // submit and on detach.
        SPUtils.setString("lead-form-my", null)
        requestForm()
        return fragmentFormBinding.root
    }

    private fun requestForm() {
        // The full URL is the environment base plus the injected path. The loading dialog opens on
        // subscribe and closes on either outcome; a failure is reported only as a NoNetEvent.
        FormApi().getFormApi()?.requestGetForm(ApiUrlConfig.getEnvironment() + url)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : Observer<FormEntity> {
                override fun onSubscribe(value: Disposable) {
                    showLoading()
                }

                // Stores the response in formEntity, which notifyError and saveDate read, then
                // builds the rows from the same object.
                override fun onNext(value: FormEntity) {
                    dismissLoading()
                    formEntity = value
                    fragmentFormBinding.llBtn.visibility = View.VISIBLE
                    initData(value)
                }

                override fun onError(e: Throwable) {
                    dismissLoading()
                    EventBus.getDefault().post(NoNetEvent())
                }

                override fun onComplete() {
                }
            })
    }

    private var isSubmitSuccess = false

    /**
     * Runs on the main thread when a PaymentSubmitEvent is posted and starts the submission held
     * in api.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun paymentSubmit(paymentSubmitEvent: PaymentSubmitEvent) {
        btnSubmitApi()
    }

    private var api: Observable<FormEntity>? = null
    private var progressDialog: MaterialDialog? = null

    /**
     * Does nothing while api is null. On success it sets the flag and posts FormSubmitSuccessEvent
     * with the offer page type.
     */
    private fun btnSubmitApi() {
        api?.let { api ->
            api
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<FormEntity> {
                    override fun onSubscribe(d: Disposable) {
                        showLoading()
                    }

                    override fun onNext(formEntity: FormEntity) {
                        isSubmitSuccess = true
                        dismissLoading()
                        EventBus.getDefault().post(FormSubmitSuccessEvent(TYPE_OFFER_PAGE))
                    }

                    override fun onError(e: Throwable) {
                        dismissLoading()
                        // Server field errors come back as a map keyed by element name. Each
                        // value's text has its brackets removed, e.g. a list printed as [Invalid
                        // phone] becomes Invalid phone, and is set as that element's error; keys
                        // with no matching element are ignored.
                        val errorResponse = parseError(e)
                        errorResponse?.errors?.let { errors ->
                            for (errorResponseKey in errors.keys) {
                                val message =
                                    errors[errorResponseKey]?.toString()?.replace("[", "")?.replace("]", "")
                                formBuilder.elements.find { item ->
                                    item.name == errorResponseKey
                                }?.error = message
                            }
                        }
                        // Only the first error key is used for scrolling, and the matching row is
                        // scrolled to only if it is currently laid out.
                        val errorKey = errorResponse?.errors?.keys?.firstOrNull()
                        formBuilder.elements.forEachIndexed { index, formElement ->
                            if (formElement.name == errorKey) {
                                var view = fragmentFormBinding.recyclerView.layoutManager?.findViewByPosition(
                                    index
                                )
                                if (view != null) {
                                    fragmentFormBinding.formScrollView.smoothScrollTo(0, view.top)
                                }
                            }
                        }
                    }

                    override fun onComplete() {
                    }
                })
        }
    }


    /**
     * Sets message as the error of the element whose name equals element, then scrolls the outer
     * view to that row when it is laid out.
     */
    private fun regularPhone(element: String?, message: String?) {
        formBuilder.elements.find { item ->
            item.name == element
        }?.error = message
        formBuilder.elements.forEachIndexed { index, formElement ->
            if (formElement.name == element) {
                var view = fragmentFormBinding.recyclerView.layoutManager?.findViewByPosition(
                    index
                )
                if (view != null) {
                    fragmentFormBinding.formScrollView.smoothScrollTo(0, view.top)
                }
            }

        }
    }

    /**
     * Only an HTTP error carries a body to read; its JSON is parsed into ErrorResponse. Any other
     * throwable yields null, which the caller treats as having no field errors.
     */
    private fun parseError(e: Throwable?): FormEntity.ErrorResponse? {
        return if (e is HttpException) {
            val errorType = object : TypeToken<FormEntity.ErrorResponse?>() {}.type
            Gson().fromJson(
                e.response()?.errorBody()!!.charStream(),
                errorType
            ) as FormEntity.ErrorResponse?
        } else
            null
    }

    /**
     * Returns false if any element fails. A failed isValid sets the empty tip and skips the other
     * checks for that element. Otherwise each configured check runs in turn, and a later check's
     * message replaces an earlier one, except multipleValidate, which appends.
     */
    private fun notifyError(): Boolean {
        var isCorrect = true
        for (i in formBuilder.elements.indices) {
            val isValid = formBuilder.elements[i].isValid()
            if (!isValid) {
                if (firstErrorMessageIndex == -1) {
                    firstErrorMessageIndex = i
                }
                formBuilder.elements[i].error =
                    getContentOfCountry(formEntity?.data?.items?.get(i)?.validateConfig?.emptyValidate?.emptyTipMessage)
                isCorrect = false
                continue
            }
            formEntity?.data?.items?.get(i)?.validateConfig?.maxLengthValidate?.let {
                try {
                    // Commas, suffix and prefix are stripped before counting, e.g. "$12,345" with
                    // prefix "$" becomes "12345", length 5, which fails a maxLength of 4. A
                    // non-string value makes the cast throw and the check is skipped.
                    val trim = formBuilder.elements[i].value as String
                    val withoutCommas = trim.replace(",", "")
                    val withoutSuffix = withoutCommas.replace(formBuilder.elements[i].suffex ?: "", "")
                    val realValue = withoutSuffix.replace(formBuilder.elements[i].prefix ?: "", "")
                    val maxLength = formEntity!!.data!!.items!![i]!!.validateConfig!!.maxLengthValidate.maxLength.toInt()
                    val shouldAddNewError = realValue.length > maxLength
                    if (shouldAddNewError) {
                        val itemEl = formBuilder.elements[i]
                        itemEl.error =
                            getContentOfCountry(formEntity?.data?.items?.get(i)?.validateConfig?.maxLengthValidate?.maxLengthTipMessage)
                        isCorrect = false
                    }
                } catch (_: Exception) {
                }
            }
            formEntity?.data?.items?.get(i)?.validateConfig?.valueZeroValidate?.let {
                try {
                    val trim = formBuilder.elements[i].value as String
                    val trimZero = trim.replace(",", "")
                    val trimST = trimZero.replace(formBuilder.elements[i].suffex ?: "", "")
                    val realValue = trimST.replace(formBuilder.elements[i].prefix ?: "", "")
                    // Only an exact "0" after stripping fails, e.g. "0 km" with suffix " km"; "00"
                    // or "0.0" pass.
                    val shouldAddNewError = realValue == "0"
                    if (shouldAddNewError) {
                        formBuilder.elements[i].error =
                            getContentOfCountry(formEntity?.data?.items?.get(i)?.validateConfig?.valueZeroValidate?.valueZeroTipMessage)
                        isCorrect = false
                    }
                } catch (_: Exception) {
                }
            }


            formEntity?.data?.items?.get(i)?.validateConfig?.spaceValidate?.let {
                try {
                    val trim = formBuilder.elements[i].value as String
                    // Any character outside ASCII letters and digits fails, so spaces, hyphens and
                    // accented letters all show the tip.
                    val pattern = Pattern.compile("[^A-Za-z0-9]")
                    val isFormatError = pattern.matcher(trim).find()
                    if (isFormatError) {
                        formBuilder.elements[i].error =
                            getContentOfCountry(it.spaceTipMessage)
                        isCorrect = false
                    }
                } catch (_: Exception) {
                }
            }

            formEntity?.data?.items?.get(i)?.validateConfig?.multipleValidate?.let {
                try {
                    val trim = formBuilder.elements[i].value as String
                    val trimZero = trim.replace(",", "")
                    val trimST = trimZero.replace(formBuilder.elements[i].suffex ?: "", "")
                    val realValue = trimST.replace(formBuilder.elements[i].prefix ?: "", "")
                    // After stripping, e.g. "1,050" with a multiple of 100 leaves a remainder of
                    // 50 and fails. Non-numeric text makes toLong throw; the exception is logged
                    // and no error is set.
                    val isFormatError =
                        (realValue.toLong() % formEntity!!.data!!.items!![i]!!.validateConfig!!.multipleValidate.multiple_value.toLong()) != 0L
                    if (isFormatError) {
                        val message = getContentOfCountry(
                            formEntity?.data?.items?.get(i)?.validateConfig?.multipleValidate?.maxLengthTipMessage
                        )
                        val error = formBuilder.elements[i].error
                        // The message goes on its own line after an existing error unless that
                        // error already contains it; a null message matches the empty string, so
                        // nothing is appended.
                        if (error.isNullOrEmpty()) {
                            formBuilder.elements[i].error = getContentOfCountry(
                                formEntity?.data?.items?.get(i)?.validateConfig?.multipleValidate?.maxLengthTipMessage
                            )
                        } else {
                            if (formBuilder.elements[i].error?.contains(message ?: "") != true) {
                                formBuilder.elements[i].error = formBuilder.elements[i].error + "\n" +
                                        getContentOfCountry(
                                            formEntity?.data?.items?.get(i)?.validateConfig?.multipleValidate?.maxLengthTipMessage
                                        )
                            }
                        }
                        isCorrect = false
                    }
                } catch (e: java.lang.Exception) {
                    LogUtil.e(e.message)
                }
            }
            // isCorrect carries over from earlier elements, so once any element has failed, later
            // elements keep their error view as it was.
            if (isCorrect) {
                formBuilder.elements[i].errorView?.visibility = View.GONE
            }
        }
        return isCorrect
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun openImagePicker(imagePickerEvent: ImagePickerEvent) {
        // Start time for the duration reported when the picker returns.
        openGalleryStartTime = System.currentTimeMillis()
        imageCallBack = imagePickerEvent.imageCallBack
        index = imagePickerEvent.index
        val max = imagePickerEvent.max
        // A max of zero or less opens nothing but still replaces the stored callback and index.
        if (max > 0) {
            imagePickerLauncher.launch(createConfig(max))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun deleteImage(imageDeleteEvent: ImageDeleteEvent) {
        // The dialog receives the path and callback and handles the deletion from there.
        deleteImageDialog?.showDeleteImageDialog(imageDeleteEvent.path, imageDeleteEvent.imageCallBack)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun deleteImageSuccess(deleteImageSuccessEvent: DeleteImageSuccessEvent) {
        CommonToast.showSuccessDeleted(requireActivity())
    }

    /**
     * Shows the button bar and tip, sets the submit label, optionally merges calculator values,
     * then builds the rows; formBuilder is assigned only here.
     */
    private fun initData(formEntity: FormEntity) {// init ui
        fragmentFormBinding.llBtn.visibility = View.VISIBLE
        fragmentFormBinding.tipDesc.visibility = View.VISIBLE
        fragmentFormBinding.btnSubmitTv?.let {
            it.text = getContentOfCountry(formEntity.data.submit.displayName)
        }

        if (isFromCarPrice) {
            val carPriceDetails =
                Gson().fromJson(SPUtils.getString("car-price-calculator", null), FormEntity::class.java)
            // For each stored item, a form item with the same name takes its value and options,
            // while a target_price item without a match gets targetPrice when that is above zero.
            for (item in carPriceDetails.data.items) {
                for (it in formEntity.data.items) {
                    if (item.name == it.name) {
                        it.value = item.value
                        it.typeConfig.options = item.typeConfig.options
                    } else if ("target_price" == it.name) {
                        if (targetPrice > 0) {
                            it.value = targetPrice.toString()
                        }
                    }
                }
            }
        }

        // The builder holds the elements that notifyError, onLeaveForm, the submit handler and the
        // scroll listener iterate.
        formBuilder = form(fragmentFormBinding.recyclerView, formLayouts = FormLayouts()) {
            initData(formEntity, this@FormFragment)
        }
    }

    /**
     * textType is matched case-insensitively, and null or empty keeps plain text. E.g. "Phone"
     * gives a number field with the password variation, "string" with textCaps gives all-caps
     * text, and any other value such as "email" gives plain text.
     */
    fun getInputType(data: FormEntity.Data.Item): Int {
        var inputType = InputType.TYPE_CLASS_TEXT
        if (!data.typeConfig.textType.isNullOrEmpty()) {
            when (data.typeConfig.textType.lowercase(Locale.getDefault())) {
                "number", "int", "phone" -> {
                    inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
                }

                "string" -> {
                    if (data.typeConfig.textCaps)
                        inputType =
                            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
                }

                else -> {
                    inputType = InputType.TYPE_CLASS_TEXT
                }
            }
        }
        return inputType
    }


    override fun onDetach() {
        super.onDetach()
        // Saves the draft whenever the fragment leaves its activity.
        saveDate()
    }

    /**
     * Uploads still marked as uploading are written as failed, so a restored draft does not show
     * an upload that is no longer running. The whole entity is then stored as JSON under the draft
     * key; nothing is written before the form has loaded.
     */
    private fun saveDate() {
        formEntity?.let {
            for (dataItem in it.data.items) {
                dataItem.typeConfig?.files?.forEach {
                    if (it.uploadStatus == FormImageViewRenderer.UploadStatus.UPLOADING.statusCode) {
                        it.uploadStatus = FormImageViewRenderer.UploadStatus.UPLOAD_FAIL.statusCode
                    }
                }
            }
            SPUtils.setString("lead-form-my", Gson().toJson(it))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register in onCreateView; both dialogs are closed and their references
        // released.
        EventBus.getDefault().unregister(this)
        commonDialog?.closeDialog()
        commonDialog = null
        deleteImageDialog?.closeDialog()
        deleteImageDialog = null
    }

    fun showLoading() {
        // The dialog is built once and shown at creation; later calls reuse it and show it only if
        // hidden. The user cannot cancel it.
        if (progressDialog == null) {
            progressDialog = MaterialDialog.Builder(requireContext())
                .customView(R.layout.dialog_loading, true)
                .cancelable(false)
                .show()

        }
        if (!progressDialog!!.isShowing) {
            progressDialog!!.show()
        }
    }


    fun dismissLoading() {
        // Does nothing if the dialog was never built.
        progressDialog?.dismiss()
    }

    companion object {
        /**
         * Sent with FormSubmitSuccessEvent after a successful submission.
         */
        const val TYPE_OFFER_PAGE = "offer_page"
        const val TYPE_PAYMENT_PAGE = "payment_page"
    }
}
