/*
 * Lists one auction's bids from highest to lowest amount, marking the top amount and the awarded
 * bid. A subclass fills the auction id, currency and awarded bid id from the intent, binds the
 * views and then calls init. init sets up the list and asks the presenter for data, and the
 * presenter answers through loadData, the loading callbacks and awardBidResult. Pull-to-refresh
 * repeats the same fetch.
 */
package sg.talbenia.dealers.ui.auction.detail.bid_history;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

import java.util.Collections;
import java.util.List;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.base.BaseActivity;
import sg.talbenia.dealers.models.adapters.BidHistoryItem;
import sg.talbenia.dealers.models.objects.Bid;

public class BidHistoryActivity extends BaseActivity implements IBidHistoryView {

    private BidHistoryPresenter presenter;

    /**
     * Set from the intent extras before init runs; init ends the screen when it is empty.
     */
    String auctionId;

    String currencyCode;

    /**
     * Stays 0 when the extra is absent; compared with each bid id to flag the awarded row.
     */
    int awardedBidId;

    private final FastItemAdapter<BidHistoryItem> adapter = new FastItemAdapter<>();

    SwipeRefreshLayout swipeRefreshLayout;

    RecyclerView recyclerView;

    LinearLayout emptyView;

    private MaterialDialog progressDialog;

    void init() {

        if (title != null) {
            title.setText(R.string.detail_bid_history_title);
        }

        if (toolbar != null) {
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowTitleEnabled(false);
            }
        }

        // Without an auction id there is nothing to fetch, so the activity is asked to finish.
        if (TextUtils.isEmpty(auctionId)) {
            finish();
        }

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);

        swipeRefreshLayout.setOnRefreshListener(this::refresh);
        presenter = new BidHistoryPresenter(this);
        // The first load starts as soon as the views are ready; later loads come from the swipe
        // gesture.
        refresh();
    }

    public void refresh() {
        presenter.getAuctionBidHistory(auctionId);
    }

    @Override
    public void showEmptyState() {
        emptyView.setVisibility(View.VISIBLE);
    }

    public void dismissEmptyState() {
        emptyView.setVisibility(View.GONE);
    }

    @Override
    public void loadData(List<Bid> bids) {
        // Stops the pull-to-refresh spinner and drops the old rows, so a reload replaces the list
        // instead of appending to it.
        swipeRefreshLayout.setRefreshing(false);
        adapter.clear();

        // Sorts the passed list in place, descending, with null amounts last: amounts 100, null,
        // 250 become 250, 100, null.
        Collections.sort(bids, (x, y) -> x.bidAmount == null ? (y.bidAmount == null ? 0 : 1)
                : y.bidAmount == null ? -1 : y.bidAmount.compareTo(x.bidAmount));

        // Find the highest bid so it can be highlighted in the list
        long maxBidAmount = 0;
        for (int i = 0; i < bids.size(); i++) {
            Bid bid = bids.get(i);
            // With only negative amounts the maximum stays 0 and no row is flagged; several bids
            // tied at the maximum are each flagged.
            if (bid.bidAmount != null && bid.bidAmount.longValue() > maxBidAmount) {
                maxBidAmount = bid.bidAmount.longValue();
            }
        }

        for (int i = 0; i < bids.size(); i++) {
            Bid bid = bids.get(i);
            // Bids with no amount are left out of the list.
            if (bid.bidAmount != null) {
                adapter.add(new BidHistoryItem(currencyCode, bid, maxBidAmount == bid.bidAmount.longValue(), bid.bidId == awardedBidId ? true : false));
            }
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void awardBidResult() {
        showAwardSuccessDialog(this);
    }

    private void showAwardSuccessDialog(Context context) {
        // Pressing OK closes this screen.
        new MaterialDialog.Builder(context)
                .title(R.string.award_success_title)
                .content(R.string.award_success_desc)
                .positiveText(R.string.ok)
                .onPositive((dialog, which) -> finish())
                .positiveColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .show();
    }

    @Override
    public void showLoading() {
        // The dialog is built once and reused; show() on the builder already displays it, so the
        // check below does not show it twice.
        if (progressDialog == null) {
            progressDialog = new MaterialDialog.Builder(this)
                    .customView(R.layout.dialog_loading, true)
                    .cancelable(false).show();
        }

        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void dismissLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
