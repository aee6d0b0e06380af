/*
 * Shows one user's review summary and a paged list of their reviews. By default the user is the
 * logged-in contact, but a non-empty userString holding a JSON profile switches it to that user.
 * init() wires the list, the footer adapter and pull-to-refresh, fills the summary, stats and
 * review views, asks ReviewPresenter for the profile and membership, and starts the first page.
 * Paging uses timestamp as a cursor: refreshData starts it at the current time in seconds, and
 * each loaded page moves it to the last review's createdAt. The isLoading and hasEnded flags gate
 * both refresh and the scroll-triggered loads, and dismissLoading clears isLoading.
 */
package sg.talbenia.dealers.ui.review;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import sg.talbenia.base.store.ReviewCount;
import sg.talbenia.base.store.User;
import sg.talbenia.base.utils.JsonHelper;
import sg.talbenia.base.utils.LogUtil;
import sg.talbenia.dealers.R;
import sg.talbenia.dealers.base.BaseActivity;
import sg.talbenia.dealers.custom.EndlessRecyclerOnScrollListener;
import sg.talbenia.dealers.models.adapters.LoadMoreItem;
import sg.talbenia.dealers.models.adapters.ReviewItem;
import sg.talbenia.dealers.models.objects.BaseAuction;
import sg.talbenia.dealers.models.objects.MemberShipReturnObject;
import sg.talbenia.dealers.models.objects.Review;
import sg.talbenia.dealers.ui.profile.ProfileSummaryView;
import sg.talbenia.dealers.ui.profile.personal.ProfileReviewView;
import sg.talbenia.dealers.ui.profile.personal.ProfileStatsView;

public class ReviewListActivity extends BaseActivity implements IReviewView {
    private final FastItemAdapter<ReviewItem> reviewAdapter = new FastItemAdapter<>();
    TextView btnAction;
    LinearLayout emptyView;
    TextView emptyText;
    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;
    ProfileSummaryView profileSummaryView;
    ProfileStatsView statsView;
    ProfileReviewView reviewView;
    public String userString;
    /**
     * Used together with negativeCount in every ReviewCount built here, including the one in
     * showDealerInfo, so both counts stay as set on the activity.
     */
    public int positiveCount;
    public int negativeCount;
    /**
     * Set when a load starts and cleared only in dismissLoading, so the presenter must call
     * dismissLoading or later loads are blocked.
     */
    private boolean isLoading = false;
    /**
     * Set once a page comes back empty; reset only by refreshData, which stops scroll-triggered
     * loads until then.
     */
    private boolean hasEnded = false;
    private ItemAdapter footerAdapter;
    private ReviewPresenter presenter;
    private String timestamp;
    private BaseAuction.UserProfile currUser;

    void init() {
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        if (title != null) {
            title.setText(R.string.item_review);
        }

        emptyText.setText(R.string.no_review);
        footerAdapter = ItemAdapter.items();
        // The footer adapter sits after the review items, so a load-more row appears below the
        // list.
        reviewAdapter.addAdapter(1, footerAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(reviewAdapter);
        recyclerView.addOnScrollListener(scrollListener);
        presenter = new ReviewPresenter(this);
        swipeRefreshLayout.setOnRefreshListener(this::refreshData);

        User user = getUserContact();
        // Throws at once if there is no logged-in contact, because it is the fallback profile even
        // when userString is supplied.
        Objects.requireNonNull(user);
        currUser = BaseAuction.UserProfile.create(user);
        if (!TextUtils.isEmpty(userString)) {
            title.setText(R.string.detail_seller_review_title);
            currUser = JsonHelper.parse(userString, BaseAuction.UserProfile.class);
        }

        ReviewCount rc;
        try {
            // Any null along currUser.reviews lands in the catch below, which keeps the two counts
            // and zeroes all six rating fields.
            rc = new ReviewCount(positiveCount, negativeCount, currUser.reviews.serviceManner, currUser.reviews.priceSatisfaction, currUser.reviews.timeliness,
                    currUser.reviews.totalReview, currUser.reviews.totalReviewer, currUser.reviews.averageRating);
        } catch (NullPointerException pe) {
            rc = new ReviewCount(positiveCount, negativeCount, 0, 0, 0, 0, 0, 0);
        }

        presenter.loadDealerProfile(currUser.userId);
        presenter.getPersonalUserMemberShip(currUser.userId);
        profileSummaryView.loadDataReview(currUser);
        reviewView.loadData(rc, false);
        statsView.loadStats(currUser.auctions, rc);

        // A profile picture is loaded only for non-individual users that have one.
        if (currUser.profilePicture != null && !currUser.isIndividual) {
            profileSummaryView.loadProfilePicture(currUser.profilePicture.url);
        }

        refreshData();
    }

    public void refreshData() {
        if (!isLoading) {
            isLoading = true;
            hasEnded = false;

            try {
                // Milliseconds are truncated to whole seconds; for example 5999 ms gives "5".
                timestamp = Long.toString(Calendar.getInstance().getTimeInMillis() / 1000);
                // The true flag marks a refresh, unlike the false passed for scroll-triggered
                // pages.
                presenter.loadReviewList(currUser.userId, timestamp,true);
            } catch (Exception ex) {
                LogUtil.e(ex);
            }
        }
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
    public void showEmptyState() {
        emptyView.setVisibility(View.VISIBLE);
        btnAction.setVisibility(View.GONE);
    }

    public void hideEmptyState() {
        emptyView.setVisibility(View.GONE);
    }

    @Override
    public void loadData(List<? extends Review> reviews) {
        // Checked before adding items so it tells whether this batch is the first page since the
        // list was cleared.
        boolean firstPage = reviewAdapter.getAdapterItems().isEmpty();
        if (reviews != null && reviews.size() > 0) {
            for (int i = 0; i < reviews.size(); i++) {
                Review review = reviews.get(i);
                reviewAdapter.add(new ReviewItem(review));
                if (i == reviews.size() - 1) {
                    // Only the last review's createdAt is kept, and it becomes the cursor for the
                    // next page request.
                    timestamp = review.getCreatedAt();
                }
            }
        } else {
            // A null or empty batch ends paging, but an empty batch on the first page still leads
            // to the empty state below.
            hasEnded = true;
        }

        reviewAdapter.notifyAdapterDataSetChanged();

        // This counts footer items as well, so a visible load-more row keeps the empty state
        // hidden.
        if (reviewAdapter.getItemCount() == 0) {
            showEmptyState();
        } else {
            hideEmptyState();
            if (firstPage) {
                recyclerView.smoothScrollToPosition(0);
            }
        }
    }

    @Override
    public void clearAdapter() {
        reviewAdapter.clear();
        // Resetting the page count keeps the scroll listener's paging in step with the now-empty
        // list.
        scrollListener.resetPageCount();
    }

    @Override
    public void showLoadMore(boolean status) {
        // The footer is cleared on every call, so it holds either one disabled LoadMoreItem or
        // nothing.
        footerAdapter.clear();
        if (status) {
            LoadMoreItem loadMoreItem = new LoadMoreItem();
            loadMoreItem.setEnabled(false);
            footerAdapter.add(loadMoreItem);
        }
    }

    @Override
    public void showDealerInfo(BaseAuction.UserProfile user) {
        // Rebuilds the stats from the freshly fetched profile, but with this activity's positive
        // and negative counts.
        statsView.loadStats(user.auctions, new ReviewCount(positiveCount, negativeCount, user.reviews.serviceManner, user.reviews.priceSatisfaction,
                user.reviews.timeliness, user.reviews.totalReview, user.reviews.totalReviewer, user.reviews.averageRating));
        reviewView.loadData(user.reviews, false);
    }

    @Override
    public void showSubmitReviewSuccessful() {

    }

    @Override
    public void showMemberShipTier(MemberShipReturnObject membershipReturnObject) {

    }

    EndlessRecyclerOnScrollListener scrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadMore(int current_page) {
            // Posted to the handler so the current operation finishes first.
            new Handler().post(() -> {
                // Skips the request while another load is running or after the last page, and the
                // shared timestamp serves as the cursor.
                if (!isLoading && !hasEnded) {
                    isLoading = true;
                    presenter.loadReviewList(currUser.userId, timestamp, false);
                }
            });
        }
    };
}
