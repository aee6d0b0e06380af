/*
 * Extends IconNotifyView to inflate view_profile_notify into itself, bind the notify layout and
 * tips text, and then call init(). Constructors register the view as listener on a per-instance
 * notifier. onFinishInflate, called by the framework or by build, inflates once and triggers
 * onViewChanged.
 */
package sg.talbenia.dealers.ui.loginprofile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;

public final class IconNotifyView_
    extends IconNotifyView
    implements HasViews, OnViewChangedListener
{

    /**
     * Set on the first onFinishInflate so that later calls neither add the children again nor
     * repeat init().
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public IconNotifyView_(Context context) {
        super(context);
        init_();
    }

    public IconNotifyView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public IconNotifyView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    /**
     * Calls onFinishInflate itself because no inflater does so for a view constructed in code.
     */
    public static IconNotifyView build(Context context) {
        IconNotifyView_ instance = new IconNotifyView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_profile_notify, this);
            // Runs onViewChanged on this view, which binds the children just added.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // Runs whether or not this call did the inflation.
        super.onFinishInflate();
    }

    private void init_() {
        // The registration goes to onViewChangedNotifier_, then the prior current notifier is
        // reinstated so nothing outside this view is affected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "unchecked"
    })
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static IconNotifyView build(Context context, AttributeSet attrs, int defStyleAttr) {
        IconNotifyView_ instance = new IconNotifyView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public static IconNotifyView build(Context context, AttributeSet attrs) {
        IconNotifyView_ instance = new IconNotifyView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // notifyLayout is left as a plain View. A missing id leaves the field null, and init() is
        // still called.
        notifyLayout = hasViews.internalFindViewById(R.id.notify_layout);
        tips = ((TextView) hasViews.internalFindViewById(R.id.tips));
        init();
    }

}
