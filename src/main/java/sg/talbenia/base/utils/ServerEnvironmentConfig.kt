/*
 * Keeps the selected server environment, the app tag, the socket settings and remote-config flags
 * in one private SharedPreferences file opened by initialize. Save and set methods dereference the
 * preferences with !!, so they throw until initialize has run with a non-null context; most
 * getters return a fallback instead. The socket host, key and auth url prefer a stored
 * WebSocketConfig and otherwise use the current environment's socketHost, and hostOverride
 * replaces the host in all three url paths. clear wipes every stored value, so later reads fall
 * back to production and "carro".
 */
package sg.talbenia.base.utils

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import sg.talbenia.base.entity.WebSocketConfig

object ServerEnvironmentConfig {
    private const val SP_ENVIRONMENT = "environment"
    private const val SP_ENVIRONMENT_NAME = "environment_name"
    /**
     * Prefix joined to each remote-config tag, so tag "x" is stored under "remote_configx" and a
     * null tag under "remote_confignull".
     */
    private const val REMOTE_CONFIG = "remote_config"
    private const val X_APP = "X_APP"

    private const val SOCKET_AUTH_URL = "api/broadcasting/auth"
    private const val SP_SOCKET_CONFIG = "socket_config"
    /**
     * Null until initialize opens the file.
     */
    private var sPref: SharedPreferences? = null

    /**
     * Set by a host runner or a test: the scheme, host and port that every remote host (v1, v2,
     * d2c, socket, socket auth and SSO) is read as, and the socket's plain-text port. Null and 0
     * keep the environment's own hosts.
     */
    @JvmStatic
    var hostOverride: String? = null

    @JvmStatic
    var socketPortOverride = 0

    /**
     * The url with its scheme and host read as hostOverride, when that is set.
     */
    @JvmStatic
    fun overrideHost(url: String): String =
        hostOverride?.let { url.replaceFirst(Regex("^\\w+://[^/]*"), it) } ?: url

    /**
     * Only the first call with a non-null context takes effect; a null context leaves sPref null,
     * so a later call can still open the file.
     */
    fun initialize(context: Context?) {
        if (sPref == null) {
            sPref = context?.getSharedPreferences(SP_ENVIRONMENT, Context.MODE_PRIVATE)
        }
    }

    @JvmStatic
    fun saveEnvironmentName(environmentName: String) {
        val pref = sPref!!.edit()
        pref.putString(SP_ENVIRONMENT_NAME, environmentName)
        pref.apply()
        // commit blocks until the write is done.
        pref.commit()
    }

    @JvmStatic
    fun getAppEnvironment(): APP_ENVIRONMENT {
        // Only an exact match with one of the four non-production names picks that environment; a
        // missing name, an unknown name or an uninitialized store all give production.
        var envName: String? = null
        if (sPref != null) {
            envName = sPref!!.getString(SP_ENVIRONMENT_NAME, null)
        }
        if (envName == APP_ENVIRONMENT.ENV_STAGING_DX.envName) {
            return APP_ENVIRONMENT.ENV_STAGING_DX
        }
        if (envName == APP_ENVIRONMENT.ENV_STAGING_CX.envName) {
            return APP_ENVIRONMENT.ENV_STAGING_CX
        }
        if (envName == APP_ENVIRONMENT.ENV_EKS_QA.envName) {
            return APP_ENVIRONMENT.ENV_EKS_QA
        }
        return if (envName == APP_ENVIRONMENT.ENV_EKS_QA2.envName) {
            APP_ENVIRONMENT.ENV_EKS_QA2
        } else APP_ENVIRONMENT.ENV_PRODUCTION
    }

    @JvmStatic
    fun saveXAPP(xApp: String) {
        val pref = sPref!!.edit()
        pref.putString(X_APP, xApp)
        pref.apply()
        pref.commit()
    }

    @JvmStatic
    fun getXAPP(): String {
        var aPP: String? = null
        if (sPref != null) {
            aPP = sPref!!.getString(X_APP, null)
        }
        // Falls back to "carro" when nothing is stored or the store is not open.
        return aPP ?: "carro"
    }

    @JvmStatic
    fun isCarroWholesaleApp(): Boolean {
        val aPP: String?
        if (sPref != null) {
            aPP = sPref!!.getString(X_APP, null)
        } else {
            return false
        }
        // Unlike getXAPP there is no "carro" default here, so with no stored tag this returns
        // false.
        return aPP == "carro"
    }

    /**
     * The JVM name keeps this getter's signature from clashing with the isCarroWholesaleApp()
     * function above.
     */
    val isCarroWholesaleApp: Boolean
        @JvmName("carroWholesaleApp") get() = isCarroWholesaleApp()

    @JvmStatic
    fun isGenieWholesaleApp(): Boolean {
        val aPP: String?
        if (sPref != null) {
            aPP = sPref!!.getString(X_APP, null)
        } else {
            return false
        }
        return aPP == "genie"
    }

    @JvmStatic
    fun isMytuKarApp(): Boolean {
        val aPP: String?
        if (sPref != null) {
            aPP = sPref!!.getString(X_APP, null)
        } else {
            return false
        }
        return aPP == "mytukar"
    }

    @JvmStatic
    fun isCarroAgentApp(): Boolean {
        val aPP: String?
        if (sPref != null) {
            aPP = sPref!!.getString(X_APP, null)
        } else {
            return false
        }
        return aPP == "carro_agent"
    }

    /**
     * Saves are serialized with each other but take a different lock from reads, so a read can run
     * during a save.
     */
    private val saveLock = Any()

    @JvmStatic
    fun saveSocketConfig(webSocketConfig: WebSocketConfig?) {
        synchronized(saveLock) {
            // A null config is stored as an empty string, which getSocketConfig reads back as
            // null.
            val saveConfig =
                webSocketConfig?.let {
                    JsonHelper.serialize(it)
                } ?: ""
            val pref = sPref!!.edit()
            pref.putString(SP_SOCKET_CONFIG, saveConfig)
            pref.apply()
            pref.commit()
        }
    }

    private val accessLock = Any()

    @JvmStatic
    fun getSocketConfig(): WebSocketConfig? {
        var result: WebSocketConfig? = null
        synchronized(accessLock) {
            // A missing key gives the "" default and a closed store gives null; in both cases
            // nothing is parsed and the result is null.
            val json: String? = sPref?.getString(SP_SOCKET_CONFIG, "")
            if (!TextUtils.isEmpty(json)) {
                result = JsonHelper.parse(json, WebSocketConfig::class.java)
            }
        }
        return result
    }

    @JvmStatic
    fun getSocketHost(): String {
        hostOverride?.let { java.net.URI(it).host }?.let { return it }
        // Each getSocketConfig call re-reads and re-parses the stored JSON.
        return if (getSocketConfig() != null && getSocketConfig()?.host != null) {
            getSocketConfig()?.host!!
        } else getAppEnvironment().socketHost.host
    }

    @JvmStatic
    fun getSocketKey(): String {
        return if (getSocketConfig() != null && getSocketConfig()?.key != null) {
            getSocketConfig()?.key!!
        } else getAppEnvironment().socketHost.socket_key
    }

    @JvmStatic
    fun getSocketAuthUrl(): String {
        return if (getSocketConfig() != null && getSocketConfig()?.authUrl != null) {
            // The stored authUrl is appended with no separator, while the default path adds "/". A
            // v1 host H therefore gives "H/api/broadcasting/auth".
            overrideHost(getAppEnvironment().v1_host) + getSocketConfig()?.authUrl!!
        } else overrideHost(getAppEnvironment().v1_host) + "/" + SOCKET_AUTH_URL
    }

    fun getBoolean(tag: String?, defaultValue: Boolean): Boolean {

        // Throws if initialize has not opened the store.
        return sPref!!.getBoolean(REMOTE_CONFIG + tag, defaultValue)
    }

    fun setBoolean(tag: String?, value: Boolean) {
        val pref = sPref!!.edit()
        pref.putBoolean(REMOTE_CONFIG + tag, value)
        // Only commit is used here, so the write completes before the method returns.
        pref.commit()
    }

    fun getString(tag: String?, defaultStr: String?): String? {
        return sPref!!.getString(REMOTE_CONFIG + tag, defaultStr)
    }

    fun setString(tag: String?, valueStr: String?) {
        val pref = sPref!!.edit()
        pref.putString(REMOTE_CONFIG + tag, valueStr)
        pref.commit()
    }

    fun clear() {
        // Removes every key in the file, including the environment name, the app tag and the
        // socket config.
        sPref!!.edit().clear().apply()
    }
}
