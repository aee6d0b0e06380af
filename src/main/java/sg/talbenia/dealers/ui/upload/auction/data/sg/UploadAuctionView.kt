package sg.talbenia.dealers.ui.upload.auction.data.sg

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.LinearLayout
import java.math.BigDecimal
import java.util.Calendar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import sg.talbenia.base.store.UserHelper
import sg.talbenia.base.utils.LogUtil
import sg.talbenia.dealers.R
import sg.talbenia.dealers.custom.SpinnerFields
import sg.talbenia.dealers.custom.TextFields
import sg.talbenia.dealers.models.events.TimeLimitsEvent
import sg.talbenia.dealers.models.objects.Auction
import sg.talbenia.dealers.utils.DateUtil
import sg.talbenia.dealers.utils.isSingaporeCode

open class UploadAuctionView : LinearLayout {
    // 拍卖标题
    @JvmField var editTitle: TextFields? = null
    // 车况
    @JvmField var spinnerCondition: SpinnerFields? = null
    // 停售时间
    @JvmField var spinnerAuctionDurations: SpinnerFields? = null
    // 最低价格
    @JvmField var editStartPrice: TextFields? = null
    // 保留价格
    @JvmField var editReservedPrice: TextFields? = null
    // 是否启用一口价
    @JvmField var spinnerAllowPurchaseNow: SpinnerFields? = null
    // 一口价
    @JvmField var editPurchasePrice: TextFields? = null
    // 是否 agent 持有
    @JvmField var spinnerAgentCar: SpinnerFields? = null
    // 拍卖类型
    @JvmField var spinnerAuctionType: SpinnerFields? = null
    @JvmField var editDateTimeStart: TextFields? = null
    @JvmField var editEstDeliveryDate: TextFields? = null
    @JvmField var editRemarks: TextFields? = null
    /**
     * Spinner keys from TimeLimitsEvent. They are used to look up a duration by index in loadData.
     */
    private val timeLimitKeys = ArrayList<String>()
    private val timeLimitValues = ArrayList<String>()

    /**
     * Simple constructor to use when creating a view from code.
     * @param context The Context the view is running in, through which it can
     * access the current theme, resources, etc.
     */
    constructor(context: Context?):super(context){

    }

    /**
     * Constructor that is called when inflating a view from XML. This is called
     * when a view is being constructed from an XML file, supplying attributes
     * that were specified in the XML file. This version uses a default style of
     * 0, so the only attribute values applied are those in the Context's Theme
     * and the given AttributeSet.
     *
     * @param context The Context the view is running in, through which it can
     * access the current theme, resources, etc.
     * @param attrs The attributes of the XML tag that is inflating the view.
     */
    constructor(context: Context?, attrs: AttributeSet?):super(context, attrs){

    }

    /**
     * Perform inflation from XML and apply a class-specific base style from a
     * theme attribute. This constructor of View allows subclasses to use their
     * own base style when they are inflating. For example, a Button class's
     * constructor would call this version of the super class constructor and
     * supply `R.attr.buttonStyle` for `defStyleAttr`; this allows
     * the theme's button style to modify all the base view attributes (in
     * particular its background) as well as the Button class's attributes.
     *
     * @param context The Context the view is running in, through which it can
     * access the current theme, resources, etc.
     * @param attrs The attributes of the XML tag that is inflating the view.
     * @param defStyle An attribute in the current theme that contains a
     * reference to a style resource that supplies default values for
     * the view. Can be 0 to not look for defaults.
     */
    constructor(context: Context, attrs: AttributeSet, defStyle: Int
    ) : super(context, attrs, defStyle)

    /**
     * Sticky, so a TimeLimitsEvent posted before this view registers is still delivered on
     * register. Entries are only appended and never cleared, so each further event adds to the
     * lists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun getTimeLimits(timeLimitsEvent: TimeLimitsEvent){
        for (data in timeLimitsEvent.carData){
            data.title?.let { timeLimitValues.add(it) }
            timeLimitKeys.add(data.value)
        }
    }

    fun init(){
        // Registration must come before setKeyAndTitles so the sticky time limits can fill the
        // lists first. Pairs with the unregister in onDetachedFromWindow.
        EventBus.getDefault().register(this)
        val user = UserHelper.getUserContact()
        // Requires a stored user contact. The whole section shows only for a Singapore country
        // code.
        visibility = if(isSingaporeCode(user!!.countryCode)) VISIBLE else GONE
        spinnerAuctionDurations!!.setKeyAndTitles(timeLimitKeys, timeLimitValues)
    }

    /**
     * Null input leaves every field untouched. Each optional value is written only when present
     * and non-empty.
     */
    fun loadData(auction: Auction?){
        if (auction == null)
            return

        if(!TextUtils.isEmpty(auction.title)){
            editTitle!!.setText(auction.title)
        }
        if(auction.inventory.additionalData != null && !TextUtils.isEmpty(auction.inventory.additionalData.vehicleCondition)){
            // The stored condition is matched against the car_condition_key array. An unknown
            // value keeps the spinner's current selection.
            val vehicleConditionKeys = context.resources.getStringArray(R.array.car_condition_key).asList()
            val index = vehicleConditionKeys.indexOf(auction.inventory.additionalData.vehicleCondition)
            if(index != -1){
                spinnerCondition!!.setSelection(index)
            }
        }
        // Position 0 is taken as yes and 1 as no, matching the spinner's entry order.
        if(auction.getFlags("is_agent_car")){
            spinnerAgentCar!!.setSelection(0)
        }else{
            spinnerAgentCar!!.setSelection(1)
        }
        editStartPrice!!.changeCurrency(auction.currencyCode)
        if(auction.startPrice != null){
            editStartPrice!!.setText(auction.startPrice.toString())
        }
        editReservedPrice!!.changeCurrency(auction.currencyCode)
        if(auction.reservedPrice != null){
            editReservedPrice!!.setText(auction.reservedPrice.toString())
        }
        if(auction.allowPurchaseNow){
            spinnerAllowPurchaseNow!!.setSelection(0)
        }else{
            spinnerAllowPurchaseNow!!.setSelection(1)
        }
        editPurchasePrice!!.changeCurrency(auction.currencyCode)
        // A purchase price of zero or below is treated as unset and leaves the field blank.
        if(auction.purchasePrice != null && auction.purchasePrice > BigDecimal.ZERO){
            editPurchasePrice!!.setText(auction.purchasePrice.toString())
        }
        if(!TextUtils.isEmpty(auction.timeStart)){
            // A timestamp that fails to parse is only logged. The start field stays empty, so
            // isAllFieldsFilled reports false.
            try {
                val calendar = Calendar.getInstance()
                calendar.time = DateUtil.getDateFromTimeStamp(auction.timeStart)
                editDateTimeStart!!.setDate(calendar)
                val formatter = DateUtil.getSelfServeDisplayDateFormat()
                editDateTimeStart!!.setText(formatter?.format(calendar.timeInMillis))
            }catch (e: Exception){
                LogUtil.e(e)
            }
        }
        if(auction.auctionTimeLimit != null){
            // Matches the auction's time limit as a string against the keys from the sticky event.
            // The keys must already be loaded by init for a match.
            val index = timeLimitKeys.indexOf(auction.auctionTimeLimit.toString())
            if(index != -1){
                spinnerAuctionDurations!!.setSelection(index)
            }
        }
        if (auction.auctionType != null){
            val vehicleConditionKeys = context.resources.getStringArray(R.array.auction_type_key).asList()
            val index = vehicleConditionKeys.indexOf(auction.auctionType)
            if(index != -1){
                spinnerAuctionType!!.setSelection(index)
            }
        }

        if(auction.additionalData != null){
            if(!TextUtils.isEmpty(auction.additionalData.estDeliveryDates)){
                editEstDeliveryDate!!.setText(auction.additionalData.estDeliveryDates)
            }

            if(!TextUtils.isEmpty(auction.additionalData.remarks)){
                editRemarks!!.setText(auction.additionalData.remarks)
            }
        }
    }

    /**
     * Checks the same five fields that showMissingFields marks, so both lists must stay in step.
     */
    fun isAllFieldsFilled(): Boolean{
        if (TextUtils.isEmpty(editTitle!!.text))
            return false
        if (TextUtils.isEmpty(editStartPrice!!.text))
            return false
        if (TextUtils.isEmpty(editReservedPrice!!.text))
            return false
        if (TextUtils.isEmpty(editDateTimeStart!!.text))
            return false
        if (TextUtils.isEmpty(editEstDeliveryDate!!.text))
            return false
        return true
    }

    /**
     * Fills only an empty field, so a value the user already typed is never overwritten.
     */
    fun setStartPrice(price: String?){
        if (TextUtils.isEmpty(editStartPrice!!.text)){
            editStartPrice!!.setText(price)
        }
    }

    fun isValidate(): Boolean{
        // TextUtils.isDigitsOnly returns true for empty text, so blanks pass here and are caught
        // by isAllFieldsFilled. Decimals and signs fail, e.g. "12000" passes, "12000.50" does not.
        if(!TextUtils.isDigitsOnly(editStartPrice!!.text)){
            editStartPrice!!.setError(context.getString(R.string.error_invalid_start_price_desc))
            return false
        }
        if(!TextUtils.isDigitsOnly(editReservedPrice!!.text)){
            editReservedPrice!!.setError(context.getString(R.string.error_invalid_reserved_price_desc))
            return false
        }
        if(!TextUtils.isEmpty(editPurchasePrice!!.text)){
            if(!TextUtils.isDigitsOnly(editPurchasePrice!!.text)){
                editReservedPrice!!.setError(context.getString(R.string.error_invalid_reserved_price_desc))
                return false
            }
        }
        return true
    }

    fun getData(category: String?): String?{
        val value: String? = when(category){
            FIELDS_AGENT_CAR -> spinnerAgentCar!!.selectionKey
            // Epoch milliseconds become whole seconds, e.g. 90500 ms gives "90".
            FIELDS_DATE_TIME_START -> (editDateTimeStart!!.calendar.time.time / 1000).toString()
            FIELDS_DURATION -> spinnerAuctionDurations!!.selectionKey
            FIELDS_EST_DELIVERY_DATE -> editEstDeliveryDate!!.text
            FIELDS_RESERVED_PRICE -> editReservedPrice!!.text
            FIELDS_PURCHASE_PRICE -> editPurchasePrice!!.text
            FIELDS_START_PRICE -> editStartPrice!!.text
            FIELDS_ALLOW_PURCHASE_NOW -> spinnerAllowPurchaseNow!!.selectionKey
            FIELDS_CONDITION -> spinnerCondition!!.selectionKey
            FIELDS_TITLE -> editTitle!!.text
            FIELDS_AUCTION_TYPE -> spinnerAuctionType!!.selectionKey
            FIELDS_REMARKS -> editRemarks!!.text
            else -> null
        }
        // Empty values and unknown categories both return FragmentUploadFields.defaultFillValue,
        // so callers never get null or "" from here.
        return if(TextUtils.isEmpty(value)){
            FragmentUploadFields.defaultFillValue
        }else{
            value
        }
    }

    fun showMissingFields() {
        if (TextUtils.isEmpty(editTitle!!.text))
            editTitle!!.setError(context.getString(R.string.required))
        if (TextUtils.isEmpty(editStartPrice!!.text)){
            editStartPrice!!.setError(context.getString(R.string.required))
        }
        if (TextUtils.isEmpty(editReservedPrice!!.text)){
            editReservedPrice!!.setError(context.getString(R.string.required))
        }
        if (TextUtils.isEmpty(editDateTimeStart!!.text)){
            editDateTimeStart!!.setError(context.getString(R.string.required))
        }
        if (TextUtils.isEmpty(editEstDeliveryDate!!.text)){
            editEstDeliveryDate!!.setError(context.getString(R.string.required))
        }
    }

    /**
     * Same rule as setStartPrice: only an empty title is replaced.
     */
    fun setTitle(title: String?) {
        if(TextUtils.isEmpty(editTitle!!.text)){
            editTitle!!.setText(title)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removes the bus's reference to this view once it leaves the window.
        EventBus.getDefault().unregister(this)
    }

    /**
     * The only category names getData recognises. Anything else falls through to the default fill
     * value.
     */
    companion object{
        const val FIELDS_RESERVED_PRICE = "reserved_price"
        const val FIELDS_PURCHASE_PRICE = "purchase_price"
        const val FIELDS_START_PRICE = "start_price"
        const val FIELDS_DURATION = "auction_duration"
        const val FIELDS_AGENT_CAR = "agent_car"
        const val FIELDS_DATE_TIME_START = "date_time_start"
        const val FIELDS_ALLOW_PURCHASE_NOW = "allow_purchase_now"
        const val FIELDS_EST_DELIVERY_DATE = "est_delivery_date"
        const val FIELDS_CONDITION = "condition"
        const val FIELDS_TITLE = "title"
        const val FIELDS_AUCTION_TYPE = "auction_type"
        const val FIELDS_REMARKS = "remarks"
    }
}
