/*
 * One option in a multi-select filter list. The option shows its title, or its key passed through
 * FormatUtil.capitalizeFirstLetter when the title is empty. Its selected flag is seeded in the
 * constructor through FastAdapter's setSelected and read again on every bind. When selected the
 * text is primary with a primary border, otherwise dark with a dark grey border. getKey gives
 * callers the value behind the option.
 */
package sg.talbenia.dealers.models.adapters;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.utils.FormatUtil;

public class FilterMultiselectionItem extends AbstractItem<FilterMultiselectionItem.FilterMultiselectionItemViewHolder> {
    private final String key;
    private final String title;

    public FilterMultiselectionItem(String key, String title, boolean isSelected) {
        this.key=key;
        this.title = title;
        // Seeding selection here means the first bind already shows the chosen state; FastAdapter
        // may change the flag later.
        this.setSelected(isSelected);

    }

    public String getKey(){
        return key;
    }

    @Override
    public FilterMultiselectionItem.FilterMultiselectionItemViewHolder getViewHolder(View v) {
        return new FilterMultiselectionItem.FilterMultiselectionItemViewHolder(v);
    }

    @Override
    public void bindView(FilterMultiselectionItem.FilterMultiselectionItemViewHolder holder, List payloads) {
        super.bindView(holder, payloads);
        // An empty or null title falls back to the key, so a row never shows blank text as long as
        // the key is set.
        if (!TextUtils.isEmpty(title)) {
            holder.item.setText(title);
        } else {
            holder.item.setText(FormatUtil.capitalizeFirstLetter(key));
        }

        // Both branches set text colour and background together, so a reused view never keeps the
        // other state's styling.
        if (isSelected()) {
            holder.item.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.colorPrimary));
            holder.item.setBackgroundResource(R.drawable.button_rounded_corner_border_primary);
        } else {
            holder.item.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.dark_color));
            holder.item.setBackgroundResource(R.drawable.button_rounded_corner_border_dark_gray);
        }

    }

    @Override
    public int getLayoutRes() {
        return R.layout.view_filter_item;
    }

    @Override
    public int getType() {
        return 0;
    }

    /**
     * Finds the single option text view once per row.
     */
    public class FilterMultiselectionItemViewHolder extends RecyclerView.ViewHolder {
        TextView item;

        FilterMultiselectionItemViewHolder(View view) {
            super(view);
            item = view.findViewById(R.id.item);
        }
    }
}
