/*
 * View contract for the profile screen: showing profile data and upload completion.
 */
package sg.talbenia.dealers.ui.loginprofile

import sg.talbenia.base.base.BaseView
import sg.talbenia.dealers.models.objects.PersonalProfile

interface IProfileView : BaseView {
    fun loadData(profile: PersonalProfile)

    fun onUploadProfilePictureSuccess()
}
