/*
 * Shows an auction's inspection report as an expandable list of sections, each holding the report
 * items that matter for the current mode. loadData is the entry point: it stores the auction and
 * the show-all flag, builds the section list with generateData, copies report notes onto defect
 * items, and attaches a new adapter to the recycler view. The view-more toggle later refills the
 * same datas list in place from the stored inspection and notifies that adapter, so it relies on
 * loadData having run first. The show-all button hands the auction to the inspection screen
 * through a sticky event.
 */
package sg.talbenia.dealers.ui.auction.detail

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

import java.util.ArrayList
import java.util.HashMap

import org.androidannotations.annotations.Click
import org.androidannotations.annotations.EView
import org.androidannotations.annotations.ViewById
import org.greenrobot.eventbus.EventBus

import sg.talbenia.base.utils.LogUtil
import sg.talbenia.dealers.R
import sg.talbenia.dealers.models.adapters.expandable.InspectionExpandableAdapter
import sg.talbenia.dealers.models.adapters.expandable.InspectionSectionDetailItem
import sg.talbenia.dealers.models.adapters.expandable.InspectionSectionItem
import sg.talbenia.dealers.models.objects.BaseAuction
import sg.talbenia.dealers.models.objects.Inspection
import sg.talbenia.dealers.ui.auction.detail.inspection.InspectionActivity_
import sg.talbenia.dealers.ui.auction.detail.inspection.event.InspectionDataEvent
import sg.talbenia.dealers.utils.AnalyticsHelper

@EView
open class DetailInspectionView : LinearLayout {

    companion object {
        const val DEFAULT_SHOW_COUNT = 6
    }

    @JvmField
    @ViewById(R.id.inspection_head_view)
    var inspectionHeadView: View? = null
    @JvmField
    @ViewById(R.id.tip_view)
    var tipView: RelativeLayout? = null
    @JvmField
    @ViewById(R.id.view_more_img)
    var viewMoreImg: ImageView? = null
    @JvmField
    @ViewById(R.id.view_more_title)
    var viewMoreTitle: TextView? = null

    @JvmField
    @ViewById(R.id.inspection_recycler_view)
    var inspectionRecyclerView: RecyclerView? = null

    @JvmField
    @ViewById(R.id.rate_tv)
    var rateTv: TextView? = null

    @JvmField
    @ViewById(R.id.na_text)
    var naTextView: TextView? = null

    /**
     * Starts false, so the first tap on the toggle switches to the expanded state and rebuilds the
     * full list.
     */
    private var isViewMore: Boolean = false
    /**
     * Sections and their sub items; they are cleared and refilled in place rather than reassigned,
     * then the adapter is notified.
     */
    open var datas: MutableList<MultiItemEntity> = mutableListOf()

    private var auction: BaseAuction? = null
    private var inspection: Inspection? = null

    private var inspectionExpandableAdapter: InspectionExpandableAdapter? = null

    /**
     * True keeps every report and every item; false keeps only failing ones, as applied in
     * generateData.
     */
    open  var isShowAll = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    @Click(R.id.btn_show_all)
    fun showAll() {
        // The event is posted sticky before the screen starts, so the new screen can still receive
        // it after it registers; auction!! throws if loadData returned early and never stored an
        // auction.
        EventBus.getDefault().postSticky(InspectionDataEvent(auction!!))
        InspectionActivity_.intent(context).start().withAnimation(R.anim.slide_from_right, R.anim.slide_to_left)
        trackingShowAll()
    }

    @Click(R.id.hh)
    fun onViewMoreClicked() {
        isViewMore = !isViewMore
        if (isViewMore) {
            viewMoreImg!!.setImageResource(R.drawable.ic_view_less)
            viewMoreTitle!!.setText(R.string.view_less)
            datas.clear()
            // Uses the inspection stored by loadData; if none was stored, generateData returns an
            // empty list and the recycler view is emptied.
            datas.addAll(generateData(inspection))
            inspectionExpandableAdapter?.notifyDataSetChanged()
        } else {
            viewMoreImg!!.setImageResource(R.drawable.ic_view_more)
            viewMoreTitle!!.setText(R.string.view_more)
            datas.clear()
            // With DEFAULT_SHOW_COUNT 6 this keeps at most indices 0 to 4, so up to five sections.
            datas.addAll( generateData(inspection).take(DEFAULT_SHOW_COUNT - 1))
            inspectionExpandableAdapter?.notifyDataSetChanged()

        }

    }

    fun loadData(auction:BaseAuction?,isAll: Boolean) {
        try {


            // Any of these missing hides the whole view and leaves the earlier auction, inspection
            // and adapter in place.
            if (auction == null || auction.inspection == null || !auction.hasInspectionSections()) {
                visibility = View.GONE
                return
            }


            this.auction = auction
            // Must be set before generateData below, which filters on this flag.
            isShowAll = isAll

            // Show-all mode hides the header and shows naTextView instead; the normal mode does
            // the reverse.
            if(isShowAll){
                inspectionHeadView?.visibility = (View.GONE)
                naTextView?.visibility = (View.VISIBLE)
            }else{
                inspectionHeadView?.visibility = (View.VISIBLE)
                naTextView?.visibility = (View.GONE)
            }

            visibility = View.VISIBLE
            inspection = auction.inspection

            datas.clear()
            datas.addAll(generateData(inspection))

            val inspection = auction.inspection

            addNoteToInspectionImage(inspection)

            // A new adapter is built on every load, fed the freshly filled datas and the defect
            // items whose notes were just updated.
            this.inspectionExpandableAdapter = InspectionExpandableAdapter(datas, this.inspection?.inspectionDefectItems,isAll)

            val layoutManager = LinearLayoutManager(this.context)
            this.inspectionRecyclerView?.layoutManager = layoutManager
            this.inspectionRecyclerView?.adapter = this.inspectionExpandableAdapter

            // With no sections left after filtering, the tip view is hidden; nothing here shows it
            // again when a later load has items.
            if (this.inspectionExpandableAdapter?.itemCount == 0) {
                tipView?.visibility=(View.GONE)
            }
        } catch (e: Exception) {
            // Any failure is logged and swallowed, leaving the view in whatever state the earlier
            // steps reached.
            LogUtil.e(e)
        }
    }


    /**
     * A defect item without custom properties is skipped, and one with no matching report item keeps
     * its notes. If several report items share an id, the last one matched wins.
     */
    fun addNoteToInspectionImage(auction: Inspection){
        // Copies the notes of matching report items onto the defect items.
        for (inspectionItem in auction.inspectionDefectItems) {
            val inspectionSectionId: String = inspectionItem.customProperties?.inspectionItemId ?: continue
            for (report in auction.reports) {
                for (inspectionSection in report.items) {
                    if (inspectionSection.id == inspectionSectionId) {
                        inspectionItem.customProperties.notes = inspectionSection.notes
                    }
                }
            }
        }
    }


    private fun generateData(inspection: Inspection?): ArrayList<MultiItemEntity> {
        val res = ArrayList<MultiItemEntity>()
        if (inspection == null || inspection.reports == null) {
            return res

        }

        for (report in inspection.reports) {
            val item = InspectionSectionItem(report)

            // Null reports and reports without a summary are dropped in both modes.
            if (report?.summaryItem == null) {
                continue
            }

            if(!isShowAll){

                // Outside show-all mode a report is dropped only when its fail count is exactly 0;
                // a null count keeps it.
                if(report.summaryItem.fail!=null){
                    if (report.summaryItem.fail == 0) {
                        continue
                    }
                }


            }
            // A report with a null or empty label is skipped whole, whatever its items are.
            if (report.label != null && report.label.isNotEmpty()) {
                for (items in report.items) {

                    if (isShowAll){
                        item.addSubItem(InspectionSectionDetailItem(items))
                    }else{
                        // Items with statuses yes, fail and no give this section two sub items; a
                        // section can end up with none and is still added.
                        if(items.status != "no" && items.status != "fail"){
                            continue
                        }
                        item.addSubItem(InspectionSectionDetailItem(items))
                    }

                }
                res.add(item)
            }

        }
        return res
    }

    open fun trackingShowAll() {
        // Records the tap as an analytics event whose source is the auction details screen; open
        // so subclasses can replace it.
        val props = HashMap<String, Any>()
        props["event_source"] = "auction_details"
        props["button_label"] = "show_all"
        AnalyticsHelper.getInstance().track("clicked_inspection_show_all", props)
    }


}
