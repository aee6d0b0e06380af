/*
 * Adds layout inflation and view binding to YourAuctionListingView. Each constructor registers the
 * view on its own notifier. onFinishInflate inflates content_listing into this view once, then
 * notifies, which binds the eight child views and calls init. The static build methods construct
 * the view in code and call onFinishInflate themselves, since otherwise only XML inflation calls
 * it.
 */
package sg.talbenia.dealers.ui.your_auction;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;

public final class YourAuctionListingView_ extends YourAuctionListingView implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public YourAuctionListingView_(Context context) {
        super(context);
        init_();
    }

    public YourAuctionListingView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public YourAuctionListingView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static YourAuctionListingView build(Context context) {
        YourAuctionListingView_ instance = new YourAuctionListingView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static YourAuctionListingView build(Context context, AttributeSet attrs) {
        YourAuctionListingView_ instance = new YourAuctionListingView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static YourAuctionListingView build(Context context, AttributeSet attrs, int defStyle) {
        YourAuctionListingView_ instance = new YourAuctionListingView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The flag keeps content_listing from being added a second time, and init from running
        // again, if onFinishInflate is called more than once.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.content_listing, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // The child views are already bound and init has run by the time the superclass's
        // onFinishInflate runs.
        super.onFinishInflate();
    }

    private void init_() {
        // Swapping in this view's notifier only around the registration makes
        // onViewChangedNotifier_ alone hold this listener; the previous notifier is restored at
        // once.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        emptyView = hasViews.internalFindViewById(R.id.empty_view);
        emptyText = hasViews.internalFindViewById(R.id.empty_text);
        btnAction = hasViews.internalFindViewById(R.id.btn_action);
        welcomeMessageText = hasViews.internalFindViewById(R.id.empty_message_text);
        swipeRefreshLayout = hasViews.internalFindViewById(R.id.swipe_refresh_layout);
        recyclerView = hasViews.internalFindViewById(R.id.recycler_view);
        noInternetView = hasViews.internalFindViewById(R.id.no_internet_view);
        btnRetry = hasViews.internalFindViewById(R.id.btn_retry);
        init();
    }
}
