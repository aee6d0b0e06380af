/*
 * Wraps one inspection report item as a child row for the multi-type list adapter, reporting item
 * type 1 so the adapter can tell it apart from section header rows, which report type 0.
 */
package sg.talbenia.dealers.models.adapters.expandable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import sg.talbenia.dealers.models.objects.Inspection;

public class InspectionSectionDetailItem implements MultiItemEntity {
    public Inspection.Report.Item reportDetailItem;
    /**
     * Stays null when the one-argument constructor is used; only the two-argument constructor sets
     * it.
     */
    public String inspectionSectionName;

    public InspectionSectionDetailItem(Inspection.Report.Item detailItem) {
        this.reportDetailItem = detailItem;
    }

    public InspectionSectionDetailItem(Inspection.Report.Item detailItem, String sectionName) {
        this.reportDetailItem = detailItem;
        this.inspectionSectionName = sectionName;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
