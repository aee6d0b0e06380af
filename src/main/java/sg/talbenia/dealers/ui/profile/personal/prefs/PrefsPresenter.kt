/*
 * Runs the two network calls behind the preferences screen and reports results to the view. Each
 * call shows loading, runs on an IO thread and delivers on the main thread through a BaseObserver
 * bound to the view, and onNext dismisses loading before acting on the response.
 */
package sg.talbenia.dealers.ui.profile.personal.prefs

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import retrofit2.Response

import sg.talbenia.base.base.BaseObserver
import sg.talbenia.dealers.models.objects.PrefsTemplateResponse
import sg.talbenia.dealers.network.UserApi
import sg.talbenia.lib_network.ApiUrlConfig

class PrefsPresenter(private val prefsView: IPrefsView) {

    /**
     * A getter with side effects: every read starts a new template fetch and returns Unit, and the
     * templates arrive later through loadUserPrefsList.
     */
    val allPrefsList: Unit
        get() {
            prefsView.showLoading()
            val prefsTemplateUrl = ApiUrlConfig.getPreferencesTemplateUrl()
            UserApi().client!!.getUserPreferencesTemplate(prefsTemplateUrl)?.observeOn(AndroidSchedulers.mainThread())
                    ?.subscribeOn(Schedulers.io())
                    ?.subscribe(object : BaseObserver<PrefsTemplateResponse>(prefsView) {
                        override fun onNext(t: PrefsTemplateResponse) {
                            prefsView.dismissLoading()
                            // A response without data or a template list leaves the view unchanged
                            // apart from hiding loading.
                            t?.data?.let {
                                if (it.template != null) {
                                    prefsView.loadUserPrefsList(it.template!!)
                                }
                            }
                        }
                    })

        }

    fun updateUserPrefs(prefs: String?) {
        prefsView.showLoading()
        val profileUrl = ApiUrlConfig.getPersonalProfileUrl()
        UserApi().client!!.updateUserPreferences(profileUrl, prefs)
                .observeOn(AndroidSchedulers.mainThread())
                ?.subscribeOn(Schedulers.io())
                ?.subscribe(object : BaseObserver<Response<Void>>(prefsView) {
                    override fun onNext(t: Response<Void>) {
                        prefsView.dismissLoading()
                        // Only a successful HTTP status closes the screen; any other status just
                        // hides loading.
                        if (t.isSuccessful) {
                            prefsView.onSavePrefsSuccess()
                        }
                    }
                })
    }
}
