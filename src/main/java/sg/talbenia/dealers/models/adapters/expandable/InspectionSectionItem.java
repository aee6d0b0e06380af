/*
 * Header row for one inspection report section in an expandable list. It extends the library's
 * expandable item with InspectionSectionDetailItem children and reports item type 0 at level 0, so
 * detail rows nest beneath it.
 */
package sg.talbenia.dealers.models.adapters.expandable;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import sg.talbenia.dealers.models.objects.Inspection;

public class InspectionSectionItem extends AbstractExpandableItem<InspectionSectionDetailItem>
        implements MultiItemEntity {
    public Inspection.Report report;

    public InspectionSectionItem(Inspection.Report sectionReport) {
        report = sectionReport;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
