/*
 * Renders one inbox message as a row with its title, HTML body, square image and a time shown
 * relative to now. It also exposes the related auction ID and status name so callers can find the
 * auction behind a message.
 */
package sg.talbenia.dealers.models.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.models.objects.Inbox;
import sg.talbenia.dealers.services.ImageService;
import sg.talbenia.dealers.utils.DateUtil;

public class InboxItem extends AbstractItem<InboxItem.InboxItemViewHolder> {

    private final Inbox inbox;

    public InboxItem(Inbox inbox) {
        this.inbox = inbox;
    }

    public String getAuctionId() {
        // Both getters return null when the item was built with no message; bindView has no such
        // check and needs a non-null message.
        return this.inbox != null ? this.inbox.auctionId : null;
    }

    public String getAuctionStatusNmae() {
        return this.inbox != null && this.inbox.statusName != null ? this.inbox.statusName : null;
    }

    @Override
    public InboxItemViewHolder getViewHolder(View v) {
        return new InboxItemViewHolder(v);
    }

    @Override
    public void bindView(InboxItemViewHolder holder, List payloads) {
        super.bindView(holder, payloads);

        holder.title.setText(inbox.title);
        // The body is parsed as HTML in compact mode, so its tags render as styled text instead of
        // showing literally.
        holder.desc.setText(HtmlCompat.fromHtml(inbox.body, HtmlCompat.FROM_HTML_MODE_COMPACT));
        ImageService.loadImage(holder.itemView.getContext(), inbox.image,
                ImageService.getSquarePictureOptions(), holder.img);
        // The relative time is worked out at bind time, so the text only changes when the row is
        // bound again.
        holder.time.setText(DateUtil.getTimeRelativeToNowTimeStamp(inbox.createdAtTimeStamp));
    }

    @Override
    public int getLayoutRes() {
        return R.layout.view_inbox;
    }

    @Override
    public int getType() {
        return 0;
    }

    /**
     * Finds the row's text and image views once per holder.
     */
    public class InboxItemViewHolder extends RecyclerView.ViewHolder {
        TextView title, desc, time;
        ImageView dot, img;

        InboxItemViewHolder(View view) {
            super(view);
            this.title = view.findViewById(R.id.title);
            this.desc = view.findViewById(R.id.desc);
            this.time = view.findViewById(R.id.time);
            this.dot = view.findViewById(R.id.dot);
            this.img = view.findViewById(R.id.img);
        }
    }
}
