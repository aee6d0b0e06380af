/*
 * Shows and manages the two amount inputs of a bidding panel, a max bid and a snap-it offer, each
 * with a confirm button, a remove button and an error line. The view fields are assigned from
 * outside. After that, init() must run to set fonts and attach the formatting watchers, and
 * loadData() must run to store the auction whose currency code and snap-it state drive the
 * formatting and the layout. Callers forward button taps through setClick or setClickInterface,
 * ask clickMaxBidBtn or clickSnapItBtn whether the typed amount may be sent, read it with
 * getBidPrice, and report whether the action succeeded through the place and remove methods. Four
 * boolean flags shared by those methods gate which tap is currently allowed, and max bid amounts
 * and explain taps go out both as local broadcasts and as EventBus events.
 */
package sg.talbenia.dealers.ui.auction.detailv2.th.dialog

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import java.math.BigDecimal

import org.greenrobot.eventbus.EventBus

import sg.talbenia.base.extensions.hideKeyboard
import sg.talbenia.dealers.R
import sg.talbenia.dealers.custom.font.CustomFont
import sg.talbenia.dealers.custom.font.FontCache
import sg.talbenia.dealers.models.events.CommonBottomFloatingStatusEvent
import sg.talbenia.dealers.models.objects.BaseThAuction
import sg.talbenia.dealers.utils.FormatUtil

/**
 * All three constructors only pass through to LinearLayout. No child view is found or styled until
 * the fields below are assigned and init() is called.
 */
open class BiddingEditView : LinearLayout {

    /**
     * These widget fields are public and nullable, and this class never looks them up itself. Each
     * use is a safe call, so a field left null just skips its part.
     */
    @JvmField var btnMaxBid: CustomFont? = null
    @JvmField var btnSnapIt: CustomFont? = null
    @JvmField var removeMaxBid: CustomFont? = null
    @JvmField var removeSnapIt: CustomFont? = null
    @JvmField var snapped: CustomFont? = null
    @JvmField var maxBid: EditText? = null
    @JvmField var snapIt: EditText? = null
    @JvmField var maxBidError: TextView? = null
    @JvmField var snapItError: TextView? = null
    /**
     * Holds the last amount parsed by clickMaxBidBtn or clickSnapItBtn and is shared by both
     * inputs. A failed or empty parse leaves the previous value in place.
     */
    var number: Long = 0
    /**
     * Holds the class name of the hosting context, set in init(). It prefixes the broadcast
     * actions, so an action reads like the class name followed by show_max_bid.
     */
    private var contextClass: String? = null
    /**
     * Set only by loadData. The watchers need its currency code to reformat, and the place, remove
     * and snap-it methods read its flags and snapItState.
     */
    private var mAuction: BaseThAuction? = null


    @JvmField var maxBidParent: LinearLayout? = null
    @JvmField var snapItParent: LinearLayout? = null

    @JvmField var snapItLayout: LinearLayout? = null

    @JvmField var rlExplain: RelativeLayout? = null

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(context: Context?, attrs: AttributeSet?) :
            super(context, attrs)

    /**
     * Must run after the view fields are assigned and before loadData, because loadData broadcasts
     * through showMaxBid, which reads contextClass from here.
     */
    fun init() {
        contextClass = context.javaClass.name

        btnMaxBid?.updateFont(context, "medium")
        btnSnapIt?.updateFont(context, "medium")
        removeMaxBid?.updateFont(context, "bold")
        removeSnapIt?.updateFont(context, "bold")
        snapped?.updateFont(context, "bold")

        maxBid?.typeface = FontCache.getTypeface(
            context.resources.getString(R.string.custom_font_medium),
            context
        )
        snapIt?.typeface = FontCache.getTypeface(
            context.resources.getString(R.string.custom_font_medium),
            context
        )

        // onTextChanged undoes the styling applied by maxBidError on each keystroke.
        // afterTextChanged rewrites the amount with the auction currency format.
        maxBidTextWathcer = object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                maxBid?.background = context.getDrawable(R.drawable.bg_bidding_edit)
                maxBid?.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.bidding_countdown_black
                    )
                )
                maxBidError?.visibility = View.GONE
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Text that is no whole number once the separators are stripped (empty, or too
                // long for a Long) is left as typed, so toLong is never called on it.
                if (s.toString().replace(",", "").replace(".", "").toLongOrNull() != null) {
                    // Both separators are treated as grouping marks and removed, so "1,234"
                    // becomes 1234 and "12.50" becomes 1250 before formatting. Text holding both
                    // kinds goes through this comma branch.
                    if (s.toString().contains(",")) {
                        val result = s.toString().replace(",", "")
                        if (result.isNotEmpty()) {
                            // The watcher is detached before the text is replaced, so the setText
                            // inside setMaxBidText does not re-enter this watcher. setMaxBidText
                            // adds it back.
                            maxBid?.removeTextChangedListener(maxBidTextWathcer)
                            if (result.contains(".")) {
                                val result2 = result.replace(".", "")
                                mAuction?.currencyCode?.let {
                                    // FormatUtil returns a nullable string, and only a non-null
                                    // result replaces the field text.
                                    FormatUtil.getNumberFormat(
                                        result2.toLong(),
                                        it
                                    )
                                        ?.let { it1 -> setMaxBidText(it1) }
                                }
                            } else {
                                mAuction?.currencyCode?.let {
                                    FormatUtil.getNumberFormat(
                                        result.toLong(),
                                        it
                                    )
                                        ?.let { it1 -> setMaxBidText(it1) }
                                }
                            }
                        }
                    } else if (s.toString().contains(".")) {
                        val result = s.toString().replace(".", "")
                        if (result.isNotEmpty()) {
                            maxBid?.removeTextChangedListener(maxBidTextWathcer)
                            if (result.contains(",")) {
                                val result2 = result.replace(",", "")
                                mAuction?.currencyCode?.let {
                                    FormatUtil.getNumberFormat(
                                        result2.toLong(),
                                        it
                                    )
                                        ?.let { it1 -> setMaxBidText(it1) }
                                }
                            } else {
                                mAuction?.currencyCode?.let {
                                    FormatUtil.getNumberFormat(
                                        result.toLong(),
                                        it
                                    )
                                        ?.let { it1 -> setMaxBidText(it1) }
                                }
                            }
                        }
                    } else {
                        // Plain digits, such as 1234, skip the stripping and are formatted
                        // directly.
                        maxBid?.removeTextChangedListener(maxBidTextWathcer)
                        mAuction?.currencyCode?.let {
                            FormatUtil.getNumberFormat(
                                s.toString().toLong(),
                                it
                            )
                                ?.let { it1 -> setMaxBidText(it1) }
                        }
                    }

                }
            }
        }

        // Works the same as the max bid watcher, except that the error background is reset on
        // snapItLayout, where snapItError paints it, and the result goes through setSnapItText.
        snapItTextWathcer = object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                snapItLayout?.background = context.getDrawable(R.drawable.bg_bidding_edit)
                snapIt?.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.bidding_countdown_black
                    )
                )
                snapItError?.visibility = View.GONE
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (s.toString().replace(",", "").replace(".", "").toLongOrNull() != null) {
                    if (s.toString().contains(",")) {
                        val result = s.toString().replace(",", "")
                        if (result.isNotEmpty()) {
                            snapIt?.removeTextChangedListener(snapItTextWathcer)
                            if (result.contains(".")) {
                                val result2 = result.replace(".", "")
                                mAuction?.currencyCode?.let {
                                    FormatUtil.getNumberFormat(
                                        result2.toLong(),
                                        it
                                    )
                                        ?.let { it1 -> setSnapItText(it1) }
                                }
                            } else {
                                mAuction?.currencyCode?.let {
                                    FormatUtil.getNumberFormat(
                                        result.toLong(),
                                        it
                                    )
                                        ?.let { it1 -> setSnapItText(it1) }
                                }
                            }
                        }
                    } else if (s.toString().contains(".")) {
                        val result = s.toString().replace(".", "")
                        if (result.isNotEmpty()) {
                            snapIt?.removeTextChangedListener(snapItTextWathcer)
                            if (result.contains(",")) {
                                val result2 = result.replace(",", "")
                                mAuction?.currencyCode?.let {
                                    FormatUtil.getNumberFormat(
                                        result2.toLong(),
                                        it
                                    )
                                        ?.let { it1 -> setSnapItText(it1) }
                                }
                            } else {
                                mAuction?.currencyCode?.let {
                                    FormatUtil.getNumberFormat(
                                        result.toLong(),
                                        it
                                    )
                                        ?.let { it1 -> setSnapItText(it1) }
                                }
                            }
                        }
                    } else {
                        snapIt?.removeTextChangedListener(snapItTextWathcer)
                        mAuction?.currencyCode?.let {
                            FormatUtil.getNumberFormat(
                                s.toString().toLong(),
                                it
                            )
                                ?.let { it1 -> setSnapItText(it1) }
                        }
                    }
                }
            }
        }

        // After this point the watchers are removed and re-added only inside their own
        // afterTextChanged and the set...Text helpers.
        maxBid?.addTextChangedListener(maxBidTextWathcer)
        snapIt?.addTextChangedListener(snapItTextWathcer)

        // Tapping the explain row only announces the request through snapExplain. Nothing is shown
        // by this view.
        rlExplain?.setOnClickListener { snapExplain() }

    }

    private var maxBidTextWathcer: TextWatcher? = null
    private var snapItTextWathcer: TextWatcher? = null

    /**
     * Wires the four buttons to the caller's listeners. setClickInterface sets listeners on the
     * same four buttons, so whichever of the two runs last wins.
     */
    fun setClick(
        maxBidPriceClick: OnClickListener,
        snapItClick: OnClickListener,
        removeMaxBidClick: OnClickListener,
        removeSnapItClick: OnClickListener
    ) {
        btnMaxBid?.setOnClickListener(maxBidPriceClick)
        btnSnapIt?.setOnClickListener(snapItClick)
        removeMaxBid?.setOnClickListener(removeMaxBidClick)
        removeSnapIt?.setOnClickListener(removeSnapItClick)
    }

    /**
     * Each tap is forwarded to the interface, and a null interface makes the buttons do nothing.
     */
    fun setClickInterface(mPrefixClickInterface: CommonDetailBiddingView.prefixClickInterface?) {
        btnMaxBid?.setOnClickListener { mPrefixClickInterface?.clickMaxBid() }
        btnSnapIt?.setOnClickListener { mPrefixClickInterface?.clickSnapIt() }
        removeMaxBid?.setOnClickListener { mPrefixClickInterface?.clickRemoveMaxBid() }
        removeSnapIt?.setOnClickListener { mPrefixClickInterface?.clickRemoveSnapIt() }
    }

    fun loadData(
        auction: BaseThAuction
    ) {
        mAuction = auction

        maxBidError?.visibility = View.GONE
        snapItError?.visibility = View.GONE

        // mAuction was just assigned, so this !! cannot fail. An active max bid takes priority:
        // placeMaxBid(true) locks the input and the amount is broadcast. Otherwise existing
        // snap-it bids are shown as placed. With neither, both sections are reset and an empty max
        // bid is broadcast.
        if (mAuction!!.getActiveMaxBid()) {
            placeMaxBid(true)
            showMaxBid(FormatUtil.getTextWithCurrencyFillIn(auction.currencyCode,auction.activeMaxBid.amount))
        } else {
            if (auction.snapItBids != null) {
                placeSnapIt(FormatUtil.getTextWithCurrencyFillIn(auction.currencyCode,BigDecimal(auction.getSnapItBids())), true)
            } else {
                removeSnapIt(true)
                removeMaxBid(true)
                showMaxBid("")
            }
        }

        // This runs after the branch above, so setTwoMinView can replace what placeSnapIt just
        // showed. For example, in the disabled state the remove button is greyed.
        if (mAuction != null && mAuction!!.isHaveSnapIt()) {
            setTwoMinView(auction)
        } else {
            snapItParent?.visibility = GONE
        }
    }

    /**
     * Reopens the max bid row, broadcasts an empty amount and arms or disarms its confirm button.
     * With isAllow false the button is greyed and the field cannot take focus. The typed text is
     * not cleared here.
     */
    fun maxBidOperation(isAllow: Boolean) {
        maxBidParent?.visibility = View.VISIBLE
        removeMaxBid?.visibility = GONE

        showMaxBid("")

        isBtnMaxBid = isAllow
        maxBid?.background = context.getDrawable(R.drawable.bg_bidding_edit)

        if (isAllow) {
            btnMaxBid?.apply {
                background = context.getDrawable(R.drawable.bg_bidding_edit_btn)
                setTextColor(ContextCompat.getColor(context, R.color.bidding_auction_btn))
            }
            maxBid?.apply {
                isEnabled = true
                isFocusable = true
                isFocusableInTouchMode = true
            }
        } else {
            btnMaxBid?.apply {
                background = context.getDrawable(R.drawable.bg_bidding_edit)
                setTextColor(ContextCompat.getColor(context, R.color.bidding_edit_hint))
            }
            maxBid?.apply {
                isEnabled = false
                isFocusable = false
                isFocusableInTouchMode = false
            }
        }
    }

    /**
     * Works like maxBidOperation, but it leaves removeSnapIt alone, sends no broadcast and does
     * not clear the field.
     */
    fun snapItOperation(isAllow: Boolean) {
        snapItParent?.visibility = View.VISIBLE

        isBtnSnapIt = isAllow

        snapItLayout?.background = context.getDrawable(R.drawable.bg_bidding_edit)
        if (isAllow) {
            btnSnapIt?.apply {
                background = context.getDrawable(R.drawable.bg_bidding_edit_btn)
                setTextColor(ContextCompat.getColor(context, R.color.bidding_auction_btn))
            }
            snapIt?.apply {
                isEnabled = true
                isFocusable = true
                isFocusableInTouchMode = true
            }
        } else {
            btnSnapIt?.apply {
                background = context.getDrawable(R.drawable.bg_bidding_edit)
                setTextColor(ContextCompat.getColor(context, R.color.bidding_edit_hint))
            }
            snapIt?.apply {
                isEnabled = false
                isFocusable = false
                isFocusableInTouchMode = false
            }
        }

    }

    /**
     * These gates are read and reset by the click...Btn methods. Each is true only while that
     * action is allowed, and a true answer is consumed, so a second tap returns false until a
     * place, remove or operation call arms it again.
     */
    private var isBtnMaxBid = false
    private var isRemoveMaxBid = false
    private var isBtnSnapIt = false
    private var isRemoveSnapIt = false

    /**
     * The parsed amount is stored in number even when this returns false. For example, "1,234"
     * stores 1234. Text that does not parse as a Long returns false. The return value is true
     * only if isBtnMaxBid was armed.
     */
    fun clickMaxBidBtn(): Boolean {
        // The keyboard is hidden before any check, so it closes even when false is returned.
        maxBid?.hideKeyboard()
        if (maxBid?.text.toString().isEmpty()) {
            return false
        }

        // Uses the same separator rule as the watcher, so "12.50" stores 1250. A value beyond the
        // Long range returns false.
        if (maxBid?.text.toString().contains(",")) {
            val result = maxBid?.text.toString().replace(",", "")
            if (result.isEmpty()) {
                return false
            } else {
                number = result.toLongOrNull() ?: return false
            }
        } else if (maxBid?.text.toString().contains(".")) {
            val result = maxBid?.text.toString().replace(".", "")
            if (result.isEmpty()) {
                return false
            } else {
                number = result.toLongOrNull() ?: return false
            }
        } else {
            number = maxBid?.text.toString().toLongOrNull() ?: return false
        }

        // After a true answer the confirm stays disarmed until placeMaxBid(false),
        // removeMaxBid(true) or maxBidOperation(true) arms it again.
        return if (isBtnMaxBid) {
            isBtnMaxBid = false
            true
        } else false
    }

    /**
     * Uses the same parsing and gating as clickMaxBidBtn, but with isBtnSnapIt. It overwrites the
     * same number field, so getBidPrice returns whichever input was parsed last.
     */
    fun clickSnapItBtn(): Boolean {
        snapIt?.hideKeyboard()
        if (snapIt?.text.toString().isEmpty()) {
            return false
        }
        if (snapIt?.text.toString().contains(",")) {
            val result = snapIt?.text.toString().replace(",", "")
            if (result.isEmpty()) {
                return false
            } else {
                number = result.toLongOrNull() ?: return false
            }
        } else if (snapIt?.text.toString().contains(".")) {
            val result = snapIt?.text.toString().replace(".", "")
            if (result.isEmpty()) {
                return false
            } else {
                number = result.toLongOrNull() ?: return false
            }
        } else {
            number = snapIt?.text.toString().toLongOrNull() ?: return false
        }
        return if (isBtnSnapIt) {
            isBtnSnapIt = false
            true
        } else false
    }

    /**
     * Returns true once per arming of isRemoveMaxBid, which placeMaxBid(true) and a failed
     * removeMaxBid set.
     */
    fun clickRemoveMaxBidBtn(): Boolean {
        return if (isRemoveMaxBid) {
            isRemoveMaxBid = false
            true
        } else false
    }

    /**
     * Returns true once per arming of isRemoveSnapIt, which removeSnapIt(false) and
     * placeSnapIt(true) set, except when placeSnapIt sees the disabled state.
     */
    fun clickRemoveSnapItBtn(): Boolean {
        return if (isRemoveSnapIt) {
            isRemoveSnapIt = false
            true
        } else false
    }

    /**
     * Returns zero until a click method has parsed a value.
     */
    fun getBidPrice(): Long {
        return number
    }

    /**
     * On success the typed amount is cleared and replaced by the remove button, snap-it is locked
     * while its state is open, and only removal is armed. On failure the confirm is armed again,
     * so the next clickMaxBidBtn can return true.
     */
    fun placeMaxBid(isSuccess: Boolean) {
        if (isSuccess) {
            maxBid?.apply {
                // Clearing fires the watcher, whose onTextChanged also hides the error line. The
                // empty text fails the parse and is not reformatted.
                text = Editable.Factory.getInstance().newEditable("")
                background = context.getDrawable(R.drawable.bg_bidding_edit)
            }
            maxBidParent?.visibility = GONE
            maxBidError?.visibility = View.GONE
            removeMaxBid?.visibility = View.VISIBLE
            if (mAuction?.snapItState == "open") {
                if (mAuction != null && mAuction!!.isHaveSnapIt()) {
                    snapItOperation(false)
                }
            }

            isRemoveMaxBid = true
            isBtnMaxBid = false
        } else {
            isBtnMaxBid = true
        }
    }

    /**
     * When there is no auction, or it has no max bid option, this only hides both max bid parts.
     * On success the input reopens empty and snap-it is unlocked while its state is open. On
     * failure removal stays armed.
     */
    fun removeMaxBid(isSuccess: Boolean) {
        if (mAuction != null && mAuction!!.isHaveMaxBid()) {
            if (isSuccess) {
                removeMaxBid?.visibility = GONE
                maxBidParent?.visibility = View.VISIBLE
                maxBid?.text = Editable.Factory.getInstance().newEditable("")

                if (mAuction?.snapItState == "open") {
                    if (mAuction != null && mAuction!!.isHaveSnapIt()) {
                        snapItOperation(true)
                    }
                }

                isBtnMaxBid = true
                isRemoveMaxBid = false
            } else {
                isRemoveMaxBid = true
            }
        } else {
            removeMaxBid?.visibility = GONE
            maxBidParent?.visibility = GONE
        }
    }

    /**
     * On success the max bid input is locked when the auction offers max bid. snapItPrice is shown
     * exactly as given, after the remove label and three spaces; loadData passes a
     * currency-formatted string.
     */
    fun placeSnapIt(snapItPrice: String, isSuccess: Boolean) {
        if (isSuccess) {
            snapIt?.text = Editable.Factory.getInstance().newEditable("")
            snapItParent?.visibility = GONE
            if (mAuction != null && mAuction!!.isHaveMaxBid()) {
                maxBidOperation(false)
            }

            snapItLayout?.background = context.getDrawable(R.drawable.bg_bidding_edit)
            snapItError?.visibility = View.GONE

            isRemoveSnapIt = true
            isBtnSnapIt = false

            removeSnapIt?.apply {
                visibility = VISIBLE
                text = "" + context.getString(R.string.remove_snap_it) + "   " + snapItPrice
            }

            // In the disabled state the remove button is greyed and left unarmed, so
            // clickRemoveSnapItBtn returns false.
            if (mAuction?.snapItState == "disabled") {
                removeSnapIt?.apply {
                    setTextColor(ContextCompat.getColor(context, R.color.bidding_edit_hint))
                    background = context.getDrawable(R.drawable.bg_bidding_edit)
                }
                isRemoveSnapIt = false
            }
        } else {
            isBtnSnapIt = true
        }
    }

    /**
     * The snap-it input is always hidden and both snap-it actions disarmed. A successful snap-it
     * keeps the remove button visible but greyed, without changing its text. Otherwise the button
     * is hidden and the snapped badge shows snapItPrice, which must be a decimal number string
     * because showSnapped parses it.
     */
    fun disabledSnapIt(snapItPrice: String, isSuccess: Boolean) {
        snapItParent?.visibility = GONE

        snapItLayout?.background = context.getDrawable(R.drawable.bg_bidding_edit)
        snapItError?.visibility = View.GONE

        isRemoveSnapIt = false
        isBtnSnapIt = false

        if (isSuccess) {
            removeSnapIt?.apply {
                visibility = VISIBLE
                setTextColor(ContextCompat.getColor(context, R.color.bidding_edit_hint))
                background = context.getDrawable(R.drawable.bg_bidding_edit)
            }
        } else {
            removeSnapIt?.visibility = GONE
            mAuction?.let { updateSnappedShow(snapItPrice, false) }
        }
    }

    /**
     * This mirrors removeMaxBid for snap-it. A successful removal reopens the empty offer field
     * and re-enables the max bid input when the auction offers max bid.
     */
    fun removeSnapIt(isSuccess: Boolean) {
        if (mAuction != null && mAuction!!.isHaveSnapIt()) {
            if (isSuccess) {
                removeSnapIt?.visibility = GONE
                snapItParent?.visibility = View.VISIBLE
                snapIt?.text = Editable.Factory.getInstance().newEditable("")

                if (mAuction != null && mAuction!!.isHaveMaxBid()) {
                    maxBidOperation(true)
                }

                isBtnSnapIt = true
                isRemoveSnapIt = false
            } else {
                isRemoveSnapIt = true
            }
        } else {
            snapItParent?.visibility = GONE
            removeSnapIt?.visibility = GONE
        }
    }

    /**
     * The amount goes out twice. One copy is a local broadcast whose action is contextClass
     * followed by show_max_bid, with the amount in the extra of the same name. The other is an
     * EventBus event with the same key. An empty string is sent when the row is reset. If init()
     * has not run, contextClass is null and the action starts with the text null.
     */
    fun showMaxBid(maxBidPrice: String) {
        val intent = Intent(contextClass + "show_max_bid")
        intent.putExtra("show_max_bid", maxBidPrice)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        EventBus.getDefault()
            .post(CommonBottomFloatingStatusEvent("show_max_bid", maxBidPrice))
    }

    /**
     * Uses the same two channels as showMaxBid but sends no amount: the broadcast has no extra and
     * the event carries null.
     */
    fun snapExplain() {
        val intent = Intent(contextClass + "snap_it_explain")
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        EventBus.getDefault()
            .post(CommonBottomFloatingStatusEvent("snap_it_explain", null))
    }

    /**
     * Applies the error background and text colour to the field and shows the message after the
     * literal prefix "[img src=ic_bid_error/]" and a space. The next keystroke clears this through
     * the watcher's onTextChanged.
     */
    fun maxBidError(errorMessage: String) {
        maxBid?.apply {
            background = context.getDrawable(R.drawable.bg_bidding_edit_error)
            setTextColor(ContextCompat.getColor(context, R.color.bidding_edit_error))
        }
        val builder = StringBuilder()
        builder.append("[img src=ic_bid_error/]")
        builder.append(" ")
        builder.append(errorMessage)

        maxBidError?.apply {
            visibility = VISIBLE
            text = builder.toString()
        }
    }

    /**
     * The error background goes on snapItLayout rather than the EditText, which is where the
     * snap-it watcher resets it.
     */
    fun snapItError(errorMessage: String) {
        snapItLayout?.apply {
            background = context.getDrawable(R.drawable.bg_bidding_edit_error)
        }
        snapIt?.apply {
            setTextColor(ContextCompat.getColor(context, R.color.bidding_edit_error))
        }

        val builder = StringBuilder()
        builder.append("[img src=ic_bid_error/]")
        builder.append(" ")
        builder.append(errorMessage)

        snapItError?.apply {
            visibility = VISIBLE
            text = builder.toString()
        }
    }

    /**
     * amount must be a plain decimal string. It is parsed with BigDecimal, which throws
     * NumberFormatException otherwise, and then formatted with the auction currency. The badge
     * text is the snapped label, two spaces, then that result.
     */
    fun showSnapped(amount: String, isSuccess: Boolean) {
        val result = FormatUtil.getTextWithCurrencyFillIn(mAuction?.currencyCode,BigDecimal(amount))

        snapped?.apply {
            visibility = VISIBLE

            text = "" + context.getString(R.string.snapped) + "  " + result

            setTextColor(ContextCompat.getColor(context, R.color.text_green))
            background = context.getDrawable(R.drawable.bg_bidding_card_snapped)
        }
    }

    fun hideSnapped() {
        snapped?.visibility = GONE
    }

    /**
     * This only runs when snap-it is enabled for the auction. With bids, "disabled" keeps a greyed
     * remove button for a successful snap-it and shows the lost badge otherwise, and "revealed"
     * shows the snapped result. With no bids, any state other than "open" resets the snap-it
     * section.
     */
    fun setTwoMinView(auction: BaseThAuction) {
        // With bids in any state other than disabled or revealed, such as open, the layout left by
        // loadData is kept.
        if (auction.snapItBids != null) {
            if (auction.snapItState == "disabled") {
                val snapItSuccess = auction.snapItIsSuccess()
                if (snapItSuccess) {
                    disabledSnapIt(auction.snapItBids.toString(), true)
                } else {
                    disabledSnapIt(auction.snapItBids.toString(), false)
                }
            } else if (auction.snapItState == "revealed") {
                val snapItSuccess = auction.snapItIsSuccess()
                if (snapItSuccess) {
                    updateSnappedShow(auction.snapItBids.toString(), true)
                } else {
                    updateSnappedShow(auction.snapItBids.toString(), false)
                }
            }
        } else {
            if (auction.snapItState != "open") {
                updateSnappedHide(auction)
            }
        }
    }

    /**
     * Replaces the whole snap-it area with the snapped badge and disarms both snap-it actions.
     * When no max bid is active, the max bid input is reopened and armed, which also broadcasts an
     * empty max bid.
     */
    private fun updateSnappedShow(snapItPrice: String, isSuccess: Boolean) {
        removeSnapIt?.visibility = GONE
        snapItParent?.visibility = GONE

        isBtnSnapIt = false
        isRemoveSnapIt = false

        showSnapped(snapItPrice, isSuccess)

        if (mAuction?.activeMaxBid == null) {
            maxBidOperation(true)
        }
    }

    /**
     * Hides the badge and the remove button, clears the typed offer, and leaves the snap-it row
     * visible but disabled through snapItOperation(false), which also disarms its confirm. The max
     * bid input is reopened only when no max bid is active.
     */
    private fun updateSnappedHide(auction: BaseThAuction) {
        hideSnapped()
        removeSnapIt?.visibility = GONE

        isRemoveSnapIt = false

        snapIt?.text = Editable.Factory.getInstance().newEditable("")

        if (auction.activeMaxBid == null) {
            maxBidOperation(true)
        }

        snapItOperation(false)
    }

    /**
     * This is the second half of the watcher's detach and reattach. The text is set while the
     * watcher is off, then the watcher is added back and the caret is moved to the end, so typing
     * continues after the last digit.
     */
    private fun setMaxBidText(text: String) {
        maxBid?.setText(text)
        maxBid?.addTextChangedListener(maxBidTextWathcer)
        maxBid?.setSelection(maxBid?.text.toString().length)
    }

    private fun setSnapItText(text: String) {
        snapIt?.setText(text)
        snapIt?.addTextChangedListener(snapItTextWathcer)
        snapIt?.setSelection(snapIt?.text.toString().length)
    }

    /**
     * Both watchers fire on the empty text and hide both error lines, and nothing is reformatted.
     * Flags and visibility are left as they are.
     */
    fun clearEdittext() {
        maxBid?.text = Editable.Factory.getInstance().newEditable("")
        snapIt?.text = Editable.Factory.getInstance().newEditable("")

    }


}
