/*
 * Shows the seller section of the purchase request form by inflating content_pr_seller_info into
 * this view and binding a seller-type spinner and six text fields (name, company, address, city,
 * phone, info) into inherited fields. Each constructor registers the view on its own notifier. The
 * first onFinishInflate inflates the layout and fires the notifier, which runs onViewChanged and
 * then init(). The build methods create the view in code and call onFinishInflate so the result is
 * ready to use.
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

public final class SellerInformationView_
  extends SellerInformationView
  implements HasViews, OnViewChangedListener
{

    /**
     * Set once inflation has happened, so a second onFinishInflate, from build and then the
     * framework, skips re-inflating and re-binding.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SellerInformationView_(Context context) {
        super(context);
        init_();
    }

    public SellerInformationView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public SellerInformationView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static SellerInformationView build(Context context) {
        // Created in code, so no inflater will call onFinishInflate; the next line does it to
        // inflate and bind before returning.
        SellerInformationView_ instance = new SellerInformationView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Attaches the layout's children to this view; notifying afterwards is what binds
            // them.
            inflate(getContext(), R.layout.content_pr_seller_info, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // This view's notifier is current only for the registration, then the earlier one returns,
        // leaving other components' registrations unaffected.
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
    public static SellerInformationView build(Context context, AttributeSet attrs, int defStyle) {
        SellerInformationView_ instance = new SellerInformationView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * A convenience way of building the view.
     */
    public static SellerInformationView build(Context context, AttributeSet attrs) {
        // Attribute-only variant; it also completes inflation before returning.
        SellerInformationView_ instance = new SellerInformationView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each cast throws ClassCastException if the layout puts a different view type under the
        // id; a missing id leaves the field null.
        parentGroupView = ((LinearLayout) hasViews.internalFindViewById(R.id.parent_group_view));
        spinnerSellerType = ((SpinnerFields) hasViews.internalFindViewById(R.id.spinner_seller_type));
        editSellerName = ((TextFields) hasViews.internalFindViewById(R.id.edit_seller_name));
        editSellerCompanyName = ((TextFields) hasViews.internalFindViewById(R.id.edit_seller_company_name));
        editSellerAddress = ((TextFields) hasViews.internalFindViewById(R.id.edit_seller_address));
        editSellerCity = ((TextFields) hasViews.internalFindViewById(R.id.edit_seller_city));
        editSellerPhone = ((TextFields) hasViews.internalFindViewById(R.id.edit_seller_phone));
        editSellerInfo = ((TextFields) hasViews.internalFindViewById(R.id.edit_seller_info));
        // Last, so init sees all eight fields assigned.
        init();
    }

}
