/*
 * Fills a THCommonBottomFloatingLayout from detail_thailand_bottom_floating_layout, the same
 * resource THBottomFloatingLayout_ uses, and binds the same eighteen fields. It then wires four
 * click handlers and finally calls the parent's initView(). A build method constructs the view and
 * forces the first onFinishInflate. That call inflates the layout once and fires the instance's
 * own OnViewChangedNotifier, which leads to onViewChanged. Taps on the priority purchase button
 * and the bid button reach the parent's purchase and bid handlers. The priority call button and a
 * separate bidding call button both reach callHotline().
 */
package sg.talbenia.dealers.ui.auction.detailv2.th.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.ResizableCallButtonVertical;

public final class THCommonBottomFloatingLayout_ extends THCommonBottomFloatingLayout
    implements HasViews, OnViewChangedListener
{

    /**
     * Flipped on the first inflation, so repeated onFinishInflate calls neither inflate nor
     * rebind.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public THCommonBottomFloatingLayout_(Context context) {
        super(context);
        init_();
    }

    public static THCommonBottomFloatingLayout build(Context context) {
        THCommonBottomFloatingLayout_ instance = new THCommonBottomFloatingLayout_(context);
        // A constructor alone leaves the view empty; build triggers inflation and binding before
        // handing the view back.
        instance.onFinishInflate();
        return instance;
    }

    public THCommonBottomFloatingLayout_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public THCommonBottomFloatingLayout_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static THCommonBottomFloatingLayout build(Context context, AttributeSet attrs) {
        THCommonBottomFloatingLayout_ instance = new THCommonBottomFloatingLayout_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static THCommonBottomFloatingLayout build(Context context, AttributeSet attrs, int defStyle) {
        THCommonBottomFloatingLayout_ instance = new THCommonBottomFloatingLayout_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // The children are attached to this view, so the id lookups that follow find them in
            // this view's own tree.
            inflate(getContext(), R.layout.detail_thailand_bottom_floating_layout, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The swap-register-restore order ties the listener to this instance's notifier without
        // changing the static current notifier other views rely on.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // The result is cast by each caller. It is null when the id is absent from the inflated
        // tree.
        return findViewById(id);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        // Any id absent from the layout leaves its field null, and a mismatched view class throws
        // ClassCastException during binding.
        bidAuctionBtn = ((TextView) hasViews.internalFindViewById(R.id.th_bid_auction_btn));
        biddingBottomRightLayout = ((View) hasViews.internalFindViewById(R.id.th_bidding_bottom_right_layout));
        biddingBottomLayout = ((View) hasViews.internalFindViewById(R.id.th_bidding_bottom_layout));
        userHighestBid = ((TextView) hasViews.internalFindViewById(R.id.th_user_highest_bid));
        userHighestBidLayout = ((View) hasViews.internalFindViewById(R.id.th_user_highest_bid_layout));
        tagYou = ((TextView) hasViews.internalFindViewById(R.id.th_tag_you));
        dividerLeft = ((View) hasViews.internalFindViewById(R.id.th_divider_left));
        dividerRight = ((View) hasViews.internalFindViewById(R.id.th_divider_right));
        priorityPurchaseLayout = ((View) hasViews.internalFindViewById(R.id.th_priority_purchase_layout));
        priorityPurchaseBtn = ((View) hasViews.internalFindViewById(R.id.th_priority_purchase_btn));
        priorityCallBtn = ((ResizableCallButtonVertical) hasViews.internalFindViewById(R.id.th_priority_call_btn));
        countdownLayout = ((View) hasViews.internalFindViewById(R.id.th_countdown_layout));
        countdownTimer = ((TextView) hasViews.internalFindViewById(R.id.th_countdown_timer));
        status = ((TextView) hasViews.internalFindViewById(R.id.th_status));
        priorityPurchaseNum = ((TextView) hasViews.internalFindViewById(R.id.priority_purchase_num));
        noPurchasePrompt = ((TextView) hasViews.internalFindViewById(R.id.no_purchase_prompt));
        thPriorityPurchasePrice = ((TextView) hasViews.internalFindViewById(R.id.th_priority_purchase_price));
        thPriorityIcon = ((ImageView) hasViews.internalFindViewById(R.id.th_priority_icon));
        // This view is held only in a local, not a field, so the parent has no reference to it; it
        // is looked up only to receive a click listener.
        View biddingCallBtn = hasViews.internalFindViewById(R.id.th_bidding_call_btn);
        // Null checks let the same code run against a layout that lacks some of these buttons; a
        // missing button simply gets no listener.
        if (priorityPurchaseBtn!= null) {
            priorityPurchaseBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    THCommonBottomFloatingLayout_.this.clickPriorityPurchaseTelephoneBtn();
                }

            }
            );
        }
        if (bidAuctionBtn!= null) {
            bidAuctionBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    THCommonBottomFloatingLayout_.this.clickBidAuctionBtn();
                }

            }
            );
        }
        // Two different buttons share callHotline: this one and biddingCallBtn below.
        if (priorityCallBtn!= null) {
            priorityCallBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    THCommonBottomFloatingLayout_.this.callHotline();
                }

            }
            );
        }
        if (biddingCallBtn!= null) {
            biddingCallBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    THCommonBottomFloatingLayout_.this.callHotline();
                }

            }
            );
        }
        // initView runs last, after every field is bound and every listener is set, so it can read
        // or adjust any of them.
        initView();
    }

}
