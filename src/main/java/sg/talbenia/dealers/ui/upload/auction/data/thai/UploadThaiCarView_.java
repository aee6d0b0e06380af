package sg.talbenia.dealers.ui.upload.auction.data.thai;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;
import android.widget.TextView;

import sg.talbenia.dealers.custom.SpinnerFields;
import sg.talbenia.dealers.custom.TextFields;

/**
 * Binds the car fields that the form layout nests in UploadThaiCarView, and its "details" row to onMoreClicked.
 */
public final class UploadThaiCarView_
    extends UploadThaiCarView
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public UploadThaiCarView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public UploadThaiCarView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public UploadThaiCarView_(Context context) {
        super(context);
        init_();
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        spinnerMake = ((SpinnerFields) hasViews.internalFindViewById(R.id.spinner_make));
        spinnerModel = ((SpinnerFields) hasViews.internalFindViewById(R.id.spinner_model));
        editManufacturedYear = ((TextFields) hasViews.internalFindViewById(R.id.edit_manufactured_year));
        spinnerTransmission = ((SpinnerFields) hasViews.internalFindViewById(R.id.spinner_transmission));
        spinnerGasType = ((SpinnerFields) hasViews.internalFindViewById(R.id.spinner_gas_type));
        spinnerSubModel = ((SpinnerFields) hasViews.internalFindViewById(R.id.spinner_sub_model));
        editCarPlate = ((TextFields) hasViews.internalFindViewById(R.id.edit_car_plate));
        editMileage = ((TextFields) hasViews.internalFindViewById(R.id.edit_mileage));
        editColor = ((TextFields) hasViews.internalFindViewById(R.id.edit_color));
        spinnerFuelType = ((SpinnerFields) hasViews.internalFindViewById(R.id.spinner_fuel_type));
        editEngineCC = ((TextFields) hasViews.internalFindViewById(R.id.edit_engine_cc));
        editDescription = ((TextFields) hasViews.internalFindViewById(R.id.edit_description));
        spinnerCity = ((SpinnerFields) hasViews.internalFindViewById(R.id.spinner_city));
        btnMoreCarDetails = ((TextView) hasViews.internalFindViewById(R.id.details));
        View more = hasViews.internalFindViewById(R.id.details);
        if (more != null) {
            more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UploadThaiCarView_.this.onMoreClicked();
                }
            });
        }
        init();
    }
}
