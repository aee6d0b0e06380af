package sg.talbenia.dealers.ui.offline.detail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;

/**
 * Inflates detail_offline_bottom_floating_layout into itself and binds the bidding areas and the
 * bid button. Create it through build() or from XML so that the layout is present.
 */
public final class OfflineBottomFloatingLayout_ extends OfflineBottomFloatingLayout implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public OfflineBottomFloatingLayout_(Context context) {
        super(context);
        init_();
    }

    public OfflineBottomFloatingLayout_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public OfflineBottomFloatingLayout_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static OfflineBottomFloatingLayout build(Context context) {
        OfflineBottomFloatingLayout_ instance = new OfflineBottomFloatingLayout_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The framework calls onFinishInflate after XML inflation, and build() calls it again.
        // This flag keeps the layout from being added twice and the fields from being rebound.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.detail_offline_bottom_floating_layout, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registers this view on its own notifier, then restores the previous global notifier so
        // that an enclosing view under construction keeps its own listeners.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static OfflineBottomFloatingLayout build(Context context, AttributeSet attrs, int defStyle) {
        OfflineBottomFloatingLayout_ instance = new OfflineBottomFloatingLayout_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    public static OfflineBottomFloatingLayout build(Context context, AttributeSet attrs) {
        OfflineBottomFloatingLayout_ instance = new OfflineBottomFloatingLayout_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        biddingBottomLayout = (View) hasViews.internalFindViewById(R.id.bidding_bottom_layout);
        biddingBottomRightLayout = (View) hasViews.internalFindViewById(R.id.bidding_bottom_right_layout);
        bidAuctionBtn = (TextView) hasViews.internalFindViewById(R.id.bid_auction_btn);
    }
}
