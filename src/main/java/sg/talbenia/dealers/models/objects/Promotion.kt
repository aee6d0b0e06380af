package sg.talbenia.dealers.models.objects

import com.google.gson.annotations.SerializedName

/**
 * A partner promotion; the dates are raw server strings and the terms are HTML.
 */
class Promotion {
    @SerializedName("title") var title: String? = null
    @SerializedName("subtitle") var subtitle: String? = null
    @SerializedName("start_date") var startDate: String? = null
    @SerializedName("end_date") var endDate: String? = null
    @SerializedName("terms_and_conditions") var termsAndConditions: String? = null
    @SerializedName("thumbnail_url") var thumbnailUrl: String? = null
    @SerializedName("logo_url") var logoUrl: String? = null
    @SerializedName("url") var url: String? = null
}
