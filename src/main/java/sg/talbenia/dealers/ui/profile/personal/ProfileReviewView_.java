/*
 * Inflates the profile review layout into this view the first time onFinishInflate runs. Unlike
 * the sibling profile views, it binds no child fields and registers no change listener. The build
 * methods call onFinishInflate directly for views created in code.
 */
package sg.talbenia.dealers.ui.profile.personal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;

public final class ProfileReviewView_
    extends ProfileReviewView
    implements HasViews
{

    /**
     * Flipped on the first onFinishInflate, so later calls skip inflation and go straight to the
     * superclass.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ProfileReviewView_(Context context) {
        super(context);
        init_();
    }

    public ProfileReviewView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public ProfileReviewView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static ProfileReviewView build(Context context) {
        ProfileReviewView_ instance = new ProfileReviewView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Attaches the layout's content under this view rather than returning a detached tree.
            inflate(getContext(), R.layout.view_profile_review, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // No view listener to register; the notifier is swapped in and straight back out
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lets callers look up children of the inflated layout through the HasViews interface, and
        // an unknown id returns null.
        return ((T) findViewById(id));
    }

    public static ProfileReviewView build(Context context, AttributeSet attrs, int defStyleAttr) {
        ProfileReviewView_ instance = new ProfileReviewView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public static ProfileReviewView build(Context context, AttributeSet attrs) {
        ProfileReviewView_ instance = new ProfileReviewView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

}
