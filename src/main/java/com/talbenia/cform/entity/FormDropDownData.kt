/*
 * One selectable option, identified only by its value: equals and hashCode both use value alone,
 * so entries with the same value but different titles count as one in sets and map lookups.
 */
package com.talbenia.cform.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class FormDropDownData : Serializable {

    constructor(value: String) {
        this.value = value
    }

    /**
     * A null value becomes the four-letter string "null" through toString, so
     * FormDropDownData(null, "A").value == "null", while title may stay null.
     */
    constructor(value: String?, title: String?) {
        this.value = value.toString()
        this.title = title
    }

    @JvmField
    @SerializedName("title")
    var title: String? = ""

    @JvmField
    @SerializedName("value")
    var value: String

    @JvmField
    @SerializedName("additional_data")
    var additionalData: CarAdditionalData? = null

    override fun equals(other: Any?): Boolean =
        if (other is FormDropDownData)
            (value == other.value)
        else
            false

    override fun hashCode(): Int = value.hashCode()

    class CarAdditionalData : Serializable {
        @JvmField
        @SerializedName("contact_number")
        var phone: String = ""

        @JvmField
        @SerializedName("organization")
        var organization: String = ""

        @JvmField
        @SerializedName("role")
        var role: String = ""
    }
}
