/*
 * Inflates the dealer profile layout into this view and binds its summary and description child
 * views before calling init. Construction registers onViewChanged with a private notifier.
 * onFinishInflate is reached through the framework after XML inflation or through a build method.
 * On its first call it inflates the layout and fires that notifier, and later calls only reach the
 * superclass.
 */
package sg.talbenia.dealers.ui.profile.dealer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.ui.profile.ProfileSummaryView;

public final class DealerProfileView_
    extends DealerProfileView
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public DealerProfileView_(Context context) {
        super(context);
        // Registration happens after the superclass constructor finishes and before any
        // onFinishInflate can fire the notifier.
        init_();
    }

    public DealerProfileView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public DealerProfileView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static DealerProfileView build(Context context) {
        DealerProfileView_ instance = new DealerProfileView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.content_dealer_profile, this);
            // Runs onViewChanged synchronously, so the child fields are set before
            // super.onFinishInflate runs.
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

    public static DealerProfileView build(Context context, AttributeSet attrs, int defStyleAttr) {
        DealerProfileView_ instance = new DealerProfileView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public static DealerProfileView build(Context context, AttributeSet attrs) {
        DealerProfileView_ instance = new DealerProfileView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        summaryView = ((ProfileSummaryView) hasViews.internalFindViewById(R.id.dealer_summary_view));
        // The cast also accepts a DealerDescriptionView_, since it extends DealerDescriptionView,
        // and a missing id leaves descView null with no check.
        descView = ((DealerDescriptionView) hasViews.internalFindViewById(R.id.dealer_description_view));
        // init is called only once both fields are assigned.
        init();
    }

}
