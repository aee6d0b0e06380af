/*
 * Lays out partner sellers horizontally from the store fronts stored in FilterHelper and opens the
 * depreciation calculator from layoutCalculate. init() must run after the host has assigned both
 * views: it sets up the list and the click handler, then loads the data once through refresh().
 * refresh() can be called again to reread the stored data. The private adapter keeps its own copy
 * and binds each seller's name, cached logo and a click that opens that partner's auctions.
 */
package sg.talbenia.dealers.ui.home.seller

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import sg.talbenia.dealers.R
import sg.talbenia.dealers.configs.FilterHelper
import sg.talbenia.dealers.databinding.ItemSgHomeSellerBinding
import sg.talbenia.dealers.models.objects.PartnerStoreFronts
import sg.talbenia.dealers.services.ImageService
import sg.talbenia.dealers.ui.depreciation_calculation.DepreciationCalculationActivity_
import sg.talbenia.dealers.utils.IntentUtil

/**
 * The Singapore home's strip of partner sellers (the store fronts saved at start), each opening
 * its partner auctions, and the depreciation calculator entry.
 */
open class SellerAndCalculateView : LinearLayout {

    @JvmField
    var sellerRecyclerView: RecyclerView? = null
    @JvmField
    var layoutCalculate: RelativeLayout? = null

    private val sellerAdapter = SellerAdapter()

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    open fun init() {
        // The layout is horizontal and not reversed, so the first store front sits at the start.
        sellerRecyclerView?.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        sellerRecyclerView?.adapter = sellerAdapter
        layoutCalculate?.setOnClickListener {
            DepreciationCalculationActivity_.intent(context).start()
                .withAnimation(R.anim.slide_from_right, R.anim.slide_to_left)
        }
        refresh()
    }

    /**
     * Reloads the sellers from the stored store fronts; with none the strip is hidden.
     */
    fun refresh() {
        // A missing stored object and missing data both give an empty list, so the strip is hidden
        // rather than failing.
        val storeFronts = FilterHelper.getPartnerStoreFronts()?.data.orEmpty()
        sellerAdapter.setData(storeFronts)
        sellerRecyclerView?.visibility = if (storeFronts.isEmpty()) View.GONE else View.VISIBLE
    }

    private class SellerAdapter : RecyclerView.Adapter<SellerAdapter.SellerViewHolder>() {

        private val data = ArrayList<PartnerStoreFronts.StoreFrontsData>()

        fun setData(storeFronts: List<PartnerStoreFronts.StoreFrontsData>) {
            // Replacing the whole list redraws every row.
            data.clear()
            data.addAll(storeFronts)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SellerViewHolder =
            SellerViewHolder(ItemSgHomeSellerBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: SellerViewHolder, position: Int) {
            holder.bind(data[position])
        }

        override fun getItemCount(): Int = data.size

        class SellerViewHolder(val binding: ItemSgHomeSellerBinding) : RecyclerView.ViewHolder(binding.root) {

            fun bind(storeFront: PartnerStoreFronts.StoreFrontsData) {
                binding.logoName.text = storeFront.name
                // The logo URL is read from the logo map's "url" key; a null map passes null to
                // the image loader.
                ImageService.loadImageCache(binding.root.context, storeFront.logo?.get("url"),
                    RequestOptions(), binding.ivLogo)
                // The click captures the store front bound here, so a recycled row opens the
                // partner it currently shows.
                binding.root.setOnClickListener { IntentUtil.toPartnerAuctions(it.context, storeFront) }
            }
        }
    }
}
