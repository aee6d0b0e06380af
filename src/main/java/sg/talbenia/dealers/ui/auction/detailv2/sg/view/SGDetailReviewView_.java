/*
 * Inflates the review layout into this view once, binds its single child, a nested profile summary
 * view, to the parent's summaryView field, and then calls init(). Each constructor registers this
 * listener with a per-instance notifier. The first onFinishInflate inflates the layout and fires
 * that notifier, and onViewChanged then does the binding.
 */
package sg.talbenia.dealers.ui.auction.detailv2.sg.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;

public final class SGDetailReviewView_ extends SGDetailReviewView
        implements HasViews, OnViewChangedListener
{

    /**
     * Ensures that repeat calls to onFinishInflate neither inflate the layout again nor trigger
     * onViewChanged again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SGDetailReviewView_(Context context) {
        super(context);
        init_();
    }

    public SGDetailReviewView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public SGDetailReviewView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    /**
     * Factory for creation in code: it constructs the view, then runs the inflate-and-bind step
     * that XML inflation would otherwise trigger.
     */
    public static SGDetailReviewView build(Context context) {
        SGDetailReviewView_ instance_ = new SGDetailReviewView_(context);
        instance_.onFinishInflate();
        return instance_;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // The layout must be attached before the notifier fires, because onViewChanged looks
            // summaryView up by id.
            inflate(getContext(), R.layout.content_sg_detail_review, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The swap-register-restore sequence registers this listener only on this instance's
        // notifier and then puts the previous static notifier back.
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    public static SGDetailReviewView build(Context context, AttributeSet attrs, int defStyleAttr) {
        SGDetailReviewView_ instance_ = new SGDetailReviewView_(context, attrs, defStyleAttr);
        instance_.onFinishInflate();
        return instance_;
    }

    public static SGDetailReviewView build(Context context, AttributeSet attrs) {
        SGDetailReviewView_ instance_ = new SGDetailReviewView_(context, attrs);
        instance_.onFinishInflate();
        return instance_;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The view at this id must be an SGDetailProfileSummaryView or a subclass, or the cast
        // throws; a missing id leaves summaryView null.
        summaryView = ((SGDetailProfileSummaryView) hasViews.internalFindViewById(R.id.profile_summary_view));
        // init() runs only after summaryView has been assigned.
        init();
    }

}
