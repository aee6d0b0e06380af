/*
 * Fills a THBottomFloatingLayout from the detail_thailand_bottom_floating_layout resource, then
 * binds its fields and two click handlers. Construction only registers the instance with its
 * private OnViewChangedNotifier. The first onFinishInflate, reached through a build method or
 * through XML inflation, inflates the layout and fires that notifier. onViewChanged then looks up
 * eighteen child views by id into fields of the parent class. It routes taps on the call button
 * and the bid button to the parent's handlers and calls no init method afterwards.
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

public final class THBottomFloatingLayout_ extends THBottomFloatingLayout
    implements HasViews, OnViewChangedListener
{

    /**
     * Keeps inflation to one pass even if onFinishInflate is called again; later calls only reach
     * super.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public THBottomFloatingLayout_(Context context) {
        super(context);
        init_();
    }

    public static THBottomFloatingLayout build(Context context) {
        THBottomFloatingLayout_ instance = new THBottomFloatingLayout_(context);
        // Creating the view in code does not make the framework call onFinishInflate, so build
        // calls it to inflate and bind before returning.
        instance.onFinishInflate();
        return instance;
    }

    public THBottomFloatingLayout_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public THBottomFloatingLayout_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static THBottomFloatingLayout build(Context context, AttributeSet attrs) {
        THBottomFloatingLayout_ instance = new THBottomFloatingLayout_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static THBottomFloatingLayout build(Context context, AttributeSet attrs, int defStyle) {
        THBottomFloatingLayout_ instance = new THBottomFloatingLayout_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // The layout's children become children of this view, which is what
            // internalFindViewById searches.
            inflate(getContext(), R.layout.detail_thailand_bottom_floating_layout, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The current notifier is static, so it is swapped in only long enough to register this
        // listener and then put back for whatever was using it.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Each caller picks the return type by its cast. An id missing from the inflated tree
        // yields null.
        return findViewById(id);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        // These lookups depend on the layout having been inflated first. A missing id leaves its
        // field null, and a view of a different class than the cast throws ClassCastException at
        // that line.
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
        // This field is typed as the custom ResizableCallButtonVertical, so the view at
        // th_priority_call_btn must be that class or a subclass of it.
        priorityCallBtn = ((ResizableCallButtonVertical) hasViews.internalFindViewById(R.id.th_priority_call_btn));
        countdownLayout = ((View) hasViews.internalFindViewById(R.id.th_countdown_layout));
        countdownTimer = ((TextView) hasViews.internalFindViewById(R.id.th_countdown_timer));
        status = ((TextView) hasViews.internalFindViewById(R.id.th_status));
        priorityPurchaseNum = ((TextView) hasViews.internalFindViewById(R.id.priority_purchase_num));
        noPurchasePrompt = ((TextView) hasViews.internalFindViewById(R.id.no_purchase_prompt));
        thPriorityPurchasePrice = ((TextView) hasViews.internalFindViewById(R.id.th_priority_purchase_price));
        thPriorityIcon = ((ImageView) hasViews.internalFindViewById(R.id.th_priority_icon));
        // Each listener is set only when its view was found, so a layout without that id leaves
        // the tap unhandled instead of throwing.
        if (priorityCallBtn!= null) {
            priorityCallBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // The outer-class qualifier is needed because, inside the anonymous listener,
                    // this refers to the listener itself.
                    THBottomFloatingLayout_.this.clickPriorityPurchaseTelephoneBtn();
                }

            }
            );
        }
        if (bidAuctionBtn!= null) {
            bidAuctionBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Bid taps go to the parent's clickBidAuctionBtn, while the call button above
                    // goes to clickPriorityPurchaseTelephoneBtn.
                    THBottomFloatingLayout_.this.clickBidAuctionBtn();
                }

            }
            );
        }
    }

}
