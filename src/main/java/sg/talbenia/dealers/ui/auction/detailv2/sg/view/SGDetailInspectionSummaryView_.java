/*
 * Inflates the inspection summary layout into SGDetailInspectionSummaryView once, binds its single
 * summary text view, and then runs the parent's init(). Each constructor registers the view with
 * its own AndroidAnnotations notifier. The first onFinishInflate, from the framework or a build
 * factory, fires that notifier, which calls onViewChanged.
 */
package sg.talbenia.dealers.ui.auction.detailv2.sg.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;

public final class SGDetailInspectionSummaryView_
    extends SGDetailInspectionSummaryView
    implements HasViews, OnViewChangedListener
{

    /**
     * Ensures the layout is inflated only on the first onFinishInflate.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SGDetailInspectionSummaryView_(Context context) {
        super(context);
        init_();
    }

    public SGDetailInspectionSummaryView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public SGDetailInspectionSummaryView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    /**
     * A view built in code gets no onFinishInflate from an inflater, so the factory calls it
     * before returning.
     */
    public static SGDetailInspectionSummaryView build(Context context) {
        SGDetailInspectionSummaryView_ instance = (new SGDetailInspectionSummaryView_(context));
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.detail_inspection_summary_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // Runs on every call, even when inflation was skipped.
        super.onFinishInflate();
    }

    private void init_() {
        // Registers this view with its own notifier, then puts back whatever notifier was current.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static SGDetailInspectionSummaryView build(Context context, AttributeSet attrs, int defStyleAttr) {
        SGDetailInspectionSummaryView_ instance = (new SGDetailInspectionSummaryView_(context, attrs, defStyleAttr));
        instance.onFinishInflate();
        return instance;
    }

    public static SGDetailInspectionSummaryView build(Context context, AttributeSet attrs) {
        SGDetailInspectionSummaryView_ instance = (new SGDetailInspectionSummaryView_(context, attrs));
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The result is null if the id is missing from the layout, and init() then sees a null
        // tvInspectionSummary.
        tvInspectionSummary = ((TextView) hasViews.internalFindViewById(R.id.tv_inspection_summary));
        init();
    }

}
