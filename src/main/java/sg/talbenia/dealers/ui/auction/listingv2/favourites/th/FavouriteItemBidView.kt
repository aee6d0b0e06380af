/*
 * This view shows the bid controls for one favourite auction item: three preset increment buttons,
 * a max-bid entry with submit and remove buttons, and a mask that covers the bid area when bidding
 * is closed or not yet open. The @JvmField views are assigned from outside, and init must run
 * after that, because each listener is attached through a null-safe call and is silently skipped
 * for a view that is still null. loadDataLive or loadDataPreview then stores the auction and list
 * index, which every click handler reads when it posts a FavouriteListV2Event on EventBus. The
 * view never places a bid itself. The isRemoveMaxBid flag links placeMaxBid to the remove button's
 * handler.
 */
package sg.talbenia.dealers.ui.auction.listingv2.favourites.th

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat

import org.greenrobot.eventbus.EventBus

import sg.talbenia.base.extensions.hideKeyboard
import sg.talbenia.base.store.Permissions
import sg.talbenia.dealers.R
import sg.talbenia.dealers.configs.FilterHelper
import sg.talbenia.dealers.custom.TextViewWithImages
import sg.talbenia.dealers.custom.font.CustomFont
import sg.talbenia.dealers.models.events.FavouriteListV2Event
import sg.talbenia.dealers.network.v2.auction.LiveAuctionData
import sg.talbenia.dealers.utils.FormatUtil

open class FavouriteItemBidView : LinearLayout {

    @JvmField var favourBiddingStatusLayout: LinearLayout? = null
    @JvmField var favourBiddingStatusTitle: CustomFont? = null

    @JvmField var biddingBtnOne: CustomFont? = null
    @JvmField var rlPrefixOne: RelativeLayout? = null

    @JvmField var biddingBtnTwo: CustomFont? = null
    @JvmField var rlPrefixTwo: RelativeLayout? = null

    @JvmField var biddingBtnThree: CustomFont? = null
    @JvmField var rlPrefixThree: RelativeLayout? = null

    @JvmField var favourRemoveMaxBid: CustomFont? = null
    @JvmField var favourLayoutBid: LinearLayout? = null

    @JvmField var favourMaxBidParent: LinearLayout? = null
    @JvmField var favourMaxBid: EditText? = null
    @JvmField var favourBtnMaxBid: CustomFont? = null
    @JvmField var favourBtnMaxError: TextViewWithImages? = null

    /**
     * The last max bid parsed by clickMaxBidBtn, read by the submit handler only after that parse
     * returns true.
     */
    private var number: Long = 0
    /**
     * Set only when placeMaxBid(false) shows the remove button, and consumed by
     * clickRemoveMaxBidBtn.
     */
    private var isRemoveMaxBid: Boolean = false
    private var mAuction: LiveAuctionData? = null
    /**
     * Kept in a field so the watcher can detach itself before reformatting the text and be
     * attached again in setMaxBidText.
     */
    private var maxBidTextWathcer: TextWatcher? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
            context, attrs, defStyle
    )

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * The list position passed into every event, so the receiver can tell which row posted it.
     */
    private var index: Int = 0

    fun init() {
        // Each preset button sends its own increment index (0, 1 or 2), the same index
        // setBiddingPriceText uses for that button's label.
        rlPrefixOne?.setOnClickListener {
            requestBidAmountV2ToCalculate(0)
        }

        rlPrefixTwo?.setOnClickListener {
            requestBidAmountV2ToCalculate(1)
        }

        rlPrefixThree?.setOnClickListener {
            requestBidAmountV2ToCalculate(2)
        }

        favourBtnMaxBid?.setOnClickListener {
            if (clickMaxBidBtn()) {
                // Nothing is posted without an auction id or when the typed text fails to parse,
                // so a rejected entry leaves number unchanged and unsent.
                mAuction?.auctionId?.let { id ->
                    EventBus.getDefault().post(FavouriteListV2Event(
                            3,
                            index,
                            id,
                            number
                    ))
                }
            }
        }

        favourRemoveMaxBid?.setOnClickListener {
            if (clickRemoveMaxBidBtn()) {
                // The amount is always 0 here; the event carries only the item's identity for a
                // removal.
                mAuction?.auctionId?.let { id ->
                    EventBus.getDefault().post(FavouriteListV2Event(
                            4,
                            index,
                            id,
                            0
                    ))
                }
            }
        }
        // Sizes the mask once, after the first layout pass.
        setAuctionStatusChangeViewWh()

        maxBidTextWathcer = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Text that is no whole number once the separators are stripped (empty, or too
                // long for a Long) is left as typed, so toLong is never called on it.
                if (s.toString().replace(",", "").replace(".", "").toLongOrNull() != null) {
                    if (s.toString().contains(",")) {
                        // Strips grouping separators and reformats from the raw digits, so
                        // "12,3456" becomes 123456 and FormatUtil regroups it for the auction's
                        // currency.
                        val str = s.toString().replace(",", "")
                        if (!str.isNullOrEmpty()) {
                            // Detached so that setText inside setMaxBidText does not call
                            // afterTextChanged again; setMaxBidText attaches it once more after
                            // the text is set.
                            favourMaxBid?.removeTextChangedListener(maxBidTextWathcer)
                            // Dots left after the commas are removed are stripped too, so
                            // "1,234.5" becomes "12345" before it is formatted.
                            if (str.contains(".")) {
                                val newStr = str.replace(".", "")
                                mAuction?.auction?.currencyCode?.let { it1 ->
                                    FormatUtil.getNumberFormat(newStr.toLong(), it1)?.let { formatted ->
                                        setMaxBidText(formatted)
                                    }
                                }
                            } else {
                                mAuction?.auction?.currencyCode?.let { it1 ->
                                    FormatUtil.getNumberFormat(str.toLong(), it1)?.let { formatted ->
                                        setMaxBidText(formatted)
                                    }
                                }
                            }
                        }
                    } else if (s.toString().contains(".")) {
                        // A dot-only entry such as "1.234" becomes "1234" and is regrouped by
                        // FormatUtil for the auction's currency.
                        val str = s.toString().replace(".", "")
                        if (!str.isNullOrEmpty()) {
                            favourMaxBid?.removeTextChangedListener(maxBidTextWathcer)
                            if (str.contains(",")) {
                                val newStr = str.replace(",", "")
                                mAuction?.auction?.currencyCode?.let { it1 ->
                                    FormatUtil.getNumberFormat(newStr.toLong(), it1)?.let { formatted ->
                                        setMaxBidText(formatted)
                                    }
                                }
                            } else {
                                mAuction?.auction?.currencyCode?.let { it1 ->
                                    FormatUtil.getNumberFormat(str.toLong(), it1)?.let { formatted ->
                                        setMaxBidText(formatted)
                                    }
                                }
                            }
                        }
                    } else {
                        // Plain digits such as "1234" are also run through FormatUtil, so grouping
                        // separators appear as the user types.
                        favourMaxBid?.removeTextChangedListener(maxBidTextWathcer)
                        mAuction?.auction?.currencyCode?.let { it1 ->
                            FormatUtil.getNumberFormat(s.toString().toLong(), it1)?.let { formatted ->
                                setMaxBidText(formatted)
                            }
                        }
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Each keystroke resets the error styling and also clears the auction's stored
            // maxError, so a later loadDataLive on the same data does not show the stale error
            // again.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                favourMaxBid?.background =
                    context.getDrawable(R.drawable.bg_bidding_edit)
                favourMaxBid?.setTextColor(ContextCompat.getColor(context, R.color.bidding_countdown_black))
                clearMaxBidError()
            }
        }
        favourMaxBid?.addTextChangedListener(maxBidTextWathcer)

        // The permission is read only here, so visibility does not change on later loads.
        if (Permissions.allowedToShowPricesFavourV2()) {
            visibility = View.VISIBLE
        } else {
            visibility = View.GONE
        }
    }

    fun loadDataLive(liveAuction: LiveAuctionData, index: Int) {
        this.index = index
        this.mAuction = liveAuction
        setBiddingPriceText()
        // Only this exact status string shows the closed mask; any other status hides it.
        if (liveAuction.auction?.statusName == "auctions-ended") {
            val txt = context.getString(R.string.bidding_has_closed)
            showOrHideMask(true, txt)
        } else {
            showOrHideMask(false, "")
        }

        // The checks run in order: an active max bid shows the remove button, a successful snap-it
        // that is not yet revealed disables entry, and otherwise the entry is re-enabled with or
        // without the stored error.
        if (liveAuction.activeMaxBid) {
            placeMaxBid(false)
        } else if (liveAuction.snapItIsSuccess() && liveAuction.auction?.snapItState != "revealed") {
            placeMaxBid(true)
        } else {
            liveAuction.maxError?.let {
                removeMaxBid()
                maxBidError(it)
            } ?: run {
                clearMaxBidError()
                removeMaxBid()
            }
        }
    }

    fun loadDataPreview(liveAuction: LiveAuctionData, index: Int) {
        this.index = index
        this.mAuction = liveAuction
        setBiddingPriceText()
        // Unlike removeMaxBid, this leaves the enabled, focusable and clickable flags as they
        // were, and clears the typed text.
        refreshMaxBid()
        showOrHideMask(
                true,
                context.getString(R.string.favourite_v2_bidding_will_start_soon)
        )
    }

    fun setBiddingPriceText() {
        // Each label formats the increment string from FilterHelper as a Long in the auction's
        // currency, using the same lookup that requestBidAmountV2ToCalculate posts.
        biddingBtnOne?.text = FormatUtil.getTextWithCurrency(
                mAuction?.auction?.currencyCode,
                FilterHelper.getAuctionBidIncrement()?.getBidAmount(
                        mAuction?.auction?.currencyCode,
                        0
                )
                        ?.toLong()
        )

        biddingBtnTwo?.text = FormatUtil.getTextWithCurrency(
                mAuction?.auction?.currencyCode,
                FilterHelper.getAuctionBidIncrement()?.getBidAmount(
                        mAuction?.auction?.currencyCode,
                        1
                )
                        ?.toLong()
        )

        biddingBtnThree?.text = FormatUtil.getTextWithCurrency(
                mAuction?.auction?.currencyCode,
                FilterHelper.getAuctionBidIncrement()?.getBidAmount(
                        mAuction?.auction?.currencyCode,
                        2
                )?.toLong()
        )
    }

    /**
     * For example, if getBidAmount returns "500" for index 1, tapping the second preset posts 500
     * together with this row's index and auction id. Nothing is posted when there is no increment
     * or no auction id.
     */
    fun requestBidAmountV2ToCalculate(indexValue: Int) {
        val mBidAmountToCalculate: String? =
            FilterHelper.getAuctionBidIncrement()?.getBidAmount(
                mAuction?.auction?.currencyCode,
                indexValue
            )

        mAuction?.auctionId?.let {
            mBidAmountToCalculate?.let { it1 ->
                EventBus.getDefault().post(
                    FavouriteListV2Event(
                        1,
                        index,
                        it,
                        it1.toLong()
                    )
                )
            }
        }
    }

    private fun setAuctionStatusChangeViewWh() {
        favourLayoutBid?.let {
            // Width and height are 0 until layout has run, so they are read in the first
            // global-layout callback, and the listener removes itself to run only once.
            it.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    it.getViewTreeObserver().removeOnGlobalLayoutListener(this)
                    val viewWidth: Int = it.width
                    val viewHight: Int = it.height
                    settingView(viewWidth, viewHight)
                }
            })
        }
    }

    /**
     * Gives the mask the bid layout's width and height so it covers exactly that area.
     */
    fun settingView(viewWidth: Int, viewHight: Int) {
        val lpTranslucentStatusLayoutParms: ViewGroup.LayoutParams? = favourBiddingStatusLayout?.getLayoutParams()
        lpTranslucentStatusLayoutParms?.height = viewHight
        lpTranslucentStatusLayoutParms?.width = viewWidth
        favourBiddingStatusLayout?.setLayoutParams(lpTranslucentStatusLayoutParms)
    }

    fun showOrHideMask(isShow: Boolean, txt: String) {
        if (isShow) {
            favourBiddingStatusLayout?.visibility = View.VISIBLE
            // Making the mask clickable lets it consume the touches that land on it. Hiding it
            // leaves the old title text in place.
            favourBiddingStatusLayout?.isClickable = true
            favourBiddingStatusTitle?.text = txt
        } else {
            favourBiddingStatusLayout?.visibility = View.GONE
            favourBiddingStatusLayout?.isClickable = false
        }
    }

    private fun setMaxBidText(text: String) {
        favourMaxBid?.setText(text)
        favourMaxBid?.addTextChangedListener(maxBidTextWathcer)

        // Moves the cursor to the end so typing continues after the reformatted digits.
        favourMaxBid?.setSelection(favourMaxBid?.text.toString().length)
    }

    fun maxBidError(errorMessage: String) {
        favourMaxBid?.background = context.getDrawable(R.drawable.bg_bidding_edit_error)
        favourMaxBid?.setTextColor(ContextCompat.getColor(context, R.color.bidding_edit_error))
        var builder = StringBuilder()
        // The message is prefixed with a literal image tag and a space, and the result is passed
        // as text to TextViewWithImages.
        builder.append("[img src=ic_bid_error/]").append(" ")
            .append(errorMessage)
        favourBtnMaxError?.apply {
            visibility = View.VISIBLE
            text = builder.toString()
        }
    }

    private fun clearMaxBidError() {
        mAuction?.updateMaxError(null)
        favourBtnMaxError?.apply {
            visibility = View.GONE
            text = ""
        }
    }

    private fun clickMaxBidBtn(): Boolean {
        // The keyboard is hidden even when the entry is then rejected.
        favourMaxBid?.hideKeyboard()
        if (favourMaxBid?.text.toString().isNullOrEmpty()) {
            return false
        }
        // Only the separator found first is stripped. Text made only of separators, such as ",",
        // becomes empty and is rejected, as is text that then does not parse as a Long.
        number = if (favourMaxBid?.text.toString().contains(",")) {
            val newStr = (favourMaxBid?.text ?: "").toString()
                .replace(",", "")
            if (newStr.isNullOrEmpty()) {
                return false
            }
            newStr.toLongOrNull() ?: return false
        } else if (favourMaxBid?.text.toString().contains(".")) {
            val newStr = (favourMaxBid?.text ?: "").toString()
                .replace(".", "")
            if (newStr.isNullOrEmpty()) {
                return false
            }
            newStr.toLongOrNull() ?: return false
        } else {
            (favourMaxBid?.text ?: "").toString()
                    .toLongOrNull() ?: return false
        }
        return true
    }

    /**
     * Returns true once after placeMaxBid(false), then false on every later tap until the flag is
     * set again.
     */
    private fun clickRemoveMaxBidBtn(): Boolean {
        if (isRemoveMaxBid) {
            isRemoveMaxBid = false
            return true
        }
        return isRemoveMaxBid
    }

    private fun placeMaxBid(isSnapIt: Boolean) {
        // The snap-it case shows the entry but disables both the field and the submit button's
        // clickable flag, and clears any error shown.
        if (isSnapIt) {
            favourRemoveMaxBid?.visibility = View.GONE
            favourMaxBidParent?.visibility = View.VISIBLE
            favourBtnMaxError?.visibility = View.GONE
            favourBtnMaxBid?.apply {
                background = context.getDrawable(R.drawable.bg_bidding_edit)
                setTextColor(ContextCompat.getColor(context, R.color.bidding_edit_hint))
                isClickable = false
            }

            favourMaxBid?.apply {
                // Clearing the text fires the watcher: "" is not parsed in afterTextChanged, but
                // onTextChanged still clears the auction's maxError.
                setText(Editable.Factory.getInstance().newEditable(""))
                isEnabled = false
                isFocusable = false
                isFocusableInTouchMode = false
            }
        } else {
            favourRemoveMaxBid?.visibility = View.VISIBLE
            favourMaxBidParent?.visibility = View.GONE
            favourBtnMaxError?.visibility = View.GONE
            favourBtnMaxBid?.apply {
                background = context.getDrawable(R.drawable.bg_bidding_edit_btn)
                setTextColor(ContextCompat.getColor(context, R.color.bidding_auction_btn))
            }
            // This also fires the watcher, and the hidden entry is left empty for when
            // removeMaxBid shows it again.
            favourMaxBid?.setText(Editable.Factory.getInstance().newEditable(""))
            isRemoveMaxBid = true
        }
    }

    /**
     * Restores the entry and the submit button to usable without touching the typed text or the
     * error line, so loadDataLive can call maxBidError right after it.
     */
    private fun removeMaxBid() {
        favourRemoveMaxBid?.visibility = View.GONE
        favourMaxBidParent?.visibility = View.VISIBLE
        isRemoveMaxBid = false
        favourBtnMaxBid?.apply {
            background = context.getDrawable(R.drawable.bg_bidding_edit_btn)
            setTextColor(ContextCompat.getColor(context, R.color.bidding_auction_btn))
            isClickable = true
        }
        favourMaxBid?.apply {
            isEnabled = true
            isFocusable = true
            isFocusableInTouchMode = true
        }
    }

    private fun refreshMaxBid() {
        favourRemoveMaxBid?.visibility = View.GONE
        favourMaxBidParent?.visibility = View.VISIBLE
        isRemoveMaxBid = false
        favourBtnMaxBid?.apply {
            background = context.getDrawable(R.drawable.bg_bidding_edit_btn)
            setTextColor(ContextCompat.getColor(context, R.color.bidding_auction_btn))
        }
        favourMaxBid?.setText(Editable.Factory.getInstance().newEditable(""))
    }
}
