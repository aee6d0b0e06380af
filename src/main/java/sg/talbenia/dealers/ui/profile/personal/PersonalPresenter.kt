/*
 * Fetches the personal profile and uploads a profile picture through UserApi, reporting back to an
 * IPersonalView. Each request first shows loading, runs on the io scheduler and delivers results
 * on the Android main thread. Results arrive through a BaseObserver bound to the same view.
 */
package sg.talbenia.dealers.ui.profile.personal

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import sg.talbenia.base.base.BaseObserver
import sg.talbenia.base.store.UserHelper
import sg.talbenia.dealers.models.objects.LoginResult
import sg.talbenia.dealers.models.objects.PersonalProfileResult
import sg.talbenia.dealers.network.UserApi
import sg.talbenia.lib_network.ApiUrlConfig

class PersonalPresenter(private val personalView: IPersonalView) {

    /**
     * Reading this property starts the profile request. Its value is Unit, so it is read only for
     * that side effect, as PersonalProfileView.refresh does.
     */
    val personalProfile: Unit
        get() {
            val url = ApiUrlConfig.getPersonalProfileUrl()
            personalView.showLoading()
            // The safe calls mean that a null client makes no request and subscribes nothing.
            UserApi()
                .client
                ?.getUserProfile(url)
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribeOn(Schedulers.io())
                ?.subscribe(object : BaseObserver<PersonalProfileResult>(personalView) {
                    override fun onNext(t: PersonalProfileResult) {
                        personalView.dismissLoading()
                        // Only a non-null personalProfile reaches loadData. dismissLoading has
                        // already run either way.
                        t?.personalProfile?.let { personalView?.loadData(it) }
                    }
                })
        }

    fun uploadProfilePicture(file: String){
        // With no stored user contact the method returns before any loading or request, since the
        // upload URL needs its userId.
        val userContact = UserHelper.getUserContact() ?: return
        val url = ApiUrlConfig.getUploadProfilePictureUrl(userContact.userId)
        personalView.showLoading()
        UserApi().client!!
                .uploadUserProfilePicture(url, file)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : BaseObserver<LoginResult>(personalView) {
                    override fun onNext(t: LoginResult) {
                        super.onNext(t)
                        // The returned user replaces the stored contact before the view is told,
                        // so onUploadProfilePictureSuccess reads the new picture from UserHelper.
                        t?.data?.let { user ->
                            UserHelper.saveUserContact(user)
                            personalView?.onUploadProfilePictureSuccess()
                        }

                    }
                })
    }

}
