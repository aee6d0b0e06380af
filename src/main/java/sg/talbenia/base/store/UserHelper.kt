/*
 * Keeps the session's tokens, user, notification settings and alternate phone number in one
 * process-wide object. Each value is written to SPUtils under a fixed key and most are also cached
 * in a volatile field. Getters fill the cache from storage on first use, and the save and clear
 * methods update storage and cache together. Writes hold saveLock and lazy reads hold accessLock,
 * so a read never waits for a write in progress. The role, agent, dealer, delimiter and terms
 * checks all derive from the cached or loaded User.
 */
package sg.talbenia.base.store

import android.text.TextUtils
import com.google.gson.Gson
import sg.talbenia.base.utils.JsonHelper

object UserHelper {
    private val saveLock = Object()
    private val accessLock = Object()
    private const val ALT_PHONE_NUMBER = "alt_phone_number"
    private const val SYSTEM_OAUTH_TOKEN = "system_oauth_token"
    private const val ACCESS_TOKEN = "access_token"
    private const val USER_CONTACT = "user_contact"
    private const val SETTINGS_NOTIFICATION = "settings_notification"
    private const val MY_AGENT_ROLE = "MY - Agent"
    private const val MY_VERIFIED_AGENT_ROLE = "MY - Verified Agent"
    private const val MY_GUEST_ROLE = "Non-Verified Agent"

    @Volatile
    private var systemOauthToken: String? = null

    @Volatile
    private var accessToken: String? = null

    @Volatile
    private var userContact: User? = null

    @Volatile
    private var settings: SettingsResponse.Settings? = null


    @JvmStatic
    fun saveSystemOauthToken(oauthToken: String?) {
        synchronized(saveLock) {
            SPUtils.setString(SYSTEM_OAUTH_TOKEN, oauthToken)
            systemOauthToken = oauthToken
        }
    }

    /**
     * Stores an empty string rather than removing the key, then nulls the cache.
     */
    @JvmStatic
    fun clearSystemOauthToken() {
        synchronized(saveLock) {
            SPUtils.setString(SYSTEM_OAUTH_TOKEN, "")
            systemOauthToken = null
        }
    }

    /**
     * Rereads storage whenever the cache is null or empty, so after clearAccessToken it hits
     * storage on every call until a non-empty token is saved.
     */
    @JvmStatic
    fun getAccessToken(): String? {
        synchronized(accessLock) {
            if (accessToken.isNullOrEmpty()) {
                accessToken = SPUtils.getString(ACCESS_TOKEN, "")
            }
            return accessToken
        }
    }

    @JvmStatic
    fun saveAccessToken(token: String?) {
        synchronized(saveLock) {
            SPUtils.setString(ACCESS_TOKEN, token)
            accessToken = token
        }
    }

    fun clearAccessToken() {
        synchronized(saveLock) {
            SPUtils.setString(ACCESS_TOKEN, "")
            accessToken = null
        }
    }

    /**
     * Parses the stored JSON once and keeps the result. With nothing stored, the cache stays null
     * and storage is read again on the next call.
     */
    @JvmStatic
    fun getUserContact(): User? {
        synchronized(accessLock) {
            if (userContact == null) {
                val userContactJson = SPUtils.getString(USER_CONTACT, "")
                if (!userContactJson.isNullOrEmpty()) {
                    userContact = JsonHelper.parse(userContactJson, User::class.java)
                }
            }
            return userContact
        }
    }

    /**
     * Like isMYAgent and isVerified, this reads the cached field without loading from storage. It
     * therefore gives false until getUserContact or saveUserContact has filled the cache.
     */
    @JvmStatic
    fun isMYGuest(): Boolean {
        return userContact?.getRoleDisplayName() == MY_GUEST_ROLE
    }

    /**
     * True for either of the two MY agent role names, compared with the active group's role
     * display name.
     */
    @JvmStatic
    fun isMYAgent(): Boolean {
        return userContact?.getRoleDisplayName() == MY_AGENT_ROLE
                || userContact?.getRoleDisplayName() == MY_VERIFIED_AGENT_ROLE
    }

    @JvmStatic
    fun isVerified(): Boolean {
        return userContact?.isVerified == true
    }

    /**
     * A stored user without a country counts as SG through getCountryCode.
     */
    @JvmStatic
    fun isAgent(): Boolean {
        return isMalaysiaCode(getUserContact()?.getCountryCode()) || isIndonesiaCode(getUserContact()?.getCountryCode())
    }

    /**
     * The second condition doesn't depend on the user. If the guest default persona equals the
     * dealer value, this is true for everyone.
     */
    @JvmStatic
    fun isDealer(): Boolean {
        return UserPersonas.DEALER.personaValue == (getUserContact()?.appPreferences?.persona?.value)
                || UserPersonas.DEALER.personaValue == DefaultConfig.defaultPersonaForGuestUser
    }

    /**
     * Returns "." for Indonesian country codes and "," for all others.
     */
    @JvmStatic
    fun getDelimiter(): String {
        return if(isIndonesiaCode(getUserContact()?.getCountryCode())){
            "."
        }else{
            ","
        }
    }

    val delimiter: String
        @JvmName("delimiter") get() = getDelimiter()

    /**
     * Sets the cache first and then stores it as JSON through a new Gson, so getUserContact
     * returns this same instance without reparsing.
     */
    @JvmStatic
    fun saveUserContact(user: User) {
        synchronized(saveLock) {
            userContact = user
            SPUtils.setString(USER_CONTACT, Gson().toJson(userContact))
        }
    }

    /**
     * Stores an empty string, which getUserContact treats as no stored user.
     */
    fun clearUserContact() {
        synchronized(saveLock) {
            userContact = null
            SPUtils.setString(USER_CONTACT, "")
        }
    }

    /**
     * Same lazy pattern as getUserContact: a missing or empty stored value leaves the result null.
     */
    fun getNotificationSettings(): SettingsResponse.Settings? {
        synchronized(accessLock) {
            if (settings == null) {
                val settingsJson = SPUtils.getString(SETTINGS_NOTIFICATION, null)
                if (!TextUtils.isEmpty(settingsJson)) {
                    settings = JsonHelper.parse(settingsJson, SettingsResponse.Settings::class.java)
                }
            }
            return settings
        }
    }

    fun saveNotificationSettings(newSettings: SettingsResponse.Settings?) {
        synchronized(saveLock) {
            settings = newSettings
            SPUtils.setString(SETTINGS_NOTIFICATION, JsonHelper.serialize(settings))
        }
    }

    /**
     * Not cached: every call reads storage.
     */
    fun getAltPhoneNumber(): String? {
        synchronized(accessLock) {
            return SPUtils.getString(ALT_PHONE_NUMBER, "")
        }
    }

    fun saveAltPhoneNumber(phoneNumber: String?) {
        synchronized(saveLock) {
            SPUtils.setString(ALT_PHONE_NUMBER, phoneNumber)
        }
    }

    fun clearAltPhoneNumber() {
        synchronized(saveLock) {
            SPUtils.setString(ALT_PHONE_NUMBER, "")
        }
    }

    /**
     * Picks between two fixed terms links by whether the user's country code is Indonesian;
     * everyone else, including no stored user, gets the second.
     */
    fun getTermsUrl(): String {
        return if(isIndonesiaCode(getUserContact()?.getCountryCode())) {
            "https://terms-id.example/syarat"
        } else {
            "https://terms-my.example/terms-and-conditions#term-of-use"
        }
    }

}
