/*
 * Subclass of UploadIdCarView that inflates content_upload_id_car_detail into itself and binds the
 * car picker, year, transmission, plate, city and address fields and the more-details button.
 * Every constructor registers the view as a listener on its own notifier. onFinishInflate inflates
 * the content at most once and fires the notifier, whether it is called by the XML inflater or by
 * the static build methods. onViewChanged then resolves the children, attaches the click listener
 * and calls init().
 */
package sg.talbenia.dealers.ui.upload.auction.data.id;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.SpinnerFields;
import sg.talbenia.dealers.custom.TextFields;
import sg.talbenia.dealers.ui.upload.purchase_request.car_picker.MakeModelSubmodelFieldView;

public final class UploadIdCarView_
    extends UploadIdCarView
    implements HasViews, OnViewChangedListener
{

    /**
     * Set on the first onFinishInflate so later calls skip inflating the content again.
     */
    private boolean alreadyInflated_ = false;
    /**
     * Private per view, so notifications from this view reach only this view's onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public UploadIdCarView_(Context context) {
        super(context);
        registerListener();
    }

    public UploadIdCarView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        registerListener();
    }

    public UploadIdCarView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        registerListener();
    }

    /**
     * onFinishInflate is invoked by hand because a view constructed in code never receives it from
     * an inflater, and without it the view would have no children.
     */
    public static UploadIdCarView build(Context context) {
        UploadIdCarView_ instance = new UploadIdCarView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Passing this as root attaches the inflated children directly to this view.
            inflate(getContext(), R.layout.content_upload_id_car_detail, this);
            // Fires only right after inflation, so onViewChanged runs once per instance.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // Called on every invocation, including repeats that skip inflation.
        super.onFinishInflate();
    }

    private void registerListener() {
        // Temporarily swaps in this view's notifier so the registration below binds to it, then
        // puts the previous notifier back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Searches only this view's subtree, so ids outside the inflated content are not found.
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The car picker is a MakeModelSubmodelFieldView; a different view type under
        // car_pick_view throws ClassCastException.
        makeModelSubmodelFieldView = ((MakeModelSubmodelFieldView) hasViews.internalFindViewById(R.id.car_pick_view));
        editManufactureYear = ((TextFields) hasViews.internalFindViewById(R.id.edit_manufactured_year));
        spinnerTransmission = ((SpinnerFields) hasViews.internalFindViewById(R.id.spinner_transmission));
        editCarPlate = ((TextFields) hasViews.internalFindViewById(R.id.edit_car_plate));
        spinnerCity = ((SpinnerFields) hasViews.internalFindViewById(R.id.spinner_city));
        editAddress = ((TextFields) hasViews.internalFindViewById(R.id.edit_address));
        View view_btn_more_car_details = hasViews.internalFindViewById(R.id.btn_more_car_details);
        // The click listener is wired only if the layout includes the more-details button.
        if (view_btn_more_car_details!= null) {
            view_btn_more_car_details.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onMoreClicked();
                }
            });
        }
        // init() runs after all six fields are assigned and the listener is attached.
        init();
    }

    /**
     * Variant of build(Context) that passes attributes and a default style attribute to the
     * constructor.
     */
    public static UploadIdCarView build(Context context, AttributeSet attrs, int defStyleAttr) {
        UploadIdCarView_ instance = new UploadIdCarView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * Variant of build(Context) that passes only the attribute set.
     */
    public static UploadIdCarView build(Context context, AttributeSet attrs) {
        UploadIdCarView_ instance = new UploadIdCarView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

}
