/*
 * Extends BottomFloatingLayout so that it fills itself with the
 * view_anchor_auction_detail_action_buttons layout, binds the parent's view fields and wires the
 * meet-up button. Constructors register the view on a notifier owned by this instance.
 * onFinishInflate, run by the framework or by a build factory, inflates once and fires that
 * notifier, and onViewChanged then looks up each view by id. The parent's setupLayout and
 * updateCountDown depend on these fields, so they must be called after onFinishInflate.
 */
package sg.talbenia.dealers.ui.auction.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.ResizableCallButton;
import sg.talbenia.dealers.custom.ResizableCallButtonVertical;

public final class BottomFloatingLayout_
        extends BottomFloatingLayout
        implements HasViews, OnViewChangedListener {

    /**
     * Prevents a repeated onFinishInflate from adding a second copy of the children and rebinding
     * the fields.
     */
    private boolean alreadyInflated_ = false;

    /**
     * Only this view registers on it, so notifyViewChanged reaches just this object's
     * onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public BottomFloatingLayout_(Context context) {
        super(context);
        // Registration has to come before onFinishInflate, or the notification would find no
        // listener and the fields would stay null.
        init_();
    }

    public BottomFloatingLayout_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public BottomFloatingLayout_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static BottomFloatingLayout build(Context context) {
        BottomFloatingLayout_ instance = new BottomFloatingLayout_(context);
        // Views made in code do not get onFinishInflate from the XML inflater, so it is called
        // here before the view is returned.
        instance.onFinishInflate();
        return instance;
    }

    public static BottomFloatingLayout build(Context context, AttributeSet attrs) {
        BottomFloatingLayout_ instance = new BottomFloatingLayout_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static BottomFloatingLayout build(Context context, AttributeSet attrs, int defStyleAttr) {
        BottomFloatingLayout_ instance = new BottomFloatingLayout_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_anchor_auction_detail_action_buttons, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // The superclass hook runs on every call, whether or not the layout was inflated this
        // time.
        super.onFinishInflate();
    }

    private void init_() {
        // Swapping the static current notifier routes the registration to this instance; restoring
        // the previous one keeps other views under construction on their own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
                .replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        purchaseNowBtn = (TextView) hasViews.internalFindViewById(R.id.purchase_now_btn);
        bidAuctionBtn = (TextView) hasViews.internalFindViewById(R.id.bid_auction_btn);
        floatingActionRightLayout = hasViews.internalFindViewById(R.id.floating_actions_right_layout);
        floatingBottomLayout = hasViews.internalFindViewById(R.id.floating_actions_bottom_layout);
        callBtn = (ResizableCallButton) hasViews.internalFindViewById(R.id.call_btn);
        userHighestBid = (TextView) hasViews.internalFindViewById(R.id.user_highest_bid);
        userHighestBidLayout = hasViews.internalFindViewById(R.id.user_highest_bid_layout);
        tagYou = (TextView) hasViews.internalFindViewById(R.id.tag_you);
        dividerLeft = hasViews.internalFindViewById(R.id.divider_left);
        dividerRight = hasViews.internalFindViewById(R.id.divider_right);
        arrangeMeetUpLayout = hasViews.internalFindViewById(R.id.arrange_meetup_layout);
        callBtnSeller = (ResizableCallButton) hasViews.internalFindViewById(R.id.call_seller_btn);
        arrange_call_layout = hasViews.internalFindViewById(R.id.arrange_call_layout);
        priority_purchase_layout = hasViews.internalFindViewById(R.id.priority_purchase_layout);
        teleponBtn = (ResizableCallButtonVertical) hasViews.internalFindViewById(R.id.telepon_btn);
        countdownLayout = hasViews.internalFindViewById(R.id.countdown_layout);
        countdownTimer = (TextView) hasViews.internalFindViewById(R.id.countdown_timer);
        status = (TextView) hasViews.internalFindViewById(R.id.status);
        // The meet-up button is not kept in a field; if its id is absent from the layout, no
        // listener is attached.
        View view_btn_arrange_meetup = hasViews.internalFindViewById(R.id.btn_arrange_meetup);
        if (view_btn_arrange_meetup != null) {
            view_btn_arrange_meetup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clicks post the auction stored by the last setupLayout call.
                    BottomFloatingLayout_.this.createMeetUp();
                }
            });
        }
    }
}
