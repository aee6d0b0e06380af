/*
 * Custom view that inflates view_favourite_list_item_info_v2 into itself, copies its children into
 * inherited fields, wires a click on the info area to toDetailAcrivity and then calls init(). Each
 * constructor runs init_, which briefly makes this view's notifier current to register the view as
 * its listener, then puts the previous notifier back. onFinishInflate inflates once behind a flag,
 * whether the framework calls it for an XML-declared view or a static build method calls it, and
 * then fires the notifier so onViewChanged runs.
 */
package sg.talbenia.dealers.ui.auction.listingv2.favourites.th;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.CheckableImageView;
import sg.talbenia.dealers.custom.TextViewWithImages;
import sg.talbenia.dealers.custom.font.CustomFont;

public final class FavouriteItemInfoView_
    extends FavouriteItemInfoView
    implements HasViews, OnViewChangedListener {

    /**
     * Guards against inflating the layout twice, which would duplicate its children.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public FavouriteItemInfoView_(Context context) {
        super(context);
        init_();
    }

    public FavouriteItemInfoView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public FavouriteItemInfoView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static FavouriteItemInfoView build(Context context) {
        FavouriteItemInfoView_ instance = new FavouriteItemInfoView_(context);
        // Views built in code never get onFinishInflate from the framework, so it is called here
        // to inflate and bind.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // this is the root, so children are attached to this view and found by
            // internalFindViewById.
            inflate(getContext(), R.layout.view_favourite_list_item_info_v2, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // Runs on every call, even when the layout was already inflated.
        super.onFinishInflate();
    }

    private void init_() {
        // Registration must happen while this view's notifier is current; restoring the previous
        // one keeps other listeners off it.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Searches only this view's subtree; absent ids give null.
        return findViewById(id);
    }

    public static FavouriteItemInfoView build(Context context, AttributeSet attrs, int defStyleAttr) {
        FavouriteItemInfoView_ instance = new FavouriteItemInfoView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public static FavouriteItemInfoView build(Context context, AttributeSet attrs) {
        FavouriteItemInfoView_ instance = new FavouriteItemInfoView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Any id missing from the layout leaves its field null.
        tvTitle = ((CustomFont) hasViews.internalFindViewById(R.id.tv_title));
        btnWatchIcon = ((CheckableImageView) hasViews.internalFindViewById(R.id.btn_watch_icon));
        favourCarPhoto = ((ImageView) hasViews.internalFindViewById(R.id.favourite_car_photo));
        favourTimeStatus = ((CustomFont) hasViews.internalFindViewById(R.id.favourite_time_status));
        favourCountDown = ((TextViewWithImages) hasViews.internalFindViewById(R.id.favourite_countdown_timer));
        bidCountText = ((CustomFont) hasViews.internalFindViewById(R.id.bid_count_text));
        bidderCountText = ((CustomFont) hasViews.internalFindViewById(R.id.bidder_count_text));
        auctionIdText = ((CustomFont) hasViews.internalFindViewById(R.id.auction_id_text));
        layoutLive = ((LinearLayout) hasViews.internalFindViewById(R.id.layout_live));
        layoutPreview = ((LinearLayout) hasViews.internalFindViewById(R.id.layout_preview));
        layoutMaxBid = ((LinearLayout) hasViews.internalFindViewById(R.id.layout_max_bid));
        dateDisplayContainer = ((RelativeLayout) hasViews.internalFindViewById(R.id.date_display_container));
        maxPrice = ((CustomFont) hasViews.internalFindViewById(R.id.max_price));
        previewPrice = ((CustomFont) hasViews.internalFindViewById(R.id.preview_price));
        biddingList = ((RecyclerView) hasViews.internalFindViewById(R.id.bidding_list));
        // The info area is looked up but not kept in a field; only its click is needed.
        View view_layout_info = hasViews.internalFindViewById(R.id.layout_info);
        // When the layout lacks layout_info, no click handler is attached and the rest of the
        // binding still runs.
        if (view_layout_info!= null) {
            view_layout_info.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // The outer instance is named explicitly so the call goes to this view rather
                    // than to the anonymous listener.
                    FavouriteItemInfoView_.this.toDetailAcrivity();
                }

            });
        }
        // Runs after every field and the click handler are in place.
        init();
    }

}
