package sg.talbenia.dealers.ui.auction.detailv2.th.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.entity.MultiItemEntity
import org.greenrobot.eventbus.EventBus
import sg.talbenia.base.utils.LogUtil
import sg.talbenia.dealers.R
import sg.talbenia.dealers.models.adapters.expandable.InspectionExpandableAdapter
import sg.talbenia.dealers.models.adapters.expandable.InspectionSectionDetailItem
import sg.talbenia.dealers.models.adapters.expandable.InspectionSectionItem
import sg.talbenia.dealers.models.objects.BaseThAuction
import sg.talbenia.dealers.models.objects.Inspection
import sg.talbenia.dealers.ui.auction.detailv2.th.inspection.IndonesiaInspectionActivity_
import sg.talbenia.dealers.ui.auction.detailv2.th.inspection.event.IndonesiaInspectionDataEvent

/**
 * Inspection sections of a TH/ID auction with the pass and fail totals. Outside show-all only the
 * sections with failures and their failed items are listed, five at first; "show all" opens the
 * full report page.
 */
open class IndonesiaDetailInspectionView : LinearLayout {
    @JvmField
    var inspectionHeadView: View? = null
    @JvmField
    var tipView: RelativeLayout? = null
    @JvmField
    var viewMoreImg: ImageView? = null
    @JvmField
    var viewMoreTitle: TextView? = null
    @JvmField
    var inspectionRecyclerView: RecyclerView? = null
    @JvmField
    var rateTv: TextView? = null
    @JvmField
    var pass: TextView? = null
    @JvmField
    var fail: TextView? = null
    @JvmField
    var naTextView: TextView? = null

    private var isViewMore = false
    private var isShowAll = false
    private val datas: MutableList<MultiItemEntity> = mutableListOf()
    private var auction: BaseThAuction? = null
    private var auctionStatus: String? = null
    private var isOffline = false
    private var inspectionExpandableAdapter: InspectionExpandableAdapter? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun init() {
        inspectionRecyclerView?.layoutManager = LinearLayoutManager(context)
    }

    /**
     * Sticky, so the report page still gets the auction when it registers after it starts.
     */
    fun showAll() {
        val auction = auction ?: return
        EventBus.getDefault().postSticky(IndonesiaInspectionDataEvent(auction))
        IndonesiaInspectionActivity_.intent(context).auction(auction).auctionStatus(auctionStatus).isOffline(isOffline).start()
            .withAnimation(R.anim.slide_from_right, R.anim.slide_to_left)
    }

    fun onViewMoreClicked() {
        isViewMore = !isViewMore
        val all = generateData(auction?.inspection)
        datas.clear()
        if (isViewMore) {
            viewMoreImg?.setImageResource(R.drawable.ic_view_less)
            viewMoreTitle?.setText(R.string.view_less)
            datas.addAll(all)
        } else {
            viewMoreImg?.setImageResource(R.drawable.ic_view_more)
            viewMoreTitle?.setText(R.string.view_more)
            datas.addAll(all.take(DEFAULT_SHOW_COUNT - 1))
        }
        inspectionExpandableAdapter?.notifyDataSetChanged()
    }

    /**
     * No auction, no inspection or no sections hides the view.
     */
    fun loadData(auction: BaseThAuction?, isAll: Boolean, auctionStatus: String?, isOffline: Boolean = false) {
        try {
            if (auction == null || auction.inspection == null || !auction.hasInspectionSections()) {
                visibility = View.GONE
                return
            }
            this.auction = auction
            this.auctionStatus = auctionStatus
            this.isOffline = isOffline
            isShowAll = isAll
            inspectionHeadView?.visibility = if (isAll) View.GONE else View.VISIBLE
            naTextView?.visibility = if (isAll) View.VISIBLE else View.GONE
            visibility = View.VISIBLE

            val inspection = auction.inspection
            pass?.text = inspection.reports.sumOf { it?.summaryItem?.pass ?: 0 }.toString()
            fail?.text = inspection.reports.sumOf { it?.summaryItem?.fail ?: 0 }.toString()

            val all = generateData(inspection)
            datas.clear()
            datas.addAll(if (isAll || isViewMore) all else all.take(DEFAULT_SHOW_COUNT - 1))
            inspectionExpandableAdapter = InspectionExpandableAdapter(datas, inspection.inspectionDefectItems, isAll)
            inspectionRecyclerView?.adapter = inspectionExpandableAdapter
            if (datas.isEmpty()) {
                tipView?.visibility = View.GONE
            }
        } catch (e: Exception) {
            LogUtil.e(e)
        }
    }

    private fun generateData(inspection: Inspection?): ArrayList<MultiItemEntity> {
        val res = ArrayList<MultiItemEntity>()
        if (inspection?.reports == null) {
            return res
        }
        for (report in inspection.reports) {
            // Sections without a summary are skipped; outside show-all so are those with no failure.
            if (report?.summaryItem == null || (!isShowAll && report.summaryItem.fail == 0)) {
                continue
            }
            if (report.label.isNullOrEmpty()) {
                continue
            }
            val item = InspectionSectionItem(report)
            for (items in report.items) {
                if (isShowAll || items.status == "no" || items.status == "fail") {
                    item.addSubItem(InspectionSectionDetailItem(items))
                }
            }
            res.add(item)
        }
        return res
    }

    companion object {
        const val DEFAULT_SHOW_COUNT = 6
    }
}
