/*
 * Connects a settings screen to the network for notification settings and language choice.
 * Notification settings go through the retrieveSettings and saveSettings helpers, while the
 * language list and language change go through the UserApi client with RxJava, subscribing on the
 * io scheduler and observing on the Android main thread. Every result in the language methods and
 * every result handed to the shared callback is then forwarded to the nullable view. Only the two
 * notification methods call showLoading themselves.
 */
package sg.talbenia.dealers.ui.settings

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import sg.talbenia.base.base.BaseObserver
import sg.talbenia.base.store.SettingsResponse
import sg.talbenia.base.store.UserHelper
import sg.talbenia.base.utils.LogUtil
import sg.talbenia.dealers.models.objects.ChangeLanguageResult
import sg.talbenia.dealers.models.objects.GetLanguagesResult
import sg.talbenia.dealers.models.objects.Language
import sg.talbenia.dealers.network.UserApi
import sg.talbenia.dealers.services.retrieveSettings
import sg.talbenia.dealers.services.saveSettings
import sg.talbenia.dealers.services.SettingsCallBack
import sg.talbenia.lib_network.ApiUrlConfig

class SettingsPresenter(private var settingsView: ISettingsView?) {

    /**
     * Single callback shared by all four public methods; every failure path and every success path
     * except onLanguagesReceived calls dismissLoading before passing the result to the view, and
     * nothing reaches the view once settingsView is null.
     */
    private var callback: SettingsCallBack? = object : SettingsCallBack {
        override fun onSaveSettingsFailed(errorMessage: String?) {
            settingsView?.dismissLoading()
            settingsView?.showErrorMessage(errorMessage)
        }

        override fun onSaveSettingsSuccess() {
            settingsView?.dismissLoading()
            settingsView?.onSettingsSaved()
        }

        override fun onSettingsRetrieved(settings: SettingsResponse.Settings?) {
            settingsView?.dismissLoading()
            settingsView?.onSettingsRetrieved(settings)
        }

        override fun onSettingsRetrievedFailed(errorMessage: String?) {
            settingsView?.dismissLoading()
            settingsView?.showErrorMessage(errorMessage)
        }

        override fun onLanguagesReceived(languages: ArrayList<Language>) {
            settingsView?.onLanguagesReceived(languages)
        }

        override fun onLanguagesFetchFailed(errorMessage: String?) {
            settingsView?.dismissLoading()
            settingsView?.showErrorMessage(errorMessage)
        }

        override fun onLanguageChangeSuccess(languageCode: String) {
            settingsView?.dismissLoading()
            settingsView?.onLanguageChanged(languageCode)
        }

        override fun onLanguageChangeFailed(errorMessage: String?) {
            settingsView?.dismissLoading()
            settingsView?.showErrorMessage(errorMessage)
        }
    }


    /**
     * Loading is shown first; the callback dismisses it whether retrieval succeeds or fails.
     */
    public fun getNotificationSettings() {
        settingsView?.showLoading()
        retrieveSettings(callback)
    }

    public fun saveNotificationSettings(allowNotif: Int, allowSound: Int) {
        settingsView?.showLoading()
        saveSettings(allowNotif, allowSound, callback)
    }

    /**
     * Does not call showLoading, yet a fetch failure still calls dismissLoading through the
     * callback.
     */
    public fun getLanguages() {
        val call = UserApi().getClient()
            ?.getLanguages(
                ApiUrlConfig.fetchLanguages()
            )
            ?.observeOn(AndroidSchedulers.mainThread())?.subscribeOn(Schedulers.io())

        call?.subscribe(object : BaseObserver<GetLanguagesResult>(null) {
            override fun onNext(t: GetLanguagesResult) {
                LogUtil.i("Languages Received")
                t.languages.forEach {
                    LogUtil.i("Language: ${it.title} code: ${it.code}")
                }

                // An empty list is reported as a failure, so onLanguagesReceived only ever gets a
                // non-empty list.
                if (t.languages.isNotEmpty()) {
                    callback?.onLanguagesReceived(t.languages)
                } else {
                    callback?.onLanguagesFetchFailed("No language selection received from the server")
                }
            }

            override fun onError(e: Throwable) {
                LogUtil.e(e)
                callback?.onLanguagesFetchFailed(e.localizedMessage)
            }
        })
    }

    /**
     * On success the view is notified first and the stored user contact is updated afterwards.
     */
    public fun changeLanguage(lanuageCode: String) {
        val call = UserApi().getClient()
            ?.changeLanguage(
                ApiUrlConfig.changeLanguage(),
                lanuageCode
            )
            ?.observeOn(AndroidSchedulers.mainThread())?.subscribeOn(Schedulers.io())

        call?.subscribe(object : BaseObserver<ChangeLanguageResult>(null) {
            override fun onNext(t: ChangeLanguageResult) {
                LogUtil.i("Language changed: ${t.data?.locale?.language}")
                val language = t.data?.locale?.language
                // A missing data, locale or language in the response is all treated as a failed
                // change.
                if (language != null) {
                    callback?.onLanguageChangeSuccess(language)
                    val user = UserHelper.getUserContact()
                    // If there is no stored user, nothing is persisted; if the user has no locale,
                    // the unchanged user is saved again.
                    if (user != null) {
                        user.locale?.setLanguageCode(language)
                        UserHelper.saveUserContact(user)
                    }
                } else {
                    callback?.onLanguageChangeFailed("Empty language code received from server")
                }
            }

            override fun onError(e: Throwable) {
                LogUtil.e(e)
                callback?.onLanguageChangeFailed(e.localizedMessage)
            }
        })
    }
}
