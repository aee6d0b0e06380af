/*
 * Binds a sectioned list of physical check rows. The constructor registers four layouts, and each
 * row's item type picks one of them. convert either sets a header's title and labels or loads the
 * shared inspection into an external, internal or tyre check view, disabling its fields when
 * disable is set. FullSpanUtil is told that HEADER rows span the full width, both when the adapter
 * attaches and as each holder attaches. The check view last bound for each kind is kept in a
 * public field.
 */
package sg.talbenia.dealers.ui.upload.purchase_request.physical_check_recycler.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.oushangfeng.pinnedsectionitemdecoration.utils.FullSpanUtil;

import java.util.List;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.models.objects.PurchaseRequest;
import sg.talbenia.dealers.ui.upload.purchase_request.physical_check.ExternalPhysicalCheck;
import sg.talbenia.dealers.ui.upload.purchase_request.physical_check.InternalPhysicalCheck;
import sg.talbenia.dealers.ui.upload.purchase_request.physical_check.TyreInspectionCheck;

public class PhysicalCheckAdapter extends BaseMultiItemQuickAdapter<MultipleItem, BaseViewHolder> {
    /**
     * These three fields are null until a row of their kind is bound, and are reassigned on every
     * later bind of that kind.
     */
    public ExternalPhysicalCheck externalPhysicalCheck;
    public InternalPhysicalCheck internalPhysicalCheck;
    public TyreInspectionCheck tyreInspectionCheck;
    private final PurchaseRequest.Inspection inspection;
    private final boolean disable;

    public PhysicalCheckAdapter(List<MultipleItem> data, PurchaseRequest.Inspection inspection, boolean disable) {
        super(data);
        // Only these four item types have layouts; the HEADER_* values are header subtypes carried
        // in headerType, not item types.
        addItemType(MultipleItem.EXTERNAL, R.layout.item_external);
        addItemType(MultipleItem.INTERNAL, R.layout.item_internal);
        addItemType(MultipleItem.TYRE, R.layout.item_tyre);
        addItemType(MultipleItem.HEADER, R.layout.item_header);

        this.inspection = inspection;
        this.disable = disable;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        FullSpanUtil.onAttachedToRecyclerView(recyclerView, this, MultipleItem.HEADER);
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        FullSpanUtil.onViewAttachedToWindow(holder, this, MultipleItem.HEADER);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultipleItem item) {
        switch (item.getItemType()){
            case MultipleItem.HEADER:
                TextView tv = holder.itemView.findViewById(R.id.title);

                // Visibility is set in every branch because holders are recycled: a holder last
                // bound as the external header would otherwise keep its labels showing. INVISIBLE
                // hides the labels but keeps their space. A headerType matching no case, such as
                // the default 0, leaves the title and labels as the recycled holder had them.
                switch (item.getHeaderType()){
                    case MultipleItem.HEADER_EXTERNAL:
                        tv.setText(R.string.purchase_request_physical_check_external);
                        holder.itemView.findViewById(R.id.label1).setVisibility(View.VISIBLE);
                        holder.itemView.findViewById(R.id.label2).setVisibility(View.VISIBLE);
                        break;

                    case MultipleItem.HEADER_INTERNAL:
                        tv.setText(R.string.purchase_request_physical_check_internal);
                        holder.itemView.findViewById(R.id.label1).setVisibility(View.INVISIBLE);
                        holder.itemView.findViewById(R.id.label2).setVisibility(View.INVISIBLE);
                        break;

                    case MultipleItem.HEADER_TYRE:
                        tv.setText(R.string.purchase_request_physical_check_tyre_inspection);
                        holder.itemView.findViewById(R.id.label1).setVisibility(View.INVISIBLE);
                        holder.itemView.findViewById(R.id.label2).setVisibility(View.INVISIBLE);
                        break;
                }
                break;

            case MultipleItem.EXTERNAL:
                externalPhysicalCheck = holder.itemView.findViewById(R.id.external_physical_check);
                // loadData runs on every bind, so a recycled holder is refilled from the same
                // inspection object.
                externalPhysicalCheck.loadData(inspection);

                // disable is fixed when the adapter is built, so the same choice applies to every
                // check view it binds.
                if (disable) externalPhysicalCheck.disableAllFields();
                break;

            case MultipleItem.INTERNAL:
                internalPhysicalCheck = holder.itemView.findViewById(R.id.internal_physical_check);
                internalPhysicalCheck.loadData(inspection);

                if (disable) internalPhysicalCheck.disableAllFields();
                break;

            case MultipleItem.TYRE:
                tyreInspectionCheck = holder.itemView.findViewById(R.id.tyre_inspection_check);
                tyreInspectionCheck.loadData(inspection);

                if (disable) tyreInspectionCheck.disableAllFields();
                break;
        }
    }
}
