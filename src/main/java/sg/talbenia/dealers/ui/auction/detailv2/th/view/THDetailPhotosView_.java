/*
 * Adds layout inflation and view binding to THDetailPhotosView. The constructors register the
 * instance on its private notifier. The first onFinishInflate inflates detail_thailand_photos_view
 * and fires the notifier, whether the call comes from a build factory or from XML inflation.
 * onViewChanged then fills six fields: a ViewPager, the bid-count container and text, a text pager
 * indicator, a circular indicator and a tag label. It calls the parent's init() after all six are
 * assigned.
 */
package sg.talbenia.dealers.ui.auction.detailv2.th.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.control.InfiniteCirculatorIndicator;

public final class THDetailPhotosView_ extends THDetailPhotosView implements HasViews, OnViewChangedListener {

    /**
     * Guards against a second inflation: build() calls onFinishInflate directly, and the framework
     * calls it for views declared in XML.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public THDetailPhotosView_(Context context) {
        super(context);
        init_();
    }

    public THDetailPhotosView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public THDetailPhotosView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static THDetailPhotosView build(Context context) {
        THDetailPhotosView_ instance = new THDetailPhotosView_(context);
        // Views built in code never receive onFinishInflate from the framework, so it is invoked
        // here before the instance is returned.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflation has to come before the notification so the lookups in onViewChanged find
            // the new children.
            inflate(getContext(), R.layout.detail_thailand_photos_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // Reached on every call, even when inflation is skipped.
        super.onFinishInflate();
    }

    private void init_() {
        // The static current notifier is swapped for this view's own, the view registers as a
        // listener, and the previous notifier is restored for any outer component.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast; an id not present in the layout yields null.
        return (T) findViewById(id);
    }

    public static THDetailPhotosView build(Context context, AttributeSet attrs, int defStyle) {
        THDetailPhotosView_ instance = new THDetailPhotosView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    public static THDetailPhotosView build(Context context, AttributeSet attrs) {
        THDetailPhotosView_ instance = new THDetailPhotosView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup is cast to the field's type, so a layout element of another type throws
        // ClassCastException here.
        viewpager = (ViewPager) hasViews.internalFindViewById(R.id.th_photos_viewpager);
        bidCountView = (RelativeLayout) hasViews.internalFindViewById(R.id.th_bid_count_view);
        bidCount = (TextView) hasViews.internalFindViewById(R.id.th_bid_count);
        detailPagerIndicator = (TextView) hasViews.internalFindViewById(R.id.th_image_pager_indicator);
        circleIndicator = (InfiniteCirculatorIndicator) hasViews.internalFindViewById(R.id.th_circle_indicator_photos);
        tag = (TextView) hasViews.internalFindViewById(R.id.tag);
        // Called only once all six fields are set, so init() can work with the pager and
        // indicators.
        init();
    }
}
