/*
 * Builds a bidding-list panel by inflating view_auction_bidding_list into itself. It then binds
 * the bid count, bidder count, list, own-row container, price text, highest-bid layout and
 * start-price views to superclass fields, and calls the superclass init(). Construction registers
 * the object on a private notifier, and the first onFinishInflate inflates and fires it. The
 * binding therefore happens once, after the children exist.
 */
package sg.talbenia.dealers.ui.auction.detailv2.th.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;

public final class BiddingDetailInformationView_ extends BiddingDetailInformationView
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards the single inflation; super.onFinishInflate still runs on every call.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public BiddingDetailInformationView_(Context context) {
        super(context);
        init_();
    }

    public BiddingDetailInformationView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public BiddingDetailInformationView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static BiddingDetailInformationView build(Context context) {
        BiddingDetailInformationView_ view = new BiddingDetailInformationView_(context);
        view.onFinishInflate();
        return view;
    }

    public static BiddingDetailInformationView build(Context context, AttributeSet attrs) {
        BiddingDetailInformationView_ view = new BiddingDetailInformationView_(context, attrs);
        view.onFinishInflate();
        return view;
    }

    public static BiddingDetailInformationView build(Context context, AttributeSet attrs, int defStyle) {
        BiddingDetailInformationView_ view = new BiddingDetailInformationView_(context, attrs, defStyle);
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_auction_bidding_list, this);
            // Hands this view to onViewChanged of the listener registered in init_, which is this
            // same object, so binding always follows the inflate call above.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swap, register, restore: the listener lands on this instance's notifier while the
        // notifier that was current before construction is left as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so a layout element whose type differs from the field shows up as
        // a ClassCastException at the assignment in onViewChanged, not here.
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        auctionNum = hasViews.internalFindViewById(R.id.bidding_num);
        auctionPerson = hasViews.internalFindViewById(R.id.bidding_person_num);
        auctionList = hasViews.internalFindViewById(R.id.bidding_list);
        rlOwn = hasViews.internalFindViewById(R.id.rl_own);
        priceTxt = hasViews.internalFindViewById(R.id.price);
        highestBidLayout = hasViews.internalFindViewById(R.id.th_user_highest_bid_layout);
        thStartPrice = hasViews.internalFindViewById(R.id.th_start_price);
        // Called last so that init() sees every bound field; findViewById returns null for an id
        // missing from the layout.
        init();
    }

}
