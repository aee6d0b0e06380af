// Stand-in for Firebase Remote Config (not served): holds the defaults (a map, or the <entry><key/><value/></entry> XML resource), answers reads from them and tells listeners which keys changed. The config server is an outside host: a fetch brings nothing new.
package com.google.firebase.remoteconfig

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.XmlResourceParser
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Firebase
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseException

class FirebaseRemoteConfigSettings private constructor(val minimumFetchIntervalInSeconds: Long, val fetchTimeoutInSeconds: Long) {
    class Builder {
        var minimumFetchIntervalInSeconds: Long = 12 * 60 * 60
        var fetchTimeoutInSeconds: Long = 60
        fun build() = FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds, fetchTimeoutInSeconds)
    }
}

fun remoteConfigSettings(init: FirebaseRemoteConfigSettings.Builder.() -> Unit): FirebaseRemoteConfigSettings =
    FirebaseRemoteConfigSettings.Builder().apply(init).build()

val Firebase.remoteConfig: FirebaseRemoteConfig get() = FirebaseRemoteConfig.getInstance()

class ConfigUpdate(val updatedKeys: Set<String>)

interface ConfigUpdateListener {
    fun onUpdate(configUpdate: ConfigUpdate)
    fun onError(error: FirebaseRemoteConfigException)
}

interface ConfigUpdateListenerRegistration {
    fun remove()
}

class FirebaseRemoteConfigException @JvmOverloads constructor(message: String, val code: Code = Code.UNKNOWN) :
    FirebaseException(message) {
    enum class Code { UNKNOWN, CONFIG_UPDATE_STREAM_ERROR, CONFIG_UPDATE_MESSAGE_INVALID, CONFIG_UPDATE_NOT_FETCHED, CONFIG_UPDATE_UNAVAILABLE }
}

class FirebaseRemoteConfig private constructor() {
    private val defaults = HashMap<String, String>()
    private val listeners = LinkedHashSet<ConfigUpdateListener>()
    var settings: FirebaseRemoteConfigSettings = remoteConfigSettings { }
        private set

    /**
     * The settings are only kept here, since fetch never contacts a server and so ignores the
     * interval and timeout.
     */
    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    /**
     * Unlike Firebase, where listeners hear only of server-side changes, replacing the defaults
     * here calls onUpdate with every key whose value differs; for example, a before of {a=1} and
     * an after of {a=2, b=3} give the keys {a, b}.
     */
    fun setDefaultsAsync(defaults: Map<String, Any?>): Task<Void?> {
        val before = all()
        synchronized(this) {
            this.defaults.clear()
            defaults.forEach { (k, v) -> if (v != null) this.defaults[k] = v.toString() }
        }
        notifyChanged(before)
        return Tasks.forResult(null)
    }

    /** Reads `<entry><key>k</key><value>v</value></entry>` pairs from an XML resource. */
    fun setDefaultsAsync(xmlResourceId: Int): Task<Void?> {
        val context = appContext() ?: return Tasks.forException(FirebaseRemoteConfigException("No application context to read defaults"))
        return try {
            setDefaultsAsync(parseDefaults(context.resources.getXml(xmlResourceId)))
        } catch (e: Exception) {
            Tasks.forException(FirebaseRemoteConfigException("Cannot read defaults: ${e.message}"))
        }
    }

    /** No config server is reachable, so a fetch brings no values. */
    fun fetch(): Task<Void?> = Tasks.forResult(null)

    /** Nothing was fetched, so activation changes no value and answers false. */
    fun activate(): Task<Boolean> = Tasks.forResult(false)

    fun fetchAndActivate(): Task<Boolean> = activate()

    fun addOnConfigUpdateListener(listener: ConfigUpdateListener): ConfigUpdateListenerRegistration {
        synchronized(listeners) { listeners.add(listener) }
        return object : ConfigUpdateListenerRegistration {
            override fun remove() {
                synchronized(listeners) { listeners.remove(listener) }
            }
        }
    }

    /**
     * Values come back as plain strings here, unlike Firebase's getAll, which maps each key to a
     * FirebaseRemoteConfigValue.
     */
    @Synchronized
    fun all(): Map<String, String> = HashMap(defaults)

    fun getString(key: String): String = all()[key] ?: ""

    fun getBoolean(key: String): Boolean = getString(key).lowercase() in setOf("1", "true", "t", "yes", "y", "on")

    fun getLong(key: String): Long = getString(key).toLongOrNull() ?: 0L

    private fun notifyChanged(before: Map<String, String>) {
        val after = all()
        val keys = (before.keys + after.keys).filterTo(HashSet()) { before[it] != after[it] }
        if (keys.isEmpty()) return
        val update = ConfigUpdate(keys)
        synchronized(listeners) { listeners.toList() }.forEach { it.onUpdate(update) }
    }

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance

        internal fun parseDefaults(parser: XmlResourceParser): Map<String, String> {
            val result = HashMap<String, String>()
            var tag: String? = null
            var key: String? = null
            var value: String? = null
            parser.use {
                var event = it.eventType
                while (event != XmlResourceParser.END_DOCUMENT) {
                    when (event) {
                        XmlResourceParser.START_TAG -> {
                            tag = it.name
                            if (tag == "entry") { key = null; value = null }
                        }
                        XmlResourceParser.TEXT -> when (tag) {
                            "key" -> key = it.text.trim()
                            "value" -> value = it.text
                        }
                        XmlResourceParser.END_TAG -> {
                            if (it.name == "entry") key?.let { k -> result[k] = value ?: "" }
                            tag = null
                        }
                    }
                    event = it.next()
                }
            }
            return result
        }

        @SuppressLint("PrivateApi")
        private fun appContext(): Context? =
            try {
                FirebaseApp.getInstance().applicationContext
            } catch (e: IllegalStateException) {
                try {
                    Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context?
                } catch (e: Exception) {
                    null
                }
            }
    }
}
