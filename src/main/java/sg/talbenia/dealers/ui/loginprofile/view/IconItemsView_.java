/*
 * Extends IconItemsView to fill itself from the view_profile_recyclerview layout, then bind the
 * RecyclerView and divider and call init(). Every constructor registers the view with its own
 * notifier. onFinishInflate, run by the framework after XML inflation or directly by the build
 * factories, inflates the layout and fires onViewChanged.
 */
package sg.talbenia.dealers.ui.loginprofile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class IconItemsView_
    extends sg.talbenia.dealers.ui.loginprofile.view.IconItemsView
    implements HasViews, OnViewChangedListener
{

    /**
     * Ensures the layout is inflated, and the views bound, only once even if onFinishInflate runs
     * again.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public IconItemsView_(Context context) {
        super(context);
        init_();
    }

    public IconItemsView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public IconItemsView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    /**
     * A view created in code gets no onFinishInflate from an inflater, so build calls it to
     * inflate the layout and bind the fields.
     */
    public static IconItemsView build(Context context) {
        IconItemsView_ instance = new IconItemsView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // The layout is attached to this view itself, so onViewChanged finds its children
            // through findViewById.
            inflate(getContext(), sg.talbenia.dealers.R.layout.view_profile_recyclerview, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // The superclass call runs on every invocation, including repeated ones that skip
        // inflation.
        super.onFinishInflate();
    }

    private void init_() {
        // The swap makes the registration land on this view's notifier, and the previous one is
        // restored right after.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static IconItemsView build(Context context, AttributeSet attrs, int defStyleAttr) {
        IconItemsView_ instance = new IconItemsView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public static IconItemsView build(Context context, AttributeSet attrs) {
        IconItemsView_ instance = new IconItemsView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id absent from the layout leaves its field null. init() runs after both fields are
        // set.
        mRecyclerView = ((RecyclerView) hasViews.internalFindViewById(sg.talbenia.dealers.R.id.recycler_view));
        divider = hasViews.internalFindViewById(sg.talbenia.dealers.R.id.divider);
        init();
    }

}
