package sg.talbenia.dealers.models.objects

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * A purchase request as submitted: each form page fills one section of data. The same sections
 * come back as an approval request's additional_data.
 */
class PurchaseRequest {
    @SerializedName("additional_data") var data: PurchaseRequestData? = null
    @SerializedName("files") var imageIdList: MutableList<String>? = null

    class PurchaseRequestData {
        @SerializedName("requester") var requester: Requester? = null
        @SerializedName("vehicle") var vehicle: Vehicle? = null
        @SerializedName("seller") var seller: Seller? = null
        @SerializedName("document") var document: Document? = null
        @SerializedName("leasing") var leasing: Leasing? = null
        @SerializedName("referral") var referral: Referral? = null
        @SerializedName("pricing") var pricing: Pricing? = null
        @SerializedName("business_estimation") var businessEstimation: BusinessEstimation? = null
        @SerializedName("inspection") var inspection: Inspection? = null
        @SerializedName("transfers") var transferList: MutableList<Transfer>? = null
    }

    /**
     * Who asks for the purchase and from which purchase and location pools (a pool key, or free
     * text when "others").
     */
    class Requester {
        @SerializedName("name") var name: String? = null
        @SerializedName("email") var email: String? = null
        @SerializedName("purchase_pool") var purchasePool: String? = null
        @SerializedName("purchase_pool_others") var purchasePoolOthers: String? = null
        @SerializedName("location_pool") var locationPool: String? = null
        @SerializedName("location_pool_others") var locationPoolOthers: String? = null
    }

    /**
     * The car to buy; taxExpirationDate is in the Algolia date format.
     */
    class Vehicle {
        @SerializedName("car_plate") var carPlate: String? = null
        @SerializedName("make") var make: String? = null
        @SerializedName("model") var model: String? = null
        @SerializedName("submodel") var submodel: String? = null
        @SerializedName("type") var type: String? = null
        @SerializedName("manufacture_year") var manufactureYear: String? = null
        @SerializedName("transmission") var transmission: String? = null
        @SerializedName("color") var color: String? = null
        @SerializedName("mileage") var mileage: String? = null
        @SerializedName("tax_expiration_date") var taxExpirationDate: String? = null
    }

    /**
     * The seller of the car.
     */
    class Seller {
        @SerializedName("type") var type: String? = null
        @SerializedName("name") var name: String? = null
        @SerializedName("company_name") var companyName: String? = null
        @SerializedName("address") var address: String? = null
        @SerializedName("city") var city: String? = null
        @SerializedName("phone") var phone: String? = null
        @SerializedName("info") var info: String? = null
    }

    /**
     * Which documents and accessories come with the car (1 yes, 0 no) and who owns the papers.
     */
    class Document {
        @SerializedName("has_bpkb") var hasBPKB: Int? = null
        @SerializedName("has_stnk") var hasSTNK: Int? = null
        @SerializedName("has_tax_invoice") var hasTaxInvoice: Int? = null
        @SerializedName("has_personal_id") var hasPersonalId: Int? = null
        @SerializedName("has_sph") var hasSPH: Int? = null
        @SerializedName("has_receipt") var hasReceipt: Int? = null
        @SerializedName("has_nik") var hasNIK: Int? = null
        @SerializedName("has_form_a") var hasFormA: Int? = null
        @SerializedName("has_spare_key") var hasSpareKey: Int? = null
        @SerializedName("has_spare_tyre") var hasSpareTyre: Int? = null
        @SerializedName("has_car_jack") var hasCarJack: Int? = null
        @SerializedName("other_accessories") var otherAcc: String? = null
        @SerializedName("bpkb_owner_type") var bpkbOwnertype: String? = null
        @SerializedName("bpkb_owner_name") var bpkbOwnerName: String? = null
        @SerializedName("tax_invoice_owner_type") var taxInvoiceOwnertype: String? = null
        @SerializedName("tax_invoice_owner_name") var taxInvoiceOwnerName: String? = null
    }

    /**
     * An outstanding loan to settle (settlementRequired 1) with its company and amount.
     */
    class Leasing {
        @SerializedName("settlement_required") var settlementRequired: Int? = null
        @SerializedName("company") var company: String? = null
        @SerializedName("address") var address: String? = null
        @SerializedName("settlement_amount") var settlementAmount: BigDecimal? = null
    }

    /**
     * Who referred the car (hasReferral 1) and the fee paid for it.
     */
    class Referral {
        @SerializedName("has_referral") var hasReferral: Int? = null
        @SerializedName("name") var name: String? = null
        @SerializedName("address") var address: String? = null
        @SerializedName("phone") var phone: String? = null
        @SerializedName("amount") var amount: BigDecimal? = null
    }

    /**
     * The price and costs of the purchase; totalCost is their sum.
     */
    class Pricing {
        @SerializedName("base_price") var basePrice: BigDecimal? = null
        @SerializedName("referral_cost") var referralCost: BigDecimal? = null
        @SerializedName("repair_cost") var repairCost: BigDecimal? = null
        @SerializedName("other_cost") var otherCost: BigDecimal? = null
        @SerializedName("total_cost") var totalCost: BigDecimal? = null
        @SerializedName("notes") var notes: String? = null
    }

    /**
     * One payment of the purchase price.
     */
    class Transfer {
        @SerializedName("amount") var amount: BigDecimal? = null
        @SerializedName("receiver_name") var receiverName: String? = null
        @SerializedName("bank_name") var bankName: String? = null
        @SerializedName("bank_account") var bankAccount: String? = null
        @SerializedName("notes") var notes: String? = null
    }

    /**
     * The physical check: the state of each exterior part, the interior and the tyres.
     */
    class Inspection {
        @SerializedName("bumper") var bumper: String? = null
        @SerializedName("bonnet") var bonnet: String? = null
        @SerializedName("fender_fr") var fenderFR: String? = null
        @SerializedName("fender_fl") var fenderFL: String? = null
        @SerializedName("fender_br") var fenderBR: String? = null
        @SerializedName("fender_bl") var fenderBL: String? = null
        @SerializedName("door_fr") var doorFR: String? = null
        @SerializedName("door_fl") var doorFL: String? = null
        @SerializedName("door_br") var doorBR: String? = null
        @SerializedName("door_bl") var doorBL: String? = null
        @SerializedName("window_right") var windowRight: String? = null
        @SerializedName("window_left") var windowLeft: String? = null
        @SerializedName("window_front") var windowFront: String? = null
        @SerializedName("window_back") var windowBack: String? = null
        @SerializedName("power_window") var powerWindow: String? = null
        @SerializedName("trunk") var trunk: String? = null
        @SerializedName("odometer") var odometer: String? = null
        @SerializedName("transmission") var transmission: String? = null
        @SerializedName("front_seat") var frontSeat: String? = null
        @SerializedName("middle_seat") var middleSeat: String? = null
        @SerializedName("roof") var roof: String? = null
        @SerializedName("tyre_fr") var tyreFR: String? = null
        @SerializedName("tyre_fl") var tyreFL: String? = null
        @SerializedName("tyre_br") var tyreBR: String? = null
        @SerializedName("tyre_bl") var tyreBL: String? = null
        @SerializedName("tyre_spare") var tyreSpare: String? = null
    }

    /**
     * The seller's estimate of the resale; filled by its own form page.
     */
    class BusinessEstimation {
        @SerializedName("total_cost") var totalCost: BigDecimal? = null
        @SerializedName("lower_cost_estimation") var lowerCostEstimation: BigDecimal? = null
        @SerializedName("upper_cost_estimation") var upperCostEstimation: BigDecimal? = null
        @SerializedName("days_to_sell_estimation") var daysToSellEstimation: Int? = null
        @SerializedName("notes") var notes: String? = null
    }
}
