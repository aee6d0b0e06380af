/*
 * Shows the preferences summary, made of a recycler list plus an edit button whose clicks go to
 * onEditPreferencesClicked. Each constructor registers onViewChanged with a private notifier. On
 * its first call, onFinishInflate inflates the layout into this view and fires the notifier, so
 * binding happens once. The build methods call onFinishInflate directly because views created in
 * code never receive it from the framework.
 */
package sg.talbenia.dealers.ui.profile.personal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;

public final class ProfilePreferencesView_
    extends ProfilePreferencesView
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ProfilePreferencesView_(Context context) {
        super(context);
        init_();
    }

    public ProfilePreferencesView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public ProfilePreferencesView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    /**
     * Returns the base type, so callers need not refer to this subclass.
     */
    public static ProfilePreferencesView build(Context context) {
        ProfilePreferencesView_ instance = new ProfilePreferencesView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.content_profile_preferences_summary, this);
            // Fires before super.onFinishInflate, so the superclass's version runs with
            // recyclerView already assigned.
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
        return ((T) findViewById(id));
    }

    public static ProfilePreferencesView build(Context context, AttributeSet attrs, int defStyleAttr) {
        ProfilePreferencesView_ instance = new ProfilePreferencesView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public static ProfilePreferencesView build(Context context, AttributeSet attrs) {
        ProfilePreferencesView_ instance = new ProfilePreferencesView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // recyclerView is taken as found, even when null, and only the button lookup below is
        // checked.
        recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.preferences_recyclerview));
        View view_btn_edit_preferences = hasViews.internalFindViewById(R.id.btn_edit_preferences);
        if (view_btn_edit_preferences!= null) {
            // A fresh listener is created on each bind, but binding runs once per instance because
            // of alreadyInflated_.
            view_btn_edit_preferences.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    ProfilePreferencesView_.this.onEditPreferencesClicked();
                }

            });
        }
        // init follows both bindings so it can rely on recyclerView and the click handler being in
        // place.
        init();
    }

}
