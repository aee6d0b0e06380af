package sg.talbenia.dealers.ui.offline.detail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import sg.talbenia.dealers.ui.auction.detailv2.th.view.THLabelsFlexView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;

/**
 * Inflates content_offline_detail_title into itself, binds its child views and then calls init().
 * Create it through build() or from XML so that the layout is present.
 */
public final class OfflineDetailTitleView_ extends OfflineDetailTitleView implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public OfflineDetailTitleView_(Context context) {
        super(context);
        init_();
    }

    public OfflineDetailTitleView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public OfflineDetailTitleView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static OfflineDetailTitleView build(Context context) {
        OfflineDetailTitleView_ instance = new OfflineDetailTitleView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The framework calls onFinishInflate after XML inflation, and build() calls it again.
        // This flag keeps the layout from being added twice and the fields from being rebound.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.content_offline_detail_title, this);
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

    public static OfflineDetailTitleView build(Context context, AttributeSet attrs, int defStyle) {
        OfflineDetailTitleView_ instance = new OfflineDetailTitleView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    public static OfflineDetailTitleView build(Context context, AttributeSet attrs) {
        OfflineDetailTitleView_ instance = new OfflineDetailTitleView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        keyInformation = (TextView) hasViews.internalFindViewById(R.id.key_information);
        labelsView = (THLabelsFlexView) hasViews.internalFindViewById(R.id.labels);
        title = (TextView) hasViews.internalFindViewById(R.id.title);
        highestBidTitle = (TextView) hasViews.internalFindViewById(R.id.highest_bid_title);
        price = (TextView) hasViews.internalFindViewById(R.id.price);
        tagYou = (TextView) hasViews.internalFindViewById(R.id.tag_you);
        durationText = (TextView) hasViews.internalFindViewById(R.id.duration_text);
        highestBidAndStarLayout = (RelativeLayout) hasViews.internalFindViewById(R.id.highest_bid_and_star_layout);
        // init() runs only after every field above is assigned, so it can use them.
        init();
    }
}
