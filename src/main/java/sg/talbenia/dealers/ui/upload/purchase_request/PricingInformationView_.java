/*
 * Extends PricingInformationView so each instance inflates the content_pr_pricing_info layout into
 * itself, binds a group container and five text fields, and then calls the parent's init().
 * Listener registration happens in every constructor. Inflation and the notifier call that leads
 * to onViewChanged happen once in onFinishInflate, and the build() factories run that method
 * before returning. Without onFinishInflate the fields stay null and init() never runs.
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

public final class PricingInformationView_ extends PricingInformationView
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Keeps the layout from being inflated twice into the same view when onFinishInflate is called
     * more than once.
     */
    private boolean alreadyInflated_ = false;

    public PricingInformationView_(Context context) {
        super(context);
        init_();
    }

    public PricingInformationView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public PricingInformationView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    /**
     * Each factory returns the parent type, and the returned view is already inflated, bound and
     * initialised.
     */
    public static PricingInformationView build(Context context) {
        PricingInformationView_ instance = new PricingInformationView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.content_pr_pricing_info, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(PricingInformationView_.this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    public static PricingInformationView build(Context context, AttributeSet attrs, int defStyleAttr) {
        PricingInformationView_ instance = new PricingInformationView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public static PricingInformationView build(Context context, AttributeSet attrs) {
        PricingInformationView_ instance = new PricingInformationView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Fields are assigned before init() so the parent's set-up code can use them; a missing id
        // leaves that field null rather than failing here.
        parentGroupView = (LinearLayout) hasViews.internalFindViewById(R.id.parent_group_view);
        editBasePrice = (TextFields) hasViews.internalFindViewById(R.id.edit_base_price);
        editReferralCost = (TextFields) hasViews.internalFindViewById(R.id.edit_referral_cost);
        editRepairCost = (TextFields) hasViews.internalFindViewById(R.id.edit_repair_cost);
        editOtherCost = (TextFields) hasViews.internalFindViewById(R.id.edit_other_cost);
        editNoteOnPricing = (TextFields) hasViews.internalFindViewById(R.id.edit_note_on_pricing);
        init();
    }

}
