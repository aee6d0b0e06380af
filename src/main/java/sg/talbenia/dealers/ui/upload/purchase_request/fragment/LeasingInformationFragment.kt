package sg.talbenia.dealers.ui.upload.purchase_request.fragment

import sg.talbenia.dealers.ui.upload.purchase_request.BasePurchaseRequestView
import sg.talbenia.dealers.ui.upload.purchase_request.LeasingInformationView

/**
 * Purchase request page for the LeasingInformationView. The section view comes from
 * fragment_leasing_information.
 */
open class LeasingInformationFragment : BasePurchaseRequestFragment() {

    @JvmField
    var leasingInformation: LeasingInformationView? = null

    override val sectionView: BasePurchaseRequestView?
        get() = leasingInformation
}
