package sg.talbenia.dealers.ui.upload.purchase_request.fragment

import androidx.fragment.app.Fragment
import sg.talbenia.dealers.ui.upload.purchase_request.BasePurchaseRequestView

/**
 * One page of the purchase request pager, hosting one section view. data true shows the section
 * read-only, as the approval detail does.
 */
abstract class BasePurchaseRequestFragment : Fragment() {

    var data: Boolean = false
    protected var sectionData: Any? = null

    abstract val sectionView: BasePurchaseRequestView?

    /**
     * The section model is loaded once the section view is bound.
     */
    fun setData(sectionData: Any?, disable: Boolean) {
        this.sectionData = sectionData
        this.data = disable
    }

    open fun init() {
        val view = sectionView ?: return
        sectionData?.let { view.loadData(it) }
        if (data) view.disableAllFields()
    }
}
