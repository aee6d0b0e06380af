/*
 * Edit panel for placing and removing a max bid on an auction. init sets fonts and installs a
 * TextWatcher that reformats typed digits with FormatUtil.getNumberFormat. The currency for that
 * comes from mAuction, so loadData must run before typing is reformatted. Two flags, isBtnMaxBid
 * and isRemoveMaxBid, act as one-shot gates: clickMaxBidBtn and clickRemoveMaxBidBtn return true
 * once and disarm them, while placeMaxBid, removeMaxBid and maxBidOperation re-arm them from the
 * results and permissions passed in. The shown max bid is not set here but is broadcast locally
 * through showMaxBid.
 */
package sg.talbenia.dealers.ui.offline.detail.dialog

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import sg.talbenia.base.extensions.hideKeyboard
import sg.talbenia.dealers.R
import sg.talbenia.dealers.custom.font.CustomFont
import sg.talbenia.dealers.custom.font.FontCache
import sg.talbenia.dealers.models.objects.BaseThAuction
import sg.talbenia.dealers.utils.FormatUtil

open class OfflineBiddingEditView : LinearLayout {

    @JvmField var maxBidParent: LinearLayout? = null
    @JvmField var maxBid: EditText? = null
    @JvmField var maxBidError: TextView? = null
    @JvmField var btnMaxBid: CustomFont? = null
    /**
     * The last amount parsed by clickMaxBidBtn; it is left unchanged when parsing fails.
     */
    var number: Long = 0
    @JvmField var removeMaxBid: CustomFont? = null
    /**
     * True while a max-bid click may be accepted; clickMaxBidBtn consumes it.
     */
    private var isBtnMaxBid: Boolean = false
    /**
     * True while a remove click may be accepted; clickRemoveMaxBidBtn consumes it.
     */
    private var isRemoveMaxBid: Boolean = false
    private var maxBidTextWathcer: TextWatcher? = null
    private var mAuction: BaseThAuction?=null
    private var contextClass: String?=null


    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    fun init() {
        // Used in showMaxBid's broadcast action, so init must run before showMaxBid, which
        // loadData and maxBidOperation both call.
        contextClass = context.javaClass.name
        btnMaxBid?.updateFont(context, "medium")
        removeMaxBid?.updateFont(context, "bold")
        if (maxBid != null) {
            val fontName = context.resources.getString(R.string.custom_font_medium)
            maxBid?.typeface = FontCache.getTypeface(fontName, context)
        }

        maxBidTextWathcer = object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any edit resets the error background and colour that maxBidError applied.
                maxBid?.background = context.getDrawable(R.drawable.bg_bidding_edit)
                maxBid?.setTextColor(ContextCompat.getColor(context, R.color.bidding_countdown_black))
                maxBidError?.visibility = View.GONE
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {

                // Separators are stripped and the digits are reformatted. The comma check runs
                // first, so "1,234.5" becomes "1234.5", fails toLongOrNull, and the text is left
                // as typed; "1.234" becomes 1234.
                if (s.toString().isNotEmpty()) {
                    if (s.toString().contains(",")) {
                        val converter = s.toString().replace(",", "")
                        if (converter.isNotEmpty() && converter.toLongOrNull() != null) {
                            // The watcher is detached before setMaxBidText writes the formatted
                            // text, since that write would otherwise fire afterTextChanged again;
                            // setMaxBidText re-attaches it.
                            maxBid?.removeTextChangedListener(maxBidTextWathcer)
                            mAuction?.currencyCode?.let {
                                FormatUtil.getNumberFormat(converter.toLong(), it)?.let { it1 -> setMaxBidText(it1) } }
                        }
                    } else if (s.toString().contains(".")) {
                        val converter = s.toString().replace(".", "")
                        if (converter.isNotEmpty() && converter.toLongOrNull() != null) {
                            maxBid?.removeTextChangedListener(maxBidTextWathcer)
                            mAuction?.currencyCode?.let {
                                FormatUtil.getNumberFormat(converter.toLong(), it)?.let { it1 -> setMaxBidText(it1) } }
                        }
                    } else if (s.toString().toLongOrNull() != null) {
                        maxBid?.removeTextChangedListener(maxBidTextWathcer)
                        mAuction?.currencyCode?.let {
                            FormatUtil.getNumberFormat(s.toString().toLong(), it)?.let { it1 -> setMaxBidText(it1) } }
                    }
                }
            }
        }
        maxBid?.addTextChangedListener(maxBidTextWathcer)
    }

    fun setClick(maxBidPriceClick: OnClickListener, removeMaxBidClick: OnClickListener) {
        btnMaxBid?.setOnClickListener(maxBidPriceClick)
        removeMaxBid?.setOnClickListener(removeMaxBidClick)
    }

    fun loadData(auction: BaseThAuction) {//initial UI
        this.mAuction = auction
        maxBidError?.visibility = View.GONE
        // A user with an active max bid gets the remove state and the formatted amount broadcast;
        // otherwise the user gets the input state and an empty string.
        if (auction.getActiveMaxBid()) {//有自己歐過
            placeMaxBid(true)
            showMaxBid(FormatUtil.getTextWithCurrencyFillIn(auction.currencyCode, auction.activeMaxBid.amount))
        } else {//沒有自己歐過
            removeMaxBid(true)
            showMaxBid("")
        }
    }

    /**
     * Opens the input row for a new bid and styles the button as active or greyed out. isAllow
     * also arms or disarms the max-bid gate and sets whether the input can be focused.
     */
    fun maxBidOperation(isAllow: Boolean) {
        maxBidParent?.visibility = View.VISIBLE
        removeMaxBid?.visibility = View.GONE
        showMaxBid("")

        btnMaxBid?.let {
            if (isAllow) {
                it.background = it.context.getDrawable(R.drawable.bg_bidding_edit_btn)
                it.setTextColor(ContextCompat.getColor(it.context, R.color.bidding_auction_btn))
            } else {
                it.background = it.context.getDrawable(R.drawable.bg_bidding_edit)
                it.setTextColor(ContextCompat.getColor(it.context, R.color.bidding_edit_hint))
            }
        }
        isBtnMaxBid = isAllow

        maxBid?.let {
            it.background = it.context.getDrawable(R.drawable.bg_bidding_edit)
            if (isAllow) {
                it.isEnabled = true
                it.isFocusable = isAllow
                it.isFocusableInTouchMode = isAllow
            } else {
                it.isEnabled = false
                it.isFocusable = isAllow
                it.isFocusableInTouchMode = isAllow
            }
        }
    }

    /**
     * Parses the entered amount into number with the same separator rules as the watcher, e.g.
     * "12,000" gives 12000. Returns false on empty or unparsable input.
     */
    fun clickMaxBidBtn(): Boolean {
        maxBid?.let { it.hideKeyboard() }
        val enterText: String?
        if (maxBid?.text.toString().isEmpty()) {
            return false
        } else if (maxBid?.text.toString().contains(",")) {
            enterText = maxBid?.text.toString().replace(",", "")
            if (enterText.isEmpty()) {
                return false
            } else {
                number = enterText.toLongOrNull() ?: return false
            }
        } else if (maxBid?.text.toString().contains(".")) {
            enterText = maxBid?.text.toString().replace(".", "")
            if (enterText.isEmpty()) {
                return false
            } else {
                number = enterText.toLongOrNull() ?: return false
            }
        } else {
            number = maxBid?.text.toString().toLongOrNull() ?: return false
        }
        // A valid amount still returns false unless the gate is armed. Returning true disarms the
        // gate, so a repeat click is refused until placeMaxBid(false), removeMaxBid(true) or
        // maxBidOperation(true) re-arms it.
        if (isBtnMaxBid) {
            isBtnMaxBid = false
            return true
        }
        return isBtnMaxBid
    }

    /**
     * The same one-shot gate for removal, armed by placeMaxBid(true) and removeMaxBid(false).
     */
    fun clickRemoveMaxBidBtn(): Boolean {
        if (isRemoveMaxBid) {
            isRemoveMaxBid = false
            return true
        }
        return isRemoveMaxBid
    }

    fun getBidPrice() = number
    /**
     * JvmName keeps this getter from clashing on the JVM with getBidPrice above; both return
     * number.
     */
    val bidPrice: Long @JvmName("bidPriceOf") get() = number

    /**
     * Success switches to the remove state: it clears the input, hides the input row and arms only
     * the remove gate. Failure keeps the input state and re-arms the max-bid gate so the user can
     * submit again.
     */
    fun placeMaxBid(isSuccess: Boolean) {//下標結果
        if (isSuccess) {//成功
            maxBid?.text = Editable.Factory.getInstance().newEditable("")
            removeMaxBid?.visibility = View.VISIBLE
            maxBidParent?.visibility = View.GONE
            maxBid?.background = context.getDrawable(R.drawable.bg_bidding_edit)
            maxBidError?.visibility = View.GONE
            isRemoveMaxBid = true
            isBtnMaxBid = false
        } else {
            isBtnMaxBid = true
        }
    }

    /**
     * Mirrors placeMaxBid: success returns to the input state with the max-bid gate armed, and
     * failure re-arms the remove gate.
     */
    fun removeMaxBid(isSuccess: Boolean) {
        if (isSuccess) {
            removeMaxBid?.visibility = View.GONE
            maxBidParent?.visibility = View.VISIBLE
            isBtnMaxBid = true
            isRemoveMaxBid = false
        } else {
            isRemoveMaxBid = true
        }
    }

    fun showMaxBid(maxBidPrice: String) {//showMyBid
        // The action is the host context's class name followed by "show_max_bid", so only
        // receivers registered under that combined action in this process get the price.
        val intent = Intent(contextClass + "show_max_bid")
        intent.putExtra("show_max_bid", maxBidPrice)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }


    fun maxBidError(errorMessage: String) {
        maxBid?.background = context.getDrawable(R.drawable.bg_bidding_edit_error)
        maxBid?.setTextColor(ContextCompat.getColor(context, R.color.bidding_edit_error))
        // The tag prefix goes before the message text; the input keeps the error colours until the
        // next edit, whose onTextChanged resets them.
        val message = "[img src=ic_bid_error/]" + " " + errorMessage
        maxBidError?.visibility = View.VISIBLE
        maxBidError?.text = message
    }


    private fun setMaxBidText(text: String) {
        maxBid?.setText(text)
        maxBid?.addTextChangedListener(maxBidTextWathcer)
        // Puts the cursor after the last character, so typing continues at the end of the
        // reformatted text.
        maxBid?.setSelection(maxBid?.text.toString().length)

    }

    /**
     * Clears the text without detaching the watcher; afterTextChanged ignores empty text.
     */
    fun clearEdittext() {
        maxBid?.text = Editable.Factory.getInstance().newEditable("")
    }

}
