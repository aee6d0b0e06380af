/*
 * Extends DocumentInformationView so each instance inflates the content_pr_document_info layout
 * into itself. It binds a group container, eleven selection fields, two spinner fields and three
 * text fields before calling the parent's init(). A constructor registers the instance with its
 * own notifier through init_, and onFinishInflate inflates once and fires that notifier, which
 * leads to onViewChanged. The three build() factories mirror the three constructors and call
 * onFinishInflate, so a view made in code is complete on return, while one from XML is completed
 * by the framework's own call.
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
import sg.talbenia.dealers.custom.SelectionFields;
import sg.talbenia.dealers.custom.SpinnerFields;
import sg.talbenia.dealers.custom.TextFields;

public final class DocumentInformationView_ extends DocumentInformationView
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Flips to true before inflation so a repeated onFinishInflate neither adds the layout again
     * nor binds fields and calls init() a second time.
     */
    private boolean alreadyInflated_ = false;

    public DocumentInformationView_(Context context) {
        super(context);
        init_();
    }

    public DocumentInformationView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public DocumentInformationView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    /**
     * Calls onFinishInflate itself because a view made with new is never inflated from XML, so the
     * framework would not call it.
     */
    public static DocumentInformationView build(Context context) {
        DocumentInformationView_ instance = new DocumentInformationView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.content_pr_document_info, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // Runs on every call, including those where the guard skipped inflation.
        super.onFinishInflate();
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(DocumentInformationView_.this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    public static DocumentInformationView build(Context context, AttributeSet attrs, int defStyleAttr) {
        DocumentInformationView_ instance = new DocumentInformationView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public static DocumentInformationView build(Context context, AttributeSet attrs) {
        DocumentInformationView_ instance = new DocumentInformationView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Binding runs in layout order with no null checks; an id absent from the layout leaves
        // its field null. init() is called only after all sixteen fields and the container are
        // set.
        parentGroupView = (LinearLayout) hasViews.internalFindViewById(R.id.parent_group_view);
        hasBPKB = (SelectionFields) hasViews.internalFindViewById(R.id.has_bpkb);
        hasSTNK = (SelectionFields) hasViews.internalFindViewById(R.id.has_stnk);
        hasTaxInvoice = (SelectionFields) hasViews.internalFindViewById(R.id.has_tax_invoice);
        hasPersonalId = (SelectionFields) hasViews.internalFindViewById(R.id.has_personal_id);
        hasSPH = (SelectionFields) hasViews.internalFindViewById(R.id.has_sph);
        hasReceipt = (SelectionFields) hasViews.internalFindViewById(R.id.has_receipt);
        hasNIK = (SelectionFields) hasViews.internalFindViewById(R.id.has_nik);
        hasFormA = (SelectionFields) hasViews.internalFindViewById(R.id.has_form_a);
        hasSpareKey = (SelectionFields) hasViews.internalFindViewById(R.id.has_spare_key);
        hasSpareTyre = (SelectionFields) hasViews.internalFindViewById(R.id.has_spare_tyre);
        hasCarJack = (SelectionFields) hasViews.internalFindViewById(R.id.has_car_jack);
        editOtherAcc = (TextFields) hasViews.internalFindViewById(R.id.edit_other_acc);
        spinnerBPKBOwnerType = (SpinnerFields) hasViews.internalFindViewById(R.id.spinner_bpkb_owner_type);
        editBPKBOwnerName = (TextFields) hasViews.internalFindViewById(R.id.edit_bpkb_owner_name);
        spinnerTaxInvoiceOwnerType = (SpinnerFields) hasViews.internalFindViewById(R.id.spinner_tax_invoice_owner_type);
        editTaxInvoiceOwnerName = (TextFields) hasViews.internalFindViewById(R.id.edit_tax_invoice_owner_name);
        init();
    }

}
