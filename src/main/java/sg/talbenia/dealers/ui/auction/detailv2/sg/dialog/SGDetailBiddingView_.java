/*
 * Inflates the bidding dialog layout into this view once, binds thirteen child views to the
 * parent's fields, and then runs the parent's init(). Each constructor registers the view with its
 * own AndroidAnnotations notifier. The first onFinishInflate inflates the layout and fires that
 * notifier, which calls onViewChanged. Several children are cast to custom types from this
 * package, such as the countdown, edit and status views, so the layout must declare matching
 * types.
 */
package sg.talbenia.dealers.ui.auction.detailv2.sg.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.font.CustomFont;

public final class SGDetailBiddingView_
    extends SGDetailBiddingView
    implements HasViews, OnViewChangedListener
{

    /**
     * One-time guard, so the layout is not inflated again when onFinishInflate is reached a second
     * time.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SGDetailBiddingView_(Context context) {
        super(context);
        init_();
    }

    public SGDetailBiddingView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public SGDetailBiddingView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    /**
     * The factory calls onFinishInflate itself because a view built in code is never finished by a
     * layout inflater.
     */
    public static SGDetailBiddingView build(Context context) {
        SGDetailBiddingView_ instance = (new SGDetailBiddingView_(context));
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.dialog_sg_auction_bidding, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // Runs on every call, including calls where the guard skipped inflation.
        super.onFinishInflate();
    }

    private void init_() {
        // Registers this view on its own notifier, then restores whichever notifier was current so
        // other views being built are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked here, so a view of the wrong type only fails with
        // ClassCastException at the explicit cast in onViewChanged.
        return ((T) findViewById(id));
    }

    public static SGDetailBiddingView build(Context context, AttributeSet attrs, int defStyleAttr) {
        SGDetailBiddingView_ instance = (new SGDetailBiddingView_(context, attrs, defStyleAttr));
        instance.onFinishInflate();
        return instance;
    }

    public static SGDetailBiddingView build(Context context, AttributeSet attrs) {
        SGDetailBiddingView_ instance = (new SGDetailBiddingView_(context, attrs));
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup returns null when the id is missing from the inflated layout, and that field
        // then reaches init() as null.
        timer = ((SGBiddingCountDownView) hasViews.internalFindViewById(R.id.timer));
        biddingDetailInformation = ((SGBiddingDetailInformationView) hasViews.internalFindViewById(R.id.bidding_detail_information));
        ll = ((RelativeLayout) hasViews.internalFindViewById(R.id.ll));
        rl = ((RelativeLayout) hasViews.internalFindViewById(R.id.rl));
        edit = ((SGBiddingEditView) hasViews.internalFindViewById(R.id.edit));
        auctionEndPartial = ((SGBiddingStatusView) hasViews.internalFindViewById(R.id.auction_end_partial));
        btnClose = ((ImageView) hasViews.internalFindViewById(R.id.btn_close));
        biddingBtnOne = ((CustomFont) hasViews.internalFindViewById(R.id.bidding_btn_one));
        biddingBtnTwo = ((CustomFont) hasViews.internalFindViewById(R.id.bidding_btn_two));
        biddingBtnThree = ((CustomFont) hasViews.internalFindViewById(R.id.bidding_btn_three));
        rlPrefixOne = ((RelativeLayout) hasViews.internalFindViewById(R.id.rl_prefix_one));
        rlPrefixTwo = ((RelativeLayout) hasViews.internalFindViewById(R.id.rl_prefix_two));
        rlPrefixThree = ((RelativeLayout) hasViews.internalFindViewById(R.id.rl_prefix_three));
        // Called only after all thirteen fields are assigned.
        init();
    }

}
