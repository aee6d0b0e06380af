/*
 * Serializable min and max price pair that formats itself as a single currency amount or as a
 * range.
 */
package sg.talbenia.dealers.models.objects;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

import sg.talbenia.dealers.utils.FormatUtil;

public class PriceRange implements Serializable {

    @SerializedName("min")
    public BigDecimal min;

    @SerializedName("max")
    public BigDecimal max;

    /**
     * Returns null unless both bounds are set and have an integer part above zero, so a min of 0.5
     * yields null. Equal bounds give one formatted amount, and unequal bounds give "min - max".
     * BigDecimal.equals also compares scale, so 1000 and 1000.00 print as a range.
     */
    public String formatWithCurrency(String currencyCode) {
        if (min == null || max == null || min.intValue() <= 0 || max.intValue() <= 0) {
            return null;
        }

        String minX = FormatUtil.getTextWithCurrency(currencyCode, min);

        if (min.equals(max)) {
            return minX;
        } else {
            return minX + " - " + FormatUtil.getTextWithCurrency(currencyCode, max);
        }
    }
}
