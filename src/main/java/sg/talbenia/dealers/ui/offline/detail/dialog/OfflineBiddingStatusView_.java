/*
 * Inflates R.layout.view_bidding_status into itself, binds a layout and its title text into fields
 * of the parent class, then calls init(). Constructors register the view with its own notifier.
 * onFinishInflate inflates once and fires that notifier, which routes back to onViewChanged.
 */
package sg.talbenia.dealers.ui.offline.detail.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;

public final class OfflineBiddingStatusView_
    extends OfflineBiddingStatusView
    implements HasViews, OnViewChangedListener
{

    /**
     * Once true, later onFinishInflate calls skip the inflate and notify steps but still reach
     * super.onFinishInflate.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public OfflineBiddingStatusView_(Context context) {
        super(context);
        init_();
    }

    public OfflineBiddingStatusView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public OfflineBiddingStatusView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static OfflineBiddingStatusView build(Context context) {
        OfflineBiddingStatusView_ instance = new OfflineBiddingStatusView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_bidding_status, this);
            // Fires onViewChanged on the listeners registered with this private notifier; the only
            // registration made with it is this view's own, in init_().
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * Without the swap, registerOnViewChangedListener would attach this view to whatever notifier
     * is current at that moment rather than its own. Its own notifyViewChanged would then reach no
     * listener and init() would never run.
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

    public static OfflineBiddingStatusView build(Context context, AttributeSet attrs, int defStyleAttr) {
        OfflineBiddingStatusView_ instance = new OfflineBiddingStatusView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public static OfflineBiddingStatusView build(Context context, AttributeSet attrs) {
        OfflineBiddingStatusView_ instance = new OfflineBiddingStatusView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Both fields are assigned before init() so it can read them; a missing id leaves its
        // field null.
        auctionEnd = ((RelativeLayout) hasViews.internalFindViewById(R.id.bidding_status_layout));
        auctionEndTitle = ((TextView) hasViews.internalFindViewById(R.id.bidding_status_title));
        init();
    }

}
