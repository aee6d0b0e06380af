/*
 * Sends seller verification and bank list requests through the OAuth client, runs them on the IO
 * scheduler and delivers results to the view on the Android main thread. Both verification paths
 * follow one order: show loading; on a response, dismiss loading, store any returned user contact
 * and report success; on an error, show the localized message, dismiss loading and log. The bank
 * list path shows no loading and drops failures.
 */
package sg.talbenia.dealers.ui.forms.seller_verify

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import sg.talbenia.base.store.UserHelper
import sg.talbenia.base.utils.LogUtil
import sg.talbenia.base.utils.getLocalizedErrorMessageAndCheckStatus
import sg.talbenia.dealers.network.OauthApi
import sg.talbenia.dealers.ui.forms.seller_verify.model.MySeller
import sg.talbenia.dealers.ui.forms.seller_verify.model.Seller
import sg.talbenia.lib_network.ApiUrlConfig

class SellerVerifyPresenter(private val dealerVerifyView: SellerVerifyContract.View) : SellerVerifyContract.Presenter {


    companion object {
        /**
         * Sent as the onboarding choice argument by both verification requests.
         */
        private const val ONBOARD_CHOICE_SELL = "sell"
    }

    init {
        // Registers itself on the view at construction, so the view can call back before any
        // request is made.
        this.dealerVerifyView.presenter = this
    }

    override fun start() {
    }

    override fun requestSellerVerify(seller: Seller?) {
        dealerVerifyView.showLoading()
        // A null seller sends every field as null.
        OauthApi.oAuthApi()?.verifySellerAccount(
                ApiUrlConfig.verifySellerAccountUrl,
                seller?.phoneNumber,
                seller?.name,
                seller?.lineId,
                seller?.idCardNumber,
                seller?.email,
                seller?.referralName,
                ONBOARD_CHOICE_SELL
        )?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribeOn(Schedulers.io())
                ?.doOnNext {
                    dealerVerifyView.dismissLoading()
                    // Storing the contact is skipped when the response has no data, but success is
                    // still reported.
                    it?.data?.let { updatedUserObject ->
                        UserHelper.saveUserContact(updatedUserObject)
                    }
                    dealerVerifyView.verifySuccess()
                }
                ?.doOnError {
                    // The error is shown before loading is dismissed; doOnError only observes, so
                    // the empty error handler in subscribe stops RxJava from raising an unhandled
                    // error.
                    dealerVerifyView.showVerifyError(it.getLocalizedErrorMessageAndCheckStatus())
                    dealerVerifyView.dismissLoading()
                    LogUtil.e(javaClass.simpleName, it.message, it)
                }?.subscribe({}, {})
    }

    override fun requestSellerVerifyMy(seller: MySeller?) {

        dealerVerifyView.showLoading()
        // Same flow as requestSellerVerify, with company, registration and bank fields in place of
        // line and ID card fields.
        OauthApi.oAuthApi()?.verifySellerAccountMY(
                ApiUrlConfig.verifySellerAccountUrl,
                seller?.phoneNumber,
                seller?.name,
                seller?.email,
                seller?.company_name,
                seller?.company_registration_number,
                seller?.referralName,
                ONBOARD_CHOICE_SELL,
                seller?.bicNumber,
                seller?.beneAccountNumber
        )?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribeOn(Schedulers.io())
                ?.doOnNext {
                    dealerVerifyView.dismissLoading()
                    it?.data?.let { updatedUserObject ->
                        UserHelper.saveUserContact(updatedUserObject)
                    }
                    dealerVerifyView.verifySuccess()
                }
                ?.doOnError {
                    dealerVerifyView.showVerifyError(it.getLocalizedErrorMessageAndCheckStatus())
                    dealerVerifyView.dismissLoading()
                    LogUtil.e(javaClass.simpleName, it.message, it)
                }?.subscribe({}, {})

    }

    override fun fetchSellerBankCode() {
        OauthApi.oAuthApi()?.getBankConfig(
                ApiUrlConfig.verifyUserBankAccountList
        )?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribeOn(Schedulers.io())
                ?.doOnNext {
                    // A null bank list leaves the view untouched.
                    it.bankList?.let { bankAccountResponse ->
                        dealerVerifyView.showBankAccountList(bankAccountResponse)
                    }
                }
                ?.doOnError {
                    // Failures loading the bank list are ignored
                }?.subscribe({}, {})
    }
}
