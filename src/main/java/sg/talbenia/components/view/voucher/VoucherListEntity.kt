package sg.talbenia.components.view.voucher

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * The vouchers offered for a lead.
 */
class VoucherListEntity {
    var data: ArrayList<VoucherEntity>? = null

    class VoucherEntity {
        var id: Int? = null

        var name: String? = null

        var description: String? = null

        @SerializedName("voucher_type")
        var voucherType: String? = null

        @SerializedName("voucher_value")
        var voucherValue: BigDecimal? = null

        /**
         * Passed on as Voucher.type; "discount" picks the discount row style.
         */
        @SerializedName("discount_type")
        var discountType: String? = null

        @SerializedName("valid_time")
        var validTime: String? = null

        var terms: List<String>? = null

        /**
         * "1" when the voucher can be applied now.
         */
        @SerializedName("is_available")
        var isAvailable: String? = null

        /**
         * Whether the user picked it; kept with the vouchers saved for the lead.
         */
        var isCheck: Boolean = false
    }
}
