/*
 * A LinearLayout header for an auction that shows the title, the highest bid price, labels, a
 * follower count and a country-specific line of key information. AndroidAnnotations binds the
 * child views by id and then calls init, which blurs the price unless prices may be shown.
 * checkPermissionAndRemoveMask can later unblur the price for the owner. The public loadData is
 * the entry point. In order, it stores isDetail, fills the labels, builds the key information,
 * applies padding, picks the title source and wires the favourite toggle to the auction's follower
 * count. showInformation reads isDetail, so isDetail must be set before it runs, and loadData
 * keeps that order.
 */
package sg.talbenia.dealers.ui.auction.detail

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.EViewGroup
import org.androidannotations.annotations.ViewById
import sg.talbenia.base.store.Permissions
import sg.talbenia.dealers.R
import sg.talbenia.dealers.configs.country.CountryLogic
import sg.talbenia.dealers.custom.CheckableImageView
import sg.talbenia.dealers.custom.font.CustomFont
import sg.talbenia.dealers.models.objects.Auction
import sg.talbenia.dealers.models.objects.BaseAuction
import sg.talbenia.dealers.ui.auction.LabelsFlexView
import sg.talbenia.dealers.ui.forms.VerifyAccountPopupActivity_
import sg.talbenia.dealers.utils.FormatUtil
import sg.talbenia.dealers.utils.isIndonesiaCode
import sg.talbenia.dealers.utils.isSingaporeCode
import sg.talbenia.dealers.utils.isThaiCode

@EViewGroup
open class DetailTitleView : LinearLayout {

    @JvmField
    @ViewById
    var title: TextView? = null

    @JvmField
    @ViewById
    var price: TextView? = null

    @JvmField
    @ViewById
    var highestBidTitle: TextView? = null

    @JvmField
    @ViewById
    var durationText: TextView? = null

    @JvmField
    @ViewById
    var labelsView: LabelsFlexView? = null

    @JvmField
    @ViewById
    var checkableImageView: CheckableImageView? = null

    @JvmField
    @ViewById
    var btnWatchIcon: CheckableImageView? = null

    @JvmField
    @ViewById
    var keyInformation: TextView? = null

    /**
     * Joins the parts of key information, and is added only after some text has already been
     * appended.
     */
    var keyInfoSeparator = " · "

    /**
     * Set by loadData before showInformation reads it. When true and auction V2 is on, the key
     * information is replaced by fixed literal texts.
     */
    var isDetail = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    @AfterViews
    fun init() {
        // Runs once after the views are bound. Without price permission the price stays blurred,
        // and tapping it opens the account verification popup instead of doing nothing.
        if (Permissions.allowedToShowPrices()) {
            price?.run { FormatUtil.removeFilter(this) }
        } else {
            price?.run {
                FormatUtil.applyBlurFilter(this)
                setOnClickListener {
                    VerifyAccountPopupActivity_.intent(context).start()
                }
            }
        }
    }

    /**
     * Unblurs the price only when the auction has a non-null owner and Permissions confirms the
     * current user as owner of ownerId. Otherwise the filter set in init stays.
     */
    fun checkPermissionAndRemoveMask(auction: Auction) {
        auction.owner?.run {
            if (Permissions.isOwner(auction.ownerId)) {
                price?.let { FormatUtil.removeFilter(it) }
            }
        }
    }

    fun loadData(auction: Auction, isDetail: Boolean, showPadding: Boolean, showBidStatus: Boolean) {
        this.isDetail = isDetail

        labelsView?.setFlags(auction, showBidStatus)
        showInformation(auction)

        addPadding(showPadding)

        // A non-empty title also shows the price row. Without a title, the make and model text is
        // used as the title and both the price and the highest-bid label are hidden.
        if (!TextUtils.isEmpty(auction.title)) {
            loadData(auction, auction.title, true)
        } else {
            loadData(auction, FormatUtil.carMakeModelFormat(auction.inventory), false)
        }

        // A null count is treated as zero, and the badge is visible only for a positive count. For
        // example, 3 shows "3", while 0 or null hides it with GONE.
        val follow_count = auction.followerCount ?: 0
        if (follow_count > 0) {
            findViewById<CustomFont>(R.id.fav_count).visibility = VISIBLE
            findViewById<CustomFont>(R.id.fav_count).text = follow_count.toString()
        } else {
            findViewById<CustomFont>(R.id.fav_count).visibility = GONE
        }

        checkableImageView?.let {
            // A null favouriteStatus starts the toggle unchecked.
            it.isChecked = auction.favouriteStatus ?: false
        }
        // Only the local auction object and the fav_count badge are updated here. The checked
        // state at click time decides the direction, so a count of 2 becomes 3 when checked and 1
        // when unchecked.
        checkableImageView?.setOnClickListener {
            Log.e("checking","item")
            if(checkableImageView?.isChecked==true){
                try{
                // A null count starts at 1 when checked.
                if (auction.followerCount != null) {
                    auction.followerCount = auction.followerCount!! + 1
                } else {
                    auction.followerCount = 1
                }
                findViewById<CustomFont>(R.id.fav_count).text = auction.followerCount.toString()
                with(auction.followerCount ?: 0){
                findViewById<CustomFont>(R.id.fav_count).visibility = VISIBLE
                }
            } catch (e: NullPointerException) {}
            }else{
                // When unchecking, a null count is left untouched. Reaching 0 makes the badge
                // INVISIBLE, so it keeps its space, unlike the GONE used in the initial load.
                if(auction.followerCount!=null) {
                    auction.followerCount = auction.followerCount!! - 1
                    findViewById<CustomFont>(R.id.fav_count).text = auction.followerCount?.toString() ?: "0"
                    if (auction.followerCount != null && auction.followerCount == 0) {
                        findViewById<CustomFont>(R.id.fav_count).visibility = INVISIBLE
                    }
                }
            }
        }
    }

    /**
     * Changes the title only for Singapore auctions that have inventory. It removes "(OPC)" and
     * appends a bracketed suffix built from the registration type and the OPC label. For example,
     * type R10 with the is_opc_car flag gives the stripped title, then " (R10 ", the OPC string
     * and ")". When neither part applies, the untouched title is returned, still containing
     * "(OPC)".
     */
    fun generateTitle(auction: BaseAuction, title: String): String {
        if (isSingaporeCode(auction.countryCode)) {
            auction.getInventory()?.let {
                val builder = StringBuilder()
                val newTitle = title.replace("(OPC)", "")

                it.registrationType?.let {
                    if (isShowRegistrationType(it)) {
                        builder.append(it)
                    }
                }

                // The space goes in only when a registration type was appended first, so the OPC
                // label alone has no leading space.
                if (it.getFlags("is_opc_car")) {
                    if (builder.isNotEmpty()) {
                        builder.append(" ")
                    }

                    builder.append(context.getString(R.string.upload_opc_title))
                }

                if (builder.isNotEmpty()) return "$newTitle (${builder})"
            }
        }

        return title
    }

    fun isShowRegistrationType(registrationType: String): Boolean {
        // The lookup result is not used; every registration type is shown
        "R10 R11 R16 Z10 Z11 Z20".contains(registrationType)
        return true
    }

    /**
     * Always makes the key information visible. In detail mode with auction V2 it sets literal
     * texts and shows the duration, then returns early. Otherwise it shows the country-specific
     * string and hides the duration.
     */
    fun showInformation(auction: Auction?) {
        keyInformation?.visibility = View.VISIBLE

        if(isDetail && CountryLogic.getInstance().useAuctionV2()) {
            keyInformation?.text = "Subtitle"
            durationText?.let {
                it.text = "1 Hours"
                it.visibility = View.VISIBLE
            }
            return
        }

        // For a null auction, or a country other than Singapore, Indonesia and Thailand, this sets
        // the text to null.
        keyInformation?.text = getKeyInformation(auction)
        durationText?.visibility = View.GONE
    }

    /**
     * hasHighestBid decides whether the price row appears. Open auctions show bid text derived
     * from the highest bid and the start price. Any other auctionType shows the closed-bidding
     * string and hides the highest-bid label. In that branch both views must already be bound.
     */
    private fun loadData(auction: BaseAuction, titleString: String, hasHighestBid: Boolean) {
        title?.text = generateTitle(auction, titleString)

        if (hasHighestBid) {
            highestBidTitle!!.visibility = View.VISIBLE
            price!!.visibility = View.VISIBLE
            if ("open" == auction.auctionType) {
                price?.text = FormatUtil.getBidText(context, auction.currencyCode,
                        auction.getHighestBidAmount(), auction.startPrice)
            } else {
                price?.setText(R.string.close_bidding_title)
                highestBidTitle!!.visibility = View.GONE
            }
        } else {
            highestBidTitle?.visibility = View.GONE
            price?.visibility = View.GONE
        }
    }

    /**
     * With padding, labels, title and key information get horizontal insets of average_padding.
     * Without padding, the horizontal insets are zero and only the vertical spacing remains. All
     * three views must be bound.
     */
    fun addPadding(needPadding: Boolean) {
        if (needPadding) {
            val act = context.resources.getDimensionPixelSize(R.dimen.average_padding)
            val sm = context.resources.getDimensionPixelSize(R.dimen.smallest_padding)
            val lg = context.resources.getDimensionPixelSize(R.dimen.small_padding)

            labelsView!!.setPadding(act, 0, act, 0)
            title!!.setPadding(act, sm, act, sm)
            keyInformation!!.setPadding(act, 0, act, lg)
        } else {
            val nor = context.resources.getDimensionPixelSize(R.dimen.smallest_padding)
            val sm = context.resources.getDimensionPixelSize(R.dimen.small_padding)

            labelsView!!.setPadding(0, 0, 0, 0)
            title!!.setPadding(0, nor, 0, 0)
            keyInformation!!.setPadding(0, 0, 0, sm)
        }
    }

    /**
     * Dispatches on the country code. The first matching country wins, and null is returned when
     * none match.
     */
    private fun getKeyInformation(auction: Auction?): String? {
        auction ?: return null

        var keyInformation: String? = null

        if (isSingaporeCode(auction.countryCode)) {
            keyInformation = generateInfoForSingapore(auction)
        } else if (isIndonesiaCode(auction.countryCode)) {
            keyInformation = generateInfoForIndonesia(auction)
        } else if (isThaiCode(auction.countryCode)) {
            keyInformation = generateInfoForThailand(auction)
        }

        return keyInformation
    }

    /**
     * Joins the formatted original registration date and the owner count with the separator. The
     * count shown is ownerTransferCount + 1, so 2 transfers display as 3 owners. If both parts are
     * absent, the result is an empty string.
     */
    private fun generateInfoForSingapore(auction: Auction): String {
        val stringBuilder = StringBuilder()
        val originalRegistrationDate = auction.inventoryOriginalRegistrationDate

        if (!TextUtils.isEmpty(originalRegistrationDate)) {
            val formattedRegistrationDate = FormatUtil.formatOriginalRegistrationDate(originalRegistrationDate)
            if (!TextUtils.isEmpty(formattedRegistrationDate)) {
                stringBuilder.append(context.getString(R.string.original_reg_date, formattedRegistrationDate))
            }
        }

        val ownerTransferCount = auction.ownerTransferCount
        if (ownerTransferCount != null) {
            if (stringBuilder.isNotEmpty()) {
                stringBuilder.append(keyInfoSeparator)
            }
            stringBuilder.append(context.getString(R.string.number_of_owner, ownerTransferCount + 1))
        }

        return stringBuilder.toString()
    }

    /**
     * Appends up to three parts in order: tax expiry date, location and split license plate. A
     * separator is added only when something precedes the part.
     */
    private fun generateInfoForIndonesia(auction: Auction): String {
        val stringBuilder = StringBuilder()
        val taxExpirationDate = auction.inventoryTaxExpirationDate

        if (!TextUtils.isEmpty(taxExpirationDate)) {
            val formattedTaxExpirationDate = FormatUtil.formatTaxExpirationDate(taxExpirationDate)
            stringBuilder.append(context.getString(R.string.tax_expiry_date, formattedTaxExpirationDate))
        }

        val indonesiaLocationStr = FormatUtil.getIndonesiaLocationStr(auction.inventory)

        if (!TextUtils.isEmpty(indonesiaLocationStr)) {
            if (stringBuilder.isNotEmpty()) {
                stringBuilder.append(keyInfoSeparator)
            }
            stringBuilder.append(indonesiaLocationStr)
        }

        val licensePlateNumber = auction.licensePlateNumber

        if (!TextUtils.isEmpty(licensePlateNumber)) {
            val splittedLicensePlateNumber = FormatUtil.splitCarplate(licensePlateNumber)
            if (!TextUtils.isEmpty(splittedLicensePlateNumber)) {
                if (stringBuilder.isNotEmpty()) {
                    stringBuilder.append(keyInfoSeparator)
                }
                stringBuilder.append(context.getString(R.string.license_plate_number, splittedLicensePlateNumber))
            }
        }

        return stringBuilder.toString()
    }

    /**
     * City first, then mileage, joined by the separator only when both are present. If both are
     * empty, the result is an empty string.
     */
    private fun generateInfoForThailand(auction: Auction): String {
        val stringBuilder = StringBuilder()
        val cityName = auction.cityName

        if (!TextUtils.isEmpty(cityName)) {
            stringBuilder.append(context.getString(R.string.key_info_city, cityName))
        }

        val mileage = auction.mileage

        if (!TextUtils.isEmpty(mileage)) {
            if (stringBuilder.isNotEmpty()) {
                stringBuilder.append(keyInfoSeparator)
            }
            stringBuilder.append(FormatUtil.getMileageString(mileage))
        }
        return stringBuilder.toString()
    }
}
