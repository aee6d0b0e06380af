/*
 * Binds a two-level expandable list of inspection report sections and their detail rows, and picks
 * each row's layout from the item types registered in init. A section row shows its label, its
 * pass/fail counts and an icon chosen from the section name. Tapping a section row expands or
 * collapses it and logs an analytics event. A detail row looks up its defect photo in defectItems
 * by inspection item id, and tapping that photo opens a viewer over all defect photos, positioned
 * on the tapped one. The detail row's type string decides whether it shows a value, a combined
 * label-and-value text or a status icon.
 */
package sg.talbenia.dealers.models.adapters.expandable

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import sg.talbenia.dealers.R
import sg.talbenia.dealers.models.objects.Inspection
import sg.talbenia.dealers.models.objects.InspectionLabelType
import sg.talbenia.dealers.models.objects.Photo
import sg.talbenia.dealers.services.ImageService
import sg.talbenia.dealers.ui.photo_viewer.PhotoViewerActivity_
import sg.talbenia.dealers.utils.AnalyticsHelper

/**
 * defectItems serves two purposes: the per-row photo lookup and the full photo list handed to the
 * viewer. isShowAll only chooses the analytics event_source.
 */
class InspectionExpandableAdapter(data: List<MultiItemEntity>?, var defectItems: List<Inspection.InspectionDefectItem>?,
                                  var isShowAll: Boolean)
    : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {


    /**
     * Each view type is mapped to its layout here, and convert switches on the same two constants.
     * An entity whose type is anything else gets no binding in convert.
     */
    init {
        addItemType(TYPE_SECTIONS, R.layout.item_section)
        addItemType(TYPE_SECTIONS_DETAIL, R.layout.item_section_detail)
    }

    override fun convert(baseViewHolder: BaseViewHolder?, multiItemEntity: MultiItemEntity?) {
        when (baseViewHolder?.itemViewType) {
            TYPE_SECTIONS -> {
                // The cast assumes every TYPE_SECTIONS entity is an InspectionSectionItem. Any
                // other class throws ClassCastException here.
                val item = multiItemEntity as InspectionSectionItem

                baseViewHolder.setText(R.id.title_tv, item.report.label)
                item.report.summaryItem?.let {
                    baseViewHolder.setText(R.id.pass, "${it.pass}")
                    baseViewHolder.setText(R.id.fail, "${it.fail}")
                }

                // The icon is made visible before the mapping below because the OTHER case hides
                // it. Without this reset, a recycled holder that once showed an OTHER row would
                // keep its icon hidden.
                baseViewHolder.setVisible(R.id.icon, true)

                item.report.name?.let {
                    // Several label codes share one drawable, for example ENGINE and ENGINE_ID
                    // both use the engine icon. When name is null, the icon keeps whatever image
                    // it already has.
                    when (InspectionLabelType.getCode(it)) {
                        InspectionLabelType.ENGINE, InspectionLabelType.ENGINE_ID ->
                            baseViewHolder.setImageResource(R.id.icon, R.drawable.ic_inspection_section_engine)
                        InspectionLabelType.ROAD_TEST ->
                            baseViewHolder.setImageResource(R.id.icon, R.drawable.ic_inspection_section_road_test)
                        InspectionLabelType.EXTERIOR_SG, InspectionLabelType.EXTERIOR_ID ->
                            baseViewHolder.setImageResource(R.id.icon, R.drawable.ic_inspection_section_exterior)
                        InspectionLabelType.INTERIOR ->
                            baseViewHolder.setImageResource(R.id.icon, R.drawable.ic_inspection_section_interior)
                        InspectionLabelType.UNDERBODY ->
                            baseViewHolder.setImageResource(R.id.icon, R.drawable.ic_inspection_section_underbody)
                        InspectionLabelType.UNDER_THE_HOOD ->
                            baseViewHolder.setImageResource(R.id.icon, R.drawable.ic_inspection_section_under_the_hood)
                        InspectionLabelType.TIRE_SG, InspectionLabelType.TIRE_ID ->
                            baseViewHolder.setImageResource(R.id.icon, R.drawable.ic_inspection_section_tire)
                        InspectionLabelType.OTHER_INFORMATION ->
                            baseViewHolder.setImageResource(R.id.icon, R.drawable.ic_inspection_other_information)
                        InspectionLabelType.OTHER ->
                            baseViewHolder.setGone(R.id.icon, false)
                    }
                }


                if (item.isExpanded) {
                    baseViewHolder.setBackgroundRes(R.id.expandable_arrow_img, R.drawable.ic_view_less)
                } else {
                    baseViewHolder.setBackgroundRes(R.id.expandable_arrow_img, R.drawable.ic_view_more)
                }

                // The position is read from adapterPosition at click time, not at bind time,
                // because expanding or collapsing an earlier section shifts the rows below it. The
                // arrow is updated in the listener so it changes at once. The tracking call fires
                // on every tap, whether it expands or collapses.
                baseViewHolder.itemView.setOnClickListener {
                    val pos = baseViewHolder.adapterPosition
                    if (item.isExpanded) {
                        collapse(pos)
                        baseViewHolder.setBackgroundRes(R.id.expandable_arrow_img, R.drawable.ic_view_more)
                    } else {
                        expand(pos)
                        baseViewHolder.setBackgroundRes(R.id.expandable_arrow_img, R.drawable.ic_view_less)
                    }
                    trackingInspectionItem(item.report.label)
                }
            }
            TYPE_SECTIONS_DETAIL -> {
                // The cast assumes every TYPE_SECTIONS_DETAIL entity is an
                // InspectionSectionDetailItem.
                val item = multiItemEntity as InspectionSectionDetailItem

                val defectItem = getInspectionDefectItem(item.reportDetailItem?.id)

                if (defectItem != null) {
                    baseViewHolder.setVisible(R.id.photo_layout, true)

                    // The notes text and notes title are cleared first so that a recycled holder
                    // does not show the previous row's notes. They come back only when notes is
                    // non-null.
                    baseViewHolder.setText(R.id.inspection_notes, "")
                    baseViewHolder.setVisible(R.id.inspection_notes_title, false)
                    item.reportDetailItem?.notes?.let {
                        baseViewHolder.setText(R.id.inspection_notes, it)
                        baseViewHolder.setVisible(R.id.inspection_notes_title, true)
                    }
                    ImageService.loadImage(baseViewHolder.itemView.context, defectItem.file,
                            ImageService.getTopCircleOptions(), baseViewHolder.getView<ImageView>(R.id.image))
                    baseViewHolder.getView<View>(R.id.image).setOnClickListener { _ ->
                        val photoList = ArrayList<Photo>()
                        var selectedPhotoPosition = 0

                        defectItems?.forEach {
                            photoList.add(Photo(it.file, it.customProperties?.notes))
                        }
                        // The last photo matching the tapped defect wins
                        photoList.forEach {
                            if (it.url == defectItem.file) {
                                selectedPhotoPosition = photoList.indexOf(it)
                            }
                        }
                        // If no photo url equals the tapped defect's file, the viewer opens at
                        // position 0.
                        PhotoViewerActivity_
                                .intent(baseViewHolder.itemView.context)
                                .photoList(photoList)
                                .currPosition(selectedPhotoPosition)
                                .start()
                    }
                } else baseViewHolder.setGone(R.id.photo_layout, false)


                // Types other than number, text, radio and photo change none of the views below.
                when (item.reportDetailItem.type) {
                    "number" -> {

                        baseViewHolder.setGone(R.id.check_img, false)

                        baseViewHolder.setText(R.id.item_tv, item.reportDetailItem.label)
                        baseViewHolder.setVisible(R.id.value, true)
                        baseViewHolder.setText(R.id.value, item.reportDetailItem.value.toString())
                    }

                    "text" -> {

                        baseViewHolder.setGone(R.id.check_img, false)
                        baseViewHolder.setGone(R.id.value, false)
                        // For text rows, label and value are combined into item_tv, and both the
                        // value view and the check icon are hidden.
                        baseViewHolder.setText(R.id.item_tv, item.reportDetailItem.getLabelAndValue())
                    }

                    "radio","photo" -> {

                        // yes and pass show the success icon, no and fail show danger, and n/a
                        // shows warning. Any other non-empty status makes check_img visible
                        // without changing its background.
                        if (!TextUtils.isEmpty(item.reportDetailItem.status)) {
                            when (item.reportDetailItem.status) {
                                "yes" -> {
                                    baseViewHolder.setBackgroundRes(R.id.check_img, R.drawable.ic_success)
                                }

                                "no" -> {
                                    baseViewHolder.setBackgroundRes(R.id.check_img, R.drawable.ic_danger)
                                }

                                "n/a" -> {
                                    baseViewHolder.setBackgroundRes(R.id.check_img, R.drawable.ic_warning)
                                }

                                "pass" -> {
                                    baseViewHolder.setBackgroundRes(R.id.check_img, R.drawable.ic_success)

                                }

                                "fail" -> {
                                    baseViewHolder.setBackgroundRes(R.id.check_img, R.drawable.ic_danger)
                                }
                            }

                            baseViewHolder.setGone(R.id.check_img, true)

                        } else {
                            baseViewHolder.setGone(R.id.check_img, false)
                        }

                        baseViewHolder.setGone(R.id.check_img, !TextUtils.isEmpty(item.reportDetailItem.status));

                        baseViewHolder.setGone(R.id.value, false)

                        baseViewHolder.setText(R.id.item_tv, item.reportDetailItem.label)
                    }

                }
            }
        }
    }

    /**
     * A linear scan that returns the first defect whose customProperties.inspectionItemId equals
     * itemId. It returns null when itemId or defectItems is null, or when nothing matches. It runs
     * once per bound detail row.
     */
    private fun getInspectionDefectItem(itemId: String?): Inspection.InspectionDefectItem? {
        if (itemId == null) return null

        defectItems?.forEach {
            if (it.customProperties != null && it.customProperties.inspectionItemId == itemId) {
                return it
            }
        }

        return null
    }

    companion object {
        /**
         * These values are both the registered view types and the itemType values the entities
         * must report.
         */
        const val TYPE_SECTIONS = 0

        const val TYPE_SECTIONS_DETAIL = 1
    }

    /**
     * For example, with isShowAll true and label "Engine", the event carries event_source
     * auction_inspection_detail and button_label Engine. A null label leaves out button_label.
     */
    private fun trackingInspectionItem(label: String?) {
        val properties = HashMap<String, Any>()
        if (isShowAll) properties["event_source"] = "auction_inspection_detail"
        else properties["event_source"] = "auction_details"
        label?.let { properties["button_label"] = it }
        AnalyticsHelper.getInstance().track("collapse_inspection_item", properties)
    }
}
