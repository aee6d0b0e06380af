/*
 * Defines the view and presenter pair for the depreciation calculator: the view asks the presenter
 * to calculate from the entered values, and the presenter hands the result back through
 * bindCalculation.
 */
package sg.talbenia.dealers.ui.depreciation_calculation

import sg.talbenia.base.base.BasePresenter
import sg.talbenia.base.base.BaseView
import sg.talbenia.dealers.ui.depreciation_calculation.model.DepreciationCalculation

interface DepreciationCalculationContract {

    interface View : BaseView {
        /**
         * Receives the response's data object, which is null when the server sent none.
         */
        fun bindCalculation(depreciationCalculation: DepreciationCalculation?)
    }

    interface Presenter : BasePresenter {
        /**
         * Only price and ARF are integers; the COE values, note and all three dates are passed on
         * as strings without parsing.
         */
        fun calculateDepreciation(makeModel: String?,
                                  price: Int,
                                  arf: Int,
                                  coeQp: String?,
                                  coePqp: String?,
                                  note: String?,
                                  registrationDate: String?,
                                  coeStartDate: String?,
                                  purchaseDate: String?)
    }
}
