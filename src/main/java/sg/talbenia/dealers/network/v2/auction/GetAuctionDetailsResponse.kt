/*
 * Models the JSON returned for one auction's details: its id, the attached files and the inventory
 * entries. Gson parses each of these into nullable properties that stay null when a key is
 * missing. Files and inventories are kept as lists in the order of the JSON arrays. Unlike the
 * meta detail model, none of these classes implements Serializable.
 */
package sg.talbenia.dealers.network.v2.auction

import com.google.gson.annotations.SerializedName

class GetAuctionDetailsResponse {
    @SerializedName("id")
    var auctionId: String? = null
    @SerializedName("associated_files")
    var associatedFiles: List<File>? = null
    @SerializedName("inventories")
    var inventories: List<Inventory>? = null

    /**
     * One vehicle in the auction. Every field except engine capacity is a raw string, including
     * numeric ones such as mileage and seats.
     */
    class Inventory {
        @SerializedName("id")
        var id: String? = null
        @SerializedName("color")
        var color: String? = null
        @SerializedName("chassis_number")
        var chassisNumber: String? = null
        /**
         * This is typed as Int, so a fractional value like 1.5 makes Gson throw during parsing,
         * and the whole response fails.
         */
        @SerializedName("engine_capacity")
        var engineCapacity: Int? = null
        @SerializedName("engine_number")
        var engineNumber: String? = null
        @SerializedName("fuel_type")
        var fuelType: String? = null
        @SerializedName("make")
        var make: String? = null
        @SerializedName("manufacture_year")
        var manufactureYear: String? = null
        @SerializedName("mileage")
        var mileage: String? = null
        @SerializedName("model")
        var model: String? = null
        @SerializedName("registration_card")
        var registrationCard: String? = null
        @SerializedName("registration_date")
        var registrationDate: String? = null
        @SerializedName("registration_type")
        var registrationType: String? = null
        @SerializedName("seats")
        var seats: String? = null
        @SerializedName("sell_with_licence_plate")
        var sellWithLicencePlate: String? = null
        @SerializedName("submodel")
        var submodel: String? = null
        @SerializedName("transfer_count")
        var transferCount: String? = null
        @SerializedName("transmission")
        var transmission: String? = null
    }

    /**
     * One attachment with several URL variants: plain, thumbnail, CDN and watermarked. Choosing
     * which one to use is left to the code reading this object.
     */
    class File {
        @SerializedName("id")
        var id: String? = null
        @SerializedName("name")
        var name: String? = null
        @SerializedName("file_name")
        var fileName: String? = null
        @SerializedName("mime_type")
        var mimeType: String? = null
        @SerializedName("url")
        var url: String? = null
        @SerializedName("thumbnail_url")
        var thumbnailUrl: String? = null
        @SerializedName("cdn_url")
        var cdnUrl: String? = null
        @SerializedName("cdn_watermark_url")
        var cdnWatermarkUrl: String? = null
        @SerializedName("cdn_mytukar_watermark_url")
        var cdnMyTukarWatermarkUrl: String? = null
        @SerializedName("cdn_mytukar_thumbnail_watermark_url")
        var cdnMyTukarThumbnailWatermarkUrl: String? = null
        @SerializedName("collection_name")
        var collectionName: String? = null
        /**
         * This value is parsed but not applied here; the list keeps the JSON array order
         * regardless of it.
         */
        @SerializedName("order_column")
        var orderColumn: Int? = null
        @SerializedName("updated_at")
        var updatedAt: String? = null
        @SerializedName("custom_properties")
        var customProperties: CustomProperty? = null
    }

    /**
     * Only the published flag is mapped; Gson skips any other keys inside custom_properties.
     */
    class CustomProperty {
        @SerializedName("published")
        var published: Boolean? = null
    }
}
