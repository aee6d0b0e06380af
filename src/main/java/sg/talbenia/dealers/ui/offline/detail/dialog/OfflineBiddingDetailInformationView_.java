/*
 * Fills a view from R.layout.view_auction_bidding_list, binds seven child widgets by id into
 * fields of the parent class, then calls its init(). The constructors register the view as a
 * listener on its own notifier. onFinishInflate, reached from the inflater or a build factory,
 * inflates once and fires the notifier, so onViewChanged sees the children already attached.
 */
package sg.talbenia.dealers.ui.offline.detail.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.font.CustomFont;

public final class OfflineBiddingDetailInformationView_
    extends OfflineBiddingDetailInformationView
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards against inflating the layout twice when onFinishInflate runs more than once;
     * super.onFinishInflate still runs on every call.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public OfflineBiddingDetailInformationView_(Context context) {
        super(context);
        init_();
    }

    public OfflineBiddingDetailInformationView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public OfflineBiddingDetailInformationView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static OfflineBiddingDetailInformationView build(Context context) {
        OfflineBiddingDetailInformationView_ instance = new OfflineBiddingDetailInformationView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // With this view as root, inflate attaches the layout's children to it. This must come
            // before notifyViewChanged, or every lookup in onViewChanged finds nothing and the
            // fields stay null.
            inflate(getContext(), R.layout.view_auction_bidding_list, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * The notifier swap is scoped: this view's notifier is current only while it registers, and
     * the previous one is restored immediately afterwards.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static OfflineBiddingDetailInformationView build(Context context, AttributeSet attrs, int defStyleAttr) {
        OfflineBiddingDetailInformationView_ instance = new OfflineBiddingDetailInformationView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public static OfflineBiddingDetailInformationView build(Context context, AttributeSet attrs) {
        OfflineBiddingDetailInformationView_ instance = new OfflineBiddingDetailInformationView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Fields are assigned before init() so it can use them; a field whose id is missing from
        // the layout stays null.
        auctionNum = ((TextView) hasViews.internalFindViewById(R.id.bidding_num));
        auctionPerson = ((TextView) hasViews.internalFindViewById(R.id.bidding_person_num));
        auctionList = ((RecyclerView) hasViews.internalFindViewById(R.id.bidding_list));
        rlOwn = ((RelativeLayout) hasViews.internalFindViewById(R.id.rl_own));
        priceTxt = ((CustomFont) hasViews.internalFindViewById(R.id.price));
        highestBidLayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.th_user_highest_bid_layout));
        thStartPrice = ((CustomFont) hasViews.internalFindViewById(R.id.th_start_price));
        init();
    }

}
