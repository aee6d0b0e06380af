/*
 * Exposes device, OS, locale and app metadata as read-only properties on a singleton. Package info
 * and locale are resolved lazily once, while the other properties read Build fields, system
 * properties, the context or AppProperties on each access. A missing package, an unmatched API
 * level or an absent property falls back to an empty string or "-". The last four properties
 * return fixed strings.
 */
package app.device.info

import android.content.pm.PackageInfo
import android.os.Build
import java.util.Locale
import java.util.TimeZone

object DeviceInfo {

    /**
     * Any exception during the lookup yields null. Lazy caches that null too, so the lookup is
     * never retried.
     */
    private val packageInfo: PackageInfo? by lazy {
        try {
            val context = ContextProvider.getContext()
            context.packageManager.getPackageInfo(context.packageName, 0)
        } catch (e: Exception) {
            null
        }
    }
    /**
     * Read once and cached, so language ignores later changes to the default locale, whereas
     * timeZoneId reads its default on every call.
     */
    private val locale: Locale by lazy { Locale.getDefault() }

    /**
     * Typed Any because it yields the Int versionCode when package info exists and an empty String
     * otherwise.
     */
    val versionCode: Any
        get() = if (packageInfo != null) (packageInfo?.versionCode ?: "") else ""

    val versionName: String
        get() {
            return packageInfo?.versionName ?: ""
        }

    val deviceName: String
        get() = Build.MANUFACTURER + " " + Build.MODEL

    val fingerprint: String
        get() = Build.FINGERPRINT

    val language: String
        get() = locale.language

    val osVersion: String
        get() = Build.VERSION.RELEASE

    // Name of the VERSION_CODES field whose value equals the current SDK level, followed by the SDK level
    val apiLevelName: String
        get() {
            val fields = Build.VERSION_CODES::class.java.fields
            // Fields whose getInt fails are skipped, and the first match in reflection order wins.
            // With no match the result starts with a space, e.g. " 34".
            val name = fields.firstOrNull {
                runCatching { it.getInt(null) }.getOrNull() == Build.VERSION.SDK_INT
            }?.name ?: ""
            return name + " " + Build.VERSION.SDK_INT
        }

    val packageName: String
        get() = ContextProvider.getContext().packageName

    val firstProperty: String
        get() = AppProperties.instance.firstValue ?: "-"

    val secondProperty: String
        get() = AppProperties.instance.secondValue ?: "-"

    val thirdProperty: String
        get() = AppProperties.instance.thirdValue ?: "-"

    val timeZoneId: String
        get() = TimeZone.getDefault().id

    val userAgent: String?
        get() = System.getProperty("http.agent")

    val appKey: String
        get() = AppProperties.instance.appKey

    val platform: String
        get() = "nativeapp"

    val sdkPackageName: String
        get() = "com.smartlook.sdk.smartlook"

    val buildType: String
        get() = "release"

    val sdkVersion: String
        get() = "1.6.1-native"
}
