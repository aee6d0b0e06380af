/*
 * Custom view that inflates the photo pager layout into itself, looks its child views up into the
 * parent's fields, hooks the favourite button to onFav and then runs the parent's init(). Each
 * constructor registers the instance with its own OnViewChangedNotifier. onFinishInflate inflates
 * the layout once and fires that notifier, which calls onViewChanged to bind the fields. Views
 * made in code must go through a build method, because only build calls onFinishInflate; XML
 * inflation gets that call from the framework.
 */
package sg.talbenia.dealers.ui.auction.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;

public final class PhotoListView_
    extends PhotoListView
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards against inflating content_photo_pager twice, for example if a later onFinishInflate
     * call follows the one made by build; the parent's onFinishInflate still runs on every call.
     */
    private boolean alreadyInflated_ = false;
    /**
     * Holds only this view's own listener, so notifying it binds this instance and no other.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public PhotoListView_(Context context) {
        super(context);
        // Registration happens here in the constructor, before any inflate, so the listener is
        // already in place when onFinishInflate fires the notifier.
        init_();
    }

    public PhotoListView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public PhotoListView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    /**
     * Views built in code never get the framework's onFinishInflate call, so this calls it to
     * inflate and bind before returning; the other two overloads do the same with attributes and a
     * default style.
     */
    public static PhotoListView build(Context context) {
        PhotoListView_ instance = new PhotoListView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static PhotoListView build(Context context, AttributeSet attrs) {
        PhotoListView_ instance = new PhotoListView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static PhotoListView build(Context context, AttributeSet attrs, int defStyleAttr) {
        PhotoListView_ instance = new PhotoListView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.content_photo_pager, this);
            // Must come after inflate, because onViewChanged finds the children by id and would
            // get nulls before they exist.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // registerOnViewChangedListener adds to whichever notifier sits in the static slot, so
        // this view's own notifier is swapped in just for the call and the previous one is put
        // back, leaving any outer registration untouched.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * The cast is unchecked: a view of another type under the id throws ClassCastException at the
     * caller's assignment, not here.
     */
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public void onViewChanged(HasViews hasViews) {
        // This id comes from the sg.talbenia.cva R class, not sg.talbenia.dealers.R.
        viewpager = ((ViewPager) hasViews.internalFindViewById(sg.talbenia.cva.R.id.viewpager));
        leftArrow = ((ImageView) hasViews.internalFindViewById(R.id.left_arrow));
        rightArrow = ((ImageView) hasViews.internalFindViewById(R.id.right_arrow));
        favBadge = ((ImageView) hasViews.internalFindViewById(R.id.fav_btn));
        certifiedFlag = ((TextView) hasViews.internalFindViewById(R.id.certified_flag));
        consignmentFlag = ((TextView) hasViews.internalFindViewById(R.id.consignment_flag));
        tenderFlag = ((TextView) hasViews.internalFindViewById(R.id.tender_flag));
        bidCountView = ((RelativeLayout) hasViews.internalFindViewById(R.id.bid_count_view));
        bidCount = ((TextView) hasViews.internalFindViewById(R.id.bid_count));
        basePrice = ((TextView) hasViews.internalFindViewById(R.id.base_price));
        auctionTime = ((TextView) hasViews.internalFindViewById(R.id.auction_time));
        statusView = ((LinearLayout) hasViews.internalFindViewById(R.id.status_view));
        statusText = ((TextView) hasViews.internalFindViewById(R.id.status_text));
        bidderRankView = ((LinearLayout) hasViews.internalFindViewById(R.id.bidder_rank));
        bidderRankViewRank = ((LinearLayout) hasViews.internalFindViewById(R.id.status_view_for_bidder));
        bidderRankeImg = ((ImageView) hasViews.internalFindViewById(R.id.bidder_rank_img));
        statusTextBidder = ((TextView) hasViews.internalFindViewById(R.id.status_text_bidder));
        statusTextGenie = ((TextView) hasViews.internalFindViewById(R.id.status_text_genie));
        layoutCount = ((LinearLayout) hasViews.internalFindViewById(R.id.layout_count));
        bidCountText = ((TextView) hasViews.internalFindViewById(R.id.bid_count_text));
        bidderCountText = ((TextView) hasViews.internalFindViewById(R.id.bidder_count_text));
        // favBadge is null when the layout has no fav_btn, and then no click handler is set.
        if (favBadge!= null) {
            favBadge.setOnClickListener(new OnClickListener() {


                public void onClick(View view) {
                    PhotoListView_.this.onFav();
                }

            }
            );
        }
        // Runs last so the parent's init() sees every field already bound.
        init();
    }

}
