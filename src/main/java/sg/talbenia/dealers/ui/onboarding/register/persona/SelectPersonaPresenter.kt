/*
 * Sends the chosen persona to the server. When the reply carries user data, it saves that data as
 * the user contact and hands the choice back to the view. The request is subscribed on the IO
 * scheduler and its result is observed on the Android main thread.
 */
package sg.talbenia.dealers.ui.onboarding.register.persona

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import sg.talbenia.base.base.BaseObserver
import sg.talbenia.base.store.UserHelper
import sg.talbenia.base.store.UserPersonas
import sg.talbenia.dealers.models.objects.LoginResult
import sg.talbenia.dealers.network.UserApi
import sg.talbenia.lib_network.ApiUrlConfig

class SelectPersonaPresenter(var selectPersonaView: ISelectPersonaView) {

    fun settingPersona(userPersonas: UserPersonas) {
        val api = ApiUrlConfig.getInitPersonaUrl()
        val userApi: UserApi = UserApi()
        // If the client is null, the safe calls skip the whole chain, so no request is sent and no
        // callback runs.
        userApi.client?.changePersona(api, userPersonas.personaValue)
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribeOn(Schedulers.io())
                ?.subscribe(object : BaseObserver<LoginResult>(selectPersonaView) {
                    override fun onNext(t: LoginResult) {
                        super.onNext(t)
                        // A reply with null data is dropped here, so the view never stores the
                        // persona or navigates.
                        t.data?.let {
                            UserHelper.saveUserContact(it)
                            selectPersonaView.settingPersona(userPersonas)
                        }
                    }

                })
    }

}
