/*
 * Shows a form whose fields come from a server-side FormEntity in a RecyclerView, then submits it
 * for lead, offer-acceptance, payment-detail and car-price-calculator flows chosen by type.
 * onCreate reads the route arguments and sets up the header for the form type. It then either
 * restores a JSON draft from SPUtils or fetches the form, and initData builds formBuilder from the
 * result. The submit button validates through notifyError and normalises phone values, then either
 * opens a confirmation dialog or dispatches on submitConfig.method: GET asks for a price estimate,
 * and the others go through btnSubmitApi. Dialogs and the image picker report back through
 * EventBus events handled by the @Subscribe methods, and isSubmitSuccess decides in
 * onDetachedFromWindow whether the draft is cleared or saved again.
 */
package com.talbenia.cform.ui

import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.talbenia.cform.R
import com.talbenia.cform.api.FormApi
import com.talbenia.cform.databinding.ActivityFormBinding
import com.talbenia.cform.entity.CarPriceCalculatorResult
import com.talbenia.cform.entity.FormEntity
import com.talbenia.cform.entity.FormRequestEntity
import com.talbenia.cform.entity.event.DeleteImageSuccessEvent
import com.talbenia.cform.entity.event.LeaveFormEvent
import com.talbenia.cform.entity.event.PaymentSubmitEvent
import com.talbenia.cform.helper.FormBuildHelper
import com.talbenia.cform.helper.FormLayouts
import com.talbenia.cform.helper.form
import com.talbenia.cform.view.CommonDialog
import com.talbenia.cform.view.ConfirmPaymentDetailsDialog
import com.talbenia.cform.view.DeleteImageDialog
import com.esafirm.imagepicker.features.registerImagePicker
import com.esafirm.imagepicker.model.Image
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Date
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.HttpException
import sg.talbenia.base.base.BaseActivity
import sg.talbenia.base.base.ImageCallBack
import sg.talbenia.base.event.FormSubmitSuccessEvent
import sg.talbenia.base.event.ImageDeleteEvent
import sg.talbenia.base.event.ImagePickerEvent
import sg.talbenia.base.event.NoNetEvent
import sg.talbenia.base.extensions.hideKeyboard
import sg.talbenia.base.route.CommonPath
import sg.talbenia.base.route.FormType
import sg.talbenia.base.route.SellerRouterPath
import sg.talbenia.base.store.SPUtils
import sg.talbenia.base.store.UserHelper
import sg.talbenia.base.utils.createConfig
import sg.talbenia.base.utils.DateUtil
import sg.talbenia.base.utils.getContentOfCountry
import sg.talbenia.base.utils.getLocalizedErrorMessage
import sg.talbenia.base.utils.isIndonesiaCode
import sg.talbenia.base.utils.isMalaysiaCode
import sg.talbenia.base.utils.isThaiCode
import sg.talbenia.base.utils.FormatUtil
import sg.talbenia.base.utils.LocaleHelper
import sg.talbenia.base.utils.RegularUtil
import sg.talbenia.base.utils.ServerEnvironmentConfig
import sg.talbenia.components.view.CommonToast
import sg.talbenia.components.view.voucher.VoucherHelper
import sg.talbenia.components.view.voucher.event.RefreshVoucherList
import sg.talbenia.dealers.trackevent.EventTrackEvent
import sg.talbenia.dealers.trackevent.MYEventTrackHelper
import sg.talbenia.dealers.trackevent.MyEventTrack
import sg.talbenia.lib_network.ApiUrlConfig
import sg.talbenia.lib_network.lead.entity.LeadStatus
import sg.talbenia.lib_network.lead.entity.Voucher

class FormActivity : BaseActivity() {
    /**
     * Assigned first in onCreate, and every view access below goes through it, so nothing may
     * touch it before inflate runs.
     */
    lateinit var _binding: ActivityFormBinding
    private var deleteImageDialog: DeleteImageDialog? = null
    private var commonDialog: CommonDialog? = null
    private var confirmPaymentDetailsDialog: ConfirmPaymentDetailsDialog? = null
    /**
     * Copied into the toolbar's title view in onCreate.
     */
    @JvmField
    var titleStr: String? = null
    @JvmField
    var carplate: String? = null
    /**
     * Only controls whether voucherView is visible; onResume and refreshVoucherList still fill it
     * either way.
     */
    @JvmField
    var isVoucher = false

    /**
     * Compared against FormType values to pick the header, the submit path and the tracking, and
     * joined with id to form the draft key. Defaults to the lead form.
     */
    @JvmField
    var type = FormType.LEAD_FORM_TYPE.type

    var title: TextView? = null

    @Autowired(name = CommonPath.FORM_URL_PATH)
    @JvmField
    var url: String? = null

    /**
     * Replaces {id} in every submit URL (an empty string when null), and keys both the draft and
     * the vouchers kept in VoucherHelper.
     */
    @Autowired(name = CommonPath.FORM_ID_PATH)
    @JvmField
    var id: String? = null

    /**
     * When true, a saved draft is restored instead of fetching, and back leaves without asking.
     */
    @Autowired(name = CommonPath.FORM_AUTO_SAVE_PATH)
    @JvmField
    var autoSave: Boolean = false

    /**
     * Display text for the header, and also the base of the payment-detail total in notifyError,
     * where it is parsed after removing RM, commas and spaces.
     */
    @Autowired(name = CommonPath.FORM_OFFER_PRICE_PATH)
    @JvmField
    var offerPrice: String? = null

    /**
     * Formatted for display when present; in notifyError it is parsed with toIntOrNull and
     * subtracted from the total, so a non-integer counts as 0.
     */
    @Autowired(name = CommonPath.FORM_PROCESSING_FEE_PATH)
    @JvmField
    var processingFee: String? = null

    /**
     * Shown formatted when present; in notifyError it is added to the total, with a non-integer
     * counting as 0.
     */
    @Autowired(name = CommonPath.FORM_VOUCHER_FEE_VALUE_PATH)
    @JvmField
    var voucherFee: String? = null

    @Autowired(name = CommonPath.FORM_OWNER_NAME_PATH)
    @JvmField
    var ownerName: String? = null

    @Autowired(name = CommonPath.FORM_OWNER_CONTACT_NO_PATH)
    @JvmField
    var ownerContactNo: String? = null

    @Autowired(name = CommonPath.FORM_SHOW_PRIVACY_POLICY_PATH)
    @JvmField
    var isShowPrivacyPolicy = false

    /**
     * When true, a successful submit posts FormSubmitSuccessEvent with the processing tab status
     * instead of type.
     */
    @Autowired(name = CommonPath.IS_SWITCH_TAB_TO_PROCESSING_PATH)
    @JvmField
    var isSwitchTabToProcessing = false

    /**
     * Passed to voucherView and to the accept-offer tracking map.
     */
    @Autowired(name = CommonPath.FORM_TICKET_ID_PATH)
    @JvmField
    var ticketId : String? = null

    /**
     * Set from each ImagePickerEvent.
     */
    private var index = -1
    /**
     * Adapter position of the first invalid visible element found by notifyError, with -1 meaning
     * none. The submit click scrolls to it and then resets it to -1, so the next validation
     * records a fresh one.
     */
    private var firstErrorMessageIndex = -1
    /**
     * Created lazily by showLoading and reused for every request.
     */
    private var progressDialog: MaterialDialog? = null
    /**
     * Start time for the duration that trackCarPrice reports; it is reset just before the price
     * request is sent.
     */
    private var currentTime: Long = System.currentTimeMillis()

    /**
     * The model that the builder edits in place; it is what gets submitted, and what is saved as
     * the draft JSON.
     */
    var formEntity: FormEntity? = null
    /**
     * A cold request built by the submit click and subscribed in btnSubmitApi. paymentSubmit also
     * runs it later, so it must be assigned before any confirmation dialog is shown.
     */
    private var api: Observable<FormEntity>? = null
    private var carPriceApi: Observable<CarPriceCalculatorResult>? = null
    /**
     * Callback from the latest ImagePickerEvent; picked images are handed to it.
     */
    private var imageCallBack: ImageCallBack? = null
    /**
     * Set only after a successful submit or a non-null price result; onDetachedFromWindow then
     * clears the draft instead of saving it.
     */
    private var isSubmitSuccess = false

    /**
     * Delivers picked images to the callback stored by openImagePicker. Choosing nothing leaves
     * the callback untouched.
     */
    private val imagePickerLauncher = registerImagePicker { images ->
        if (images.isEmpty()) {
            return@registerImagePicker
        }
        imageCallBack?.onChangeImagePath(images as MutableList<Image>)
    }

    /**
     * Assigned only in initData, so any code that reads it needs the form to have loaded first.
     */
    lateinit var formBuilder: FormBuildHelper

    /**
     * Runs in a fixed order: inflate and register, inject the route arguments, configure the
     * header for the type, load the form, then wire the listeners.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityFormBinding.inflate(layoutInflater)
        setContentView(_binding.root)
        // Registering here and unregistering in onDestroy bound the window in which the @Subscribe
        // handlers below can run.
        EventBus.getDefault().register(this)
        // Must come before every read of the @Autowired fields below, which still hold defaults
        // before injection.
        ARouter.getInstance().inject(this)

        // Under the Malaysia code these four offer and payment types label the price as a payment
        // price. The ACCEPT_OFFER_TYPE branch below may relabel it again.
        if (isMalaysiaCode(UserHelper.getUserContact()?.countryCode)) {
            if (FormType.ACCEPT_OFFER_TYPE.type == type || FormType.PAYMENT_DETAIL_TYPE.type == type
                || FormType.ACCEPT_OFFER_AUCTION_TYPE.type == type
                || FormType.ACCEPT_COUNTER_OFFER_TYPE.type == type
            ) {
                _binding.offerPriceKey.text = getString(R.string.payment_price)
            }
        }
        // Default hint choice; the calculator and lead branches below hide both hints again.
        if (ServerEnvironmentConfig.isMytuKarApp()) {
            _binding.myPaymentHint.visibility = View.VISIBLE
            _binding.idPaymentHint.visibility = View.GONE
        } else {
            _binding.myPaymentHint.visibility = View.GONE
            _binding.idPaymentHint.visibility = View.VISIBLE
        }
        _binding.voucherView.visibility = if (isVoucher) View.VISIBLE else View.GONE
        commonDialog = CommonDialog(this@FormActivity)
        confirmPaymentDetailsDialog = ConfirmPaymentDetailsDialog(this@FormActivity)
        deleteImageDialog = DeleteImageDialog(this@FormActivity)

        // stackFromEnd lays items out from the bottom; initData sets it again after attaching the
        // form.
        _binding.recyclerView.layoutManager = LinearLayoutManager(this)
            .apply { stackFromEnd = true }
        title = findViewById<TextView>(R.id.title)
        title?.text = titleStr
        setToolbar(findViewById<Toolbar>(R.id.toolbar))
        toolbar?.apply {
            setSupportActionBar(this)
            supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowTitleEnabled(false)
            }
            // The navigation arrow takes the same path as the back key in onKeyDown.
            setNavigationOnClickListener { handleBackEvent() }
        }
        _binding.desc.visibility = if (isShowPrivacyPolicy) View.VISIBLE else View.GONE
        // An absent fee hides its whole row; a present one is formatted with
        // formatMalaysiaCurrency whatever the country.
        if (processingFee.isNullOrEmpty()) {
            _binding.processingFeeLayout.visibility = View.GONE
        } else {
            _binding.processingFee.text = FormatUtil.formatMalaysiaCurrency(processingFee)
        }

        if (voucherFee.isNullOrEmpty()) {
            _binding.voucherFeeLayout.visibility = View.GONE
        } else {
            _binding.voucherFeeLayout.visibility = View.VISIBLE
            _binding.voucherFee.text = FormatUtil.formatMalaysiaCurrency(voucherFee)
        }
        // Per-type header: the three offer types show the car plate and offer price, payment
        // detail adds the owner rows and a tip, and calculator and lead show only the tip.
        if (FormType.ACCEPT_OFFER_TYPE.type == type) {
            // Repeats the fee check with isNullOrBlank, so for this type a whitespace-only fee
            // hides the row as well.
            if (processingFee.isNullOrBlank()) {
                _binding.processingFeeLayout.visibility = View.GONE
            } else {
                _binding.processingFee.text = FormatUtil.formatMalaysiaCurrency(processingFee)
            }
            _binding.paymentHeader.visibility = View.VISIBLE
            _binding.carplate.text = carplate
            _binding.offerPrice.text = offerPrice
            if (ServerEnvironmentConfig.isCarroWholesaleApp()) {
                _binding.offerPriceKey.text = getString(R.string.payment_estimated_offer_price)
                _binding.idPaymentHint.text = getString(R.string.payment_id_hint)
            }
        } else if (FormType.ACCEPT_OFFER_AUCTION_TYPE.type == type
            || FormType.ACCEPT_COUNTER_OFFER_TYPE.type == type
        ) {
            _binding.paymentHeader.visibility = View.VISIBLE
            _binding.carplate.text = carplate
            _binding.offerPrice.text = offerPrice
        } else if (FormType.PAYMENT_DETAIL_TYPE.type == type) {
            _binding.paymentHeader.visibility = View.VISIBLE
            _binding.carplate.text = carplate
            _binding.offerPrice.text = offerPrice
            _binding.ownerNameTv.text = ownerName
            _binding.ownerContactNoTv.text = ownerContactNo
            _binding.tipHeader.visibility = View.VISIBLE
            _binding.tipTitle.text = getString(R.string.payment_form_tip_title)
            _binding.tipDesc.text = getString(R.string.payment_form_tip_desc)
            _binding.ownerNameLayout.visibility = View.VISIBLE
            _binding.ownerContactNoLayout.visibility = View.VISIBLE
        } else if (FormType.CAR_PRICE_CALCULATOR_FORM_TYPE.type == type) {
            _binding.paymentHeader.visibility = View.GONE
            _binding.tipHeader.visibility = View.VISIBLE
            _binding.idPaymentHint.visibility = View.GONE
            _binding.myPaymentHint.visibility = View.GONE
        } else if (FormType.LEAD_FORM_TYPE.type == type) {
            _binding.paymentHeader.visibility = View.GONE
            _binding.tipHeader.visibility = View.VISIBLE
            _binding.idPaymentHint.visibility = View.GONE
            _binding.myPaymentHint.visibility = View.GONE
            _binding.tipTitle.setText(R.string.form_tip_title_tell_more_about_car)
            _binding.tipDesc.setText(R.string.form_tip_desc_schedule_inspection)
        }


        // A draft is used only when autoSave is on and SPUtils holds a non-empty string under
        // type, underscore, id; for type T and id 42 the key is T_42. Otherwise the form is
        // fetched from the environment base followed by url.
        var string: String? = null
        if (autoSave && SPUtils.getString("$type${"_"}$id", null).apply {
                string = this
            }.let { string.isNullOrEmpty().not() }) {
            // 初始化
            formEntity = Gson().fromJson(
                SPUtils.getString("$type${"_"}$id", null),
                FormEntity::class.java
            )
            // initData shows the button row on this path too, so the restored form looks the same
            // as a fetched one.
            initData(formEntity!!)
        } else {
            FormApi().getFormApi()
                ?.requestGetForm(ApiUrlConfig.getEnvironment() + url)
                ?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(object : Observer<FormEntity> {
                    override fun onComplete() {

                    }

                    override fun onSubscribe(d: Disposable) {
                        showLoading()
                    }

                    override fun onNext(result: FormEntity) {
                        dismissLoading()
                        formEntity = result
                        _binding.llBtn.visibility = View.VISIBLE

                        initData(result)
                    }

                    // Any fetch failure posts NoNetEvent and closes the screen, because there is
                    // no form to show.
                    override fun onError(e: Throwable) {
                        dismissLoading()
                        EventBus.getDefault().post(NoNetEvent())
                        finish()
                    }
                })
        }
        // When scrolling stops, focus is cleared from every edit field; formBuilder must already
        // exist by then.
        _binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    formBuilder.elements.forEach {
                        it.editView?.clearFocus()
                    }
                }
            }
        })
        // notifyError runs first because it records firstErrorMessageIndex, which the scroll below
        // reads.
        _binding.btnSubmit.setOnClickListener {
            val isValid = notifyError()
            if (firstErrorMessageIndex != -1) {
                val view = _binding.recyclerView.layoutManager?.findViewByPosition(firstErrorMessageIndex)
                view?.let {
                    // findViewByPosition returns null for an element that is not laid out, and
                    // then no scroll happens.
                    _binding.formScrollView.smoothScrollTo(0, it.top)
                }
                firstErrorMessageIndex = -1
            }
            if (isValid) {
                // Lead forms skip phone normalisation and the confirmation dialogs, and go
                // straight to the method dispatch.
                if (FormType.LEAD_FORM_TYPE.type != type) {
                    formEntity?.data?.items?.forEach {
                        // Each phone field is checked against its own regex rule after removing
                        // +60. The first failure marks the phone element and stops the submit,
                        // while passing values are rewritten to international form before sending.
                        if (it.type == "text" && it.typeConfig?.textType == "phone") {
                            val number: String = it.value.replace("+60", "")
                            val rule = it.validateConfig?.regexValidate?.rule;
                            if (!RegularUtil.isMalaysiaPhone(number, rule)) {
                                regularPhone(getString(R.string.regular_phone_key), getString(R.string.regular_phone_value))
                                return@setOnClickListener
                            } else {
                                it.value = valueAddCountryCode(it.value)
                            }
                        }
                    }

                    // Built now so a confirmation dialog can submit it later through
                    // paymentSubmit; the method dispatch below replaces it whenever no dialog is
                    // shown.
                    api = FormApi().getFormApi()?.requestPostForm(
                        ApiUrlConfig.getEnvironment() + formEntity!!.data.submit.submitConfig.url.replace(
                            "{id}",
                            id ?: ""
                        ), FormRequestEntity(
                            formEntity?.data?.items,
                            null,
                            null
                        )
                    )

                    // Under the Malaysia code only payment-detail forms stop for the confirmation
                    // dialog, and other types continue. Under the Indonesia code every type except
                    // the calculator stops for the payment dialog. Any other country always stops
                    // for it.
                    if (isMalaysiaCode(UserHelper.getUserContact()?.countryCode)) {
                        if (FormType.PAYMENT_DETAIL_TYPE.type == type) {
                            MYEventTrackHelper.sendTrackEvent(MyEventTrack.CONFIRMED_PAYMENT_DETAILS)
                            confirmPaymentDetailsDialog?.showPaymentDetails(
                                formEntity?.data?.items?.filter { it.visible },
                                getString(R.string.offer_price_title),
                                offerPrice, processingFee, voucherFee
                            )
                            return@setOnClickListener
                        }
                    } else if (isIndonesiaCode(UserHelper.getUserContact()?.countryCode)) {
                        if (FormType.CAR_PRICE_CALCULATOR_FORM_TYPE.type != type) {
                            commonDialog?.showPayment(
                                formEntity?.data?.items?.filter { it.visible },
                                if (ServerEnvironmentConfig.isCarroWholesaleApp()) getString(R.string.estimated_offer_price_title) else getString(
                                    R.string.offer_price_title
                                ),
                                offerPrice
                            )
                            return@setOnClickListener
                        }
                    } else {
                        commonDialog?.showPayment(
                            formEntity?.data?.items?.filter { it.visible },
                            if (ServerEnvironmentConfig.isCarroWholesaleApp()) getString(R.string.estimated_offer_price_title) else getString(
                                R.string.offer_price_title
                            ),
                            offerPrice
                        )
                        return@setOnClickListener
                    }
                }
                // Dispatches on submitConfig.method: GET requests a price estimate, PUT sends the
                // items, and anything else posts the items together with the selected vouchers.
                val method = formEntity!!.data.submit.submitConfig.method
                if ("GET" == method) {
                    // Expects items 0 to 3 to be brand, model, manufactured year and sub model,
                    // each having an option whose value equals the chosen value; otherwise first
                    // throws NoSuchElementException. The year is sent by option value, not by
                    // title.
                    val selectElement = formEntity!!.data.items[0]
                    val carBrandValue = formEntity!!.data.items[0].value
                    val carBrand = selectElement.typeConfig.options.first { it.value == carBrandValue }
                    val modelElement = formEntity!!.data.items[1]
                    val carModelValue = formEntity!!.data.items[1].value
                    val carModel = modelElement.typeConfig.options.first { it?.value == carModelValue }
                    val manufacturedYearElement = formEntity!!.data.items[2]
                    val manufacturedYearValue = formEntity!!.data.items[2].value
                    val manufacturedYear =
                        manufacturedYearElement.typeConfig.options.first { it.value == manufacturedYearValue }
                            .let { manufacturedYear -> manufacturedYear.value }
                    val subModelElement = formEntity!!.data.items[3]
                    val subModelValue = formEntity!!.data.items[3].value
                    val subModel = subModelElement.typeConfig.options.first { it?.value == subModelValue }
                    carPriceApi = FormApi().getFormApi()
                        ?.requestGetCarPrice(
                            ApiUrlConfig.getEnvironment() + formEntity!!.data.submit.submitConfig.url.replace(
                                "{id}",
                                id ?: ""
                            ),
                            carBrand.value, carModel.value,
                            subModel.value, carBrand.title, carModel.title,
                            subModel.title, manufacturedYear
                        )
                    // Stores the submitted form as JSON under a fixed key, separate from the
                    // type_id draft key.
                    SPUtils.setString("car-price-calculator", Gson().toJson(formEntity))
                    formEntity?.data?.items?.forEach {
                        it.name
                    }
                    // Restarting the clock here makes trackCarPrice report how long the price
                    // request took.
                    currentTime = System.currentTimeMillis()
                    btnSubmitCarPrice()
                } else if ("PUT" == method) {
                    api = FormApi().getFormApi()
                        ?.requestPUT(
                            ApiUrlConfig.getEnvironment() + formEntity!!.data.submit.submitConfig.url.replace(
                                "{id}",
                                id ?: ""
                            ),
                            FormRequestEntity(formEntity?.data?.items, null, null)
                        )
                    btnSubmitApi()
                } else {
                    // post
                    val userVouchers = mutableListOf<Int>()
                    // Collects the voucher ids chosen for this id; a null id in the list makes !!
                    // throw.
                    VoucherHelper.getVoucher(id)?.voucherList?.map { it.id }?.forEach {
                        userVouchers.add(it!!)
                    }
                    // The request is built after the vouchers are gathered, so it carries whatever
                    // VoucherHelper holds at click time.
                    api = FormApi().getFormApi()
                        ?.requestPostForm(
                            ApiUrlConfig.getEnvironment() + formEntity!!.data.submit.submitConfig.url.replace(
                                "{id}",
                                id ?: ""
                            ), FormRequestEntity(
                                formEntity?.data?.items,
                                vouchers = userVouchers
                            )
                        )

                    btnSubmitApi()
                }
            }
        }
        // Shows the whole sentence, with only the confirmation part highlighted and made clickable
        // through SellerClickableSpan.
        _binding.desc.apply {
            setHighLightText(
                getString(R.string.form_submit_terms) + " " + getString(R.string.form_submit_confirmation),
                getString(R.string.form_submit_confirmation),
                resources.getColor(R.color.form_policy), SellerClickableSpan()
            )
        }

    }

    /**
     * Turns a local number into international form for the user's country. A value already
     * starting with "+", as it does when an earlier submit click rewrote it, is returned unchanged.
     * In Indonesia, "0812..." and "812..." become "+62812...", "62812..." becomes "+62812...", and
     * any other start is returned unchanged. In Malaysia, "0123456789" becomes "+60123456789" and
     * "123456789" becomes "+60123456789". Thailand gets "+66", and every other country gets "+65".
     */
    private fun valueAddCountryCode(value: String): String {
        if (value.startsWith("+")) {
            return value
        }
        if (isIndonesiaCode(UserHelper.getUserContact()?.countryCode)) {
            if (value.startsWith("0")) {
                // 去掉 value 字符串的第一个字符
                val newValue = value.substring(1)
                // 添加 +62 前缀
                return "+62$newValue"
            } else if (value.startsWith("8")) {
                return "+62$value"
            } else if (value.startsWith("6")) {
                return "+$value"
            }
        } else if (isThaiCode(UserHelper.getUserContact()?.countryCode)) {
            // Neither this branch nor the default one looks at the leading digit, so a value
            // beginning with 0 keeps it: 0812345678 becomes +660812345678.
            return "+66$value"
        } else if (!isMalaysiaCode(UserHelper.getUserContact()?.countryCode)) {
            return "+65$value"
        } else {
            if (value.startsWith("0")) {
                return "+6$value"
            } else if (value.startsWith("1")) {
                return "+60$value"
            }
        }
        return value
    }

    /**
     * Autosave and calculator forms close at once, leaving onDetachedFromWindow to store the
     * draft. Other forms ask first, and leaveForm closes the screen when a LeaveFormEvent arrives.
     */
    private fun handleBackEvent() {
        hideKeyboard(this)
        if (autoSave || FormType.CAR_PRICE_CALCULATOR_FORM_TYPE.type == type) finish()
        else commonDialog?.showConfirmLeave()
    }

    /**
     * Runs the request already stored in api, which was built before the confirmation dialog was
     * shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun paymentSubmit(paymentSubmitEvent: PaymentSubmitEvent) {
        btnSubmitApi()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun leaveForm(leaveFormEvent: LeaveFormEvent) {
        finish()
    }

    /**
     * Rebuilds the voucher strip from VoucherHelper, mapping each entry to its value and discount
     * type. id.toString() passes the text null when id is null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshVoucherList(event : RefreshVoucherList) {
        val voucherList = arrayListOf<Voucher>()
        VoucherHelper.getVoucher(id)?.voucherList?.map {
            Voucher(it!!.voucherValue.toString(), "", it!!.discountType ?: "")
        }?.forEach {
            voucherList.add(it)
        }
        _binding.voucherView.setupView(true, voucherList, id.toString(), ticketId)
    }

    /**
     * Repeats the same rebuild on every resume, so vouchers chosen on another screen appear on
     * return.
     */
    override fun onResume() {
        super.onResume()
        val voucherList = arrayListOf<Voucher>()
        VoucherHelper.getVoucher(id)?.voucherList?.map {
            Voucher(it!!.voucherValue.toString(), "", it!!.discountType ?: "")
        }?.forEach {
            voucherList.add(it)
        }
        _binding.voucherView.setupView(true, voucherList, id.toString(), ticketId)
    }

    /**
     * Under the Malaysia code with an offer type, sends SUBMIT_ACCEPT_OFFER with the status label
     * and ticket id. Other Malaysia types send nothing here. Every other country posts an
     * EventTrackEvent: a payment-detail event for ACCEPT_OFFER_TYPE, and an offer-form event
     * otherwise.
     */
    private fun trackEvent() {
        if (isMalaysiaCode(UserHelper.getUserContact()?.countryCode)) {
            if (FormType.ACCEPT_OFFER_TYPE.type == type
                || FormType.ACCEPT_OFFER_AUCTION_TYPE.type == type
                || FormType.ACCEPT_COUNTER_OFFER_TYPE.type == type
            ) {
                MYEventTrackHelper.sendTrackEvent(
                    MyEventTrack.SUBMIT_ACCEPT_OFFER, hashMapOf(
                        "status" to if (FormType.ACCEPT_OFFER_TYPE.type == type) "first offer"
                        else if (FormType.ACCEPT_OFFER_AUCTION_TYPE.type == type) "auction"
                        else "counter offer", "ticket_id" to ticketId
                    ).apply {
                        // Reads the vouchers before btnSubmitApi clears them, which is why onNext
                        // calls trackEvent ahead of clearVoucher.
                        if (VoucherHelper.getVoucher(id)?.voucherList.isNullOrEmpty().not()) {
                            this["vouchers"] = Gson().toJson(VoucherHelper.getVoucher(id)!!.voucherList)
                        }
                    }
                )
            }
        } else {
            val eventTrackEvent = if (FormType.ACCEPT_OFFER_TYPE.type == type) {
                EventTrackEvent(
                    "sell_submit_payment_detail",
                    "submit payment detail modal",
                    "submit",
                    hashMapOf(
                        "carplate" to carplate
                    )
                )
            } else {
                EventTrackEvent(
                    "sell_submit_get_offer",
                    "offer form",
                    "submit",
                    hashMapOf(
                        "carplate" to carplate,
                        "form_creation_date" to DateUtil.getSelfServeRawDateFormat()
                            ?.format(Date(System.currentTimeMillis()))
                    )
                )
            }
            EventBus.getDefault().post(eventTrackEvent)
        }
    }

    /**
     * Subscribes on io and delivers on the main thread; does nothing when api is null.
     */
    private fun btnSubmitApi() {
        api?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : Observer<FormEntity> {
                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                    showLoading()
                }

                // On success it marks the draft for clearing, tracks while the vouchers still
                // exist, clears them, tells listeners which tab or type finished, then closes.
                override fun onNext(t: FormEntity) {
                    if (FormType.PAYMENT_DETAIL_TYPE.type == type) {
                        MYEventTrackHelper.sendTrackEvent(MyEventTrack.SUBMIT_PAYMENT_DETAILS)
                    }
                    isSubmitSuccess = true
                    dismissLoading()
                    trackEvent()
                    VoucherHelper.clearVoucher(id)
                    if (isSwitchTabToProcessing) {
                        EventBus.getDefault().post(FormSubmitSuccessEvent(LeadStatus.TAB_STATUS_PROCESSING.type)) // 需要切到processing tab
                    } else {
                        EventBus.getDefault().post(FormSubmitSuccessEvent(type))
                    }
                    finish()
                }

                // Server validation errors arrive as a map from field name to messages. Each one
                // is shown on the element of that name as its text with square brackets removed,
                // so [Required] becomes Required. Any key containing voucher also shows a warning
                // and drops the chosen vouchers.
                override fun onError(e: Throwable) {
                    dismissLoading()
                    val error = parseError(e)
                    error?.errors?.let { errors ->
                        for (key in errors.keys) {
                            if (key.contains("voucher")) {
                                CommonToast.showWarnToast(this@FormActivity, getString(R.string.error_form_voucher_invalid_title), getString(R.string.error_form_voucher_invalid_desc))
                                VoucherHelper.clearVoucher(this@FormActivity.id)
                            }
                            formBuilder.elements.firstOrNull { it.name == key }?.error =
                                errors[key]?.toString()?.replace("[", "")?.replace("]", "")
                        }
                    }
                    // Scrolls only to the first key in the map's order; a non-HTTP error leaves
                    // firstKey null, and nothing is scrolled.
                    val firstKey = error?.errors?.keys?.firstOrNull()
                    formBuilder.elements.forEachIndexed { position, it ->
                        if (it.name == firstKey) {
                            val view = _binding.recyclerView.layoutManager?.findViewByPosition(position)
                            view?.let {
                                _binding.formScrollView.smoothScrollTo(0, it.top)
                            }
                        }
                    }
                }
            })
    }


    /**
     * Every response leads to the estimate page. A null data shows 0 to 0 and leaves
     * isSubmitSuccess false, so the draft is saved again.
     */
    private fun btnSubmitCarPrice() {
        carPriceApi?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.subscribe(object : Observer<CarPriceCalculatorResult> {
            override fun onComplete() {

            }

            override fun onSubscribe(d: Disposable) {
                showLoading()
            }

            override fun onNext(t: CarPriceCalculatorResult) {
                dismissLoading()
                trackCarPrice()
                val data = t.data

                if (data != null) {
                    isSubmitSuccess = true
                    SellerRouterPath.launchEstimatedPrice(data.minimum, data.maximum)
                } else {
                    SellerRouterPath.launchEstimatedPrice(minimum = 0, maximum = 0)
                }
            }

            override fun onError(e: Throwable) {
                val localizedErrorMessage = getLocalizedErrorMessage(e, true)
                dismissLoading()
                trackCarPrice()
                // Only an error whose message contains 429 opens the error page with the localised
                // text; every other failure shows a 0 to 0 estimate.
                if (e.localizedMessage?.contains("429") == true) {
                    SellerRouterPath.launchEstimatedPriceErrorPage(localizedErrorMessage?: "")
                }
                else {
                    SellerRouterPath.launchEstimatedPrice(minimum = 0, maximum = 0)
                }
            }
        })
    }

    /**
     * Uses the same item layout as the GET branch, but sends the year by option title. Duration is
     * whole seconds since currentTime plus one, so 2500 ms reports 3. Any exception, such as a
     * missing option, is caught here.
     */
    private fun trackCarPrice() {
        try {
            val selectElement = formEntity!!.data.items[0]
            val carBrandValue = formEntity!!.data.items[0].value
            val carBrand = selectElement.typeConfig.options.first { it.value == carBrandValue }
            val modelElement = formEntity!!.data.items[1]
            val carModelValue = formEntity!!.data.items[1].value
            val carModel = modelElement.typeConfig.options.first { option -> option.value == carModelValue }
            val manufacturedYearElement = formEntity!!.data.items[2]
            val manufacturedYearValue = formEntity!!.data.items[2].value
            val manufacturedYear =
                manufacturedYearElement.typeConfig.options.first { option -> option.value == manufacturedYearValue }
                    .let { par -> par.title }
            val subModelElement = formEntity!!.data.items[3]
            val subModelValue = formEntity!!.data.items[3].value
            val subModel = subModelElement.typeConfig.options.first { option -> option.value == subModelValue }
            MYEventTrackHelper.sendTrackEvent(
                MyEventTrack.SUBMIT_CALCULATE, hashMapOf(
                    "brand" to carBrand.title,
                    "model" to carModel.title,
                    "submodel" to subModel.title,
                    "manufactured_year" to manufacturedYear,
                    "duration" to (((System.currentTimeMillis() - currentTime) / 1000) + 1).toString()
                )
            )
        } catch (ignore: Exception) {

        }
    }

    /**
     * Marks the element whose name equals key with the message, and scrolls to it when it is laid
     * out. The key comes from a string resource, so it must match the phone item's name.
     */
    private fun regularPhone(key: String, value: String) {
        formBuilder.elements.firstOrNull { it.name == key }?.error = value

        formBuilder.elements.forEachIndexed { position, it ->
            if (it.name == key) {
                val view = _binding.recyclerView.layoutManager?.findViewByPosition(position)
                view?.let {
                    _binding.formScrollView.smoothScrollTo(0, it.top)
                }
            }
        }
    }

    /**
     * Parses only HttpException bodies into ErrorResponse, and returns null for every other error.
     * A missing error body makes !! throw.
     */
    private fun parseError(e: Throwable): FormEntity.ErrorResponse? {
        if (e is HttpException) {
            val errorType = object : TypeToken<FormEntity.ErrorResponse>() {}.type
            return Gson()
                .fromJson(e.response()?.errorBody()!!.charStream(), errorType)
        }
        return null
    }

    /**
     * Returns true only when every visible element is valid and, for payment-detail forms, the
     * amounts fit. Invalid elements that are hidden do not count.
     */
    private fun notifyError(): Boolean {
        var isNotifyError = true
        for (i in 0 until formBuilder.elements.size) {
            val baseFormElement = formBuilder.elements[i]
            if (!baseFormElement.isValid && baseFormElement.visible) {
                isNotifyError = false
                if (firstErrorMessageIndex == -1) firstErrorMessageIndex = i
                // The message comes from items[i], so builder elements and items must share the
                // same order.
                baseFormElement.error =
                    getContentOfCountry(formEntity?.data?.items?.get(i)?.validateConfig?.emptyValidate?.emptyTipMessage)
            } else {
                formBuilder.elements[i].errorView?.visibility = View.GONE
            }
        }
        // The total is the offer price digits plus the voucher fee minus the processing fee, and
        // offerPrice must parse as an integer after stripping. For example, RM 10,000 with a fee
        // of 500 and a voucher of 200 gives 9700.
        if (FormType.PAYMENT_DETAIL_TYPE.type == type) {
            var ownerAmount = 0
            var thirdPartyAmount = 0
            val totalAmount =
                offerPrice?.replace("RM", "")?.replace(",", "")?.replace(" ", "")
                    ?.toInt()?.plus(voucherFee?.toIntOrNull() ?: 0)
                    ?.minus(processingFee?.toIntOrNull() ?: 0)!!
            for (i in 0 until formBuilder.elements.size) {
                val baseFormElement = formBuilder.elements[i]
                when (baseFormElement.name) {
                    "car_owner_amount" -> {
                        ownerAmount =
                            (baseFormElement.value as String).replace("RM", "").replace(",", "")
                                .replace(" ", "")
                                .let {
                                    if (it.isNotEmpty()) {
                                        it.toInt()
                                    } else {
                                        0
                                    }
                                }
                        // An owner amount above the total fails on its own; an empty field counts
                        // as 0.
                        if (ownerAmount > totalAmount) {
                            isNotifyError = false
                            baseFormElement.error = "Amount should not exceed stated price"
                            baseFormElement.errorView?.visibility = View.VISIBLE
                        }
                    }
                    "third_party_amount" -> {
                        // ownerAmount holds whatever the earlier car_owner_amount case stored, so
                        // that element must come first to be counted. With a total of 9700, an
                        // owner amount of 9000 and a third-party amount of 800, the sum 9800
                        // exceeds 9700 and this element gets the balance message.
                        thirdPartyAmount =
                            (baseFormElement.value as String).replace("RM", "").replace(",", "")
                                .replace(" ", "")
                                .let {
                                    if (it.isNotEmpty()) {
                                        it.toInt()
                                    } else {
                                        0
                                    }
                                }
                        // The owner-exceeded message takes precedence over the balance message,
                        // and a third-party amount of 0 never raises an error here.
                        if (ownerAmount > totalAmount && thirdPartyAmount > 0) {
                            isNotifyError = false
                            baseFormElement.error =
                                "Car owner amount has exceeded stated price"
                            baseFormElement.errorView?.visibility = View.VISIBLE
                        } else if (ownerAmount + thirdPartyAmount > totalAmount && thirdPartyAmount > 0) {
                            isNotifyError = false
                            baseFormElement.error = "3rd Party Amount has exceeded available balance"
                            baseFormElement.errorView?.visibility = View.VISIBLE
                        }
                    }
                }

            }
        }
        return isNotifyError
    }

    /**
     * Keeps the event's callback for imagePickerLauncher and opens the picker with
     * createConfig(max); a max of 0 or less opens nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun openImagePicker(imagePickerEvent: ImagePickerEvent) {
        this.imageCallBack = imagePickerEvent.imageCallBack
        index = imagePickerEvent.index
        imagePickerEvent.max.apply {
            if (this > 0) imagePickerLauncher.launch(createConfig(this))
        }
    }

    /**
     * Sends the path and callback to DeleteImageDialog for confirmation; a later
     * DeleteImageSuccessEvent shows the toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun deleteImage(imageDeleteEvent: ImageDeleteEvent) {
        deleteImageDialog?.showDeleteImageDialog(
            imageDeleteEvent.path,
            imageDeleteEvent.imageCallBack
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun deleteImageSuccess(deleteImageSuccessEvent: DeleteImageSuccessEvent) {
        CommonToast.showSuccessDeleted(this@FormActivity)
    }

    /**
     * Shared by the draft and fetch paths: it shows the button row, sets the button text from the
     * localised displayName, and builds formBuilder over the recycler view from the entity.
     */
    private fun initData(formEntity: FormEntity) {
        _binding.llBtn.visibility = View.VISIBLE
        _binding.btnSubmitTv?.text = getContentOfCountry(formEntity.data.submit.displayName)
        formBuilder = _binding.recyclerView.form(itemBuilder = ItemsBuilder(formEntity, this) ,layouts = FormLayouts())
        (_binding.recyclerView.layoutManager as LinearLayoutManager).setStackFromEnd(true)
    }

    /**
     * Matches textType case-insensitively. Phone, number and int get numeric input with the
     * password variation, which masks the digits; string gets text, upper-cased when textCaps is
     * set; an empty or other type gets plain text.
     */
    fun getInputType(data: FormEntity.Data.Item): Int {
        return when {
            !data.typeConfig.textType.isNullOrEmpty() && data.typeConfig.textType.lowercase(Locale.getDefault()) == "phone" -> {
                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
            }

            !data.typeConfig.textType.isNullOrEmpty() && data.typeConfig.textType.lowercase(Locale.getDefault()) == "number" -> {
                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
            }

            !data.typeConfig.textType.isNullOrEmpty() && (data.typeConfig.textType.lowercase(Locale.getDefault()) == "int") -> {
                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
            }

            !data.typeConfig.textType.isNullOrEmpty() && data.typeConfig.textType.lowercase(Locale.getDefault()) == "string" -> {
                if (data.typeConfig.textCaps) InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
                else InputType.TYPE_CLASS_TEXT
            }

            else -> {
                InputType.TYPE_CLASS_TEXT
            }
        }
    }


    /**
     * Reports every key as handled; back takes the same path as the toolbar arrow.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackEvent()
        }
        return true
    }

    /**
     * Cleared after a successful submit; otherwise the current entity is saved as JSON under
     * type_id whether or not autoSave is set, though only an autoSave launch reads it back.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (isSubmitSuccess) {
            SPUtils.setString("$type${"_"}$id", null)
        } else {
            if (formEntity != null) SPUtils.setString("$type${"_"}$id", Gson().toJson(formEntity))
        }
    }

    /**
     * Link span for the policy text built in onCreate; opens the terms URL in a web page.
     */
    class SellerClickableSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            CommonPath.launchWebPage(UserHelper.getTermsUrl(), "")
        }
    }

    /**
     * Unregisters the handlers paired with the register call in onCreate, then closes and drops
     * each dialog.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        commonDialog?.closeDialog()
        commonDialog = null
        deleteImageDialog?.closeDialog()
        deleteImageDialog = null
        confirmPaymentDetailsDialog?.closeDialog()
        confirmPaymentDetailsDialog = null
    }

    /**
     * Creates the non-cancelable loading dialog on first use and shows it again on later calls.
     * Each request's onSubscribe calls it, and that request's handlers dismiss it.
     */
    fun showLoading() {
        if (progressDialog == null) {
            progressDialog =
                MaterialDialog.Builder(this).customView(R.layout.dialog_loading, true)
                    .cancelable(false).show()
        }
        progressDialog?.apply {
            if (!isShowing) {
                show()
            }

        }
    }

    fun dismissLoading() {
        progressDialog?.dismiss()
    }

    /**
     * Wraps the base context with LocaleHelper, so resources resolve in the chosen locale.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase?.let { LocaleHelper.setLocale(it) })
    }
}
