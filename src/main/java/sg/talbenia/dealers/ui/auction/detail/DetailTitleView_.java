/*
 * Inflates content_detail_title into DetailTitleView and binds its title, price, highest-bid,
 * key-information and duration texts, the watch icon and the labels view before handing over to
 * init(). Binding happens in onViewChanged. The view's own notifier calls it from the first
 * onFinishInflate, whether that call comes from the framework or from a build method. The notifier
 * learns of this view in init_() during construction.
 */
package sg.talbenia.dealers.ui.auction.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.CheckableImageView;
import sg.talbenia.dealers.ui.auction.LabelsFlexView;

public final class DetailTitleView_ extends DetailTitleView
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public DetailTitleView_(Context context) {
        super(context);
        init_();
    }

    public DetailTitleView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public DetailTitleView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static DetailTitleView build(Context context) {
        DetailTitleView_ instance = new DetailTitleView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // Inflation and binding happen only on the first call; the flag then stays set for the
        // life of the view.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.content_detail_title, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registration targets the statically current notifier, so this view's own notifier is
        // made current for the call and the earlier one is restored right after.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    public static DetailTitleView build(Context context, AttributeSet attrs, int defStyleAttr) {
        DetailTitleView_ instance = new DetailTitleView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public static DetailTitleView build(Context context, AttributeSet attrs) {
        DetailTitleView_ instance = new DetailTitleView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        title = (TextView) hasViews.internalFindViewById(R.id.title);
        price = (TextView) hasViews.internalFindViewById(R.id.price);
        highestBidTitle = (TextView) hasViews.internalFindViewById(R.id.highest_bid_title);
        keyInformation = (TextView) hasViews.internalFindViewById(R.id.key_information);
        durationText = (TextView) hasViews.internalFindViewById(R.id.auction_duration);
        btnWatchIcon = (CheckableImageView) hasViews.internalFindViewById(R.id.btn_watch_icon_view);
        labelsView = (LabelsFlexView) hasViews.internalFindViewById(R.id.labels_view);
        // checkableImageView gets the same object as btnWatchIcon, so both fields refer to the
        // watch icon by the time init() runs, which is called only after every field here is
        // assigned.
        checkableImageView = btnWatchIcon;
        init();
    }

}
