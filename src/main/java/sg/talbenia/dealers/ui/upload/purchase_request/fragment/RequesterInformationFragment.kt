package sg.talbenia.dealers.ui.upload.purchase_request.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import sg.talbenia.dealers.ui.upload.purchase_request.BasePurchaseRequestView
import sg.talbenia.dealers.ui.upload.purchase_request.RequesterInformationView
import sg.talbenia.dealers.ui.upload.purchase_request.RequesterInformationView_

/**
 * Purchase request page for the RequesterInformationView. The page is built in code around the
 * section view.
 */
open class RequesterInformationFragment : BasePurchaseRequestFragment() {

    @JvmField
    var requesterInformationView: RequesterInformationView? = null

    override val sectionView: BasePurchaseRequestView?
        get() = requesterInformationView

    /**
     * The page is the section view itself, built in code.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        requesterInformationView = RequesterInformationView_.build(requireContext())
        return requesterInformationView
    }
}
