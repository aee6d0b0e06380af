/*
 * Shows the requester section of the purchase request form: content_pr_requester_info is inflated
 * into this view, and its name and email fields, plus a spinner and text field for each of the
 * purchase and location pools, are bound into inherited fields. Constructors register the view on
 * a notifier it owns; the first onFinishInflate inflates, then notifies, which runs onViewChanged
 * and finally init(). Creating it in code goes through build, which calls onFinishInflate itself.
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

public final class RequesterInformationView_
  extends RequesterInformationView
  implements HasViews, OnViewChangedListener
{

    /**
     * True after the first inflation; later onFinishInflate calls only reach super.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public RequesterInformationView_(Context context) {
        super(context);
        init_();
    }

    public RequesterInformationView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public RequesterInformationView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    /**
     * Code-built views never get onFinishInflate from an inflater, so the call here is what
     * inflates the layout and binds the fields.
     */
    public static RequesterInformationView build(Context context) {
        RequesterInformationView_ instance = new RequesterInformationView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflating with this view as root adds the layout's children to it, so the lookups in
            // onViewChanged search this view.
            inflate(getContext(), R.layout.content_pr_requester_info, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registration goes to whichever notifier is current, so this instance's notifier is made
        // current for that one call and the previous one is put back.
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
    public static RequesterInformationView build(Context context, AttributeSet attrs, int defStyle) {
        // Variant taking attributes and a default style; like every build, it completes inflation
        // before returning.
        RequesterInformationView_ instance = new RequesterInformationView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * A convenience way of building the view.
     */
    public static RequesterInformationView build(Context context, AttributeSet attrs) {
        RequesterInformationView_ instance = new RequesterInformationView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A missing id leaves its field null and a wrong view type throws ClassCastException on
        // the cast.
        parentGroupView = ((LinearLayout) hasViews.internalFindViewById(R.id.parent_group_view));
        editRequesterName = ((TextFields) hasViews.internalFindViewById(R.id.edit_requester));
        editEmailAddress = ((TextFields) hasViews.internalFindViewById(R.id.edit_email_address));
        spinnerPurchasePool = ((SpinnerFields) hasViews.internalFindViewById(R.id.spinner_purchase_pool));
        editPurchasePool = ((TextFields) hasViews.internalFindViewById(R.id.edit_purchase_pool));
        spinnerLocationPool = ((SpinnerFields) hasViews.internalFindViewById(R.id.spinner_location_pool));
        editLocationPool = ((TextFields) hasViews.internalFindViewById(R.id.edit_location_pool));
        // Runs after all seven fields are set, so init can rely on them.
        init();
    }

}
