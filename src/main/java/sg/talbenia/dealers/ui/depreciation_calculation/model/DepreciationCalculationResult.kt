/*
 * Wraps the response so Gson maps its "data" object to a DepreciationCalculation.
 */
package sg.talbenia.dealers.ui.depreciation_calculation.model

import com.google.gson.annotations.SerializedName

class DepreciationCalculationResult {

    @SerializedName("data")
    var data: DepreciationCalculation? = null

}
