/*
 * Extends BusinessEstimationView so each instance inflates the content_pr_business_estimation
 * layout into itself, binds its group container and five text fields, and then calls the parent's
 * init(). Registration happens in each constructor through init_. Inflation and notification
 * happen once in onFinishInflate, and that notification is what reaches onViewChanged. Views made
 * in code must come from a build() factory, which runs onFinishInflate before returning.
 */
package sg.talbenia.dealers.ui.upload.purchase_request;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.TextFields;

public final class BusinessEstimationView_ extends BusinessEstimationView
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private boolean alreadyInflated_ = false;

    public BusinessEstimationView_(Context context) {
        super(context);
        init_();
    }

    public BusinessEstimationView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public BusinessEstimationView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static BusinessEstimationView build(Context context) {
        BusinessEstimationView_ instance = new BusinessEstimationView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.content_pr_business_estimation, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * Registration needs the static current notifier to be this instance's, because
     * registerOnViewChangedListener adds to whichever notifier is current. Restoring the previous
     * one keeps the swap local to this constructor call.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(BusinessEstimationView_.this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    public static BusinessEstimationView build(Context context, AttributeSet attrs, int defStyleAttr) {
        BusinessEstimationView_ instance = new BusinessEstimationView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public static BusinessEstimationView build(Context context, AttributeSet attrs) {
        BusinessEstimationView_ instance = new BusinessEstimationView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each cast fails with ClassCastException if the layout holds another view type under that
        // id; init() runs last so it sees every field already bound.
        parentGroupView = (LinearLayout) hasViews.internalFindViewById(R.id.parent_group_view);
        editTotalCost = (TextFields) hasViews.internalFindViewById(R.id.edit_total_amount);
        editLowerCostEst = (TextFields) hasViews.internalFindViewById(R.id.edit_lower_cost_est);
        editUpperCostEst = (TextFields) hasViews.internalFindViewById(R.id.edit_upper_cost_est);
        editDaysToSellEst = (TextFields) hasViews.internalFindViewById(R.id.edit_day_to_sell_est);
        editNoteOnEst = (TextFields) hasViews.internalFindViewById(R.id.edit_note_on_est);
        init();
    }

}
