/*
 * Runs the profile screen's network calls and pushes the results back into the cached user contact
 * and the view. Each method builds its endpoint from ApiUrlConfig and makes the call through a new
 * UserApi client. The call runs on the io scheduler and its results arrive on the main thread,
 * through a BaseObserver bound to profileView. The profile and picture responses update the
 * contact stored in UserHelper before the view is told. The membership and upload requests need a
 * cached contact, and without one nothing is sent.
 */
package sg.talbenia.dealers.ui.loginprofile

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import sg.talbenia.base.base.BaseObserver
import sg.talbenia.base.base.BasePayloadData
import sg.talbenia.base.store.UserHelper
import sg.talbenia.dealers.models.objects.LoginResult
import sg.talbenia.dealers.models.objects.MemberShipReturnObject
import sg.talbenia.dealers.models.objects.PersonalProfileResult
import sg.talbenia.dealers.network.UserApi
import sg.talbenia.lib_network.ApiUrlConfig

class ProfilePresenter(internal var profileView: IProfileView) {

    // Get personal user MemberShip
    fun getPersonalUserMemberShip() {
        val userContact = UserHelper.getUserContact()
        val userId = userContact?.userId
        // The URL is built only when there is a stored contact and it has a userId; otherwise the
        // request is skipped completely.
        val memberShipTierApi = if (userContact != null && userId != null) {
            ApiUrlConfig.personalUserMemberShipUrl(userId)
        } else null
        if (memberShipTierApi != null) {
            // If client is null, the safe calls turn the whole chain into a no-op and no
            // subscription is made.
            val observable = UserApi().client?.getUserMemberShip(memberShipTierApi)
            observable?.observeOn(AndroidSchedulers.mainThread())?.subscribeOn(Schedulers.io())?.subscribe(object : BaseObserver<BasePayloadData<MemberShipReturnObject>>(profileView) {
                override fun onNext(t: BasePayloadData<MemberShipReturnObject>) {
                    val data = t.data
                }
            })
        }
    }

    // get personal profile
    fun getPersonalProfile() {
        val profileApi = ApiUrlConfig.getPersonalProfileUrl()
        profileView.showLoading()
        val observable = UserApi().client?.getUserProfile(profileApi)
        observable?.observeOn(AndroidSchedulers.mainThread())?.subscribeOn(Schedulers.io())?.subscribe(object : BaseObserver<PersonalProfileResult>(profileView) {
            override fun onNext(t: PersonalProfileResult) {
                // Loading is dismissed before the null check, so the spinner clears even when the
                // response has no personalProfile.
                profileView.dismissLoading()

                if(t.personalProfile != null){
                    val userContact = UserHelper.getUserContact()
                    // Only the tier and the quota are copied into the cached contact, and the
                    // other fields keep their stored values. With no cached contact, nothing is
                    // saved, but the view still gets the data.
                    userContact?.memberShipTier = t.personalProfile.memberShipTier
                    userContact?.buyItNowQuota = t.personalProfile.buyItNowQuota
                    userContact?.let { UserHelper.saveUserContact(it) }
                    // The save happens before loadData, so anything that reads UserHelper during
                    // loadData sees the new tier and quota.
                    profileView.loadData(t.personalProfile)
                }

            }
        })
    }

    /**
     * 更新头像
     */
    fun uploadProfilePicture(file: String) {
        val userContact = UserHelper.getUserContact()
        // With no cached contact, the upload is skipped and loading is never shown.
        if (userContact != null) {
            val uploadProfilePictureApi = ApiUrlConfig.getUploadProfilePictureUrl(userContact.userId)
            profileView.showLoading()
            val observable = UserApi().client?.uploadUserProfilePicture(uploadProfilePictureApi, file)
            observable?.observeOn(AndroidSchedulers.mainThread())?.subscribeOn(Schedulers.io())?.subscribe(object : BaseObserver<LoginResult>(profileView) {
                override fun onNext(t: LoginResult) {
                    super.onNext(t)
                    // The returned contact replaces the stored one as a whole. The success
                    // callback fires only when the response carries data.
                    if (t.data != null) {
                        UserHelper.saveUserContact(t.data)
                        profileView.onUploadProfilePictureSuccess()
                    }
                }
            })
        }
    }
}
