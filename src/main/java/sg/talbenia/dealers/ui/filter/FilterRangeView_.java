/*
 * Subclass of FilterRangeView that inflates R.layout.content_filter_range into itself and binds
 * title, spinnerMin and spinnerMax through the AndroidAnnotations view-change notifier. Each
 * constructor registers the view with its own notifier. onFinishInflate inflates the layout once
 * and fires that notifier, and onViewChanged then looks up the three views and calls init(). The
 * static build methods call onFinishInflate directly, so a view created in code is ready for
 * loadData when it is returned.
 */
package sg.talbenia.dealers.ui.filter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;

public final class FilterRangeView_ extends FilterRangeView implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public FilterRangeView_(Context context) {
        super(context);
        init_();
    }

    public FilterRangeView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public FilterRangeView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static FilterRangeView build(Context context, AttributeSet attrs, int defStyleAttr) {
        FilterRangeView_ view = new FilterRangeView_(context, attrs, defStyleAttr);
        view.onFinishInflate();
        return view;
    }

    public static FilterRangeView build(Context context, AttributeSet attrs) {
        FilterRangeView_ view = new FilterRangeView_(context, attrs);
        view.onFinishInflate();
        return view;
    }

    public static FilterRangeView build(Context context) {
        FilterRangeView_ view = new FilterRangeView_(context);
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onFinishInflate() {
        // The flag keeps a second onFinishInflate call from inflating the layout again and adding
        // duplicate children.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.content_filter_range, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps this view's notifier in as the current one so the registration lands in it, then
        // restores the previous notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The fields are bound before init() so that init can use them.
        title = (TextView) hasViews.internalFindViewById(R.id.title);
        spinnerMin = (Spinner) hasViews.internalFindViewById(R.id.spinner_min);
        spinnerMax = (Spinner) hasViews.internalFindViewById(R.id.spinner_max);
        init();
    }

}
