/*
 * Builds the bidding status view by inflating its layout into itself once, then binding the status
 * container and title to the parent's fields and running the parent's init(). Each constructor
 * registers the view with its own AndroidAnnotations notifier. The first onFinishInflate, called
 * by the framework or by a build factory, fires that notifier, which calls onViewChanged. Until
 * then both fields are null.
 */
package sg.talbenia.dealers.ui.auction.detailv2.sg.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;

public final class SGBiddingStatusView_
    extends SGBiddingStatusView
    implements HasViews, OnViewChangedListener
{

    /**
     * Prevents a second inflation when onFinishInflate runs both from a build factory and from the
     * framework.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SGBiddingStatusView_(Context context) {
        super(context);
        init_();
    }

    public SGBiddingStatusView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public SGBiddingStatusView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    /**
     * A view created in code gets no onFinishInflate from a layout inflater, so the factory calls
     * it to inflate and bind before returning.
     */
    public static SGBiddingStatusView build(Context context) {
        SGBiddingStatusView_ instance = (new SGBiddingStatusView_(context));
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Passing this as root attaches the layout's children to this view rather than
            // returning a separate tree.
            inflate(getContext(), R.layout.view_bidding_status, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Puts this view's notifier in the static slot just long enough to register this view,
        // then restores the previous one so an outer view under construction keeps its own.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static SGBiddingStatusView build(Context context, AttributeSet attrs, int defStyleAttr) {
        SGBiddingStatusView_ instance = (new SGBiddingStatusView_(context, attrs, defStyleAttr));
        instance.onFinishInflate();
        return instance;
    }

    public static SGBiddingStatusView build(Context context, AttributeSet attrs) {
        SGBiddingStatusView_ instance = (new SGBiddingStatusView_(context, attrs));
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        auctionEnd = ((RelativeLayout) hasViews.internalFindViewById(R.id.bidding_status_layout));
        auctionEndTitle = ((TextView) hasViews.internalFindViewById(R.id.bidding_status_title));
        // Runs only after both fields are set, so init() can use them.
        init();
    }

}
