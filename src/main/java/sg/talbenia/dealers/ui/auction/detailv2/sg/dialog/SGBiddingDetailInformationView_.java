/*
 * Makes SGBiddingDetailInformationView fill itself from the view_auction_bidding_list layout and
 * bind its views before its own init() runs: bid count, bidder count, bid list, own-bid row,
 * price, depreciation, name, highest-bid layout and start price. Each constructor registers the
 * instance with its own OnViewChangedNotifier. onFinishInflate inflates the layout once and fires
 * that notifier, which calls onViewChanged to look up each view by id and then call init(). The
 * static build methods construct an instance and call onFinishInflate at once, since a view made
 * in code is not finished by a layout inflater.
 */
package sg.talbenia.dealers.ui.auction.detailv2.sg.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;

public final class SGBiddingDetailInformationView_
    extends SGBiddingDetailInformationView
    implements HasViews, OnViewChangedListener {

    /**
     * Set on the first inflation, so any later onFinishInflate call skips inflating and notifying
     * and only runs super.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SGBiddingDetailInformationView_(Context context) {
        super(context);
        init_();
    }

    public SGBiddingDetailInformationView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public SGBiddingDetailInformationView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    /**
     * Instances made through build are inflated and bound before they are returned.
     */
    public static SGBiddingDetailInformationView build(Context context) {
        SGBiddingDetailInformationView_ instance = new SGBiddingDetailInformationView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // The layout is added as children of this view, so internalFindViewById can find its
            // ids.
            inflate(getContext(), R.layout.view_auction_bidding_list, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The notifier is swapped in only while this view registers, then the previous one is put
        // back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    public static SGBiddingDetailInformationView build(Context context, AttributeSet attrs, int defStyleAttr) {
        SGBiddingDetailInformationView_ instance = new SGBiddingDetailInformationView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public static SGBiddingDetailInformationView build(Context context, AttributeSet attrs) {
        SGBiddingDetailInformationView_ instance = new SGBiddingDetailInformationView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        auctionNum = hasViews.internalFindViewById(R.id.bidding_num);
        auctionPerson = hasViews.internalFindViewById(R.id.bidding_person_num);
        auctionList = hasViews.internalFindViewById(R.id.bidding_list);
        rlOwn = hasViews.internalFindViewById(R.id.rl_own);
        priceTxt = hasViews.internalFindViewById(R.id.price);
        depreciationTxt = hasViews.internalFindViewById(R.id.depreciation);
        name = hasViews.internalFindViewById(R.id.name);
        highestBidLayout = hasViews.internalFindViewById(R.id.th_user_highest_bid_layout);
        thStartPrice = hasViews.internalFindViewById(R.id.th_start_price);
        // init() runs after all nine fields are assigned. Any id absent from the layout leaves its
        // field null.
        init();
    }

}
