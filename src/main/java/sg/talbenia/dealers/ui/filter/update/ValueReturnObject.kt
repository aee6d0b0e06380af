/*
 * Holds a numeric min and max range read from JSON; either bound may be null.
 */
package sg.talbenia.dealers.ui.filter.update

import com.google.gson.annotations.SerializedName

data class ValueReturnObject(@SerializedName("max")
                             val max: Int?,
                             @SerializedName("min")
                             val min: Int?)
