/*
 * Backs the statistics summary by inflating its layout once into this view and binding nine text
 * fields, in three groups of a main text, an upper text and a bottom text, before calling init.
 * Construction registers onViewChanged with a private notifier, and onFinishInflate fires it after
 * inflating. The build methods call onFinishInflate for views created in code, because only XML
 * inflation gets that callback from the framework.
 */
package sg.talbenia.dealers.ui.profile.personal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;

public final class ProfileStatsView_
    extends ProfileStatsView
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards the single inflation and binding per instance, so a second onFinishInflate only calls
     * the superclass.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ProfileStatsView_(Context context) {
        super(context);
        init_();
    }

    public ProfileStatsView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public ProfileStatsView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static ProfileStatsView build(Context context) {
        ProfileStatsView_ instance = new ProfileStatsView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.content_profile_stats_summary, this);
            // Calls onViewChanged with this view, so all nine fields are looked up among its
            // freshly inflated children.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * Runs from every constructor after super, so the listener is registered before anyone can
     * call onFinishInflate.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static ProfileStatsView build(Context context, AttributeSet attrs, int defStyleAttr) {
        ProfileStatsView_ instance = new ProfileStatsView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public static ProfileStatsView build(Context context, AttributeSet attrs) {
        ProfileStatsView_ instance = new ProfileStatsView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup is cast to TextView without a null check, so a missing id leaves that field
        // null and a view of another type throws ClassCastException.
        firstStatic = ((TextView) hasViews.internalFindViewById(R.id.first_static));
        secondStatic = ((TextView) hasViews.internalFindViewById(R.id.second_static));
        thirdStatic = ((TextView) hasViews.internalFindViewById(R.id.third_static));
        firstStaticUpperTxt = ((TextView) hasViews.internalFindViewById(R.id.first_static_upper_txt));
        firstStaticBottomTxt = ((TextView) hasViews.internalFindViewById(R.id.first_static_bottom_txt));
        secondStaticUpperTxt = ((TextView) hasViews.internalFindViewById(R.id.second_static_upper_txt));
        secondStaticBottomTxt = ((TextView) hasViews.internalFindViewById(R.id.second_static_bottom_txt));
        thirdStaticUpperTxt = ((TextView) hasViews.internalFindViewById(R.id.third_static_upper_txt));
        thirdStaticBottomtxt = ((TextView) hasViews.internalFindViewById(R.id.third_static_bottom_txt));
        // init comes after all nine assignments, so it can use every text field.
        init();
    }

}
