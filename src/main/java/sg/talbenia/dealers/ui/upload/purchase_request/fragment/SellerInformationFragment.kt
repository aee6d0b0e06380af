package sg.talbenia.dealers.ui.upload.purchase_request.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import sg.talbenia.dealers.ui.upload.purchase_request.BasePurchaseRequestView
import sg.talbenia.dealers.ui.upload.purchase_request.SellerInformationView
import sg.talbenia.dealers.ui.upload.purchase_request.SellerInformationView_

/**
 * Purchase request page for the SellerInformationView. The page is built in code around the
 * section view.
 */
open class SellerInformationFragment : BasePurchaseRequestFragment() {

    @JvmField
    var sellerInformationView: SellerInformationView? = null

    override val sectionView: BasePurchaseRequestView?
        get() = sellerInformationView

    /**
     * The page is the section view itself, built in code.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        sellerInformationView = SellerInformationView_.build(requireContext())
        return sellerInformationView
    }
}
