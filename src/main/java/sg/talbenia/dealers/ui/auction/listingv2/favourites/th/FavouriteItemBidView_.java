/*
 * Custom view that inflates view_favourite_list_item_bid_v2 into itself, copies its children into
 * inherited fields and then calls init(). Each constructor runs init_, which makes this view's
 * notifier current only long enough to register the view as its listener. Inflation happens in
 * onFinishInflate behind a flag, so it happens once whether the framework calls that method after
 * reading the view from XML or one of the static build methods calls it directly. Inflating fires
 * the notifier, which runs onViewChanged.
 */
package sg.talbenia.dealers.ui.auction.listingv2.favourites.th;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.TextViewWithImages;
import sg.talbenia.dealers.custom.font.CustomFont;

public final class FavouriteItemBidView_
    extends FavouriteItemBidView
    implements HasViews, OnViewChangedListener {

    /**
     * Set on the first onFinishInflate; without it a second call would inflate the layout again
     * and add a duplicate set of children.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public FavouriteItemBidView_(Context context) {
        super(context);
        init_();
    }

    public FavouriteItemBidView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public FavouriteItemBidView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static FavouriteItemBidView build(Context context) {
        FavouriteItemBidView_ instance = new FavouriteItemBidView_(context);
        // A view made in code does not receive onFinishInflate from the framework, so build calls
        // it to inflate and bind before returning.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Passing this as the root attaches the layout's children to this view, which is where
            // internalFindViewById looks.
            inflate(getContext(), R.layout.view_favourite_list_item_bid_v2, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // The superclass callback runs on every call, including repeats where nothing is inflated.
        super.onFinishInflate();
    }

    private void init_() {
        // The previous notifier is restored right after registering, so later registrations
        // elsewhere do not attach to this view.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Searches this view and its children; an id not in the inflated layout gives null.
        return findViewById(id);
    }

    public static FavouriteItemBidView build(Context context, AttributeSet attrs, int defStyleAttr) {
        FavouriteItemBidView_ instance = new FavouriteItemBidView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public static FavouriteItemBidView build(Context context, AttributeSet attrs) {
        FavouriteItemBidView_ instance = new FavouriteItemBidView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Every child field is assigned before init() is called.
        favourLayoutBid = ((LinearLayout) hasViews.internalFindViewById(R.id.favourite_layout_bid));
        favourBiddingStatusLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.favourite_bidding_status_layout));
        rlPrefixOne = ((RelativeLayout) hasViews.internalFindViewById(R.id.rl_prefix_one));
        biddingBtnOne = ((CustomFont) hasViews.internalFindViewById(R.id.bidding_btn_one));
        rlPrefixTwo = ((RelativeLayout) hasViews.internalFindViewById(R.id.rl_prefix_two));
        biddingBtnTwo = ((CustomFont) hasViews.internalFindViewById(R.id.bidding_btn_two));
        rlPrefixThree = ((RelativeLayout) hasViews.internalFindViewById(R.id.rl_prefix_three));
        biddingBtnThree = ((CustomFont) hasViews.internalFindViewById(R.id.bidding_btn_three));
        favourRemoveMaxBid = ((CustomFont) hasViews.internalFindViewById(R.id.favourite_remove_max_bid));
        favourMaxBidParent = ((LinearLayout) hasViews.internalFindViewById(R.id.favourite_max_bid_parent));
        favourMaxBid = ((EditText) hasViews.internalFindViewById(R.id.favourite_max_bid));
        favourBtnMaxBid = ((CustomFont) hasViews.internalFindViewById(R.id.favourite_btn_max_bid));
        favourBtnMaxError = ((TextViewWithImages) hasViews.internalFindViewById(R.id.favourite_max_bid_error));
        favourBiddingStatusTitle = ((CustomFont) hasViews.internalFindViewById(R.id.favourite_bidding_status_title));
        init();
    }

}
