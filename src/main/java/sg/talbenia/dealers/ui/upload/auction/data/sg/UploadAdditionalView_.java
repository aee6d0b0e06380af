/*
 * Subclass of UploadAdditionalView that fills its own children from content_upload_additional and
 * binds the mileage, transmission, fuel type and engine CC fields. Each constructor registers the
 * view with a private notifier. The first onFinishInflate call inflates the layout into this view
 * and fires that notifier, which runs onViewChanged to assign the fields and then call init(). The
 * static build methods construct the view and call onFinishInflate directly, because no layout
 * inflater ever finishes a view created in code.
 */
package sg.talbenia.dealers.ui.upload.auction.data.sg;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.SpinnerFields;
import sg.talbenia.dealers.custom.TextFields;

public final class UploadAdditionalView_ extends UploadAdditionalView implements HasViews, OnViewChangedListener {
    /**
     * This flag stops the layout from being inflated twice, for example when build calls
     * onFinishInflate and something calls it again later.
     */
    private boolean alreadyInflated_;
    private final OnViewChangedNotifier onViewChangedNotifier_;

    public UploadAdditionalView_(Context context) {
        super(context);
        this.alreadyInflated_ = false;
        this.onViewChangedNotifier_ = new OnViewChangedNotifier();
        init_();
    }

    public UploadAdditionalView_(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.alreadyInflated_ = false;
        this.onViewChangedNotifier_ = new OnViewChangedNotifier();
        init_();
    }

    public UploadAdditionalView_(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.alreadyInflated_ = false;
        this.onViewChangedNotifier_ = new OnViewChangedNotifier();
        init_();
    }

    public static UploadAdditionalView build(Context context) {
        UploadAdditionalView_ uploadAdditionalView_ = new UploadAdditionalView_(context);
        uploadAdditionalView_.onFinishInflate();
        return uploadAdditionalView_;
    }

    @Override
    public void onFinishInflate() {
        if (!this.alreadyInflated_) {
            this.alreadyInflated_ = true;
            // With this view as root, the layout's children are attached directly under it, so
            // findViewById on this view finds them.
            inflate(getContext(), R.layout.content_upload_additional, this);
            this.onViewChangedNotifier_.notifyViewChanged(this);
        }
        // The parent's onFinishInflate runs on every call, including repeat calls that skip
        // inflation.
        super.onFinishInflate();
    }

    private void init_() {
        // This view's notifier is swapped in only around the registration, so the listener lands
        // on it and the previously current notifier is put back unchanged.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // findViewById returns null before inflation or for an id that is absent, and the field
        // assigned from it is then null too.
        return (T) findViewById(id);
    }

    public static UploadAdditionalView build(Context context, AttributeSet attributeSet, int defStyleAttr) {
        UploadAdditionalView_ uploadAdditionalView_ = new UploadAdditionalView_(context, attributeSet, defStyleAttr);
        uploadAdditionalView_.onFinishInflate();
        return uploadAdditionalView_;
    }

    public static UploadAdditionalView build(Context context, AttributeSet attributeSet) {
        UploadAdditionalView_ uploadAdditionalView_ = new UploadAdditionalView_(context, attributeSet);
        uploadAdditionalView_.onFinishInflate();
        return uploadAdditionalView_;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.editMileage = (TextFields) hasViews.internalFindViewById(R.id.edit_mileage);
        this.spinnerTransmission = (SpinnerFields) hasViews.internalFindViewById(R.id.spinner_transmission);
        this.spinnerFuelType = (SpinnerFields) hasViews.internalFindViewById(R.id.spinner_fuel_type);
        this.editEngineCC = (TextFields) hasViews.internalFindViewById(R.id.edit_engine_cc);
        // init() runs after all four fields are assigned. Any id missing from the layout leaves
        // its field null when init() sees it.
        init();
    }
}
