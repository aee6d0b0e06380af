/*
 * Inflates content_detail_bid_history into DetailHistorySummaryView and binds six child views: the
 * highest_offer_view and your_highest_offer_view containers plus four text views. Each constructor
 * registers the view on its own notifier. The first onFinishInflate inflates the layout and fires
 * the notifier, which runs onViewChanged to assign the fields and then init. The build factories
 * call onFinishInflate so that views made in code are bound before use.
 */
package sg.talbenia.dealers.ui.auction.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;

public final class DetailHistorySummaryView_ extends DetailHistorySummaryView
        implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public DetailHistorySummaryView_(Context context) {
        super(context);
        init_();
    }

    public DetailHistorySummaryView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public DetailHistorySummaryView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static DetailHistorySummaryView build(Context context) {
        DetailHistorySummaryView_ instance = new DetailHistorySummaryView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // Only the first call inflates and notifies; the superclass callback runs every time.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.content_detail_bid_history, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // registerOnViewChangedListener attaches to the current static notifier, so this
        // instance's notifier is made current for that one call and the previous one is put back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static DetailHistorySummaryView build(Context context, AttributeSet attrs, int defStyle) {
        DetailHistorySummaryView_ instance = new DetailHistorySummaryView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * Same as the other factories: construct the view, then force inflation and binding before
     * handing it out.
     */
    public static DetailHistorySummaryView build(Context context, AttributeSet attrs) {
        DetailHistorySummaryView_ instance = new DetailHistorySummaryView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        highestOfferView = (LinearLayout) hasViews.internalFindViewById(R.id.highest_offer_view);
        yourHighestOfferView = (LinearLayout) hasViews.internalFindViewById(R.id.your_highest_offer_view);
        offerCount = (TextView) hasViews.internalFindViewById(R.id.offer_count);
        highestOffer = (TextView) hasViews.internalFindViewById(R.id.highest_offer);
        youOfferDateTime = (TextView) hasViews.internalFindViewById(R.id.your_offer_date_time);
        yourHighestOffer = (TextView) hasViews.internalFindViewById(R.id.your_highest_offer);
        // init runs only after all six fields are assigned, so it may read any of them.
        init();
    }

}
