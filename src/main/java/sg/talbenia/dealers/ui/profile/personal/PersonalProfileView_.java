/*
 * Hosts the personal profile screen by inflating its layout once into this view, binding the
 * summary, review, stats and preferences child views, then calling init. Each constructor
 * registers the view as a listener on a private notifier, which onFinishInflate fires after
 * inflating. The build methods drive that step themselves for views made in code.
 */
package sg.talbenia.dealers.ui.profile.personal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.ui.profile.ProfileSummaryView;

public final class PersonalProfileView_
    extends PersonalProfileView
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards against a second inflation, since a repeat onFinishInflate would otherwise append
     * another copy of the layout's children to this view.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public PersonalProfileView_(Context context) {
        super(context);
        init_();
    }

    public PersonalProfileView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public PersonalProfileView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static PersonalProfileView build(Context context) {
        PersonalProfileView_ instance = new PersonalProfileView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.content_personal_profile, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // replaceNotifier returns the notifier it displaces, which is put back right after
        // registering so the swap stays local to this constructor.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Searches this view and its descendants, so onViewChanged can only bind views inside the
        // inflated layout.
        return ((T) findViewById(id));
    }

    public static PersonalProfileView build(Context context, AttributeSet attrs, int defStyleAttr) {
        PersonalProfileView_ instance = new PersonalProfileView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public static PersonalProfileView build(Context context, AttributeSet attrs) {
        PersonalProfileView_ instance = new PersonalProfileView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each cast throws ClassCastException if the view under that id is of another class, while
        // an absent id just yields a null field.
        summaryView = ((ProfileSummaryView) hasViews.internalFindViewById(R.id.profile_summary_view));
        reviewView = ((ProfileReviewView) hasViews.internalFindViewById(R.id.profile_review_view));
        statsView = ((ProfileStatsView) hasViews.internalFindViewById(R.id.profile_stats_view));
        prefsView = ((ProfilePreferencesView) hasViews.internalFindViewById(R.id.profile_preferences_view));
        init();
    }

}
