/*
 * Mutable holder for phone, phone code and DeviceInfo, without a token.
 */
package sg.talbenia.dealers.ui.login

data class BackUpOtpObject(
        var phone: String?,
        var phone_code: String?,
        var device_info: DeviceInfo
)
