/*
 * Gives typed access to the content_upload_id_additional_car_detail layout: a LinearLayout root,
 * one CustomFont, nine TextFields and two SpinnerFields. Both inflate overloads inflate that same
 * layout resource and defer to bind. bind finds each of the twelve children by id in a fixed order
 * and constructs the binding only when none is missing; otherwise it throws and no partial binding
 * is returned. The fields are final and assigned once in the private constructor, so a binding
 * exposes a fixed set of views for its whole lifetime.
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

public final class ContentUploadIdAdditionalCarDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFont btnSubmit;

  @NonNull
  public final TextFields editChassisNo;

  @NonNull
  public final TextFields editColor;

  @NonNull
  public final TextFields editEngineCc;

  @NonNull
  public final TextFields editEngineNo;

  @NonNull
  public final TextFields editMileage;

  @NonNull
  public final TextFields editPrivateRemarks;

  @NonNull
  public final TextFields editPurchasePrice;

  @NonNull
  public final TextFields editRemarks;

  @NonNull
  public final TextFields editTaxExpDate;

  @NonNull
  public final SpinnerFields spinnerCondition;

  @NonNull
  public final SpinnerFields spinnerFuelType;

  /**
   * Private, so instances come only from bind, which passes the constructor only views it has
   * already found.
   */
  private ContentUploadIdAdditionalCarDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFont btnSubmit, @NonNull TextFields editChassisNo,
      @NonNull TextFields editColor, @NonNull TextFields editEngineCc,
      @NonNull TextFields editEngineNo, @NonNull TextFields editMileage,
      @NonNull TextFields editPrivateRemarks, @NonNull TextFields editPurchasePrice,
      @NonNull TextFields editRemarks, @NonNull TextFields editTaxExpDate,
      @NonNull SpinnerFields spinnerCondition, @NonNull SpinnerFields spinnerFuelType) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.editChassisNo = editChassisNo;
    this.editColor = editColor;
    this.editEngineCc = editEngineCc;
    this.editEngineNo = editEngineNo;
    this.editMileage = editMileage;
    this.editPrivateRemarks = editPrivateRemarks;
    this.editPurchasePrice = editPurchasePrice;
    this.editRemarks = editRemarks;
    this.editTaxExpDate = editTaxExpDate;
    this.spinnerCondition = spinnerCondition;
    this.spinnerFuelType = spinnerFuelType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, cast but not wrapped, so it is the view to
    // add to a container or hand to setContentView.
    return rootView;
  }

  @NonNull
  public static ContentUploadIdAdditionalCarDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the returned root is detached and carries no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentUploadIdAdditionalCarDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because attaching would make it return the parent
    // instead of this layout's root. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.content_upload_id_additional_car_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentUploadIdAdditionalCarDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the error path can name it after a break.
    int id;
    // Twelve lookups run in order. Each one either stores a found view or breaks out, so the code
    // after the block runs only on failure.
    missingId: {
      id = R.id.btn_submit;
      CustomFont btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // Searches only beneath rootView, so a view with the same id elsewhere in the window is
      // never picked up.
      id = R.id.edit_chassis_no;
      TextFields editChassisNo = ViewBindings.findChildViewById(rootView, id);
      if (editChassisNo == null) {
        break missingId;
      }

      id = R.id.edit_color;
      TextFields editColor = ViewBindings.findChildViewById(rootView, id);
      if (editColor == null) {
        break missingId;
      }

      id = R.id.edit_engine_cc;
      TextFields editEngineCc = ViewBindings.findChildViewById(rootView, id);
      if (editEngineCc == null) {
        break missingId;
      }

      id = R.id.edit_engine_no;
      TextFields editEngineNo = ViewBindings.findChildViewById(rootView, id);
      if (editEngineNo == null) {
        break missingId;
      }

      id = R.id.edit_mileage;
      TextFields editMileage = ViewBindings.findChildViewById(rootView, id);
      if (editMileage == null) {
        break missingId;
      }

      id = R.id.edit_private_remarks;
      TextFields editPrivateRemarks = ViewBindings.findChildViewById(rootView, id);
      if (editPrivateRemarks == null) {
        break missingId;
      }

      id = R.id.edit_purchase_price;
      TextFields editPurchasePrice = ViewBindings.findChildViewById(rootView, id);
      if (editPurchasePrice == null) {
        break missingId;
      }

      id = R.id.edit_remarks;
      TextFields editRemarks = ViewBindings.findChildViewById(rootView, id);
      if (editRemarks == null) {
        break missingId;
      }

      id = R.id.edit_tax_exp_date;
      TextFields editTaxExpDate = ViewBindings.findChildViewById(rootView, id);
      if (editTaxExpDate == null) {
        break missingId;
      }

      id = R.id.spinner_condition;
      SpinnerFields spinnerCondition = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCondition == null) {
        break missingId;
      }

      id = R.id.spinner_fuel_type;
      SpinnerFields spinnerFuelType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFuelType == null) {
        break missingId;
      }

      // The cast succeeds only if the layout's top element is a LinearLayout; otherwise
      // ClassCastException is thrown despite every child having been found.
      return new ContentUploadIdAdditionalCarDetailBinding((LinearLayout) rootView, btnSubmit,
          editChassisNo, editColor, editEngineCc, editEngineNo, editMileage, editPrivateRemarks,
          editPurchasePrice, editRemarks, editTaxExpDate, spinnerCondition, spinnerFuelType);
    }
    // Converts the failed id into its resource name. For a layout lacking edit_mileage and
    // spinner_fuel_type, edit_mileage is checked first and is the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
