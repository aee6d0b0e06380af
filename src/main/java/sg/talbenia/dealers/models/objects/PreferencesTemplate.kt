/*
 * Describes one preference setting as read through Gson: a type string that the companion
 * constants name as range or multi-select, min and max bounds kept as strings, and an optional
 * list of options. Both this class and its nested option class compare and hash by key alone, so
 * lists and sets treat entries with the same key as one, whatever their other fields.
 */
package sg.talbenia.dealers.models.objects

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class PreferencesTemplate {
    @SerializedName("max")
    var max: String? = null
    @SerializedName("min")
    var min: String? = null
    @SerializedName("name")
    var name: String? = null
    @SerializedName("key")
    var key: String? = null
    @SerializedName("type")
    var type: String? = null
    @SerializedName("options")
    var optionList: ArrayList<PrefsOptions>? = null

    companion object {
        @JvmStatic
        val TYPE_RANGE = "range"
        @JvmStatic
        val TYPE_MULTI_SELECT = "multi-select"
    }

    /**
     * Two templates with null keys also count as equal, matching their shared -1 hash.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is PreferencesTemplate) {
            this.key == other.key
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return this.key?.hashCode() ?: -1
    }

    @Keep
    class PrefsOptions {
        @SerializedName("name")
        var optionName: String? = null
        @SerializedName("key")
        var optionKey: String? = null

        override fun equals(other: Any?): Boolean {
            return if (other is PrefsOptions) {
                this.optionKey == other.optionKey
            } else {
                false
            }
        }

        override fun hashCode(): Int {
            return this.optionKey?.hashCode() ?: -1
        }

    }
}
