/*
 * Fills the header of an auction detail screen from one ThAuction: the title, the label strip, the
 * province (only for Thai currency), a price line chosen by auction type and state, a registration
 * and owner-count line, and a favourite star. The public loadData stores the auction, fills the
 * labels, picks a title string and passes it to the private loadData overload, which sets the
 * price and duration lines. The title click listener set up by init reads the stored auction only
 * when clicked, so it works whether init runs before or after loadData. A click on the star sends
 * an analytics event and a local broadcast carrying the star's checked state.
 */
package sg.talbenia.dealers.ui.auction.detailv2.sg.view

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import butterknife.BindView
import org.json.JSONObject
import sg.talbenia.dealers.R
import sg.talbenia.dealers.custom.CheckableImageView
import sg.talbenia.dealers.models.objects.ThAuction
import sg.talbenia.dealers.utils.AnalyticsHelper
import sg.talbenia.dealers.utils.CheckSocketStateAndTime
import sg.talbenia.dealers.utils.FormatUtil
import sg.talbenia.dealers.utils.isThaiCode

open class SGDetailTitleView : LinearLayout {
    /**
     * Every bound view is nullable, and each use goes through ?., so a view missing from the
     * layout is skipped with no error.
     */
    @JvmField
    @BindView(R.id.title)
    var title: TextView? = null
    @JvmField
    @BindView(R.id.labels_parent_view)
    var labelsView: SGLabelsFlexView? = null

    @JvmField
    @BindView(R.id.keyInformation)
    var keyInformation: TextView? = null

    @JvmField
    @BindView(R.id.highest_bid)
    var highestBidTitle: TextView? = null

    @JvmField
    @BindView(R.id.price)
    var price: TextView? = null

    @JvmField
    @BindView(R.id.duration)
    var durationText: TextView? = null

    @JvmField
    @BindView(R.id.checkableImageView)
    var checkableImageView: CheckableImageView? = null

    @JvmField
    @BindView(R.id.tag_you)
    var tagYou: TextView? = null

    @JvmField
    @BindView(R.id.highest_bid_and_star_layout)
    var highestBidAndStarLayout: RelativeLayout? = null

    /**
     * Holds the auction from the latest loadData call; before the first call, title clicks pass
     * null start and end times.
     */
    private var mAuction: ThAuction? = null

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * The listener reads mAuction when the click happens, not when it is set, so it always uses
     * the latest auction.
     */
    open fun init() {
        title?.apply {
            setOnClickListener {
                CheckSocketStateAndTime.onMultipleClicked(
                    context,
                    mAuction?.timeStart,
                    mAuction?.extendedTimeEnd
                )
            }
        }
    }

    open fun loadData(auction: ThAuction) {
        mAuction = auction
        labelsView?.setFlags(auction)
        showInformation(auction)

        // A null or empty title falls back to make and model joined by one space, for example make
        // "Honda" and model "Jazz" give "Honda Jazz".
        if (!TextUtils.isEmpty(auction.title)) {
            loadData(auction, auction.title)
        } else {
            loadData(auction, auction.make + " " + auction.model)
        }
        // Only the exact status "auctions-ended" hides the star; every other status shows it
        // again, which undoes an earlier hideFollow.
        if (auction.statusName == "auctions-ended") {
            checkableImageView?.visibility = GONE
        } else {
            checkableImageView?.visibility = VISIBLE
        }
        // A null favouriteStatus leaves the star's checked state as it already was.
        auction.favouriteStatus?.let { checkableImageView?.isChecked = it }
        // The listener is replaced on each loadData call, so the analytics event and broadcast
        // carry the latest auction's ids.
        checkableImageView?.setOnClickListener { v ->
            val props = JSONObject()
            props.put("favourite", checkableImageView?.isChecked)
            AnalyticsHelper.getInstance().sendRudderTrack(
                "clicked_favourite",
                "auction_listing_detail",
                auction.auctionId,
                auction.title,
                null,
                null,
                null,
                auction.countryId,
                props.toString(),
                null
            )
            // The action name is prefixed with the hosting context's class name, so only a
            // receiver registered under that same prefixed name gets the state, and the extra key
            // equals the suffix.
            val favoritesIntent = Intent(context.javaClass.name + "th_detail_auction_favorites")
            favoritesIntent.putExtra("th_detail_auction_favorites", checkableImageView?.isChecked)
            LocalBroadcastManager.getInstance(context).sendBroadcast(favoritesIntent)
        }
    }

    /**
     * Only a Thai currency code shows the province; other codes leave the view's visibility
     * untouched, so nothing here hides it.
     */
    open fun showInformation(auction: ThAuction?){
        if (isThaiCode(auction?.currencyCode)){
            keyInformation?.visibility = VISIBLE
            keyInformation?.text = auction?.province
        }
    }

    /**
     * For open auctions, an existing highest bid shows highestBidAmount as the current price; an
     * ended auction with no highest bid shows currentAmount; any other state shows the start
     * price. Closed auctions get only a fixed text, and their price label is left as it was.
     */
    private fun loadData(_auction: ThAuction, titleString: String) {
        title?.text = titleString
        if (_auction.auctionTypeOpen) {
            if (_auction.highestBid != null) {
                highestBidTitle?.text = context.getString(R.string.current_price)
                price?.text = FormatUtil.getTextWithCurrencyFillIn(
                    _auction.currencyCode,
                    _auction.highestBidAmount
                )
            } else if (_auction.statusName == "auctions-ended") {
                highestBidTitle?.text = context.getString(R.string.current_price)
                price?.text = FormatUtil.getTextWithCurrencyFillIn(
                    _auction.currencyCode,
                    _auction.currentAmount
                )

            } else {
                highestBidTitle?.text = context.getString(R.string.detail_metadata_start_price)
                price?.text =
                    FormatUtil.getTextWithCurrencyFillIn(
                        _auction.currencyCode,
                        _auction.startPrice
                    )
            }
        } else {
            price?.text = context.getString(R.string.partner_closed_auction)
        }

        // After any loadData this line is shown, with the registration date and the owner count
        // joined by a bullet.
        durationText?.takeIf { it != null }?.let {
            it.visibility = VISIBLE
            it.text = "${it.context.getString(R.string.original_reg_date, FormatUtil.getTimeConversion(_auction.oriRegDate))}  •  ${it.context.getString(R.string.sg_v2_number_of_owner, _auction.ownerCount)}"
        }

    }

    /**
     * Sets the star straight away, without going through the click listener and so without sending
     * analytics or a broadcast.
     */
    open fun setChecked(checked: Boolean){
        checkableImageView?.isChecked = checked
    }

    open fun hideHighestBidAndStarLayout(){
        highestBidAndStarLayout?.visibility = GONE
    }

    /**
     * Also clears the checked state, so if a later loadData shows the star again it stays
     * unchecked unless favouriteStatus is non-null.
     */
    open fun hideFollow() {
        checkableImageView?.visibility = GONE
        checkableImageView?.isChecked = false
    }

}
