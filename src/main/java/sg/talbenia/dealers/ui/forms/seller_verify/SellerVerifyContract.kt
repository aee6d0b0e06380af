/*
 * Contract between the seller verification screen and its presenter: the presenter sends one of
 * two verification requests or loads the bank list, and the view gets error, success and bank-list
 * callbacks back.
 */
package sg.talbenia.dealers.ui.forms.seller_verify

import java.util.ArrayList

import sg.talbenia.dealers.base.mvp.BasePresenter
import sg.talbenia.dealers.base.mvp.BaseView
import sg.talbenia.dealers.models.objects.BankListResponse
import sg.talbenia.dealers.ui.forms.seller_verify.model.MySeller
import sg.talbenia.dealers.ui.forms.seller_verify.model.Seller

interface SellerVerifyContract {

    interface Presenter : BasePresenter {

        fun requestSellerVerify(seller: Seller?)

        /**
         * Variant that sends company, registration and bank account fields instead of line and ID
         * card fields.
         */
        fun requestSellerVerifyMy(seller: MySeller?)

        fun fetchSellerBankCode()

    }

    interface View : BaseView<Presenter> {

        fun showVerifyError(message: String?)

        fun showVerifySuccessDialog()

        fun verifySuccess()

        fun showBankAccountList(bankListResponse: ArrayList<BankListResponse.BankList>)
    }
}
