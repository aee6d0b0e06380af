/*
 * Loads one lead's details and lists them in a RecyclerView. ARouter injection fills id and leadId
 * from the launching intent. id starts the request through SellerDetailViewModel, and leadId
 * labels the toolbar. The adapter is given detailDatas and fileDatas themselves, so a successful
 * result is applied by refilling those two lists and calling notifyDataSetChanged.
 */
package sg.talbenia.seller.ui.sell.detail

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.launcher.ARouter

import sg.talbenia.base.base.BaseActivity
import sg.talbenia.lib_network.lead.entity.Data
import sg.talbenia.lib_network.lead.entity.Files
import sg.talbenia.seller.R
import sg.talbenia.seller.databinding.ActivitySellCarDetailBinding
import sg.talbenia.seller.entity.api.ViewState
import sg.talbenia.seller.ui.sell.adapter.lead_detail.LeadDetailItemAdapter

class SellerDetailActivity : BaseActivity() {

    /**
     * Filled from the "id" extra by ARouter injection; when it is null, no detail request is made
     * and the list stays empty.
     */
    @JvmField
    var id: String? = null

    /**
     * Filled from the "leadId" extra and used only in the toolbar text; a null value is rendered
     * by the template as "ID null".
     */
    @JvmField
    var leadId: String? = null

    private lateinit var sellerDetailViewModel: SellerDetailViewModel;
    private lateinit var binding: ActivitySellCarDetailBinding
    private var leadDetailItemAdapter: LeadDetailItemAdapter? = null

    /**
     * The same list instances the adapter reads, refilled in place so the adapter always sees the
     * current rows.
     */
    private val detailDatas: MutableList<Data> = mutableListOf()
    private val fileDatas: MutableList<Files> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sellerDetailViewModel = ViewModelProvider(
            this,
            SellDetailModelFactory
        )
            .get(SellerDetailViewModel::class.java)

        binding = ActivitySellCarDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must run before id and leadId are read below, since until then they hold their initial
        // null.
        ARouter.getInstance().inject(this)
        setSupportActionBar(binding.toolbarParent.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(false)
        }
        binding.toolbarParent.title.setText(R.string.sell_car_detail_title)
        binding.toolbarParent.tvId.apply {
            visibility = View.VISIBLE
            text = "ID $leadId"
        }

        leadDetailItemAdapter = LeadDetailItemAdapter(this, detailDatas, fileDatas)


        val manager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        manager.isMeasurementCacheEnabled = false

        binding.recycleDetail.apply {
            layoutManager = manager
            adapter = leadDetailItemAdapter
            // With no item animator, the full refresh after each result redraws rows without
            // change animations.
            itemAnimator = null
        }

        id?.let { sellerDetailViewModel.getLeadDetail(it) }
        sellerDetailViewModel.leadDetail
            .observe(this, Observer {
                // Loading and Error change nothing, so the list keeps whatever it showed before.
                when (it.state) {
                    ViewState.Loading.state -> {

                    }
                    ViewState.Success.state -> {
                        it.leadStatusResultEntity?.data?.let { result ->
                            if (!result.data.isNullOrEmpty()) {
                                detailDatas.clear()
                                fileDatas.clear()
                                // Rows follow response order: visible data rows first, then
                                // visible payment_data rows, and hidden rows are dropped. For
                                // example, data [A visible, offer_price visible with empty value,
                                // B hidden] plus payment_data [P visible] gives the rows A, P.
                                result.data.forEach { leadData ->
                                    if (leadData.visible) {
                                        // An offer price without a value is not listed
                                        if (leadData.name == "offer_price") {
                                            if (!leadData.value.isNullOrEmpty()) {
                                                detailDatas.add(leadData)
                                            }
                                        } else {
                                            detailDatas.add(leadData)
                                        }
                                    }
                                }
                                if (!result.payment_data.isNullOrEmpty()) {
                                    result.payment_data.forEach { leadData ->
                                        if (leadData.visible) {
                                            detailDatas.add(leadData)
                                        }
                                    }
                                }
                                // Every file in the result is kept; none are filtered here.
                                result.files?.let {
                                    fileDatas.addAll(it)
                                }
                                leadDetailItemAdapter?.notifyDataSetChanged()
                            }
                        }
                    }
                    ViewState.Error.state -> {
                    }
                }
            })
    }


}
