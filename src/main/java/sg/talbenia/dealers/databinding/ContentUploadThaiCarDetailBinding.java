/*
 * Binds the content_upload_thai_car_detail layout, the largest binding here. It holds a
 * LinearLayout root, one CustomFont btnMoreCarDetails, six TextFields and seven SpinnerFields.
 * inflate creates the tree, optionally attaches it, and passes the root to bind. bind performs
 * fourteen ordered lookups and builds the instance through the private constructor only after
 * every one succeeds. Otherwise it throws with the resource name of the first id that failed.
 * Adding, removing or retyping a child means changing the field, the constructor parameter, the
 * lookup and the constructor call together, keeping them in matching order.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.SpinnerFields;
import sg.talbenia.dealers.custom.TextFields;
import sg.talbenia.dealers.custom.font.CustomFont;

public final class ContentUploadThaiCarDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This and the other thirteen child fields all come from the single root passed to bind, and
   * none is null after a successful bind.
   */
  @NonNull
  public final CustomFont btnMoreCarDetails;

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
   * The seven SpinnerFields fields follow the six TextFields ones, matching both the constructor
   * parameter order and the lookup order in bind.
   */
  @NonNull
  public final SpinnerFields spinnerCity;

  @NonNull
  public final SpinnerFields spinnerFuelType;

  @NonNull
  public final SpinnerFields spinnerGasType;

  @NonNull
  public final SpinnerFields spinnerMake;

  @NonNull
  public final SpinnerFields spinnerModel;

  @NonNull
  public final SpinnerFields spinnerSubmodel;

  @NonNull
  public final SpinnerFields spinnerTransmission;

  /**
   * The parameter order must match the argument order in bind. Because several parameters share a
   * type, a swap would still compile but would store views under the wrong fields.
   */
  private ContentUploadThaiCarDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFont btnMoreCarDetails, @NonNull TextFields editCarPlate,
      @NonNull TextFields editColor, @NonNull TextFields editDescription,
      @NonNull TextFields editEngineCc, @NonNull TextFields editManufacturedYear,
      @NonNull TextFields editMileage, @NonNull SpinnerFields spinnerCity,
      @NonNull SpinnerFields spinnerFuelType, @NonNull SpinnerFields spinnerGasType,
      @NonNull SpinnerFields spinnerMake, @NonNull SpinnerFields spinnerModel,
      @NonNull SpinnerFields spinnerSubmodel, @NonNull SpinnerFields spinnerTransmission) {
    // Plain assignments with no checks; non-null values rely entirely on bind having checked each
    // view.
    this.rootView = rootView;
    this.btnMoreCarDetails = btnMoreCarDetails;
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
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentUploadThaiCarDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root comes back detached, and any layout params
    // it declares for a parent are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentUploadThaiCarDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's own root; returning the parent
    // instead would make bind search the wrong tree.
    View root = inflater.inflate(R.layout.content_upload_thai_car_detail, parent, false);
    // A null parent together with attachToParent true throws from addView, before any child lookup
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentUploadThaiCarDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run top to bottom, and the first null ends the block. For example, a layout
      // missing edit_color and spinner_make reports only edit_color, because it is checked fourth
      // and spinner_make eleventh.
      CustomFont btnMoreCarDetails = ViewBindings.findChildViewById(rootView, R.id.btn_more_car_details);
      if (btnMoreCarDetails == null) {
        id = R.id.btn_more_car_details;
        break missingId;
      }
      // findChildViewById searches the descendants of rootView, not rootView itself. If the root
      // is not a ViewGroup, every lookup returns null and the first one, btn_more_car_details, is
      // reported.
      TextFields editCarPlate = ViewBindings.findChildViewById(rootView, R.id.edit_car_plate);
      if (editCarPlate == null) {
        id = R.id.edit_car_plate;
        break missingId;
      }
      TextFields editColor = ViewBindings.findChildViewById(rootView, R.id.edit_color);
      if (editColor == null) {
        id = R.id.edit_color;
        break missingId;
      }
      TextFields editDescription = ViewBindings.findChildViewById(rootView, R.id.edit_description);
      if (editDescription == null) {
        id = R.id.edit_description;
        break missingId;
      }
      TextFields editEngineCc = ViewBindings.findChildViewById(rootView, R.id.edit_engine_cc);
      if (editEngineCc == null) {
        id = R.id.edit_engine_cc;
        break missingId;
      }
      TextFields editManufacturedYear = ViewBindings.findChildViewById(rootView, R.id.edit_manufactured_year);
      if (editManufacturedYear == null) {
        id = R.id.edit_manufactured_year;
        break missingId;
      }
      TextFields editMileage = ViewBindings.findChildViewById(rootView, R.id.edit_mileage);
      if (editMileage == null) {
        id = R.id.edit_mileage;
        break missingId;
      }
      // The spinner lookups begin here. A view found under a spinner id but of another class fails
      // the assignment's cast with ClassCastException rather than counting as missing.
      SpinnerFields spinnerCity = ViewBindings.findChildViewById(rootView, R.id.spinner_city);
      if (spinnerCity == null) {
        id = R.id.spinner_city;
        break missingId;
      }
      SpinnerFields spinnerFuelType = ViewBindings.findChildViewById(rootView, R.id.spinner_fuel_type);
      if (spinnerFuelType == null) {
        id = R.id.spinner_fuel_type;
        break missingId;
      }
      SpinnerFields spinnerGasType = ViewBindings.findChildViewById(rootView, R.id.spinner_gas_type);
      if (spinnerGasType == null) {
        id = R.id.spinner_gas_type;
        break missingId;
      }
      SpinnerFields spinnerMake = ViewBindings.findChildViewById(rootView, R.id.spinner_make);
      if (spinnerMake == null) {
        id = R.id.spinner_make;
        break missingId;
      }
      SpinnerFields spinnerModel = ViewBindings.findChildViewById(rootView, R.id.spinner_model);
      if (spinnerModel == null) {
        id = R.id.spinner_model;
        break missingId;
      }
      SpinnerFields spinnerSubmodel = ViewBindings.findChildViewById(rootView, R.id.spinner_submodel);
      if (spinnerSubmodel == null) {
        id = R.id.spinner_submodel;
        break missingId;
      }
      // This is the fourteenth and last check. spinner_transmission is reported only when all
      // thirteen earlier ids were found.
      SpinnerFields spinnerTransmission = ViewBindings.findChildViewById(rootView, R.id.spinner_transmission);
      if (spinnerTransmission == null) {
        id = R.id.spinner_transmission;
        break missingId;
      }
      // The (LinearLayout) cast throws ClassCastException if the root is some other view type,
      // even when all fourteen children were found.
      return new ContentUploadThaiCarDetailBinding((LinearLayout) rootView, btnMoreCarDetails,
          editCarPlate, editColor, editDescription, editEngineCc, editManufacturedYear, editMileage,
          spinnerCity, spinnerFuelType, spinnerGasType, spinnerMake, spinnerModel, spinnerSubmodel,
          spinnerTransmission);
    }
    // Every break sets the id just before leaving the block, so exactly one id, the first that
    // failed, is turned into a full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
