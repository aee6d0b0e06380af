/*
 * Sends a new display name to the server and, when the reply arrives on the main thread, passes
 * any success message to the view and copies the returned display name into the locally stored
 * user contact.
 */
package sg.talbenia.dealers.ui.displayname_settings

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import sg.talbenia.base.store.UserHelper
import sg.talbenia.dealers.models.objects.DisplayNameRequest
import sg.talbenia.dealers.network.UserApi
import sg.talbenia.lib_network.ApiUrlConfig

class DisplaySettingsPresenter(private var settingsView: DisplayNameSettingView?) {

    fun updateUserDisplayName(displayNameRequest: DisplayNameRequest) {
        val url = ApiUrlConfig.getGetUserDisplayNameUrl()
        // A new client is made for each update.
        val apiService = UserApi().client!!
        apiService.updateUserDisplayName(url, displayNameRequest)
                .observeOn(AndroidSchedulers.mainThread())
                ?.subscribeOn(Schedulers.io())
                ?.doOnNext { payload ->
                    payload.successData?.message?.let {
                        // The view gets a message only when the reply carries one; the activity's
                        // handler then closes the screen.
                        settingsView?.showUpdateMessage(it)
                    }
                    // When no contact is stored, nothing is saved; a reply without data sets the
                    // stored display name to null.
                    val userContact = UserHelper.getUserContact()
                    userContact?.display_name = payload.data?.display_name
                    userContact?.let {
                        UserHelper.saveUserContact(userContact)
                    }
                }
                ?.subscribe()

    }
}
