/*
 * Inflates the title layout into this view once and binds nine views to the parent's fields, then
 * calls init(): the title, price, highest-bid-title, key-information, duration and tag texts, an
 * SGLabelsFlexView, a CheckableImageView and a RelativeLayout. No listeners are attached here. The
 * binding runs from onViewChanged, which this instance's notifier fires from the first
 * onFinishInflate once the layout is attached.
 */
package sg.talbenia.dealers.ui.auction.detailv2.sg.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.CheckableImageView;

public final class SGDetailTitleView_ extends SGDetailTitleView
        implements HasViews, OnViewChangedListener
{

    /**
     * Flips to true on the first onFinishInflate; after that, only super.onFinishInflate runs.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SGDetailTitleView_(Context context) {
        super(context);
        init_();
    }

    public SGDetailTitleView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public SGDetailTitleView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    /**
     * Android invokes onFinishInflate only for views inflated from XML, so this factory calls it
     * itself to attach the layout and bind the fields.
     */
    public static SGDetailTitleView build(Context context) {
        SGDetailTitleView_ instance_ = new SGDetailTitleView_(context);
        instance_.onFinishInflate();
        return instance_;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Passing this view as root attaches the layout's children to it, which lets
            // findViewById in internalFindViewById reach them.
            inflate(getContext(), R.layout.content_sg_detail_title, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // replaceNotifier returns the previous static notifier, which is restored right after this
        // listener registers on the instance notifier.
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    public static SGDetailTitleView build(Context context, AttributeSet attrs, int defStyleAttr) {
        SGDetailTitleView_ instance_ = new SGDetailTitleView_(context, attrs, defStyleAttr);
        instance_.onFinishInflate();
        return instance_;
    }

    public static SGDetailTitleView build(Context context, AttributeSet attrs) {
        SGDetailTitleView_ instance_ = new SGDetailTitleView_(context, attrs);
        instance_.onFinishInflate();
        return instance_;
    }

    /**
     * All nine lookups finish before init(), so init() sees every field assigned, each null where
     * its id is missing.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        title = ((TextView) hasViews.internalFindViewById(R.id.sg_title));
        price = ((TextView) hasViews.internalFindViewById(R.id.sg_price));
        highestBidTitle = ((TextView) hasViews.internalFindViewById(R.id.sg_highest_bid_title));
        keyInformation = ((TextView) hasViews.internalFindViewById(R.id.sg_key_information));
        durationText = ((TextView) hasViews.internalFindViewById(R.id.sg_auction_duration));
        tagYou = ((TextView) hasViews.internalFindViewById(R.id.sg_tag_you));
        // Cast to SGLabelsFlexView, so the view at this id must be that class or a subclass, or a
        // ClassCastException is thrown.
        labelsView = ((SGLabelsFlexView) hasViews.internalFindViewById(R.id.sg_labels_view));
        // The cast needs a CheckableImageView at this id; an ordinary ImageView there would fail
        // the cast.
        checkableImageView = ((CheckableImageView) hasViews.internalFindViewById(R.id.sg_btn_watch_icon));
        highestBidAndStarLayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.highest_bid_and_star_layout));
        init();
    }

}
