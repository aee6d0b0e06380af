/*
 * Gives a THDetailAwardView its children by inflating detail_thailand_award_message on the first
 * onFinishInflate. It then binds awardImg, awardText and awardLayout and calls the parent's
 * init(). Each constructor only registers the instance with its own OnViewChangedNotifier;
 * inflation fires that notifier, which runs onViewChanged. The build methods exist because a view
 * made in code would otherwise never reach onFinishInflate and stay empty.
 */
package sg.talbenia.dealers.ui.auction.detailv2.th.view;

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

public final class THDetailAwardView_ extends THDetailAwardView
    implements HasViews, OnViewChangedListener
{

    /**
     * Stops a second onFinishInflate from inflating the layout again and rebinding the fields.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public THDetailAwardView_(Context context) {
        super(context);
        init_();
    }

    public static THDetailAwardView build(Context context) {
        THDetailAwardView_ instance = new THDetailAwardView_(context);
        // Without this call a view created in code would have no children and unset award fields.
        instance.onFinishInflate();
        return instance;
    }

    public THDetailAwardView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public THDetailAwardView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static THDetailAwardView build(Context context, AttributeSet attrs) {
        THDetailAwardView_ instance = new THDetailAwardView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static THDetailAwardView build(Context context, AttributeSet attrs, int defStyle) {
        THDetailAwardView_ instance = new THDetailAwardView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // This layout resource differs from the one THDetailAwardMessageView_ inflates, though
            // the bound ids are the same.
            inflate(getContext(), R.layout.detail_thailand_award_message, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The static current notifier is swapped only around the registration and then put back,
        // keeping this listener on this instance's notifier alone.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Lets each call site cast the result to the type it needs; a missing id gives null.
        return findViewById(id);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        // A missing id leaves its field null, and a view whose class does not match the cast
        // throws ClassCastException here.
        awardImg = ((ImageView) hasViews.internalFindViewById(R.id.award_img));
        awardText = ((CustomFont) hasViews.internalFindViewById(R.id.award_text));
        awardLayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.award_layout));
        // Runs after binding, so the parent's init() can rely on all three award fields.
        init();
    }

}
