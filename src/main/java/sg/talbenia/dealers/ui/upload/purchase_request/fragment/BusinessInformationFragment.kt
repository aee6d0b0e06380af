package sg.talbenia.dealers.ui.upload.purchase_request.fragment

import sg.talbenia.dealers.ui.upload.purchase_request.BasePurchaseRequestView
import sg.talbenia.dealers.ui.upload.purchase_request.BusinessEstimationView

/**
 * Purchase request page for the BusinessEstimationView. The section view comes from
 * fragment_business_information.
 */
open class BusinessInformationFragment : BasePurchaseRequestFragment() {

    @JvmField
    var businessEstimationView: BusinessEstimationView? = null

    override val sectionView: BasePurchaseRequestView?
        get() = businessEstimationView
}
