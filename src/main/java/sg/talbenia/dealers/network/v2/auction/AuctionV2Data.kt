/*
 * Holds one auction record as Gson reads it from JSON, with each property bound to a snake_case
 * key through @SerializedName, so Kotlin names can differ from the keys, as oriRegDate does for
 * original_registration_date. Nested classes map nested JSON objects, while lists and maps map
 * arrays and keyed objects. Every property is nullable and mutable, so Gson can fill whichever
 * keys the payload carries and leave the rest at their initial values, and readers must null-check
 * each one.
 */
package sg.talbenia.dealers.network.v2.auction

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import sg.talbenia.dealers.models.objects.AuctionStatus
import sg.talbenia.dealers.models.objects.BaseThAuction
import sg.talbenia.dealers.models.objects.Bid
import sg.talbenia.dealers.models.objects.UserBid

/**
 * Every property has an initializer, so the class has a no-argument constructor that Gson can use.
 * The initializers therefore run, a key missing from the JSON keeps its default, and an explicit
 * JSON null overwrites it.
 */
class AuctionV2Data {
    @SerializedName("id") var id: String? = null
    @SerializedName("auction_source") var auctionSource: String? = null
    @SerializedName("title") var title: String? = null
    @SerializedName("type") var type: String? = null
    @SerializedName("location_code") var locationCode: String? = null
    @SerializedName("car_plate_short") var carPlateShort: String? = null
    /**
     * Money amounts use BigDecimal, so a JSON number like 1500.50 is kept exactly rather than
     * rounded through binary floating point.
     */
    @SerializedName("current_amount") var currentAmount: BigDecimal? = null
    @SerializedName("start_price") var startPrice: BigDecimal? = null
    @SerializedName("reserve_price") var reservePrice: BigDecimal? = null
    @SerializedName("bid_increment") var bidIncrement: BigDecimal? = null
    /**
     * Starts at 0 rather than null, so an absent bid_count reads as zero bids, while a JSON null
     * still gives null.
     */
    @SerializedName("bid_count") var bidCount: Int? = 0

    @SerializedName("bids") var bids: List<Bid>? = null

    @SerializedName("bidders_count") var biddersCount: Int? = null
    /**
     * Gson reads this JSON object into a map keyed by its property names, with whole-number values
     * held as Long, unlike the BigDecimal amounts above.
     */
    @SerializedName("bidders_highest_bid") var biddersHighestBid: java.util.HashMap<String, Long>? = null
    @SerializedName("associated_files") var associatedFiles: List<AssociatedFile>? = null

    class AssociatedFile {
        @SerializedName("id") var id: String? = null
        @SerializedName("url") var url: String? = null
    }

    @SerializedName("time_start") var timeStart: String? = null
    @SerializedName("time_end") var timeEnd: String? = null
    @SerializedName("extended_time_end") var extendedTimeEnd: String? = null
    @SerializedName("is_in_top_3") var isInTop3: Boolean? = null
    @SerializedName("province") var province: String? = null
    @SerializedName("city") var city: String? = null
    @SerializedName("address") var address: String? = null
    @SerializedName("status_name") var statusName: String? = null
    @SerializedName("source") var source: String? = null
    @SerializedName("currency_symbol") var currencySymbol: String? = null
    @SerializedName("location_name") var locationName: String? = null
    @SerializedName("active_max_bid") var activeMaxBid: AuctionStatus.ActiveMaxBid? = null
    @SerializedName("user_bid") var userBid: UserBid? = null
    @SerializedName("currency_code") var currencyCode: String? = null

    @SerializedName("flags") var flags: Flags? = null
    class Flags {
        /**
         * Each flag defaults to false when its key is missing, but the flags property itself stays
         * null if the payload has no flags object.
         */
        @SerializedName("is_carro_certified") var isCarroCertified: Boolean? = false
        @SerializedName("is_consignment") var isConsignment: Boolean? = false
        @SerializedName("is_tender") var isTender: Boolean? = false
    }

    @SerializedName("inspection_scores") var inspectionScores: InspectionScores? = null
    class InspectionScores {
        /**
         * The pass rate arrives as text and is not converted to a number here.
         */
        @SerializedName("pass_rate") var passRate: String? = null
    }

    @SerializedName("make") var make: String? = null
    @SerializedName("model") var model: String? = null
    @SerializedName("manufacture_year") var manufactureYear: String? = null
    @SerializedName("mileage") var mileage: String? = null
    @SerializedName("user_id") var userId: String? = null
    @SerializedName("highest_bid") var highestBid: Bid? = null
    @SerializedName("snap_it_state") var snapItState: String? = null
    /**
     * Keys are the property names of the snap_it_bids JSON object, and each value is read into
     * BaseThAuction.SnapItData.
     */
    @SerializedName("snap_it_bids") var snapItBids: HashMap<String, BaseThAuction.SnapItData>? = null

    /**
     * Counts are typed BigDecimal, so Gson accepts JSON numbers here with or without a fractional
     * part.
     */
    @SerializedName("owner_count") var ownerCount: BigDecimal? = null
    @SerializedName("transfer_count") var transferCount: BigDecimal? = null
    @SerializedName("original_registration_date") var oriRegDate: String? = null
    @SerializedName("tax_expiration_date") var taxExpirationDate: String? = null
    @SerializedName("licence_plate_number") var licencePlateNumber: String? = null
    @SerializedName("country_id") var countryId: Int? = null
    @SerializedName("country_code") var countryCode: String? = null
}
