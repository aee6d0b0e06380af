/*
 * Supplies PhotoListView's child views by inflating detail_content_photo_pager into itself and
 * assigning each lookup result to the matching field. The constructors register the view on its
 * own notifier. The first onFinishInflate, called by the framework or by a build method, inflates
 * the layout and fires that notifier. onViewChanged then binds the fields, wires the favourite
 * badge to onFav and finally calls init(), which needs the pager already assigned.
 */
package sg.talbenia.dealers.ui.auction.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.control.InfiniteCirculatorIndicator;

public final class PhotoListView_ extends PhotoListView
    implements HasViews, OnViewChangedListener
{

    /**
     * Stays false until the first onFinishInflate; after that, later calls skip inflation and
     * binding and only call super.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public PhotoListView_(Context context) {
        super(context);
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

    public static PhotoListView build(Context context) {
        PhotoListView_ instance = new PhotoListView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.detail_content_photo_pager, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The listener is registered through a temporarily swapped static notifier, then the
        // previous one is restored, so this view's own notifier holds the listener.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Searches this view and its inflated children; an id absent from the layout gives null.
        return findViewById(id);
    }

    public static PhotoListView build(Context context, AttributeSet attrs, int defStyleAttr) {
        PhotoListView_ instance = new PhotoListView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public static PhotoListView build(Context context, AttributeSet attrs) {
        PhotoListView_ instance = new PhotoListView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The pager id comes from sg.talbenia.cva.R, the same id showAuctionStatusLayoutAtBottom()
        // aligns to.
        viewpager = (ViewPager) hasViews.internalFindViewById(sg.talbenia.cva.R.id.viewpager);
        favBadge = (ImageView) hasViews.internalFindViewById(R.id.fav_btn);
        bidCountView = (RelativeLayout) hasViews.internalFindViewById(R.id.bid_count_view);
        bidCount = (TextView) hasViews.internalFindViewById(R.id.bid_count);
        auctionStatusLayout = (RelativeLayout) hasViews.internalFindViewById(R.id.auction_status_layout);
        countDowntimer = (TextView) hasViews.internalFindViewById(R.id.countdown_timer);
        auctionStatus = (TextView) hasViews.internalFindViewById(R.id.auction_status);
        detailPagerIndicator = (TextView) hasViews.internalFindViewById(R.id.detail_image_pager_indicator);
        listingPagerIndicator = (TextView) hasViews.internalFindViewById(R.id.listing_image_pager_indicator);
        circleIndicator = (InfiniteCirculatorIndicator) hasViews.internalFindViewById(R.id.circle_indicator_photos);
        // The click handler is attached only when the layout has a fav_btn, and each click toggles
        // the favourite state through onFav.
        if (favBadge != null) {
            favBadge.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    PhotoListView_.this.onFav();
                }

            });
        }
        // init() must follow the assignments, since it reads viewpager's layout params and adds
        // the page listener to it.
        init();
    }

}
