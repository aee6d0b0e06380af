/*
 * Mutable holder wrapping a single nullable device identifier string.
 */
package sg.talbenia.dealers.ui.login

data class DeviceInfo(
    var device_id: String?
)
