package sg.talbenia.seller.ui.sell.detail

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import sg.talbenia.base.base.BaseActivity
import sg.talbenia.lib_network.lead.entity.MYSection
import sg.talbenia.seller.R
import sg.talbenia.seller.databinding.ActivitySellCarDetailBinding
import sg.talbenia.seller.entity.SellerCarDetailSectionData
import sg.talbenia.seller.entity.SellerCarDetailSectionType
import sg.talbenia.seller.entity.api.ViewState
import sg.talbenia.seller.ui.sell.adapter.lead_detail.LeadDetailGroupAdapter

/**
 * MY lead detail: the lead's car details, offers, bidding history and payment details as
 * expandable sections.
 */
class SellerDetailV2Activity : BaseActivity() {

    private lateinit var sellerDetailViewModel: SellerDetailViewModel
    private lateinit var binding: ActivitySellCarDetailBinding
    private val sections: MutableList<SellerCarDetailSectionData> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sellerDetailViewModel = ViewModelProvider(this, SellDetailModelFactory)
            .get(SellerDetailViewModel::class.java)

        binding = ActivitySellCarDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The route's extras, as SellerRouterPath.launchLeadDetail puts them.
        val id = intent.getStringExtra("id")
        val leadId = intent.getStringExtra("leadId")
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

        binding.recycleDetail.apply {
            layoutManager = LinearLayoutManager(this@SellerDetailV2Activity, LinearLayoutManager.VERTICAL, false)
            adapter = LeadDetailGroupAdapter(this@SellerDetailV2Activity, sections)
            itemAnimator = null
        }

        id?.let { sellerDetailViewModel.getMYLeadDetail(it) }
        sellerDetailViewModel.myLeadDetail.observe(this, Observer {
            if (it.state != ViewState.Success.state) return@Observer
            it.leadStatusResultEntity?.data?.let { result ->
                val files = result.files ?: emptyList()
                sections.clear()
                // A section the lead has nothing in yet is left out.
                fun add(type: SellerCarDetailSectionType, section: MYSection?) {
                    if (!section?.items.isNullOrEmpty()) {
                        sections.add(SellerCarDetailSectionData(type.title, section, null, files, true))
                    }
                }
                add(SellerCarDetailSectionType.CAR_DETAILS, result.data.car_details)
                add(SellerCarDetailSectionType.OFFERS, result.data.offers)
                if (!result.data.auction_history?.items.isNullOrEmpty()) {
                    sections.add(SellerCarDetailSectionData(SellerCarDetailSectionType.AUCTION_HISTORY.title,
                        null, result.data.auction_history, files, true))
                }
                add(SellerCarDetailSectionType.PAYMENT_DETAILS, result.data.payment_details)
                binding.recycleDetail.adapter?.notifyDataSetChanged()
            }
        })
    }
}
