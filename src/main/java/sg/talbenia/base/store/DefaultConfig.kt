/*
 * Stores app-wide configuration from server config objects (default contact number,
 * terms/FAQ/about links, appointment types, server time) and local UI state (guest persona, guide
 * flags, bottom view size) in the default SharedPreferences. Save methods write through the
 * androidx edit block, which applies changes asynchronously. Getters fall back to null, true or 0
 * when nothing is stored. The favour guide string is an append-only, comma-separated list that
 * clear() keeps.
 */
package sg.talbenia.base.store

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import android.text.TextUtils
import androidx.core.content.edit
import com.google.gson.Gson
import sg.talbenia.base.model.AppointmentTypesConfig
import sg.talbenia.base.model.ConfigData

/**
 * Every accessor except getMainBottomHight and mainBottomWidth dereferences sPref with !!, so
 * initialize must run before any other call or it throws.
 */
object DefaultConfig {

    private const val DEFAULT_PHONENUMBER = "default_phones"
    const val DEFAULT_PERSONA = "default_persona"

    private const val TERMS_URL = "terms_url"
    private const val FAQ_URL = "faq_url"
    /**
     * These fixed per-country links are separate from FAQ_URL, which is only the preference key
     * for the server-provided link.
     */
    const val FAQ_URL_SG =
        "https://help.example/wholesale-app-guide-sg"
    const val FAQ_URL_ID =
        "https://help.example/wholesale-app-faq-id"
    const val FAQ_URL_TH =
        "https://help.example/wholesale-app-faq-th"
    private const val ABOUT_URL = "about_url"
    private const val EXTENDED_STATE = "extended_state"
    private const val SERVER_TIME = "server_time"

    // Keys for the favour v2 guide info
    private const val FAVOUR_V2_GUIDE = "favour_v2_guide"
    /**
     * These keys are public so callers can pass them as guideKey to saveGuide and getGuideValue; a
     * key that has never been saved reads as true.
     */
    const val GUIDE_PEASONA = "guide_persona"
    const val GUIDE_TO_ACCEPT = "guide_accept"
    const val GUIDE_TO_SCHEDULE = "guide_schedule"
    const val GUIDE_LIST_ACCEPT = "guide_list_accept"
    const val GUIDE_LIST_SCHEDULE = "guide_list_schedule"
    const val GUIDE_INSURANCE = "guide_Insurance"

    // Keys for the MainBottom view height and width
    private const val MAIN_BOTTOM_HIGHT = "main_bottom_hight"
    private const val MAIN_BOTTOM_WIDTH = "main_bottom_width"

    // Constants for identifying the key in the settings.
    private const val APPOINTMENT_TYPES = "appointment_types"

    /**
     * This stays null until initialize runs, and after that it keeps the first instance.
     */
    private var sPref: SharedPreferences? = null

    /**
     * Only the first call's context matters; later calls change nothing.
     */
    fun initialize(context: Context) {
        if (sPref == null) {
            sPref = PreferenceManager.getDefaultSharedPreferences(context)
        }
    }

    @JvmStatic
    fun getDefaultPhoneNumber(): String? {
        // Returns null until saveContact has stored a number.
        return sPref!!.getString(DEFAULT_PHONENUMBER, null)
    }

    @JvmStatic
    fun saveContact(defaultContacts: ConfigData.DefaultContacts?) {
        // A null argument leaves the stored number as it is, so it is not cleared.
        if (defaultContacts == null) return
        sPref!!.edit {
            // If the number field is null, putString(null) removes the key, so later reads return
            // null.
            putString(DEFAULT_PHONENUMBER, defaultContacts.defaultAdminNewCarNumber)
        }
    }

    @JvmStatic
    fun saveDefaultPersonForGuestUser(persona: String) {
        sPref!!.edit {
            putString(DEFAULT_PERSONA, persona)
        }
    }

    fun getTermsUrl(): String? {
        return sPref!!.getString(TERMS_URL, null)
    }

    val defaultPersonaForGuestUser: String?
        get() = sPref!!.getString(DEFAULT_PERSONA, null)

    @JvmStatic
    fun saveUrl(info: ConfigData.UrlsConfig?) {
        // A null argument keeps all three links; otherwise all three are overwritten in one edit,
        // and any null field removes its key.
        if (info == null) return
        sPref!!.edit {
            putString(TERMS_URL, info.termsUrl)
            putString(FAQ_URL, info.faqUrl)
            putString(ABOUT_URL, info.aboutUrl)
        }
    }

    fun getFaqUrl(): String? {
        return sPref!!.getString(FAQ_URL, null)
    }

    fun getAboutUrl(): String? {
        return sPref!!.getString(ABOUT_URL, null)
    }

    val extendedState: String?
        get() = sPref!!.getString(EXTENDED_STATE, null)

    @JvmStatic
    fun saveExtendedState(state: String) {
        sPref!!.edit {
            putString(EXTENDED_STATE, state)
        }
    }

    @JvmStatic
    fun saveServerTime(time: String?) {
        sPref!!.edit {
            // A null time removes the key instead of storing an empty value.
            putString(SERVER_TIME, time)
        }
    }

    fun getServerTime(): String? = sPref!!.getString(SERVER_TIME, null)

    /**
     * Without the JvmName, this getter would clash on the JVM with getServerTime().
     */
    val serverTime: String?
        @JvmName("serverTime") get() = getServerTime()

    fun getFavourV2Guide(): String? = sPref!!.getString(FAVOUR_V2_GUIDE, null)

    fun getGuidePersona(): Boolean = sPref!!.getBoolean(GUIDE_PEASONA, true)

    val guideToAccept: Boolean get() = sPref!!.getBoolean(GUIDE_TO_ACCEPT, true)

    fun getGuideToSchedule(): Boolean = sPref!!.getBoolean(GUIDE_TO_SCHEDULE, true)

    val guideListAccept: Boolean get() = sPref!!.getBoolean(GUIDE_LIST_ACCEPT, true)

    val guideListSchedule: Boolean get() = sPref!!.getBoolean(GUIDE_LIST_SCHEDULE, true)

    @JvmStatic
    fun saveMainBottomHightAndWidth(hight: Int, width: Int) {
        sPref!!.edit {
                putInt(MAIN_BOTTOM_HIGHT, hight)
                putInt(MAIN_BOTTOM_WIDTH, width)
        }
    }

    /**
     * The safe call means a read before initialize returns null instead of throwing; after
     * initialize, an unsaved value reads as 0.
     */
    fun getMainBottomHight(): Int? = sPref?.getInt(MAIN_BOTTOM_HIGHT, 0)

    /**
     * The JvmName avoids a JVM signature clash with getMainBottomHight().
     */
    val mainBottomHight: Int?
        @JvmName("mainBottomHight") get() = getMainBottomHight()

    val mainBottomWidth: Int? get() = sPref?.getInt(MAIN_BOTTOM_WIDTH, 0)

    @JvmStatic
    fun saveFavourV2Guide(editValue: String?) {
        // A null value returns before any edit, so the stored list stays unchanged.
        if (editValue == null) return
        sPref!!.edit {
            val favourGuide = StringBuilder()
            // Appends to the existing string: stored "A" plus editValue "B" gives "A,B", and with
            // nothing stored the result is "B". Duplicates are kept.
            getFavourV2Guide()?.let {
                favourGuide.append(it).append(",").append(
                    editValue
                )
            } ?: kotlin.run {
                favourGuide.append(editValue)
            }
            putString(FAVOUR_V2_GUIDE, favourGuide.toString())
        }
    }

    @JvmStatic
    fun saveGuide(guideKey: String, value: Boolean) {
        sPref!!.edit {
            putBoolean(guideKey, value)
        }
    }

    @JvmStatic
    fun saveGuideInsurance(guideKey: String, value: Boolean) {
        // Writes exactly as saveGuide does; only the key passed in decides which flag changes.
        sPref!!.edit {
            putBoolean(guideKey, value)
        }
    }

    /**
     * Returns true when nothing is stored or when the stored string lacks "CARRO" followed by the
     * user id. The check is a plain substring test over the whole string: stored "CARRO12,CARRO34"
     * with userId 34 gives false.
     */
    @JvmStatic
    fun isShowGuideView(): Boolean = getFavourV2Guide()?.contains(
        "CARRO${UserHelper.getUserContact()?.userId}"
    )?.not() ?: true

    @JvmStatic
    fun getGuideValue(guideKey: String): Boolean {
        // Any key works here, and an unsaved key defaults to true, the same as
        // getGuideInsuranceValue.
        return sPref!!.getBoolean(guideKey, true)
    }

    @JvmStatic
    fun getGuideInsuranceValue(guideKey: String): Boolean {
        return sPref!!.getBoolean(guideKey, true)
    }

    @JvmStatic
    fun saveAppointmentTypes(appointmentTypesConfig: AppointmentTypesConfig?) {
        if (appointmentTypesConfig == null) return
        sPref!!.edit {
            // Saved as Gson JSON so that getMeetupId can parse it back into the same model.
            val json = Gson().toJson(appointmentTypesConfig)
            putString(APPOINTMENT_TYPES, json)
        }
    }

    /**
     * Returns the value of the first appointment type titled exactly "Meetup". It returns -1 when
     * nothing is stored, when the list is null, or when no title matches.
     */
    fun getMeetupId(): Int {
        // The empty default lets the isEmpty check catch the never-saved case before Gson runs.
        val jsonString = sPref!!.getString(APPOINTMENT_TYPES, "")

        if (TextUtils.isEmpty(jsonString)) {
            return -1
        }

        val jsonResult = Gson().fromJson(
            jsonString,
            AppointmentTypesConfig::class.java
        ).appointmentTypes ?: return -1

        for (type in jsonResult) {
            if ("Meetup" == type.title)
                // The !! throws if the matching entry has a null value.
                return type.value!!
        }
        return -1
    }

    fun clear() {
        // The guide string is read before clearing because clear() removes it too.
        val sFavour = getFavourV2Guide()
        sPref!!.edit().clear().apply()
        // apply() clears the in-memory map at once, so the re-read inside saveFavourV2Guide finds
        // nothing and writes sFavour back without doubling it. If sFavour is null, nothing is
        // restored.
        saveFavourV2Guide(sFavour)
    }
}
