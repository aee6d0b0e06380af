/*
 * Stores the latest version-update info in SharedPreferences and decides whether an update prompt
 * is due. save records the server's version data and clears the user's "update later" choice when
 * the force-update version changes or the update is forced. setUpdateLater sets that flag.
 * needToShowUpdate compares the stored force-update version code with the running version code and
 * respects the flag.
 */
package sg.talbenia.dealers.utils

import android.content.SharedPreferences
import androidx.core.content.edit
import java.util.Calendar
import sg.talbenia.dealers.models.objects.VersionUpdate

class VersionConfigUtil(private val sPref: SharedPreferences) {

    companion object {
        const val LATEST_VERSION_CODE = "latest_version_code"
        const val FORCE_UPDATE_VERSION_CODE = "force_update_version_code"
        const val LATEST_VERSION = "latest_version"
        const val UPDATE_TITLE = "update_title"
        const val UPDATE_DESCRIPTION = "update_description"
        const val IS_FORCE_UPDATE = "is_force_update"
        const val UPDATED_DATE = "updated_time"
        const val IS_UPDATE_LATER = "is_update_later"
        const val IS_CHECKED_IN_SPLASH_SCREEN = "is_checked_in_splash_screen"
    }

    val updateTitle: String?
        get() = sPref.getString(UPDATE_TITLE, null)

    val updateDescription: String?
        get() = sPref.getString(UPDATE_DESCRIPTION, null)

    val isForceUpdate get() = sPref.getBoolean(IS_FORCE_UPDATE, false)

    /**
     * Example: stored 120 and current 118 gives true unless "update later" is set; with no saved
     * data the default of -1 always gives false.
     */
    fun needToShowUpdate(currentVersionCode: Int): Boolean {
        val forceUpdateVersionCode = sPref.getLong(FORCE_UPDATE_VERSION_CODE, -1)
        val isUpdateLater = sPref.getBoolean(IS_UPDATE_LATER, false)
        return forceUpdateVersionCode > currentVersionCode && !isUpdateLater
    }

    /**
     * Records separately whether the splash screen has already run the check, read back through
     * isCheckedInSplashScreen.
     */
    fun checkedInSplashScreen(didCheck: Boolean) {
        sPref.edit {
            putBoolean(IS_CHECKED_IN_SPLASH_SCREEN, didCheck)
        }
    }

    val isCheckedInSplashScreen: Boolean
        get() = sPref.getBoolean(IS_CHECKED_IN_SPLASH_SCREEN, false)

    /**
     * A null info returns early and leaves every key unchanged.
     */
    fun save(info: VersionUpdate?) {
        if (info == null) return
        val editor = sPref.edit()
        editor.putLong(LATEST_VERSION_CODE, info.latestVersionCode)
        editor.putString(LATEST_VERSION, info.latestVersion)
        editor.putLong(FORCE_UPDATE_VERSION_CODE, info.forceUpdateVersion)
        editor.putString(UPDATE_TITLE, info.getUpdateTitle())
        editor.putString(UPDATE_DESCRIPTION, info.getUpdateDesc())
        editor.putBoolean(IS_FORCE_UPDATE, info.isForceUpdate)
        editor.putLong(UPDATED_DATE, Calendar.getInstance().timeInMillis)

        // Pending editor writes are not visible before apply, so this reads the previously stored
        // code. Example: stored 120 with new 121 resets the flag, while 120 again without a forced
        // update keeps the user's choice.
        val currentForceUpdateVersionCode = sPref.getLong(FORCE_UPDATE_VERSION_CODE, -1)
        val newForceUpdateVersionCode = info.forceUpdateVersion
        if (newForceUpdateVersionCode == null || currentForceUpdateVersionCode != newForceUpdateVersionCode || info.isForceUpdate) {
            // a changed force update version or a forced update resets the "update later" choice
            editor.putBoolean(IS_UPDATE_LATER, false)
        }

        editor.apply()
    }

    /**
     * Stays set only until a later save changes the force-update code or marks the update as
     * forced.
     */
    fun setUpdateLater() {
        val editor = sPref.edit()
        editor.putBoolean(IS_UPDATE_LATER, true)
        editor.apply()
    }

    /**
     * Removes every entry in this preferences file, not just the keys listed in the companion
     * object.
     */
    fun clear() {
        sPref.edit { clear() }
    }
}
