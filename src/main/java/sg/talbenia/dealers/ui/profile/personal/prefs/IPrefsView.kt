/*
 * Callbacks the presenter uses to hand over preference templates and report a successful save.
 */
package sg.talbenia.dealers.ui.profile.personal.prefs

import sg.talbenia.base.base.BaseView
import sg.talbenia.dealers.models.objects.PreferencesTemplate

interface IPrefsView : BaseView {
    fun loadUserPrefsList(templateList: List<PreferencesTemplate>)

    fun onSavePrefsSuccess()
}
