/*
 * Adds layout inflation and binding to THDetailTitleView. Any constructor registers the view on
 * its own notifier. The first onFinishInflate, from a build factory or from XML inflation,
 * inflates content_thailand_detail_title and fires that notifier. onViewChanged then fills ten
 * fields: text views for title, price, highest-bid heading, key information, duration, the tag and
 * bidding-extended notices, plus a THLabelsFlexView, a CheckableImageView and a RelativeLayout.
 * Only after all ten are set does it hand over to the parent's init().
 */
package sg.talbenia.dealers.ui.auction.detailv2.th.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.CheckableImageView;

public final class THDetailTitleView_ extends THDetailTitleView implements HasViews, OnViewChangedListener {

    /**
     * Ensures the layout is added once even though both build() and the framework can call
     * onFinishInflate.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public THDetailTitleView_(Context context) {
        super(context);
        init_();
    }

    public THDetailTitleView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public THDetailTitleView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static THDetailTitleView build(Context context) {
        THDetailTitleView_ instance = new THDetailTitleView_(context);
        // The framework does not call onFinishInflate for views made in code, so the factory does,
        // leaving a fully bound view.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // The notification must follow inflation, or the ten lookups in onViewChanged would
            // all return null.
            inflate(getContext(), R.layout.content_thailand_detail_title, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registers this view on its own notifier by making that notifier current, then restores
        // the previously current one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null for an absent id; the unchecked cast defers type errors to the caller's
        // cast.
        return (T) findViewById(id);
    }

    public static THDetailTitleView build(Context context, AttributeSet attrs, int defStyle) {
        THDetailTitleView_ instance = new THDetailTitleView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    public static THDetailTitleView build(Context context, AttributeSet attrs) {
        THDetailTitleView_ instance = new THDetailTitleView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        title = (TextView) hasViews.internalFindViewById(R.id.th_title);
        price = (TextView) hasViews.internalFindViewById(R.id.th_price);
        highestBidTitle = (TextView) hasViews.internalFindViewById(R.id.th_highest_bid_title);
        keyInformation = (TextView) hasViews.internalFindViewById(R.id.th_key_information);
        durationText = (TextView) hasViews.internalFindViewById(R.id.th_auction_duration);
        tagYou = (TextView) hasViews.internalFindViewById(R.id.th_tag_you);
        biddingExtendedView = (TextView) hasViews.internalFindViewById(R.id.th_bidding_extended);
        // The element with id th_labels_view must be a THLabelsFlexView or a subclass, otherwise
        // this cast throws ClassCastException.
        labelsView = (THLabelsFlexView) hasViews.internalFindViewById(R.id.th_labels_view);
        checkableImageView = (CheckableImageView) hasViews.internalFindViewById(R.id.th_btn_watch_icon);
        highestBidAndStarLayout = (RelativeLayout) hasViews.internalFindViewById(R.id.highest_bid_and_star_layout);
        // Runs after every field above is assigned, so init() may use any of them.
        init();
    }
}
