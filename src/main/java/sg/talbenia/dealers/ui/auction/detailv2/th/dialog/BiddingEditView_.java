/*
 * Builds the bid-editing panel by inflating view_bidding_edit into itself. It then binds the
 * max-bid and snap-it inputs, their buttons, error labels, remove controls and parent containers,
 * plus the snapped, snap-it layout and explanation views, to superclass fields before calling the
 * superclass init(). Construction only registers a binding listener on a private notifier. The
 * actual inflate and bind wait for the first onFinishInflate, which either a build() factory or an
 * XML inflater triggers.
 */
package sg.talbenia.dealers.ui.auction.detailv2.th.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;

public final class BiddingEditView_ extends BiddingEditView
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Each constructor registers after the superclass constructor returns and before any
     * inflation, so the binding callback is already in place when onFinishInflate fires.
     */
    public BiddingEditView_(Context context) {
        super(context);
        init_();
    }

    public BiddingEditView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public BiddingEditView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    /**
     * Inflates and binds immediately, because no inflater will call onFinishInflate on a view made
     * in code.
     */
    public static BiddingEditView build(Context context) {
        BiddingEditView_ view = new BiddingEditView_(context);
        view.onFinishInflate();
        return view;
    }

    public static BiddingEditView build(Context context, AttributeSet attrs) {
        BiddingEditView_ view = new BiddingEditView_(context, attrs);
        view.onFinishInflate();
        return view;
    }

    public static BiddingEditView build(Context context, AttributeSet attrs, int defStyle) {
        BiddingEditView_ view = new BiddingEditView_(context, attrs, defStyle);
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Passing this as the root attaches the layout's top-level views as children of this
            // view, so the lookups in onViewChanged search them.
            inflate(getContext(), R.layout.view_bidding_edit, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The registration call targets the current static notifier, hence the temporary swap to
        // this instance's notifier and the restore of the previous one.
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
        maxBid = hasViews.internalFindViewById(R.id.max_bid);
        btnMaxBid = hasViews.internalFindViewById(R.id.btn_max_bid);
        snapIt = hasViews.internalFindViewById(R.id.snap_it);
        btnSnapIt = hasViews.internalFindViewById(R.id.btn_snap_it);
        maxBidError = hasViews.internalFindViewById(R.id.max_bid_error);
        snapItError = hasViews.internalFindViewById(R.id.snap_it_error);
        removeMaxBid = hasViews.internalFindViewById(R.id.remove_max_bid);
        maxBidParent = hasViews.internalFindViewById(R.id.max_bid_parent);
        removeSnapIt = hasViews.internalFindViewById(R.id.remove_snap_it);
        snapItParent = hasViews.internalFindViewById(R.id.snap_it_parent);
        snapped = hasViews.internalFindViewById(R.id.snapped);
        snapItLayout = hasViews.internalFindViewById(R.id.snap_it_layout);
        rlExplain = hasViews.internalFindViewById(R.id.rl_explain);
        // Comes after all thirteen assignments so init() can rely on them; any id the layout lacks
        // yields a null field.
        init();
    }

}
