/*
 * One shared instance, reached through the companion, holds these settings; the private
 * constructor stops a second copy from being made.
 */
package app.device.info

/**
 * Values the app hands to DeviceInfo; the three properties stay null until set.
 */
class AppProperties private constructor() {
    var firstValue: String? = null
    var secondValue: String? = null
    var thirdValue: String? = null
    var appKey: String = ""

    companion object {
        val instance = AppProperties()
    }
}
