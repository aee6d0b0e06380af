/*
 * Adds layout inflation and binding to THLabelsFlexView. Each constructor registers the view on
 * its private notifier. The first onFinishInflate inflates labels_layout and fires that notifier,
 * whether a build factory or XML inflation made the call. onViewChanged then binds four flag text
 * views: certified, consignment, tender and bid status. Unlike its sibling views, this class calls
 * no init() after binding.
 */
package sg.talbenia.dealers.ui.auction.detailv2.th.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;

public final class THLabelsFlexView_ extends THLabelsFlexView implements HasViews, OnViewChangedListener {

    /**
     * Set during the first onFinishInflate; any later call skips inflation so labels_layout is not
     * added twice.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public THLabelsFlexView_(Context context) {
        super(context);
        init_();
    }

    public THLabelsFlexView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public THLabelsFlexView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static THLabelsFlexView build(Context context) {
        THLabelsFlexView_ instance = new THLabelsFlexView_(context);
        // Code-created views get no framework onFinishInflate, so the factory calls it to inflate
        // and bind the flags.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Children are added before notifying, so the four lookups in onViewChanged can find
            // them.
            inflate(getContext(), R.layout.labels_layout, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Temporarily makes this view's notifier the current one so the registration lands on it,
        // then restores the previous notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast; a missing id returns null and leaves the corresponding flag field null.
        return (T) findViewById(id);
    }

    public static THLabelsFlexView build(Context context, AttributeSet attrs) {
        THLabelsFlexView_ instance = new THLabelsFlexView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static THLabelsFlexView build(Context context, AttributeSet attrs, int defStyle) {
        THLabelsFlexView_ instance = new THLabelsFlexView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        certifiedFlag = (TextView) hasViews.internalFindViewById(R.id.certified_flag);
        consignmentFlag = (TextView) hasViews.internalFindViewById(R.id.consignment_flag);
        tenderFlag = (TextView) hasViews.internalFindViewById(R.id.tender_flag);
        // Binding ends with these four lookups; no init() call follows here.
        bidStatusFlag = (TextView) hasViews.internalFindViewById(R.id.bid_status_flag);
    }
}
