/*
 * Gson-mapped car price estimate; the top-level data key is read as a minimum and maximum pair,
 * and numbers missing from the JSON stay 0.
 */
package com.talbenia.cform.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import sg.talbenia.base.base.BaseResponse

class CarPriceCalculatorResult : BaseResponse(), Serializable {

    @SerializedName("data")
    var data: EstimatedPrice? = null

    /**
     * Pairs an average with a nested minimum/maximum range read from estimated_price_range.
     */
    class CarPriceCalculatorData : Serializable {
        @SerializedName("average")
        var average: Int = 0

        @SerializedName("estimated_price_range")
        var estimatedPrice: EstimatedPrice? = null
    }

    class EstimatedPrice : Serializable {
        @SerializedName("maximum")
        var maximum: Int = 0

        @SerializedName("minimum")
        var minimum: Int = 0
    }
}
