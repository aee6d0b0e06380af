/*
 * Runs the splash-screen sign-in flow and reports each stage to an ISplashView. Every request runs
 * on the IO scheduler and delivers its callbacks on the Android main thread. A successful token or
 * login response is saved through UserHelper and used to rebuild the shared Retrofit client, so
 * later requests carry that token. The login paths (token login, secret login, SSO) all lead to
 * handleUserData. handleUserData checks whether the account is active, loads configuration where
 * needed, and then tells the view to move on.
 */
package sg.talbenia.dealers.ui.splash

import android.text.TextUtils

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

import sg.talbenia.base.base.BaseObserver
import sg.talbenia.base.base.BasePayloadData
import sg.talbenia.base.entity.WebSocketConfig
import sg.talbenia.base.model.AppointmentTypesConfig
import sg.talbenia.base.model.ConfigData
import sg.talbenia.base.store.DefaultConfig
import sg.talbenia.base.store.User
import sg.talbenia.base.store.UserHelper
import sg.talbenia.base.utils.JsonHelper
import sg.talbenia.base.utils.LogUtil
import sg.talbenia.base.utils.ServerEnvironmentConfig
import sg.talbenia.base.utils.getLocalizedErrorMessage
import sg.talbenia.dealers.configs.FilterHelper
import sg.talbenia.dealers.models.objects.AuctionBidIncrement
import sg.talbenia.dealers.models.objects.LoginResult
import sg.talbenia.dealers.models.objects.OAuth
import sg.talbenia.dealers.models.objects.PartnerStoreFronts
import sg.talbenia.dealers.network.AuctionApi
import sg.talbenia.dealers.network.ConfigApi
import sg.talbenia.dealers.network.OauthApi
import sg.talbenia.dealers.network.UserApi
import sg.talbenia.dealers.network.v2.auction.AuctionApiService
import sg.talbenia.dealers.network.v2.leads.LeadsApiService
import sg.talbenia.dealers.services.FCMService
import sg.talbenia.dealers.services.RemoteLoggerService
import sg.talbenia.dealers.utils.IssueCaptureManagement
import sg.talbenia.dealers.utils.isMalaysiaCode
import sg.talbenia.lib_network.ApiUrlConfig
import sg.talbenia.lib_network.NetworkUtil

/**
 * Keeps no state of its own beyond the view; all persisted state lives in UserHelper,
 * DefaultConfig, FilterHelper and ServerEnvironmentConfig.
 */
class SplashPresenter(private val splashView: ISplashView) {

  companion object {
    private val TAG: String = "SplashPresenter"
  }

  /**
   * Gets a client-credentials style system token, saves it and rebuilds the network client with
   * it. It then calls onTokenLoaded, so the view can start a login that needs that client.
   */
  fun getSystemOauthToken(grantType: String?, clientId: String?, clientSecret: String?) {
    val url = ApiUrlConfig.getSystemOauthUrl()
    OauthApi.oAuthApi()!!
        .getSystemOauthToken(url, grantType, clientId, clientSecret)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(object : Observer<OAuth> {

          override fun onNext(auth: OAuth) {
            UserHelper.saveSystemOauthToken(auth.accessToken)
            // Rebuilding here swaps the token the shared client sends, so any request made after
            // this point uses the system token.
            NetworkUtil.getInstance().createRetrofit(
                ApiUrlConfig.getEnvironment(),
                auth.accessToken,
                JsonHelper.getGson(),
                "carro"
            )
            splashView.onTokenLoaded()
          }

          override fun onComplete() {
          }

          // Any failure, including a network error, goes to the error dialog with a localized
          // message instead of the server's own text.
          override fun onError(e: Throwable) {
            splashView.showErrorDialog(
                getLocalizedErrorMessage(
                    t = e,
                    isDisplayServerMessage = false
                )
            )
          }

          override fun onSubscribe(d: Disposable) {
          }
        })
  }

  /**
   * Uses the same system-token request as getSystemOauthToken, but on success it goes straight
   * into doSecretLogin with the given credentials instead of returning control to the view.
   */
  fun getSystemOauthTokenForReview(
      grantType: String?,
      clientId: String?,
      clientSecret: String?,
      phoneNumber: String?,
      countryCode: String?,
      password: String?
  ) {
    val url = ApiUrlConfig.getSystemOauthUrl()
    OauthApi.oAuthApi()!!
        .getSystemOauthToken(url, grantType, clientId, clientSecret)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(object : Observer<OAuth> {

          override fun onNext(auth: OAuth) {
            UserHelper.saveSystemOauthToken(auth.accessToken)
            NetworkUtil.getInstance().createRetrofit(
                ApiUrlConfig.getEnvironment(),
                auth.accessToken,
                JsonHelper.getGson(),
                "carro"
            )
            // Must run after createRetrofit, because doSecretLogin's request goes through the
            // client that was just rebuilt with the system token.
            doSecretLogin(
                phoneNumber = phoneNumber,
                countryCode = countryCode,
                password = password
            )
          }

          override fun onComplete() {
          }

          override fun onError(e: Throwable) {
            splashView.showErrorDialog(
                getLocalizedErrorMessage(
                    t = e,
                    isDisplayServerMessage = false
                )
            )
          }

          override fun onSubscribe(d: Disposable) {
          }
        })
  }

  /**
   * Exchanges an access token plus phone number for a user login. It saves the returned user token
   * and contact, rebuilds the client with that token, and then fetches full user data by phone
   * number.
   */
  fun loginWithoutToken(
      phoneNo: String,
      phoneCode: String?,
      accessToken: String?
  ) {
    splashView.showLoading()
    splashView.updateLoadingStatus(SplashActivity.STATUS_FETCH_USER_DATA)
    val url = ApiUrlConfig.getOauthFirebaseTokenLoginUrl()
    var phone: String = phoneNo
    // Normalises to E.164-style input: "6591234567" becomes "+6591234567", while "+6591234567" is
    // left unchanged.
    if (!phone.startsWith("+")) {
      phone = "+$phoneNo"
    }
    OauthApi.oAuthApi()!!
        .getOauthAccessToken(
            url,
            accessToken,
            phone,
            phoneCode,
            "android",
            "4.7.25"
        )
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(object : Observer<LoginResult> {

          override fun onNext(result: LoginResult) {
            val user = result.data
            if (user != null) {
              // Saves the user token and rebuilds the client before the follow-up request, so
              // requestUserInfoWithToken is sent as this user and not with the system token.
              UserHelper.saveAccessToken(user.token)
              UserHelper.saveUserContact(user)
              val userPhoneNumber = user.phone
              NetworkUtil.getInstance().createRetrofit(
                  ApiUrlConfig.getEnvironment(),
                  user.token,
                  JsonHelper.getGson(),
                  "carro"
              )
              // An empty or null phone in the response cannot be used for the follow-up lookup, so
              // it counts as a failed login.
              if (!TextUtils.isEmpty(userPhoneNumber)) {
                userPhoneNumber?.let {
                  fetchUserDataAndConfiguration(userPhoneNumber = it)
                }
              } else {
                splashView.dismissLoading()
                splashView.showLoginFailed(errorMessage = null)
              }
            }
          }

          override fun onComplete() {
          }

          override fun onError(e: Throwable) {
            splashView.dismissLoading()
            splashView.showLoginFailed(
                getLocalizedErrorMessage(
                    t = e,
                    isDisplayServerMessage = false
                )
            )
          }

          override fun onSubscribe(d: Disposable) {
          }
        })
  }

  /**
   * Fetches the account for a phone number and passes it to handleUserData. A null phone fails at
   * once, before any loading indicator is shown.
   */
  fun requestUserInfoWithToken(phoneNo: String?) {
    if (phoneNo == null) {
      splashView.showLoginFailed(errorMessage = null)
      return
    }
    splashView.showLoading()
    splashView.updateLoadingStatus(SplashActivity.STATUS_FETCH_USER_DATA)
    val url = ApiUrlConfig.getUserAccountUrl()
    // Adds the same "+" prefix as loginWithoutToken, so both paths send the same form of the
    // number.
    val phone = if (!phoneNo.startsWith("+")) {
      "+$phoneNo"
    } else {
      phoneNo
    }
    UserApi().getClient()!!.getUserData(
        url,
        phone, "android", "4.7.25"
    )
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(object : Observer<LoginResult> {

          override fun onNext(result: LoginResult) {
            val user = result.data
            if (user != null) {
              handleUserData(user = user)
            }
          }

          override fun onComplete() {
          }

          override fun onError(e: Throwable) {
            splashView.dismissLoading()
            splashView.showLoginFailed(
                getLocalizedErrorMessage(
                    t = e,
                    isDisplayServerMessage = false
                )
            )
          }

          override fun onSubscribe(d: Disposable) {
          }
        })
  }

  /**
   * Logs in with phone number, country code and password at the user bypass URL. On success it
   * follows the same token-save, client-rebuild and phone lookup steps as loginWithoutToken,
   * except that the user contact is not saved here.
   */
  fun doSecretLogin(phoneNumber: String?, countryCode: String?, password: String?) {
    splashView.showLoading()
    splashView.updateLoadingStatus(SplashActivity.STATUS_FETCH_USER_DATA)
    val url = ApiUrlConfig.getUserBypassUrl()
    OauthApi.oAuthApi()!!
        .doSecretLogin(
            url,
            phoneNumber, countryCode, password, "android", "4.7.25"
        )
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(object : Observer<LoginResult> {

          override fun onNext(result: LoginResult) {
            val user = result.data
            if (user != null) {
              UserHelper.saveAccessToken(user.token)
              val userPhoneNumber = user.phone

              NetworkUtil.getInstance().createRetrofit(
                  ApiUrlConfig.getEnvironment(),
                  user.token,
                  JsonHelper.getGson(),
                  "carro"
              )

              if (!TextUtils.isEmpty(userPhoneNumber)) {
                userPhoneNumber?.let { fetchUserDataAndConfiguration(userPhoneNumber = it) }
              } else {
                splashView.dismissLoading()
                splashView.showLoginFailed(errorMessage = null)
              }
            }
          }

          override fun onComplete() {
          }

          override fun onError(e: Throwable) {
            splashView.dismissLoading()
            splashView.showLoginFailed(
                getLocalizedErrorMessage(
                    t = e,
                    isDisplayServerMessage = false
                )
            )
          }

          override fun onSubscribe(d: Disposable) {
          }
        })
  }

  /**
   * The token is saved and the client rebuilt before the request, so the SSO user-info call and
   * everything after it are sent with this token.
   */
  fun doSsoLogin(token: String?) {
    UserHelper.saveAccessToken(token)
    NetworkUtil.getInstance().createRetrofit(
        ApiUrlConfig.getEnvironment(),
        token,
        JsonHelper.getGson(),
        "carro"
    )
    val url = ApiUrlConfig.getSsoUserInfoUrl()
    OauthApi.oAuthApi()!!
        .doSsoLogin(url, token)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(object : Observer<LoginResult> {

          override fun onNext(result: LoginResult) {
            val user = result.data
            // Unlike the phone-based logins, SSO hands the returned user straight to
            // handleUserData without a second lookup.
            if (user != null) {
              handleUserData(user = user)
            }
          }

          override fun onComplete() {
          }

          override fun onError(e: Throwable) {
            splashView.dismissLoading()
            splashView.showLoginFailed(
                getLocalizedErrorMessage(
                    t = e,
                    isDisplayServerMessage = false
                )
            )
          }

          override fun onSubscribe(d: Disposable) {
          }
        })
  }

  /**
   * Fire-and-forget: the bid increments are stored only when the response has data, and errors are
   * ignored so they never hold up navigation.
   */
  private fun getAuctionIncrementData() {
    val url = ApiUrlConfig.getAuctionSettingBiddingIncrement()
    AuctionApi.auctionApiClient()!!
        .getAuctionBiddingIncrement(url)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(object : Observer<AuctionBidIncrement> {
          override fun onNext(auctionBidIncrement: AuctionBidIncrement) {
            auctionBidIncrement.data?.let {
              FilterHelper.saveAuctionBidIncrement(incrementData = auctionBidIncrement)
            }
          }

          override fun onComplete() {
          }

          override fun onError(e: Throwable) {
          }

          override fun onSubscribe(d: Disposable) {
          }
        })
  }

  /**
   * Fire-and-forget like getAuctionIncrementData; the whole response object is stored, with no
   * check on its contents.
   */
  private fun getPartnerStoreFrontsData() {
    val url = ApiUrlConfig.getPartnerStoreFronts()
    AuctionApi.auctionApiClient()!!
        .getPartnerStoreFronts(url)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(object : Observer<PartnerStoreFronts> {
          override fun onNext(partnerStoreFronts: PartnerStoreFronts) {
            FilterHelper.savePartnerStoreFronts(storeFronts = partnerStoreFronts)
          }

          override fun onComplete() {
          }

          override fun onError(e: Throwable) {
          }

          override fun onSubscribe(d: Disposable) {
          }
        })
  }

  /**
   * Loads the default config and the "auctions" appointment types together and moves the view to
   * the next screen once both have finished.
   */
  private fun fetchDefaultConfig() {
    val observableDefaultConfig =
        ConfigApi.configApiClient()!!.getDefaultConfig(ApiUrlConfig.getDefaultConfigUrl())
    val observableAppointments = ConfigApi.configApiClient()!!
        .getAppointmentTypes(
            ApiUrlConfig.getConfigAppointsUrl(),
            "auctions"
        )
    // zip waits for one item from each source before calling the function. If either request
    // fails, neither result is saved, because the function never runs.
    Observable.zip(
        observableDefaultConfig, observableAppointments,
        BiFunction<BasePayloadData<ConfigData>?, AppointmentTypesConfig?, Boolean> { t1, t2 ->
          t1?.data?.let { DefaultConfig.saveContact(it.defaultContacts) }
          t1?.data?.let { DefaultConfig.saveUrl(it.urls) }

          // The appointment types are stored as a whole object, while from the config only the
          // contacts and URLs are saved.
          t2?.let { DefaultConfig.saveAppointmentTypes(it) }
          return@BiFunction true
        }
    )
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(object : BaseObserver<Boolean>(null) {
          // A failure is only logged, and navigation still goes ahead, so missing config never
          // leaves the user on the splash screen.
          override fun onError(t: Throwable) {
            super.onError(t)
            LogUtil.w(TAG, t.message, t)
            splashView.goToNextScreen()
          }

          // Completion follows the single zipped item, so goToNextScreen runs once, and only after
          // both saves are done.
          override fun onComplete() {
            super.onComplete()
            splashView.goToNextScreen()
          }
        })
  }

  /**
   * Every phone-based login path comes through here, so they all finish in
   * requestUserInfoWithToken and then handleUserData.
   */
  private fun fetchUserDataAndConfiguration(userPhoneNumber: String) {
    requestUserInfoWithToken(userPhoneNumber)
  }

  /**
   * Decides where the flow ends. It tags the remote logger, sets the locale, drops the system
   * token and any earlier contact, then either continues for an active user or shows access
   * denied.
   */
  fun handleUserData(user: User?) {
    if (user != null) {
      RemoteLoggerService.getInstance().setUserId(user.userId, user.email, user.name)
      RemoteLoggerService.getInstance().setCountryCode(user.countryCode)
    }
    user?.locale?.languageCode?.let {
      splashView.updateLocale(languageCode = it)
    }
    splashView.updateLoadingStatus(SplashActivity.STATUS_PREPARING_DATA)
    // The contact is cleared before the active branch saves it again, so an inactive user leaves
    // no saved contact behind.
    UserHelper.clearSystemOauthToken()
    UserHelper.clearUserContact()
    if (user != null && user.isActive) {
      // user status active
      IssueCaptureManagement.setUserInfo(user.email, user.userId, user.phone, user.name)
      FCMService.registerFCMToken()
      UserHelper.saveUserContact(user = user)
      // Malaysia accounts skip the config fetches and navigate at once. For other countries,
      // fetchDefaultConfig decides when to navigate, and the other two fetches run alongside it.
      if (isMalaysiaCode(user.countryCode)) {
        splashView.goToNextScreen()
      } else {
        fetchDefaultConfig()
        getAuctionIncrementData()
        getPartnerStoreFrontsData()
      }
    } else {
      // user status inactive
      splashView.showAccessDenied()
    }
    // Runs for both active and inactive users. For non-Malaysia accounts it runs before the config
    // requests have returned, because those requests are asynchronous.
    initApiServices()
  }

  /**
   * Reloads the v2 auction and leads clients so they pick up the network state set during login.
   */
  private fun initApiServices() {
    AuctionApiService.getInstance().reloadClient()
    LeadsApiService.getInstance().reloadClient()
  }

  /**
   * Stores the socket config from the server, or null when the payload has no data or the request
   * fails, so an earlier config never stays in place after an unsuccessful fetch.
   */
  fun getWebSocketConfig() {
    OauthApi.oAuthApi()!!
        .getSocketConfig(ApiUrlConfig.getSocketConfig())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(object : Observer<BasePayloadData<WebSocketConfig>> {
          override fun onSubscribe(d: Disposable) {
          }

          override fun onNext(t: BasePayloadData<WebSocketConfig>) {
            if (t.data != null) {
              ServerEnvironmentConfig.saveSocketConfig(webSocketConfig = t.data)
            } else {
              ServerEnvironmentConfig.saveSocketConfig(webSocketConfig = null)
            }
          }

          override fun onError(e: Throwable) {
            ServerEnvironmentConfig.saveSocketConfig(webSocketConfig = null)
          }

          override fun onComplete() {
          }
        })
  }
}
