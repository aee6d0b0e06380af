/*
 * Builds DetailMeetUpView with its content inflated from the content_detail_meetup layout, binds
 * two child views, then runs the parent's init. Construction registers the instance on its own
 * notifier; onFinishInflate inflates once and fires that notifier, which calls onViewChanged. The
 * build methods call onFinishInflate directly so views made in code are set up before being
 * returned.
 */
package sg.talbenia.dealers.ui.auction.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;

public final class DetailMeetUpView_
    extends DetailMeetUpView
    implements HasViews, OnViewChangedListener
{

    /**
     * Prevents a second inflation, and so a second init call, if onFinishInflate runs again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public DetailMeetUpView_(Context context) {
        super(context);
        init_();
    }

    public DetailMeetUpView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public DetailMeetUpView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static DetailMeetUpView build(Context context) {
        DetailMeetUpView_ instance = new DetailMeetUpView_(context);
        // Explicit call because creating the view in code triggers no inflation callback.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Children attach to this view so findViewById can reach them.
            inflate(getContext(), R.layout.content_detail_meetup, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Temporarily installs this instance's notifier as the static current one so the listener
        // registers there, then restores the previous one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    public static DetailMeetUpView build(Context context, AttributeSet attrs, int defStyleAttr) {
        DetailMeetUpView_ instance = new DetailMeetUpView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public static DetailMeetUpView build(Context context, AttributeSet attrs) {
        DetailMeetUpView_ instance = new DetailMeetUpView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        recyclerView = hasViews.internalFindViewById(R.id.recyclerView);
        tip = hasViews.internalFindViewById(R.id.tip);
        // Runs after both fields are assigned, so init can rely on recyclerView and tip being
        // looked up.
        init();
    }
}
