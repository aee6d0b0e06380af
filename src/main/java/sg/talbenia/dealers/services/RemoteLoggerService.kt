/*
 * Forwards tagged log calls to Bugsnag and Firebase Crashlytics through one shared instance. Each
 * public level method checks its own send flag and then calls both private senders. The Bugsnag
 * sender does nothing until init has started Bugsnag with a non-empty key. The Crashlytics sender
 * depends only on enableCrashlytics. The flag setters return the instance, so configuration calls
 * can be chained before logging starts.
 */
package sg.talbenia.dealers.services

import android.content.Context
import android.util.Log
import com.bugsnag.android.Bugsnag
import com.bugsnag.android.Configuration
import com.bugsnag.android.Severity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.HashMap

class RemoteLoggerService private constructor() {

    private var enableBugsnag = false

    /**
     * Defaults: debug and info are off, warning and error are on, so only the last two report
     * until changed.
     */
    private var sendDebugLogs = false
    private var sendInfoLogs = false
    private var sendWarningLogs = true
    private var sendErrorLogs = true

    private var enableCrashlytics = true
    /**
     * Fetched when the singleton is constructed, which happens on first access to the companion.
     */
    private var crashlytics: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()

    companion object {

        private const val COUNTRY_PARAM = "country"
        private const val METADATA_MESSAGE = "message"
        private const val METADATA_TAB_NAME = "diagnostics"
        private val TAG = RemoteLoggerService::class.java.simpleName

        // Metadata keys that Bugsnag redacts in every event it sends.
        private val BUGSNAG_FILTERS = arrayOf("password", "credit_card_number")

        @JvmField
        val instance = RemoteLoggerService()

        fun getInstance() = instance
    }

    /**
     * The context is only dereferenced when a key is present, so a null context with a non-empty
     * key throws through the not-null assertion; a null or empty key leaves Bugsnag disabled.
     */
    fun init(context: Context?, bugsnagKey: String?) {
        if (!bugsnagKey.isNullOrEmpty()) {
            val configuration = Configuration(bugsnagKey)
            configuration.redactedKeys = BUGSNAG_FILTERS.toSet()
            Bugsnag.start(context!!, configuration)
            enableBugsnag = true
        }
    }

    private fun getTag(tag: String? = null) : String {
        return tag ?: TAG
    }

    private fun sendBugsnagNotify(severity: Severity, tag: String?, ex: Throwable?, message: String?, data: HashMap<String, String>?) {
        if (!enableBugsnag){
            return
        }

        // Without a throwable, a RuntimeException is made so the call still becomes an event, e.g.
        // message "timeout" gives "diagnostic: timeout"; returning true from the callback keeps
        // the event.
        Bugsnag.notify(ex ?: RuntimeException("diagnostic: $message")) { event ->
            event.severity = severity

            if (message != null) {
                event.addMetadata(METADATA_TAB_NAME, METADATA_MESSAGE, message)
            }

            data?.keys?.forEach {
                event.addMetadata(METADATA_TAB_NAME, it, data[it])
            }

            true
        }
    }

    private fun sendCrashlyticsLog(level: Int, tag: String?, e: Throwable?, message: String?, data: HashMap<String, String>?) {

        if (!enableCrashlytics) {
            return
        }

        // The level is the android.util.Log constant, so a warning line starts "5, tag:"; a null
        // tag becomes the class name and a null message prints as "null".
        crashlytics.log("$level, tag: ${getTag(tag)}, msg: $message, data: $data e: $e")
    }

    fun info(tag: String?, message: String?, e: Throwable?, data: HashMap<String, String>?) {
        if (!sendInfoLogs) {
            return
        }
        sendBugsnagNotify(Severity.INFO, tag, e, message, data)
        sendCrashlyticsLog(Log.INFO, tag, e, message, data)
    }

    fun debug(tag: String?, message: String?, e: Throwable?, data: HashMap<String, String>?) {
        if (!sendDebugLogs) {
            return
        }
        // Bugsnag's Severity has no debug level, so debug calls are reported as INFO.
        sendBugsnagNotify(Severity.INFO, tag, e, message, data)
        sendCrashlyticsLog(Log.DEBUG, tag, e, message, data)
    }

    fun warning(tag: String?, message: String?, e: Throwable?, data: HashMap<String, String>?) {
        if (!sendWarningLogs) {
            return
        }
        sendBugsnagNotify(Severity.WARNING, tag, e, message, data)
        sendCrashlyticsLog(Log.WARN, tag, e, message, data)
    }

    fun error(tag: String?, message: String?, e: Throwable?, data: HashMap<String, String>?) {
        if (!sendErrorLogs) {
            return
        }
        sendBugsnagNotify(Severity.ERROR, tag, e, message, data)
        sendCrashlyticsLog(Log.ERROR, tag, e, message, data)
    }

    /**
     * Crashlytics gets the id only when it is non-null, while Bugsnag receives all three values
     * even when they are null.
     */
    fun setUserId(userId: String?, email: String?, name: String?) {
        if (userId != null) {
            crashlytics.setUserId(userId)
        }
        if (enableBugsnag) {
            Bugsnag.setUser(userId, email, name)
        }
    }

    fun setCountryCode(country: String?) {
        if (country != null) {
            crashlytics.setCustomKey(COUNTRY_PARAM, country)
        }
        if (enableBugsnag) {
            Bugsnag.addMetadata(METADATA_TAB_NAME, COUNTRY_PARAM, country)
        }
    }

    fun sendInfoLogs(sendInfoLogs: Boolean) : RemoteLoggerService {
        this.sendInfoLogs = sendInfoLogs
        return this
    }

    fun sendDebugLogs(sendDebugLogs: Boolean) : RemoteLoggerService {
        this.sendDebugLogs = sendDebugLogs
        return this
    }

    fun sendWarningLogs(sendWarningLogs: Boolean) : RemoteLoggerService {
        this.sendWarningLogs = sendWarningLogs
        return this
    }

    fun sendErrorLogs(sendErrorLogs: Boolean) : RemoteLoggerService {
        this.sendErrorLogs = sendErrorLogs
        return this
    }

    /**
     * This only stops log lines; setUserId and setCountryCode still write to Crashlytics.
     */
    fun enableCrashlytics(value: Boolean) : RemoteLoggerService {
        this.enableCrashlytics = value
        return this
    }
}
