/*
 * Builds DetailInsightInformationView with its content inflated from the content_detail_insight
 * layout and its recyclerView field bound. Each constructor registers the instance as a listener
 * on its own notifier; onFinishInflate then inflates the layout once and fires that notifier,
 * which calls onViewChanged to look up the child view. The static build methods call
 * onFinishInflate themselves so that instances created in code are ready for loadData, while
 * instances inflated from XML get that call from the framework.
 */
package sg.talbenia.dealers.ui.auction.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;

public final class DetailInsightInformationView_ extends DetailInsightInformationView
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards against inflating the layout twice if onFinishInflate runs more than once on the same
     * instance.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public DetailInsightInformationView_(Context context) {
        super(context);
        init_();
    }

    public DetailInsightInformationView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public DetailInsightInformationView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static DetailInsightInformationView build(Context context) {
        DetailInsightInformationView_ instance = new DetailInsightInformationView_(context);
        // Called by hand because no layout inflater is involved when the view is created in code,
        // so the framework would not call it.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflating with this as root attaches the children directly to this view, so later
            // findViewById calls can reach them.
            inflate(getContext(), R.layout.content_detail_insight, this);
            // Triggers onViewChanged on the listener registered in init_, which binds
            // recyclerView.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The static current notifier is swapped for this instance's own so registration lands
        // there, then restored so other views being built are not affected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    public static DetailInsightInformationView build(Context context, AttributeSet attrs, int defStyleAttr) {
        DetailInsightInformationView_ instance = new DetailInsightInformationView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public static DetailInsightInformationView build(Context context, AttributeSet attrs) {
        DetailInsightInformationView_ instance = new DetailInsightInformationView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Looked up only after inflation; if the layout lacks this id the field stays null.
        recyclerView = hasViews.internalFindViewById(R.id.recyclerView);
    }
}
