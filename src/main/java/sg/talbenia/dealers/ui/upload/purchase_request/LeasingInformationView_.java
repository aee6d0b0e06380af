/*
 * Extends LeasingInformationView so each instance inflates the content_pr_leasing_info layout into
 * itself. It binds a spinner, two LinearLayout containers and three text fields, and then calls
 * the parent's init(). Each constructor registers the instance with its own notifier;
 * onFinishInflate inflates once and fires it, which runs onViewChanged. The build() factories pair
 * each constructor with that onFinishInflate call.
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
import sg.talbenia.dealers.custom.SpinnerFields;
import sg.talbenia.dealers.custom.TextFields;

public final class LeasingInformationView_ extends LeasingInformationView
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private boolean alreadyInflated_ = false;

    public LeasingInformationView_(Context context) {
        super(context);
        init_();
    }

    public LeasingInformationView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public LeasingInformationView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static LeasingInformationView build(Context context) {
        LeasingInformationView_ instance = new LeasingInformationView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflating with this as root attaches the layout's views as children, so findViewById
            // in internalFindViewById finds them.
            inflate(getContext(), R.layout.content_pr_leasing_info, this);
            // Fires synchronously here, so fields are bound and init() has run before
            // super.onFinishInflate and before build() returns.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Returns the notifier that was current so it can be put back, keeping objects that
        // register later on their own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(LeasingInformationView_.this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    public static LeasingInformationView build(Context context, AttributeSet attrs, int defStyleAttr) {
        LeasingInformationView_ instance = new LeasingInformationView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public static LeasingInformationView build(Context context, AttributeSet attrs) {
        LeasingInformationView_ instance = new LeasingInformationView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Both the container and requiredFields are cast to LinearLayout, and a different view
        // type under either id throws when onViewChanged runs.
        parentGroupView = (LinearLayout) hasViews.internalFindViewById(R.id.parent_group_view);
        spinnerLeasingRequired = (SpinnerFields) hasViews.internalFindViewById(R.id.spinner_leasing_required);
        requiredFields = (LinearLayout) hasViews.internalFindViewById(R.id.required_fields);
        editLeasingCompany = (TextFields) hasViews.internalFindViewById(R.id.edit_leasing_company);
        editLeasingCompanyAddress = (TextFields) hasViews.internalFindViewById(R.id.edit_leasing_company_address);
        editSettlementAmount = (TextFields) hasViews.internalFindViewById(R.id.edit_settlement_amount);
        init();
    }

}
