/*
 * Extends LabelsFlexView so that it fills itself with the labels_layout children and binds four of
 * its TextView fields to them. Each constructor registers the view as a listener on its own
 * notifier. onFinishInflate runs after XML inflation, or is called by a build factory for views
 * made in code; it inflates the layout once and fires that notifier, which calls onViewChanged to
 * look up the views by id.
 */
package sg.talbenia.dealers.ui.auction;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;

public final class LabelsFlexView_
        extends LabelsFlexView
        implements HasViews, OnViewChangedListener {

    /**
     * Keeps a second onFinishInflate call from adding another copy of the layout's children.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public LabelsFlexView_(Context context) {
        super(context);
        init_();
    }

    public LabelsFlexView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public LabelsFlexView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static LabelsFlexView build(Context context) {
        LabelsFlexView_ instance = new LabelsFlexView_(context);
        // A view created with new does not pass through the XML inflater, so onFinishInflate is
        // called here; without it the label fields would stay null.
        instance.onFinishInflate();
        return instance;
    }

    public static LabelsFlexView build(Context context, AttributeSet attrs) {
        LabelsFlexView_ instance = new LabelsFlexView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static LabelsFlexView build(Context context, AttributeSet attrs, int defStyle) {
        LabelsFlexView_ instance = new LabelsFlexView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.labels_layout, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this view's notifier so the registration lands on it, then restores the
        // previous one so other views being set up keep theirs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
                .replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A missing id gives null from findViewById, so the field is left null instead of failing
        // here.
        certifiedFlag = (TextView) hasViews.internalFindViewById(R.id.certified_flag);
        consignmentFlag = (TextView) hasViews.internalFindViewById(R.id.consignment_flag);
        tenderFlag = (TextView) hasViews.internalFindViewById(R.id.tender_flag);
        bidStatusFlag = (TextView) hasViews.internalFindViewById(R.id.bid_status_flag);
    }
}
