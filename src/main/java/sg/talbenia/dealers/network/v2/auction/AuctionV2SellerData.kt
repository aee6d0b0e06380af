/*
 * Gson fills these nested holders from an auction record by their @SerializedName keys and builds
 * each nested class the same way, so every object, list and value can be null. Amounts use
 * BigDecimal and times stay unparsed strings. agentFee, the one field without @SerializedName,
 * still maps under its own name with Gson's default naming. Status and HighestBid are also the
 * shapes RelatedAuction reads, so changing them changes both parses.
 */
package sg.talbenia.dealers.network.v2.auction

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * An auction as its seller sees it (own listings, award dialog). Gson fills it through the
 * no-argument constructor, so every field is null when its key is absent.
 */
class AuctionV2SellerData {
    @SerializedName("id") var id: String? = null
    @SerializedName("title") var title: String? = null
    @SerializedName("currency_code") var currencyCode: String? = null
    /**
     * BigDecimal keeps amounts such as 1250.50 exact, without the binary rounding a Double would
     * give.
     */
    @SerializedName("current_amount") var currentAmount: BigDecimal? = null
    @SerializedName("start_price") var startPrice: BigDecimal? = null
    @SerializedName("bid_count") var bidCount: Int? = null
    @SerializedName("bidders_count") var bidderCount: Int? = null
    @SerializedName("highest_bid") var highestBid: HighestBid? = null
    @SerializedName("time_start") var timeStart: String? = null
    /**
     * Times are raw strings; no parsing or time-zone handling happens here, so callers parse them
     * themselves.
     */
    @SerializedName("time_end") var timeEnd: String? = null
    @SerializedName("extended_time_end") var extendedTimeEnd: String? = null
    @SerializedName("location") var location: Location? = null
    @SerializedName("status") var status: Status? = null
    @SerializedName("additional_data") var additionalData: AdditionalData? = null
    @SerializedName("active_inspection") var activeInspection: ActiveInspection? = null
    @SerializedName("inventories") var inventories: List<Inventory>? = null
    /**
     * Both the list and its elements are nullable, since a JSON null inside the array becomes a
     * null element.
     */
    @SerializedName("transaction") var transaction: List<Transaction?>? = null

    /**
     * The fee the seller types into the award dialog; null blocks accepting the bid.
     */
    var agentFee: Int? = null

    class HighestBid {
        @SerializedName("id") var id: String? = null
        @SerializedName("amount") var amount: BigDecimal? = null
    }

    class Location {
        @SerializedName("display_name") var displayName: String? = null
    }

    class Status {
        @SerializedName("name") var name: String? = null
        @SerializedName("display_name") var displayName: String? = null
    }

    class AdditionalData {
        @SerializedName("asking_price") var askingPrice: BigDecimal? = null
        /**
         * Read as a String, unlike the Int agentFee of the outer class, so Gson does no number
         * conversion on it.
         */
        @SerializedName("agent_fee") var agentFee: String? = null
        @SerializedName("related_auction_ids") var relatedAuctionIds: List<String>? = null
    }

    class ActiveInspection {
        @SerializedName("car_photos") var carPhotos: CarPhotos? = null
        @SerializedName("is_high_risk") var isHighRisk: Boolean? = null
        @SerializedName("is_super_high_risk") var isSuperHighRisk: Boolean? = null
    }

    class CarPhotos {
        /**
         * Gson skips keys with no matching field, so front_right is the only photo read out of
         * car_photos.
         */
        @SerializedName("front_right") var frontRight: Photo? = null
    }

    class Photo {
        @SerializedName("cdn_url") var cdnUrl: String? = null
    }

    class Inventory {
        @SerializedName("id") var id: String? = null
    }

    class Transaction {
        /**
         * Reuses the outer Status shape, so a transaction status carries name and display_name
         * just as the auction's does.
         */
        @SerializedName("transaction_status") var transactionStatus: Status? = null
        @SerializedName("event_data") var eventData: EventData? = null
        @SerializedName("additional_data") var additionalData: TransactionData? = null
        @SerializedName("external_files") var externalFiles: List<ExternalFile>? = null
    }

    class EventData {
        /**
         * Typed Any, so Gson's object adapter picks the shape: a JSON number arrives as Double, an
         * object as a map, an array as a list and text as a String.
         */
        @SerializedName("payment_to_seller") var paymentToSeller: Any? = null
    }

    class TransactionData {
        /**
         * Also Any, with the same Gson shapes as paymentToSeller; readers check the runtime type
         * before using it.
         */
        @SerializedName("pay_to_seller") var payToSeller: Any? = null
    }

    class ExternalFile {
        @SerializedName("file_name") var fileName: String? = null
        @SerializedName("file_url") var fileUrl: String? = null
    }
}
