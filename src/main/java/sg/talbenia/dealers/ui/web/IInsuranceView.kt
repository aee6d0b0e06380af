/*
 * Callbacks for the staff-code fetch: a result that may be null, or an error.
 */
package sg.talbenia.dealers.ui.web

import sg.talbenia.base.base.BaseView

interface IInsuranceView : BaseView {
    fun onStaffCodeFetched(staffCode: StaffCode?)
    fun onFetchStaffCodeError(e: Throwable)
}
