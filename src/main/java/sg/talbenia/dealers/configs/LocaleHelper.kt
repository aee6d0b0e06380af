/*
 * Stores a chosen language code in the default shared preferences and applies it by building a
 * Context whose configuration uses that locale. setNewLocale persists the code and then applies
 * it. setLocale reapplies whatever was persisted, and returns the context unchanged when nothing
 * was saved.
 */
package sg.talbenia.dealers.configs

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.preference.PreferenceManager

import java.util.Locale

object LocaleHelper {

    private const val LANGUAGE_KEY = "language_key"

    var isChangeLanguage = false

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
        val preferences: SharedPreferences? = PreferenceManager.getDefaultSharedPreferences(c)
        return preferences?.getString(LANGUAGE_KEY, null)
    }

    private fun persistLanguage(c: Context, language: String) {
        val preferences = PreferenceManager.getDefaultSharedPreferences(c)
        // commit writes synchronously, so the value is stored before updateResources runs.
        preferences.edit().putString(LANGUAGE_KEY, language).commit()
    }

    private fun updateResources(context: Context, language: String?): Context {
        var context = context
        // An empty language code is treated like a missing one. Locale.setDefault changes the
        // process-wide default, not only the returned context.
        if (!language.isNullOrEmpty()) {
            val locale = Locale(language)
            Locale.setDefault(locale)

            val res = context.resources
            val config = Configuration(res.configuration)

            config.setLocale(locale)
            context = context.createConfigurationContext(config)
        }

        return context
    }
}
