/*
 * Provides a bid-entry row: bidAmount holds the bid as a Long, and the EditText partnerBid shows
 * it as the currency symbol followed by a formatted number. The minus and plus buttons step the
 * amount by a per-currency increment. A TextWatcher strips separators from typed text, parses it
 * and writes it back formatted. Every write to the field first detaches the watcher, and
 * setPartnerBidText re-attaches it, so the rewrite does not re-enter the watcher. initView builds
 * that watcher, which loadData and the other helpers later remove and re-add. Each change to
 * bidAmount refreshes the estimate text in textEst.
 */
package sg.talbenia.dealers.ui.partner.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import java.math.BigDecimal
import sg.talbenia.components.view.font.CustomFont
import sg.talbenia.components.view.font.FontCache
import sg.talbenia.dealers.R
import sg.talbenia.dealers.configs.FilterHelper
import sg.talbenia.dealers.models.objects.BaseThAuction
import sg.talbenia.dealers.utils.FormatUtil

open class PartnerBidingMakeOffer : LinearLayout {
    @JvmField
    var ivMinus: ImageView? = null
    @JvmField
    var ivPlus: ImageView? = null
    @JvmField
    var partnerBid: EditText? = null
    @JvmField
    var textEst: CustomFont? = null
    @JvmField
    var textError: CustomFont? = null
    @JvmField
    var layoutEst: LinearLayout? = null
    var bidAmount: Long = 0
    private var textWatcher: TextWatcher? = null
    private var mAuction: BaseThAuction? = null

    constructor(context: Context?) : super(context) {}
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {}
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {}

    fun initView(){
        partnerBid?.typeface = FontCache.getTypeface(
            partnerBid?.context!!.resources.getString(R.string.custom_font_medium),
            partnerBid?.context!!)
        // Reads the increment on every click, so a changed mAuction currency takes effect at once.
        // It falls back to 100 when FilterHelper returns nothing or has no increment for the
        // currency.
        fun bidIncrement(): Int {
            var bidIncrement = 100
            FilterHelper.getAuctionBidIncrement()?.apply {
                bidIncrement = getBidIncrement(mAuction?.currencyCode)?.toInt()?:100
            }
            return bidIncrement
        }
        ivMinus?.setOnClickListener {
            // The amount must be strictly greater than one increment, so the button never reaches
            // zero. For example, with an increment of 500, a bid of 1200 becomes 700, while a bid
            // of 500 stays unchanged.
            if(partnerBid?.text!=null && partnerBid?.text?.isNotEmpty() == true && bidAmount > bidIncrement()){
                bidAmount -= bidIncrement()
                plusMinusBid()
            }
        }
        ivPlus?.setOnClickListener {
            // There is no upper bound or empty-field check here, so an empty field with an amount
            // of 0 becomes 100 under the default increment.
            bidAmount += bidIncrement()
            plusMinusBid()
        }
        textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Any edit to the field clears the error message shown under it.
                errorMessage("")
            }

            override fun afterTextChanged(s: Editable) {
                if(s.toString().isNotEmpty()){
                    // This branch and the dot branch below both remove both separators before
                    // parsing. For example, "$1,250.00" becomes "$125000", and setBidAmount then
                    // drops the symbol to give 125000.
                    if(s.toString().contains(",")){
                        val replace = s.toString().replace(",","")
                        replace.apply {
                            if(isNotEmpty()){
                                partnerBid?.removeTextChangedListener(textWatcher)
                                if(contains(".")){
                                    // Inside apply, this replace call works on the comma-free
                                    // string, not on the original text.
                                    val replaceStr = replace(".","")
                                    setBidAmount(replaceStr)
                                    mAuction?.currencyCode?.apply {
                                        FormatUtil.getPartnerBidNumberFormat(replaceStr,this)?.let {
                                            setPartnerBidText(it)
                                        }
                                    }
                                }else{
                                    setBidAmount(this)
                                    mAuction?.currencyCode?.apply {
                                        FormatUtil.getPartnerBidNumberFormat(replace,this)?.let {
                                            setPartnerBidText(it)
                                        }
                                    }
                                }
                            }
                        }
                    }else if(s.toString().contains(".")){
                        val replace = s.toString().replace(".","")
                        replace.apply {
                            if(isNotEmpty()){
                                partnerBid?.removeTextChangedListener(textWatcher)
                                if(contains(",")){
                                    val replaceStr = replace(",","")
                                    setBidAmount(replaceStr)
                                    mAuction?.currencyCode?.apply {
                                        FormatUtil.getPartnerBidNumberFormat(replaceStr,this)?.let {
                                            setPartnerBidText(it)
                                        }
                                    }
                                }else{
                                    setBidAmount(this)
                                    mAuction?.currencyCode?.apply {
                                        FormatUtil.getPartnerBidNumberFormat(replace,this)?.let {
                                            setPartnerBidText(it)
                                        }
                                    }
                                }
                            }
                        }
                    }else{
                        partnerBid?.removeTextChangedListener(textWatcher)
                        // When only the currency symbol is left, the amount resets to 0 and the
                        // field is cleared. The watcher is re-added directly because
                        // setPartnerBidText is not used on this path. The early return keeps the
                        // symbol from being parsed as a number.
                        if(s.toString().length==1 && s.toString() == FormatUtil.getCurrencySymbol(mAuction?.currencyCode)){
                            setBidAmount(null)
                            clearEdittext()
                            partnerBid?.addTextChangedListener(textWatcher)
                            return
                        }
                        setBidAmount(s.toString())
                        mAuction?.currencyCode?.apply {
                            FormatUtil.getPartnerBidNumberFormat(s.toString(),this)?.let {
                                setPartnerBidText(it)
                            }
                        }
                    }
                }
            }
        }
        partnerBid?.addTextChangedListener(textWatcher)
    }

    /**
     * Stores the auction that supplies the currency and depreciation for later calls. The bid and
     * field text are seeded only when latestPrice is non-null, but the estimate is refreshed in
     * every case.
     */
    fun loadData(auction: BaseThAuction) {
        mAuction = auction
        mAuction?.latestPrice?.apply latestPrice@{
            bidAmount = toLong()
            partnerBid?.removeTextChangedListener(textWatcher)
            mAuction?.currencyCode?.apply {
                FormatUtil.getPartnerBidNumberFormat(this@latestPrice,this)?.let {
                    setPartnerBidText(it)
                }
            }
        }

        setBidDepreciation()
    }

    /**
     * The watcher is re-attached after setText, so the formatted write does not trigger it. The
     * caret is then moved to the end so typing continues after the last digit.
     */
    private fun setPartnerBidText(formattedBid :String){
        partnerBid?.apply {
            setText(FormatUtil.getCurrencySymbol(mAuction?.currencyCode)+formattedBid)
            addTextChangedListener(textWatcher)
            setSelection(text.toString().length)
        }
    }

    private fun plusMinusBid() {
        partnerBid?.removeTextChangedListener(textWatcher)
        // The currency symbol is prefixed before formatting, as it is in typed text. For example,
        // an amount of 1500 is formatted from the symbol followed by 1500.
        val bidString = FormatUtil.getCurrencySymbol(mAuction?.currencyCode)+bidAmount
        mAuction?.currencyCode?.apply {
            FormatUtil.getPartnerBidNumberFormat(bidString,this)?.let {
                setPartnerBidText(it)
            }
        }
        setBidDepreciation()
        errorMessage("")
    }

    fun clearEdittext() {
        partnerBid?.text = Editable.Factory.getInstance().newEditable("")
    }

    /**
     * Removes the currency symbol prefix and parses the rest as a Long. Any other leftover
     * character makes toLong throw NumberFormatException. A null argument resets the amount to 0.
     */
    fun setBidAmount(bid: String?) {
        bid?.let {
            bidAmount =it.removePrefix(FormatUtil.getCurrencySymbol(mAuction?.currencyCode)).toLong()
            setBidDepreciation()
        }?:run {
            bidAmount = 0
            setBidDepreciation()
        }
    }

    fun errorMessage(error: String) {
        textError?.apply {
            text = error
        }
    }

    /**
     * Setting this value shows or removes the estimate row. GONE frees the row's layout space.
     */
    var estLayout: Boolean = false
        set(display) {
            field = display
            layoutEst?.apply { visibility = if(display) View.VISIBLE else View.GONE }
        }

    /**
     * A zero amount shows "-" instead of asking the auction for a depreciation figure.
     */
    private fun setBidDepreciation() {
        if(bidAmount == 0L) textEst?.text = "-"
        else{
            textEst?.text = mAuction?.calculateDepreciation(BigDecimal.valueOf(bidAmount))
        }
    }
}
