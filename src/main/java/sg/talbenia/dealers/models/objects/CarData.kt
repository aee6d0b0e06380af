/*
 * Represents an option identified by its value, with an optional title and contact details. Two
 * options count as the same whenever their values match.
 */
package sg.talbenia.dealers.models.objects

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CarData: Serializable {
    @JvmField @SerializedName("value") var value: String
    @JvmField @SerializedName("title") var title: String? = ""
    @JvmField @SerializedName("additional_data") var additionalData: CarAdditionalData? = null

    constructor(value: String?, title: String?) {
        // toString turns a null argument into the text "null", because the value field cannot be
        // null.
        this.value = value.toString()
        this.title = title
    }

    constructor(value: String) {
        this.value = value
    }

    /**
     * Title and additional data are ignored, so options with the same value are equal and hash
     * alike.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is CarData) {
            this.value == other.value
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    class CarAdditionalData: Serializable {
        @JvmField @SerializedName("contact_number") var phone: String = ""
        @JvmField @SerializedName("organization") var organization: String = ""
        @JvmField @SerializedName("role") var role: String = ""
    }
}
