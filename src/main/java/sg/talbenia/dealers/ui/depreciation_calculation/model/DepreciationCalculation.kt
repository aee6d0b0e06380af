/*
 * Gson-mapped result of one depreciation calculation; every field is nullable and stays null when
 * its JSON key is absent.
 */
package sg.talbenia.dealers.ui.depreciation_calculation.model

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

class DepreciationCalculation {

    /**
     * BigDecimal keeps the server's decimal amounts without floating-point rounding.
     */
    @SerializedName("depreciation")
    var depreciation: BigDecimal? = null

    @SerializedName("coe_months_remaining")
    var coeRemainingMonths: BigDecimal? = null

    @SerializedName("coe_days_remaining")
    var coeRemainingDays: BigDecimal? = null

    /**
     * Filled from the JSON key "scrap_value", not a key matching the property name.
     */
    @SerializedName("scrap_value")
    var minimumParf: BigDecimal? = null

    @SerializedName("share_link")
    var shareLink: String? = null

}
