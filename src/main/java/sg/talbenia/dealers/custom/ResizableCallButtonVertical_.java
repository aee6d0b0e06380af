/*
 * Wraps ResizableCallButtonVertical so that its child views come from
 * R.layout.view_resizable_image_button_vertical and are bound before the parent's init() runs.
 * Each constructor registers the instance with its own OnViewChangedNotifier. onFinishInflate then
 * inflates the layout once and fires that notifier, whose callback onViewChanged looks up the
 * label and image children and calls init(). The static build methods construct the view and
 * finish inflation in one step, for creating it from code.
 */
package sg.talbenia.dealers.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;

public final class ResizableCallButtonVertical_
    extends ResizableCallButtonVertical
    implements HasViews, OnViewChangedListener
{

    /**
     * Set on the first onFinishInflate, so repeated calls inflate the layout only once.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ResizableCallButtonVertical_(Context context) {
        super(context);
        this.init_();
    }

    public ResizableCallButtonVertical_(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init_();
    }

    public ResizableCallButtonVertical_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.init_();
    }

    /**
     * No XML inflater calls onFinishInflate for a view made in code, so it is called here to
     * inflate and bind the children.
     */
    public static ResizableCallButtonVertical build(Context context) {
        ResizableCallButtonVertical_ instance = new ResizableCallButtonVertical_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_resizable_image_button_vertical, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // super runs after the notifier has fired, so label and image are already assigned when
        // the parent's onFinishInflate runs.
        super.onFinishInflate();
    }

    private void init_() {
        // replaceNotifier makes this instance's notifier the current one, so the static register
        // call lands in it. The previous notifier is then restored for whatever is being set up
        // next.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static ResizableCallButtonVertical build(Context context, AttributeSet attrs, int defStyleAttr) {
        ResizableCallButtonVertical_ instance = new ResizableCallButtonVertical_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public static ResizableCallButtonVertical build(Context context, AttributeSet attrs) {
        ResizableCallButtonVertical_ instance = new ResizableCallButtonVertical_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Runs from notifyViewChanged, and init() is called only after both children are bound.
        label = ((TextView) hasViews.internalFindViewById(R.id.label));
        image = ((ImageView) hasViews.internalFindViewById(R.id.image));
        init();
    }

}
