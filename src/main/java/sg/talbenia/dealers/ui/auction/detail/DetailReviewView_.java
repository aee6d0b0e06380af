/*
 * Extends DetailReviewView with layout inflation and child-view binding. Each constructor
 * registers the view as a listener on its own notifier. The first onFinishInflate inflates
 * content_detail_review into the view and fires that notifier, and onViewChanged then fetches the
 * profile summary child and runs init(). The static build methods construct the view and call
 * onFinishInflate themselves, for views made in code rather than from XML, so the view they return
 * is already populated.
 */
package sg.talbenia.dealers.ui.auction.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.ui.profile.DetailProfileSummaryView;

public final class DetailReviewView_ extends DetailReviewView
    implements HasViews, OnViewChangedListener
{

    /**
     * Set on the first onFinishInflate, so a later call, such as one from the framework after
     * build(), neither re-inflates nor re-binds.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public DetailReviewView_(Context context) {
        super(context);
        init_();
    }

    public DetailReviewView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public DetailReviewView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static DetailReviewView build(Context context) {
        DetailReviewView_ instance = new DetailReviewView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.content_detail_review, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registration goes to whichever notifier is current statically, so this view's own
        // notifier is made current only for the call and the previous one is put back, leaving any
        // outer notifier as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    public static DetailReviewView build(Context context, AttributeSet attrs, int defStyleAttr) {
        DetailReviewView_ instance = new DetailReviewView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public static DetailReviewView build(Context context, AttributeSet attrs) {
        DetailReviewView_ instance = new DetailReviewView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Runs only after inflation, so the lookup sees the inflated children; the cast fails if
        // profile_summary_view is not a DetailProfileSummaryView.
        summaryView = (DetailProfileSummaryView) hasViews.internalFindViewById(R.id.profile_summary_view);
        init();
    }

}
