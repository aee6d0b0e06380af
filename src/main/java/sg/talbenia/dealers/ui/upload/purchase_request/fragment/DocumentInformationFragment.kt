package sg.talbenia.dealers.ui.upload.purchase_request.fragment

import sg.talbenia.dealers.ui.upload.purchase_request.BasePurchaseRequestView
import sg.talbenia.dealers.ui.upload.purchase_request.DocumentInformationView

/**
 * Purchase request page for the DocumentInformationView. The section view comes from
 * fragment_document_information.
 */
open class DocumentInformationFragment : BasePurchaseRequestFragment() {

    @JvmField
    var documentInformationView: DocumentInformationView? = null

    override val sectionView: BasePurchaseRequestView?
        get() = documentInformationView
}
