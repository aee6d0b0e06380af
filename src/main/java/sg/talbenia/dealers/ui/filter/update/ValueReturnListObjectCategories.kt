/*
 * Like ValueReturnListObject, a titled value, plus a count that arrives as a nullable string
 * rather than a number.
 */
package sg.talbenia.dealers.ui.filter.update

import com.google.gson.annotations.SerializedName

data class ValueReturnListObjectCategories(@SerializedName("title")
                                           val displayName: String?,
                                           @SerializedName("value")
                                           val value: String?,
                                           @SerializedName("count")
                                           val count: String?
)
