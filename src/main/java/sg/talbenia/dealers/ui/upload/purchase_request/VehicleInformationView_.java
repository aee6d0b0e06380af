/*
 * Shows the vehicle section of the purchase request form by inflating content_pr_vehicle_info into
 * this view and binding plate, make, model, submodel, year, color, mileage and tax-expiry text
 * fields plus vehicle-type and transmission spinners into inherited fields. Each constructor
 * registers the view on its own notifier; the first onFinishInflate inflates the layout and fires
 * that notifier, which runs onViewChanged and then init(). The build methods create the view in
 * code and run onFinishInflate themselves.
 */
package sg.talbenia.dealers.ui.upload.purchase_request;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.SpinnerFields;
import sg.talbenia.dealers.custom.TextFields;

public final class VehicleInformationView_
  extends VehicleInformationView
  implements HasViews, OnViewChangedListener
{

    /**
     * Becomes true on the first onFinishInflate; later calls skip inflation and notification and
     * only reach super.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public VehicleInformationView_(Context context) {
        super(context);
        init_();
    }

    public VehicleInformationView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public VehicleInformationView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static VehicleInformationView build(Context context) {
        // No inflater calls onFinishInflate on a code-built view, so it is called here to inflate
        // and bind before returning.
        VehicleInformationView_ instance = new VehicleInformationView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflating with this view as root puts the children inside it, so onViewChanged's
            // lookups find them.
            inflate(getContext(), R.layout.content_pr_vehicle_info, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // super runs on every call, including repeats that skip inflation.
        super.onFinishInflate();
    }

    private void init_() {
        // Registration targets the current static notifier, so this view's own is current for that
        // call only and the previous one is restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    /**
     * A convenience way of building the view.
     */
    public static VehicleInformationView build(Context context, AttributeSet attrs, int defStyle) {
        // Same as the one-argument build, with attributes and default style passed through.
        VehicleInformationView_ instance = new VehicleInformationView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * A convenience way of building the view.
     */
    public static VehicleInformationView build(Context context, AttributeSet attrs) {
        VehicleInformationView_ instance = new VehicleInformationView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Any id missing from the layout leaves its field null; a mismatched view type throws
        // ClassCastException.
        parentGroupView = ((LinearLayout) hasViews.internalFindViewById(R.id.parent_group_view));
        editCarPlate = ((TextFields) hasViews.internalFindViewById(R.id.edit_car_plate));
        editMake = ((TextFields) hasViews.internalFindViewById(R.id.edit_make));
        editModel = ((TextFields) hasViews.internalFindViewById(R.id.edit_model));
        editSubmodel = ((TextFields) hasViews.internalFindViewById(R.id.edit_submodel));
        spinnerVehicleType = ((SpinnerFields) hasViews.internalFindViewById(R.id.spinner_vehicle_type));
        // Bound from edit_manufactured_year, whose id is spelled differently from the field.
        editManufactureYear = ((TextFields) hasViews.internalFindViewById(R.id.edit_manufactured_year));
        spinnerTransmission = ((SpinnerFields) hasViews.internalFindViewById(R.id.spinner_transmission));
        editColor = ((TextFields) hasViews.internalFindViewById(R.id.edit_color));
        editMileage = ((TextFields) hasViews.internalFindViewById(R.id.edit_mileage));
        editTaxExpiry = ((TextFields) hasViews.internalFindViewById(R.id.edit_tax_expiry));
        // Runs after all eleven fields are set, so init can rely on them.
        init();
    }

}
