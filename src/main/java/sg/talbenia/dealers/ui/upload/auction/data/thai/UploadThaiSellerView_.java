/*
 * Subclasses UploadThaiSellerView so that it inflates its own content layout and binds its name,
 * phone, on-behalf, vehicle-source and dealer fields. Each constructor registers the view with a
 * private notifier without replacing the current one. The first onFinishInflate inflates the
 * layout into this view and notifies, which assigns the five fields and calls init. The build
 * factories construct the view and invoke onFinishInflate themselves, because a view made in code
 * never receives that callback.
 */
package sg.talbenia.dealers.ui.upload.auction.data.thai;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.SpinnerFields;
import sg.talbenia.dealers.custom.TextFields;

public final class UploadThaiSellerView_
    extends UploadThaiSellerView
    implements HasViews, OnViewChangedListener
{

    /**
     * Set on the first onFinishInflate so that a second call, from build and then from the
     * framework, does not inflate the layout again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public UploadThaiSellerView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public UploadThaiSellerView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public UploadThaiSellerView_(Context context) {
        super(context);
        init_();
    }

    public static UploadThaiSellerView build(Context context) {
        UploadThaiSellerView_ instance = new UploadThaiSellerView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflating with this view as root adds the layout's children to it, so the ids looked
            // up in onViewChanged resolve within this view.
            inflate(getContext(), R.layout.content_upload_thai_seller_view, this);
            // Notifies only on the first inflation, so the fields are bound and init runs once per
            // view.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The swap lasts just for registration. The enclosing notifier is put back immediately so
        // that listeners of a containing activity are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public <T extends View> T internalFindViewById(int id) {
        return ((T)findViewById(id));
    }

    /**
     * Same as the single-argument build, but passes the attributes and default style through to
     * the constructor.
     */
    public static UploadThaiSellerView build(Context context, AttributeSet attrs, int defStyle) {
        UploadThaiSellerView_ instance = new UploadThaiSellerView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    public static UploadThaiSellerView build(Context context, AttributeSet attrs) {
        UploadThaiSellerView_ instance = new UploadThaiSellerView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        editFullName = ((TextFields) hasViews.internalFindViewById(R.id.edit_full_name));
        editSellerPhone = ((TextFields) hasViews.internalFindViewById(R.id.edit_seller_phone));
        spinnerIsCreateAuctionOnBehalf = ((SpinnerFields) hasViews.internalFindViewById(R.id.spinner_is_create_auction_on_behalf));
        vehicleSourceSpinner = ((SpinnerFields) hasViews.internalFindViewById(R.id.spinner_vehicle_source));
        editBehalfOfDealer = ((TextFields) hasViews.internalFindViewById(R.id.edit_behalf_of_dealer));
        // init runs after all five fields are set. Any id missing from the layout leaves its field
        // null.
        init();
    }

}
