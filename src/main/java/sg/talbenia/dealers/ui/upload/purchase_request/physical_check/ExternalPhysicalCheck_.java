/*
 * Fills an ExternalPhysicalCheck with the content_pr_physical_check_external layout and binds the
 * parent group plus sixteen SelectionFields for bumper, bonnet, fenders, doors, windows, power
 * window and trunk. Each constructor registers the view with its own OnViewChangedNotifier. The
 * first onFinishInflate inflates the layout into this view and notifies, which runs onViewChanged
 * to assign the fields and then init(). Code that creates the view should use a build method so
 * this happens without XML inflation.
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
import sg.talbenia.dealers.custom.SelectionFields;

public final class ExternalPhysicalCheck_
    extends ExternalPhysicalCheck
    implements HasViews, OnViewChangedListener
{

    /**
     * Flips on the first onFinishInflate, so a second call from the framework or from build skips
     * inflating and binding.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ExternalPhysicalCheck_(Context context) {
        super(context);
        init_();
    }

    public ExternalPhysicalCheck_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public ExternalPhysicalCheck_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static ExternalPhysicalCheck build(Context context) {
        ExternalPhysicalCheck_ instance = new ExternalPhysicalCheck_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // XML inflation calls this once the tag is parsed and build calls it directly; either way,
        // only the first call attaches and binds the content.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.content_pr_physical_check_external, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Makes this view's own notifier current only while registering, then restores the
        // previous one so outer views keep their listeners.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked; a wrong child type surfaces as ClassCastException in
        // onViewChanged, and an unknown id leaves the field null.
        return ((T) findViewById(id));
    }

    public static ExternalPhysicalCheck build(Context context, AttributeSet attrs, int defStyleAttr) {
        ExternalPhysicalCheck_ instance = new ExternalPhysicalCheck_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public static ExternalPhysicalCheck build(Context context, AttributeSet attrs) {
        ExternalPhysicalCheck_ instance = new ExternalPhysicalCheck_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each id must exist in the external layout with a matching type; init() runs only after
        // all seventeen fields are assigned.
        parentGroupView = (LinearLayout) hasViews.internalFindViewById(R.id.parent_group_view);
        bumper = ((SelectionFields) hasViews.internalFindViewById(R.id.bumper));
        bonnet = ((SelectionFields) hasViews.internalFindViewById(R.id.bonnet));
        fenderfr = ((SelectionFields) hasViews.internalFindViewById(R.id.fenderfr));
        fenderfl = ((SelectionFields) hasViews.internalFindViewById(R.id.fenderfl));
        fenderbr = ((SelectionFields) hasViews.internalFindViewById(R.id.fenderbr));
        fenderbl = ((SelectionFields) hasViews.internalFindViewById(R.id.fenderbl));
        doorfr = ((SelectionFields) hasViews.internalFindViewById(R.id.doorfr));
        doorfl = ((SelectionFields) hasViews.internalFindViewById(R.id.doorfl));
        doorbr = ((SelectionFields) hasViews.internalFindViewById(R.id.doorbr));
        doorbl = ((SelectionFields) hasViews.internalFindViewById(R.id.doorbl));
        windowRight = ((SelectionFields) hasViews.internalFindViewById(R.id.window_right));
        windowFront = ((SelectionFields) hasViews.internalFindViewById(R.id.window_front));
        windowBack = ((SelectionFields) hasViews.internalFindViewById(R.id.window_back));
        windowLeft = ((SelectionFields) hasViews.internalFindViewById(R.id.window_left));
        powerWindow = ((SelectionFields) hasViews.internalFindViewById(R.id.power_window));
        trunk = ((SelectionFields) hasViews.internalFindViewById(R.id.trunk));
        init();
    }

}
