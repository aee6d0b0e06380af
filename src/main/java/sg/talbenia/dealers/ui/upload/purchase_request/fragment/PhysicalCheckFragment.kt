package sg.talbenia.dealers.ui.upload.purchase_request.fragment

import sg.talbenia.dealers.ui.upload.purchase_request.BasePurchaseRequestView
import sg.talbenia.dealers.ui.upload.purchase_request.physical_check_recycler.PhysicalCheckRecyclerView

/**
 * Purchase request page for the PhysicalCheckRecyclerView. The section view comes from
 * fragment_physical_information.
 */
open class PhysicalCheckFragment : BasePurchaseRequestFragment() {

    @JvmField
    var physicalCheckView: PhysicalCheckRecyclerView? = null

    override val sectionView: BasePurchaseRequestView?
        get() = physicalCheckView
}
