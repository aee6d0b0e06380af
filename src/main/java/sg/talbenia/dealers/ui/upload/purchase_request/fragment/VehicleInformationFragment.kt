package sg.talbenia.dealers.ui.upload.purchase_request.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import sg.talbenia.dealers.ui.upload.purchase_request.BasePurchaseRequestView
import sg.talbenia.dealers.ui.upload.purchase_request.VehicleInformationView
import sg.talbenia.dealers.ui.upload.purchase_request.VehicleInformationView_

/**
 * Purchase request page for the VehicleInformationView. The page is built in code around the
 * section view.
 */
open class VehicleInformationFragment : BasePurchaseRequestFragment() {

    @JvmField
    var vehicleInformationView: VehicleInformationView? = null

    override val sectionView: BasePurchaseRequestView?
        get() = vehicleInformationView

    /**
     * The page is the section view itself, built in code.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        vehicleInformationView = VehicleInformationView_.build(requireContext())
        return vehicleInformationView
    }
}
