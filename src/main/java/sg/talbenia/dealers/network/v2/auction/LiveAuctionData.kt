/*
 * Wraps one auction, identified by auctionId, over any mix of three sources: seller-side details
 * in auctionSeller, buyer-side details in auction, and a live socket bid in bid. Most getters
 * return the first non-null value in a fixed order among these sources, so the same accessor works
 * whichever source built the instance. The companion's toAuctionLiveData overloads each create an
 * instance from one source. updateLiveBid, updateNewAuction and updateLiveBidFavourV2 then merge
 * socket or refreshed data into the stored objects field by field. Start and end dates are cached
 * once parsed, and property forms with @JvmName mirror most getters.
 */
package sg.talbenia.dealers.network.v2.auction

import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashSet
import java.util.TimeZone

import sg.talbenia.base.store.Permissions
import sg.talbenia.base.store.UserHelper
import sg.talbenia.base.utils.DateUtil
import sg.talbenia.base.utils.LogUtil
import sg.talbenia.dealers.models.objects.Auction
import sg.talbenia.dealers.models.objects.BaseAuction
import sg.talbenia.dealers.models.objects.Bid
import sg.talbenia.dealers.models.objects.Inventory
import sg.talbenia.dealers.models.objects.Status
import sg.talbenia.dealers.models.objects.UploadImageResult
import sg.talbenia.dealers.network.v2.auction.AuctionSocketModel.LiveBid
import sg.talbenia.dealers.utils.FormatUtil
import sg.talbenia.dealers.utils.isSingaporeCode

/**
 * getFavouriteStatus parses auctionId with toInt, so it must hold a decimal integer whenever that
 * call reaches it.
 */
class LiveAuctionData (
    var auctionId: String,
){
    /**
     * The value of auctions data
     */
    var auctionV1: Auction? = null


    /**
     * Set only by the bid factory and updateLiveBid; getters that consult it check it first, so
     * socket values override the REST data for price, counts, status, highest bid and extended end
     * time.
     */
    private var bid: LiveBid? = null
    var auction: AuctionV2Data? = null
    var auctionSeller: AuctionV2SellerData? = null
    var auctionEnd: Boolean = false
    /**
     * parsedTimeStart and parsedTimeEnd are filled on the first successful parse and then returned
     * unchanged, so later changes to the source strings do not show; parsedExtendedTimeEnd is
     * parsed again on every call.
     */
    var parsedTimeStart: Date? = null
    var parsedTimeEnd: Date? = null
    var parsedExtendedTimeEnd: Date? = null

    /**
     * When no title is given, it joins year, make and model with spaces. For example, 2018, Toyota
     * and Corolla give "2018 Toyota Corolla". Without auction data, as for a socket bid alone, it is
     * empty.
     */
    val title: String?
        get()  = when {
            // Seller title wins, then buyer title; the year, make and model join is used only when
            // the buyer data exists but has no title.
            auctionSeller?.title != null -> auctionSeller?.title
            auction?.title != null -> auction?.title
            auction != null -> auction?.manufactureYear + " " + auction?.make + " " + auction?.model
            else -> ""
    }

    val currencyCode: String?
        get() {
            // Seller currency first, then buyer currency; null when neither is set, and
            // formatPrice still passes that null to FormatUtil.getCurrencySymbol.
            return if(auctionSeller?.currencyCode != null) {
                return auctionSeller?.currencyCode!!
            } else when {
                auction?.currencyCode != null -> auction?.currencyCode!!
                else -> null
            }
        }

    val highestBidId: String?
        get() {
            // Read only from seller data; unlike getHighestBid, it ignores the socket bid and
            // buyer data.
            return if(auctionSeller?.highestBid?.id != null) {
                auctionSeller?.highestBid?.id
            } else {
                null
            }
        }

    fun hasBids(): Boolean {
        return getBidCount() > 0
    }

    /**
     * Socket amount first, then seller, then buyer: if the socket reports 12000 while the buyer
     * data still holds 11000, the result is 12000.
     */
    fun getCurrentPrice(): BigDecimal? {
        return when {
            bid?.currentAmount != null -> bid?.currentAmount!!
            auctionSeller?.currentAmount != null -> auctionSeller?.currentAmount!!
            else -> auction?.currentAmount
        }
    }

    /**
     * Only seller data carries an asking price, so buyer-only or bid-only instances get null here,
     * which formats as zero.
     */
    fun getTargetPrice(): BigDecimal? {
        return auctionSeller?.additionalData?.askingPrice
    }

    fun getStartPrice(): BigDecimal? {
        return when {
            auctionSeller?.startPrice != null -> auctionSeller?.startPrice!!
            else -> auction?.startPrice
        }
    }

    fun getCurrentPriceFormatted(): String? {
        return formatPrice(getCurrentPrice())
    }

    fun getStartPriceFormatted(): String? {
        return formatPrice(getStartPrice())
    }

    fun getTargetPriceFormatted(): String? {
        return formatPrice(getTargetPrice())
    }

    // The property form some callers read; Java sees the functions above.
    val currentPriceFormatted: String? @JvmName("currentPriceFormattedOf") get() = getCurrentPriceFormatted()
    val startPriceFormatted: String? @JvmName("startPriceFormattedOf") get() = getStartPriceFormatted()
    val targetPriceFormatted: String? @JvmName("targetPriceFormattedOf") get() = getTargetPriceFormatted()
    val bidderCount: Int @JvmName("bidderCountOf") get() = getBidderCount()
    val bidCount: Int @JvmName("bidCountOf") get() = getBidCount()
    val transactionIsPaid: Boolean @JvmName("transactionIsPaidOf") get() = getTransactionIsPaid()
    val inventoryID: String? @JvmName("inventoryIDOf") get() = getInventoryID()
    val currentPrice: BigDecimal? @JvmName("currentPriceOf") get() = getCurrentPrice()
    val targetPrice: BigDecimal? @JvmName("targetPriceOf") get() = getTargetPrice()
    val startPrice: BigDecimal? @JvmName("startPriceOf") get() = getStartPrice()
    val statusDisplayName: String? @JvmName("statusDisplayNameOf") get() = getStatusDisplayName()
    val auctionStatus: AuctionStatus @JvmName("auctionStatusOf") get() = getAuctionStatus()
    val firstImageUrl: String? @JvmName("firstImageUrlOf") get() = getFirstImageUrl()
    val location: String? @JvmName("locationOf") get() = getLocation()
    val mileage: String @JvmName("mileageOf") get() = getMileage()
    val indonesiaLocation: String @JvmName("indonesiaLocationOf") get() = getIndonesiaLocation()
    val ownerCount: String @JvmName("ownerCountOf") get() = getOwnerCount()
    val favouriteStatus: Boolean? @JvmName("favouriteStatusOf") get() = getFavouriteStatus()
    val extendedTimeEndDate: Date? @JvmName("extendedTimeEndDateOf") get() = getExtendedTimeEndDate()
    val timeEndDate: Date? @JvmName("timeEndDateOf") get() = getTimeEndDate()
    val timeStartDate: Date? @JvmName("timeStartDateOf") get() = getTimeStartDate()
    val activeMaxBid: Boolean @JvmName("activeMaxBidOf") get() = getActiveMaxBid()
    val maxError: String? @JvmName("maxErrorOf") get() = getMaxError()
    val highestBid: Bid? @JvmName("highestBidOf") get() = getHighestBid()

    // The setter form some callers write.
    @JvmName("setAuctionSellerOf") fun setAuctionSeller(data: AuctionV2SellerData?) { auctionSeller = data }
    /**
     * These functions share the JVM names of the generated property setters, hence the renames;
     * setting auction does not rebuild auctionV1 or clear the cached parsed dates.
     */
    @JvmName("setAuctionOf") fun setAuction(data: AuctionV2Data?) { auction = data }
    @JvmName("setAuctionV1Of") fun setAuctionV1(data: Auction?) { auctionV1 = data }

    /**
     * The result joins the currency symbol, a space and the formatted number; a null price is
     * formatted as zero, so this never returns null.
     */
    private fun formatPrice(price: BigDecimal?): String? {
        return FormatUtil.getCurrencySymbol(currencyCode) + ' ' + FormatUtil.getFormattedNumber(price ?: BigDecimal.ZERO)
    }

    /**
     * Order here is socket, then buyer, then seller, the reverse of the seller-before-buyer order
     * in getCurrentPrice; 0 when no source has a count.
     */
    fun getBidCount(): Int {
        return when {
            bid?.bidCount != null -> bid?.bidCount!!
            auction?.bidCount != null -> auction?.bidCount!!
            auctionSeller?.bidCount != null -> auctionSeller?.bidCount!!
            else -> 0
        }
    }

    /**
     * Same order as getBidCount; the seller field is named bidderCount, not biddersCount.
     */
    fun getBidderCount(): Int {
        return when {
            bid?.biddersCount != null -> bid?.biddersCount!!
            auction?.biddersCount != null -> auction?.biddersCount!!
            auctionSeller?.bidderCount != null -> auctionSeller?.bidderCount!!
            else -> 0
        }
    }

    /**
     * Chooses the source by whether auctionSeller exists, not by whether its field is set: a
     * seller object without a location gives null even if the buyer data has a locationCode.
     */
    fun getLocation(): String? {
        return if (auctionSeller != null) {
            auctionSeller?.location?.displayName
        } else {
            auction?.locationCode
        }
    }

    /**
     * Same rule as getLocation: any seller object hides the buyer timeEnd.
     */
    private fun getTimeEnd(): String? {
        return if (auctionSeller != null) {
            auctionSeller?.timeEnd
        } else {
            auction?.timeEnd
        }
    }

    private fun getExtendedTimeEnd(): String? {
        return when {
            bid?.extendedTimeEnd != null -> bid?.extendedTimeEnd
            auctionSeller?.extendedTimeEnd != null -> auctionSeller?.extendedTimeEnd
            else -> auction?.extendedTimeEnd
        }
    }

    /**
     * The pattern quotes Z as a literal, so a string such as the pattern shape with milliseconds
     * parses, while one without milliseconds throws, is logged at debug level, and leaves the
     * result null.
     */
    fun getTimeEndDate(): Date? {
        if(parsedTimeEnd != null){
            return parsedTimeEnd
        }

        val string = getTimeEnd()
        string?.let {
            try{
                val pattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
                // A fresh formatter on each call means no SimpleDateFormat instance is shared,
                // since that class is not thread-safe.
                val dateFormat = SimpleDateFormat(pattern)
                // The quoted Z carries no zone, so GMT is set explicitly to read the text as UTC;
                // otherwise the device's default zone would be applied.
                dateFormat.timeZone = TimeZone.getTimeZone("GMT")
                parsedTimeEnd = dateFormat.parse(it)
            }catch (e: Exception){
                LogUtil.d(TAG, "parse error: " + e.message)
            }
        }
        return parsedTimeEnd
    }

    /**
     * No early return: the string is converted again on every call, and on a parse failure or a
     * null source the last good value is returned.
     */
    fun getExtendedTimeEndDate(): Date? {
        val string = getExtendedTimeEnd()
        string?.let {
            try{
                parsedExtendedTimeEnd = DateUtil.convertUTCToLocalDate(DateUtil.DateFormatType.yyyyMMdd_T_HHmmss_SSSSSS, it)
            }catch (e: Exception){
                LogUtil.d(TAG, "parse error: " + e.message)
            }
        }
        return parsedExtendedTimeEnd
    }

    /**
     * Unlike getTimeEnd, this falls back to the buyer value whenever the seller field is null, not
     * only when there is no seller object.
     */
    private fun getTimeStart(): String? {
        return when {
            auctionSeller?.timeStart != null -> auctionSeller?.timeStart
            else -> auction?.timeStart
        }
    }

    /**
     * Same parse and cache as getTimeEndDate, but failures are logged at error level.
     */
    fun getTimeStartDate(): Date? {
        if(parsedTimeStart != null){
            return parsedTimeStart
        }

        val string = getTimeStart()
        string?.let {
            try{
                val pattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
                val dateFormat = SimpleDateFormat(pattern)
                dateFormat.timeZone = TimeZone.getTimeZone("GMT")
                parsedTimeStart = dateFormat.parse(it)
            }catch (e: Exception){
                LogUtil.e(TAG, "parse error: " + e.message)
            }
        }
        return parsedTimeStart
    }

    /**
     * The seller inspection's front-right photo wins; otherwise the first buyer associated file,
     * or null if neither has a URL.
     */
    fun getFirstImageUrl(): String? {
        return when {
            auctionSeller?.activeInspection?.carPhotos?.frontRight?.cdnUrl != null ->
                auctionSeller?.activeInspection?.carPhotos?.frontRight?.cdnUrl

            auction?.associatedFiles?.firstOrNull()?.url != null -> auction?.associatedFiles?.firstOrNull()?.url
            else -> null
        }
    }

    /**
     * Read only from seller data; null for buyer-only or bid-only instances.
     */
    fun getStatusDisplayName(): String? {
        return when {
            auctionSeller?.status?.displayName != null -> auctionSeller?.status?.displayName
            else -> null
        }
    }

    val transactionStatusName: String
        get() {
            return try{
                // Takes the first transaction whose status is none of the six rejected, void or
                // cancelled names. For example, a cancelled entry followed by an approved one
                // yields the approved one's display name. first throws NoSuchElementException when
                // none qualify, which the catch turns into an empty string; a null list also gives
                // an empty string.
                auctionSeller?.transaction
                    ?.first { it?.transactionStatus?.name != "transactions-approvals-rejected"
                            && it?.transactionStatus?.name != "transactions-approvals-cancelled"
                            && it?.transactionStatus?.name != "transactions-void-buyer-backout"
                            && it?.transactionStatus?.name != "transactions-void-seller-backout"
                            && it?.transactionStatus?.name != "transactions-cancelled"
                            && it?.transactionStatus?.name != "transactions-cancelled-confirmed"
                    }
                    ?.let { it.transactionStatus?.displayName.toString() } ?: ""
            } catch (e: NoSuchElementException) {
                // no transaction that is still valid
                ""
            }
        }

    /**
     * Looks only at the first non-null transaction; it counts as paid when its additionalData has
     * a payToSeller value, whatever later entries hold.
     */
    fun getTransactionIsPaid(): Boolean{
        return when {
            auctionSeller?.transaction != null -> {
                auctionSeller?.transaction?.firstOrNull {
                    it != null
                }?.additionalData?.payToSeller != null
            }
            else -> false
        }
    }

    /**
     * Socket status first, then buyer status; seller status is never consulted here, and an
     * unknown or missing name maps to UNKNOWN.
     */
    fun getAuctionStatus(): AuctionStatus {
        return if (bid?.statusName != null) {
            AuctionStatus.fromTitle(bid?.statusName)
        } else AuctionStatus.fromTitle(auction?.statusName)
    }

    fun isEndedStatus(): Boolean {
        return getAuctionStatus() == AuctionStatus.ENDED
    }

    fun isPreviewStatus(): Boolean {
        return getAuctionStatus() == AuctionStatus.PREVIEW
    }

    /**
     * Risk flags come only from the seller's active inspection and default to false when any link
     * is missing.
     */
    fun isHighRisk(): Boolean {
        return auctionSeller?.activeInspection?.isHighRisk ?: false
    }

    fun isSuperHighRisk(): Boolean {
        return auctionSeller?.activeInspection?.isSuperHighRisk ?: false
    }

    fun hasRelatedAuctions(): Boolean {
        // True only when seller additionalData holds a non-empty relatedAuctionIds; each missing
        // level returns false.
        auctionSeller?.let { auctionSeller ->
            auctionSeller.additionalData?.let { additionalData ->
                additionalData.relatedAuctionIds?.takeIf {
                    it.isNotEmpty()
                }?.let {
                    return true
                }
                return false
            }
            return false
        }
        return false
    }

    /**
     * Socket highest bid first, then buyer data; seller data is not consulted.
     */
    fun getHighestBid(): Bid? {
        return when {
            bid?.highestBid != null -> bid?.highestBid
            auction?.highestBid != null -> auction?.highestBid
            else -> null
        }
    }

    /**
     * Compares the highest bidder's userId with the contact's userId from UserHelper, taking the
     * socket highest bid when present.
     */
    fun isHighestBid(): Boolean {
        return if(bid?.highestBid != null) {
            return bid?.highestBid!!.userId == UserHelper.getUserContact()?.userId
        } else if (auction?.highestBid != null) {
            return auction?.highestBid?.userId == UserHelper.getUserContact()?.userId
        } else false
    }

    fun isOutBid(): Boolean {
        return when {
            // Outbid means the user has at least one entry in the bid list but is not the highest
            // bidder. For example, bids from A and B with B highest gives true for A, false for B,
            // and false for a user with no bids. The socket lists are used whenever the socket has
            // a highestBid.
            bid?.highestBid != null -> !bid?.bids?.filter { it.userId == UserHelper.getUserContact()?.userId }.isNullOrEmpty()
                    && bid?.highestBid?.userId != UserHelper.getUserContact()?.userId
            auction?.highestBid != null -> !auction?.bids?.filter { it.userId == UserHelper.getUserContact()?.userId }.isNullOrEmpty()
                    && auction?.highestBid?.userId != UserHelper.getUserContact()?.userId
            else -> false
        }
    }

    // 0: no bid, 1: bid is in the top 3, 4: out bid
    fun isPartnerBidState(): Int {
        // Socket data decides whenever it has a userBid; buyer data is used only otherwise. An
        // isInTop3 that is null counts as not in the top 3, giving 4.
        var partnerBidState = 0

        if (bid?.userBid != null) {
            partnerBidState = if (bid?.isInTop3 == true) {
                1
            } else {
                4
            }
        }
        if (bid?.userBid == null && auction?.userBid != null) {
            partnerBidState = if (auction?.isInTop3 == true) {
                1
            } else {
                4
            }
        }

        return partnerBidState
    }

    // The same checks in property form, as the partner and offline listings read them.
    val isEndedStatus: Boolean @JvmName("endedStatus") get() = isEndedStatus()
    val isHighRisk: Boolean @JvmName("highRisk") get() = isHighRisk()
    val isSuperHighRisk: Boolean @JvmName("superHighRisk") get() = isSuperHighRisk()
    val isHighestBid: Boolean @JvmName("highestBid") get() = isHighestBid()
    val isOutBid: Boolean @JvmName("outBid") get() = isOutBid()
    val isPartnerBidState: Int @JvmName("partnerBidState") get() = isPartnerBidState()

    /**
     * Only the first seller inventory is read; null without seller data or inventories.
     */
    fun getInventoryID(): String? {
        return auctionSeller?.inventories?.firstOrNull()?.id
    }

    /**
     * Reads the buyer city, with "-" when it is null.
     */
    fun getIndonesiaLocation() =
        when {
            auction?.city != null -> {
                auction?.city!!
            }
            else -> "-"
        }

    /**
     * Yields "-" both when mileage is null and when the formatter returns null.
     */
    fun getMileage(): String {
        return when {
            auction?.mileage != null ->
                FormatUtil.getMileageThString(auction?.mileage!!) ?: "-"

            else -> "-"
        }
    }

    /**
     * The !! needs UserHelper to return a contact; without one this call throws rather than
     * returning false.
     */
    fun getActiveMaxBid(): Boolean {
        return auction?.activeMaxBid?.userId == UserHelper.getUserContact()!!.userId
    }

    /**
     * snapItBids is keyed by user id; a result of "pending" or "success" for the current user
     * counts as success, and a missing map, key or result gives false.
     */
    fun snapItIsSuccess() : Boolean {
        if (auction?.snapItBids == null) {
            return false
        }
        if (auction?.snapItBids!!.containsKey(UserHelper.getUserContact()!!.userId)) {
            val result = auction?.snapItBids!![UserHelper.getUserContact()!!.userId]?.result
            return result == "pending" || result == "success"
        }
        return false
    }

    /**
     * The first call stores the given object itself, so the caller's LiveBid becomes the stored
     * state and the merge below copies it onto itself. Later calls copy only non-null fields: with
     * a stored amount of 10000 and an update carrying 10500 and no bidCount, the amount becomes
     * 10500 and the count is kept. activeMaxBid and snapItBids are not merged here.
     */
    fun updateLiveBid(liveBid: LiveBid) {
        if (bid == null) {
            bid = liveBid
        }

        bid?.let {
            it.currentAmount = liveBid.currentAmount ?: it.currentAmount
            it.highestBid = liveBid.highestBid ?: it.highestBid
            it.bids = liveBid.bids ?: it.bids
            it.bidCount = liveBid.bidCount ?: it.bidCount
            it.biddersCount = liveBid.biddersCount ?: it.biddersCount
            it.biddersHighestBid = liveBid.biddersHighestBid ?: it.biddersHighestBid
            it.statusName = liveBid.statusName ?: it.statusName
            it.snapItState = liveBid.snapItState ?: it.snapItState
            it.extendedTimeEnd = liveBid.extendedTimeEnd ?: it.extendedTimeEnd
            it.isInTop3 = liveBid.isInTop3 ?: it.isInTop3
            it.userBid = liveBid.userBid ?: it.userBid
        }
    }

    /**
     * Does nothing when no buyer data is stored yet: it merges into the existing auction and never
     * adopts the argument. The merged fields are the same as in updateLiveBid.
     */
    fun updateNewAuction(auctionV2Data: AuctionV2Data?) {
        if (auctionV2Data == null) return

        auction?.let {
            it.currentAmount = auctionV2Data.currentAmount ?: it.currentAmount
            it.highestBid = auctionV2Data.highestBid ?: it.highestBid
            it.bids = auctionV2Data.bids ?: it.bids
            it.bidCount = auctionV2Data.bidCount ?: it.bidCount
            it.biddersCount = auctionV2Data.biddersCount ?: it.biddersCount
            it.biddersHighestBid = auctionV2Data.biddersHighestBid ?: it.biddersHighestBid
            it.statusName = auctionV2Data.statusName ?: it.statusName
            it.snapItState = auctionV2Data.snapItState ?: it.snapItState
            it.extendedTimeEnd = auctionV2Data.extendedTimeEnd ?: it.extendedTimeEnd
            it.isInTop3 = auctionV2Data.isInTop3 ?: it.isInTop3
            it.userBid = auctionV2Data.userBid ?: it.userBid
        }
    }

    /**
     * Writes into the buyer data, not into bid, so getters that read bid first may still show
     * socket values. Non-null fields overwrite, but the three flags copy their values even when
     * null, which can clear snapItState, activeMaxBid or snapItBids. isInTop3, userBid and
     * biddersHighestBid are left alone, and nothing happens when auction is null.
     */
    fun updateLiveBidFavourV2(liveBid: LiveBid, isUpdateActiveMaxBid: Boolean
                              , isUpdateSnapItBid: Boolean, isSnapItStatus: Boolean) {
        liveBid.let {
            it.currentAmount?.let { currentAmount ->
                auction?.currentAmount = currentAmount
            }
            it.highestBid?.let { hb ->
                auction?.highestBid = hb
            }
            it.bids?.let { bids ->
                auction?.bids = bids
            }
            it.bidCount?.let { bidCount ->
                auction?.bidCount = bidCount
            }
            it.biddersCount?.let { bidderCount ->
                auction?.biddersCount = bidderCount
            }

            it.statusName?.let { statusName ->
                auction?.statusName = statusName
            }
            it.snapItState?.let { snapItStatus ->
                auction?.snapItState = snapItStatus
            }
            it.extendedTimeEnd?.let { timeEnd ->
                auction?.extendedTimeEnd = timeEnd
            }
            // Runs after the null-guarded copy above, so with the flag set a null snapItState
            // replaces the value just kept.
            if(isSnapItStatus) {
                auction?.snapItState = it.snapItState
            }
            if(isUpdateActiveMaxBid) {
                auction?.activeMaxBid = it.activeMaxBid
            }
            if(isUpdateSnapItBid) {
                auction?.snapItBids = it.snapItBids
            }
        }
    }

    fun getFavouriteStatus(): Boolean? {
        // Without a contact or followed list the result is false, never null; toInt runs only when
        // the list exists, because the safe call skips its argument.
        return UserHelper.getUserContact()?.followedAuctionsIds?.contains(auctionId.toInt()) ?: false
    }

    /**
     * Written only through updateMaxError and read through getMaxError or the maxError property.
     */
    var maxBidError: String? = null
    fun updateMaxError(error: String?) {
        maxBidError = error
    }

    fun getMaxError(): String? = maxBidError

    fun aboveTheLowestPrice(price: Long): Boolean {
        if (auction?.currentAmount == null) {
            return false
        }
        // BigDecimal.toLong drops the fraction, so a current amount of 10000.75 compares as 10000:
        // 10001 is above it, 10000 is not. Without a buyer current amount the answer is false.
        return price > auction?.currentAmount!!.toLong()
    }

    fun placeBidAmount(): Long? {
        // With no highest bid the start price is suggested; otherwise the highest bid amount, or
        // -1 when that bid carries no amount.
        return if (auction?.highestBid == null) {
            auction?.startPrice?.toLong()
        } else {
            getUserHighestBidAmount()?.toLong()
        }
    }

    private fun getUserHighestBidAmount(): BigDecimal? {
        return if (auction?.highestBid != null) {
            val bidAmount = auction?.highestBid?.bidAmount
            if (bidAmount != null) {
                auction?.highestBid?.bidAmount
            } else BigDecimal(-1)
        } else BigDecimal(-1)
    }


    fun getOwnerCount(): String {
        return when {
            auction?.ownerCount != null -> {
                auction?.ownerCount.toString()
            }
            else -> "-"
        }
    }

    /**
     * FormatUtil handles non-null input; null becomes "-".
     */
    fun timeConversion(time: String?): String {
        return when{
            time!=null ->{
                FormatUtil.getTimeConversion(time)
            }
            else -> "-"
        }
    }

    fun isPartner():Boolean{
        return (auction?.source != null) && (auction?.source == "partner")
    }

    /**
     * A Singapore country code always shows prices; other markets need the allowedToShowPrices
     * permission.
     */
    fun priceDisplay():Boolean{
        return when{
            isSingaporeCode(auction?.countryCode) -> true
            Permissions.allowedToShowPrices() -> true
            else -> false
        }
    }

    fun auctionTypeOpen():Boolean{
        return (auction?.type != null) && (auction?.type == "open")
    }

    /**
     * Maps server status names to values; AuctionStatus.fromTitle is the only lookup shown.
     */
    enum class AuctionStatus(val title: String) {
        DRAFT("auctions-draft"),
        PENDING("auctions-ready"),
        PREVIEW("auctions-preview"),
        ACTIVE("auctions-active"),
        ENDED("auctions-ended"),
        CANCELLED("auctions-cancelled"),
        AWARDED("auctions-awarded"),
        REJECTED("auctions-rejected"),
        RESERVED("auctions-reserved"),
        SOLD("auctions-sold"),
        RESTARTED("auctions-restarted"),
        SCHEDULED("auctions-scheduled"),

        UNKNOWN("unknown");
        companion object
        {
            // Matching is exact and case-sensitive: "auctions-active" gives ACTIVE, while
            // "Auctions-Active", null or empty gives UNKNOWN.
            fun fromTitle(title: String?): AuctionStatus {
                return if (title.isNullOrEmpty()) {
                    UNKNOWN
                } else {
                    values().firstOrNull { it.title.contentEquals(title) } ?: UNKNOWN
                }
            }
        }
    }

    /**
     * Each factory fills exactly one source, and a missing id becomes an empty auctionId.
     */
    companion object Convert {
        val TAG = "LiveAuctionData"

        fun toAuctionLiveData(data: AuctionV2SellerData): LiveAuctionData {
            return LiveAuctionData(data.id ?: "").apply {
                this.auctionSeller = data
            }
        }

        /**
         * Only this overload fills auctionV1, converted from the same buyer data.
         */
        fun toAuctionLiveData(data: AuctionV2Data): LiveAuctionData {
            return LiveAuctionData(data.id ?: "").apply {
                this.auction = data
                this.auctionV1 = toAuctionV1Data(data)
            }
        }

        /**
         * A bid-only instance has no auction data, so title is empty and most seller or buyer
         * getters return null, 0 or "-".
         */
        fun toAuctionLiveData(bid: LiveBid): LiveAuctionData {
            return LiveAuctionData(bid.auctionId ?: "").apply {
                this.bid = bid
            }
        }


        /**
         * Copies only auctionId; every other Auction field keeps the value that Auction(null)
         * gives it.
         */
        fun toAuctionV1Data(data: GetAuctionDetailsResponse): Auction {
            return Auction(null).apply {
                auctionId = data.auctionId
            }
        }

        fun toAuctionV1Data(auctionV2Data: AuctionV2Data): Auction {
            // Copies the core buyer fields into the older Auction model. Time limit and follower
            // count are zeroed, the status type and name both take statusName, and the status id
            // is 0. Each associated file becomes one image entry with its id and URL.
            return Auction(null).apply {
                auctionId = auctionV2Data.id
                country = BaseAuction.Country().apply {
                    countryCode = auctionV2Data.countryCode
                }
                user = BaseAuction.UserProfile().apply {
                    userId = auctionV2Data.userId
                }
                currencyCode = auctionV2Data.currencyCode
                title = auctionV2Data.title
                timeStart = auctionV2Data.timeStart
                timeEnd = auctionV2Data.timeEnd
                time_extended = auctionV2Data.extendedTimeEnd
                auctionTimeLimit = 0
                followerCount = 0
                startPrice = auctionV2Data.startPrice
                bidIncrement = auctionV2Data.bidIncrement
                inventory = Inventory().apply {
                    make = auctionV2Data.make
                    model = auctionV2Data.model
                    manufactureYear = auctionV2Data.manufactureYear
                    locationData =  Inventory.LocationData()
                    carPlate = auctionV2Data.licencePlateNumber
                    images = java.util.ArrayList()
                }
                auctionV2Data.associatedFiles?.let {
                    it.forEach { associatedFile ->
                        inventory.images.add(UploadImageResult.UploadImageResultData().apply {
                            this.id = associatedFile.id
                            this.url = associatedFile.url
                        })
                    }
                }
                // auctionImages is set to the same list object as inventory.images, so a later
                // change to one shows in the other.
                auctionImages = if (this.inventory?.images != null) {
                    this.inventory!!.images
                } else {
                    null
                }
                status = Status().apply {
                    type = auctionV2Data.statusName
                    name = auctionV2Data.statusName
                    id = 0
                }
            }
        }

        /**
         * Joins with commas in the set's iteration order, which HashSet does not define: {"a","b"}
         * may give "a,b" or "b,a". Null or empty gives an empty string.
         */
        fun toQuickCategoryQuery(includes: HashSet<String>?): String {
            var query: String? = null
            if (!includes.isNullOrEmpty()) {
                includes.forEachIndexed { index, include ->
                    query = if(index == 0) {
                        include
                    } else {
                        "$query,$include"
                    }
                }
            }
            return query ?: ""
        }

        /**
         * Same join as toQuickCategoryQuery, but null or empty input returns null instead of an
         * empty string.
         */
        fun toAuctionSessionQuery(includes: HashSet<String>?): String? {
            var query: String? = null
            if (!includes.isNullOrEmpty()) {
                includes.forEachIndexed { index, include ->
                    query = if(index == 0) {
                        include
                    } else {
                        "$query,$include"
                    }
                }
            }
            return query
        }

        /**
         * Joins each Include's value with commas, in HashSet iteration order; null or empty input
         * gives null.
         */
        fun toStringQuery(includes: HashSet<AuctionApiService.Include>?): String? {
            var query: String? = null
            if (!includes.isNullOrEmpty()) {
                includes.forEachIndexed { index, include ->
                    query = if(index == 0) {
                        include.value
                    } else {
                        query + "," + include.value
                    }
                }
            }
            return query
        }
    }


}
