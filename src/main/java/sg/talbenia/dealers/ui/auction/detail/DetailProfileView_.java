/*
 * Subclass of DetailProfileView that fills itself with the content_detail_profile layout and binds
 * the avatar, name and role views. Each constructor registers this object on its own
 * OnViewChangedNotifier. The first onFinishInflate call inflates the layout and fires the
 * notifier, whose onViewChanged assigns the three fields and then calls init, which hides the view
 * until loadData shows it. The build methods construct an instance and call onFinishInflate
 * directly, so views made in code are set up like XML-inflated ones.
 */
package sg.talbenia.dealers.ui.auction.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;

public final class DetailProfileView_
    extends DetailProfileView
    implements HasViews, OnViewChangedListener
{

    /**
     * Ensures the layout is inflated and the fields bound only once, however many times
     * onFinishInflate is called.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public DetailProfileView_(Context context) {
        super(context);
        init_();
    }

    public DetailProfileView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public DetailProfileView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static DetailProfileView build(Context context) {
        DetailProfileView_ instance = new DetailProfileView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.content_detail_profile, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The current notifier is swapped out just long enough to register this view on its own
        // one, then restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static DetailProfileView build(Context context, AttributeSet attrs, int defStyleAttr) {
        DetailProfileView_ instance = new DetailProfileView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public static DetailProfileView build(Context context, AttributeSet attrs) {
        DetailProfileView_ instance = new DetailProfileView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        profileAvatar = hasViews.internalFindViewById(R.id.profile_avatar);
        profileName = hasViews.internalFindViewById(R.id.profile_name);
        profileRole = hasViews.internalFindViewById(R.id.profile_role);
        // init is called only after all three fields are set, leaving the view GONE until loadData
        // runs.
        init();
    }

}
