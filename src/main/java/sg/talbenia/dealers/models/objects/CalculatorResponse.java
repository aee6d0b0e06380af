/*
 * Response whose data holds a calculated depreciation and amount, both as BigDecimal so the
 * decimal values stay exact.
 */
package sg.talbenia.dealers.models.objects;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

import sg.talbenia.base.base.BaseResponse;

public class CalculatorResponse extends BaseResponse {

    @SerializedName("data")
    public CalculatorData calculatorData;

    /**
     * Non-static inner class that Gson fills from the data object.
     */
    public class CalculatorData {
        @SerializedName("depreciation")
        public BigDecimal depreciation;
        @SerializedName("amount")
        public BigDecimal amount;
    }
}
