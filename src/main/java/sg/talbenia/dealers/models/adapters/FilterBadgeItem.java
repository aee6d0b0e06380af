/*
 * Shows one active filter as a badge whose label is built from a raw filter string. getKey returns
 * the separate key given at construction, which callers use to identify the filter.
 */
package sg.talbenia.dealers.models.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;
import java.util.Locale;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.utils.FormatUtil;

public class FilterBadgeItem extends AbstractItem<FilterBadgeItem.FilterBadgeItemViewHolder> {
    private final String title;
    private final String key;

    public FilterBadgeItem(String title, String key) {
        this.title = title;
        this.key=key;
    }

    public String getKey(){
        return key;
    }

    @Override
    public FilterBadgeItem.FilterBadgeItemViewHolder getViewHolder(View v) {
        return new FilterBadgeItem.FilterBadgeItemViewHolder(v);
    }

    @Override
    public void bindView(FilterBadgeItem.FilterBadgeItemViewHolder holder, List payloads) {
        super.bindView(holder, payloads);
        StringBuilder itemTitle = new StringBuilder();
        // Removes "listing.", "availability" and "*", then splits on underscores; e.g.
        // "listing.is_suv" becomes the parts "is" and "suv".
        String[] split = title.replace("listing.", "").replace("availability","").replace("*","").split("_");
        for (String s : split) {
            // The word "is" is dropped, so the example above is left with just "suv".
            if (s.equals("is")) {
                continue;
            }
            // A part that contains cng, mpv or suv anywhere is uppercased whole, e.g. "suv"
            // becomes "SUV"; other parts go through FormatUtil.capitalizeFirstLetter.
            if (s.contains("cng") || s.contains("mpv") || s.contains("suv")) {
                itemTitle.append(s.toUpperCase(Locale.getDefault()));
            } else {
                itemTitle.append(FormatUtil.capitalizeFirstLetter(s));
            }
            // A space follows every kept part, including the last, so the label ends with a space.
            itemTitle.append(" ");
        }
        holder.title.setText(itemTitle.toString());
    }

    @Override
    public int getLayoutRes() {
        return R.layout.view_filter_badge_item;
    }

    @Override
    public int getType() {
        return 0;
    }

    /**
     * Holds the badge's single title view.
     */
    public class FilterBadgeItemViewHolder extends RecyclerView.ViewHolder {
        TextView title;

        public FilterBadgeItemViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
        }
    }
}
