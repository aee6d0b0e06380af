/*
 * Declares the callback for a successful purchase request submission.
 */
package sg.talbenia.dealers.ui.upload.purchase_request

import sg.talbenia.base.base.BaseView

interface IPurchaseRequestView : BaseView {
    fun onSubmitRequestSucess()
}
