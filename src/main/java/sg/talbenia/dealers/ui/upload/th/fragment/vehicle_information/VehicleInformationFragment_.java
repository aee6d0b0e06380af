/*
 * Subclass of VehicleInformationFragment that binds its spinners, edit fields and buttons through
 * the AndroidAnnotations notifier. onCreate registers the fragment on its own notifier, and
 * onCreateView supplies the content_upload_thai_vehicle_information layout when the superclass
 * returns none. onViewCreated triggers onViewChanged, which assigns every view field by id, wires
 * the next button to submit() and then calls init(). onDestroyView nulls those same fields, so
 * they are valid only between onViewChanged and onDestroyView.
 */
package sg.talbenia.dealers.ui.upload.th.fragment.vehicle_information;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;

public final class VehicleInformationFragment_
    extends VehicleInformationFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Holds the listener registered during onCreate until onViewCreated fires it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;


    @Override
    public View onCreateView(
        LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            contentView_ = super.onCreateView(inflater, container, savedInstanceState);
            if ((contentView_ == null)) {
                // Inflated without attaching; the fragment manager adds the returned view to the
                // container.
                contentView_ = inflater.inflate(R.layout.content_upload_thai_vehicle_information, container, false);
            }
            return contentView_;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static VehicleInformationFragment_.FragmentBuilder_ builder() {
        return new VehicleInformationFragment_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null when no view exists, so each field assigned in onViewChanged is null if the view is
        // missing or the id is absent from the layout.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @SuppressWarnings("unchecked")
    public<T> T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    public<T> void putBean(Class<T> beanClass, T bean) {
        // Replaces any earlier bean of the same class.
        beans_.put(beanClass, bean);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping each view reference lets the old view hierarchy be released; the next
        // onViewChanged binds them again from the new view.
        contentView_ = null;
        spinnerMake = null;
        spinnerModel = null;
        editManufacturedYear = null;
        spinnerTransmission = null;
        spinnerGasType = null;
        spinnerSubModel = null;
        editCarPlate = null;
        editMileage = null;
        editColor = null;
        spinnerCity = null;
        spinnerFuelType = null;
        editDescription = null;
        btnMoreCarDetails = null;
        editEngineCC = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ must run while this notifier is current, so the registration is tied to this
        // fragment and the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The lookup is generic, so each result is assigned to the field's declared type without
        // an explicit cast.
        spinnerMake = hasViews.internalFindViewById(R.id.spinner_make);
        spinnerModel = hasViews.internalFindViewById(R.id.spinner_model);
        editManufacturedYear = hasViews.internalFindViewById(R.id.edit_manufactured_year);
        spinnerTransmission = hasViews.internalFindViewById(R.id.spinner_transmission);
        spinnerGasType = hasViews.internalFindViewById(R.id.spinner_gas_type);
        spinnerSubModel = hasViews.internalFindViewById(R.id.spinner_submodel);
        editCarPlate = hasViews.internalFindViewById(R.id.edit_car_plate);
        editMileage = hasViews.internalFindViewById(R.id.edit_mileage);
        editColor = hasViews.internalFindViewById(R.id.edit_color);
        spinnerCity = hasViews.internalFindViewById(R.id.spinner_city);
        spinnerFuelType = hasViews.internalFindViewById(R.id.spinner_fuel_type);
        editDescription = hasViews.internalFindViewById(R.id.edit_description);
        btnMoreCarDetails = hasViews.internalFindViewById(R.id.btn_more_car_details);
        editEngineCC = hasViews.internalFindViewById(R.id.edit_engine_cc);
        View view_btn_apply_next = hasViews.internalFindViewById(R.id.btn_apply_next);
        // Only wired when the layout has btn_apply_next; otherwise submit() has no trigger from
        // this fragment.
        if (view_btn_apply_next!= null) {
            view_btn_apply_next.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    submit();
                }

            });
        }
        // Called last so that init() can rely on every field above already being bound.
        init();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<VehicleInformationFragment_.FragmentBuilder_, VehicleInformationFragment>
    {


        @Override
        public VehicleInformationFragment build() {
            // The builder always creates this subclass, so the lifecycle hooks above run for
            // fragments created through it.
            VehicleInformationFragment_ fragment_ = new VehicleInformationFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
