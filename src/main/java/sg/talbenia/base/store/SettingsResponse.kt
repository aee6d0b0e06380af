/*
 * Gson model for a settings response whose "data" object holds the notification and sound
 * switches; either switch stays false when its field is absent.
 */
package sg.talbenia.base.store

import com.google.gson.annotations.SerializedName
import sg.talbenia.base.base.BaseResponse

class SettingsResponse : BaseResponse() {
    @SerializedName("data")
    var settings: Settings? = null

    open class Settings {
        @SerializedName("app_allow_notification")
        @JvmField
        var allowNotification: Boolean = false

        @SerializedName("app_allow_sound")
        @JvmField
        var allowSound: Boolean = false

        fun setAllowNotification(allowNotification: Boolean) {
            this.allowNotification = allowNotification
        }

        fun setAllowSound(allowSound: Boolean) {
            this.allowSound = allowSound
        }
    }
}
