/*
 * Inflates the photos layout into this view once, then binds ten children to the parent's fields
 * before calling init(): a ViewPager, the bid-count containers and texts, a page-indicator
 * TextView, an InfiniteCirculatorIndicator, and the auction-id and tag texts. Control runs from
 * the constructor, where init_() registers this listener with a per-instance notifier, to
 * onFinishInflate(), which inflates the layout and fires the notifier. The notifier then calls
 * onViewChanged(), which does the binding. No click listeners are wired here.
 */
package sg.talbenia.dealers.ui.auction.detailv2.sg.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.control.InfiniteCirculatorIndicator;
import sg.talbenia.dealers.custom.font.CustomFont;

public final class SGDetailPhotosView_ extends SGDetailPhotosView
        implements HasViews, OnViewChangedListener
{

    /**
     * Guards against inflating twice, which would append a second copy of the layout's children
     * and bind the fields again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SGDetailPhotosView_(Context context) {
        super(context);
        init_();
    }

    public SGDetailPhotosView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public SGDetailPhotosView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    /**
     * Factory for use in code: it builds the view, then runs the inflate-and-bind step that XML
     * inflation would otherwise trigger, and returns it typed as the parent class.
     */
    public static SGDetailPhotosView build(Context context) {
        SGDetailPhotosView_ instance_ = new SGDetailPhotosView_(context);
        instance_.onFinishInflate();
        return instance_;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.detail_thailand_photos_view, this);
            // Must follow inflate so the lookups in onViewChanged find the newly attached
            // children.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // Runs on every call, including repeat calls that skip inflation.
        super.onFinishInflate();
    }

    private void init_() {
        // The temporary swap scopes registration to this instance's notifier and then restores
        // whatever notifier was current before.
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }

    /**
     * Lets the notifier look children up through this view; findViewById searches this view's
     * subtree, which includes the inflated layout.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    public static SGDetailPhotosView build(Context context, AttributeSet attrs, int defStyleAttr) {
        SGDetailPhotosView_ instance_ = new SGDetailPhotosView_(context, attrs, defStyleAttr);
        instance_.onFinishInflate();
        return instance_;
    }

    public static SGDetailPhotosView build(Context context, AttributeSet attrs) {
        SGDetailPhotosView_ instance_ = new SGDetailPhotosView_(context, attrs);
        instance_.onFinishInflate();
        return instance_;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each cast must match the type of the view at that id in the layout, or a
        // ClassCastException is thrown here; a missing id gives null without an error.
        viewpager = ((ViewPager) hasViews.internalFindViewById(R.id.th_photos_viewpager));
        bidCountView = ((RelativeLayout) hasViews.internalFindViewById(R.id.th_bid_count_view));
        bidCountLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.bid_count_layout));
        bidCountText = ((CustomFont) hasViews.internalFindViewById(R.id.bid_count_text));
        bidderCountText = ((CustomFont) hasViews.internalFindViewById(R.id.bidder_count_text));
        bidCount = ((TextView) hasViews.internalFindViewById(R.id.th_bid_count));
        detailPagerIndicator = ((TextView) hasViews.internalFindViewById(R.id.th_image_pager_indicator));
        circleIndicator = ((InfiniteCirculatorIndicator) hasViews.internalFindViewById(R.id.th_circle_indicator_photos));
        auctionId = ((TextView) hasViews.internalFindViewById(R.id.auction_id_text));
        tag = ((TextView) hasViews.internalFindViewById(R.id.tag));
        // Called last so it can rely on all ten fields being assigned, each null where its id is
        // absent.
        init();
    }

}
