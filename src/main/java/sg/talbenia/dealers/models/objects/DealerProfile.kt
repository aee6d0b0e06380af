package sg.talbenia.dealers.models.objects

import com.google.gson.annotations.SerializedName

/**
 * The dealership of the active group, shown on the dealer profile.
 */
class DealerProfile(
    @SerializedName("title") var title: String?,
    @SerializedName("location") var location: String?,
    @SerializedName("description") var description: String?
)
