/*
 * Builds a status panel that inflates view_bidding_status into itself, binds its status layout and
 * title to superclass fields, and then calls the superclass init(). Registration on a private
 * notifier happens at construction. The first onFinishInflate inflates the layout and fires that
 * notifier so binding follows inflation exactly once.
 */
package sg.talbenia.dealers.ui.auction.detailv2.th.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;

public final class BiddingStatusView_ extends BiddingStatusView
    implements HasViews, OnViewChangedListener
{

    /**
     * Prevents a repeat inflation when onFinishInflate is reached both by build() and by an XML
     * inflater.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public BiddingStatusView_(Context context) {
        super(context);
        init_();
    }

    public BiddingStatusView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public BiddingStatusView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    /**
     * Used when creating the view in code, where no inflater would call onFinishInflate.
     */
    public static BiddingStatusView build(Context context) {
        BiddingStatusView_ view = new BiddingStatusView_(context);
        view.onFinishInflate();
        return view;
    }

    public static BiddingStatusView build(Context context, AttributeSet attrs) {
        BiddingStatusView_ view = new BiddingStatusView_(context, attrs);
        view.onFinishInflate();
        return view;
    }

    public static BiddingStatusView build(Context context, AttributeSet attrs, int defStyle) {
        BiddingStatusView_ view = new BiddingStatusView_(context, attrs, defStyle);
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_bidding_status, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Only this instance's notifier receives the listener; the prior current notifier is
        // restored for any caller mid-construction.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Field names follow the superclass: auctionEnd takes the status layout id and
        // auctionEndTitle the status title id.
        auctionEnd = hasViews.internalFindViewById(R.id.bidding_status_layout);
        auctionEndTitle = hasViews.internalFindViewById(R.id.bidding_status_title);
        init();
    }

}
