/*
 * Builds a bidding dialog body that inflates dialog_auction_bidding into itself, the same layout
 * CommonDetailBiddingView_ uses, and binds the same fourteen ids to superclass fields before
 * calling the superclass init(). Unlike that class, it takes no click-listener constructor.
 * Registration on a private notifier happens in each constructor, and the first onFinishInflate
 * inflates the layout and fires the binding.
 */
package sg.talbenia.dealers.ui.auction.detailv2.th.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;

public final class DetailBiddingView_ extends DetailBiddingView
    implements HasViews, OnViewChangedListener
{

    /**
     * Flipped on first inflation so later onFinishInflate calls skip straight to the superclass
     * hook.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public DetailBiddingView_(Context context) {
        super(context);
        init_();
    }

    public DetailBiddingView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public DetailBiddingView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    /**
     * Views made in code never receive onFinishInflate from an inflater, so the factory invokes it
     * to produce a bound view.
     */
    public static DetailBiddingView build(Context context) {
        DetailBiddingView_ view = new DetailBiddingView_(context);
        view.onFinishInflate();
        return view;
    }

    public static DetailBiddingView build(Context context, AttributeSet attrs) {
        DetailBiddingView_ view = new DetailBiddingView_(context, attrs);
        view.onFinishInflate();
        return view;
    }

    public static DetailBiddingView build(Context context, AttributeSet attrs, int defStyle) {
        DetailBiddingView_ view = new DetailBiddingView_(context, attrs, defStyle);
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.dialog_auction_bidding, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The static register call uses the current notifier, which is temporarily this instance's
        // own and is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast; a type mismatch with the target field fails at the assignment in
        // onViewChanged.
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        timer = hasViews.internalFindViewById(R.id.timer);
        biddingDetailInformation = hasViews.internalFindViewById(R.id.bidding_detail_information);
        snapItExplain = hasViews.internalFindViewById(R.id.snap_it_explain);
        ll = hasViews.internalFindViewById(R.id.ll);
        rl = hasViews.internalFindViewById(R.id.rl);
        edit = hasViews.internalFindViewById(R.id.edit);
        auctionEndPartial = hasViews.internalFindViewById(R.id.auction_end_partial);
        btnClose = hasViews.internalFindViewById(R.id.btn_close);
        biddingBtnOne = hasViews.internalFindViewById(R.id.bidding_btn_one);
        biddingBtnTwo = hasViews.internalFindViewById(R.id.bidding_btn_two);
        biddingBtnThree = hasViews.internalFindViewById(R.id.bidding_btn_three);
        rlPrefixOne = hasViews.internalFindViewById(R.id.rl_prefix_one);
        rlPrefixTwo = hasViews.internalFindViewById(R.id.rl_prefix_two);
        rlPrefixThree = hasViews.internalFindViewById(R.id.rl_prefix_three);
        // Placed after all assignments so init() can use every bound view.
        init();
    }

}
