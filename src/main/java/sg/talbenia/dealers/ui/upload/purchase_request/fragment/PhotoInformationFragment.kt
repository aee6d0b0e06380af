package sg.talbenia.dealers.ui.upload.purchase_request.fragment

import sg.talbenia.dealers.ui.upload.purchase_request.BasePurchaseRequestView
import sg.talbenia.dealers.ui.upload.purchase_request.photo.PurchaseRequestPhotoListView

/**
 * Purchase request page for the PurchaseRequestPhotoListView. The section view comes from
 * fragment_photo_information.
 */
open class PhotoInformationFragment : BasePurchaseRequestFragment() {

    @JvmField
    var purchaseRequestPhotoListView: PurchaseRequestPhotoListView? = null

    override val sectionView: BasePurchaseRequestView?
        get() = purchaseRequestPhotoListView
}
