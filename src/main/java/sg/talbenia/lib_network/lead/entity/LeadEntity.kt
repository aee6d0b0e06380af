/*
 * Holds one lead record with its car, dates, prices, owner, handover, auction, voucher and
 * campaign details, read from JSON whose keys match the snake_case property names. Only
 * paymentDocument is renamed, from payment_document_urls, and several label fields are typed Any
 * so they accept any JSON value.
 */
package sg.talbenia.lib_network.lead.entity

import com.google.gson.annotations.SerializedName
import sg.talbenia.base.utils.getContentOfCountry

/**
 * car_plate is the only var, so it alone can be reassigned after construction; the five properties
 * marked with ? may be null, and all others are declared non-null.
 */
data class LeadEntity(
    val data_value: String,
    var car_plate: String,
    val date_label: Any,
    val date_value: String,
    val time_value: String,
    val offer_label: Any,
    val offer_value: String,
    val price_label: Any,
    val price_value: String,
    val estimated_value: String,
    val estimated_label: Any,
    val location: String,
    val manufacture_year: String,
    val interchange_car_plate: String ,
    val interchange_car_plate_number: String,
    val id: String,
    val lead_id: String,
    val mileage: String,
    val status: Status,
    val tip: Tip,
    val title: String,
    val status_display_name: Any,
    val owner_name: String,
    val owner_phone_no: String,
    val has_handover_appointment: Boolean,
    val has_payment_detail: Boolean,
    val handover_date_label: String,
    val handover_date_value: String,
    val handover_location_label: String,
    val handover_location_value: String,
    val target_price: String,
    @SerializedName("payment_document_urls") val paymentDocument: ArrayList<String>,
    val auction: AuctionOfLead,
    val processing_fee: String?,
    val vouchers: ArrayList<Voucher>?,
    val discounts: ArrayList<Voucher>?,
    val total_voucher_incentives: String?,
    val ticket_id: String?,
    val campaign_id: String,
    val campaign_name: String,
    val end_date: String,
    val has_viewed: Boolean,
    val rewards_earned: String,
    val total_rewards: String,
) {
    /**
     * Computed on every read rather than stored: it passes the untyped status_display_name to
     * getContentOfCountry and returns the String result, and as a body property it is left out of
     * equals, hashCode and copy.
     */
    val statusDisplayName : String
        get() = getContentOfCountry(status_display_name)
}
