/*
 * Binds the content_pr_vehicle_info layout, a form of eight text fields (plate, color, make,
 * manufactured year, mileage, model, submodel, tax expiry) and two spinner fields (transmission,
 * vehicle type). inflate produces the root and delegates to bind. bind checks each child by id,
 * reuses the root as parentGroupView, and either returns a holder with every reference set or
 * throws naming the first id it could not find. The fields are final, so each inflated copy of the
 * layout needs its own binding.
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

public final class ContentPrVehicleInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextFields editCarPlate;

  @NonNull
  public final TextFields editColor;

  @NonNull
  public final TextFields editMake;

  @NonNull
  public final TextFields editManufacturedYear;

  @NonNull
  public final TextFields editMileage;

  @NonNull
  public final TextFields editModel;

  @NonNull
  public final TextFields editSubmodel;

  @NonNull
  public final TextFields editTaxExpiry;

  /**
   * Refers to the same LinearLayout as rootView, so a change made through either one affects the
   * single root view.
   */
  @NonNull
  public final LinearLayout parentGroupView;

  @NonNull
  public final SpinnerFields spinnerTransmission;

  @NonNull
  public final SpinnerFields spinnerVehicleType;

  /**
   * Argument order must match the call in bind; several parameters share the type TextFields, so a
   * swapped pair would still compile.
   */
  private ContentPrVehicleInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextFields editCarPlate, @NonNull TextFields editColor,
      @NonNull TextFields editMake, @NonNull TextFields editManufacturedYear,
      @NonNull TextFields editMileage, @NonNull TextFields editModel,
      @NonNull TextFields editSubmodel, @NonNull TextFields editTaxExpiry,
      @NonNull LinearLayout parentGroupView, @NonNull SpinnerFields spinnerTransmission,
      @NonNull SpinnerFields spinnerVehicleType) {
    this.rootView = rootView;
    this.editCarPlate = editCarPlate;
    this.editColor = editColor;
    this.editMake = editMake;
    this.editManufacturedYear = editManufacturedYear;
    this.editMileage = editMileage;
    this.editModel = editModel;
    this.editSubmodel = editSubmodel;
    this.editTaxExpiry = editTaxExpiry;
    this.parentGroupView = parentGroupView;
    this.spinnerTransmission = spinnerTransmission;
    this.spinnerVehicleType = spinnerVehicleType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPrVehicleInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false the caller may still pass parent so that the root gets layout params
   * suited to that container.
   */
  @NonNull
  public static ContentPrVehicleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the new root itself; attaching at this step would return
    // parent, which bind would then treat as this layout's root.
    View root = inflater.inflate(R.layout.content_pr_vehicle_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPrVehicleInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The eight text field lookups come first, so for example a layout missing both edit_make
      // and spinner_transmission reports edit_make.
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

      id = R.id.edit_make;
      TextFields editMake = ViewBindings.findChildViewById(rootView, id);
      if (editMake == null) {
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

      id = R.id.edit_model;
      TextFields editModel = ViewBindings.findChildViewById(rootView, id);
      if (editModel == null) {
        break missingId;
      }

      id = R.id.edit_submodel;
      TextFields editSubmodel = ViewBindings.findChildViewById(rootView, id);
      if (editSubmodel == null) {
        break missingId;
      }

      id = R.id.edit_tax_expiry;
      TextFields editTaxExpiry = ViewBindings.findChildViewById(rootView, id);
      if (editTaxExpiry == null) {
        break missingId;
      }

      // No lookup is needed because the root is this view; the step sits between the text and
      // spinner lookups without changing which id is reported.
      LinearLayout parentGroupView = (LinearLayout) rootView;

      id = R.id.spinner_transmission;
      SpinnerFields spinnerTransmission = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTransmission == null) {
        break missingId;
      }

      id = R.id.spinner_vehicle_type;
      SpinnerFields spinnerVehicleType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerVehicleType == null) {
        break missingId;
      }

      // rootView is cast a second time here; if it were not a LinearLayout, the earlier cast would
      // already have thrown.
      return new ContentPrVehicleInfoBinding((LinearLayout) rootView, editCarPlate, editColor,
          editMake, editManufacturedYear, editMileage, editModel, editSubmodel, editTaxExpiry,
          parentGroupView, spinnerTransmission, spinnerVehicleType);
    }
    // Resolves the numeric id to its resource name; the exception thrown is a NullPointerException
    // carrying that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
