/*
 * Mutable holder for phone, phone code, DeviceInfo and a nullable token.
 */
package sg.talbenia.dealers.ui.login

data class BackUpOtpLoginObject(
    var phone: String?,
    var phone_code: String?,
    var device_info: DeviceInfo,
    var token: String?
)
