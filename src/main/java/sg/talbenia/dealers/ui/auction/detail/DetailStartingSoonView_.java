/*
 * Gives DetailStartingSoonView its content. The constructors register the view on its own change
 * notifier. The first onFinishInflate inflates content_detail_starting_soon into the view and
 * fires that notifier, whose callback runs init(). Views created in code come from the build
 * methods, which call onFinishInflate before returning.
 */
package sg.talbenia.dealers.ui.auction.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;

public final class DetailStartingSoonView_ extends DetailStartingSoonView
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;
    /**
     * Initialized after the superclass constructor returns and before the constructor body calls
     * init_(), so it exists when init_() registers this view.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public DetailStartingSoonView_(Context context) {
        super(context);
        init_();
    }

    public DetailStartingSoonView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public DetailStartingSoonView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    /**
     * A view made here gets no framework onFinishInflate beforehand, so build calls it directly; a
     * later framework call then only reaches super because alreadyInflated_ is set.
     */
    public static DetailStartingSoonView build(Context context) {
        DetailStartingSoonView_ instance = new DetailStartingSoonView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.content_detail_starting_soon, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    public static DetailStartingSoonView build(Context context, AttributeSet attrs, int defStyleAttr) {
        DetailStartingSoonView_ instance = new DetailStartingSoonView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public static DetailStartingSoonView build(Context context, AttributeSet attrs) {
        DetailStartingSoonView_ instance = new DetailStartingSoonView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // No child views are bound for this layout; init() simply runs once inflation has
        // finished.
        init();
    }

}
