/*
 * Connects the leads car details fragment to its form layout. onCreate registers the fragment on
 * its own notifier, and onCreateView holds the root view. onViewCreated fires the notifier, so
 * onViewChanged binds the seller, make, model, price, owner and photo fields by id, attaches the
 * submit handler and calls init(). onDestroyView clears the same fields. builder() yields
 * instances carrying the builder's argument bundle, and this builder adds no setters of its own.
 */
package sg.talbenia.dealers.ui.leads;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.AutoCompleteCarSuggestion;
import sg.talbenia.dealers.custom.SelectionFields;
import sg.talbenia.dealers.custom.TextFields;
import sg.talbenia.dealers.ui.upload.image.v2.ImageUploadView;

public final class FragmentLeadsCarDetails_
    extends FragmentLeadsCarDetails
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this fragment's notifier before init_ makes the registration land on
        // onViewChangedNotifier_. Restoring the previous one afterwards keeps other registrations
        // away from it.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null outside the span from onCreateView to onDestroyView, so lookups there return null
        // rather than throwing.
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Used only when the superclass supplies no view; attachToRoot is false because the
            // fragment host attaches the returned view.
            contentView_ = inflater.inflate(R.layout.fragment_leads_car_details, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Every field bound in onViewChanged is cleared, so from here until the next onViewCreated
        // any code touching them sees null.
        contentView_ = null;
        spinnerSellerType = null;
        spinnerMake = null;
        spinnerModel = null;
        spinnerSubModel = null;
        editManufacturedYear = null;
        spinnerTransmission = null;
        editCarPlate = null;
        spinnerCarPlatInterchange = null;
        spinnerHaveOutstandingLoan = null;
        editStartingPrice = null;
        editTargetPrice = null;
        editOwnersName = null;
        editOwnersContact = null;
        documentPhotoView = null;
        targetPriceLabel = null;
        targetPriceLabelStart = null;
        targetPriceLabelEnd = null;
        rangePriceHistory = null;
        errorLabel = null;
        reconPhotoView = null;
        containerCheck = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notification follows super.onViewCreated, so the fields bound in onViewChanged are still
        // unset while the superclass version runs.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentLeadsCarDetails_.FragmentBuilder_ builder() {
        return new FragmentLeadsCarDetails_.FragmentBuilder_();
    }

    @Override
    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    public<T >T getBean(Class<T> beanClass) {
        // Returns null when no bean was stored for the class; a later putBean for the same class
        // replaces the earlier one.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public<T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Casts must match the layout's view types or a ClassCastException is thrown, while
        // missing ids leave fields null. Field names and ids do not always match:
        // targetPriceLabelEnd comes from end_price and editStartingPrice from edit_start_price, so
        // edit the layout by id.
        spinnerSellerType = ((AutoCompleteCarSuggestion) hasViews.internalFindViewById(R.id.spinner_seller_type));
        spinnerMake = ((AutoCompleteCarSuggestion) hasViews.internalFindViewById(R.id.spinner_make));
        spinnerModel = ((AutoCompleteCarSuggestion) hasViews.internalFindViewById(R.id.spinner_model));
        spinnerSubModel = ((AutoCompleteCarSuggestion) hasViews.internalFindViewById(R.id.spinner_submodel));
        editManufacturedYear = ((TextFields) hasViews.internalFindViewById(R.id.edit_manufactured_year));
        spinnerTransmission = ((SelectionFields) hasViews.internalFindViewById(R.id.spinner_transmission));
        editCarPlate = ((TextFields) hasViews.internalFindViewById(R.id.edit_car_plate));
        spinnerCarPlatInterchange = ((SelectionFields) hasViews.internalFindViewById(R.id.spinner_car_plate_interchange));
        spinnerHaveOutstandingLoan = ((SelectionFields) hasViews.internalFindViewById(R.id.spinner_have_outstanding_loan));
        editStartingPrice = ((TextFields) hasViews.internalFindViewById(R.id.edit_start_price));
        editTargetPrice = ((TextFields) hasViews.internalFindViewById(R.id.edit_target_price));
        editOwnersName = ((TextFields) hasViews.internalFindViewById(R.id.edit_owners_name));
        editOwnersContact = ((TextFields) hasViews.internalFindViewById(R.id.edit_owners_contact));
        documentPhotoView = ((ImageUploadView) hasViews.internalFindViewById(R.id.document_photo_view));
        targetPriceLabel = ((TextView) hasViews.internalFindViewById(R.id.target_price_label));
        targetPriceLabelStart = ((TextView) hasViews.internalFindViewById(R.id.target_price_start));
        targetPriceLabelEnd = ((TextView) hasViews.internalFindViewById(R.id.end_price));
        // No cast here; the generic return type of internalFindViewById takes the field's declared
        // type.
        rangePriceHistory = hasViews.internalFindViewById(R.id.price_range_history);
        errorLabel = ((TextView) hasViews.internalFindViewById(R.id.error_label_price));
        reconPhotoView = ((ImageUploadView) hasViews.internalFindViewById(R.id.recon_photo_view));
        containerCheck = ((LinearLayout) hasViews.internalFindViewById(R.id.container_check));
        View view_btn_submit = hasViews.internalFindViewById(R.id.btn_submit);
        // The submit handler is attached only when the layout contains btn_submit.
        if (view_btn_submit!= null) {
            view_btn_submit.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    submit();
                }

            }
            );
        }
        // init() runs last, after every field and the submit handler are in place.
        init();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentLeadsCarDetails_.FragmentBuilder_, FragmentLeadsCarDetails>
    {


        @Override
        public FragmentLeadsCarDetails build() {
            FragmentLeadsCarDetails_ fragment_ = new FragmentLeadsCarDetails_();
            // The builder's args bundle becomes the fragment's arguments, even though this
            // fragment reads no keys from it.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
