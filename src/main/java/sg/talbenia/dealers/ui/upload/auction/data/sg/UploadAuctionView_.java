/*
 * Subclass of UploadAuctionView that inflates content_upload_auction into itself and binds the
 * auction form: title, condition, agent car, start, reserved and purchase prices, buy-now option,
 * start time, duration, type, delivery date and remarks. The constructors register the view with
 * its own notifier. The first onFinishInflate inflates the layout and fires the notifier, and
 * onViewChanged then assigns the twelve fields and calls init(). The build methods pair
 * construction with an explicit onFinishInflate, because a view made in code never has that
 * callback run by an inflater.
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

public final class UploadAuctionView_ extends UploadAuctionView implements HasViews, OnViewChangedListener {
    /**
     * The inflate-once guard: the first onFinishInflate sets this flag, and later calls skip both
     * inflation and binding.
     */
    private boolean alreadyInflated_;
    private final OnViewChangedNotifier onViewChangedNotifier_;

    public UploadAuctionView_(Context context) {
        super(context);
        this.alreadyInflated_ = false;
        this.onViewChangedNotifier_ = new OnViewChangedNotifier();
        init_();
    }

    public UploadAuctionView_(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.alreadyInflated_ = false;
        this.onViewChangedNotifier_ = new OnViewChangedNotifier();
        init_();
    }

    public UploadAuctionView_(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.alreadyInflated_ = false;
        this.onViewChangedNotifier_ = new OnViewChangedNotifier();
        init_();
    }

    public static UploadAuctionView build(Context context) {
        UploadAuctionView_ uploadAuctionView_ = new UploadAuctionView_(context);
        uploadAuctionView_.onFinishInflate();
        return uploadAuctionView_;
    }

    @Override
    public void onFinishInflate() {
        if (!this.alreadyInflated_) {
            this.alreadyInflated_ = true;
            // Inflating with this view as the parent places the form's children directly inside
            // it, where internalFindViewById searches.
            inflate(getContext(), R.layout.content_upload_auction, this);
            this.onViewChangedNotifier_.notifyViewChanged(this);
        }
        // Reached on every call, so the parent's onFinishInflate runs even when inflation was
        // skipped.
        super.onFinishInflate();
    }

    private void init_() {
        // The notifier is made current only for the registration call, so the listener attaches to
        // this view's notifier and the old one is restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static UploadAuctionView build(Context context, AttributeSet attributeSet, int defStyleAttr) {
        UploadAuctionView_ uploadAuctionView_ = new UploadAuctionView_(context, attributeSet, defStyleAttr);
        // Without this call a view built in code would stay empty and its fields unbound, since
        // nothing else triggers onFinishInflate.
        uploadAuctionView_.onFinishInflate();
        return uploadAuctionView_;
    }

    public static UploadAuctionView build(Context context, AttributeSet attributeSet) {
        UploadAuctionView_ uploadAuctionView_ = new UploadAuctionView_(context, attributeSet);
        uploadAuctionView_.onFinishInflate();
        return uploadAuctionView_;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup goes through internalFindViewById on this view, so an id absent from
        // content_upload_auction yields a null field.
        this.editTitle = (TextFields) hasViews.internalFindViewById(R.id.edit_title);
        this.spinnerCondition = (SpinnerFields) hasViews.internalFindViewById(R.id.spinner_condition);
        this.spinnerAgentCar = (SpinnerFields) hasViews.internalFindViewById(R.id.spinner_agent_car);
        this.editStartPrice = (TextFields) hasViews.internalFindViewById(R.id.edit_start_price);
        this.editReservedPrice = (TextFields) hasViews.internalFindViewById(R.id.edit_reserved_price);
        this.spinnerAllowPurchaseNow = (SpinnerFields) hasViews.internalFindViewById(R.id.spinner_allow_purchase_now);
        this.editPurchasePrice = (TextFields) hasViews.internalFindViewById(R.id.edit_purchase_price);
        this.editDateTimeStart = (TextFields) hasViews.internalFindViewById(R.id.edit_date_time_start);
        this.spinnerAuctionDurations = (SpinnerFields) hasViews.internalFindViewById(R.id.spinner_auction_duration);
        this.spinnerAuctionType = (SpinnerFields) hasViews.internalFindViewById(R.id.spinner_auction_type);
        this.editEstDeliveryDate = (TextFields) hasViews.internalFindViewById(R.id.edit_est_delivery_date);
        this.editRemarks = (TextFields) hasViews.internalFindViewById(R.id.edit_remarks);
        // init() comes after all twelve assignments, so it observes the complete set of bound
        // fields.
        init();
    }
}
