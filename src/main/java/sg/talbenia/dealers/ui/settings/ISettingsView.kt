package sg.talbenia.dealers.ui.settings

import sg.talbenia.base.base.BaseView
import sg.talbenia.base.store.SettingsResponse
import sg.talbenia.dealers.models.objects.Language

/**
 * Settings screen callbacks; loading and error members come from BaseView.
 */
interface ISettingsView : BaseView {

    fun onSettingsRetrieved(settings: SettingsResponse.Settings?)

    fun onSettingsSaved()

    fun onLanguagesReceived(languages: ArrayList<Language>)

    fun onLanguageChanged(languageCode: String)
}
