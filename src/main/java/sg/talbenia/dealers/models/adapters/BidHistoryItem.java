/*
 * Renders one bid in a bid history list: bidder name, organisation, amount with currency, bid
 * time, an awarded badge and an optional relationship manager line. A missing name, organisation
 * or amount each falls back to the dash string. A timestamp that cannot be formatted shows the
 * not-available text. The highest and awarded flags come from the caller at construction, while
 * the background follows FastAdapter's selection state on every bind.
 */
package sg.talbenia.dealers.models.adapters;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

import sg.talbenia.base.utils.LogUtil;
import sg.talbenia.dealers.R;
import sg.talbenia.dealers.models.objects.Bid;
import sg.talbenia.dealers.utils.DateUtil;
import sg.talbenia.dealers.utils.FormatUtil;

public class BidHistoryItem extends AbstractItem<BidHistoryItem.BidHistoryItemViewHolder> {
    private final Bid bid;
    private final boolean isHighest;
    private final boolean isAwarded;
    private final String currencyCode;

    /**
     * currencyCode is only used to format the bid amount; isHighest and isAwarded are given by the
     * caller and are not worked out from the bid.
     */
    public BidHistoryItem(String currencyCode, Bid bid, boolean isHighest, boolean isAwarded) {
        this.bid =bid;
        this.currencyCode=currencyCode;
        this.isHighest=isHighest;
        this.isAwarded = isAwarded;
    }

    @Override
    public BidHistoryItemViewHolder getViewHolder(View v) {
        return new BidHistoryItem.BidHistoryItemViewHolder(v);
    }

    public Bid getBid(){
        return bid;
    }

    @Override
    public void bindView(BidHistoryItem.BidHistoryItemViewHolder holder, List payloads) {
        super.bindView(holder, payloads);

        // Null user and empty name both end in the dash, so every bind sets this text and a
        // recycled row never keeps an earlier bidder's name.
        if (bid.user != null) {
            holder.name.setText(!TextUtils.isEmpty(bid.user.name) ? bid.user.name : holder.itemView.getContext().getText(R.string.dash));
        } else {
            holder.name.setText(holder.itemView.getContext().getText(R.string.dash));
        }

        // Same rule as the name: a null organisation or empty organisation name shows the dash.
        if(bid.organization!=null){
            holder.company.setText(!TextUtils.isEmpty(bid.organization.name) ? bid.organization.name : holder.itemView.getContext().getText(R.string.dash));
        }else{
            holder.company.setText(holder.itemView.getContext().getText(R.string.dash));
        }

        // The amount is formatted by FormatUtil with the item's currency code; a null amount shows
        // the dash instead.
        if(bid.bidAmount!=null) {
            holder.bid.setText(FormatUtil.getTextWithCurrency(currencyCode,bid.bidAmount));

            if (this.isHighest) {
                int color = ContextCompat.getColor(holder.itemView.getContext(),R.color.colorPrimary);
                holder.bid.setTextColor(color);
            }else {
                int color = ContextCompat.getColor(holder.itemView.getContext(),R.color.colorPrimary);
                holder.bid.setTextColor(color);

            }
        }else{
            holder.bid.setText(holder.itemView.getContext().getText(R.string.dash));
        }

        // Visibility is set in both branches because holders are reused; leaving one out would let
        // an awarded badge carry over to another bid.
        if (isAwarded) {
            holder.awarded.setVisibility(View.VISIBLE);
        } else {
            holder.awarded.setVisibility(View.GONE);
        }

        // The text comes from Bid.generateRelationshipManagerData and is only set when the line is
        // shown.
        if(bid.showRelationshipManager){
            holder.relationshipManager.setVisibility(View.VISIBLE);
            holder.relationshipManager.setText(bid.generateRelationshipManagerData());
        }else{
            holder.relationshipManager.setVisibility(View.GONE);
        }

        // Any error while converting or formatting createdAt is logged and replaced with the
        // not-available text, so the bind still completes.
        try {
            holder.datetime.setText(DateUtil.getSelfServeDisplayDateFormat().format(DateUtil.getDateFromTimeStamp(bid.createdAt)));
        } catch (Exception e) {
            LogUtil.e(e);
            holder.datetime.setText(holder.itemView.getContext().getString(R.string.not_available));
        }

        // isSelected is FastAdapter's item selection state; a selected row turns grey and the rest
        // white on each bind.
        if (isSelected()) {
            holder.bidHistoryView.setBackgroundResource(R.color.bottom_nav_grey);
        } else {
            holder.bidHistoryView.setBackgroundColor(Color.WHITE);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.view_detail_bid_history;
    }

    @Override
    public int getType() {
        return 0;
    }

    /**
     * Finds the row's views once per holder so bindView only has to fill them.
     */
    class BidHistoryItemViewHolder extends RecyclerView.ViewHolder {
        TextView name,company, bid, datetime,relationshipManager,awarded;
        RelativeLayout bidHistoryView;

        BidHistoryItemViewHolder(View view) {
            super(view);
            this.name = view.findViewById(R.id.name);
            this.company = view.findViewById(R.id.company);
            this.bid = view.findViewById(R.id.bid);
            this.datetime = view.findViewById(R.id.date_time);
            this.relationshipManager = view.findViewById(R.id.relationship_manager);
            this.bidHistoryView = view.findViewById(R.id.bid_history_view);
            this.awarded = view.findViewById(R.id.awarded);
        }
    }
}
