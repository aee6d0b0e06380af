/*
 * Inflates the award message layout into SGDetailAwardMessageView once, binds its image, text and
 * background layout, and then calls init(), which hides the view until loadData decides otherwise.
 * Each constructor registers the view with its own AndroidAnnotations notifier. The first
 * onFinishInflate fires it, and that runs onViewChanged.
 */
package sg.talbenia.dealers.ui.auction.detailv2.sg.view;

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

public final class SGDetailAwardMessageView_
    extends SGDetailAwardMessageView
    implements HasViews, OnViewChangedListener
{

    /**
     * Stops repeat inflation when onFinishInflate is reached from both a factory and the
     * framework.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SGDetailAwardMessageView_(Context context) {
        super(context);
        init_();
    }

    public SGDetailAwardMessageView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public SGDetailAwardMessageView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    /**
     * Calls onFinishInflate directly because a view made in code is never finished by a layout
     * inflater, and without the call the fields would stay null.
     */
    public static SGDetailAwardMessageView build(Context context) {
        SGDetailAwardMessageView_ instance = (new SGDetailAwardMessageView_(context));
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_sg_award_message, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registers this view on its own notifier, then restores the previous static notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so a wrong view type fails at the explicit cast in onViewChanged.
        return ((T) findViewById(id));
    }

    public static SGDetailAwardMessageView build(Context context, AttributeSet attrs) {
        SGDetailAwardMessageView_ instance = (new SGDetailAwardMessageView_(context, attrs));
        instance.onFinishInflate();
        return instance;
    }

    public static SGDetailAwardMessageView build(Context context, AttributeSet attrs, int defStyleAttr) {
        SGDetailAwardMessageView_ instance = (new SGDetailAwardMessageView_(context, attrs, defStyleAttr));
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        awardImg = ((ImageView) hasViews.internalFindViewById(R.id.award_img));
        awardText = ((CustomFont) hasViews.internalFindViewById(R.id.award_text));
        awardLayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.award_layout));
        // Runs after the three fields are set, and the view stays hidden until loadData is called.
        init();
    }

}
