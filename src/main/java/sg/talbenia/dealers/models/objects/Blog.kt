package sg.talbenia.dealers.models.objects

import com.google.gson.annotations.SerializedName

/**
 * An article of the top reads list; url opens it in the web view.
 */
class Blog {
    @SerializedName("title") var title: String? = null
    @SerializedName("url") var url: String? = null
    @SerializedName("thumbnail_url") var thumbnailUrl: String? = null
    @SerializedName("published_date") var publishedDate: String? = null
}
