/*
 * Gives a SnapItExplainView its child views by inflating the view_snap_it_explain layout into it
 * the first time onFinishInflate runs. Each constructor registers the instance as a listener on
 * its own OnViewChangedNotifier. Inflation fires that notifier, and onViewChanged then binds
 * blackBox and calls the parent's init(). Code that creates the view directly should use a build
 * method, because a constructor alone never inflates. When the view comes from XML, the framework
 * calls onFinishInflate itself.
 */
package sg.talbenia.dealers.ui.auction.detailv2.th.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;

public final class SnapItExplainView_ extends SnapItExplainView
    implements HasViews, OnViewChangedListener
{

    /**
     * Set on the first onFinishInflate, so any later call skips inflating and rebinding and only
     * passes through to super.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SnapItExplainView_(Context context) {
        super(context);
        init_();
    }

    public static SnapItExplainView build(Context context) {
        SnapItExplainView_ instance = new SnapItExplainView_(context);
        // Without this call the new view would have no children, and blackBox would stay unset
        // until something else triggered onFinishInflate.
        instance.onFinishInflate();
        return instance;
    }

    public SnapItExplainView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public SnapItExplainView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static SnapItExplainView build(Context context, AttributeSet attrs) {
        SnapItExplainView_ instance = new SnapItExplainView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static SnapItExplainView build(Context context, AttributeSet attrs, int defStyle) {
        SnapItExplainView_ instance = new SnapItExplainView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Passing this as the root attaches the layout's children directly to this view, so
            // the lookups in onViewChanged search them.
            inflate(getContext(), R.layout.view_snap_it_explain, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // replaceNotifier swaps the static current notifier and returns the old one. Registering
        // in between ties this listener to this instance's notifier, and restoring the old one
        // keeps other views under construction on theirs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // The generic return lets each call site choose its cast. findViewById gives null for an
        // id that is not in the inflated tree.
        return findViewById(id);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        // A null result leaves blackBox null, and a view of another class throws
        // ClassCastException here. init() comes after the binding so it can use the field.
        blackBox = ((TextView) hasViews.internalFindViewById(R.id.black_box));
        init();
    }

}
