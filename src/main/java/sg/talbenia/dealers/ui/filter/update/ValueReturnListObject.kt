/*
 * Pairs a label with its value; the displayName field is read from the JSON key title.
 */
package sg.talbenia.dealers.ui.filter.update

import com.google.gson.annotations.SerializedName

data class ValueReturnListObject(@SerializedName("title")
                                 val displayName: String?,
                                 @SerializedName("value")
                                 val value: String?)
