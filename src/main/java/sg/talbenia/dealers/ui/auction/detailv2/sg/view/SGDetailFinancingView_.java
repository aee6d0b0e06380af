/*
 * Inflates the financing layout into SGDetailFinancingView once and then calls the parent's
 * initView(). Unlike the sibling views, it binds no child fields here, so any child lookup is left
 * to initView. Each constructor registers the view with its own AndroidAnnotations notifier, and
 * the first onFinishInflate fires it.
 */
package sg.talbenia.dealers.ui.auction.detailv2.sg.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;

public final class SGDetailFinancingView_
    extends SGDetailFinancingView
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards the single inflation.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SGDetailFinancingView_(Context context) {
        super(context);
        init_();
    }

    public SGDetailFinancingView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public SGDetailFinancingView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    /**
     * The factory calls onFinishInflate itself, because a view built in code never has it called
     * by an inflater.
     */
    public static SGDetailFinancingView build(Context context) {
        SGDetailFinancingView_ instance = (new SGDetailFinancingView_(context));
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Attaches the layout's children directly to this view.
            inflate(getContext(), R.layout.view_genie_financing, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this view's notifier only while registering, then restores the previous one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static SGDetailFinancingView build(Context context, AttributeSet attrs, int defStyleAttr) {
        SGDetailFinancingView_ instance = (new SGDetailFinancingView_(context, attrs, defStyleAttr));
        instance.onFinishInflate();
        return instance;
    }

    public static SGDetailFinancingView build(Context context, AttributeSet attrs) {
        SGDetailFinancingView_ instance = (new SGDetailFinancingView_(context, attrs));
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The only work after inflation is initView(), with no fields assigned beforehand.
        initView();
    }

}
