/*
 * Extends the leads appointment fragment with argument injection, view binding and a typed
 * builder. The builder stores each optional value in the fragment's argument bundle under the key
 * constants declared here. onCreate copies those values into inherited fields before the
 * superclass onCreate runs, and registers for view changes. Once the view exists, onViewChanged
 * binds the appointment form's fields by id, attaches the submit handler and calls init();
 * onDestroyView clears the same fields, and a class-keyed map backs the bean holder.
 */
package sg.talbenia.dealers.ui.leads;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.components.view.font.CustomFont;
import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.AutoCompleteCarSuggestion;
import sg.talbenia.dealers.custom.CustomDropDown;
import sg.talbenia.dealers.custom.CustomTextFields;
import sg.talbenia.dealers.custom.SelectionFields;

public final class FragmentLeadsAppointment_
    extends FragmentLeadsAppointment
    implements BeanHolder, HasViews, OnViewChangedListener
{
    /**
     * Bundle keys shared by the builder setters, which write them, and injectFragmentArguments_,
     * which reads them, so changing one string changes both sides together.
     */
    public final static String IS_INSPECTION_APPOINTMENT_ARG = "isInspectionAppointment";
    public final static String ID_ARG = "id";
    public final static String CARPLATE_ARG = "carplate";
    public final static String IS_FROM_CAR_PRICE_ARG = "isFromCarPrice";
    public final static String INTERCHANGE_CARPLATE_ARG = "interchangeCarplate";
    public final static String IS_SWITCH_TAB_TO_PROCESSING_ARG = "isSwitchTabToProcessing";

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ runs while this fragment's notifier is current, so listener registration and
        // argument injection both happen before super.onCreate. Superclass code in onCreate
        // therefore already sees the injected fields.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null before onCreateView or after onDestroyView, so lookups then return null.
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Fallback inflation only when the superclass returns no view; the host attaches it,
            // hence attachToRoot false.
            contentView_ = inflater.inflate(R.layout.fragment_leads_appointment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Every field bound in onViewChanged is cleared here so the fragment, which can outlive
        // its view, holds no reference to the destroyed hierarchy; the next onViewCreated binds
        // them again.
        contentView_ = null;
        scrollView = null;
        selectLocationType = null;
        interchangeCarplateLayout = null;
        carplateNoLayout = null;
        interchangeCarplateNo = null;
        carplateNo = null;
        tip = null;
        editInspectionPoint = null;
        postCode = null;
        editArea = null;
        editAddress = null;
        editDateContainer = null;
        editDate = null;
        daysListView = null;
        timeSlotListView = null;
        editTimeSlot = null;
        noSlotView = null;
        noSlotPublicHolidayView = null;
        dateTimeLayout = null;
        appointmentDateTv = null;
        noAppointmentBooking = null;
        tvDateFieldDesc = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Because this runs inside onCreate, the fields are re-read from the argument bundle each
        // time the fragment is created.
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding follows super.onViewCreated, so the bound fields and init() are not yet
        // available while the superclass version runs.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentLeadsAppointment_.FragmentBuilder_ builder() {
        return new FragmentLeadsAppointment_.FragmentBuilder_();
    }

    @Override
    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    public<T >T getBean(Class<T> beanClass) {
        // Returns null for a class never stored; the unchecked cast relies on putBean having
        // stored a value of that class under its own key.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public<T >void putBean(Class<T> beanClass, T bean) {
        // A second put for the same class replaces the earlier bean.
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each cast must match the view type in the layout, or a ClassCastException is thrown. An
        // id absent from the layout leaves its field null, because casting null succeeds.
        scrollView = ((NestedScrollView) hasViews.internalFindViewById(R.id.scroll_view));
        selectLocationType = ((SelectionFields) hasViews.internalFindViewById(R.id.select_location_type));
        // Uncast lines assign through the generic return type of internalFindViewById, so the
        // field's declared type fixes the view type.
        interchangeCarplateLayout = hasViews.internalFindViewById(R.id.interchange_carplate_layout);
        carplateNoLayout = hasViews.internalFindViewById(R.id.carplate_no_layout);
        interchangeCarplateNo = ((TextView) hasViews.internalFindViewById(R.id.interchange_carplate_no_textview));
        carplateNo = ((TextView) hasViews.internalFindViewById(R.id.carplate_no_textview));
        tip = ((CustomFont) hasViews.internalFindViewById(R.id.tip));
        editInspectionPoint = ((CustomDropDown) hasViews.internalFindViewById(R.id.edit_inspection_location));
        postCode = ((CustomDropDown) hasViews.internalFindViewById(R.id.post_code));
        editArea = ((CustomDropDown) hasViews.internalFindViewById(R.id.edit_area));
        editAddress = ((CustomTextFields) hasViews.internalFindViewById(R.id.edit_address));
        editDateContainer = ((RelativeLayout) hasViews.internalFindViewById(R.id.edit_date_container));
        editDate = ((CustomFont) hasViews.internalFindViewById(R.id.edit_date));
        daysListView = ((RecyclerView) hasViews.internalFindViewById(R.id.days_list_view));
        timeSlotListView = ((RecyclerView) hasViews.internalFindViewById(R.id.time_slot_list_view));
        editTimeSlot = ((AutoCompleteCarSuggestion) hasViews.internalFindViewById(R.id.edit_time_slot));
        noSlotView = ((RelativeLayout) hasViews.internalFindViewById(R.id.no_slot_view));
        noSlotPublicHolidayView = hasViews.internalFindViewById(R.id.no_slot_public_holiday);
        dateTimeLayout = hasViews.internalFindViewById(R.id.date_time_layout);
        appointmentDateTv = ((TextView) hasViews.internalFindViewById(R.id.appointment_date));
        noAppointmentBooking = ((RelativeLayout) hasViews.internalFindViewById(R.id.no_appointment_booking));
        tvDateFieldDesc = ((TextView) hasViews.internalFindViewById(R.id.tv_date_field_desc));
        View view_btn_submit = hasViews.internalFindViewById(R.id.btn_submit);
        // The submit handler is attached only when the layout has btn_submit.
        if (view_btn_submit!= null) {
            view_btn_submit.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    submit();
                }

            }
            );
        }
        // init() comes last so it sees every field already bound.
        init();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        if (args!= null) {
            // Only keys present in the bundle overwrite fields, so values the builder never set
            // keep their field defaults. For example,
            // builder().id("A1").isInspectionAppointment(true).build() yields a bundle with two
            // keys; here id becomes "A1" and isInspectionAppointment true, and carplate and the
            // rest stay untouched. A string key stored with null still counts as present and sets
            // its field to null.
            if (args.containsKey(IS_INSPECTION_APPOINTMENT_ARG)) {
                isInspectionAppointment = (args.getBoolean(IS_INSPECTION_APPOINTMENT_ARG));
            }
            if (args.containsKey(ID_ARG)) {
                id = (args.getString(ID_ARG));
            }
            if (args.containsKey(CARPLATE_ARG)) {
                carplate = (args.getString(CARPLATE_ARG));
            }
            if (args.containsKey(IS_FROM_CAR_PRICE_ARG)) {
                isFromCarPrice = (args.getBoolean(IS_FROM_CAR_PRICE_ARG));
            }
            if (args.containsKey(INTERCHANGE_CARPLATE_ARG)) {
                interchangeCarplate = (args.getString(INTERCHANGE_CARPLATE_ARG));
            }
            if (args.containsKey(IS_SWITCH_TAB_TO_PROCESSING_ARG)) {
                isSwitchTabToProcessing = (args.getBoolean(IS_SWITCH_TAB_TO_PROCESSING_ARG));
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentLeadsAppointment_.FragmentBuilder_, FragmentLeadsAppointment>
    {


        @Override
        public FragmentLeadsAppointment build() {
            FragmentLeadsAppointment_ fragment_ = new FragmentLeadsAppointment_();
            // The builder's args bundle becomes the fragment's arguments, which onCreate later
            // reads through injectFragmentArguments_.
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Each setter writes one key and returns the builder so calls chain; setting the same key
         * twice keeps the last value.
         */
        public FragmentLeadsAppointment_.FragmentBuilder_ isInspectionAppointment(boolean isInspectionAppointment) {
            args.putBoolean(IS_INSPECTION_APPOINTMENT_ARG, isInspectionAppointment);
            return this;
        }

        public FragmentLeadsAppointment_.FragmentBuilder_ id(String id) {
            args.putString(ID_ARG, id);
            return this;
        }

        public FragmentLeadsAppointment_.FragmentBuilder_ carplate(String carplate) {
            args.putString(CARPLATE_ARG, carplate);
            return this;
        }

        public FragmentLeadsAppointment_.FragmentBuilder_ isFromCarPrice(boolean isFromCarPrice) {
            args.putBoolean(IS_FROM_CAR_PRICE_ARG, isFromCarPrice);
            return this;
        }

        public FragmentLeadsAppointment_.FragmentBuilder_ interchangeCarplate(String interchangeCarplate) {
            args.putString(INTERCHANGE_CARPLATE_ARG, interchangeCarplate);
            return this;
        }

        public FragmentLeadsAppointment_.FragmentBuilder_ isSwitchTabToProcessing(boolean isSwitchTabToProcessing) {
            args.putBoolean(IS_SWITCH_TAB_TO_PROCESSING_ARG, isSwitchTabToProcessing);
            return this;
        }

    }

}
