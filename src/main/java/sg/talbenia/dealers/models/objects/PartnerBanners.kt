/*
 * Holds partner banner content under "data", with separate strings for the home screen and the
 * detail screen.
 */
package sg.talbenia.dealers.models.objects

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class PartnerBanners : Serializable {
    @SerializedName("data")
    var data: Data? = null

    class Data {
        @SerializedName("detail_screen")
        var detailScreen: String? = null

        @SerializedName("home_screen")
        var homeScreen: String? = null
    }
}
