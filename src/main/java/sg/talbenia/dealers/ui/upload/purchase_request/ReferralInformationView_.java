/*
 * Shows the referral section of the purchase request form by inflating content_pr_referral_info
 * into this view and binding its parent group, has-referral spinner, required-fields group and
 * four text fields into inherited fields. Each constructor registers the view on its own notifier;
 * the first onFinishInflate inflates the layout and fires that notifier, which runs onViewChanged
 * and then init(). The static build methods create it in code and call onFinishInflate themselves.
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

public final class ReferralInformationView_
  extends ReferralInformationView
  implements HasViews, OnViewChangedListener
{

    /**
     * Keeps the layout from being added twice when build calls onFinishInflate and the framework
     * calls it again.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ReferralInformationView_(Context context) {
        super(context);
        init_();
    }

    public ReferralInformationView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public ReferralInformationView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static ReferralInformationView build(Context context) {
        // A view made in code gets no onFinishInflate from a layout inflater, so build calls it to
        // inflate children and bind fields before returning.
        ReferralInformationView_ instance = new ReferralInformationView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Children attach directly to this view; the notify right after then binds them.
            inflate(getContext(), R.layout.content_pr_referral_info, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // super runs on every call, including repeats that skip inflation.
        super.onFinishInflate();
    }

    private void init_() {
        // The static notifier is switched only long enough to register this view on its own, then
        // restored so the previously current notifier stays in effect.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    /**
     * A convenience way of building the view.
     */
    public static ReferralInformationView build(Context context, AttributeSet attrs, int defStyle) {
        // Same as the one-argument build, with attributes and default style passed to the
        // constructor.
        ReferralInformationView_ instance = new ReferralInformationView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * A convenience way of building the view.
     */
    public static ReferralInformationView build(Context context, AttributeSet attrs) {
        ReferralInformationView_ instance = new ReferralInformationView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Fields stay null for any id missing from the layout; init() follows all seven lookups so
        // it can use any of them.
        parentGroupView = ((LinearLayout) hasViews.internalFindViewById(R.id.parent_group_view));
        spinnerHasReferral = ((SpinnerFields) hasViews.internalFindViewById(R.id.spinner_has_referral));
        requiredFields = ((LinearLayout) hasViews.internalFindViewById(R.id.required_fields));
        editReferralName = ((TextFields) hasViews.internalFindViewById(R.id.edit_referral_name));
        editReferralAddress = ((TextFields) hasViews.internalFindViewById(R.id.edit_referral_address));
        editReferralAmount = ((TextFields) hasViews.internalFindViewById(R.id.edit_referral_amount));
        editReferralPhone = ((TextFields) hasViews.internalFindViewById(R.id.edit_referral_phone));
        init();
    }

}
