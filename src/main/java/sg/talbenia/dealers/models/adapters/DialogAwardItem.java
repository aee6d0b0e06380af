/*
 * Shows one title and description pair as a row of a dialog list. Backgrounds alternate between
 * white and grey by the row's layout position, and the row is inflated from the dialog metadata
 * layout.
 */
package sg.talbenia.dealers.models.adapters;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

import sg.talbenia.dealers.R;

public class DialogAwardItem extends AbstractItem<DialogAwardItem.DialogAwardItemViewHolder> {
    private final String title;
    private final String desc;

    public DialogAwardItem(String title, String desc) {
        this.title = title;
        this.desc = desc;
    }

    @Override
    public DialogAwardItem.DialogAwardItemViewHolder getViewHolder(View v) {
        return new DialogAwardItem.DialogAwardItemViewHolder(v);
    }

    @Override
    public void bindView(DialogAwardItem.DialogAwardItemViewHolder holder, List payloads) {
        super.bindView(holder, payloads);
        // Title and description are only set when non-empty; otherwise the TextView keeps whatever
        // it already holds.
        if (!TextUtils.isEmpty(this.title)) {
            holder.title.setText(this.title);
        }
        if (!TextUtils.isEmpty(this.desc)) {
            holder.desc.setText(this.desc);
        }

        // Even layout positions are white and odd ones grey; e.g. the third row, at position 2, is
        // white and the fourth is grey.
        if (holder.getLayoutPosition() % 2 == 0) {
            holder.bg.setBackgroundResource(R.color.white);
        } else {
            holder.bg.setBackgroundResource(R.color.bg_gray);
        }
    }

    @Override
    public int getLayoutRes() {
        // The IDs looked up in the holder, title, desc and view_metadata_new, must exist in this
        // layout.
        return R.layout.view_detail_metadata_new_item_dialog;
    }

    @Override
    public int getType() {
        return 0;
    }

    /**
     * Caches the two text views and the background container once per row.
     */
    class DialogAwardItemViewHolder extends RecyclerView.ViewHolder {
        TextView title, desc;
        LinearLayout bg;

        public DialogAwardItemViewHolder(@NonNull View itemView) {
            super(itemView);

            this.title = itemView.findViewById(R.id.title);
            this.desc = itemView.findViewById(R.id.desc);
            this.bg = itemView.findViewById(R.id.view_metadata_new);
        }
    }
}
