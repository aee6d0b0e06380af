/*
 * Inflates the bottom floating bar layout into this view once, binds its bid and call buttons, its
 * countdown and status views and their containers, and routes the bid button's click to the
 * parent's clickBidAuctionBtn(). Each constructor registers the view with its own
 * AndroidAnnotations notifier, and the first onFinishInflate fires it, which runs onViewChanged.
 * init() runs last, after the click listener is attached.
 */
package sg.talbenia.dealers.ui.auction.detailv2.sg.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.ResizableCallButtonVertical;

public final class SGBottomFloatingLayout_
    extends SGBottomFloatingLayout
    implements HasViews, OnViewChangedListener
{

    /**
     * Set on the first inflation so later onFinishInflate calls skip inflating again.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SGBottomFloatingLayout_(Context context) {
        super(context);
        init_();
    }

    public SGBottomFloatingLayout_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public SGBottomFloatingLayout_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    /**
     * A view built in code gets no onFinishInflate from an inflater, so the factory calls it to
     * inflate and bind.
     */
    public static SGBottomFloatingLayout build(Context context) {
        SGBottomFloatingLayout_ instance = (new SGBottomFloatingLayout_(context));
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.detail_singapore_bottom_floating_layout, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registers this view with its own notifier, then puts back the previous static notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static SGBottomFloatingLayout build(Context context, AttributeSet attrs) {
        SGBottomFloatingLayout_ instance = (new SGBottomFloatingLayout_(context, attrs));
        instance.onFinishInflate();
        return instance;
    }

    public static SGBottomFloatingLayout build(Context context, AttributeSet attrs, int defStyleAttr) {
        SGBottomFloatingLayout_ instance = (new SGBottomFloatingLayout_(context, attrs, defStyleAttr));
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        bidAuctionBtn = ((TextView) hasViews.internalFindViewById(R.id.sg_bid_auction_btn));
        biddingCallBtn = ((ResizableCallButtonVertical) hasViews.internalFindViewById(R.id.sg_bidding_call_btn));
        // There is no explicit cast, so the generic return type takes the field's declared type.
        biddingBottomRightLayout = hasViews.internalFindViewById(R.id.sg_bidding_bottom_right_layout);
        biddingBottomLayout = hasViews.internalFindViewById(R.id.sg_bidding_bottom_layout);
        countdownLayout = hasViews.internalFindViewById(R.id.sg_countdown_layout);
        countdownTimer = ((TextView) hasViews.internalFindViewById(R.id.sg_countdown_timer));
        status = ((TextView) hasViews.internalFindViewById(R.id.sg_status));
        {
            // The listener is attached only when the button exists in the layout. Without it, no
            // click handling is set and no error is raised.
            if (bidAuctionBtn!= null) {
                bidAuctionBtn.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        // Forwards the click to the parent, where the bid action lives.
                        clickBidAuctionBtn();
                    }

                }
                );
            }
        }
        // init() sees every field bound and the click listener already attached.
        init();
    }

}
