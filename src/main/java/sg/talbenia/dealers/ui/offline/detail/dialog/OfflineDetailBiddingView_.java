/*
 * Assembles a bidding dialog view by inflating R.layout.dialog_auction_offline_bidding into
 * itself. It binds thirteen children into fields of the parent class, four of them the custom
 * bidding views of this package, then runs init(). Constructors register the view with its own
 * notifier. onFinishInflate, reached from the inflater or a build factory, inflates once and fires
 * the notifier, which calls onViewChanged.
 */
package sg.talbenia.dealers.ui.offline.detail.dialog;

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

public final class OfflineDetailBiddingView_
    extends OfflineDetailBiddingView
    implements HasViews, OnViewChangedListener
{

    /**
     * Prevents a second inflation of the dialog layout if onFinishInflate is reached again.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public OfflineDetailBiddingView_(Context context) {
        super(context);
        init_();
    }

    public OfflineDetailBiddingView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public OfflineDetailBiddingView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    /**
     * Builds the view in code and forces inflation and binding at once, since no inflater will
     * call onFinishInflate for it.
     */
    public static OfflineDetailBiddingView build(Context context) {
        OfflineDetailBiddingView_ instance = new OfflineDetailBiddingView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Children declared in the layout get their own onFinishInflate from the inflater
            // during this call, so they are fully built before the lookups in onViewChanged run.
            inflate(getContext(), R.layout.dialog_auction_offline_bidding, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast target comes from the declared field type at each call site. A layout entry of
        // an unrelated class throws ClassCastException during onViewChanged.
        return ((T) findViewById(id));
    }

    public static OfflineDetailBiddingView build(Context context, AttributeSet attrs, int defStyleAttr) {
        OfflineDetailBiddingView_ instance = new OfflineDetailBiddingView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public static OfflineDetailBiddingView build(Context context, AttributeSet attrs) {
        OfflineDetailBiddingView_ instance = new OfflineDetailBiddingView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The four custom children are cast to their parent classes, so any subclass of those,
        // including the underscore-suffixed subclasses in this package, satisfies the cast.
        timer = ((OfflineBiddingCountDownView) hasViews.internalFindViewById(R.id.timer));
        biddingDetailInformation = ((OfflineBiddingDetailInformationView) hasViews.internalFindViewById(R.id.bidding_detail_information));
        edit = ((OfflineBiddingEditView) hasViews.internalFindViewById(R.id.edit));
        ll = ((RelativeLayout) hasViews.internalFindViewById(R.id.ll));
        rl = ((RelativeLayout) hasViews.internalFindViewById(R.id.rl));
        auctionEndPartial = ((OfflineBiddingStatusView) hasViews.internalFindViewById(R.id.auction_end_partial));
        btnClose = ((ImageView) hasViews.internalFindViewById(R.id.btn_close));
        biddingBtnOne = ((CustomFont) hasViews.internalFindViewById(R.id.bidding_btn_one));
        biddingBtnTwo = ((CustomFont) hasViews.internalFindViewById(R.id.bidding_btn_two));
        biddingBtnThree = ((CustomFont) hasViews.internalFindViewById(R.id.bidding_btn_three));
        rlPrefixOne = ((RelativeLayout) hasViews.internalFindViewById(R.id.rl_prefix_one));
        rlPrefixTwo = ((RelativeLayout) hasViews.internalFindViewById(R.id.rl_prefix_two));
        rlPrefixThree = ((RelativeLayout) hasViews.internalFindViewById(R.id.rl_prefix_three));
        // init() runs only after all thirteen fields are set; any id absent from the layout leaves
        // its field null.
        init();
    }

}
