/*
 * Fills a TyreInspectionCheck with the content_pr_physical_check_tyre layout and binds the parent
 * group and five SpinnerFields, one for each of the four wheel positions and one for the spare.
 * Constructors register the view with its own OnViewChangedNotifier. The first onFinishInflate
 * inflates the layout and notifies, so onViewChanged assigns the fields and then calls init(). The
 * build methods let code create the view with the same inflate-and-bind step.
 */
package sg.talbenia.dealers.ui.upload.purchase_request.physical_check;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.SpinnerFields;

public final class TyreInspectionCheck_
    extends TyreInspectionCheck
    implements HasViews, OnViewChangedListener
{

    /**
     * Once true, later onFinishInflate calls go straight to the superclass.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public TyreInspectionCheck_(Context context) {
        super(context);
        init_();
    }

    public TyreInspectionCheck_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public TyreInspectionCheck_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    /**
     * Calls onFinishInflate directly, since a view made in code never gets it from XML inflation.
     */
    public static TyreInspectionCheck build(Context context) {
        TyreInspectionCheck_ instance = new TyreInspectionCheck_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.content_pr_physical_check_tyre, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Temporarily makes this view's notifier current so registration lands on it, then
        // restores the prior one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked; a child that is not a SpinnerFields fails at the cast in
        // onViewChanged.
        return ((T) findViewById(id));
    }

    public static TyreInspectionCheck build(Context context, AttributeSet attrs, int defStyleAttr) {
        TyreInspectionCheck_ instance = new TyreInspectionCheck_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public static TyreInspectionCheck build(Context context, AttributeSet attrs) {
        TyreInspectionCheck_ instance = new TyreInspectionCheck_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // All six fields come from the tyre layout and are set before init() runs.
        parentGroupView = (LinearLayout) hasViews.internalFindViewById(R.id.parent_group_view);
        tyreFR = ((SpinnerFields) hasViews.internalFindViewById(R.id.tyre_fr));
        tyreFL = ((SpinnerFields) hasViews.internalFindViewById(R.id.tyre_fl));
        tyreBR = ((SpinnerFields) hasViews.internalFindViewById(R.id.tyre_br));
        tyreBL = ((SpinnerFields) hasViews.internalFindViewById(R.id.tyre_bl));
        tyreSpare = ((SpinnerFields) hasViews.internalFindViewById(R.id.tyre_spare));
        init();
    }

}
