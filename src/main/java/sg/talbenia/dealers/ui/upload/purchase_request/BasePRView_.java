/*
 * Extends BasePRView so each instance inflates the content_empty layout into itself once, binds
 * parentView and then calls the parent's init(). The constructor registers the instance on its own
 * notifier, and onFinishInflate fires it after inflating, which reaches onViewChanged. The build()
 * factories call onFinishInflate, so views made in code are filled at once.
 */
package sg.talbenia.dealers.ui.upload.purchase_request;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;

public final class BasePRView_ extends BasePRView
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Set on the first onFinishInflate so a repeated call neither inflates the layout a second
     * time nor runs init() again; super.onFinishInflate still runs on every call.
     */
    private boolean alreadyInflated_ = false;

    public BasePRView_(Context context) {
        super(context);
        init_();
    }

    public BasePRView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public BasePRView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static BasePRView build(Context context) {
        BasePRView_ instance = new BasePRView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.content_empty, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(BasePRView_.this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    public static BasePRView build(Context context, AttributeSet attrs, int defStyleAttr) {
        BasePRView_ instance = new BasePRView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public static BasePRView build(Context context, AttributeSet attrs) {
        BasePRView_ instance = new BasePRView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The cast assumes the view with this id is a LinearLayout; a missing id leaves parentView
        // null before init() runs.
        parentView = (LinearLayout) hasViews.internalFindViewById(2131_363_257);
        init();
    }

}
