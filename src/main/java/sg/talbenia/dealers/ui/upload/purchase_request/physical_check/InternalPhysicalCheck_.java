/*
 * Fills an InternalPhysicalCheck with the content_pr_physical_check_internal layout and binds the
 * parent group and five SelectionFields: odometer, transmission, front seat, middle seat and roof.
 * Constructors register the view with its own OnViewChangedNotifier. The first onFinishInflate
 * inflates the layout and notifies, so onViewChanged assigns the fields and then calls init(). The
 * build methods construct the view and call onFinishInflate, for views not created from XML.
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

public final class InternalPhysicalCheck_
    extends InternalPhysicalCheck
    implements HasViews, OnViewChangedListener
{

    /**
     * Keeps the content from being added twice when onFinishInflate is reached more than once.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public InternalPhysicalCheck_(Context context) {
        super(context);
        init_();
    }

    public InternalPhysicalCheck_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public InternalPhysicalCheck_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    /**
     * Creating the view in code skips XML inflation, so onFinishInflate is called here to attach
     * the layout.
     */
    public static InternalPhysicalCheck build(Context context) {
        InternalPhysicalCheck_ instance = new InternalPhysicalCheck_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.content_pr_physical_check_internal, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The notifier swap is scoped to this registration; the previous notifier is put back
        // right after.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast; a mismatched child type fails at the cast in onViewChanged.
        return ((T) findViewById(id));
    }

    public static InternalPhysicalCheck build(Context context, AttributeSet attrs, int defStyleAttr) {
        InternalPhysicalCheck_ instance = new InternalPhysicalCheck_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public static InternalPhysicalCheck build(Context context, AttributeSet attrs) {
        InternalPhysicalCheck_ instance = new InternalPhysicalCheck_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // init() is called last, after every field below is bound from the internal layout.
        parentGroupView = (LinearLayout) hasViews.internalFindViewById(R.id.parent_group_view);
        odometer = ((SelectionFields) hasViews.internalFindViewById(R.id.odometer));
        transmission = ((SelectionFields) hasViews.internalFindViewById(R.id.transmission));
        seatFront = ((SelectionFields) hasViews.internalFindViewById(R.id.seat_front));
        seatMiddle = ((SelectionFields) hasViews.internalFindViewById(R.id.seat_middle));
        roof = ((SelectionFields) hasViews.internalFindViewById(R.id.roof));
        init();
    }

}
