/*
 * Stores a chosen language code in the default shared preferences and returns a Context whose
 * configuration uses that language's locale. setNewLocale saves the code and then applies it,
 * while setLocale reapplies the saved code. So setLocale changes nothing until a code has been
 * saved.
 */
package sg.talbenia.base.utils

import android.content.Context
import android.content.res.Configuration
import android.preference.PreferenceManager
import java.util.Locale
import kotlin.jvm.JvmStatic

object LocaleHelper {

    private const val LANGUAGE_KEY = "language_key"
    /**
     * The flag is only held here for callers to read; it can be set through the property or
     * through setChangeLanguage.
     */
    var isChangeLanguage = false
        @JvmName("changeLanguage") set

    fun setChangeLanguage(changeLanguage: Boolean) {
        isChangeLanguage = changeLanguage
    }

    @JvmStatic
    fun setLocale(c: Context): Context {
        return updateResources(c, getLanguage(c))
    }

    @JvmStatic
    fun setNewLocale(c: Context, language: String): Context {
        persistLanguage(c, language)
        return updateResources(c, language)
    }

    @JvmStatic
    fun getLanguage(c: Context?): String? {
        val prefs = PreferenceManager.getDefaultSharedPreferences(c)
        return prefs?.getString(LANGUAGE_KEY, null)
    }

    private fun persistLanguage(c: Context, language: String?) {
        val prefs = PreferenceManager.getDefaultSharedPreferences(c)
        // commit writes to storage before returning, unlike apply.
        prefs.edit().putString(LANGUAGE_KEY, language).commit()
    }

    private fun updateResources(context: Context, language: String?): Context {
        // A null or empty code returns the context untouched; "ms", for example, builds
        // Locale("ms"), which also becomes the JVM-wide default.
        if (!language.isNullOrEmpty()) {
            val locale = Locale(language)
            Locale.setDefault(locale)

            val res = context.resources
            val config = Configuration(res.configuration)
            config.setLocale(locale)
            return context.createConfigurationContext(config)
        }
        return context
    }

}
