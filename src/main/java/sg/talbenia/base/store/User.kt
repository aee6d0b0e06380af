/*
 * Holds the signed-in account as Gson deserializes it from JSON, with nested Serializable types
 * for groups, roles, permissions, locale, country, city and profile image. Most access checks go
 * through activeGroup, which is found lazily in groups by activeGroupId and then kept. The
 * permission and role getters all read from it and return false, null or "-" when any link in that
 * chain is missing. Country values drive needOnBoarding and getCountryId. Onboarding state is kept
 * outside the object in SPUtils, keyed by the phone number.
 */
package sg.talbenia.base.store

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.math.BigDecimal

class User : Serializable {

    @SerializedName("id")
    @JvmField
    var userId: String? = null

    @SerializedName("email")
    @JvmField
    var email: String? = null

    @SerializedName("display_name")
    @JvmField
    var display_name: String? = null

    @SerializedName("first_login")
    var firstLogin: String? = null

    @SerializedName("last_login")
    var lastLogin: String? = null

    @SerializedName("is_active")
    @JvmField
    var isActive: Boolean = false

    @SerializedName("token")
    @JvmField
    var token: String? = null

    @SerializedName("name")
    @JvmField
    var name: String? = null

    @SerializedName("phone")
    @JvmField
    var phone: String? = null

    @SerializedName("whitelist_apps")
    @JvmField
    var whitelistApps: List<String>? = null

    @SerializedName("points")
    @JvmField
    var points: Int? = null

    @SerializedName("groups")
    var groups: List<Group>? = null

    /**
     * Separate from isActive: this maps the active key and is what isActive() tests, where null
     * counts as false.
     */
    @SerializedName("active")
    var active: Boolean? = false

    @SerializedName("locale")
    var locale: Locale? = null

    /**
     * Initialised from active, which is already false at this point, so the default before any
     * JSON is applied is false.
     */
    @SerializedName("is_new_user")
    var isNewUser: Boolean? = active

    @SerializedName("is_verified")
    @JvmField
    var isVerified: Boolean = false

    @SerializedName("has_request_verification")
    @JvmField
    var hasRequestVerification: Boolean = false

    @SerializedName("blacklist_organization_ids")
    @JvmField
    var blacklistOrganizationIds: List<String>? = null

    @SerializedName("app_preferences")
    var appPreferences: AppPreferences? = null

    /**
     * The JvmName renames the generated getter to memberShipTier(), so it doesn't clash on the JVM
     * with the explicit getMemberShipTier() below; both return the same value.
     */
    @SerializedName("membership_tier")
    @get:JvmName("memberShipTier")
    var memberShipTier: String? = null

    fun getMemberShipTier(): String? = memberShipTier

    @SerializedName("country")
    var country: Country? = null

    @SerializedName("reviews")
    var reviews: ReviewCount? = null

    @SerializedName("followed_auctions_ids")
    var followedAuctionsIds: List<Int>? = null

    @SerializedName("profile_image")
    @JvmField
    var profilePicture: ProfilePicture? = null

    /**
     * Starts as an empty list, but the property stays nullable and writable, which is why
     * getAllowedCities still checks for null.
     */
    @SerializedName("allowed_cities")
    @JvmField
    var allowedCities: MutableList<Int>? = mutableListOf()

    /**
     * Private; read only through cityId.
     */
    @SerializedName("city")
    private var city: City? = null

    @SerializedName("active_group_id")
    var activeGroupId: String? = null

    /**
     * Defaults to true. The getter is renamed freemium(), so the explicit isFreemium() function
     * can keep the isFreemium JVM name.
     */
    @SerializedName("is_freemium")
    @get:JvmName("freemium")
    var isFreemium: Boolean = true

    fun isFreemium(): Boolean = isFreemium

    fun isActive(): Boolean {
        return active == true
    }

    /**
     * Defaults to 0. The getter is renamed so that getBuyItNowQuota() can keep the getter-style
     * name without a JVM clash.
     */
    @SerializedName("purchase_now_quota")
    @get:JvmName("buyItNowQuota")
    var buyItNowQuota: Int = 0

    fun getBuyItNowQuota(): Int = buyItNowQuota

    /**
     * Private; read only through userAssigneePhoneNumber.
     */
    @SerializedName("assignee")
    private var userAssignee: UserAssignee? = null

    inner class AppPreferences : Serializable {

        @SerializedName("available_personas")
        var availablePersonas: List<Persona>? = null


        @SerializedName("persona")
        var persona: Persona? = null

    }

    inner class Persona : Serializable {
        @SerializedName("display_name")
        var displayName: String? = null
        @SerializedName("value")
        var value: String? = null
    }

    /**
     * Three permission lists by scope: containGroupPermissions reads group,
     * containGlobalPermission reads global and containPermission reads user.
     */
    inner class Permissions : Serializable {

        @SerializedName("group")
        var forGroup: List<String>? = null
        @SerializedName("global")
        var forGlobal: List<String>? = null
        @SerializedName("user")
        var forUser: List<String>? = null
    }

    inner class Group : Serializable {

        @SerializedName("display_name")
        @JvmField
        var groupDisplayName: String? = null
        @SerializedName("description")
        @JvmField
        var groupDescription: String? = null
        @SerializedName("permissions")
        var permissions: Permissions? = null
        @SerializedName("role")
        @JvmField
        var role: Role? = null
        @SerializedName("location")
        @JvmField
        var location: String? = null
        @SerializedName("id")
        var id: String? = null
    }

    inner class Role : Serializable {

        @SerializedName("name")
        var roleName: String? = null
        @SerializedName("display_name")
        @JvmField
        var roleDisplayName: String? = null
        @SerializedName("description")
        var roleDescription: String? = null
        @SerializedName("id")
        var roleId: String? = null
    }

    inner class Locale : Serializable {
        @SerializedName("language")
        @JvmField
        var languageCode: String? = null

        fun setLanguageCode(languageCode: String?) {
            this.languageCode = languageCode
        }
    }

    inner class Country : Serializable {

        @SerializedName("id")
        var id: Int? = null

        @SerializedName("country_code")
        var countryCode: String? = null

        @SerializedName("phone_code")
        var phoneCode: String? = null

        @SerializedName("display_name")
        var displayName: String? = null

        @SerializedName("name")
        var name: String? = null
    }

    inner class ProfilePicture : Serializable {
        @SerializedName("id")
        var id: String? = null

        @SerializedName("url")
        @JvmField
        var url: String? = null
    }

    inner class City : Serializable {
        @SerializedName("id")
        var id: String? = null

        @SerializedName("name")
        var name: String? = null

        @SerializedName("lat")
        var lat: BigDecimal? = null

        @SerializedName("lng")
        var lng: BigDecimal? = null
    }

    /**
     * Resolved lazily from the group whose id matches `active_group_id`.
     */
    var activeGroup: Group? = null
        get() {
            // Only a found group is cached. A null result is recomputed on every read, while a
            // found group is kept even if activeGroupId or groups change later.
            if (field == null) {
                field = findActiveGroup()
            }
            return field
        }
        /**
         * Code outside the class can't assign it, and inside the class only the getter writes it.
         */
        private set

    /**
     * Returns null when activeGroupId is set but groups is null. Groups with a null
     * id never match.
     */
    private fun findActiveGroup(): Group? {
        // Example: activeGroupId "7" with groups whose ids are "3" and "7" gives the second group,
        // and a null activeGroupId gives null without looking at groups.
        return if (activeGroupId == null) null
        else groups?.firstOrNull { g -> g.id != null && g.id == activeGroupId }
    }

    /**
     * Only accounts whose country code passes isThaiCode or isMalaysiaCode can need onboarding.
     * Both branches run the same checks in the same order, so the result is true only when the
     * phone has no stored onboarded flag, is_active is true, and the user is neither verified nor
     * has requested verification.
     */
    fun needOnBoarding(): Boolean {
        return when {
            isThaiCode(country?.countryCode) ->
                when {
                    hasBeenOnboarded() -> false
                    // This is the is_active property, not the isActive() function that reads
                    // active.
                    !isActive -> false
                    isVerified -> false
                    hasRequestVerification -> false
                    else -> true
                }

            isMalaysiaCode(country?.countryCode) ->
                when {
                    hasBeenOnboarded() -> false
                    !isActive -> false
                    isVerified -> false
                    hasRequestVerification -> false
                    else -> true
                }
            else -> false
        }
    }

    /**
     * Reads a Boolean from SPUtils whose key is the phone number, defaulting to false. The flag
     * therefore follows the phone rather than this object.
     */
    private fun hasBeenOnboarded(): Boolean {
        return SPUtils.getBoolean(phone, false)
    }

    /**
     * Writes the flag hasBeenOnboarded reads. After this, needOnBoarding returns false for any
     * User with the same phone.
     */
    fun markAsOnboarded() {
        val key = phone
        SPUtils.setBoolean(key, true)
    }

    /**
     * Checks the user-scope list of the active group. A missing active group returns false at
     * once. A null permissions object or a null forUser list throws from !! and is caught, which
     * also gives false. Example: with forUser = ["edit"], key "edit" returns true and "view"
     * returns false.
     */
    fun containPermission(key: String?): Boolean {

        val activeGroup = this.activeGroup ?: return false

        try {
            val permSorted = activeGroup.permissions!!

            val perm = permSorted.forUser!!

            if (perm.contains(key)) return true
        } catch (e: Exception) {
            return false
        }

        return false
    }

    /**
     * Same lookup as containPermission, but against the group-scope list.
     */
    fun containGroupPermissions(key: String?): Boolean {

        val activeGroup = this.activeGroup ?: return false

        try {
            val permSorted = activeGroup.permissions!!

            val perm = permSorted.forGroup!!

            if (perm.contains(key)) return true
        } catch (e: Exception) {
            return false
        }

        return false
    }


    /**
     * Same lookup as containPermission, but against the global-scope list.
     */
    fun containGlobalPermission(key: String?): Boolean {

        val activeGroup = this.activeGroup ?: return false

        try {
            val perm = activeGroup
                    .permissions!!.forGlobal!!

            if (perm.contains(key)) return true
        } catch (e: Exception) {
            return false
        }

        return false
    }

    /**
     * Returns "-" when there is no active group or it has no role. It returns null when the role
     * exists but has no display name.
     */
    fun getRoleDisplayName(): String? {

        val activeGroup = this.activeGroup

        if (null != activeGroup) {
            try {
                return activeGroup.role!!.roleDisplayName
            } catch (e: Exception) {
                return "-"
            }
        }

        return "-"
    }

    /**
     * Falls back to "SG" when the country or its code is null. UserHelper's country checks go
     * through this, so a stored user without a country is treated as SG.
     */
    fun getCountryCode(): String {
        return country?.countryCode ?: "SG"
    }

    val countryCode: String
        @JvmName("countryCode") get() = getCountryCode()

    /**
     * Java-facing names over the getters. Reading countryId can throw, exactly as getCountryId
     * does.
     */
    val countryId: Int
        @JvmName("countryId") get() = getCountryId()

    val roleDisplayName: String?
        @JvmName("roleDisplayName") get() = getRoleDisplayName()

    /**
     * Same shape as getRoleDisplayName, but it yields null in every missing case.
     */
    fun getGetRoleId(): String? {

        val activeGroup = this.activeGroup

        if (null != activeGroup) {
            try {
                return activeGroup.role!!.roleId
            } catch (e: Exception) {
                return null
            }
        }
        return null
    }

    /**
     * A non-null country.id is returned first. Otherwise the country code is mapped to a fixed id;
     * for example, a null id with code "TH" gives 3. An unlisted code, or no code at all, throws
     * Exception("Country Code not found"), so callers must handle it.
     */
    @Throws(Exception::class)
    fun getCountryId(): Int {
        return when {
            null != country?.id && "${country?.id}".isNotEmpty() -> country?.id!!
            null != country?.countryCode ->
                when (country?.countryCode) {
                    "MY" -> 49
                    "TH" -> 3
                    "ID" -> 2
                    "SG" -> 1
                    "HK" -> 32
                    "JP" -> 35
                    "TW" -> 84
                    else -> throwNoCountryCodeError()
                }

            else -> throwNoCountryCodeError()
        }
    }

    @Throws(Exception::class)
    private fun throwNoCountryCodeError(): Int {
        throw Exception("Country Code not found")
    }

    /**
     * Never returns null. A null field yields a fresh empty list that is not stored back;
     * otherwise the stored list itself is returned, not a copy.
     */
    fun getAllowedCities(): List<Int> {
        return if (allowedCities == null)
            mutableListOf() else allowedCities!!
    }

    fun hasAllowedCities(): Boolean {
        return getAllowedCities().isNotEmpty()
    }

    /**
     * Null when no city was deserialized.
     */
    val cityId: String?
        get() = city?.id

    val userAssigneePhoneNumber: String?
        get() = userAssignee?.phone
}
