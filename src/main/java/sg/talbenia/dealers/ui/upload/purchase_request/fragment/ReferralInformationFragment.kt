package sg.talbenia.dealers.ui.upload.purchase_request.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import sg.talbenia.dealers.ui.upload.purchase_request.BasePurchaseRequestView
import sg.talbenia.dealers.ui.upload.purchase_request.ReferralInformationView
import sg.talbenia.dealers.ui.upload.purchase_request.ReferralInformationView_

/**
 * Purchase request page for the ReferralInformationView. The page is built in code around the
 * section view.
 */
open class ReferralInformationFragment : BasePurchaseRequestFragment() {

    @JvmField
    var referralInformationView: ReferralInformationView? = null

    override val sectionView: BasePurchaseRequestView?
        get() = referralInformationView

    /**
     * The page is the section view itself, built in code.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        referralInformationView = ReferralInformationView_.build(requireContext())
        return referralInformationView
    }
}
