/*
 * Builds the bidding dialog body by inflating dialog_auction_bidding into itself. It binds the
 * timer, detail-information view, snap-it explanation, edit area, partial auction-end view, close
 * button, three bidding buttons, three prefix rows and the ll and rl views, then calls the
 * superclass init(). Beyond the usual constructors, one variant passes a prefixClickInterface
 * listener to the superclass. As elsewhere, construction registers on a private notifier, and the
 * first onFinishInflate inflates and fires it to bind.
 */
package sg.talbenia.dealers.ui.auction.detailv2.th.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;

public final class CommonDetailBiddingView_ extends CommonDetailBiddingView
    implements HasViews, OnViewChangedListener
{

    /**
     * Ensures the dialog layout is inflated only once even if onFinishInflate runs from both a
     * factory and an inflater.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public CommonDetailBiddingView_(Context context) {
        super(context);
        init_();
    }

    /**
     * The listener reaches the superclass constructor before this view's notifier is registered or
     * any layout is inflated.
     */
    public CommonDetailBiddingView_(Context context, CommonDetailBiddingView.prefixClickInterface prefixClickListener) {
        super(context, prefixClickListener);
        init_();
    }

    public CommonDetailBiddingView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public CommonDetailBiddingView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static CommonDetailBiddingView build(Context context) {
        CommonDetailBiddingView_ view = new CommonDetailBiddingView_(context);
        view.onFinishInflate();
        return view;
    }

    /**
     * Same as the plain factory, but routes the listener through the listener constructor before
     * forcing inflation.
     */
    public static CommonDetailBiddingView build(Context context, sg.talbenia.dealers.ui.auction.detailv2.th.dialog.CommonDetailBiddingView.prefixClickInterface prefixClickListener) {
        CommonDetailBiddingView_ view = new CommonDetailBiddingView_(context, prefixClickListener);
        view.onFinishInflate();
        return view;
    }

    public static CommonDetailBiddingView build(Context context, AttributeSet attrs) {
        CommonDetailBiddingView_ view = new CommonDetailBiddingView_(context, attrs);
        view.onFinishInflate();
        return view;
    }

    public static CommonDetailBiddingView build(Context context, AttributeSet attrs, int defStyle) {
        CommonDetailBiddingView_ view = new CommonDetailBiddingView_(context, attrs, defStyle);
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.dialog_auction_bidding, this);
            // Triggers onViewChanged on this object, which fills the fourteen fields from the
            // newly attached children.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swapping in this instance's notifier makes the static registration attach here;
        // restoring the previous one keeps an outer registration intact.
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
        // Called after every field is set so init() can use them all; missing ids leave null
        // fields.
        init();
    }

}
