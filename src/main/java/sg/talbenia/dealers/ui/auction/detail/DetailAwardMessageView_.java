/*
 * Wires DetailAwardMessageView to its layout. Each constructor registers the instance as a
 * view-changed listener on its private notifier; onFinishInflate later inflates view_award_message
 * into this view and fires that notifier. The notifier calls onViewChanged, which looks up the
 * three child views and then runs init to hide the banner. The static build factories call
 * onFinishInflate themselves, because a view created in code gets no inflation callback.
 */
package sg.talbenia.dealers.ui.auction.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;

public final class DetailAwardMessageView_ extends DetailAwardMessageView
        implements HasViews, OnViewChangedListener {

    /**
     * Keeps the layout inflated at most once, even if onFinishInflate runs more than once.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public DetailAwardMessageView_(Context context) {
        super(context);
        init_();
    }

    public DetailAwardMessageView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public DetailAwardMessageView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static DetailAwardMessageView build(Context context) {
        DetailAwardMessageView_ instance = new DetailAwardMessageView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_award_message, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The static registration goes to whichever notifier is current, so this instance's
        // notifier is swapped in, used, and the previous one restored so that surrounding views
        // keep their own.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static DetailAwardMessageView build(Context context, AttributeSet attrs, int defStyle) {
        DetailAwardMessageView_ instance = new DetailAwardMessageView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    public static DetailAwardMessageView build(Context context, AttributeSet attrs) {
        DetailAwardMessageView_ instance = new DetailAwardMessageView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        awardImg = (ImageView) hasViews.internalFindViewById(R.id.award_img);
        awardText = (TextView) hasViews.internalFindViewById(R.id.award_text);
        awardLayout = (RelativeLayout) hasViews.internalFindViewById(R.id.award_layout);
        init();
    }

}
