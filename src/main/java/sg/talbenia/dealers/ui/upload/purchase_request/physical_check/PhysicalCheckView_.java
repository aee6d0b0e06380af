/*
 * Fills a PhysicalCheckView with the content_pr_physical_check layout and binds its sections.
 * Constructors register the view with its own OnViewChangedNotifier. The first onFinishInflate
 * inflates the layout and notifies, so onViewChanged assigns the parent group, the physical layout
 * and the external, internal and tyre-inspection sections, then calls init(). The build methods
 * give code-created views the same inflate-and-bind step.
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
import sg.talbenia.dealers.ui.upload.purchase_request.BasePurchaseRequestView;

public final class PhysicalCheckView_
    extends PhysicalCheckView
    implements HasViews, OnViewChangedListener
{

    /**
     * Ensures the layout is inflated and bound at most once per instance.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public PhysicalCheckView_(Context context) {
        super(context);
        init_();
    }

    public PhysicalCheckView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public PhysicalCheckView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    /**
     * Calls onFinishInflate itself because no XML inflation happens for a view built in code.
     */
    public static PhysicalCheckView build(Context context) {
        PhysicalCheckView_ instance = new PhysicalCheckView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.content_pr_physical_check, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registers this view only with its own notifier and then restores the previous one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // A missing id returns null rather than failing here.
        return ((T) findViewById(id));
    }

    public static PhysicalCheckView build(Context context, AttributeSet attrs, int defStyleAttr) {
        PhysicalCheckView_ instance = new PhysicalCheckView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public static PhysicalCheckView build(Context context, AttributeSet attrs) {
        PhysicalCheckView_ instance = new PhysicalCheckView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        parentGroupView = (LinearLayout) hasViews.internalFindViewById(R.id.parent_group_view);
        // The three sections are held only as BasePurchaseRequestView, so the bound children must
        // be that type or a subclass of it.
        external = ((BasePurchaseRequestView) hasViews.internalFindViewById(R.id.external_physical_check));
        internal = ((BasePurchaseRequestView) hasViews.internalFindViewById(R.id.internal_physical_check));
        tyreInspection = ((BasePurchaseRequestView) hasViews.internalFindViewById(R.id.tyre_inspection));
        // Every field is assigned before init() runs.
        physicalLayout = (LinearLayout) hasViews.internalFindViewById(R.id.physical_layout);
        init();
    }

}
