/*
 * Subclass of UploadLTAView that inflates content_upload_lta into itself and binds the car plate,
 * owner id, id type and country fields. Each constructor registers the view with a private
 * notifier. The first onFinishInflate inflates the layout and fires the notifier, and
 * onViewChanged then assigns the four fields and calls init(). The build methods call
 * onFinishInflate explicitly, so views created in code go through the same inflate-and-bind path
 * as ones inflated from XML.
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

public final class UploadLTAView_ extends UploadLTAView implements HasViews, OnViewChangedListener {
    /**
     * This flag ensures the layout is inflated and bound only once, however many times
     * onFinishInflate is called.
     */
    private boolean alreadyInflated_;
    private final OnViewChangedNotifier onViewChangedNotifier_;

    public UploadLTAView_(Context context) {
        super(context);
        this.alreadyInflated_ = false;
        this.onViewChangedNotifier_ = new OnViewChangedNotifier();
        init_();
    }

    public UploadLTAView_(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.alreadyInflated_ = false;
        this.onViewChangedNotifier_ = new OnViewChangedNotifier();
        init_();
    }

    public UploadLTAView_(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.alreadyInflated_ = false;
        this.onViewChangedNotifier_ = new OnViewChangedNotifier();
        init_();
    }

    public static UploadLTAView build(Context context) {
        UploadLTAView_ uploadLTAView_ = new UploadLTAView_(context);
        uploadLTAView_.onFinishInflate();
        return uploadLTAView_;
    }

    @Override
    public void onFinishInflate() {
        if (!this.alreadyInflated_) {
            this.alreadyInflated_ = true;
            // The inflated children are attached directly to this view, which is where
            // internalFindViewById looks for them.
            inflate(getContext(), R.layout.content_upload_lta, this);
            this.onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // This view's notifier is current only while it registers itself, and the prior notifier
        // is then restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The lookup returns null for ids not in the inflated layout, leaving the matching field
        // null.
        return (T) findViewById(id);
    }

    public static UploadLTAView build(Context context, AttributeSet attributeSet, int defStyleAttr) {
        UploadLTAView_ uploadLTAView_ = new UploadLTAView_(context, attributeSet, defStyleAttr);
        uploadLTAView_.onFinishInflate();
        return uploadLTAView_;
    }

    public static UploadLTAView build(Context context, AttributeSet attributeSet) {
        UploadLTAView_ uploadLTAView_ = new UploadLTAView_(context, attributeSet);
        uploadLTAView_.onFinishInflate();
        return uploadLTAView_;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.editCarPlate = (TextFields) hasViews.internalFindViewById(R.id.edit_car_plate);
        this.editOwnerId = (TextFields) hasViews.internalFindViewById(R.id.edit_owner_id);
        this.spinnerIdType = (SpinnerFields) hasViews.internalFindViewById(R.id.spinner_id_type);
        this.spinnerCountry = (SpinnerFields) hasViews.internalFindViewById(R.id.edit_country);
        // init() is called after the four fields are assigned, so it can read their bound views.
        init();
    }
}
