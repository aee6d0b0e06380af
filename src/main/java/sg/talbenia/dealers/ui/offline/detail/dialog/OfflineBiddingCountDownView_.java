/*
 * Builds a view by inflating R.layout.view_bidding_countdown into itself and then running the
 * parent class's init() once the children exist. Each constructor registers the instance with its
 * own OnViewChangedNotifier. onFinishInflate is reached either from the XML inflater or from a
 * build factory. It inflates the layout once and fires that notifier, which calls back
 * onViewChanged and so init().
 */
package sg.talbenia.dealers.ui.offline.detail.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;

public final class OfflineBiddingCountDownView_
    extends OfflineBiddingCountDownView
    implements HasViews, OnViewChangedListener
{

    /**
     * Set before the layout is inflated, so a second onFinishInflate call (for example from build
     * and then the framework) does not inflate the children twice.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public OfflineBiddingCountDownView_(Context context) {
        super(context);
        init_();
    }

    public OfflineBiddingCountDownView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public OfflineBiddingCountDownView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    /**
     * A view made in code gets no onFinishInflate from the framework, so each build factory calls
     * it itself; without that the layout is never inflated and init() never runs.
     */
    public static OfflineBiddingCountDownView build(Context context) {
        OfflineBiddingCountDownView_ instance = new OfflineBiddingCountDownView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_bidding_countdown, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * replaceNotifier makes this instance's notifier the static current one and returns the
     * previous one, so the registration lands on this view's own notifier. Restoring the previous
     * notifier afterwards leaves any other pending registrations where they were.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static OfflineBiddingCountDownView build(Context context, AttributeSet attrs, int defStyleAttr) {
        OfflineBiddingCountDownView_ instance = new OfflineBiddingCountDownView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public static OfflineBiddingCountDownView build(Context context, AttributeSet attrs) {
        OfflineBiddingCountDownView_ instance = new OfflineBiddingCountDownView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        init();
    }

}
