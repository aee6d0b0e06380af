/*
 * Listener for settings and language operations. Retrieving settings, fetching languages, changing
 * the language and saving settings each have a success and a failure callback. Failures carry a
 * nullable message.
 */
package sg.talbenia.dealers.services

import sg.talbenia.base.store.SettingsResponse
import sg.talbenia.dealers.models.objects.Language
import java.util.ArrayList

/**
 * Callback for Settings
 */
interface SettingsCallBack {

    fun onSettingsRetrieved(settings: SettingsResponse.Settings?)

    fun onLanguagesReceived(languages: ArrayList<Language>)

    fun onLanguageChangeSuccess(languageCode: String)

    fun onLanguageChangeFailed(errorMessage: String?)

    fun onLanguagesFetchFailed(errorMessage: String?)

    fun onSettingsRetrievedFailed(errorMessage: String?)

    fun onSaveSettingsFailed(errorMessage: String?)

    fun onSaveSettingsSuccess()
}
