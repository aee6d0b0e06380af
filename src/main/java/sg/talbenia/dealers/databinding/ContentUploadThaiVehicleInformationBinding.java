/*
 * Wraps the content_upload_thai_vehicle_information layout, whose root is a NestedScrollView. It
 * exposes fourteen child views: one CustomFont, six TextFields, four AutoCompleteCarSuggestion and
 * three SpinnerFields. inflate creates the tree and passes the root to bind. bind finds each child
 * by id, in the same order as the fields are declared, and builds the holder only when all
 * fourteen are present. Otherwise it throws and names the first id it could not find. Field name
 * prefixes do not match widget types: several fields named spinner hold AutoCompleteCarSuggestion,
 * and btnApplyNext holds a CustomFont.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.AutoCompleteCarSuggestion;
import sg.talbenia.dealers.custom.SpinnerFields;
import sg.talbenia.dealers.custom.TextFields;
import sg.talbenia.dealers.custom.font.CustomFont;

public final class ContentUploadThaiVehicleInformationBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Declared as CustomFont, so the view with id btn_apply_next must be of that class for bind to
   * succeed.
   */
  @NonNull
  public final CustomFont btnApplyNext;

  @NonNull
  public final TextFields editCarPlate;

  @NonNull
  public final TextFields editColor;

  @NonNull
  public final TextFields editDescription;

  @NonNull
  public final TextFields editEngineCc;

  @NonNull
  public final TextFields editManufacturedYear;

  @NonNull
  public final TextFields editMileage;

  /**
   * Like spinnerMake, spinnerModel and spinnerSubmodel, this field holds an
   * AutoCompleteCarSuggestion, not a SpinnerFields, despite the spinner prefix. Code that treats
   * it as SpinnerFields will not compile.
   */
  @NonNull
  public final AutoCompleteCarSuggestion spinnerCity;

  @NonNull
  public final SpinnerFields spinnerFuelType;

  @NonNull
  public final SpinnerFields spinnerGasType;

  @NonNull
  public final AutoCompleteCarSuggestion spinnerMake;

  @NonNull
  public final AutoCompleteCarSuggestion spinnerModel;

  @NonNull
  public final AutoCompleteCarSuggestion spinnerSubmodel;

  @NonNull
  public final SpinnerFields spinnerTransmission;

  /**
   * The parameter order must match the argument order in bind. Several parameters share a type,
   * for example six TextFields, so swapping two arguments of the same type would compile and
   * silently bind the wrong views.
   */
  private ContentUploadThaiVehicleInformationBinding(@NonNull NestedScrollView rootView,
      @NonNull CustomFont btnApplyNext, @NonNull TextFields editCarPlate,
      @NonNull TextFields editColor, @NonNull TextFields editDescription,
      @NonNull TextFields editEngineCc, @NonNull TextFields editManufacturedYear,
      @NonNull TextFields editMileage, @NonNull AutoCompleteCarSuggestion spinnerCity,
      @NonNull SpinnerFields spinnerFuelType, @NonNull SpinnerFields spinnerGasType,
      @NonNull AutoCompleteCarSuggestion spinnerMake,
      @NonNull AutoCompleteCarSuggestion spinnerModel,
      @NonNull AutoCompleteCarSuggestion spinnerSubmodel,
      @NonNull SpinnerFields spinnerTransmission) {
    this.rootView = rootView;
    this.btnApplyNext = btnApplyNext;
    this.editCarPlate = editCarPlate;
    this.editColor = editColor;
    this.editDescription = editDescription;
    this.editEngineCc = editEngineCc;
    this.editManufacturedYear = editManufacturedYear;
    this.editMileage = editMileage;
    this.spinnerCity = spinnerCity;
    this.spinnerFuelType = spinnerFuelType;
    this.spinnerGasType = spinnerGasType;
    this.spinnerMake = spinnerMake;
    this.spinnerModel = spinnerModel;
    this.spinnerSubmodel = spinnerSubmodel;
    this.spinnerTransmission = spinnerTransmission;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentUploadThaiVehicleInformationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and takes no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentUploadThaiVehicleInformationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout params. When attachToParent is
    // true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.content_upload_thai_vehicle_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentUploadThaiVehicleInformationBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // A null result from any of the fourteen lookups breaks out of this block. Control then
    // reaches the throw with id still set to the failed lookup. Example: if every view up to
    // edit_mileage is present but spinner_city is missing, id equals R.id.spinner_city and the
    // message names it. Later views such as spinner_transmission are not checked.
    missingId: {
      id = R.id.btn_apply_next;
      CustomFont btnApplyNext = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyNext == null) {
        break missingId;
      }

      id = R.id.edit_car_plate;
      TextFields editCarPlate = ViewBindings.findChildViewById(rootView, id);
      if (editCarPlate == null) {
        break missingId;
      }

      id = R.id.edit_color;
      TextFields editColor = ViewBindings.findChildViewById(rootView, id);
      if (editColor == null) {
        break missingId;
      }

      id = R.id.edit_description;
      TextFields editDescription = ViewBindings.findChildViewById(rootView, id);
      if (editDescription == null) {
        break missingId;
      }

      id = R.id.edit_engine_cc;
      TextFields editEngineCc = ViewBindings.findChildViewById(rootView, id);
      if (editEngineCc == null) {
        break missingId;
      }

      id = R.id.edit_manufactured_year;
      TextFields editManufacturedYear = ViewBindings.findChildViewById(rootView, id);
      if (editManufacturedYear == null) {
        break missingId;
      }

      id = R.id.edit_mileage;
      TextFields editMileage = ViewBindings.findChildViewById(rootView, id);
      if (editMileage == null) {
        break missingId;
      }

      id = R.id.spinner_city;
      // The view is cast to the declared type on assignment. If the view with this id is some
      // other class, this line throws ClassCastException rather than reaching the null check.
      AutoCompleteCarSuggestion spinnerCity = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCity == null) {
        break missingId;
      }

      id = R.id.spinner_fuel_type;
      SpinnerFields spinnerFuelType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFuelType == null) {
        break missingId;
      }

      id = R.id.spinner_gas_type;
      SpinnerFields spinnerGasType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerGasType == null) {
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

      id = R.id.spinner_submodel;
      AutoCompleteCarSuggestion spinnerSubmodel = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSubmodel == null) {
        break missingId;
      }

      id = R.id.spinner_transmission;
      SpinnerFields spinnerTransmission = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTransmission == null) {
        break missingId;
      }

      // The root of this layout must be a NestedScrollView; a different root type fails this cast.
      return new ContentUploadThaiVehicleInformationBinding((NestedScrollView) rootView, btnApplyNext,
          editCarPlate, editColor, editDescription, editEngineCc, editManufacturedYear, editMileage,
          spinnerCity, spinnerFuelType, spinnerGasType, spinnerMake, spinnerModel, spinnerSubmodel,
          spinnerTransmission);
    }
    // Runs only after a break, when id holds the first missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
