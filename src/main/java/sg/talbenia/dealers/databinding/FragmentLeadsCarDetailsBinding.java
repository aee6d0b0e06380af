/*
 * Binds the views of the leads car-details layout to typed fields, so a screen can reach each one
 * directly instead of looking it up by ID again. Either inflate method builds the view tree from
 * the layout resource and passes its root to bind. bind resolves the 22 child views by ID, in a
 * fixed order, and hands them with the root to the private constructor. No binding exists until
 * every view has been found; if any one is absent, bind throws instead of returning a partly
 * filled object.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.AutoCompleteCarSuggestion;
import sg.talbenia.dealers.custom.SelectionFields;
import sg.talbenia.dealers.custom.TextFields;
import sg.talbenia.dealers.custom.font.CustomFont;
import sg.talbenia.dealers.ui.upload.image.v2.ImageUploadView_;

/**
 * An instance holds strong references to the root and to every bound view, so keeping it keeps the
 * whole inflated tree reachable.
 */
public final class FragmentLeadsCarDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as its concrete
   * NestedScrollView type.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public view field is final and set once by the constructor. The values are non-null
   * because bind constructs an instance only after every lookup has returned a view.
   */
  @NonNull
  public final CustomFont btnSubmit;

  @NonNull
  public final LinearLayout containerCheck;

  @NonNull
  public final ImageUploadView_ documentPhotoView;

  @NonNull
  public final TextFields editCarPlate;

  @NonNull
  public final TextFields editManufacturedYear;

  @NonNull
  public final TextFields editOwnersContact;

  @NonNull
  public final TextFields editOwnersName;

  @NonNull
  public final TextFields editReservedPrice;

  @NonNull
  public final TextFields editStartPrice;

  @NonNull
  public final CustomFont endPrice;

  @NonNull
  public final CustomFont errorLabelPrice;

  @NonNull
  public final RelativeLayout priceRangeHistory;

  @NonNull
  public final ImageUploadView_ reconPhotoView;

  @NonNull
  public final SelectionFields spinnerCarPlateInterchange;

  @NonNull
  public final SelectionFields spinnerHaveOutstandingLoan;

  @NonNull
  public final AutoCompleteCarSuggestion spinnerMake;

  @NonNull
  public final AutoCompleteCarSuggestion spinnerModel;

  @NonNull
  public final AutoCompleteCarSuggestion spinnerSellerType;

  @NonNull
  public final AutoCompleteCarSuggestion spinnerSubmodel;

  @NonNull
  public final SelectionFields spinnerTransmission;

  @NonNull
  public final CustomFont targetPriceLabel;

  @NonNull
  public final CustomFont targetPriceStart;

  /**
   * Private, so bind is the only way to build an instance; the constructor itself does no
   * checking.
   */
  private FragmentLeadsCarDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull CustomFont btnSubmit, @NonNull LinearLayout containerCheck,
      @NonNull ImageUploadView_ documentPhotoView, @NonNull TextFields editCarPlate,
      @NonNull TextFields editManufacturedYear, @NonNull TextFields editOwnersContact,
      @NonNull TextFields editOwnersName, @NonNull TextFields editReservedPrice,
      @NonNull TextFields editStartPrice, @NonNull CustomFont endPrice,
      @NonNull CustomFont errorLabelPrice, @NonNull RelativeLayout priceRangeHistory,
      @NonNull ImageUploadView_ reconPhotoView,
      @NonNull SelectionFields spinnerCarPlateInterchange,
      @NonNull SelectionFields spinnerHaveOutstandingLoan,
      @NonNull AutoCompleteCarSuggestion spinnerMake,
      @NonNull AutoCompleteCarSuggestion spinnerModel,
      @NonNull AutoCompleteCarSuggestion spinnerSellerType,
      @NonNull AutoCompleteCarSuggestion spinnerSubmodel,
      @NonNull SelectionFields spinnerTransmission, @NonNull CustomFont targetPriceLabel,
      @NonNull CustomFont targetPriceStart) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.containerCheck = containerCheck;
    this.documentPhotoView = documentPhotoView;
    this.editCarPlate = editCarPlate;
    this.editManufacturedYear = editManufacturedYear;
    this.editOwnersContact = editOwnersContact;
    this.editOwnersName = editOwnersName;
    this.editReservedPrice = editReservedPrice;
    this.editStartPrice = editStartPrice;
    this.endPrice = endPrice;
    this.errorLabelPrice = errorLabelPrice;
    this.priceRangeHistory = priceRangeHistory;
    this.reconPhotoView = reconPhotoView;
    this.spinnerCarPlateInterchange = spinnerCarPlateInterchange;
    this.spinnerHaveOutstandingLoan = spinnerHaveOutstandingLoan;
    this.spinnerMake = spinnerMake;
    this.spinnerModel = spinnerModel;
    this.spinnerSellerType = spinnerSellerType;
    this.spinnerSubmodel = spinnerSubmodel;
    this.spinnerTransmission = spinnerTransmission;
    this.targetPriceLabel = targetPriceLabel;
    this.targetPriceStart = targetPriceStart;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeadsCarDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root is inflated without a parent to generate layout params
    // from. Any layout_* attributes on the root element therefore have no parent to apply them to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeadsCarDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. Attaching there
    // would make it return the parent instead of the layout root. The parent is still passed so
    // the root gets layout params that suit it.
    View root = inflater.inflate(R.layout.fragment_leads_car_details, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach. If a required view is missing, the exception comes
    // after the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentLeadsCarDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported after the block.
    int id;
    // The lookups share a labeled block. The return sits at its end, so a break skips it and falls
    // through to the throw below, with id still holding the ID that failed. Lookups run in
    // declaration order, so only the first absent view is reported. For example, if
    // container_check is missing, btn_submit is found, container_check returns null, and the
    // message names container_check even if later views are also absent.
    missingId: {
      id = R.id.btn_submit;
      // findChildViewById is generic, and the cast to the declared type happens at this
      // assignment. A view that has the right ID but a different class throws ClassCastException
      // here rather than breaking out of the block.
      CustomFont btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.container_check;
      LinearLayout containerCheck = ViewBindings.findChildViewById(rootView, id);
      if (containerCheck == null) {
        break missingId;
      }

      id = R.id.document_photo_view;
      ImageUploadView_ documentPhotoView = ViewBindings.findChildViewById(rootView, id);
      if (documentPhotoView == null) {
        break missingId;
      }

      id = R.id.edit_car_plate;
      TextFields editCarPlate = ViewBindings.findChildViewById(rootView, id);
      if (editCarPlate == null) {
        break missingId;
      }

      id = R.id.edit_manufactured_year;
      TextFields editManufacturedYear = ViewBindings.findChildViewById(rootView, id);
      if (editManufacturedYear == null) {
        break missingId;
      }

      id = R.id.edit_owners_contact;
      TextFields editOwnersContact = ViewBindings.findChildViewById(rootView, id);
      if (editOwnersContact == null) {
        break missingId;
      }

      id = R.id.edit_owners_name;
      TextFields editOwnersName = ViewBindings.findChildViewById(rootView, id);
      if (editOwnersName == null) {
        break missingId;
      }

      id = R.id.edit_reserved_price;
      TextFields editReservedPrice = ViewBindings.findChildViewById(rootView, id);
      if (editReservedPrice == null) {
        break missingId;
      }

      id = R.id.edit_start_price;
      TextFields editStartPrice = ViewBindings.findChildViewById(rootView, id);
      if (editStartPrice == null) {
        break missingId;
      }

      id = R.id.end_price;
      CustomFont endPrice = ViewBindings.findChildViewById(rootView, id);
      if (endPrice == null) {
        break missingId;
      }

      id = R.id.error_label_price;
      CustomFont errorLabelPrice = ViewBindings.findChildViewById(rootView, id);
      if (errorLabelPrice == null) {
        break missingId;
      }

      id = R.id.price_range_history;
      RelativeLayout priceRangeHistory = ViewBindings.findChildViewById(rootView, id);
      if (priceRangeHistory == null) {
        break missingId;
      }

      id = R.id.recon_photo_view;
      ImageUploadView_ reconPhotoView = ViewBindings.findChildViewById(rootView, id);
      if (reconPhotoView == null) {
        break missingId;
      }

      id = R.id.spinner_car_plate_interchange;
      SelectionFields spinnerCarPlateInterchange = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCarPlateInterchange == null) {
        break missingId;
      }

      id = R.id.spinner_have_outstanding_loan;
      SelectionFields spinnerHaveOutstandingLoan = ViewBindings.findChildViewById(rootView, id);
      if (spinnerHaveOutstandingLoan == null) {
        break missingId;
      }

      id = R.id.spinner_make;
      AutoCompleteCarSuggestion spinnerMake = ViewBindings.findChildViewById(rootView, id);
      if (spinnerMake == null) {
        break missingId;
      }

      id = R.id.spinner_model;
      AutoCompleteCarSuggestion spinnerModel = ViewBindings.findChildViewById(rootView, id);
      if (spinnerModel == null) {
        break missingId;
      }

      id = R.id.spinner_seller_type;
      AutoCompleteCarSuggestion spinnerSellerType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSellerType == null) {
        break missingId;
      }

      id = R.id.spinner_submodel;
      AutoCompleteCarSuggestion spinnerSubmodel = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSubmodel == null) {
        break missingId;
      }

      id = R.id.spinner_transmission;
      SelectionFields spinnerTransmission = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTransmission == null) {
        break missingId;
      }

      id = R.id.target_price_label;
      CustomFont targetPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (targetPriceLabel == null) {
        break missingId;
      }

      id = R.id.target_price_start;
      CustomFont targetPriceStart = ViewBindings.findChildViewById(rootView, id);
      if (targetPriceStart == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView only after all lookups succeed. A root of another
      // class therefore throws ClassCastException, but only when every child view is present.
      return new FragmentLeadsCarDetailsBinding((NestedScrollView) rootView, btnSubmit,
          containerCheck, documentPhotoView, editCarPlate, editManufacturedYear, editOwnersContact,
          editOwnersName, editReservedPrice, editStartPrice, endPrice, errorLabelPrice,
          priceRangeHistory, reconPhotoView, spinnerCarPlateInterchange, spinnerHaveOutstandingLoan,
          spinnerMake, spinnerModel, spinnerSellerType, spinnerSubmodel, spinnerTransmission,
          targetPriceLabel, targetPriceStart);
    }
    // The int ID is turned into a resource name only on this failure path, so successful binds
    // never pay for the lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, in the form "sg.talbenia.dealers:id/btn_submit",
    // rather than the raw int ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
