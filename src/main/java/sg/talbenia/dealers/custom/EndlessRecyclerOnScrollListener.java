/*
 * Checks scroll position against the adapter size on every onScrolled call, with loading as a
 * latch. The latch opens when the item count grows past previousTotal and closes again after each
 * onLoadMore.
 */
package sg.talbenia.dealers.custom;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Calls onLoadMore with the next page number once the list is scrolled to within visibleThreshold
 * items of its end. It then waits until the list has grown before it can fire again, so one
 * page is asked for at a time. resetPageCount starts over from page 1 (after a refresh).
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    private static final int DEFAULT_VISIBLE_THRESHOLD = 5;

    private int previousTotal = 0;
    private boolean loading = true;
    private int currentPage = 1;
    private final int visibleThreshold;
    private final LinearLayoutManager layoutManager;

    /**
     * Reads the layout manager of the RecyclerView it is added to, which must be linear.
     */
    public EndlessRecyclerOnScrollListener() {
        // A null layout manager makes onScrolled read the RecyclerView's own one on every call. A
        // GridLayoutManager qualifies because it extends LinearLayoutManager; any other kind fails
        // the cast.
        this(null, DEFAULT_VISIBLE_THRESHOLD);
    }

    public EndlessRecyclerOnScrollListener(LinearLayoutManager layoutManager, int visibleThreshold) {
        this.layoutManager = layoutManager;
        this.visibleThreshold = visibleThreshold;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        LinearLayoutManager manager = layoutManager != null
                ? layoutManager : (LinearLayoutManager) recyclerView.getLayoutManager();
        if (manager == null) {
            return;
        }
        int visibleItemCount = recyclerView.getChildCount();
        int totalItemCount = manager.getItemCount();
        int firstVisibleItem = manager.findFirstVisibleItemPosition();

        // With loading true and previousTotal 0 at the start, the first call that sees any items
        // only records their count and opens the latch. A page that adds no items keeps the latch
        // closed until resetPageCount.
        if (loading && totalItemCount > previousTotal) {
            loading = false;
            previousTotal = totalItemCount;
        }
        // Example: with 20 items, 8 child views and threshold 5, 12 <= first + 5 holds once the
        // first visible position reaches 7, and page 2 is requested.
        if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {
            currentPage++;
            onLoadMore(currentPage);
            loading = true;
        }
    }

    public void resetPageCount() {
        // Needed after the list is cleared: otherwise previousTotal keeps the old size, and no
        // page is requested until the new list outgrows that count.
        previousTotal = 0;
        loading = true;
        currentPage = 1;
    }

    public abstract void onLoadMore(int currentPage);
}
