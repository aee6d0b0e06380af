/*
 * Renders one page of a multi-page request form (car plate, mileage, transmission and similar
 * fields) from a bundled JSON asset, and moves between pages by posting EventBus events. ARouter
 * injects the request id and page index, onCreateView wires the list and the submit button,
 * fetchFormData parses that page's asset into formEntity, and initData styles the header and
 * builds one form element per parsed item through the form DSL. Element observers write user edits
 * back into the parsed items, and radio observers show or hide other items. On submit, notifyError
 * copies named values into the shared CvaRequestActivity.cvaRequestEntity and validates every
 * element, and only a full pass lets the page advance or submit.
 */
package com.talbenia.cform.ui.cva

import android.os.Bundle
import android.text.InputType
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.talbenia.cform.R
import com.talbenia.cform.databinding.CvaFragmentFormBinding
import com.talbenia.cform.entity.FormEntity
import com.talbenia.cform.entity.event.CvaSubmitRequestFormEvent
import com.talbenia.cform.entity.event.CvaSwitchPageEvent
import com.talbenia.cform.helper.FormBuildHelper
import com.talbenia.cform.helper.FormLayouts
import com.talbenia.cform.helper.dropDown
import com.talbenia.cform.helper.form
import com.talbenia.cform.helper.imageView
import com.talbenia.cform.helper.multiRadioBtn
import com.talbenia.cform.helper.searchTextArea
import com.talbenia.cform.helper.textArea
import com.talbenia.cform.helper.textDate
import com.talbenia.cform.model.FormDropDownElement
import com.google.gson.Gson
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import sg.talbenia.base.extensions.getJsonFromAssets
import sg.talbenia.base.extensions.hideKeyboard
import sg.talbenia.base.store.UserHelper
import sg.talbenia.base.utils.DeviceUtil
import sg.talbenia.base.utils.LogUtil
import sg.talbenia.base.utils.getContentOfCountry
import sg.talbenia.dealers.trackevent.CVAEventTrack
import sg.talbenia.dealers.trackevent.CVAEventTrackHelper

/**
 * One instance handles one page; the page it shows depends entirely on the injected pageIndex.
 */
class CvaRequestFormFragment : Fragment() {
    /**
     * Assigned only in initData; the scroll listener and submit handler read it, which works
     * because both only fire on user action after onCreateView has built the form.
     */
    lateinit var formBuilder: FormBuildHelper
    @JvmField
    @Autowired(name = "request_id")
    var requestId = -1
    @JvmField
    @Autowired(name = "index")
    var pageIndex = -1
    /**
     * Position of the first failing element found by notifyError, or -1 when none is pending;
     * notifyError only sets it while it is -1, so the submit handler resets it after scrolling.
     */
    private var firstErrorMessageIndex = -1
    var formEntity: FormEntity? = null
    lateinit var fragmentFormBinding: CvaFragmentFormBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Must run before fetchFormData, because the asset name and the page layout are derived
        // from pageIndex and requestId.
        ARouter.getInstance().inject(this)
        fragmentFormBinding = CvaFragmentFormBinding.inflate(inflater)
        val recyclerView = fragmentFormBinding.recycleView
        val layoutManager = LinearLayoutManager(requireContext())
        // Stacks items from the bottom of the list, so a short form sits next to the submit area
        // instead of at the top.
        layoutManager.stackFromEnd = true

        recyclerView.layoutManager = layoutManager
        fragmentFormBinding.recycleView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Once scrolling stops, focus is cleared from every element's edit view, which
                // ends editing in a field that may have scrolled away.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val elements = formBuilder.elements
                    elements.forEach {
                        it.editView?.clearFocus()
                    }
                }
            }
        })
        fragmentFormBinding.btnSubmit.setOnClickListener {
            // notifyError also records firstErrorMessageIndex as a side effect, which is why that
            // field is checked right after this call.
            val checked = notifyError()
            if (firstErrorMessageIndex != -1) {
                // findViewByPosition returns null for a position that is not currently laid out,
                // and then no scroll happens; otherwise the outer formScrollView is scrolled to
                // that child's top edge.
                val view = fragmentFormBinding.recycleView.layoutManager?.findViewByPosition(firstErrorMessageIndex)
                view?.let {
                    fragmentFormBinding.formScrollView.smoothScrollTo(0, it.top)
                }
                firstErrorMessageIndex = -1
            }
            if (checked) {
                requireActivity().hideKeyboard()
                // Page index 3 is the last page, so it posts the final submit event; pages 0 to 2
                // send a tracking event and ask the host to show pageIndex + 1.
                if (pageIndex == 3) {
                    EventBus.getDefault().post(CvaSubmitRequestFormEvent())
                } else {
                    CVAEventTrackHelper.sendTrackEvent(CVAEventTrack.CVA_FILLED_CAR_DETAILS)

                    EventBus.getDefault().post(CvaSwitchPageEvent(pageIndex + 1))
                }
            }
        }
        fetchFormData()
        return fragmentFormBinding.root
    }

    private fun fetchFormData() {
        // The asset name is one-based: page index 0 reads "cva_form_1_v6.json" and index 3 reads
        // "cva_form_4_v6.json".
        val appJsonFileString = getJsonFromAssets(requireContext(), "cva_form_${pageIndex + 1}_v6.json")
        formEntity = Gson().fromJson(appJsonFileString.toString(), FormEntity::class.java)
        // Overwrites whatever id the asset carries with the injected request id.
        formEntity!!.data.id = requestId
        // initData dereferences formEntity with !!, so it has to run after the parse above.
        initData()
    }


    private fun notifyError(): Boolean {
        var pass = true
        // Each element is read at the same position as its item in formEntity.data.items, and the
        // validation steps below look the item up by that shared index.
        formBuilder.elements.indices.forEach {
            val element = formBuilder.elements[it]
            // The generic required check; its result is used only after the named value has been
            // copied, so the shared entity is updated even for elements that fail.
            val requiredCheckPassed = formBuilder.elements[it].isValid()

            val name = element.name
            if (name != null) {

                // Amounts are stored without delimiter, prefix or suffix: with a delimiter of ","
                // and a suffix of " km", a shown value of "2,500 km" is stored as "2500".
                if (name == "mileage") {
                    CvaRequestActivity.cvaRequestEntity.mileage =
                        element.value?.toString()?.replace(UserHelper.getDelimiter(), "")
                            ?.replace(element.suffex ?: "", "")
                            ?.replace(element.prefix ?: "", "")
                } else if (name == "stnk_is_valid") {
                    CvaRequestActivity.cvaRequestEntity.STNKValid = element.value?.toString()
                } else if (name == "color") {
                    CvaRequestActivity.cvaRequestEntity.colour = element.value?.toString()
                } else if (name == "transmission") {
                    CvaRequestActivity.cvaRequestEntity.transmission = element.value?.toString()
                } else if (name == "submodel_id") {
                    CvaRequestActivity.cvaRequestEntity.subModelId = element.value?.toString()
                } else if (name == "car_plate") {
                    CvaRequestActivity.cvaRequestEntity.carPlate = element.value?.toString()
                } else if (name == "manufacture_year") {
                    CvaRequestActivity.cvaRequestEntity.manufactureYear = element.value?.toString()
                } else if (name == "tax_expiration_date") {
                    CvaRequestActivity.cvaRequestEntity.taxExpirationDate = element.value?.toString()
                } else if (name == "mileage_record") {
                    CvaRequestActivity.cvaRequestEntity.mileageRecord = element.value?.toString()
                } else if (name == "outstanding_loan") {
                    CvaRequestActivity.cvaRequestEntity.outstandingLoan = element.value?.toString()
                } else if (name == "approved_bureu_jasa") {
                    CvaRequestActivity.cvaRequestEntity.documentValidation = element.value?.toString()
                } else if (name == "transaction_price") {
                    CvaRequestActivity.cvaRequestEntity.transactionPrice =
                        element.value?.toString()?.replace(UserHelper.getDelimiter(), "")
                            ?.replace(element.suffex ?: "", "")
                            ?.replace(element.prefix ?: "", "")
                }
                else if (name == "model_id") {
                    CvaRequestActivity.cvaRequestEntity.modelId = element.value?.toString()
                } else if (name == "make_id") {
                    CvaRequestActivity.cvaRequestEntity.makeId = element.value?.toString()
                }
            }


            // A failed required check records the first failing position, sets an error message
            // and skips the remaining checks for this element.
            if (!requiredCheckPassed) {//通用的必填项检查
                if (firstErrorMessageIndex == -1) {
                    firstErrorMessageIndex = it
                }
                val errorTip = formEntity?.data?.items?.get(it)?.validateConfig?.emptyValidate?.getEmptyTipMessage()
                // For the photo item, exactly one file entry without a URL shows the fixed
                // upload-photo message; any other count shows the empty tip configured for the
                // item.
                if (formEntity!!.data.items[it].name == "car_photos") {
                    val files = formEntity!!.data.items[it].typeConfig.files
                    val collect = files.filter { it.url.isNullOrEmpty() }
                    if (collect.size == 1) {
                        element.setError(getString(R.string.cva_upload_photo))
                    } else {
                        element.setError(errorTip.getContentOfCountry())
                    }
                } else {
                    element.setError(errorTip.getContentOfCountry())
                }
                pass = false
                // Returns only from this element's lambda; the loop goes on to the next element.
                return@forEach
            }

            // Max-length check on the digits only; unlike the multiple check it does not return
            // early, so a multiple error can still be appended after it.
            if (formEntity?.data?.items?.get(it)?.validateConfig?.maxLengthValidate != null) {
                try {
                    // Example: a limit of "4" and a shown value of "12,500" with a "," delimiter
                    // strips to "12500", whose length 5 exceeds 4 and sets the max-length error.
                    val maxLength = formEntity!!.data.items[it].validateConfig.maxLengthValidate.maxLength.toInt()
                    val display = element.value as String // 2,500
                    val getLength = display.replace(UserHelper.getDelimiter(), "").replace(element.suffex ?: "", "").replace(element.prefix ?: "", "").length
                    if (getLength > maxLength) {
                        pass = false
                        element.setError(formEntity?.data!!.items[it].validateConfig.maxLengthValidate.getMaxLengthTipMessage().getContentOfCountry())
                    }
                } catch (e: Exception) {
                }
            }

            if (formEntity?.data?.items?.get(it)?.validateConfig?.multipleValidate != null) {
                try {
                    val multipleNumber = formEntity!!.data.items[it].validateConfig.multipleValidate.multiple_value.toLong()
                    val display = element.value as String // 2,500
                    // Example: a multiple of 1000 and a shown value of "2,500" give 2500 % 1000 =
                    // 500, which is not zero, so the element fails.
                    val getLength = display.replace(UserHelper.getDelimiter(), "").replace(element.suffex ?: "", "").replace(element.prefix ?: "", "").toLong()
                    if (getLength % multipleNumber != 0.toLong()) {
                        pass = false
                        // Any error already set on the element, such as the max-length message, is
                        // kept and the multiple message is added on a new line below it.
                        val originError = element.error
                        if (originError.isNullOrEmpty()){
                            element.setError(formEntity?.data!!.items[it].validateConfig.multipleValidate.getMaxLengthTipMessage().getContentOfCountry())
                        }else{
                            element.setError("$originError\n${formEntity?.data!!.items[it].validateConfig.multipleValidate.getMaxLengthTipMessage().getContentOfCountry()}")
                        }
                        return@forEach
                    }
                } catch (e: Exception) {
                    // Non-numeric input, a non-String value or a multiple of 0 throws and is only
                    // logged, leaving the element without a multiple error.
                    LogUtil.e(e.message)
                }
            }

            // The error view is hidden only while no earlier element has failed; after the first
            // failure, later elements keep whatever error view they already show.
            if (pass) {
                element.errorView?.visibility = View.GONE
            }
        }
        return pass
    }

    private fun initData() {
        fragmentFormBinding.tip.visibility = View.VISIBLE

        //设置一下标签
        val lp = fragmentFormBinding.topNavigation.layoutParams
        // The header keeps a 360:86 ratio at full screen width; for example, a width of 1080 px
        // gives a height of 1080 * 86 / 360 = 258 px.
        val w = DeviceUtil.getDisplayMetrics(requireContext()).widthPixels
        val h = w * 86 / 360
        lp.width = w
        lp.height = h
        fragmentFormBinding.topNavigation.layoutParams = lp

        fragmentFormBinding.btnBack.setOnClickListener {
            // Back asks the host for the previous page; page 0 hides this button below, so -1 is
            // not posted from the first page.
            EventBus.getDefault().post(CvaSwitchPageEvent(pageIndex - 1))
        }

        // Sets the tip, header image and button label per page; only page 3 shows the submit
        // label, matching the submit branch in onCreateView.
        when (pageIndex) {
            0 -> {
                fragmentFormBinding.tip.text = getString(R.string.cva_request_form_tip_1)
                fragmentFormBinding.topNavigation.setBackgroundResource(R.drawable.ic_nav_request_1)
                fragmentFormBinding.btnBack.visibility = View.GONE
                fragmentFormBinding.textSubmit.text = getString(R.string.cva_next)
            }
            1 -> {
                fragmentFormBinding.tip.text = getString(R.string.cva_request_form_tip_2)
                fragmentFormBinding.topNavigation.setBackgroundResource(R.drawable.ic_nav_request_2)
                fragmentFormBinding.textSubmit.text = getString(R.string.cva_next)
            }
            2 -> {
                fragmentFormBinding.tip.text = getString(R.string.cva_request_form_tip_3)
                fragmentFormBinding.topNavigation.setBackgroundResource(R.drawable.ic_nav_request_3)
                fragmentFormBinding.textSubmit.text = getString(R.string.cva_next)
            }
            3 -> {
                fragmentFormBinding.tip.text = getString(R.string.cva_request_form_tip_4)
                fragmentFormBinding.topNavigation.setBackgroundResource(R.drawable.ic_nav_request_4)
                fragmentFormBinding.textSubmit.text = getString(R.string.cva_submit)
            }
        }

        // Builds one element per parsed item in item order; the index passed to most builders is
        // the item's position, which notifyError and the observers rely on.
        formBuilder = form(fragmentFormBinding.recycleView, formLayouts = FormLayouts()) {
            formEntity!!.data.items.forEachIndexed { index, item ->
                val required = item.typeConfig.required
                val displayName = item.displayName
                // The title is the localised display name, followed by the asterisk string only
                // when the item is required.
                val formTitle = "${displayName.getContentOfCountry()}${getString(R.string.text_asterisk).takeIf { required } ?: ""}"
                when (item.type) {
                    "dropdown" -> {
                        dropDown<String, FormEntity.Data.Item.TypeConfig.Option.Sub>(index) {
                            id = item.id
                            value = item.value
                            title = formTitle
                            options = item.typeConfig.options
                            visible = item.visible
                            this.required = required
                            hint = item.typeConfig.hint.getContentOfCountry()
                            formData = item
                            this.name = item.name
                            dataEntity = this@CvaRequestFormFragment.formEntity
                            // When this dropdown's refreshIndex points at another position, that
                            // row is redrawn and, if it is a dropdown, its own refreshIndex and
                            // value are cleared; its error text and error view are cleared in
                            // either case.
                            valueObservers.add { _, _ ->
                                LogUtil.e("refresh $refreshIndex")
                                if (refreshIndex != -1) {
                                    fragmentFormBinding.recycleView.adapter?.notifyItemChanged(refreshIndex)
                                    val element = formBuilder.elements[refreshIndex]
                                    if (!(element == null)) {
                                        when (element) {
                                            is FormDropDownElement<*, *> -> {
                                                element.refreshIndex = -1
                                                element.value = null
                                            }
                                            else -> {

                                            }
                                        }
                                        element.error = null
                                        element.errorView?.visibility = View.GONE
                                    }
                                }
                            }
                        }
                    }

                    "date" -> {
                        textDate(index) {
                            id = item.id
                            title = formTitle
                            value = item.value
                            editViewGravity = Gravity.START
                            visible = item.visible
                            this.required = required
                            hint = item.typeConfig.hint.getContentOfCountry()
                            formData = item
                            this.name = item.name
                            maxLines = 2
                            maxLength = 100
                            imeOptions = EditorInfo.IME_ACTION_NEXT
                            inputType = getInputType(item)
                            textCaps = item.typeConfig.textCaps
                            clearable = true
                            clearOnFocus = false//不知道为什么要这么设置才好使?
                            suffex = item.typeConfig.suffix
                            prefix = item.typeConfig.prefix
                            dataEntity = formEntity
                            // Date values are stored as their plain string, without stripping any
                            // delimiter, prefix or suffix.
                            valueObservers.add { value, element ->
                                item.value = value.toString()
                            }
                        }
                    }

                    "file" -> {
                        // The photo element is the one builder here called without the item index;
                        // its value starts from the configured default and its options are the
                        // file entries checked in notifyError.
                        imageView<Int> {
                            id = item.id
                            title = formTitle
                            value = item.typeConfig.default
                            options = item.typeConfig.files
                            visible = item.visible
                            this.required = required
                            hint = item.typeConfig.hint.getContentOfCountry()
                            this.name = item.name
                            formData = item
                            dataEntity = formEntity
                            valueObservers.add { _, _ ->
                                fragmentFormBinding.recycleView.scrollToPosition(index)
                            }
                        }
                    }
                    "radio" -> {
                        multiRadioBtn<Int, FormEntity.Data.Item.TypeConfig.Option.Sub>(index) {
                            id = item.id
                            title = formTitle
                            // An empty stored value falls back to the configured default, so the
                            // radio group always starts with a selection when a default exists.
                            value = if (item.value.isNullOrEmpty()) {
                                item.typeConfig.default
                            } else {
                                item.value
                            }
                            options = item.typeConfig.options
                            visible = item.visible
                            this.required = required
                            hint = item.typeConfig.hint.getContentOfCountry()
                            formData = item
                            this.name = item.name
                            this.required = required
                            dataEntity = this@CvaRequestFormFragment.formEntity
                            // Applies the item's condition actions: every action whose value
                            // equals the new selection shows or hides the item whose id matches,
                            // clears that item's value and redraws its row.
                            valueObservers.add { selectedValue, element ->
                                //判断当前这个item是否包含子表单集
                                item.typeConfig?.condition?.let { toDoCondition ->
                                    val actions = toDoCondition.action ?: return@let
                                    actions.forEach { action ->
                                        if (action.value == selectedValue) {//符合显示条件
                                            val actionType = action.actionType
                                            if (actionType == "show") {//显示需要显示的元素
                                                // This index is the position of the target item, not
                                                // the radio's own index from the outer loop.
                                                formEntity!!.data.items.forEachIndexed { index, subItem ->
                                                    if (subItem.id == action.id) {
                                                        subItem.visible = true
                                                        //显示时默认选中的值为空
                                                        subItem.value = ""
                                                        fragmentFormBinding.recycleView.adapter?.notifyItemChanged(index)
                                                    }
                                                }
                                            } else if (actionType == "hide") {//隐藏子条件元素
                                                formEntity!!.data.items.forEachIndexed { index, subItem ->
                                                    if (subItem.id == action.id) {
                                                        subItem.visible = false
                                                        //隐藏时把选中的值清空
                                                        subItem.value = ""
                                                        fragmentFormBinding.recycleView.adapter?.notifyItemChanged(index)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    "auto_complete_text" -> {
                        // Same setup as the text area below, plus a default value; its observer
                        // stores the raw string, unlike the text area's observer.
                        searchTextArea(index) {
                            id = item.id
                            title = formTitle
                            value = item.value
                            // if input displays on the left, it can input one line text, but display multiline
                            editViewGravity = Gravity.START//只有这样设置才能达到效果
                            visible = item.visible
                            this.required = required
                            hint = item.typeConfig.hint.getContentOfCountry()
                            formData = item
                            this.name = item.name
                            maxLines = 2
                            maxLength = 100
                            // These limits are passed to the element as well as being checked
                            // again in notifyError.
                            maxLengthValidate = item.validateConfig?.maxLengthValidate?.maxLength
                            multipleValidate = item.validateConfig?.multipleValidate?.multiple_value
                            imeOptions = EditorInfo.IME_ACTION_NEXT
                            inputType = getInputType(item)
                            textCaps = item.typeConfig.textCaps
                            clearable = true
                            clearOnFocus = false//不知道为什么要这么设置才好使?
                            suffex = item.typeConfig.suffix
                            prefix = item.typeConfig.prefix
                            dataEntity = formEntity
                            defaultValue = item.typeConfig.default
                            valueObservers.add { value, element ->
                                item.value = value.toString()
                            }
                        }
                    }

                    else -> {
                        // Every item type not matched above is built as a plain text area.
                        textArea(index) {
                            id = item.id
                            title = formTitle
                            value = item.value
                            // if input displays on the left, it can input one line text, but display multiline
                            editViewGravity = Gravity.START//只有这样设置才能达到效果
                            visible = item.visible
                            this.required = required
                            hint = item.typeConfig.hint.getContentOfCountry()
                            formData = item
                            this.name = item.name
                            maxLines = 2
                            maxLength = 100
                            maxLengthValidate = item.validateConfig?.maxLengthValidate?.maxLength
                            multipleValidate = item.validateConfig?.multipleValidate?.multiple_value
                            imeOptions = EditorInfo.IME_ACTION_NEXT
                            inputType = getInputType(item)
                            textCaps = item.typeConfig.textCaps
                            clearable = true
                            clearOnFocus = false//不知道为什么要这么设置才好使?
                            suffex = item.typeConfig.suffix
                            prefix = item.typeConfig.prefix
                            dataEntity = formEntity
                            // Stores a bare number in the item: with a "," delimiter and prefix
                            // "Rp ", "Rp 2,500" becomes "2500". removePrefix and removeSuffix only
                            // strip text at the ends, while notifyError's replace strips every
                            // occurrence.
                            valueObservers.add { value, element ->
                                val subPaddingZero = value.toString().replace(UserHelper.getDelimiter(), "")
                                val subPrefix = subPaddingZero.removePrefix(item.typeConfig?.prefix ?: "")
                                val subSuffix = subPrefix.removeSuffix(item.typeConfig?.suffix ?: "")
                                item.value = subSuffix
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Maps the item's textType to an Android input type, matching case-insensitively with the
     * default locale; a null or empty type gives plain text.
     */
    fun getInputType(data: FormEntity.Data.Item) = data.typeConfig.textType.let {
        if (it.isNullOrEmpty())
            InputType.TYPE_CLASS_TEXT
        else when (it.lowercase(Locale.getDefault())) {
            "int", "number", "phone" -> InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
            "string" -> {
                // For "string", textCaps adds the all-capitals flag; any other textType falls
                // through to plain text.
                if (data.typeConfig.textCaps)//如果是大写，就覆盖
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
                else
                    InputType.TYPE_CLASS_TEXT //normal
            }
            else -> InputType.TYPE_CLASS_TEXT
        }
    }
}
