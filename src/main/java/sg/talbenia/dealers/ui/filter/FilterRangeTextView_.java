/*
 * Subclass of FilterRangeTextView that inflates content_filter_range into itself and binds the
 * title, both spinners and both text fields through an AndroidAnnotations notifier. Constructors
 * register the view on its own notifier. onFinishInflate inflates once and fires the notifier, and
 * onViewChanged fills the fields before calling init(). The static build methods construct an
 * instance and call onFinishInflate, so instances made in code return with their views bound.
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
import sg.talbenia.dealers.custom.FilterTextFields;

public final class FilterRangeTextView_
    extends FilterRangeTextView
    implements HasViews, OnViewChangedListener
{

    /**
     * XML inflation and the build methods both reach onFinishInflate; this flag lets only the
     * first call add the layout and fire the notifier.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public FilterRangeTextView_(Context context) {
        super(context);
        init_();
    }

    public FilterRangeTextView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public FilterRangeTextView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Adds the layout's children to this view so the lookups in onViewChanged can find
            // them.
            inflate(getContext(), R.layout.content_filter_range, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public static FilterRangeTextView build(Context context) {
        // Returns the base type; onFinishInflate is called here because no inflater will call it
        // for a view created in code.
        FilterRangeTextView_ instance = new FilterRangeTextView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static FilterRangeTextView build(Context context, AttributeSet attrs) {
        FilterRangeTextView_ instance = new FilterRangeTextView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static FilterRangeTextView build(Context context, AttributeSet attrs, int defStyleAttr) {
        FilterRangeTextView_ instance = new FilterRangeTextView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        // Registration goes to the current notifier, so this view's notifier is made current just
        // for the call and the previous one is restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return this.findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // One layout holds both spinners and both text fields; init() hides the spinners and shows
        // the text fields, so every lookup must finish before it runs.
        title = ((TextView) hasViews.internalFindViewById(R.id.title));
        spinnerMin = ((Spinner) hasViews.internalFindViewById(R.id.spinner_min));
        spinnerMax = ((Spinner) hasViews.internalFindViewById(R.id.spinner_max));
        editMin = ((FilterTextFields) hasViews.internalFindViewById(R.id.edit_min));
        editMax = ((FilterTextFields) hasViews.internalFindViewById(R.id.edit_max));
        init();
        init();
    }

}
