/*
 * Holds the detail payload of one auction as Gson fills it from JSON: vehicle identity and
 * registration data, attached image lists, seller storefront, inspection, owner, review count and
 * pricing figures. Every property is nullable and starts as null, so a key missing from the
 * response stays null and readers must check each one. Implementing Serializable lets the object
 * go through Java serialization, which also needs each non-null nested value to be serializable.
 */
package sg.talbenia.dealers.network.v2.auction

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.math.BigDecimal
import sg.talbenia.base.store.ReviewCount
import sg.talbenia.dealers.models.objects.BaseThAuction
import sg.talbenia.dealers.models.objects.Inspection
import sg.talbenia.dealers.models.objects.PartnerStoreFronts

class AuctionV2MetaDetailData : Serializable {

    /**
     * The three file lists have private setters, so outside code can only read them; Gson still
     * fills them because it writes backing fields by reflection.
     */
    @SerializedName("associated_files")
    var associatedFiles: List<BaseThAuction.ImageData>? = null
        private set

    @SerializedName("storefront_detail")
    var storefrontDetail: PartnerStoreFronts.StoreFrontsData? = null

    @SerializedName("active_inspection")
    var inspection: Inspection? = null

    @SerializedName("owner")
    var user: BaseThAuction.UserProfile? = null

    @SerializedName("reviews")
    var reviews: ReviewCount? = null

    @SerializedName("model")
    var model: String? = null

    @SerializedName("make")
    var make: String? = null

    @SerializedName("licence_plate_number")
    var licencePlateNumber: String? = null

    @SerializedName("admin_contact")
    var admin_contact: String? = null

    @SerializedName("chassis_number")
    var chassisNumber: String? = null

    @SerializedName("sgcm_url")
    var sgcmUrl: String? = null

    @SerializedName("defects")
    var defectFiles: List<BaseThAuction.ImageData>? = null
        private set

    @SerializedName("documents")
    var documentFiles: List<BaseThAuction.ImageData>? = null
        private set

    /**
     * Dates are kept as raw strings, and nothing here parses or checks their format.
     */
    @SerializedName("first_registration_date")
    var firstRegDate: String? = null

    @SerializedName("flags")
    var flags: BaseThAuction.Flags? = null

    @SerializedName("estimated_delivery_date")
    var estDeliveryDates: String? = null

    @SerializedName("car_plate")
    var carPlate: String? = null

    @SerializedName("color")
    var color: String? = null

    @SerializedName("address")
    var address: String? = null

    @SerializedName("coe_expiry_date")
    var coeExpiryDate: String? = null

    @SerializedName("tax_expiration_date")
    var taxExpirationDate: String? = null

    @SerializedName("fuel_type")
    var fuelType: String? = null

    @SerializedName("engine_number")
    var engineNumber: String? = null

    @SerializedName("engine_capacity")
    var engineCapacity: String? = null

    @SerializedName("gas_type")
    var gasType: String? = null

    @SerializedName("transmission")
    var transmission: String? = null

    @SerializedName("id")
    var id: String? = null

    @SerializedName("remarks")
    var remarks: String? = null

    @SerializedName("vehicle_condition")
    var vehicleCondition: String? = null

    @SerializedName("vehicle_condition_description")
    var vehicleConditionDescription: String? = null

    @SerializedName("submodel")
    var subModel: String? = null

    /**
     * The nullable Boolean keeps three states: true, false, or null when the key is absent.
     */
    @SerializedName("has_gst")
    var hasGst: Boolean? = null

    /**
     * Money amounts use BigDecimal, so a JSON value such as 12345.67 keeps its exact decimal
     * digits instead of passing through double rounding.
     */
    @SerializedName("total_rebate_amount")
    var totalRebateAmount: BigDecimal? = null

    @SerializedName("omv")
    var omv: BigDecimal? = null

    @SerializedName("reserve_price_range")
    var reservePriceRange: ReservePriceRange? = null

    /**
     * Each bound is read on its own; nothing checks that min is at most max, and either may be
     * null.
     */
    class ReservePriceRange : Serializable {
        @SerializedName("min")
        var min: BigDecimal? = null
        @SerializedName("max")
        var max: BigDecimal? = null
    }
}
