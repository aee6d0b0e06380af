/*
 * Holds up to three sources of data for one auction and turns them into display values: a
 * seller-side record, a general auction record and a live bid from the auction socket. Most
 * getters pick from these in a fixed order: the live bid first where it carries the field, then
 * the seller record, then the auction record. The companion's factories each build an instance
 * from one source. updateLiveBid merges later socket updates into the held bid. The date getters
 * parse server strings and cache the last successful parse in the parsed* fields.
 */
package sg.talbenia.dealers.network.v2.auction

import java.math.BigDecimal
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashSet
import java.util.TimeZone

import sg.talbenia.base.utils.LogUtil
import sg.talbenia.dealers.models.objects.Auction
import sg.talbenia.dealers.models.objects.BaseAuction
import sg.talbenia.dealers.models.objects.Inventory
import sg.talbenia.dealers.models.objects.Status
import sg.talbenia.dealers.models.objects.UploadImageResult.UploadImageResultData
import sg.talbenia.dealers.network.v2.auction.MytukarAuctionSocketService.LiveBid
import sg.talbenia.dealers.utils.DateUtil
import sg.talbenia.dealers.utils.FormatUtil

/**
 * The factories pass an empty string here when their source has no id.
 */
class LiveAuctionDataMytukar constructor(var auctionId: String) {

    var auctionSeller: AuctionV2SellerData? = null
    var auction: AuctionV2Data? = null
    var auctionV1: Auction? = null
    /**
     * Set only by the bid factory or by updateLiveBid, so other code cannot replace it directly.
     */
    private var bid: LiveBid? = null

    /**
     * Written only by the date getters below. A later failed or skipped parse leaves the earlier
     * value in place, so the getters can return a stale date.
     */
    var parsedTimeEnd: Date? = null
    var parsedExtendedTimeEnd: Date? = null
    var parsedTimeStart: Date? = null

    /**
     * When auctionSeller is set, its title must be non-null. Otherwise the auction title is used,
     * and failing that a year-make-model string is built; for example, year 2018, make "A" and
     * model "B" give "2018 A B".
     */
    val title
        get() =
            if (auctionSeller != null) auctionSeller!!.title!!
            else if (auction?.title != null) auction!!.title!!
            else if (auction != null) "" + auction?.manufactureYear + " " + auction?.make + " " + auction?.model
            else ""

    // PRICES
    val currencyCode
        get() = if (auctionSeller != null) auctionSeller?.currencyCode else auction?.currencyCode

    /**
     * Taken only from the seller record; the live bid's highest bid is not consulted here.
     */
    val highestBidId
        get() = auctionSeller?.highestBid?.id

    /**
     * Needs both a positive seller bid count and a seller highest bid. Live bid data does not
     * count.
     */
    fun hasBids(): Boolean {
        return (auctionSeller?.bidCount ?: 0) > 0 && auctionSeller?.highestBid != null
    }

    /**
     * Order is: the live bid amount, then the seller's highest bid amount, then the seller's
     * current amount, then the auction's current amount. A seller record with no highest bid falls
     * back to its own current amount, not to the auction record.
     */
    val currentPrice
        get() = if (bid?.currentAmount != null) bid?.currentAmount
        else if (auctionSeller != null) {
            if (auctionSeller?.highestBid?.amount == null) auctionSeller?.currentAmount
            else auctionSeller?.highestBid?.amount
        } else auction?.currentAmount

    val targetPrice
        get() = auctionSeller?.additionalData?.askingPrice

    val startPrice
        get() = if (auctionSeller != null) auctionSeller?.startPrice else auction?.startPrice

    val currentPriceFormatted
        get() = formatPrice(currentPrice)

    val startPriceFormatted
        get() = formatPrice(startPrice)

    val targetPriceFormatted
        get() = formatPrice(targetPrice)

    /**
     * A null price still shows the symbol. With symbol "S", null gives "S 0".
     */
    fun formatPrice(price: BigDecimal?): String {
        val symbol = FormatUtil.getCurrencySymbol(currencyCode)
        return if (price == null) {
            symbol + " 0"
        } else {
            "$symbol ${FormatUtil.getFormattedNumber(price)}"
        }
    }

    // BIDS
    val bidCount
        get() = if (bid?.bidCount != null) bid?.bidCount?.toString() ?: "0"
        else if (auctionSeller != null) auctionSeller?.bidCount?.toString() ?: "0"
        else auction?.bidCount?.toString() ?: "0"

    /**
     * The live bid's bidder list wins even when it is empty. Three ids give "3"; an empty list
     * gives "0" without falling back to the seller count.
     */
    val bidderCount
        get() = bid?.biddersIds?.size?.toString() ?: auctionSeller?.bidderCount?.toString() ?: "0"

    // TIMES
    val location
        get() = if (auctionSeller != null) auctionSeller?.location?.displayName else auction?.locationCode

    /**
     * Unlike extendedTimeEnd below, a live bid never overrides this value.
     */
    val timeEnd
        get() = if (auctionSeller != null) auctionSeller?.timeEnd else auction?.timeEnd

    val extendedTimeEnd
        get() = if (bid?.extendedTimeEnd != null) bid?.extendedTimeEnd
        else if (auctionSeller != null) auctionSeller?.extendedTimeEnd
        else auction?.extendedTimeEnd

    /**
     * Re-parses on every read with the leads UTC-offset format. A parse error is only logged, and
     * a null timeEnd skips parsing; either way the cached parsedTimeEnd is returned.
     */
    val timeEndDate
        get() = run {
            val timeEnd = timeEnd
            if (timeEnd != null) {
                try {
                    val timeEndFormatter = DateUtil.getServerUTCOffsetFormatForLeads()
                    parsedTimeEnd = timeEndFormatter?.parse(timeEnd)
                } catch (e: Exception) {
                    LogUtil.d(TAG, "parse error: " + e.message)
                }
            }
            parsedTimeEnd
        }

    val extendedTimeEndDate
        get() = run {
            val extendedTimeEnd = extendedTimeEnd
            if (extendedTimeEnd != null) {
                try {
                    // Uses the general server time format, not the leads format used for timeEnd
                    // and timeStart.
                    val timeEndFormatter = DateUtil.getServerTimeFormat()
                    val date = timeEndFormatter?.parse(extendedTimeEnd)
                    parsedExtendedTimeEnd = date
                    // two seconds before the extended end; the result is not used
                    date?.let { it.time - 2000 }
                } catch (e: Exception) {
                    LogUtil.d(TAG, "parse error: " + e.message)
                }
            }
            parsedExtendedTimeEnd
        }

    val timeStart
        get() = if (auctionSeller != null) auctionSeller?.timeStart else auction?.timeStart

    /**
     * Parse errors are not caught here, unlike the two getters above, so they reach the caller. A
     * null timeStart returns the cached parsedTimeStart.
     */
    val timeStartDate
        get() = run {
            val timeStart = timeStart
            if (timeStart != null) {
                val timeStartFormatter = DateUtil.getServerUTCOffsetFormatForLeads()
                val date = timeStartFormatter?.parse(timeStart)
                val calendarStart = Calendar.getInstance()
                calendarStart.timeZone = TimeZone.getDefault()
                calendarStart.time = date
                parsedTimeStart = calendarStart.time
            }
            parsedTimeStart
        }

    // IMAGES
    val firstImageUrl
        get() =
            if (auctionSeller != null) auctionSeller!!.activeInspection?.carPhotos?.frontRight?.cdnUrl
            else auction?.associatedFiles?.run { if (isNotEmpty()) get(0).url else null }

    // STATUSES
    val statusDisplayName: String?
        get() = auctionSeller?.status?.displayName

    val transactionStatusName
        get() = run {
            // Transactions whose status name is in this list are skipped when picking the one to
            // show.
            val status = listOf(
                "transactions-approvals-rejected",
                "transactions-approvals-cancelled",
                "transactions-void-buyer-backout",
                "transactions-void-seller-backout",
                "transactions-cancelled",
                "transactions-cancelled-confirmed"
            )

            var statusName = ""
            try {
                // first() throws when nothing matches, and the catch below turns that into "". A
                // null list element has a null status name, which is not in the list. So a null
                // first element is picked, the null check below fails, and "" is returned.
                val transaction = auctionSeller?.transaction?.first { it?.transactionStatus?.name !in status }
                if (transaction != null) {
                    statusName = transaction.transactionStatus?.displayName.toString()
                }
            } catch (e: NoSuchElementException) {
                // no transaction outside the excluded statuses
            }
            statusName
        }

    val transactionIsPaid
        get() = run {
            // Only the first non-null transaction is checked. It counts as paid when its event
            // data has a payment to the seller.
            val transaction = auctionSeller?.transaction?.firstOrNull { it != null } ?: return@run false
            transaction.eventData?.paymentToSeller != null
        }

    /**
     * The live bid's status name wins over the seller's. Names that match no entry map to UNKNOWN.
     */
    val auctionStatus
        get() = AuctionStatus.fromTitle(bid?.statusName ?: auctionSeller?.status?.name)

    fun isEndedStatus() = auctionStatus == AuctionStatus.ENDED

    val isPreviewStatus
        get() = auctionStatus == AuctionStatus.PREVIEW

    val isHighRisk
        get() = auctionSeller?.activeInspection?.isHighRisk ?: false

    val isSuperHighRisk
        get() = auctionSeller?.activeInspection?.isSuperHighRisk ?: false

    // FLAGS
    fun hasRelatedAuctions(): Boolean {
        return auctionSeller?.additionalData?.relatedAuctionIds?.isNotEmpty() ?: false
    }

    val inventoryID: String?
        get() = auctionSeller?.inventories?.let { if (it.isNotEmpty()) it[0].id else null }


    /**
     * Each title is the server status name that fromTitle matches.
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

        companion object {
            /**
             * Exact, case-sensitive scan over all values. Null or empty input gives UNKNOWN
             * without scanning.
             */
            fun fromTitle(title: String?): AuctionStatus {
                if (title.isNullOrEmpty()) return UNKNOWN

                for (statusValue in values()) {
                    if (statusValue.title == title) {
                        return statusValue
                    }
                }

                return UNKNOWN
            }
        }
    }

    /**
     * The first call keeps the passed object itself, so later merges modify that instance. Later
     * calls copy only non-null fields, so an update can never clear a value. For example, a held
     * amount of 100 and an update with a null amount and bidCount 5 leave the amount at 100 and
     * set the count to 5.
     */
    fun updateLiveBid(bid: LiveBid) {
        if (this.bid == null) {
            this.bid = bid
        } else {
            bid.currentAmount?.let {
                this.bid?.currentAmount = it
            }

            bid.highestBid?.let {
                this.bid?.highestBid = it
            }

            bid.bids?.let {
                this.bid?.bids = it
            }

            bid.bidCount?.let {
                this.bid?.bidCount = it
            }

            bid.biddersIds?.let {
                this.bid?.biddersIds = it
            }

            bid.biddersHighestBid?.let {
                this.bid?.biddersHighestBid = it
            }

            bid.statusName?.let {
                this.bid?.statusName = it
            }

            bid.snapItState?.let {
                this.bid?.snapItState = it
            }

            bid.winningSnapItBid?.let {
                this.bid?.winningSnapItBid = it
            }

            bid.extendedTimeEnd?.let {
                this.bid?.extendedTimeEnd = it
            }
        }
    }


    companion object Convert {

        val TAG: String = "LiveAuctionDataMytukar"

        fun toAuctionLiveData(data: AuctionV2SellerData): LiveAuctionDataMytukar {
            val auctionLiveData = LiveAuctionDataMytukar(data.id ?:"")
            auctionLiveData.auctionSeller = data
            return auctionLiveData
        }

        /**
         * This is the only factory that also fills auctionV1, built from the same data.
         */
        fun toAuctionLiveData(data: AuctionV2Data): LiveAuctionDataMytukar {
            val auctionLiveData = LiveAuctionDataMytukar(data.id ?:"")
            auctionLiveData.auction = data
            auctionLiveData.auctionV1 = toAuctionV1Data(data)
            return auctionLiveData
        }

        fun toAuctionLiveData(bid: LiveBid): LiveAuctionDataMytukar {
            val auctionLiveData = LiveAuctionDataMytukar(bid.auctionId ?:"")
            auctionLiveData.bid = bid
            return auctionLiveData
        }

        /**
         * Only the auction id is copied; every other field keeps whatever the Auction constructor
         * set.
         */
        fun toAuctionV1Data(data: GetAuctionDetailsResponse): Auction {
            val auction = Auction(null)
            auction.auctionId = data.auctionId

            return auction
        }

        /**
         * Maps the auction record onto the older Auction model. Follower count, time limit and
         * status id are fixed at 0, and the status type and name both take statusName.
         */
        fun toAuctionV1Data(auctionV2Data: AuctionV2Data): Auction {
            val auction = Auction(null)

            auction.auctionId = auctionV2Data.id

            auction.country = BaseAuction.Country()
            auction.country.countryCode = auctionV2Data.countryCode

            auction.user = BaseAuction.UserProfile()
            auction.user.userId = auctionV2Data.userId

            auction.currencyCode = auctionV2Data.currencyCode
            auction.title = auctionV2Data.title

            auction.timeStart = auctionV2Data.timeStart
            auction.timeEnd = auctionV2Data.timeEnd
            auction.time_extended = auctionV2Data.extendedTimeEnd

            auction.followerCount = 0
            auction.auctionTimeLimit = 0
            auction.startPrice = auctionV2Data.startPrice
            auction.bidIncrement = auctionV2Data.bidIncrement

            auction.inventory = Inventory()

            auction.inventory.make = auctionV2Data.make
            auction.inventory.model = auctionV2Data.model
            auction.inventory.manufactureYear = auctionV2Data.manufactureYear
            auction.inventory.locationData = Inventory.LocationData()

            auction.inventory.carPlate = auctionV2Data.licencePlateNumber

            // images
            auction.inventory.images = ArrayList<UploadImageResultData>()
            auctionV2Data.associatedFiles?.forEach {
                val image = UploadImageResultData()
                image.id = it.id
                image.url = it.url
                auction.inventory.images.add(image)
            }

            // Both fields point to the same list, so an image added through one also shows through
            // the other.
            auction.auctionImages = auction.inventory.images

            auction.status = Status()
            auction.status.type = auctionV2Data.statusName
            auction.status.name = auctionV2Data.statusName
            auction.status.id = 0

            return auction
        }

        /**
         * Every value is prefixed with a comma, so the result starts with one: includes with
         * values a and b give ",a,b". Order follows HashSet iteration. A null or empty set gives
         * null rather than an empty string.
         */
        fun toStringQuery(includes: HashSet<MytukarAuctionApiService.Include>?): String? {
            if (includes.isNullOrEmpty()) return null

            var string = ""
            includes.forEach {
                string = "$string,${it.value}"
            }
            return string
        }
    }

}
