package sg.talbenia.dealers.ui.upload.purchase_request.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.gson.reflect.TypeToken
import sg.talbenia.base.utils.JsonHelper
import sg.talbenia.dealers.models.objects.PurchaseRequest
import sg.talbenia.dealers.ui.upload.purchase_request.BasePurchaseRequestView
import sg.talbenia.dealers.ui.upload.purchase_request.TransferInformationView
import sg.talbenia.dealers.ui.upload.purchase_request.TransferInformationView_

/**
 * Purchase request page for the TransferInformationView. The page is built in code around the
 * section view.
 */
open class TransferInformationFragment : BasePurchaseRequestFragment() {

    @JvmField
    var transferInformationView: TransferInformationView? = null

    override val sectionView: BasePurchaseRequestView?
        get() = transferInformationView

    /**
     * The page is the section view itself, built in code.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        transferInformationView = TransferInformationView_.build(requireContext())
        return transferInformationView
    }

    /**
     * The approval detail passes the transfer list as its JSON string.
     */
    override fun init() {
        val view = transferInformationView ?: return
        (sectionData as? String)?.takeIf { it.isNotEmpty() }?.let { json ->
            val transferList: List<PurchaseRequest.Transfer>? = JsonHelper.parse(json,
                    object : TypeToken<List<PurchaseRequest.Transfer>>() {}.type)
            view.loadData(transferList, !data)
        }
        if (data) view.disableAllFields()
    }
}
