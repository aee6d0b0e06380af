/*
 * Shows an auction's insight figures as a vertical list, or hides itself when they should not be
 * shown. A caller passes the auction to loadData, which stores it and checks four conditions in
 * shouldShowInsight: auction present, Thai currency code, at least one bid, and permission from
 * the assignee, creator and owner ids. If all pass, showInsight attaches a fresh adapter built by
 * getAwardItemAdapter from the stored auction's insight info; otherwise the view is set to GONE.
 * The recyclerView field must already be bound before a showable auction is loaded, since
 * showInsight uses it directly.
 */
package sg.talbenia.dealers.ui.auction.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

import java.math.BigDecimal;

import sg.talbenia.base.store.Permissions;
import sg.talbenia.base.store.User;
import sg.talbenia.dealers.R;
import sg.talbenia.dealers.models.adapters.DialogAwardItem;
import sg.talbenia.dealers.models.objects.BaseAuction;
import sg.talbenia.dealers.utils.FormatUtil;
import sg.talbenia.dealers.utils.ResourcesUtilKt;

public class DetailInsightInformationView extends LinearLayout {

    /**
     * Not assigned here; the subclass in DetailInsightInformationView_ binds it in onViewChanged
     * after inflating the layout.
     */
    RecyclerView recyclerView;

    /**
     * Kept so that getAwardItemAdapter, which takes no parameters, can read the auction passed to
     * the last loadData call.
     */
    BaseAuction auction;
    User user;

    public DetailInsightInformationView(Context context) {
        super(context);
    }

    public DetailInsightInformationView(Context context, AttributeSet attributeSet, int style) {
        super(context, attributeSet, style);
    }

    public DetailInsightInformationView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public void loadData(BaseAuction auction, User user) {
        // Fields are stored before the visibility check because showInsight reads this.auction,
        // not the argument.
        this.auction = auction;
        this.user = user;

        // Each call re-evaluates from scratch, so a later call with a different auction can switch
        // the view between shown and hidden.
        if (shouldShowInsight(auction)) showInsight();
        else hideInsight();
    }

    void showInsight() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // Replaces any earlier adapter, so repeated loadData calls rebuild the rows instead of
        // appending to them.
        recyclerView.setAdapter(getAwardItemAdapter());
        setVisibility(VISIBLE);
    }

    void hideInsight() {
        // GONE rather than INVISIBLE, so the view also takes no layout space.
        setVisibility(GONE);
    }

    /**
     * show insight when
     * - auction in Thailand
     * - has bid
     * - allowed by the assignee, creator or owner permissions
     *
     * @param auction auction information
     * @return true/false
     */
    public boolean shouldShowInsight(BaseAuction auction) {
        // Checks run cheapest first and each returns false early; for example, a Thai auction with
        // bidCount 0 stops at the bid check and never reaches the permission lookup.
        if (auction == null) return false;
        if (!ResourcesUtilKt.isThaiCode(auction.currencyCode)) return false;
        if (auction.bidCount <= 0) return false;
        return Permissions.allowedToShowAuctionInsight(auction.getAssigneeId(), auction.getCreatorId(), auction.getOwnerId());
    }

    protected FastItemAdapter<DialogAwardItem> getAwardItemAdapter() {
        FastItemAdapter<DialogAwardItem> adapter = new FastItemAdapter<>();
        // With no insight data the adapter stays empty, so a view that passed shouldShowInsight is
        // still made visible but shows no rows.
        if (auction == null || auction.auctionInsightInfo == null) return adapter;

        // The three count rows are always added in this order, each value turned into text with
        // String.valueOf, e.g. an appViewCount of 120 shows as "120".
        adapter.add(new DialogAwardItem(getResources().getString(R.string.auction_insight_title_total_views),
                String.valueOf(auction.auctionInsightInfo.appViewCount)));
        adapter.add(new DialogAwardItem(getResources().getString(R.string.auction_insight_title_dealers_bidded),
                String.valueOf(auction.auctionInsightInfo.dealerBidded)));
        adapter.add(new DialogAwardItem(getResources().getString(R.string.auction_insight_title_total_bids),
                String.valueOf(auction.auctionInsightInfo.totalBids)));

        // The two price rows are optional and skipped when null, so the list holds three to five
        // rows.
        BigDecimal averagePrice = auction.auctionInsightInfo.averageBidPrice;
        if (averagePrice != null)
            adapter.add(new DialogAwardItem(getResources().getString(R.string.auction_insight_title_average_bid_price),
                    FormatUtil.getTextWithCurrency(auction.currencyCode, averagePrice)));

        BigDecimal lowestPrice = auction.auctionInsightInfo.lowestBidPrice;
        if (lowestPrice != null)
            adapter.add(new DialogAwardItem(getResources().getString(R.string.auction_insight_title_lowest_bid_price),
                    FormatUtil.getTextWithCurrency(auction.currencyCode, lowestPrice)));

        return adapter;
    }
}
