package sg.talbenia.cva.ui.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import sg.talbenia.cva.databinding.CvaViewHomeListBinding
import sg.talbenia.cva.ui.home.adapter.CVAHomeListingAdapter
import sg.talbenia.lib_network.lead.entity.CvaListingEntity

/**
 * The agent's CVA list on the home page; the empty layout shows while the list has no rows.
 */
class CVAListingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private val binding = CvaViewHomeListBinding.inflate(LayoutInflater.from(context), this, true)
    private val listData: MutableList<CvaListingEntity> = mutableListOf()
    private val mAdapter = CVAHomeListingAdapter(context, listData)

    init {
        orientation = VERTICAL
        binding.recyclerViewCar.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }
    }

    /**
     * Replaces the rows with the new list.
     */
    fun loadDate(list: List<CvaListingEntity>) {
        listData.clear()
        listData.addAll(list)
        binding.layoutCarEmpty.root.visibility = if (listData.isEmpty()) VISIBLE else GONE
        mAdapter.notifyDataSetChanged()
    }

    fun clearAdapterCountDown() {
        mAdapter.clearCountTimer()
    }
}
