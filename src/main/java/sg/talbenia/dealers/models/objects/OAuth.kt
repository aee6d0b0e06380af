package sg.talbenia.dealers.models.objects

import com.google.gson.annotations.SerializedName

/**
 * The token answer of the OAuth token endpoint.
 */
class OAuth {
    @SerializedName("access_token") var accessToken: String? = null
}
