/*
 * Custom RelativeLayout that loads a lead's vouchers from the network into a
 * VoucherListItemAdapter and shows either the list or a no-data view. Every constructor runs init,
 * which inflates and binds the layout. setIds must then be called to set up the RecyclerView and
 * start the request. The adapter shares voucherArray with this view, so filling that list in place
 * and notifying is how new results reach the screen. Vouchers already saved for the lead through
 * VoucherHelper come back marked as checked when they are still available.
 */
package sg.talbenia.components.view.voucher

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import sg.talbenia.components.R
import sg.talbenia.components.databinding.ComponentViewVoucherListBinding
import sg.talbenia.lib_network.ApiUrlConfig

class VoucherListView :
    RelativeLayout {

    /**
     * Assigned in init, which every constructor calls, so it is ready before setIds runs.
     */
    private lateinit var _binding: ComponentViewVoucherListBinding
    private var leadId: String? = null
    /**
     * The same list object is handed to the adapter; it is only cleared and refilled, never
     * replaced, so the adapter keeps seeing it.
     */
    private var voucherArray: ArrayList<VoucherListEntity.VoucherEntity> = ArrayList()
    private var voucherAdapter: VoucherListItemAdapter?=null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init()
    }

    private fun init() {
        val itemView =
            LayoutInflater.from(context).inflate(R.layout.component_view_voucher_list, this)
        // inflate attached the layout under this view, so binding over the returned view reaches
        // the inflated children.
        _binding = ComponentViewVoucherListBinding.bind(itemView)
    }

    /**
     * Each call builds a fresh layout manager and adapter with the new ids and then reloads the
     * list.
     */
    fun setIds(id: String?, ticketId: String?) {
        leadId = id
        _binding.recyclerViewVouchersList.layoutManager = LinearLayoutManager(
            context, LinearLayoutManager.VERTICAL, false
        )
        voucherAdapter =
            VoucherListItemAdapter(context, voucherArray, id,ticketId)
        _binding.recyclerViewVouchersList.adapter = voucherAdapter

        getVoucherList()
    }

    private fun getVoucherList() {
        _binding.voucherProgressbar.visibility = View.VISIBLE
        val apiInterfaceV3 = VoucherApi().getVoucherApi()
        // The request goes to the v2 environment base URL plus a fixed vouchers path, with leadId
        // as its parameter. The chain runs only when the API object is not null.
        apiInterfaceV3?.requestGetVoucher(
            ApiUrlConfig.getEnvironmentV2()
                    + "/api/v2/mobile/sellers/lead-sell-forms/vouchers", leadId
        )
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())?.subscribe(object : Observer<VoucherListEntity>{
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: VoucherListEntity) {
                    _binding.voucherProgressbar.visibility = View.GONE
                    // A null or empty response shows the no-data view and leaves voucherArray
                    // untouched, so entries from an earlier load stay in the list behind it.
                    if(t.data.isNullOrEmpty()){
                        judgeEmpty(true)
                    }else{
                        judgeEmpty(false)
                        voucherArray.clear()
                        // Vouchers saved earlier for this lead are shown as selected if still available
                        val checkVouchers = VoucherHelper.getVoucher(leadId)
                        // For example, with saved ids {5, 9} and a response of 5 (available "1"),
                        // 9 ("0") and 12, only 5 is checked. All three are added in response
                        // order.
                        t.data?.forEach { voucher ->
                            checkVouchers?.voucherList?.find { it.id == voucher.id }?.let{
                                if(voucher.isAvailable=="1") {
                                    voucher.isCheck = true
                                }
                            }
                            voucherArray.add(voucher)
                        }
                        voucherAdapter?.notifyDataSetChanged()
                    }
                }
                override fun onComplete() {
                }
                // A failed request is shown the same way as an empty result.
                override fun onError(e: Throwable) {
                    _binding.voucherProgressbar.visibility = View.GONE
                    judgeEmpty(true)
                }

            })
    }

    /**
     * Shows exactly one of the no-data view and the RecyclerView.
     */
    private fun judgeEmpty(isEmpty:Boolean){
        if(isEmpty){
            _binding.voucherNoData.visibility = View.VISIBLE
            _binding.recyclerViewVouchersList.visibility = View.GONE
        }else{
            _binding.voucherNoData.visibility = View.GONE
            _binding.recyclerViewVouchersList.visibility = View.VISIBLE
        }
    }
}
