/*
 * Shows the auction history list with pull-to-refresh and paging on scroll, and hands each request
 * to HistoryPresenter. Views must be bound before init runs. init sets the empty-state text by
 * country code, registers the refresh broadcast receiver, sets up the recycler and its footer
 * adapter, creates the presenter and loads page 1. The isLoading, currPage and maxPage fields are
 * shared by refreshData, the scroll listener and the presenter callbacks. The receiver and the
 * scroll listener are released in onDetachedFromWindow.
 */
package sg.talbenia.dealers.ui.history.normal;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

import java.util.List;

import sg.talbenia.base.store.UserHelper;
import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.EndlessRecyclerOnScrollListener;
import sg.talbenia.dealers.models.adapters.HistoryListingItem;
import sg.talbenia.dealers.models.adapters.LoadMoreItem;
import sg.talbenia.dealers.models.objects.Auction;
import sg.talbenia.dealers.utils.DeviceUtil;
import sg.talbenia.dealers.utils.ResourcesUtilKt;

// Views are bound and init() is called by the generated HistoryView_
public class HistoryView extends LinearLayout implements IHistoryView {
    /**
     * Key of the intent extra that the refresh broadcast reads as the new tag.
     */
    public static final String TAG = "tag";
    SwipeRefreshLayout swipeRefreshLayout;

    RecyclerView recyclerView;

    RelativeLayout noInternetView;

    LinearLayout emptyView;

    TextView emptyText, emptyMessageText, btnAction;

    ImageView emptyImg;

    private final FastItemAdapter<HistoryListingItem> adapter = new FastItemAdapter<>();
    /**
     * Added to adapter at order 1, so its single optional LoadMoreItem sits after the history
     * rows.
     */
    private ItemAdapter footerAdapter;

    private LinearLayoutManager layoutManager;
    /**
     * Set before each request and cleared only in dismissLoading. It stops pull-to-refresh and
     * scrolling from starting overlapping requests.
     */
    private boolean isLoading = false;

    private HistoryPresenter presenter;

    private int currPage = 1;
    /**
     * Stays 0 until the server reports a total page count, so the scroll listener asks for no
     * extra pages before then.
     */
    private int maxPage = 0;
    /**
     * Sent as the type argument of every request. The refresh broadcast can replace it.
     */
    private String tag = "ended";

    public HistoryView(Context context) {
        super(context);
    }

    public HistoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HistoryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    void init() {
        if (UserHelper.getUserContact() != null && UserHelper.getUserContact().getCountryCode() != null &&
                ResourcesUtilKt.isSingaporeCode(UserHelper.getUserContact().getCountryCode())) {
            emptyText.setText(R.string.sg_v2_my_bids_empty_txt);
            emptyMessageText.setText(R.string.sg_v2_my_bids_empty_message);
            emptyMessageText.setVisibility(View.VISIBLE);
            emptyImg.setImageResource(R.drawable.ic_sg_v2_empty_my_bids);
            btnAction.setVisibility(View.VISIBLE);
            btnAction.setText(R.string.go_to_auctions);
        } else {
            emptyText.setText(R.string.no_history);
            emptyImg.setImageResource(R.drawable.now_preview_marketplace);
            btnAction.setVisibility(View.GONE);
        }

        // Unregistered in onDetachedFromWindow, so each attach through init is paired with one
        // removal.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("request_refresh_history");
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(broadcastReceiver, intentFilter);

        swipeRefreshLayout.setOnRefreshListener(this::refreshData);

        // Must exist before any request, because the presenter calls showLoadMore for pages after
        // the first.
        footerAdapter = ItemAdapter.items();
        adapter.addAdapter(1, footerAdapter);

        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(scrollListener);

        // The presenter must be assigned before refreshData, which calls it.
        presenter = new HistoryPresenter(this);
        refreshData();

        // Broadcasts a tab switch, then finishes the host activity. This assumes the view's
        // context is an Activity.
        btnAction.setOnClickListener(v -> {
            Intent actionIntent = new Intent("switch_tab");
            actionIntent.putExtra("switch_tab", R.id.action_tab_my_cars);
            actionIntent.putExtra("inner_tab_position", 1000);
            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(actionIntent);
            finishActivityOnView();
        });
    }

    /**
     * Does nothing while a request is in flight. When offline it shows the no-internet view
     * without a request. Otherwise it resets to page 1.
     */
    public void refreshData() {
        if (isLoading) {
            return;
        }
        if (DeviceUtil.isConnected(getContext().getApplicationContext())) {
            isLoading = true;
            noInternetView.setVisibility(GONE);
            currPage = 1;
            presenter.getHistoryList(currPage, tag);
        } else {
            showNoInternetState();
        }
    }

    @Override
    public void setMaxPage(int maxPage) {
        this.maxPage = maxPage;
    }

    @Override
    public void showLoading() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void dismissLoading() {
        isLoading = false;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showErrorMessage(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showNoInternetState() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }

        // Clears the rows but leaves the empty view as it is.
        adapter.clear();
        noInternetView.setVisibility(VISIBLE);
    }

    @Override
    public void showEmptyState() {
        recyclerView.setVisibility(GONE);
        emptyView.setVisibility(VISIBLE);
    }

    public void dismissEmptyState() {
        recyclerView.setVisibility(VISIBLE);
        emptyView.setVisibility(GONE);
    }

    /**
     * Page 1 replaces all rows and resets the listener's page count. Other pages append: 20 rows
     * plus a page of 10 gives 30. currPage follows the page that last returned data.
     */
    @Override
    public void loadData(List<Auction> rowList, int page) {
        if (page == 1) {
            adapter.clear();
            if (scrollListener != null) {
                scrollListener.resetPageCount();
            }
        }
        currPage = page;

        if (rowList.size() > 0) {
            for (int i = 0; i < rowList.size(); i++) {
                Auction row = rowList.get(i);
                adapter.add(new HistoryListingItem(row));
            }
        }

        adapter.notifyAdapterDataSetChanged();
        if (adapter.getItemCount() == 0) {
            showEmptyState();
        } else {
            dismissEmptyState();
            if (page == 1) {
                recyclerView.smoothScrollToPosition(0);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(broadcastReceiver);
        recyclerView.removeOnScrollListener(scrollListener);
        // Set to null after removal, which is why loadData and clearAdapter check it before use.
        scrollListener = null;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
    }

    @Override
    public void clearAdapter() {
        adapter.clear();
        if (scrollListener != null) {
            scrollListener.resetPageCount();
        }
    }

    @Override
    public void showLoadMore(boolean isShow) {
        footerAdapter.clear();
        if (isShow) {
            footerAdapter.add(new LoadMoreItem());
        }
    }

    void onRetryClicked() {
        refreshData();
    }

    EndlessRecyclerOnScrollListener scrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadMore(int current_page) {
            // With currPage 2 and maxPage 3, this requests page 3. At currPage 3 it stops.
            // isLoading blocks repeated scroll callbacks until the response arrives.
            if (currPage < maxPage && !isLoading) {
                isLoading = true;
                presenter.getHistoryList(currPage + 1, tag);
            }
        }
    };

    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "request_refresh_history":
                    String currTag = intent.getStringExtra(TAG);
                    // A missing or empty extra becomes an empty tag. If a request is already
                    // running, refreshData returns at once, and the new tag is used only on the
                    // next refresh.
                    tag = TextUtils.isEmpty(currTag) ? "" : currTag;
                    refreshData();
                    break;
            }
        }
    };

    private void finishActivityOnView() {
        ((Activity) getContext()).finish();
    }
}
