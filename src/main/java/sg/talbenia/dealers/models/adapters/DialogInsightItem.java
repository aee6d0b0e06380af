/*
 * Shows one title and description pair as a list row, striping backgrounds white and grey by
 * layout position. It binds like DialogAwardItem but inflates the plain metadata row layout, and
 * its holder keeps the name DialogAwardItemViewHolder.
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

public class DialogInsightItem extends AbstractItem<DialogInsightItem.DialogAwardItemViewHolder> {
    private final String title;
    private final String desc;

    public DialogInsightItem(String title, String desc) {
        this.title = title;
        this.desc = desc;
    }

    @Override
    public DialogAwardItemViewHolder getViewHolder(View v) {
        return new DialogAwardItemViewHolder(v);
    }

    @Override
    public void bindView(DialogAwardItemViewHolder holder, List payloads) {
        super.bindView(holder, payloads);
        // Empty or null text is skipped, leaving the view's current text unchanged.
        if (!TextUtils.isEmpty(this.title)) {
            holder.title.setText(this.title);
        }
        if (!TextUtils.isEmpty(this.desc)) {
            holder.desc.setText(this.desc);
        }

        // Position 0 is white, position 1 grey, position 2 white, and so on down the list.
        if (holder.getLayoutPosition() % 2 == 0) {
            holder.bg.setBackgroundResource(R.color.white);
        } else {
            holder.bg.setBackgroundResource(R.color.bg_gray);
        }
    }

    @Override
    public int getLayoutRes() {
        // This layout must provide the title, desc and view_metadata_new IDs that the holder looks
        // up.
        return R.layout.view_detail_metadata_new_item;
    }

    @Override
    public int getType() {
        return 0;
    }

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
