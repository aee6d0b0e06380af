package sg.talbenia.dealers.ui.upload.purchase_request.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import sg.talbenia.dealers.ui.upload.purchase_request.BasePurchaseRequestView
import sg.talbenia.dealers.ui.upload.purchase_request.PricingInformationView
import sg.talbenia.dealers.ui.upload.purchase_request.PricingInformationView_

/**
 * Purchase request page for the PricingInformationView. The page is built in code around the
 * section view.
 */
open class PricingInformationFragment : BasePurchaseRequestFragment() {

    @JvmField
    var pricingInformationView: PricingInformationView? = null

    override val sectionView: BasePurchaseRequestView?
        get() = pricingInformationView

    /**
     * The page is the section view itself, built in code.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        pricingInformationView = PricingInformationView_.build(requireContext())
        return pricingInformationView
    }
}
