/*
 * Builds a bidding panel with two amount inputs, a max bid and a snap-it bid, each with its own
 * place and remove controls, error line and gate flags. The host assigns the public view fields,
 * calls init to style them and attach the formatting watchers, then setClick and loadData. Typed
 * amounts are reformatted live with the auction's currency, and the click methods parse the text
 * into the shared number field that getBidPrice returns. The place and remove methods swap which
 * block is visible and arm or disarm the one-shot flags, depending on the success value passed in.
 * The auction's snap-it state ("open", "revealed" or "disabled") decides whether snap-it entry is
 * allowed, greyed out or replaced by a snapped or lost banner.
 */
package sg.talbenia.dealers.ui.auction.detailv2.sg.dialog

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
import sg.talbenia.base.extensions.hideKeyboard
import sg.talbenia.base.store.UserHelper
import sg.talbenia.dealers.R
import sg.talbenia.dealers.custom.font.CustomFont
import sg.talbenia.dealers.custom.font.FontCache
import sg.talbenia.dealers.models.objects.BaseThAuction
import sg.talbenia.dealers.utils.FormatUtil

/**
 * A LinearLayout whose child views are not inflated here; every view field starts null and is
 * reached through safe calls, so an unassigned view is silently skipped.
 */
open class SGBiddingEditView : LinearLayout {
    /**
     * Arms the max-bid button: clickMaxBidBtn returns true only while this is set, and clears it
     * when it does.
     */
    private var isBtnMaxBid: Boolean = false
    /**
     * Public view references; init styles and labels them only at the moment it runs, so a view
     * assigned later gets no font, hint, text or watcher.
     */
    @JvmField
    var maxBidParent: LinearLayout? = null
    @JvmField
    var snapItParent: LinearLayout? = null
    @JvmField
    var snapItLayout: LinearLayout? = null
    @JvmField
    var rlExplain: RelativeLayout? = null
    /**
     * Max-bid amount input, reformatted by maxBidTextWathcer and parsed by clickMaxBidBtn.
     */
    @JvmField
    var maxBid: EditText? = null
    /**
     * Snap-it amount input, reformatted by snapItTextWathcer and parsed by clickSnapItBtn.
     */
    @JvmField
    var snapIt: EditText? = null
    @JvmField
    var btnMaxBid: CustomFont? = null
    @JvmField
    var btnSnapIt: CustomFont? = null
    @JvmField
    var removeMaxBid: CustomFont? = null
    @JvmField
    var removeSnapIt: CustomFont? = null
    @JvmField
    var priceSnapIt: CustomFont? = null
    @JvmField
    var depreciationSnapIt: CustomFont? = null
    /**
     * Error lines shown by maxBidError and snapItError and hidden again on the next keystroke in
     * the matching input.
     */
    @JvmField
    var maxBidError: TextView? = null
    @JvmField
    var snapItError: TextView? = null

    /**
     * Block holding the placed snap-it price, depreciation and remove label; this block, not
     * removeSnapIt, receives the remove click in setClick.
     */
    @JvmField
    var layoutRemoveSnapIt: RelativeLayout? = null

    /**
     * Banner for the snapped or lost result, filled by showSnapped.
     */
    @JvmField
    var snapped: CustomFont? = null
    /**
     * Last amount parsed by either click method. Both inputs write here, so getBidPrice returns
     * whichever parse ran last, or 0 before any parse.
     */
    var number: Long = 0;

    /**
     * Auction set by loadData; until then the watchers format nothing and the snap-it state checks
     * compare against null.
     */
    private var mAuction: BaseThAuction? = null
    private var isBtnSnapIt: Boolean = false
    /**
     * Armed after a successful max-bid placement or a failed removal, so clickRemoveMaxBidBtn
     * returns true once.
     */
    private var isRemoveMaxBid: Boolean = false
    private var isRemoveSnapIt: Boolean = false

    /**
     * Kept in fields so each watcher can detach and reattach itself around a programmatic setText.
     */
    private var maxBidTextWathcer: TextWatcher? = null
    private var snapItTextWathcer: TextWatcher? = null

    /**
     * Class name of the hosting context, used as the prefix of the broadcast action in showMaxBid,
     * so init must run before showMaxBid for the action to carry that name.
     */
    private var contextClass: String? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Styles the inputs and buttons, sets their hints and labels, builds both currency-formatting
     * watchers, attaches them and hides rlExplain. Call it once after the view fields are
     * assigned.
     */
    fun init() {
        // For an Activity context this is the activity's class name, so showMaxBid broadcasts are
        // keyed per host screen.
        contextClass = this.context.javaClass.name

        btnMaxBid?.updateFont(context, "medium")
        btnSnapIt?.updateFont(context, "medium")

        removeMaxBid?.updateFont(context, "bold")
        removeSnapIt?.updateFont(context, "bold")

        priceSnapIt?.updateFont(context, "bold")
        snapped?.updateFont(context, "bold")

        // The EditText inputs take the cached medium typeface directly instead of going through
        // updateFont.
        maxBid?.typeface =
            FontCache.getTypeface(context.resources.getString(R.string.custom_font_medium), context)
        snapIt?.typeface =
            FontCache.getTypeface(context.resources.getString(R.string.custom_font_medium), context)

        maxBid?.hint = context.getString(R.string.sg_v2_set_max_bid)
        snapIt?.hint = context.getString(R.string.sg_v2_set_snap_it)

        btnMaxBid?.text = context.getString(R.string.sg_v2_max_bid)
        btnSnapIt?.text = context.getString(R.string.sg_v2_snap_it)

        removeMaxBid?.text = context.getString(R.string.sg_v2_remove_max_bid)

        // Strips separators from the typed amount and reformats it with the auction's currency
        maxBidTextWathcer = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Any edit undoes maxBidError: the normal background and text colour return and the
            // error line hides.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                maxBid?.background = context.getDrawable(R.drawable.bg_bidding_edit)
                maxBid?.setTextColor(context.let { ContextCompat.getColor(it, R.color.bidding_countdown_black) })
                maxBidError?.visibility = View.GONE
            }

            override fun afterTextChanged(inputText: Editable?) {
                // Text that is no whole number once the separators are stripped (empty, only
                // separators, or too long for a Long) is left as typed, so toLong is never called
                // on it.
                if (inputText.toString().replace(",", "").replace(".", "").toLongOrNull() != null) {
                    // Comma branch: "1,250,000" strips to "1250000" and is formatted as 1250000;
                    // "1.250,0" strips commas to "1.2500", then the inner branch drops the dot,
                    // giving 12500.
                    if (inputText.toString().contains(",")) {
                        val original = inputText.toString().replace(",", "")
                        if (original.isNotEmpty()) {
                            // Detaching before setMaxBidText keeps the setText inside it from
                            // re-entering this watcher; setMaxBidText reattaches it afterwards.
                            maxBid?.removeTextChangedListener(maxBidTextWathcer)

                            if (original.contains(".")) {
                                val newOri = original.replace(".", "")
                                mAuction?.let {
                                    it.currencyCode?.let { cur ->
                                        FormatUtil.getNumberFormat(
                                            newOri.toLong(),
                                            cur
                                        )?.let {
                                            setMaxBidText(it)
                                        }
                                    }
                                }
                            } else {
                                mAuction?.let {
                                    it.currencyCode?.let { cur ->
                                        FormatUtil.getNumberFormat(
                                            original.toLong(),
                                            cur
                                        )?.let {
                                            setMaxBidText(it)
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // No comma present: "12.500" drops its dots to "12500" and is formatted as
                        // 12500.
                        if (inputText.toString().contains(".")) {
                            val original = inputText.toString().replace(".", "")
                            if (original.isNotEmpty()) {
                                maxBid?.removeTextChangedListener(maxBidTextWathcer)

                                if (original.contains(",")) {
                                    val newOri = original.replace(",", "")
                                    mAuction?.let {
                                        it.currencyCode?.let { cur ->
                                            FormatUtil.getNumberFormat(
                                                newOri.toLong(),
                                                cur
                                            )?.let {
                                                setMaxBidText(it)
                                            }
                                        }
                                    }
                                } else {
                                    mAuction?.let {
                                        it.currencyCode?.let { cur ->
                                            FormatUtil.getNumberFormat(
                                                original.toLong(),
                                                cur
                                            )?.let {
                                                setMaxBidText(it)
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            // Plain digits such as "12500" are parsed as typed, but the text is
                            // still detached and rewritten through the formatter.
                            maxBid?.removeTextChangedListener(maxBidTextWathcer)

                            mAuction?.let {
                                it.currencyCode?.let { cur ->
                                    FormatUtil.getNumberFormat(
                                        inputText.toString().toLong(),
                                        cur
                                    )?.let {
                                        setMaxBidText(it)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Mirror of the max-bid watcher for the snap-it input, with the same stripping and the
        // same detach, rewrite and reattach sequence through setSnapItText.
        snapItTextWathcer = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The snap-it error style sits on snapItLayout rather than on the EditText, so the
                // reset targets that layout as well.
                snapItLayout?.background = context.getDrawable(R.drawable.bg_bidding_edit)
                snapIt?.setTextColor(context.let { ContextCompat.getColor(it, R.color.bidding_countdown_black) })
                snapItError?.visibility = View.GONE
            }

            override fun afterTextChanged(inputText: Editable?) {
                if (inputText.toString().replace(",", "").replace(".", "").toLongOrNull() != null) {
                    if (inputText.toString().contains(",")) {
                        val original = inputText.toString().replace(",", "")

                        if (original.isNotEmpty()) {
                            snapIt?.removeTextChangedListener(snapItTextWathcer)

                            if (original.contains(".")) {
                                val newOri = original.replace(".", "")
                                mAuction?.let {
                                    it.currencyCode?.let { cur ->
                                        FormatUtil.getNumberFormat(
                                            newOri.toLong(),
                                            cur
                                        )?.let {
                                            setSnapItText(it)
                                        }
                                    }
                                }
                            } else {
                                mAuction?.let {
                                    it.currencyCode?.let { cur ->
                                        FormatUtil.getNumberFormat(
                                            original.toLong(),
                                            cur
                                        )?.let {
                                            setSnapItText(it)
                                        }
                                    }
                                }
                            }
                        }

                    } else {
                        if (inputText.toString().contains(".")) {
                            val original = inputText.toString().replace(".", "")
                            if (original.isNotEmpty()) {
                                snapIt?.removeTextChangedListener(snapItTextWathcer)

                                if (original.contains(",")) {
                                    val newOri = original.replace(",", "")
                                    mAuction?.let {
                                        it.currencyCode?.let { cur ->
                                            FormatUtil.getNumberFormat(
                                                newOri.toLong(),
                                                cur
                                            )?.let {
                                                setSnapItText(it)
                                            }
                                        }
                                    }
                                } else {
                                    mAuction?.let {
                                        it.currencyCode?.let { cur ->
                                            FormatUtil.getNumberFormat(
                                                original.toLong(),
                                                cur
                                            )?.let {
                                                setSnapItText(it)
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            snapIt?.removeTextChangedListener(snapItTextWathcer)

                            mAuction?.let {
                                it.currencyCode?.let { cur ->
                                    FormatUtil.getNumberFormat(
                                        inputText.toString().toLong(),
                                        cur
                                    )?.let {
                                        setSnapItText(it)
                                    }
                                }
                            }
                        }
                    }
                }
            }

        }

        // Attached only after both watcher fields hold their objects, so the self-references
        // inside the watchers resolve to the attached instances.
        maxBid?.addTextChangedListener(maxBidTextWathcer)
        snapIt?.addTextChangedListener(snapItTextWathcer)

        rlExplain?.visibility = View.GONE
    }

    /**
     * The remove-snap-it listener goes on the whole layoutRemoveSnapIt block, while the other
     * three go on the buttons themselves.
     */
    fun setClick(
        maxBidPriceClick: View.OnClickListener,
        snapItClick: View.OnClickListener,
        removeMaxBidClick: View.OnClickListener,
        removeSnapItClick: View.OnClickListener
    ) {
        btnMaxBid?.setOnClickListener(maxBidPriceClick)
        btnSnapIt?.setOnClickListener(snapItClick)
        removeMaxBid?.setOnClickListener(removeMaxBidClick)
        layoutRemoveSnapIt?.setOnClickListener(removeSnapItClick)
    }

    /**
     * The checks run in order: an active max bid wins, a snap-it bid is shown only when there is
     * no active max bid, and both sides are reset to entry only when neither exists. setTwoMinView
     * then runs on every load and may override the snap-it block for "revealed" or "disabled"
     * auctions.
     */
    fun loadData(auction: BaseThAuction) {
        mAuction = auction

        maxBidError?.visibility = View.GONE
        snapItError?.visibility = View.GONE

        if (auction.getActiveMaxBid()) {
            // Passing true treats the existing bid as placed, so the input hides and the remove
            // control shows.
            placeMaxBid(true)

            showMaxBid(
                FormatUtil.getTextWithCurrencyFillIn(
                    auction.currencyCode,
                    auction.activeMaxBid.amount
                )
            )
        } else {
            if (auction.getSnapItBids() != null) {
                placeSnapIt(
                    FormatUtil.getTextWithCurrencyFillIn(
                        auction.currencyCode,
                        BigDecimal(auction.getSnapItBids())
                    ), true
                )
            } else {
                // Both removals with true re-show the entry blocks and re-arm the place buttons;
                // showMaxBid("") broadcasts an empty amount.
                removeSnapIt(true)
                removeMaxBid(true)
                showMaxBid("")
            }
        }

        setTwoMinView(auction)
    }

    /**
     * Shows the max-bid entry block with an enabled or greyed-out button, sets isBtnMaxBid to
     * match and toggles whether the input takes focus. It also hides the remove control and
     * broadcasts an empty max bid, so each call clears any displayed max bid.
     */
    fun maxBidOperation(isAllow: Boolean) {
        maxBidParent?.visibility = View.VISIBLE
        removeMaxBid?.visibility = View.GONE
        showMaxBid("")

        btnMaxBid?.let { clickBtn ->
            if (isAllow) {
                clickBtn.background =
                    clickBtn.context.getDrawable(R.drawable.bg_bidding_edit_btn)
                clickBtn.setTextColor(
                    ContextCompat.getColor(
                        clickBtn.context,
                        R.color.bidding_auction_btn
                    )
                )
            } else {
                clickBtn.background = clickBtn.context.getDrawable(R.drawable.bg_bidding_edit)
                clickBtn.setTextColor(
                    ContextCompat.getColor(
                        clickBtn.context,
                        R.color.bidding_edit_hint
                    )
                )
            }
        }

        isBtnMaxBid = isAllow

        // The background is reset in both cases, which drops any error style left by maxBidError.
        maxBid?.let { input ->
            input.background = input.context.getDrawable(R.drawable.bg_bidding_edit)
            if (isAllow) {
                input.isEnabled = true
                input.isFocusable = true
                input.isFocusableInTouchMode = true
            } else {
                input.isEnabled = false
                input.isFocusable = false
                input.isFocusableInTouchMode = false
            }
        }
    }

    /**
     * Snap-it counterpart of maxBidOperation; it neither touches the remove block nor broadcasts,
     * and it resets the background on snapItLayout.
     */
    fun snapItOperation(isAllow: Boolean) {
        snapItParent?.visibility = View.VISIBLE

        btnSnapIt?.let { clickBtn ->
            if (isAllow) {
                clickBtn.background = clickBtn.context.getDrawable(R.drawable.bg_bidding_edit_btn)
                clickBtn.setTextColor(
                    ContextCompat.getColor(
                        clickBtn.context,
                        R.color.bidding_auction_btn
                    )
                )
            } else {
                clickBtn.background = clickBtn.context.getDrawable(R.drawable.bg_bidding_edit)
                clickBtn.setTextColor(
                    ContextCompat.getColor(
                        clickBtn.context,
                        R.color.bidding_edit_hint
                    )
                )
            }
        }

        isBtnSnapIt = isAllow

        snapIt?.let { input ->
            if (isAllow) {
                input.isEnabled = true
                input.isFocusable = true
                input.isFocusableInTouchMode = true
            } else {
                input.isEnabled = false
                input.isFocusable = false
                input.isFocusableInTouchMode = false
            }
        }

        snapItLayout?.let { layout ->
            layout.background = context.getDrawable(R.drawable.bg_bidding_edit)
        }
    }

    /**
     * The amount is parsed and stored in number whenever it parses as a Long, even if the
     * button is disabled. The result is true at most once per enabling, since the flag is cleared
     * here. A second tap returns false until placeMaxBid(false), removeMaxBid(true) or
     * maxBidOperation(true) sets it again.
     */
    fun clickMaxBidBtn(): Boolean {
        maxBid?.hideKeyboard()
        // An empty input returns false before number is touched, so the previous amount is kept.
        if (maxBid?.text.toString().isEmpty()) {
            return false
        }

        // Commas, or else dots, are stripped; text that still does not parse as a Long (both
        // separators, or too long) returns false.
        number = if (maxBid?.text.toString().contains(",")) {

            // For example, "12,500" becomes "12500" and number is 12500, while "1,234.50" becomes
            // "1234.50", fails toLongOrNull and returns false.
            var maxBidPrice = maxBid?.text.toString().replace(",", "")
            if (maxBidPrice.isEmpty()) {
                return false
            } else {
                maxBidPrice.toLongOrNull() ?: return false
            }

        } else {
            // Without commas, dots count as grouping: "12.500" gives 12500.
            maxBid?.text.toString().replace(".", "").toLongOrNull() ?: return false
        }

        if (isBtnMaxBid) {
            isBtnMaxBid = false
            return true
        }

        // Reached only when the flag was already false, so this always returns false.
        return isBtnMaxBid
    }

    /**
     * Same parse-and-gate logic as clickMaxBidBtn, writing to the same number field and consuming
     * isBtnSnapIt.
     */
    fun clickSnapItBtn(): Boolean {
        snapIt?.hideKeyboard()
        if (snapIt?.text.toString().isEmpty()) {
            return false
        }

        number = if (snapIt?.text.toString().contains(",")) {
            var snapItPrice = snapIt?.text.toString().replace(",", "")
            if (snapItPrice.isEmpty()) {
                return false
            } else {
                snapItPrice.toLongOrNull() ?: return false
            }
        } else {
            snapIt?.text.toString().replace(".", "").toLongOrNull() ?: return false
        }

        if (isBtnSnapIt) {
            isBtnSnapIt = false
            return true
        }
        return isBtnSnapIt
    }

    /**
     * Returns true once per arming of isRemoveMaxBid, which placeMaxBid(true) and
     * removeMaxBid(false) set.
     */
    fun clickRemoveMaxBidBtn(): Boolean {
        if (isRemoveMaxBid) {
            isRemoveMaxBid = false
            return true
        }
        return isRemoveMaxBid
    }

    /**
     * Returns true once per arming of isRemoveSnapIt, set by placeSnapIt(true) outside the
     * "disabled" state and by removeSnapIt(false).
     */
    fun clickRemoveSnapItBtn(): Boolean {
        if (isRemoveSnapIt) {
            isRemoveSnapIt = false
            return true
        }
        return isRemoveSnapIt
    }

    fun getBidPrice(): Long {
        return number
    }

    /**
     * With true, clears the input, hides the entry block behind the remove control and disables
     * snap-it entry, the last only while the snap-it state is "open"; removal is armed and placing
     * disarmed. With false the screen stays as it is and the place button is re-armed.
     */
    fun placeMaxBid(isSuccess: Boolean) {
        if (isSuccess) {
            maxBid?.text = Editable.Factory.getInstance().newEditable("")

            removeMaxBid?.visibility = View.VISIBLE
            maxBidParent?.visibility = View.GONE
            maxBid?.background = context.getDrawable(R.drawable.bg_bidding_edit)
            maxBidError?.visibility = View.GONE

            if (mAuction?.snapItState == "open") {
                snapItOperation(false)
            }

            isRemoveMaxBid = true
            isBtnMaxBid = false
        } else {
            isBtnMaxBid = true
        }
    }

    /**
     * With true, swaps back to the entry block, re-enables snap-it entry while it is "open",
     * re-arms placing and disarms removal. With false, removal is re-armed.
     */
    fun removeMaxBid(isSuccess: Boolean) {
        if (isSuccess) {
            removeMaxBid?.visibility = View.GONE
            maxBidParent?.visibility = View.VISIBLE
            if (mAuction?.snapItState == "open") {
                snapItOperation(true)
            }

            isBtnMaxBid = true
            isRemoveMaxBid = false
        } else {
            isRemoveMaxBid = true
        }
    }

    /**
     * On success, replaces the snap-it entry with a block showing the price and, when known, the
     * current user's depreciation, and greys out max-bid entry through maxBidOperation(false).
     * With false, only the snap-it button is re-armed.
     */
    fun placeSnapIt(snapItPrice: String, isSuccess: Boolean) {
        if (isSuccess) {
            snapIt?.text = Editable.Factory.getInstance().newEditable("")

            layoutRemoveSnapIt?.visibility = View.VISIBLE
            snapItParent?.visibility = View.GONE
            maxBidOperation(false)

            snapItLayout?.background = context.getDrawable(R.drawable.bg_bidding_edit)
            snapItError?.visibility = View.GONE

            isRemoveSnapIt = true
            isBtnSnapIt = false

            removeSnapIt?.text = context.getString(R.string.sg_v2_remove_snap_it)
            priceSnapIt?.text = snapItPrice

            // Looked up in snapItBids by the logged-in user's id; a missing user, map or entry
            // yields null and hides the depreciation line.
            var depreciation = mAuction?.snapItBids?.get(UserHelper.getUserContact()?.userId)?.depreciation

            if (depreciation == null) {
                depreciationSnapIt?.visibility = View.GONE
            } else {
                depreciationSnapIt?.visibility = View.VISIBLE

                depreciationSnapIt?.text = depreciationSnapIt?.context?.getString(
                    R.string.sg_v2_depreciation,
                    FormatUtil.getTextWithCurrencyFillIn(
                        mAuction?.currencyCode,
                        depreciation
                    )
                )
            }

            // In the "disabled" state the placed bid is shown greyed and removal is disarmed, so
            // clickRemoveSnapItBtn returns false.
            if (mAuction?.snapItState == "disabled") {
                layoutRemoveSnapIt?.let { layout ->
                    layout.background = layout.context.getDrawable(R.drawable.bg_bidding_edit)
                }

                removeSnapIt?.setTextColor(
                    ContextCompat.getColor(context, R.color.bidding_edit_hint)
                )
                priceSnapIt?.setTextColor(
                    ContextCompat.getColor(context, R.color.bidding_edit_hint)
                )
                depreciationSnapIt?.setTextColor(
                    ContextCompat.getColor(context, R.color.bidding_edit_hint)
                )
                isRemoveSnapIt = false
            }
        } else {
            isBtnSnapIt = true
        }
    }

    /**
     * Shows a snap-it bid once snap-it has closed, clearing both snap-it flags. On success the
     * removal block stays visible but greyed; otherwise it is hidden and the lost banner is shown
     * through updateSnappedShow.
     */
    fun disabledSnapIt(snapItPrice: String, isSuccess: Boolean) {
        snapItParent?.visibility = View.GONE

        snapItLayout?.background = context.getDrawable(R.drawable.bg_bidding_edit)
        snapItError?.visibility = View.GONE

        isRemoveSnapIt = false
        isBtnSnapIt = false

        if (isSuccess) {
            layoutRemoveSnapIt?.let { layout ->
                layout.visibility = View.VISIBLE
                layout.background = layout.context.getDrawable(R.drawable.bg_bidding_edit)
            }

            removeSnapIt?.setTextColor(ContextCompat.getColor(context, R.color.bidding_edit_hint))
            priceSnapIt?.setTextColor(ContextCompat.getColor(context, R.color.bidding_edit_hint))
            depreciationSnapIt?.setTextColor(ContextCompat.getColor(context, R.color.bidding_edit_hint))

        } else {
            layoutRemoveSnapIt?.visibility = View.GONE
            // Runs only after loadData has set mAuction.
            mAuction?.let {
                updateSnappedShow(snapItPrice, false)
            }
        }
    }

    /**
     * With true, brings back snap-it entry, re-enables max-bid entry, re-arms placing and disarms
     * removal; with false, removal is re-armed.
     */
    fun removeSnapIt(isSuccess: Boolean) {
        if (isSuccess) {
            layoutRemoveSnapIt?.visibility = View.GONE
            snapItParent?.visibility = View.VISIBLE
            maxBidOperation(true)

            isBtnSnapIt = true
            isRemoveSnapIt = false
        } else {
            isRemoveSnapIt = true
        }
    }

    /**
     * Sends the amount over LocalBroadcastManager with the action contextClass followed by
     * "show_max_bid", using "show_max_bid" as the extra key as well; only receivers registered in
     * this process for that exact action get it. maxBidOperation and loadData send an empty
     * string.
     */
    fun showMaxBid(maxBidPrice: String) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(
            Intent(contextClass + "show_max_bid").putExtra("show_max_bid", maxBidPrice)
        )
    }

    /**
     * Applies the error background and colour to the input and shows the message after the fixed
     * marker "[img src=ic_bid_error/]" and a space; the next keystroke undoes all of this through
     * the watcher's onTextChanged.
     */
    fun maxBidError(errorMessage: String) {
        maxBid?.background = context.getDrawable(R.drawable.bg_bidding_edit_error)
        maxBid?.setTextColor(context.let { ContextCompat.getColor(it, R.color.bidding_edit_error) })
        var errorMessageSpan = StringBuilder("[img src=ic_bid_error/]")
        errorMessageSpan.append(" ").append(errorMessage)

        maxBidError?.let { error ->
            error.visibility = View.VISIBLE
            error.text = errorMessageSpan.toString()
        }
    }

    /**
     * Same as maxBidError, but the error background goes on snapItLayout.
     */
    fun snapItError(errorMessage: String) {
        snapItLayout?.background = context.getDrawable(R.drawable.bg_bidding_edit_error)
        snapIt?.setTextColor(context.let { ContextCompat.getColor(it, R.color.bidding_edit_error) })
        var errorMessageSpan = StringBuilder("[img src=ic_bid_error/]")
        errorMessageSpan.append(" ").append(errorMessage)

        snapItError?.let { error ->
            error.visibility = View.VISIBLE
            error.text = errorMessageSpan.toString()
        }
    }

    /**
     * amount must be a plain decimal string, since BigDecimal's constructor throws
     * NumberFormatException otherwise. A win shows the snapped label in green, a loss shows the
     * lost label in white on the lost background, each followed by two spaces and the
     * currency-formatted amount.
     */
    fun showSnapped(amount: String, isWin: Boolean) {
        var textWithCurrency = FormatUtil.getTextWithCurrencyFillIn(
            mAuction?.currencyCode,
            BigDecimal(amount)
        )

        snapped?.let { snapped ->
            snapped.visibility = View.VISIBLE

            if (isWin) {
                snapped.text = snapped.context.getString(R.string.sg_v2_snapped) + "  " +
                        textWithCurrency
                snapped.setTextColor(
                    ContextCompat.getColor(snapped.context, R.color.text_green)
                )
                snapped.background =
                    snapped.context.getDrawable(R.drawable.bg_bidding_card_snapped)
            } else {
                snapped.text = snapped.context.getString(R.string.lost_snapped) +
                        "  " + textWithCurrency
                snapped.setTextColor(
                    ContextCompat.getColor(snapped.context, R.color.white)
                )
                snapped.background =
                    snapped.context.getDrawable(R.drawable.bg_bidding_card_lost_snapped)
            }
        }
    }

    fun hideSnapped() {
        snapped?.visibility = View.GONE
    }

    /**
     * Acts only for the "revealed" and "disabled" snap-it states; any other state leaves the panel
     * as loadData set it. In both states, having no snap-it bid hides the banner and disables
     * snap-it entry through updateSnappedHide.
     */
    fun setTwoMinView(auction: BaseThAuction) {
        if (auction.snapItState == "revealed") {
            if (auction.getSnapItBids() != null) {
                if (auction.snapItIsSuccess()) {
                    // Revealed: the banner shows the bid as won or lost according to
                    // snapItIsSuccess.
                    updateSnappedShow(auction.getSnapItBids(), true)
                } else {
                    updateSnappedShow(auction.getSnapItBids(), false)
                }
            } else {
                updateSnappedHide(auction)
            }
        } else if (auction.snapItState == "disabled") {
            if (auction.getSnapItBids() != null) {
                if (auction.snapItIsSuccess()) {
                    // Disabled: the placed bid stays visible, greyed when successful, and is
                    // otherwise shown as lost.
                    disabledSnapIt(auction.getSnapItBids().toString(), true)
                } else {
                    disabledSnapIt(auction.getSnapItBids().toString(), false)
                }
            } else {
                updateSnappedHide(auction)
            }
        }
    }

    /**
     * Removes both snap-it controls and disarms both snap-it flags before showing the banner.
     * Max-bid entry is re-enabled only when the auction has no active max bid, which also
     * broadcasts an empty max bid.
     */
    private fun updateSnappedShow(snapItPrice: String, isWin: Boolean) {
        layoutRemoveSnapIt?.visibility = View.GONE
        snapItParent?.visibility = View.GONE
        isBtnSnapIt = false
        isRemoveSnapIt = false

        showSnapped(snapItPrice, isWin)

        if (mAuction?.activeMaxBid == null) {
            maxBidOperation(true)
        }
    }

    /**
     * snapItOperation(false) runs last, so the snap-it block ends up visible but disabled, with
     * its input emptied.
     */
    private fun updateSnappedHide(auction: BaseThAuction) {
        hideSnapped()

        layoutRemoveSnapIt?.visibility = View.GONE
        isRemoveSnapIt = false

        // Clearing goes through the watcher; empty text fails its parse check, so nothing is
        // reformatted.
        snapIt?.text = Editable.Factory.getInstance().newEditable("")
        if (auction.activeMaxBid == null) {
            maxBidOperation(true)
        }
        snapItOperation(false)
    }

    /**
     * Sets the formatted text, reattaches the watcher so later typing is formatted again, and
     * moves the caret to the end of the new text.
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
     * Both clears pass through the attached watchers, which reset the error styling and skip
     * formatting for empty text.
     */
    fun clearEdittext() {
        maxBid?.text = Editable.Factory.getInstance().newEditable("")
        snapIt?.text = Editable.Factory.getInstance().newEditable("")
    }
}
