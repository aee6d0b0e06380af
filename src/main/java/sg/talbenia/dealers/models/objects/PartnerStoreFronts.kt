/*
 * Models a list of partner storefronts read from a "data" array, and the class is open to
 * subclassing. Each StoreFrontsData keeps its description and logo as string-to-string maps, so
 * the JSON object keys are kept as map keys. Description and Logo declare typed fields for those
 * same kinds of objects. All nested classes are Serializable, so the whole tree can go through
 * Java serialization.
 */
package sg.talbenia.dealers.models.objects

import com.google.gson.annotations.SerializedName

import java.io.Serializable

open class PartnerStoreFronts : Serializable {
    @SerializedName("data")
    var data: List<StoreFrontsData>? = null

    class StoreFrontsData : Serializable {
        /**
         * Keys and values come straight from the JSON object; a value that is not a string cannot
         * fill this map.
         */
        @SerializedName("description")
        var description: HashMap<String, String>? = null

        @SerializedName("group_id")
        var groupId: String? = null

        @SerializedName("id")
        var id: String? = null

        @SerializedName("logo")
        var logo: HashMap<String, String>? = null

        @SerializedName("name")
        var name: String? = null
    }

    /**
     * Gson matches fields by their SerializedName, so declaring line_3 before line_2 does not
     * affect parsing.
     */
    class Description : Serializable {
        @SerializedName("line_1")
        var lineOne: String? = null

        @SerializedName("line_3")
        var lineThree: String? = null

        @SerializedName("line_2")
        var lineTwo: String? = null
    }

    /**
     * Each field is a nullable string mapped by key, so any key absent from the JSON leaves its
     * field null.
     */
    class Logo : Serializable {
        @SerializedName("cdn_url")
        var cdnUrl: String? = null

        @SerializedName("cdn_watermark_url")
        var cdnWatermarkUrl: String? = null

        @SerializedName("file_name")
        var fileName: String? = null

        @SerializedName("mime_type")
        var mimeType: String? = null

        @SerializedName("name")
        var name: String? = null

        @SerializedName("thumbnail_url")
        var thumbnailUrl: String? = null

        @SerializedName("url")
        var url: String? = null

        @SerializedName("url_thumb")
        var urlThumb: String? = null
    }
}
