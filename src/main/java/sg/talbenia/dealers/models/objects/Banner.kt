/*
 * Reads a response whose data map holds banner entries under the key "banners". Each entry carries
 * a liner, a link, an image URL and an action, and the action is compared against the web and
 * native constants.
 */
package sg.talbenia.dealers.models.objects

import com.google.gson.annotations.SerializedName
import com.google.gson.internal.LinkedTreeMap
import sg.talbenia.base.base.BaseResponse

class Banner : BaseResponse() {
    var data: LinkedTreeMap<String, List<BannerData>>? = null

    /**
     * Returns the list stored under "banners", cast to ArrayList.
     */
    fun bannerData() = data?.get("banners") as ArrayList<BannerData>

    /**
     * True only when the banners list exists and holds at least one entry; a missing map or key
     * counts as zero.
     */
    fun hasBannerData() = (data?.get("banners")?.size ?: 0) > 0

    inner class BannerData {
        @SerializedName("liner") var liner : String? = null
        @SerializedName("action") var action : String? = null
        @SerializedName("action_key") var actionKey : String? = null
        @SerializedName("url") var url : String? = null
        @SerializedName("image_url") var imageUrl : String? = null
        fun isWebClick() = BANNER_ACTION_WEB == action
        fun isNativeClick() = BANNER_ACTION_NATIVE == action
    }

    companion object{
        @JvmStatic
        val BANNER_ACTION_WEB = "web"
        @JvmStatic
        val BANNER_ACTION_NATIVE = "native"
    }
}
