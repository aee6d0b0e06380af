/*
 * Extends MakeModelSubmodelFieldView with layout inflation and view binding. Each constructor
 * registers the view as a listener on its own notifier. When onFinishInflate runs, whether from
 * XML inflation or a build method, the view inflates view_model_picker into itself and the
 * notifier calls onViewChanged. That method binds the text field and calls init.
 */
package sg.talbenia.dealers.ui.upload.purchase_request.car_picker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.TextFields;

public final class MakeModelSubmodelFieldView_
    extends MakeModelSubmodelFieldView
    implements HasViews, OnViewChangedListener
{

    /**
     * Ensures the layout is inflated and bound only once, even when onFinishInflate is called more
     * than once.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MakeModelSubmodelFieldView_(Context context) {
        super(context);
        init_();
    }

    public MakeModelSubmodelFieldView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public MakeModelSubmodelFieldView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    /**
     * Calls onFinishInflate by hand because a view created in code gets no inflation callback, and
     * without it the field would stay unbound.
     */
    public static MakeModelSubmodelFieldView build(Context context) {
        MakeModelSubmodelFieldView_ instance = new MakeModelSubmodelFieldView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflating with this view as the root adds the layout's children to this
            // LinearLayout.
            inflate(getContext(), sg.talbenia.dealers.R.layout.view_model_picker, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Installs this view's notifier for the registration call, then restores the previous one
        // so notifiers of other views are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    public static MakeModelSubmodelFieldView build(Context context, AttributeSet attrs) {
        MakeModelSubmodelFieldView_ instance = new MakeModelSubmodelFieldView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static MakeModelSubmodelFieldView build(Context context, AttributeSet attrs, int defStyleAttr) {
        MakeModelSubmodelFieldView_ instance = new MakeModelSubmodelFieldView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The field must be bound before init, which dereferences it.
        makeModelSubmodelField = ((TextFields) hasViews.internalFindViewById(R.id.make_model_submodel_field));
        init();
    }

}
