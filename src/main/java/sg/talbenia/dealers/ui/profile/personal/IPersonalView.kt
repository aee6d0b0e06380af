/*
 * Callbacks a view implements to receive a loaded personal profile and an upload success.
 */
package sg.talbenia.dealers.ui.profile.personal

import sg.talbenia.base.base.BaseView
import sg.talbenia.dealers.models.objects.PersonalProfile

interface IPersonalView : BaseView {
    fun loadData(profile: PersonalProfile)
    fun onUploadProfilePictureSuccess()
}
